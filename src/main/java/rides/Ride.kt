package rides

/**
 * A ride as the meter records it. The statistics only name the type (StatRide's constructor from
 * a ride), so it has no members here.
 */
class Ride
