/*
 * Empty marker class: its instances carry no data, only their type.
 */
package taxo.base

class ServicesUnavailableEvent
