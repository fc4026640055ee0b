package com.db.chart.renderer;

import com.db.chart.view.AxisController;

/**
 * Stand-in for the chart library's newer axis renderer: the served chart library (williamchart
 * 2.2) keeps the label positions in com.db.chart.view.AxisController, where this hands on.
 */
public class AxisRenderer {

    public static class LabelPosition {
        public static final AxisController.LabelPosition NONE = AxisController.LabelPosition.NONE;
    }
}
