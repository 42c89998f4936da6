package taxo.disp

import android.view.View
import androidx.compose.animation.k_2
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.j_2
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import taxo.base.BaseSingletone

object InappHelper {

    /**
     * Set by activate(); every other call needs activate() to have run first.
     */
    private lateinit var billingClient: b_2
    private var activated = false

    /**
     * Progress is hidden first so it clears even when products is null or empty; only the first
     * product is offered.
     */
    fun launchPurchaseFlow(act: Act, products: List<i_2>?) {
        try {
            act.vProgressBar.visibility = View.GONE
            if (!products.isNullOrEmpty()) {
                val productDetails = products[0]
                val flowParams = com.android.billingclient.api.e.b()
                    .b(productDetails)
                    .a()
                billingClient.c(act, flowParams)
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Repeated calls do nothing until deactivate() resets the flag.
     */
    fun activate() {
        if (activated) return
        activated = true
        billingClient = b_2.d(getApp())
            .b()
            .c(k_2())
            .a()
        val client = billingClient
        client.g(object : d_2 {
            override fun a(billingResult: f_2) {
                // Any result code other than 0 reports level 1 and releases the client.
                if (billingResult.a() == 0) {
                    getPurchases()
                } else {
                    GlobalScope.launch {
                        BaseSingletone.activationLevelFlow.emit(1)
                    }
                    deactivate()
                }
            }

            // After a disconnect, reconnection is attempted only while still activated.
            override fun b() {
                if (activated) billingClient.g(this)
            }
        })
    }

    fun deactivate() {
        if (!activated) return
        activated = false
        billingClient.b()
    }

    fun getPurchases() {
        var hasProfi = false
        val queryPurchasesResult = billingClient.e()
        queryPurchasesResult.a()?.forEach { purchase ->
            if (purchase.a() == 1) {
                hasProfi = true
                if (!purchase.c()) {
                    // Acknowledge the purchase
                    val acknowledgePurchaseParams = a_2.b()
                        .b(purchase.b()) // Purchase token from the purchase result
                        .a()
                    billingClient.a(acknowledgePurchaseParams) { billingResult ->
                        if (billingResult.a() == 0) {
                        } else {
                            ErrorConsumer.accept(IllegalArgumentException(billingResult!!.b()))
                        }
                    }
                }
            }
        }
        // Level 2 is emitted as soon as a counted purchase exists, without waiting for
        // acknowledgement to finish.
        if (!hasProfi) {
            GlobalScope.launch {
                BaseSingletone.activationLevelFlow.emit(1)
            }
        } else {
            GlobalScope.launch {
                BaseSingletone.activationLevelFlow.emit(2)
            }
        }
        Single.create(k_2()).subscribe(BooleanSuccessConsumer, ThrowableConsumer)
    }

    fun loadProductDetails(act: Act) {
        act.showProgress(BaseSingletone.strings.loading())
        // Only "unlim" is queried; the callback hides the progress shown above.
        val queryProductDetailsParams = j_2.c()
            .b(arrayListOf("unlim"))
            .c()
            .a()
        billingClient.f(queryProductDetailsParams) { _, productDetailsList ->
            launchPurchaseFlow(act, productDetailsList)
        }
    }
}
