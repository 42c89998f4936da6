/*
 * Builds the crop screen with Anko as a vertical column: a weighted frame that holds the crop
 * view, then a save row. When fCrop.allowMultiple is set, three ratio buttons sit over the bottom
 * center of the frame. Each ratio button changes fCrop.scale and replaces the fragment, so this
 * layout runs again and creates a new crop view with that ratio.
 */
package taxo.base.ui.gallery

import android.view.Gravity
import android.widget.LinearLayout
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import taxo.base.BaseSingletone
import taxo.base.cropImageView
import taxo.base.singleLineText
import taxo.base.workButtonIconView

// region LAYOUT
internal class FCropLayoutLambda(private val fCrop: FCrop) : (_FrameLayout) -> Unit {
    override fun invoke(ui: _FrameLayout) {
        ui.linearLayout {
            orientation = LinearLayout.VERTICAL

            frameLayout {

                // The new view is stored on fCrop each time the layout is built, so fCrop always
                // refers to the current crop view.
                fCrop.vCrop = cropImageView(fCrop.scale).lparams(matchParent, matchParent)

                if (fCrop.allowMultiple)
                    linearLayout {

                        workButtonIconView("\ue642", rightMargin = 5, onClickListener = FCropRatioWideLambda(fCrop))
                        workButtonIconView("\ue643", rightMargin = 5, onClickListener = FCropRatioSquareLambda(fCrop))
                        workButtonIconView("\ue644", onClickListener = FCropRatioTallLambda(fCrop))

                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        // Without allowMultiple the row is never created, so the crop ratio stays
                        // at whatever fCrop.scale already holds.
                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }
            }.lparams(matchParent, matchParent) {
                // With weight 1, the frame gets the height left after the save row.
                weight = 1.0f
            }

            singleLineText(BaseSingletone.strings.save, FCropSaveLambda(fCrop))

        }
    }
}
// endregion
