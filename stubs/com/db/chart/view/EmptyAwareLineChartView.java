package com.db.chart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.db.chart.model.ChartSet;

import java.lang.reflect.Field;

/**
 * Stand-in for the newer chart library's line chart, which shows a line set with no points as an
 * empty chart: the served chart library (williamchart 2.2) fails while measuring such a set, so
 * this draws nothing until a set has points, nor measures an empty set shown after one, and hands
 * on to 2.2 for everything else.
 */
public class EmptyAwareLineChartView extends LineChartView {

    public EmptyAwareLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show() {
        // 2.2 registers its pre-draw again on each show() and reset() leaves it registered, so one
        // still pending from an earlier show() would measure this set again, or an empty one.
        try {
            Field drawListener = ChartView.class.getDeclaredField("drawListener");
            drawListener.setAccessible(true);
            getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) drawListener.get(this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (ChartSet set : getData()) {
            if (set.size() > 0) {
                super.show();
                return;
            }
        }
        invalidate();
    }
}
