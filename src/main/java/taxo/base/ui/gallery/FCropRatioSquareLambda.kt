package taxo.base.ui.gallery

import android.view.View

internal class FCropRatioSquareLambda(private val fCrop: FCrop) : (View) -> Unit {
    override fun invoke(view: View) {
        // 1:1; replacing the fragment rebuilds the crop view, skipped when activity is null.
        fCrop.scale = 1f
        fCrop.activity?.replaceFragment(fCrop)
    }
}
