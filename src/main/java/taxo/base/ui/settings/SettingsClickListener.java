package taxo.base.ui.settings;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.strings.LocaleStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import taxo.base.BaseActivity;
import taxo.base.BaseSingletone;
import taxo.base.EFareType;
import taxo.base.ExtensionUIKt;

public final class SettingsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SettingsClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        // Kind 0 needs an FDopEditor owner, 1 an FFareList, and any other value a (View) -> Unit
        // function; a wrong owner fails the cast.
        switch (this.kind) {
            case 0: {
                // The icon of FDopEditor opens the icon selector.
                FDopEditor editor = (FDopEditor)this.owner;
                new FDopEditorInjectView(editor).showIconSelector(editor);
                break;
            }
            case 1: {
                // The add icon of FFareList: the user picks the type of the new fare.
                FFareList list = (FFareList)this.owner;
                LocaleStrings strings = BaseSingletone.INSTANCE.getStrings();
                list.showDialog(layout -> {
                    ExtensionUIKt.textViewMain(layout, strings.getNewFareTitle(), textView -> {
                        textView.setGravity(Gravity.CENTER);
                        return Unit.INSTANCE;
                    });
                    addFareType(list, layout, strings.getFareAnyTitle(), strings.getFareAnyDescription(), EFareType.ANY);
                    addFareType(list, layout, strings.getFareByTimeTitle(), strings.getFareByTimeDescription(), EFareType.BY_TIME);
                    addFareType(list, layout, strings.getFareByDistanceTitle(), strings.getFareByDistanceDescription(), EFareType.BY_DISTANCE);
                    return Unit.INSTANCE;
                });
                break;
            }
            default:
                // VSettingLine's onClickFunc.
                ((Function1<View, Unit>)this.owner).invoke(view);
                break;
        }
    }

    /**
     * A choice of the new-fare dialog opens the editor with no fare, so it creates one of the
     * picked type.
     */
    private static void addFareType(FFareList list, LinearLayout layout, String title, String hint, EFareType type) {
        ExtensionUIKt.workButtonWithQView(layout, title, hint, v -> {
            BaseActivity activity = list.getActivity();
            if (activity != null) {
                activity.pushFragment(new FFareEditor(null, type, list.getFaresInteractor(), list.getConfig()));
            }
            return Unit.INSTANCE;
        });
    }
}
