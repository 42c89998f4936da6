package taxo.base.ui.settings;

import android.widget.CompoundButton;

public final class VSwitchLineCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final VSwitchLine line;

    public VSwitchLineCheckListener(VSwitchLine line) {
        this.line = line;
    }

    /**
     * Only the new checked state is forwarded, as 1 or 0; the button that fired is dropped.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.line.getOnCheckedChange().invoke(isChecked ? 1 : 0);
    }

}
