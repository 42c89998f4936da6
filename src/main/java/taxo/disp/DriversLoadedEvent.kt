package taxo.disp

/**
 * Posted on the RxBus when the company's drivers change. The constructor takes a DispatchState but
 * stores no property for it.
 */
class DriversLoadedEvent(company:DispatchState)
