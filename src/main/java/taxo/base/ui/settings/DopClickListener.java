package taxo.base.ui.settings;

import android.view.View;

import taxo.base.BaseFragment;

public final class DopClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment owner;

    public DopClickListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 needs a DopEditor owner and any other kind an FDopsList, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FDopEditor$injectView$1.b((DopEditor)this.owner, view);
                break;
            default:
                FDopsList$injectView$1$1$2.a((FDopsList)this.owner, view);
                break;
        }
    }
}
