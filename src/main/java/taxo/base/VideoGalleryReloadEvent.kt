/*
 * Carries no state; receivers can tell it apart only by class.
 */
package taxo.base

class VideoGalleryReloadEvent
