package taxo.base.ui.gallery

import android.widget.FrameLayout
import taxo.base.BaseFragment
import taxo.base.VideoGalleryReloadEvent
import taxo.base.fragmentLayout

/**
 * Video list screen. FVideoGalleryInjectView builds the view and FVideoGalleryOnResume handles
 * VideoGalleryReloadEvent.
 */
class FVideoGallery : BaseFragment() {
    
    override fun injectView(layout: FrameLayout) {
        fragmentLayout(layout, FVideoGalleryInjectView(this))
    }

    override fun onResume() {
        subscriptions.subscribe(VideoGalleryReloadEvent::class, FVideoGalleryOnResume(this))
    }
}
