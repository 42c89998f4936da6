/*
 * Dispatches clicks on company and driver screens by an int kind fixed at construction. Kind 0
 * opens calculation settings and kind 1 the extras list, both as new root fragments and both
 * needing an FCompany owner whose company is non-null. Any other kind pushes a gallery for the
 * driver photo. No kind navigates when the owner has no activity.
 */
package taxo.disp.home;

import android.view.View;

import app.dispatch.lists.CompanyDopsSource;
import kotlin.Unit;
import taxo.base.BaseActivity;
import taxo.base.BaseSingletone;
import taxo.base.ui.gallery.FGallery;
import taxo.base.ui.settings.FDopsList;
import taxo.base.ui.settings.FSettingsCalc;
import taxo.disp.BaseDetailsScreen;
import taxo.disp.CalcSettings;
import taxo.disp.DispatchState;

public final class CompanyClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseDetailsScreen owner;

    public CompanyClickListener(BaseDetailsScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = this.owner.getActivity();
        switch (this.kind) {
            case 0: {
                // The settings row of FCompany.
                FCompany company = (FCompany)this.owner;
                DispatchState c = company.getCompany();
                if (c != null && activity != null) {
                    // The settings screen gets a first callback that does nothing and a second one
                    // that feeds each changed config back to FCompany.onConfigChanged.
                    activity.setRootFragment(new FSettingsCalc(new CalcSettings(c.getConfig()), () -> Unit.INSTANCE, config -> {
                        company.onConfigChanged(config);
                        return Unit.INSTANCE;
                    }));
                }
                break;
            }
            case 1: {
                // The extras row of FCompany.
                DispatchState c = ((FCompany)this.owner).getCompany();
                if (c != null && activity != null) {
                    // The extras list reads from a CompanyDopsSource over the same company and
                    // uses that company's config.
                    activity.setRootFragment(new FDopsList(new CompanyDopsSource(c), c.getConfig()));
                }
                break;
            }
            default:
                // The driver photo of FDriverDetails.
                if (activity != null) {
                    activity.pushFragment(new FGallery(BaseSingletone.INSTANCE.getStrings().getAvatarPhotoTitle(), 1.0f, 0));
                }
                break;
        }
    }
}
