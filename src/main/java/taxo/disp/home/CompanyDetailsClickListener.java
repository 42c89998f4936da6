package taxo.disp.home;

import android.view.View;

import taxo.base.BaseActivity;
import taxo.disp.BaseDetailsScreen;
import taxo.disp.DispatchState;

public final class CompanyDetailsClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseDetailsScreen owner;

    public CompanyDetailsClickListener(BaseDetailsScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 expects an FCompany owner and any other value an FCompanyDetails; the cast fails
        // on click if they disagree.
        switch (this.kind) {
            case 0: {
                // The drivers row of FCompany.
                DispatchState c = ((FCompany)this.owner).getCompany();
                BaseActivity activity = this.owner.getActivity();
                if (c != null && activity != null) {
                    activity.setRootFragment(new FDriversList(c.getId()));
                }
                break;
            }
            default:
                CompanyDetailsInjectViewLambda.Companion.onGalleryClick((FCompanyDetails)this.owner, view);
                break;
        }
    }
}
