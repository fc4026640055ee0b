package com.db.chart.view;

import android.content.Context;
import android.util.AttributeSet;

import com.db.chart.model.ChartSet;

/**
 * Stand-in for the newer chart library's line chart, which shows a line set with no points as an
 * empty chart: the served chart library (williamchart 2.2) fails while measuring such a set, so
 * this draws nothing until a set has points, and hands on to 2.2 for everything else.
 */
public class EmptyAwareLineChartView extends LineChartView {

    public EmptyAwareLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show() {
        for (ChartSet set : getData()) {
            if (set.size() > 0) {
                super.show();
                return;
            }
        }
        invalidate();
    }
}
