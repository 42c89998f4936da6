/*
 * Dispatches clicks for an FFareEditor by an int kind. Kind 0 shows the icon selector, 1 adds a
 * time cost step, and any other kind fills the included-time field with the infinity sign.
 */
package taxo.base.ui.settings;

import android.view.View;

import taxo.base.BaseSingletone;
import taxo.base.ExtensionUIKt;

public final class FareEditorClickListener implements View.OnClickListener {

    public final int kind;
    public final FFareEditor editor;

    public FareEditorClickListener(FFareEditor editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                editor.showIconSelector();
                break;
            case 1:
                // A time step is added only when the profi level state holds 2; otherwise askProfi
                // runs instead.
                if (BaseSingletone.INSTANCE.getProfiLevelState().getValue() == 2) editor.addCostTimeStep();
                else editor.askProfi();
                break;
            default:
                ExtensionUIKt.setTextValue(editor.vInclTime, "\u221e");
                break;
        }
    }

}
