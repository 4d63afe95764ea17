/*
 * Shows a list of HomePageModel entries as poster tiles, with each name set as text and each image
 * loaded through Glide. Tapping an image either hands the entry and its index to the optional
 * listener, or opens DetailsActivity with the entry's stream type, id, name and image as extras.
 */
package com.brivetor.viptvplus.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivetor.viptvplus.DetailsActivity
import com.brivetor.viptvplus.R
import com.brivetor.viptvplus.models.HomePageModel

class CommonAdapter(
		private val context: Context,  private val list: ArrayList<HomePageModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	var listener:((channel:HomePageModel,position:Int)->Boolean)? = null
	
	private inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var title: TextView = itemView.findViewById(R.id.name)
		var date: TextView = itemView.findViewById(R.id.release_date_tv)
		var image: ImageView = itemView.findViewById(R.id.image)
		/**
		 * Glide shows the placeholder until the image loads. The tap handler is wired with the
		 * position given at bind time, so that index is what the listener later receives.
		 */
		fun bind(pos: Int) {
			val model = list[pos]
			Glide.with(context)
					.load(model.image)
					.placeholder(R.drawable.poster_placeholder)
					.into(image)
			title.text = model.name
			
			image.setOnClickListener {
				goToDetailsActivity(context, model, pos)
			}
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(context)
				.inflate(R.layout.item_grid_image_albums, parent, false)
		return ItemViewHolder(view)
	}
	
	override fun getItemCount(): Int {
		return list.size
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as ItemViewHolder).bind(position)
	}
	
	// A set listener replaces the default navigation to the details screen
	private fun goToDetailsActivity(context: Context, model: HomePageModel, pos:Int) {
		val nextIntent: Intent
		if(listener!=null){
			// The Boolean the listener returns is not read here; only the call itself matters.
			listener?.let { it(model,pos) }
		}else{
			// These extra keys are the same ones HomePageHorizontalAdapter puts, so both adapters
			// open the details screen with the same extras.
			nextIntent = Intent(context, DetailsActivity::class.java)
			nextIntent.putExtra("vType", model.streamType)
			nextIntent.putExtra("id", model.id)
			nextIntent.putExtra("name", model.name)
			nextIntent.putExtra("image", model.image)
			context.startActivity(nextIntent)
		}
		
	}
}
