package taxo.base.ui.gallery

import taxo.base.VideoGalleryReloadEvent

/**
 * Every VideoGalleryReloadEvent shows the video gallery again; nothing happens once the fragment
 * has no activity.
 */
internal class FVideoGalleryOnResume(
        private val videoGallery: FVideoGallery) : (VideoGalleryReloadEvent) -> Unit {
    override fun invoke(event: VideoGalleryReloadEvent) {
        videoGallery.activity?.replaceFragment(videoGallery)
    }
}
