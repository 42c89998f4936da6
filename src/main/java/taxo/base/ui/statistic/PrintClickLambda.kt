package taxo.base.ui.statistic

import android.view.View

import androidx.activity.q_2

import app.print.WebViewLoader

class PrintClickLambda(private val rideFragment: RideFragment) : (View) -> Unit {

  override fun invoke(view: View) {
    val html = q_2.b0(rideFragment.ride,
      rideFragment.config, rideFragment.printInfo)
    // Needs an attached fragment, because activity is dereferenced with !! on each click.
    WebViewLoader.loadHtml(rideFragment.activity!!, html)
  }

}
