package taxo.base.ui.gallery

import taxo.base.EmptyHolderD

/**
 * Every EmptyHolderD shows the video gallery again; nothing happens once the fragment has no
 * activity.
 */
internal class FVideoGalleryOnResume(
        private val videoGallery: FVideoGallery) : (EmptyHolderD) -> Unit {
    override fun invoke(event: EmptyHolderD) {
        videoGallery.activity?.replaceFragment(videoGallery)
    }
}
