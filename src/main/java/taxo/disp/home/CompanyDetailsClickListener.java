package taxo.disp.home;

import android.view.View;

import taxo.disp.BaseDetailsScreen;

public final class CompanyDetailsClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseDetailsScreen owner;

    public CompanyDetailsClickListener(BaseDetailsScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 expects an FCompany owner and any other value a CompanyDetails; the cast fails on
        // click if they disagree.
        switch (this.kind) {
            case 0:
                FCompany$injectView$1.e((FCompany)this.owner, view);
                break;
            default:
                FCompanyDetails$injectView$1.a((CompanyDetails)this.owner, view);
                break;
        }
    }
}
