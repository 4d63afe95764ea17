/*
 * Takes an M3U link the user types, records it in Firebase under this device's id while a Lottie
 * overlay plays, then switches the app over to that link. A tap on the watch button shows the
 * overlay and starts the animation, and the animation's first repeat calls addDatabase.
 * addDatabase checks the link through LinkParser, looks up the "users" node by deviceId, and
 * either creates a user entry or adds the link to the existing one. After a successful write, the
 * link's domain becomes the Retrofit base URL and the link is saved under "m3uKey". MainActivity's
 * static lists are then emptied and MainActivity is started in place of this task's activities.
 * Any failure goes through closeOverlay, which lets the flow run again.
 */
package com.brivetor.viptvplus

import android.animation.Animator
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.brivetor.viptvplus.models.UserInfo
import com.brivetor.viptvplus.network.RetrofitClient
import com.brivetor.viptvplus.utils.LinkParser
import com.brivetor.viptvplus.utils.UniqueDeviceID
import com.brivetor.viptvplus.utils.clickWithDebounce
import com.brivetor.viptvplus.utils.getCurrentDate
import com.brivetor.viptvplus.utils.showToast

class LoginWithLinkActivity : AppCompatActivity() {
    lateinit var link: EditText
    lateinit var btnWatch: Button
    private lateinit var database: DatabaseReference
    private var userId = ""
    private lateinit var sharedPref: SharedPreferences
    /**
     * Set false when addDatabase starts, so later repeats do not save again; an invalid link sets
     * it back, so the next tap tries again.
     */
    internal var isFirstTime = true

    lateinit var help: androidx.cardview.widget.CardView
    lateinit var warningText: TextView
    lateinit var animationContainer: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var animationView: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_with_link)
        // The link is saved into this same private preferences file once the database write
        // succeeds.
        sharedPref = getSharedPreferences("viptv+", MODE_PRIVATE)
        // Each user entry under this node is keyed by its deviceId, as the writes below show.
        database = FirebaseDatabase.getInstance().reference.child("users")

        link = findViewById(R.id.et_link)
        btnWatch = findViewById(R.id.btn_watch)
        help = findViewById(R.id.cv_help)
        warningText = findViewById(R.id.tv_warning)
        animationContainer = findViewById(R.id.animation_container)
        animationView = findViewById(R.id.animationView)

        warningText.isSelected = true

        // Opens a WhatsApp chat with the how_can_i_use text filled in.
        help.setOnClickListener { openWhatsAppConversationUsingUri("15550100123", getString(R.string.how_can_i_use)) }
        // add user to database
        btnWatch.clickWithDebounce {
            //Collect data and save to database

            if (link.text.toString().isNotEmpty()) {
                // A clickable overlay takes the touches, so the field and buttons under it cannot
                // be used while the save is running.
                animationContainer.setOnClickListener { }
                //Start Animation
                animationContainer.visibility = View.VISIBLE
                // Each accepted tap adds another listener. isFirstTime keeps addDatabase to a
                // single call across all of them.
                animationView.addAnimatorListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                        super.onAnimationStart(animation, isReverse)

                    }

                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        super.onAnimationEnd(animation, isReverse)
                    }

                    // Doing nothing on cancel means closeOverlay's cancelAnimation starts no
                    // further work.
                    override fun onAnimationCancel(animation: Animator) {}

                    // Save only once, on the first repeat of the animation
                    override fun onAnimationRepeat(animation: Animator) {
                        if (isFirstTime) {
                            isFirstTime = false
                            addDatabase()
                        }
                    }

                    override fun onAnimationStart(p0: Animator) {}

                    override fun onAnimationEnd(p0: Animator) {}

                })
                // addDatabase is reached only through onAnimationRepeat, so the animation must
                // repeat at least once for the save to start.
                animationView.playAnimation()

            } else {
                // With an empty field, no overlay is shown and nothing is written.
                showToast(getString(R.string.please_add_m3u_link))
            }
        }
    }

    /**
     * Runs once per accepted tap. It checks the link, reads the users with this device's id once,
     * then writes the new or updated entry; navigation happens only in the write's completion
     * callback.
     */
    internal fun addDatabase() {
        // isValidLink takes no argument, so the text must be handed to LinkParser first.
        LinkParser.setLink(link.text.toString())
        if (LinkParser.isValidLink()) {
            val uniqueId = UniqueDeviceID.getUniqueId()!!
            //check if the uniqueID is exist or not
            val query = database.orderByChild("deviceId").equalTo(uniqueId)
            // A single-value listener reads the matching users once and is not kept for later
            // changes.
            query.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (!dataSnapshot.exists()) {
                        //create new user

                        val userInfo = UserInfo(uniqueId)
                        // A new user starts with just this link, labelled "Link" and stamped with
                        // today's date.
                        userInfo.m3ulinks = arrayListOf(
                            UserInfo.M3uLink(link.text.toString(),"Link", getCurrentDate())
                        )

                        //save to database
                        database.child(userInfo.deviceId)
                            .setValue(userInfo,
                                DatabaseReference.CompletionListener { databaseError, _ ->
                                    if (databaseError == null) {
                                        //code to execute when completed with success
                                        LinkParser.setLink(link.text.toString())
                                        // getDomain works from the link just set, so later
                                        // Retrofit calls go to that link's server.
                                        RetrofitClient.changeBaseUrl(LinkParser.getDomain(),this@LoginWithLinkActivity)
                                        // Save the link in the shared preference
                                        val editor = sharedPref.edit()
                                        editor.putString("m3uKey", link.text.toString())
                                        editor.apply()
                                        // The shared lists are emptied so nothing loaded from an
                                        // earlier link remains when MainActivity opens.
                                        MainActivity.liveStreamsList.clear()
                                        MainActivity.movieList.clear()
                                        MainActivity.seriesList.clear()
                                        MainActivity.homePageModelList.clear()
                                        startActivity(Intent(this@LoginWithLinkActivity, MainActivity::class.java))
                                        // finishAffinity removes this activity and those below it
                                        // in the task, so Back does not lead to the login screen.
                                        this@LoginWithLinkActivity.finishAffinity()
                                    } else onCancelled(databaseError)
                                })


                    } else {
                        //update old user
                        for (postSnapshot in dataSnapshot.children) {
                            // Every user that matches the deviceId is updated in turn, and each
                            // successful write runs the steps below.
                            val user = postSnapshot.getValue(UserInfo::class.java)

                            // Add a new m3uLink to the existing user
                            user?.m3ulinks?.add(0,UserInfo.M3uLink(link.text.toString(),"Link", getCurrentDate()))
                            //save to database
                            dataSnapshot.ref.child(user!!.deviceId)
                                .setValue(user,
                                    DatabaseReference.CompletionListener { databaseError, _ ->
                                        if (databaseError == null) {
                                            //code to execute when completed with success
                                            LinkParser.setLink(link.text.toString())
                                            // Same success steps as for a new user: base URL,
                                            // saved link, emptied lists, then MainActivity.
                                            RetrofitClient.changeBaseUrl(LinkParser.getDomain(),this@LoginWithLinkActivity)

                                            // Save the link in the shared preference
                                            val editor = sharedPref.edit()
                                            editor.putString("m3uKey", link.text.toString())
                                            editor.apply()
                                            MainActivity.liveStreamsList.clear()
                                            MainActivity.movieList.clear()
                                            MainActivity.seriesList.clear()
                                            MainActivity.homePageModelList.clear()
                                            startActivity(Intent(this@LoginWithLinkActivity, MainActivity::class.java))
                                            this@LoginWithLinkActivity.finishAffinity()
                                        } else onCancelled(databaseError)
                                    })
                        }


                    }
                }

                // A failed read or save shows its message and closes the overlay, so the next tap
                // tries again.
                override fun onCancelled(databaseError: DatabaseError) {
                    showToast(databaseError.message)
                    closeOverlay()
                }
            })
        } else {
            // An invalid link never reaches the database; the overlay closes right after the
            // message.
            showToast(getString(R.string.invalid_link))
            closeOverlay()

        }
    }

    // Stops the animation and hides its overlay, so the next tap tries again.
    private fun closeOverlay() {
        animationView.cancelAnimation()
        animationContainer.visibility = View.GONE
        isFirstTime = true
    }

    /**
     * The number and message go into the query string of a send link as given. ACTION_VIEW lets
     * the system choose which installed app opens it.
     */
    fun openWhatsAppConversationUsingUri(numberWithCountryCode: String, message: String) {
        val uri = Uri.parse("https://api.whatsapp.com/send?phone=$numberWithCountryCode&text=$message")

        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
