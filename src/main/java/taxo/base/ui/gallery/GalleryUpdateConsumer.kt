/*
 * Hands the path list loaded by FGallery to the grid's adapter, which keeps the camera entry
 * first.
 */
package taxo.base.ui.gallery

import io.reactivex.rxjava3.functions.Consumer

internal class GalleryUpdateConsumer(private val gallery: FGallery) : Consumer<ArrayList<String>> {
    override fun accept(data: ArrayList<String>) {
        val galleryAdapter = gallery.vList.adapter as FGallery.GalleryAdapter

        galleryAdapter.updateItems(data)
    }
}
