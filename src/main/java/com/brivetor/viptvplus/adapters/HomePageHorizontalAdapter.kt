/*
 * Renders one row that mixes two kinds of items. HomePageModel entries become poster cards that
 * open DetailsActivity, and every other item becomes a coloured box; when that box item is a
 * CategoryTable, it shows its name and a type icon and reports taps to the listener.
 * getItemViewType picks the kind from the item's runtime class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches to the matching holder. Because the list is
 * generic, each bind re-checks the item's type before using it.
 */
package com.brivetor.viptvplus.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivetor.viptvplus.DetailsActivity
import com.brivetor.viptvplus.R
import com.brivetor.viptvplus.database.dbmodels.table.CategoryTable
import com.brivetor.viptvplus.enums.VideoType
import com.brivetor.viptvplus.models.HomePageModel
import java.util.Random

class HomePageHorizontalAdapter<T>(
        private val context: Context,
        private val list: ArrayList<T>,
        private val listener:(channel: CategoryTable)->Unit
		) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	
	/**
	 * Returns a fully opaque colour with each channel drawn from 0 to 255 by a fresh Random. Since
	 * this runs on every bind, a box gets new colours whenever it is rebound.
	 */
	private fun generateRandomColor(): Int {
		val random = Random()
		val red = random.nextInt(256)
		val green = random.nextInt(256)
		val blue = random.nextInt(256)
		return Color.argb(255, red, green, blue)
	}
	
	private inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var title: TextView = itemView.findViewById(R.id.name)
		var date: TextView = itemView.findViewById(R.id.release_date_tv)
		var image: ImageView = itemView.findViewById(R.id.image)
		fun bind(pos: Int) {
			val item = list[pos]
			if (item is HomePageModel) {
				// Live stream images are scaled with FIT_CENTER so the whole picture stays visible
				// inside the view.
				if (item.streamType == VideoType.LIVE_STREAMS.value) {
					image.scaleType = ImageView.ScaleType.FIT_CENTER
				}
				Glide.with(context)
						.load(item.image)
						.placeholder(R.drawable.poster_placeholder)
						.into(image)
				title.text = item.name
				
				image.setOnClickListener {
					goToDetailsActivity(context, item)
				}
			}
		}
	}
	
	
	private inner class BoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var title: TextView = itemView.findViewById(R.id.genre_name_tv)
		var image: ImageView = itemView.findViewById(R.id.icon)
		var container: RelativeLayout = itemView.findViewById(R.id.item_layout)
		fun bind(pos: Int) {
			val item = list[pos]
			// Items that are neither HomePageModel nor CategoryTable reach this holder but are
			// left unbound, so the view keeps whatever it showed before.
			if (item is CategoryTable) {
				title.text = item.category_name
				// ic_live is the fallback: it stays when type is null or is any value other than
				// MOVIE or TV_SERIES.
				var resId = R.drawable.ic_live
				item.type?.let {
					when(item.type){
						VideoType.MOVIE -> resId = R.drawable.ic_movie
						VideoType.TV_SERIES -> resId = R.drawable.ic_series
						else->{}
					}
				}
				image.setImageResource(resId)
				// Two random colours form a top-to-bottom gradient with square corners.
				val gradient = GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM,
						intArrayOf(generateRandomColor(),generateRandomColor())
				)
				gradient.cornerRadius = 0f
				container.background = gradient
				container.setOnClickListener {
					listener(item)
				}
			}
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// viewType 0 comes only from HomePageModel items; every other value gets the box layout.
		return if(viewType == 0){
			val view = LayoutInflater.from(context).inflate(R.layout.card_home_view, parent, false)
			ItemViewHolder(view)
		}else{
			val view = LayoutInflater.from(context).inflate(R.layout.layout_country_item, parent, false)
			BoxViewHolder(view)
		}
	}
	
	// 0 for poster items, 1 for category boxes
	override fun getItemViewType(position: Int): Int {
		val item = list[position]
		return when(item){
			is HomePageModel-> 0
			else -> 1
		}
	}
	
	override fun getItemCount(): Int {
		return list.size
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The is checks need the star projection because the holders are inner classes of the
		// generic adapter and T is erased at runtime.
		when(holder){
			is HomePageHorizontalAdapter<*>.ItemViewHolder->{
				holder.bind(position)
			}
			is HomePageHorizontalAdapter<*>.BoxViewHolder->{
				holder.bind(position)
			}
		}
	}
	
	private fun goToDetailsActivity(context: Context, model: HomePageModel) {
		val nextIntent = Intent(context, DetailsActivity::class.java)
		nextIntent.putExtra("vType", model.streamType)
		nextIntent.putExtra("id", model.id)
		nextIntent.putExtra("name", model.name)
		nextIntent.putExtra("image", model.image)
		context.startActivity(nextIntent)
	}
}
