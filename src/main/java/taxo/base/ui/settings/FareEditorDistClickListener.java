/*
 * Handles distance controls of an FFareEditor by an int kind. Kind 0 adds a distance cost step,
 * and any other kind writes the infinity sign into vInclDist.
 */
package taxo.base.ui.settings;

import android.view.View;

import taxo.base.BaseSingletone;
import taxo.base.ExtensionUIKt;

public final class FareEditorDistClickListener implements View.OnClickListener {

    public final int kind;
    public final FFareEditor editor;

    public FareEditorDistClickListener(FFareEditor editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Adding a step needs the profi level state to equal 2; any other value calls
                // askProfi instead.
                if (BaseSingletone.INSTANCE.getProfiLevelState().getValue() == 2) editor.addCostDistStep();
                else editor.askProfi();
                break;
            default:
                ExtensionUIKt.setTextValue(editor.vInclDist, "\u221e");
                break;
        }
    }

}
