package taxo.base.ui.gallery

import android.view.View

internal class FCropRatioWideLambda(private val fCrop: FCrop) : (View) -> Unit {
    override fun invoke(view: View) {
        // 16:9, about 1.78; the fragment replaces itself so the crop view is rebuilt; nothing
        // happens without activity.
        fCrop.scale = 16f / 9f
        fCrop.activity?.replaceFragment(fCrop)
    }
}
