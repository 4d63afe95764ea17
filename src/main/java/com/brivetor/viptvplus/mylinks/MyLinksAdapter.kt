/*
 * Keeps an in-memory list of M3uLink rows for a RecyclerView and binds each row's name, date and
 * link. Taps go to listener and long presses to deleteListener together with the row's position.
 * Callers fill the list one item at a time with setItem, empty it with clearLinks, and remove
 * entries by position or by link.
 */
package com.brivetor.viptvplus.mylinks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.viptvplus.R
import com.brivetor.viptvplus.models.UserInfo

class MyLinksAdapter(
    private var items: ArrayList<UserInfo.M3uLink>,
    val listener: (UserInfo.M3uLink) -> Unit,
    private val deleteListener: (UserInfo.M3uLink, Int) -> Unit
) : RecyclerView.Adapter<MyLinksAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvDate: TextView = view.findViewById(R.id.tv_date)
        val tvLink: TextView = view.findViewById(R.id.tv_link)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.my_link_row_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tvTitle.text = items[position].name
        viewHolder.tvDate.text = items[position].date
        viewHolder.tvLink.text = items[position].link
        // Both handlers read the position captured at bind time when they fire.
        viewHolder.itemView.setOnClickListener { listener(items[position]) }
        viewHolder.itemView.setOnLongClickListener {
            deleteListener(items[position], position)
            true
        }
    }

    fun setItem(item: UserInfo.M3uLink) {
        items.add(item)
        // Only the new last row is announced, so rows already bound are not rebound.
        notifyItemInserted(items.size - 1)
    }

    fun deleteLink(position: Int) {
        items.removeAt(position)
        // The whole list is refreshed, so later rows rebind and their long-press handlers get
        // their shifted positions.
        this.notifyDataSetChanged()
    }

    fun deleteLink(link: String?) {
        // Only the first entry whose link is equal is removed, even when several match.
        deleteLink(items.indexOfFirst { it.link == link })
    }

    fun clearLinks() {
        items.clear()
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
