/*
 * Wraps Google Play Billing for one in-app product, "unlim". activate builds a single
 * BillingClient and connects. After setup, and after each purchase update, getPurchases scans the
 * owned purchases and acknowledges any that are not yet acknowledged. It then emits activation
 * level 2 to BaseSingletone.activationLevelFlow if any purchase is complete, or 1 otherwise, and
 * refreshes the owner profile. loadProductDetails queries the product and hands the result to
 * launchPurchaseFlow. activate must run first, because billingClient is lateinit.
 */
package taxo.disp

import android.view.View
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import taxo.base.BaseSingletone
import taxo.disp.firebase.FirebaseRepository

object InappHelper {

    private lateinit var billingClient: BillingClient
    /**
     * Stays true between activate and deactivate; it stops a second activate from building another
     * client and stops reconnects after deactivate.
     */
    private var activated = false

    /**
     * Hides the spinner shown by loadProductDetails, then starts the flow for the first product
     * only; a null or empty list just hides the spinner.
     */
    fun launchPurchaseFlow(act: Act, products: List<SkuDetails>?) {
        try {
            act.vProgressBar.visibility = View.GONE
            if (!products.isNullOrEmpty()) {
                val productDetails = products[0]
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(productDetails)
                    .build()
                billingClient.launchBillingFlow(act, flowParams)
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    fun activate() {
        if (activated) return
        activated = true
        // The purchases listener ignores the result and list it receives and rescans through
        // getPurchases.
        billingClient = BillingClient.newBuilder(app)
            .enablePendingPurchases()
            .setListener { _, _ -> getPurchases() }
            .build()
        val client = billingClient
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // 0 is BillingResponseCode.OK. On any other code the level falls to 1, and
                // deactivate clears the flag so a later activate can try again.
                if (billingResult.responseCode == 0) {
                    getPurchases()
                } else {
                    // emit suspends, so it is launched from this non-suspending callback.
                    GlobalScope.launch {
                        BaseSingletone.activationLevelFlow.emit(1)
                    }
                    deactivate()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects with the same listener, but only while still activated.
                if (activated) billingClient.startConnection(this)
            }
        })
    }

    fun deactivate() {
        if (!activated) return
        activated = false
        billingClient.endConnection()
    }

    fun getPurchases() {
        var hasProfi = false
        // Synchronous query of owned in-app purchases; a null list counts as no purchases.
        val queryPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        queryPurchasesResult.purchasesList?.forEach { purchase ->
            if (purchase.purchaseState == 1) {
                hasProfi = true
                // Play refunds purchases that are not acknowledged in time, so each completed
                // purchase is acknowledged once.
                if (!purchase.isAcknowledged) {
                    // Acknowledge the purchase
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken) // Purchase token from the purchase result
                        .build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                        if (billingResult.responseCode == 0) {
                        } else {
                            // A failed acknowledgement is passed to ErrorConsumer with Play's
                            // debug message.
                            ErrorConsumer.accept(IllegalArgumentException(billingResult!!.debugMessage))
                        }
                    }
                }
            }
        }
        // For example, one completed purchase emits 2, while only pending purchases or none emit
        // 1.
        if (!hasProfi) {
            GlobalScope.launch {
                BaseSingletone.activationLevelFlow.emit(1)
            }
        } else {
            GlobalScope.launch {
                BaseSingletone.activationLevelFlow.emit(2)
            }
        }
        // The owner profile is refreshed after every scan, whatever the outcome.
        Single.create(FirebaseRepository::updateOwnerProfile).subscribe(BooleanSuccessConsumer, ThrowableConsumer)
    }

    fun loadProductDetails(act: Act) {
        act.showProgress(BaseSingletone.strings.loading())
        val queryProductDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(arrayListOf("unlim"))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // The "unlim" lookup result goes straight to launchPurchaseFlow, which hides the progress
        // shown above.
        billingClient.querySkuDetailsAsync(queryProductDetailsParams) { _, productDetailsList ->
            launchPurchaseFlow(act, productDetailsList)
        }
    }
}
