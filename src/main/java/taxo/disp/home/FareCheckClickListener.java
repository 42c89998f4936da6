/*
 * Binds a FareState and its CheckBox to FDriverDetails, so a click calls toggleTariff with both;
 * the view that fired is ignored and is not passed on.
 */
package taxo.disp.home;

import android.view.View;
import android.widget.CheckBox;

import taxo.base.FareState;

public final class FareCheckClickListener implements View.OnClickListener {

    public final FDriverDetails details;
    public final CheckBox checkBox;
    public final FareState fareState;

    public FareCheckClickListener(FDriverDetails details, CheckBox checkBox, FareState fareState) {
        this.details = details;
        this.checkBox = checkBox;
        this.fareState = fareState;
    }

    @Override
    public void onClick(View view) {
        details.toggleTariff(checkBox, fareState);
    }
}
