/*
 * Turns every click into a new TakePhotoEvent posted on RxBus.INSTANCE and ignores the clicked
 * view.
 */
package taxo.base.ui.gallery;

import android.view.View;

import taxo.base.TakePhotoEvent;
import taxo.base.RxBus;

public final class GalleryClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        RxBus.INSTANCE.post(new TakePhotoEvent());
    }
}
