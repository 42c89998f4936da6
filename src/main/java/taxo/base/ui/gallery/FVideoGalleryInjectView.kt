/*
 * Builds FVideoGallery's content as the lambda passed to fragmentLayout: a RecyclerView padded 10
 * dp on every side with a vertical LinearLayoutManager.
 */
package taxo.base.ui.gallery

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import org.jetbrains.anko._FrameLayout
import taxo.base.recyclerView
import org.jetbrains.anko.dip

internal class FVideoGalleryInjectView(private val videoGallery: FVideoGallery) :
        (_FrameLayout) -> Unit {

    override fun invoke(fragmentLayout: _FrameLayout) {
        with(fragmentLayout) {

            recyclerView {
                val contentPadding = context.dip(10)
                setPadding(contentPadding, contentPadding, contentPadding, contentPadding)
                // setHasFixedSize tells RecyclerView that item changes don't change its own size,
                // so it can skip laying itself out again.
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                layoutManager = LinearLayoutManager(context)

            }

        }
    }
}
