package taxo.base

/**
 * Posted on the RxBus when the company's extras change.
 */
class DopsChangedEvent
