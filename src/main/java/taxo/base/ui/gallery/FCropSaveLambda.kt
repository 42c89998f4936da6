/*
 * A click handler for the save row that hands the whole crop-and-save step to fCrop.
 */
package taxo.base.ui.gallery

import android.view.View

internal class FCropSaveLambda (private val fCrop: FCrop) : (View) -> Unit {
  override fun invoke(view: View) {
    fCrop.cropAndSave()
  }
}
