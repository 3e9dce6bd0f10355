/*
 * View id resource constants for the chart library; the class cannot be instantiated.
 */
package com.dravelio.lib.chartwidgets;

public final class R$id {
    public static final int divider_line = 2131362125;
    public static final int tv_msg = 2131363501;

    private R$id() {}
}
