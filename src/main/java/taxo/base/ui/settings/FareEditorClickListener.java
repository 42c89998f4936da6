package taxo.base.ui.settings;

import android.view.View;

public final class FareEditorClickListener implements View.OnClickListener {

    public final int kind;
    public final FFareEditor editor;

    public FareEditorClickListener(FFareEditor editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 and 1 have their own handlers; every other value, not only 2, falls to the last
        // one.
        switch (this.kind) {
            case 0:
                FFareEditor$injectView$1.a(editor, view);
                break;
            case 1:
                FFareEditor$injectView$1$1$1$1$16$1$2.a(editor, view);
                break;
            default:
                FFareEditor$injectView$1$1$1$1$8$3.a(editor, view);
                break;
        }
    }

}
