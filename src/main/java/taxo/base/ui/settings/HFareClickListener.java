package taxo.base.ui.settings;

import android.view.View;

import taxo.base.FareDetails;

public final class HFareClickListener implements View.OnClickListener {

    public final HFare row;
    public final FareDetails fare;

    public HFareClickListener(HFare row, FareDetails fare) {
        this.row = row;
        this.fare = fare;
    }

    /**
     * Row and fare are fixed at construction; the clicked view is not passed on.
     */
    @Override
    public void onClick(View view) {
        this.row.openFareEditor(this.fare);
    }

}
