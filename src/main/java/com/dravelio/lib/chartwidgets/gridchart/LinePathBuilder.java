package com.dravelio.lib.chartwidgets.gridchart;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import java.util.List;

/**
 * Builds straight-line paths through chart points, the plain counterpart of BezierUtils. Like it,
 * each call adds a new contour to the path and leaves resetting to the caller.
 */
public class LinePathBuilder {

    private LinePathBuilder() {
    }

    /**
     * Joins the points in order with straight segments.
     */
    public static void buildLine(Path path, List<Point> points) {
        if (points == null || points.isEmpty()) return;
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
    }

    /**
     * The area under the line: down from the first point to the grid bottom, along the line, and
     * back down from the last point, closed along the bottom.
     */
    public static void buildShade(Path path, List<Point> points, RectF gridRect) {
        if (points == null || points.isEmpty()) return;
        Point first = points.get(0);
        Point last = points.get(points.size() - 1);
        path.moveTo(first.x, gridRect.bottom);
        for (Point point : points) {
            path.lineTo(point.x, point.y);
        }
        path.lineTo(last.x, gridRect.bottom);
        path.close();
    }
}
