/*
 * Decides whether the user may go on to DetailsActivity or must subscribe. It reads the trial day
 * count and account creation date that SplashScreenActivity stored in the "viptv+" preferences.
 * With no date, or within the trial, it forwards after a one-second delay. Past the trial it
 * connects the billing client and looks for an owned subscription. If none is found it starts a
 * purchase, whose result arrives in onPurchasesUpdated. Every forward carries the incoming extras
 * with "isSubscripted" set to true and finishes this screen.
 */
package com.brivetor.viptvplus

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.brivetor.viptvplus.utils.getCurrentDate
import com.brivetor.viptvplus.utils.getDateDiff

import java.text.SimpleDateFormat
import java.util.ArrayList

class SubscriptionControlActivity : AppCompatActivity(), PurchasesUpdatedListener {

    /**
     * Built in onCreate with this activity as its purchases listener, so results of
     * launchBillingFlow come back to onPurchasesUpdated.
     */
    lateinit var mBillingClient: BillingClient


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_subscription)

        // The billing library requires enablePendingPurchases() before build().
        mBillingClient = BillingClient.newBuilder(this@SubscriptionControlActivity)
            .enablePendingPurchases()
            .setListener(this@SubscriptionControlActivity)
            .build()
        val sharedPreferences = getSharedPreferences("viptv+", MODE_PRIVATE)
       val demoDay = sharedPreferences.getInt("free", 7)
        val accountCreatedDate = sharedPreferences.getString("accountCreatedDate", null)

        // No stored date means the trial cannot be measured, so the user is let through.
        if(accountCreatedDate == null){
            Handler(Looper.getMainLooper()).postDelayed(object: Runnable{
                override fun run() {
                    // Inside the Runnable, intent is still the activity's launching intent. The
                    // local of the same name below shadows it only from its declaration on.
                    val bundle = intent.extras!!.also { bundle ->
                        bundle.putBoolean("isSubscripted", true)
                    }
                    val intent = Intent(this@SubscriptionControlActivity, DetailsActivity::class.java).also { intent -> intent.putExtras(bundle) }
                    startActivity(intent)
                    finish()
                }

            }, 1000)

        }else{
            // For example, with demoDay 7 a difference of 8 goes to checkSubscription, while 7 or
            // less forwards, because the test is strictly greater than.
            val daysDiff = getDateDiff(SimpleDateFormat("dd/MM/yyyy"), accountCreatedDate, getCurrentDate())
            if(daysDiff > demoDay){
                checkSubscription()
            }else{
                Handler(Looper.getMainLooper()).postDelayed(object: Runnable{
                    override fun run() {
                        val bundle = intent.extras!!.also { bundle ->
                            bundle.putBoolean("isSubscripted", true)
                        }
                        val intent = Intent(this@SubscriptionControlActivity, DetailsActivity::class.java).also { intent -> intent.putExtras(bundle) }
                        startActivity(intent)
                        finish()
                    }

                }, 1000)
            }

        }


    }

    /**
     * Entries not in PURCHASED state are skipped. An unacknowledged purchase is acknowledged, and
     * the acknowledge callback also forwards without reading its result code. A USER_CANCELED
     * result closes this screen, and any other code does nothing.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            for (purchase in purchaseList) {
                Log.e("satinAlma -onPurchasesUpdated", purchase.toString())
                if (purchase == null || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                if (!purchase.isAcknowledged ) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                    mBillingClient.acknowledgePurchase(
                        acknowledgePurchaseParams.build(),
                        object : AcknowledgePurchaseResponseListener {
                            override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {

                                val bundle = intent.extras!!.also { bundle ->
                                    bundle.putBoolean("isSubscripted", true)
                                }
                                val intent = Intent(
                                    this@SubscriptionControlActivity,
                                    DetailsActivity::class.java
                                ).also { intent -> intent.putExtras(bundle) }
                                startActivity(intent)
                                finish()
                            }
                        }

                    )



                }
                // This forward runs for each purchased entry, whether or not an acknowledge was
                // started above.
                val bundle = intent.extras!!.also { bundle ->
                    bundle.putBoolean("isSubscripted", true)
                }
                val intent = Intent(this, DetailsActivity::class.java).also { intent -> intent.putExtras(bundle) }
                startActivity(intent)
                finish()
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("satinAlma -onPurchasesUpdated", "cancel")
             finish()
        }
    }


    /**
     * Queries details for one subscription SKU, which defaults to the given product ID, and
     * launches the purchase flow for the first result. An empty list or a non-OK code is only
     * logged, which leaves this screen open with no further step.
     */
    private fun buySubscription(productID: String="viptvplus_1_month") {
        val skuList = ArrayList<String>()
        skuList.add(productID)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        mBillingClient.querySkuDetailsAsync(
            params.build()
        ) { responseCode: BillingResult, skuDetailsList: MutableList<SkuDetails>? ->
            Log.e("satinAlma-querySkuDetailsAsync", "" + responseCode.responseCode)
            if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList.isNullOrEmpty()) {
                    Log.e("satinAlma", " error: " + responseCode.debugMessage)
                } else {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.first())
                        .build()
                    mBillingClient.launchBillingFlow(
                        this@SubscriptionControlActivity,
                        flowParams
                    )
                }
            }else{
                Log.e("satinAlma", " error: " + responseCode.debugMessage)
            }

        }
    }

    /**
     * The purchase query needs a connected client, so it runs inside onBillingSetupFinished. A
     * setup failure or a disconnect is only logged, with no retry, and the screen stays open.
     */
    private fun checkSubscription() {
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult1: BillingResult) {
                if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                    mBillingClient.queryPurchasesAsync(
                        BillingClient.SkuType.SUBS,
                        object : PurchasesResponseListener {
                            override fun onQueryPurchasesResponse(
                                billingResult: BillingResult,
                                list: MutableList<Purchase>
                            ) {
                                // A single PURCHASED entry among the subscriptions is enough.
                                // Entries only in other states, or an empty list, lead to
                                // buySubscription.
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                                    Log.e("satinAlma üyelikVar", list.toString())

                                    val bundle = intent.extras!!.also { bundle -> bundle.putBoolean("isSubscripted", true) }
                                    val intent = Intent(this@SubscriptionControlActivity, DetailsActivity::class.java).also { intent -> intent.putExtras(bundle) }
                                    startActivity(intent)
                                    finish()
                                } else {
                                    Log.e("satinAlma üyelikyok", "")
                                    buySubscription()
                                }
                            }
                        })
                } else {
                    Log.e("satinAlma", "onBillingSetupFinished() error code: " + billingResult1.debugMessage)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e("satinAlma", "onBillingServiceDisconnected()")
            }
        })
    }

}
