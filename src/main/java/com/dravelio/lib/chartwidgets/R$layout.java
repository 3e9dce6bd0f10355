/*
 * Layout resource ids for the chart library: two cursor views and a no-data layout for grid
 * charts.
 */
package com.dravelio.lib.chartwidgets;

public final class R$layout {
    public static final int dash_line_cursor_view = 2131558536;
    public static final int full_line_cursor_view = 2131558640;
    public static final int layout_grid_line_chart_no_data = 2131558709;

    private R$layout() {}
}
