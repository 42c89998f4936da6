/*
 * Names a map from string keys to FBDriver entries as a type.
 */
package taxo.disp

class FBDriverHashMap : HashMap<String, FBDriver>()
