package taxo.disp.home;

import android.view.View;

import taxo.disp.BaseDetailsScreen;

public final class CompanyActionClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseDetailsScreen owner;

    public CompanyActionClickListener(BaseDetailsScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 and 1 expect an FCompany, other values an FDriverDetails; a wrong pairing throws
        // ClassCastException on click, not at construction.
        switch (this.kind) {
            case 0:
                FCompany$injectView$1.c((FCompany)this.owner, view);
                break;
            case 1:
                FCompany$injectView$1.a((FCompany)this.owner, view);
                break;
            default:
                FDriverDetails$injectView$3.b((FDriverDetails)this.owner, view);
                break;
        }
    }
}
