package taxo.base.ui.settings;

import android.view.View;

import taxo.base.FareDetails;

public final class HFareClickListener implements View.OnClickListener {

    public final HFare fare;
    public final FareDetails item;

    public HFareClickListener(HFare fare, FareDetails item) {
        this.fare = fare;
        this.item = item;
    }

    /**
     * Fare and item are fixed at construction; the clicked view is not passed on.
     */
    @Override
    public void onClick(View view) {
        this.fare.openFareEditor(this.item);
    }

}
