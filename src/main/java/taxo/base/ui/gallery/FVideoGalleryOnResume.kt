package taxo.base.ui.gallery

import taxo.base.EmptyHolderD

/**
 * Every EmptyHolderD shows the video gallery again; nothing happens once the fragment has no
 * activity.
 */
internal class FVideoGalleryOnResume(
        private val fFVideoGallery: FVideoGallery) : (EmptyHolderD) -> Unit {
    override fun invoke(event: EmptyHolderD) {
        fFVideoGallery.activity?.replaceFragment(fFVideoGallery)
    }
}
