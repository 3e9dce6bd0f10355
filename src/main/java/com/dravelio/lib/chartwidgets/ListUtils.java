/*
 * Null-safe check: true for a null or empty list.
 */
package com.dravelio.lib.chartwidgets;

import java.util.List;

public class ListUtils {

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

}
