/*
 * Shows search results for a query passed in the intent. The theme and toolbar colour follow
 * MainActivity.isDark. The toolbar title is the query, and a SearchResultFragment placed in
 * fragment_container gets "q" and "type" as arguments. The toolbar's up arrow acts as a back
 * press.
 */
package com.brivetor.viptvplus

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class SearchResultActivity: AppCompatActivity() {
    lateinit var toolbar:Toolbar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the layout inflates with it.
        if(MainActivity.isDark){
            setTheme(R.style.AppThemeDark)
        }else{
            setTheme(R.style.AppThemeLight)
        }
        setContentView(R.layout.activity_search_result2)
        toolbar = findViewById(R.id.toolbar)
        if(MainActivity.isDark){
            toolbar.setBackgroundColor(resources.getColor(R.color.black_window_light))
        }else{
            toolbar.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        }
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        // A missing extra becomes an empty string, both for the title and for the fragment
        // arguments.
        val query = intent?.getStringExtra("q")?:""
        actionBar.setTitle(query)
        actionBar.setDisplayHomeAsUpEnabled(true)
        val args = Bundle()
        args.putString("q", intent?.getStringExtra("q")?:"")
        args.putString("type", intent?.getStringExtra("type")?:"")
        val fragment = SearchResultFragment()
        fragment.arguments = args
        // replace, not add, swaps out any fragment already in the container, so re-running
        // onCreate does not stack a second one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // The up arrow returns to whichever screen opened the search.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
