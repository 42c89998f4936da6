/*
 * On click, builds an HTML receipt from the ride, config and printInfo and loads it through
 * WebViewLoader; the activity must be attached, or !! throws.
 */
package taxo.base.ui.statistic

import android.view.View

import app.print.reports.ReportHtml

import app.print.WebViewLoader

class PrintClickLambda(private val rideFragment: RideFragment) : (View) -> Unit {

  override fun invoke(view: View) {
    val html = ReportHtml.rideReceipt(rideFragment.ride,
      rideFragment.config, rideFragment.printInfo)
    WebViewLoader.loadHtml(rideFragment.activity!!, html)
  }

}
