/*
 * Binds one StatMonth to its FStatistic screen, so a click calls the static FStatistic.openMonth
 * with both; the clicked view is not used.
 */
package taxo.base.ui.statistic;

import android.view.View;

import taxo.base.data.StatMonth;

public final class StatMonthClickListener implements View.OnClickListener {
    public final FStatistic screen;
    public final StatMonth month;

    public StatMonthClickListener(FStatistic screen, StatMonth month) {
        this.screen = screen;
        this.month = month;
    }
    @Override
    public void onClick(View view) {
        FStatistic.openMonth(this.screen, this.month);
    }
}
