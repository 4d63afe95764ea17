/*
 * Binds each slide to card_home_view with its title and a Glide image. A tap on the image opens
 * DetailsActivity, passing actionType as vType and actionId as id. A failed image load calls the
 * listener with a new list built without that slide. setItems only swaps the list, so the caller
 * must attach or refresh the adapter itself.
 */
package com.brivetor.viptvplus.adapters

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brivetor.viptvplus.DetailsActivity
import com.brivetor.viptvplus.R
import com.brivetor.viptvplus.models.home_content.Slide

/**
 * The pages of the home slider. When a slide's image fails to load, listener is given the list
 * without that slide, so it can attach the adapter again.
 */
class SliderAdapter(
    private var slides: ArrayList<Slide>,
    private val listener: (SliderAdapter, ArrayList<Slide>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private inner class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.name)
        val image: ImageView = itemView.findViewById(R.id.image)
        fun bind(slide: Slide) {
            title.text = slide.title
            Glide.with(itemView.context)
                .load(slide.imageLink)
                .placeholder(R.drawable.poster_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        // Matching by identity drops only this exact slide, even if another has
                        // equal fields; the adapter's own list is left unchanged. Returning false
                        // lets Glide go on with its normal failure handling.
                        listener(this@SliderAdapter, ArrayList(slides.filter { it !== slide }))
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(image)
            image.setOnClickListener {
                val intent = Intent(itemView.context, DetailsActivity::class.java)
                intent.putExtra("vType", slide.actionType)
                // A non-numeric actionId throws NumberFormatException here when tapped.
                intent.putExtra("id", slide.actionId?.toInt())
                intent.putExtra("name", slide.title)
                intent.putExtra("image", slide.imageLink)
                itemView.context.startActivity(intent)
            }
        }
    }

    fun setItems(items: ArrayList<Slide>) {
        // No notify call is made, so the pager shows the new list only after the adapter is
        // attached again.
        slides = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_home_view, parent, false)
        // ViewPager2 pages must fill the pager.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return SlideViewHolder(view)
    }

    override fun getItemCount(): Int {
        return slides.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SlideViewHolder).bind(slides[position])
    }
}
