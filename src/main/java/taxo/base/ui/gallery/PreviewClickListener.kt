/*
 * Posts the tapped thumbnail's file path on RxBus as a StringHolder.
 */
package taxo.base.ui.gallery

import android.view.View
import taxo.base.RxBus
import taxo.base.StringHolder

class PreviewClickListener(val filePath: String) : View.OnClickListener {

    override fun onClick(v: View) {
        RxBus.post(StringHolder(filePath))
    }
}
