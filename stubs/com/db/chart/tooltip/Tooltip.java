package com.db.chart.tooltip;

import android.content.Context;

/**
 * Stand-in for the chart library's newer tooltip package: the served chart library (williamchart
 * 2.2) keeps its tooltip in com.db.chart.view, where this hands on.
 */
public class Tooltip extends com.db.chart.view.Tooltip {

    public Tooltip(Context context, int layoutId, int valueId) {
        super(context, layoutId, valueId);
    }
}
