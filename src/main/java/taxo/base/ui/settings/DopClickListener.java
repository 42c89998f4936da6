/*
 * Routes a click by an int kind fixed at construction. Kind 0 deletes through the owning
 * FDopEditor, and any other kind opens a new FDopEditor over the owning FDopsList.
 */
package taxo.base.ui.settings;

import android.view.View;

import taxo.base.BaseActivity;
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
        // Kind 0 needs an FDopEditor owner and any other kind an FDopsList, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((FDopEditor) this.owner).delete();
                break;
            default:
                FDopsList list = (FDopsList) this.owner;
                BaseActivity activity = list.getActivity();
                // The editor gets null along with the list's config and interactor, and nothing is
                // pushed when the fragment has no activity.
                if (activity != null) activity.pushFragment(new FDopEditor(null, list.getConfig(), list.getDopsInteractor()));
                break;
        }
    }
}
