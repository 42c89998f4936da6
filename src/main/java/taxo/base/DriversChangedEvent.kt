package taxo.base

/**
 * Posted on the RxBus when the company's fares, which the drivers are given, change.
 */
class DriversChangedEvent
