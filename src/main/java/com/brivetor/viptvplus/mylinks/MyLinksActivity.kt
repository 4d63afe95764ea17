/*
 * Shows the links stored under this device's node in the Firebase Realtime Database "users" tree,
 * lets the user switch to one or delete one, and opens LoginWithLinkActivity from the floating
 * button. A value listener on the device node rebuilds all adapter rows on every change. It is
 * attached in onCreate, removed and re-attached in onResume, and removed in onPause and before a
 * delete. Tapping a row saves the link, empties MainActivity's shared lists, points RetrofitClient
 * at the link's domain, starts MainActivity and finishes this task's activities.
 */
package com.brivetor.viptvplus.mylinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.brivetor.viptvplus.LoginWithLinkActivity
import com.brivetor.viptvplus.MainActivity
import com.brivetor.viptvplus.R
import com.brivetor.viptvplus.models.UserInfo
import com.brivetor.viptvplus.network.RetrofitClient
import com.brivetor.viptvplus.utils.LinkParser
import com.brivetor.viptvplus.utils.UniqueDeviceID

class MyLinksActivity : AppCompatActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var myLinksAdapter: MyLinksAdapter
    private lateinit var database: DatabaseReference
    private var valueEventListener: ValueEventListener? = null
    lateinit var fab: FloatingActionButton
    private var isDark = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme comes from the "dark" flag in the "push" preferences. It is applied before
        // super.onCreate and setContentView so the inflated views use it.
        val settings = getSharedPreferences("push", 0)
        isDark = settings.getBoolean("dark", false)
        if (isDark) {
            setTheme(R.style.AppThemeDark)
        } else {
            setTheme(R.style.AppThemeLight)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_link)
        val firebaseDatabase = FirebaseDatabase.getInstance()
        // Each device's data sits under the child of "users" named by
        // UniqueDeviceID.getUniqueId(), or under "" when that returns null.
        database = firebaseDatabase.reference.child("users")
        fab = findViewById(R.id.fab)
        recyclerView = findViewById(R.id.recyclerView)
        // The adapter starts empty and the value listener fills it. The first lambda handles a tap
        // and the trailing one a long press.
        myLinksAdapter = MyLinksAdapter(
            ArrayList(),
            {
                // Tap handler: `it` is the tapped row's M3uLink.
                val editor =
                    getSharedPreferences("viptv+", Context.MODE_PRIVATE).edit()
                // The chosen link is saved under m3uKey and also set on LinkParser, because
                // changeBaseUrl below reads LinkParser.getDomain(), taken from the link set here.
                editor.putString("m3uKey", it.link!!)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply()
                LinkParser.setLink(it.link)
                // The four MainActivity lists are emptied before the switch, so they hold nothing
                // from the previous link.
                MainActivity.liveStreamsList.clear()
                MainActivity.movieList.clear()
                MainActivity.seriesList.clear()
                MainActivity.homePageModelList.clear()
                // RetrofitClient's base URL becomes the domain of the link just set on LinkParser.
                RetrofitClient.changeBaseUrl(LinkParser.getDomain(), this@MyLinksActivity)
                val mainActivity = Intent(
                    this@MyLinksActivity,
                    MainActivity::class.java
                )
                startActivity(mainActivity)
                // finishAffinity finishes this activity and those below it in the current task
                // that share its affinity.
                this@MyLinksActivity.finishAffinity()
            }
        ) { m3ulink: UserInfo.M3uLink, position: Int ->
            MaterialAlertDialogBuilder(this@MyLinksActivity)
                .setTitle(
                    resources.getString(R.string.warning)
                )
                .setMessage(resources.getString(R.string.warning_delete_m3u))
                .setNegativeButton(
                    resources.getString(R.string.cancel)
                ) { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton(
                    resources.getString(R.string.dialog_yes)
                ) { dialog, which ->
                    if (valueEventListener != null) database.child(UniqueDeviceID.getUniqueId() ?: "")
                        .removeEventListener(valueEventListener!!)
                    // The live listener has just been removed and stays off until the next
                    // onResume, so these deletions do not trigger rebuilds. The query matches the
                    // m3ulinks children whose "link" equals the chosen one; a link stored twice
                    // gives two matches.
                    val query =
                        database.child(UniqueDeviceID.getUniqueId() ?: "")
                            .child("m3ulinks")
                            .orderByChild("link").equalTo(m3ulink.link!!)
                    // A single-value listener runs once with the current matches and is then
                    // dropped.
                    query.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            for (linkSnapshot in dataSnapshot.children) {
                                // Writing null deletes the matched node from the database.
                                linkSnapshot.ref.setValue(null)
                                // One row showing this link is removed for each matched node.
                                myLinksAdapter.deleteLink(m3ulink.link)
                            }
                        }

                        // A cancelled query is ignored: nothing is removed and no message is
                        // shown.
                        override fun onCancelled(databaseError: DatabaseError) {}
                    })
                    // The dialog closes as soon as the query is started, before any result
                    // arrives.
                    dialog.dismiss()
                }
                .show()
        }
        // setHasFixedSize means adapter changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
            LinearLayoutManager(this)
        recyclerView.adapter = myLinksAdapter
        valueEventListener =
            object : ValueEventListener {
                // The snapshot holds the whole device node mapped onto UserInfo. A missing node
                // gives null, which leaves the list empty after the clear below.
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    Log.d("User", dataSnapshot.key.toString())
                    val user = dataSnapshot.getValue(
                        UserInfo::class.java
                    )
                    // The rows are built anew from the stored list: null entries are skipped,
                    // each one that is not null is appended to the adapter.
                    myLinksAdapter.clearLinks()
                    if (user != null) {
                        for (links in user.m3ulinks) {
                            if (links != null) {
                                myLinksAdapter.setItem(links)
                            }
                        }
                    }
                }

                // On cancellation the rows stay as they were.
                override fun onCancelled(databaseError: DatabaseError) {}
            }
        // onResume follows onCreate and removes this listener before adding it again, so it ends
        // up registered once.
        database.child(UniqueDeviceID.getUniqueId() ?: "")
            .addValueEventListener(valueEventListener!!)
        // The floating button opens LoginWithLinkActivity on top of this one, which stays in the
        // back stack.
        fab.setOnClickListener {
            val loginWtLink = Intent(
                this@MyLinksActivity,
                LoginWithLinkActivity::class.java
            )
            startActivity(loginWtLink)
        }
    }

    /**
     * The device-node listener is attached again when the activity resumes; it is removed first,
     * so it is never attached twice.
     */
    override fun onResume() {
        super.onResume()
        val userNode = database.child(UniqueDeviceID.getUniqueId() ?: "")
        // valueEventListener is assigned in onCreate, which always runs before onResume, so the
        // `!!` here has a value.
        userNode.removeEventListener(valueEventListener!!)
        userNode.addValueEventListener(valueEventListener!!)
    }

    /**
     * The device-node listener is removed when the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        // While paused, no database changes reach the adapter.
        if (valueEventListener != null) database.child(UniqueDeviceID.getUniqueId() ?: "")
            .removeEventListener(valueEventListener!!)
    }
}
