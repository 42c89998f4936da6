/*
 * Runs one of three navigation actions, chosen by an int kind, on click. Kinds 0 and 1 expect an
 * FCompany owner and replace the root fragment with the company's fare list or with its details
 * screen. Any other kind pushes a gallery for the car photo. Each action needs the owner's
 * activity.
 */
package taxo.disp.home;

import android.view.View;

import app.dispatch.lists.CompanyFaresSource;
import taxo.base.BaseActivity;
import taxo.base.BaseSingletone;
import taxo.base.ui.gallery.FGallery;
import taxo.base.ui.settings.FFareList;
import taxo.disp.BaseDetailsScreen;
import taxo.disp.DispatchState;

public final class CompanyActionClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseDetailsScreen owner;

    public CompanyActionClickListener(BaseDetailsScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The activity is read once before the switch, and when it is null no kind navigates.
        BaseActivity activity = this.owner.getActivity();
        switch (this.kind) {
            case 0: {
                // The fares row of FCompany.
                DispatchState c = ((FCompany)this.owner).getCompany();
                // Both the company and the activity must be non-null; otherwise the click does
                // nothing.
                if (c != null && activity != null) {
                    activity.setRootFragment(new FFareList(new CompanyFaresSource(c), c.getConfig()));
                }
                break;
            }
            case 1:
                // The header row of FCompany.
                if (activity != null) {
                    activity.setRootFragment(new FCompanyDetails(((FCompany)this.owner).getCompanyKey()));
                }
                break;
            default:
                // The car photo of FDriverDetails.
                if (activity != null) {
                    activity.pushFragment(new FGallery(BaseSingletone.INSTANCE.getStrings().getCarPhotoTitle(), 0.6f, 1));
                }
                break;
        }
    }
}
