/*
 * Takes a CropImageView and leaves it exactly as it was given.
 */
package taxo.base

import taxo.base.views.CropImageView

internal object CropImageViewInit : (CropImageView) -> Unit {
    override fun invoke(view: CropImageView) {
    }
}
