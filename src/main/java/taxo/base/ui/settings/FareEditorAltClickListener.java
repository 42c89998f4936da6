/*
 * Acts on an FFareEditor by an int kind fixed at construction. Kind 0 deletes the fare, and any
 * other kind sets the speed limit field to the infinity sign.
 */
package taxo.base.ui.settings;

import android.view.View;

import taxo.base.ExtensionUIKt;

public final class FareEditorAltClickListener implements View.OnClickListener {

    public final int kind;
    public final FFareEditor editor;

    public FareEditorAltClickListener(FFareEditor editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                editor.deleteFare();
                break;
            default:
                // The infinity sign stands in the field as its text value.
                ExtensionUIKt.setTextValue(editor.vSpeedLimit, "\u221e");
                break;
        }
    }

}
