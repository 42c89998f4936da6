package taxo.base

/**
 * Posted on the RxBus when the company's fares change.
 */
class FaresChangedEvent
