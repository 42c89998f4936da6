/*
 * A field-free class, so one instance is as good as another.
 */
package taxo.base

class TakePhotoEvent
