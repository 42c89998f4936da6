package taxo.base.ui.statistic

import android.view.View

/**
 * По нажатию открывается фрагмент с картой трека поездки
 */
class TrackMapLambda(private val rideFragment: RideFragment) : (View) -> Unit {

  /**
   * A detached fragment has no activity, so the click then does nothing.
   */
  override fun invoke(view: View) {
    rideFragment.activity?.pushFragment(TrackMapFragment(rideFragment.ride.shortTrack!!))
  }

}
