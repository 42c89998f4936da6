package taxo.disp.home;

import android.view.View;
import android.widget.CheckBox;

import taxo.base.RideInfo;

public final class DopCheckClickListener implements View.OnClickListener {

    public final FDriverDetails details;
    public final CheckBox checkBox;
    public final RideInfo rideInfo;

    public DopCheckClickListener(FDriverDetails details, CheckBox checkBox, RideInfo rideInfo) {
        this.details = details;
        this.checkBox = checkBox;
        this.rideInfo = rideInfo;
    }

    /**
     * Runs on clicks only, so a setChecked call from code never triggers the toggle.
     */
    @Override
    public void onClick(View view) {
        details.toggleDops(checkBox, rideInfo);

    }
}
