package taxo.base.ui.settings;

import android.view.View;

public final class FareEditorThirdClickListener implements View.OnClickListener {

    public final int kind;
    public final FFareEditor editor;

    public FareEditorThirdClickListener(FFareEditor editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 runs the first handler and every other value the second, so an unexpected kind
        // still acts.
        switch (this.kind) {
            case 0:
                FFareEditor$injectView$1$1$1$1$13$1$2.a(editor, view);
                break;
            default:
                FFareEditor$injectView$1$1$1$1$8$1.a(editor, view);
                break;
        }
    }

}
