package taxo.base.ui.gallery

import android.view.View

internal class FCropRatioTallLambda(private val fCrop: FCrop) : (View) -> Unit {
    override fun invoke(view: View) {
        // 9:16, about 0.56; the fragment is rebuilt only if activity is set.
        fCrop.scale = 9f / 16f
        fCrop.activity?.replaceFragment(fCrop)
    }
}
