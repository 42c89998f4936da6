/*
 * Clears the padding of a frame layout and gives it the fixed id 6789.
 */
package taxo.base.ui.statistic

import org.jetbrains.anko._FrameLayout

object TrackMapInjectView: (_FrameLayout) -> Unit {
    override fun invoke(layout: _FrameLayout) {
        layout.setPadding(0, 0, 0, 0)
        layout.id = 6789
    }
}
