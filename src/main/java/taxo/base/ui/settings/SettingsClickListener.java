package taxo.base.ui.settings;

import android.view.View;

import app.functions.l_2;

public final class SettingsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SettingsClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 needs a DopEditor owner, 1 an FFareList, and any other value an l_2; a wrong
        // owner fails the cast.
        switch (this.kind) {
            case 0:
                FDopEditor$injectView$1.a((DopEditor)this.owner, view);
                break;
            case 1:
                FFareList$injectView$1$2.a((FFareList)this.owner, view);
                break;
            default:
                VSettingLine$1.a((l_2)this.owner, view);
                break;
        }
    }
}
