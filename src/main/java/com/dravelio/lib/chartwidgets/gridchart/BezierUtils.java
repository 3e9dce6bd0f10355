/*
 * Builds smoothed Android Path contours through a list of screen points, either as one stroke
 * (drawSmoothLine) or as a row of filled strips down to the grid bottom (drawSmoothShade). Both
 * walk consecutive pairs of points and use interpolate to place control points a bezierFactor
 * share along the neighbouring segments. They then append one cubic or quadratic curve per pair.
 * Neither resets the path it is given, and both read points.get(0), so the list must not be empty.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import java.util.List;

public class BezierUtils {


    /**
     * With bezierFactor 20, dis is 0.8 and coefficient 0.2. For points (0,0),(100,0),(200,100),
     * the first segment uses (80,0) and the data point (100,0) as controls and ends at (120,20),
     * cutting the corner. The last segment ends exactly on (200,100).
     */
    public static void drawSmoothLine(Path path, List<Point> points, SimpleLineChart.BezierType bezierType, int bezierFactor) {
        float dis = (100 - bezierFactor) / 100f;
        float coefficient = 1 - dis;
        Point controlPoint1 = new Point();
        Point endPoint = new Point();
        Point controlPoint2 = new Point();
        Point startPoint;
        Point tempPoint;
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 0, size = points.size(); i < size - 1; i++) {
            startPoint = points.get(i);
            int nextPointIndex = i + 1;
            int nextNextPointIndex = i + 2;
            // On the last pair there is no point after next, so tempPoint falls back to next,
            // controlPoint2 equals it, and the curve ends on the final point.
            if (nextNextPointIndex < size) {
                tempPoint = points.get(nextNextPointIndex);
            } else {
                tempPoint = points.get(nextPointIndex);
            }
            interpolate(controlPoint1, startPoint, points.get(nextPointIndex), dis);
            endPoint.x = points.get(nextPointIndex).x;
            endPoint.y = points.get(nextPointIndex).y;
            interpolate(controlPoint2, points.get(nextPointIndex), tempPoint, coefficient);
            // QUAD ignores controlPoint1, bends toward the data point and starts from wherever the
            // previous curve ended.
            if (bezierType == SimpleLineChart.BezierType.CUBIC) {
                path.cubicTo(controlPoint1.x, controlPoint1.y, endPoint.x, endPoint.y, controlPoint2.x, controlPoint2.y);
            } else {
                path.quadTo(endPoint.x, endPoint.y, controlPoint2.x, controlPoint2.y);
            }
        }
    }

    public static void drawSmoothShade(Path path, List<Point> points, SimpleLineChart.BezierType bezierType, int bezierFactor, RectF gridRect) {
        float dis = (100 - bezierFactor) / 100f;
        float coefficient = 1 - dis;
        Point startPoint;
        Point tempPoint;
        Point lineFirstPoint = new Point(points.get(0).x, points.get(0).y);
        Point controlPoint1 = new Point();
        Point endPoint = new Point();
        Point controlPoint2 = new Point();
        path.moveTo(lineFirstPoint.x, lineFirstPoint.y);
        for (int i = 0, size = points.size(); i < size - 1; i++) {
            startPoint = points.get(i);
            int nextPointIndex = i + 1;
            int nextNextPointIndex = i + 2;
            if (nextNextPointIndex < size) {
                tempPoint = points.get(nextNextPointIndex);
            } else {
                tempPoint = points.get(nextPointIndex);
            }
            interpolate(controlPoint1, startPoint, points.get(nextPointIndex), dis);
            endPoint.x = points.get(nextPointIndex).x;
            endPoint.y = points.get(nextPointIndex).y;
            interpolate(controlPoint2, points.get(nextPointIndex), tempPoint, coefficient);
            // Each strip restarts where the previous curve ended, so it is a separate contour. The
            // two lineTo calls drop to gridRect.bottom and run back under the start, and the fill
            // closes the contour.
            path.moveTo(lineFirstPoint.x, lineFirstPoint.y);
            if (bezierType == SimpleLineChart.BezierType.CUBIC) {
                path.cubicTo(controlPoint1.x, controlPoint1.y, endPoint.x, endPoint.y, controlPoint2.x, controlPoint2.y);
            } else {
                path.quadTo(endPoint.x, endPoint.y, controlPoint2.x, controlPoint2.y);
            }
            path.lineTo(controlPoint2.x, gridRect.bottom);
            path.lineTo(lineFirstPoint.x, gridRect.bottom);
            lineFirstPoint.x = controlPoint2.x;
            lineFirstPoint.y = controlPoint2.y;
        }
    }

    /**
     * Writes the point dis of the way from fromPoint to toPoint into result, with the int cast
     * truncating toward zero; from (100,0) to (200,100) with 0.2 gives (120,20).
     */
    private static void interpolate(Point result, Point fromPoint, Point toPoint, float dis) {
        float fromX = fromPoint.x;
        float fromY = fromPoint.y;
        float toX = toPoint.x;
        float toY = toPoint.y;
        result.x = (int) ((fromX + (toX - fromX) * dis));
        result.y = (int) ((fromY + (toY - fromY) * dis));
    }
}
