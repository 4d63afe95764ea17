/*
 * Main screen: it picks the light or dark theme from the "push" preferences before super.onCreate
 * and stores itself in the companion. It swaps pages into the fragment container from drawer picks
 * or from ChangeFragment events on the EventBus. The companion lists are process-wide and outlive
 * any one instance of this activity.
 */
package com.brivetor.viptvplus

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.brivetor.viptvplus.fragments.HomeFragment
import com.brivetor.viptvplus.fragments.LiveTvFragment
import com.brivetor.viptvplus.fragments.MoviesFragment
import com.brivetor.viptvplus.fragments.TvSeriesFragment
import com.brivetor.viptvplus.models.ChangeFragment
import com.brivetor.viptvplus.models.HomePageModel
import com.brivetor.viptvplus.mylinks.MyLinksActivity
import com.brivetor.viptvplus.nav_fragments.MyFavoriteFragment
import com.google.android.material.navigation.NavigationView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the pages in R.id.fragment_container under a navigation drawer whose entries 0..3 are the
 * indexes HomeFragment sends in ChangeFragment.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Static state shared by the app's screens; it survives activity recreation and is never
     * cleared here.
     */
    companion object {
        var liveStreamsList = ArrayList<HomePageModel>()
        var movieList = ArrayList<HomePageModel>()
        var seriesList = ArrayList<HomePageModel>()
        var homePageModelList = ArrayList<Any>()
        var isDark = false
        lateinit var activity: AppCompatActivity
    }

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView, or views inflate with
        // the manifest theme.
        isDark = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false)
        setTheme(if (isDark) R.style.AppThemeDark else R.style.AppThemeLight)
        // Fragments restored by super.onCreate already read it.
        activity = this
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.nav_home -> showFragment(HomeFragment(), 0)
                R.id.nav_movies -> showFragment(MoviesFragment(), 1)
                R.id.nav_live_tv -> showFragment(LiveTvFragment(), 2)
                R.id.nav_tv_series -> showFragment(TvSeriesFragment(), 3)
                R.id.nav_favorites -> showFragment(MyFavoriteFragment(), 4)
                R.id.nav_my_links -> startActivity(Intent(this, MyLinksActivity::class.java))
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        // On recreation the fragment manager restores the shown page, so home is added only on a
        // fresh start.
        if (savedInstanceState == null) showFragment(HomeFragment(), 0)
    }

    private fun showFragment(fragment: Fragment, index: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        // index is the menu position, not the item id; the my-links entry starts an activity and
        // changes no checked item.
        navigationView.menu.getItem(index).isChecked = true
    }

    fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    fun goToSearchActivity() {
        startActivity(Intent(this, SearchActivity::class.java))
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so ChangeFragment events posted while stopped are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * MAIN mode runs the transaction on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeFragment(event: ChangeFragment) {
        showFragment(event.fragment, event.index)
    }
}
