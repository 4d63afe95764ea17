/*
 * Shows a three-column grid of live streams taken from MainActivity.liveStreamsList, in a light or
 * dark theme chosen by the "dark" flag in the "push" preferences. onCreate sets the screen
 * direction and theme, builds the toolbar titled by the "title" intent extra, starts the shimmer
 * placeholder, sets up the grid and then calls getTvPrograms. That method binds the adapter and
 * hides the shimmer at once.
 */
package com.brivetor.viptvplus

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.brivetor.viptvplus.adapters.CommonAdapter
import com.brivetor.viptvplus.utils.RtlUtils
import com.brivetor.viptvplus.utils.SpacingItemDecoration
import com.brivetor.viptvplus.utils.Tools

class ItemTVActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private var mAdapter: CommonAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        RtlUtils.setScreenDirection(this@ItemTVActivity)
        val prefs = getSharedPreferences("push", Context.MODE_PRIVATE)
        val dark = prefs.getBoolean("dark", false)
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it.
        if (dark) setTheme(R.style.AppThemeDark) else setTheme(R.style.AppThemeLight)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item_tv)
        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        if (!dark) toolBar.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        else toolBar.setBackgroundColor(resources.getColor(R.color.black_window_light))
        setSupportActionBar(toolBar)
        val actionBar = supportActionBar
        // The !! relies on setSupportActionBar having just installed an action bar; a missing
        // "title" extra leaves the title null.
        actionBar!!.title = intent.getStringExtra("title")
        actionBar.setDisplayHomeAsUpEnabled(true)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)
        shimmerFrameLayout.startShimmer()
        recyclerView =  findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this@ItemTVActivity, 3)
        // The first argument repeats the grid's span count of 3, and 12 dp is converted to pixels
        // for this screen.
        recyclerView.addItemDecoration(SpacingItemDecoration(3, Tools.dpToPx(this@ItemTVActivity, 12), true))
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        getTvPrograms()
    }

    private fun getTvPrograms() {
        // The list is read from MainActivity at call time and nothing is loaded here, which is why
        // the shimmer is stopped right after binding.
        mAdapter = CommonAdapter(this@ItemTVActivity, MainActivity.liveStreamsList)
        recyclerView.adapter = mAdapter
        shimmerFrameLayout.stopShimmer()
        shimmerFrameLayout.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate arrives as home; finishing returns to the previous
            // screen, and true marks the event handled.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
