package taxo.base.ui.statistic

/**
 * Deletes the shown ride, keyed by rideFragment.shiftId and the ride's start time.
 */
class DeleteRideAction(private val rideFragment: RideFragment) : () -> Unit {

  override fun invoke() {
    rideFragment.statistic.deleteRide(
      rideFragment.shiftId, rideFragment.ride.startTime)
      .subscribe(RemoveViewConsumer(rideFragment), IgnoreErrorConsumer)
    rideFragment.reloadData()
  }

}
