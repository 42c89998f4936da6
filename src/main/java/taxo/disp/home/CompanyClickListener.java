package taxo.disp.home;

import android.view.View;

import taxo.disp.BaseDetailsScreen;

public final class CompanyClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseDetailsScreen owner;

    public CompanyClickListener(BaseDetailsScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 and 1 need an FCompany owner, any other value an FDriverDetails; a mismatched
        // owner fails the cast at click time.
        switch (this.kind) {
            case 0:
                FCompany$injectView$1.b((FCompany)this.owner, view);
                break;
            case 1:
                FCompany$injectView$1.d((FCompany)this.owner, view);
                break;
            default:
                FDriverDetails$injectView$3.a((FDriverDetails)this.owner, view);
                break;
        }
    }
}
