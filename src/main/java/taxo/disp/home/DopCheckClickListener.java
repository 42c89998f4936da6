/*
 * Binds a Dop and its CheckBox to FDriverDetails, so a click calls toggleDops with both; the view
 * that fired is not passed on.
 */
package taxo.disp.home;

import android.view.View;
import android.widget.CheckBox;

import taxo.base.Dop;

public final class DopCheckClickListener implements View.OnClickListener {

    public final FDriverDetails details;
    public final CheckBox checkBox;
    public final Dop dop;

    public DopCheckClickListener(FDriverDetails details, CheckBox checkBox, Dop dop) {
        this.details = details;
        this.checkBox = checkBox;
        this.dop = dop;
    }

    @Override
    public void onClick(View view) {
        details.toggleDops(checkBox, dop);

    }
}
