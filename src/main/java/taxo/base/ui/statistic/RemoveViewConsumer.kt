package taxo.base.ui.statistic

import io.reactivex.rxjava3.functions.Consumer

class RemoveViewConsumer(private val rideFragment: RideFragment) :
  Consumer<Boolean> {

  /**
   * After a successful delete, drops this ride's row, then calls setResultChanged.
   */
  override fun accept(t: Boolean) {
    rideFragment.rideLayout?.removeView(rideFragment.itemView)
    rideFragment.setResultChanged()
  }

}
