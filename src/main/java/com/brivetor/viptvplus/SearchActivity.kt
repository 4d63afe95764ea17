/*
 * The search button sends the typed text as "q", with a fixed comma-separated type list, and the
 * toolbar's up arrow finishes the screen.
 */
package com.brivetor.viptvplus

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.brivetor.viptvplus.databinding.ActivitySearchBinding

/**
 * Takes the text to search for and opens SearchResultActivity over live, movies and series.
 */
class SearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        // The !! relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.searchBtn.setOnClickListener {
            val intent = Intent(this, SearchResultActivity::class.java)
            // The text is sent as typed, empty or not.
            intent.putExtra("q", binding.searchText.text.toString())
            intent.putExtra("type", "live,movie,tvseries")
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
