/*
 * Builds the home screen's outer list from a mixed list in which each String is a section title
 * and every other element is a row of items. Each row is shown through a nested horizontal
 * RecyclerView backed by HomePageHorizontalAdapter. The category click listener is passed
 * unchanged into each row's adapter, so box taps from any row reach the same callback.
 */
package com.brivetor.viptvplus.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.viptvplus.R
import com.brivetor.viptvplus.database.dbmodels.table.CategoryTable

class HomePageNewAdapter(
        private val context: Context, private val list: ArrayList<Any>,
        private val listener: (channel: CategoryTable) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	companion object {
		const val VIEW_TYPE_TITLE = 1
		const val VIEW_TYPE_ITEM = 2
	}
	
	private inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
		fun bind(pos: Int) {
			// Each bind makes a new layout manager and a new row adapter for the element at pos,
			// so a recycled row view drops its previous row's state. A non-String element that is
			// not an ArrayList fails the cast at this step.
			val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
			recyclerView.apply {
				setHasFixedSize(true)
				// Keeps up to 25 off-screen row items ready before they are recycled.
				setItemViewCacheSize(25)
				this.layoutManager = layoutManager
				this.adapter = HomePageHorizontalAdapter(this@HomePageNewAdapter.context, list[pos] as ArrayList<Any>,listener)
			}
		}
	}
	
	private inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var title: TextView = itemView.findViewById(R.id.tv_title)
		fun bind(pos: Int) {
			title.text = list[pos] as String
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType==VIEW_TYPE_ITEM){
			val gridMainView = LayoutInflater.from(context)
					.inflate(R.layout.layout_recyclerview, parent, false)
			ItemViewHolder(gridMainView)
		}else{
			val view = LayoutInflater.from(context)
					.inflate(R.layout.homepage_item_title, parent, false)
			TitleViewHolder(view)
		}
	}
	
	override fun getItemCount(): Int {
		return list.size
	}
	
	override fun getItemViewType(position: Int): Int {
		return if (list[position] is String) VIEW_TYPE_TITLE else VIEW_TYPE_ITEM
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Re-derives the type so that the cast matches the holder onCreateViewHolder built for the
		// same position.
		if (getItemViewType(position) == VIEW_TYPE_TITLE) {
			(holder as TitleViewHolder).bind(position)
		} else {
			(holder as ItemViewHolder).bind(position)
		}
		
	}
}
