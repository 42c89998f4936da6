/*
 * Names a map from string keys to Driver objects as a type.
 */
package taxo.disp

class DriverHashMap : HashMap<String, Driver>()
