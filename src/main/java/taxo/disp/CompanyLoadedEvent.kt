/*
 * Event class whose constructor takes a company's DispatchState.
 */
package taxo.disp

class CompanyLoadedEvent(company:DispatchState)
