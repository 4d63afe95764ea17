/*
 * Routes app start-up from remote data. A single read of the database's "free" node stores a day
 * count in the "viptv+" preferences, and both outcomes of that read then attach a persistent
 * listener to this device's node under "users". That listener picks the next screen from the saved
 * "m3uKey" link and the user's m3ulinks, then finishes the splash. onPause detaches the listener
 * and onResume reattaches it. database is assigned in the same callback that first sets the
 * listener, so a non-null listener means database is ready.
 */
package com.brivetor.viptvplus

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.brivetor.viptvplus.models.DemoDay
import com.brivetor.viptvplus.models.UserInfo
import com.brivetor.viptvplus.mylinks.MyLinksActivity
import com.brivetor.viptvplus.utils.LinkParser
import com.brivetor.viptvplus.utils.UniqueDeviceID

import io.reactivex.disposables.CompositeDisposable

class SplashScreenActivity : AppCompatActivity() {
    private lateinit var database: DatabaseReference
    private var valueEventListener: ValueEventListener? = null
    var compositeDisposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splashscreen)
        // The day count is read only once. Its failure path still goes on to the users lookup, so
        // start-up goes ahead whether or not this read succeeds.
        FirebaseDatabase.getInstance().reference.child("free")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    Log.e("firebaseSuccess", dataSnapshot.value.toString(), )
                    val sharedPreferences = getSharedPreferences("viptv+", MODE_PRIVATE)
                    // A missing or unmappable node gives null, and 7 is stored instead, the same
                    // default SubscriptionControlActivity passes to getInt.
                    val demoDay = dataSnapshot.getValue(DemoDay::class.java)
                    if(demoDay != null){
                       sharedPreferences.edit().putInt("free", demoDay.day).apply()
                    }else{
                        sharedPreferences.edit().putInt("free", 7).apply()
                    }

                    // The listener must exist before the !! below. addValueEventListener keeps
                    // calling it on every change to the node, not just once.
                    setUsersValueListener()
                    database = FirebaseDatabase.getInstance().reference.child("users")
                    database.child(UniqueDeviceID.getUniqueId() ?: "").addValueEventListener(valueEventListener!!)
                }

                override fun onCancelled(error: DatabaseError) {
                    Log.e("firebaseError", error.toString())
                    setUsersValueListener()
                    database = FirebaseDatabase.getInstance().reference.child("users")
                    database.child(UniqueDeviceID.getUniqueId() ?: "").addValueEventListener(valueEventListener!!)
                }
            })

    }

    /**
     * Builds the listener that decides the next screen but does not attach it. With no user record
     * it goes to LoginWithLinkActivity. A saved link matching an entry goes to MainActivity if
     * LinkParser accepts it, or to MyLinksActivity if not. A saved link with no match goes to
     * MyLinksActivity. A saved link with an empty list goes to LoginWithLinkActivity. With no
     * saved link, the first entry is tried the same way.
     */
    private fun setUsersValueListener(){
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val sharedPreferences = getSharedPreferences("viptv+", MODE_PRIVATE)
                val link = sharedPreferences.getString("m3uKey", "") ?: ""
                val userInfo = dataSnapshot.getValue(UserInfo::class.java)
                if(userInfo!=null){
                    // Stored for SubscriptionControlActivity, which measures the trial from this
                    // date.
                    sharedPreferences.edit().putString("accountCreatedDate",userInfo.accountCreateDate ).apply()

                    if (link.isNotEmpty()) {
                        var isLinkInFirebase = false
                        if (userInfo.m3ulinks.isNotEmpty()) {
                            for (i in userInfo.m3ulinks) {
                                val m3uLink = i?.link
                                // Each entry equal to the saved link is acted on, and
                                // isLinkInFirebase records whether any matched.
                                if (m3uLink != null && m3uLink == link) {
                                    LinkParser.setLink(m3uLink)
                                    if (LinkParser.isValidLink()) {
                                        // The shared MainActivity lists are cleared before launch,
                                        // so it starts without entries left from before.
                                        MainActivity.liveStreamsList.clear()
                                        MainActivity.movieList.clear()
                                        MainActivity.seriesList.clear()
                                        MainActivity.homePageModelList.clear()
                                        startNewActivity<MainActivity>()

                                    } else {
                                        startNewActivity<MyLinksActivity>()
                                    }

                                    isLinkInFirebase = true
                                }
                            }

                            if(!isLinkInFirebase){
                                startNewActivity<MyLinksActivity>()
                            }

                        } else {
                            startNewActivity<LoginWithLinkActivity>()
                        }
                    }else{
                        // With no saved link only the first entry is tried. A null or absent first
                        // entry goes to MyLinksActivity.
                        if(userInfo.m3ulinks.isNotEmpty() && userInfo.m3ulinks[0] != null){
                            LinkParser.setLink(userInfo.m3ulinks[0]?.link!!)
                            if(LinkParser.isValidLink()){
                                MainActivity.liveStreamsList.clear()
                                MainActivity.movieList.clear()
                                MainActivity.seriesList.clear()
                                MainActivity.homePageModelList.clear()
                                startNewActivity<MainActivity>()
                            }else{
                                startNewActivity<MyLinksActivity>()
                            }
                        }else{
                            startNewActivity<MyLinksActivity>()
                        }

                    }

                }else{
                    startNewActivity<LoginWithLinkActivity>()
                }

            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("firebaseError", error.toString())

            }
        }
    }


    /**
     * Reified T lets the inline body use T::class.java. finish() removes the splash, so Back does
     * not return to it.
     */
    inline fun <reified T> startNewActivity() {
        startActivity(Intent(this, T::class.java))
        finish()
    }



    // The users listener, once set, is attached again on return, as onPause removed it; it is
    // removed first, as it may have been set while paused, so it is never attached twice.
    override fun onResume() {
        super.onResume()
        valueEventListener?.let {
            val userNode = database.child(UniqueDeviceID.getUniqueId() ?: "")
            userNode.removeEventListener(it)
            userNode.addValueEventListener(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops a change to the user node from routing again while this screen is
        // not shown.
        valueEventListener?.let { database.child(UniqueDeviceID.getUniqueId() ?: "").removeEventListener(it) }
        compositeDisposable.dispose()
    }
}
