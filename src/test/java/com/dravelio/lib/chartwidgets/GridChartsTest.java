/*
 * Tests that the chart views lay out the data they are given and draw it, or show their no-data
 * view when given none. Robolectric's legacy graphics mode records draw calls on a ShadowCanvas.
 * draw() lays each chart out at a fixed 600 x 400 px and returns that record. The tests then
 * measure recorded paths, circles and arcs against the chart's own grid rectangle.
 * filledPathBounds keeps only non-stroked paths, so the bar counts cover filled shapes alone. The
 * ribbon test also feeds a touch event through the chart to its BarCursorView.
 */
package com.dravelio.lib.chartwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dravelio.lib.chartwidgets.gridchart.ColorsBarChart;
import com.dravelio.lib.chartwidgets.gridchart.ColorsLineChart;
import com.dravelio.lib.chartwidgets.gridchart.ColorsRibbonChart;
import com.dravelio.lib.chartwidgets.gridchart.GapColorsRibbonChart;
import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.lib.chartwidgets.gridchart.SimpleLineChart;
import com.dravelio.lib.chartwidgets.gridchart.entry.ColorsRibbonEntry;
import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import chartdata.BarSegmentList;
import chartdata.ChartEntry;
import chartdata.EntryGroup;
import chartview.BarCursorView;

/** The chart library's views, given data, lay out and draw that data, or their no-data view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = Application.class)
public class GridChartsTest {
    /**
     * The Robolectric application is the context every chart is built with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Lays the view out at 600 x 400 px inside a frame and draws it; returns what was drawn. */
    public static ShadowCanvas draw(View chart) {
        // The EXACTLY measure specs and layout(0, 0, 600, 400) fix the frame at 600 x 400, and the
        // frame passes that size to the chart. draw() is then called on the chart itself, not on
        // the frame.
        FrameLayout frame = new FrameLayout(chart.getContext());
        frame.addView(chart, new FrameLayout.LayoutParams(600, 400));
        frame.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 600, 400);
        // The bitmap only backs the canvas; the assertions read the recorded calls through
        // shadowOf, not pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        return shadowOf(canvas);
    }

    /**
     * Collects the exact bounds of every path drawn with a non-STROKE paint, in drawing order.
     * Stroked paths are skipped, so each entry is a filled shape such as a bar.
     */
    private static List<RectF> filledPathBounds(ShadowCanvas canvas) {
        List<RectF> bounds = new ArrayList<>();
        for (int i = 0; i < canvas.getPathPaintHistoryCount(); i++) {
            if (canvas.getDrawnPathPaint(i).getStyle() == Paint.Style.STROKE) continue;
            RectF r = new RectF();
            canvas.getDrawnPath(i).computeBounds(r, true);
            bounds.add(r);
        }
        return bounds;
    }

    @Test
    public void barChartDrawsOneBarPerValueInProportion() {
        SimpleBarChart chart = new SimpleBarChart(context);
        // With a maximum of 100, the values 25, 50 and 100 should give bars a quarter, a half and
        // all of the grid height.
        chart.setMaxValue(100);
        chart.setValues(Arrays.asList(25f, 50f, 100f));

        List<RectF> bars = filledPathBounds(draw(chart));

        assertEquals(3, bars.size());
        float bottom = chart.getGridRectF().bottom;
        // The bars stand on the grid's bottom edge.
        assertEquals(bars.get(0).bottom, bottom, 0.5f);
        assertEquals(chart.getGridHeight() / 4, bottom - bars.get(0).top, 1f);
        assertEquals(chart.getGridHeight() / 2, bottom - bars.get(1).top, 1f);
        // The 100 bar reaches the grid's top edge.
        assertEquals(chart.getGridRectF().top, bars.get(2).top, 1f);
        // Lefts increase in value order, so the bars are laid out left to right.
        assertTrue(bars.get(0).left < bars.get(1).left && bars.get(1).left < bars.get(2).left);
    }

    @Test
    public void barChartDrawsNoBarForADayWithoutData() {
        SimpleBarChart chart = new SimpleBarChart(context);
        chart.setMaxValue(100);
        // Float.MAX_VALUE marks a day without data (the sleep temperature card's empty days).
        chart.setValues(Arrays.asList(50f, Float.MAX_VALUE));

        List<RectF> bars = filledPathBounds(draw(chart));

        // The empty day still yields a filled path, but with zero height, lying on the grid
        // bottom.
        assertEquals(2, bars.size());
        assertEquals(0f, bars.get(1).height(), 0.5f);
        assertEquals(chart.getGridRectF().bottom, bars.get(1).top, 0.5f);
    }

    @Test
    public void chartWithoutDataShowsItsNoDataView() throws Exception {
        SimpleBarChart chart = new SimpleBarChart(context);
        // An empty list is the no-data case.
        chart.setValues(Collections.emptyList());

        ShadowCanvas canvas = draw(chart);

        assertEquals(0, filledPathBounds(canvas).size());
        // The field is looked up by name on the direct superclass only. Renaming or moving it
        // makes getDeclaredField throw NoSuchFieldException.
        Field overlayField = chart.getClass().getSuperclass().getDeclaredField("noDataView");
        overlayField.setAccessible(true);
        Object overlay = overlayField.get(chart);
        assertNotNull(overlay);
        // The overlay object holds the view it shows in a field named view.
        Field viewField = overlay.getClass().getDeclaredField("view");
        viewField.setAccessible(true);
        View noData = (View) viewField.get(overlay);
        assertEquals(View.VISIBLE, noData.getVisibility());
        // The no-data view is laid out across the full 600 px width.
        assertEquals(600, noData.getWidth());
        assertTrue(noData.findViewById(R$id.tv_msg) instanceof TextView);
    }

    @Test
    public void lineChartPutsEachValueAtItsHeight() {
        ColorsLineChart chart = new ColorsLineChart(context);
        // A 0 to 100 range makes each point's height a simple fraction of the grid.
        chart.setMaxValue(100);
        chart.setMinValue(0);
        chart.setData(Arrays.asList(new ChartEntry(R$color.line_chart_default, 20f),
                new ChartEntry(R$color.line_chart_default, 80f)), false);

        ShadowCanvas canvas = draw(chart);

        // Each point is an outer and an inner circle.
        assertEquals(4, canvas.getCirclePaintHistoryCount());
        RectF grid = chart.getGridRectF();
        // Circles 0 and 2 are the outer circles of the first and second points.
        float low = canvas.getDrawnCircle(0).centerY;
        float high = canvas.getDrawnCircle(2).centerY;
        // 20 in 0 to 100 sits 80% of the way down from the grid top, and 80 sits 20% down.
        assertEquals(grid.top + grid.height() * 0.8f, low, 1f);
        assertEquals(grid.top + grid.height() * 0.2f, high, 1f);
        boolean joined = false;
        // Some path must span exactly from the high point to the low point, which is the line
        // joining them.
        for (int i = 0; i < canvas.getPathPaintHistoryCount(); i++) {
            RectF r = new RectF();
            canvas.getDrawnPath(i).computeBounds(r, true);
            // The |= keeps joined true once any path matches.
            joined |= Math.abs(r.top - high) < 1 && Math.abs(r.bottom - low) < 1;
        }
        assertTrue(joined);
    }

    @Test
    public void ribbonChartLaysStagesOutByDurationAndReportsTheTouchedOne() {
        GapColorsRibbonChart chart = new GapColorsRibbonChart(context);
        BarCursorView cursor = new BarCursorView();
        // A one-element array lets the anonymous listener record the touched index.
        int[] touched = {-1};
        cursor.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {
            @Override
            public void onChange(int barIndex) {
                touched[0] = barIndex;
            }

            @Override
            public void onDisTouch() {
            }
        });
        chart.setCursorView(cursor);
        // Durations of 60, 30 and 30 minutes, so the first ribbon should be twice as wide as each
        // of the others.
        List<ColorsRibbonEntry> night = Arrays.asList(
                entry(ColorsRibbonEntry.SleepState.LIGHT, 60),
                entry(ColorsRibbonEntry.SleepState.RESTFUL, 30),
                entry(ColorsRibbonEntry.SleepState.REM, 30));
        // One group holding the whole night, with "23:00" and "01:00" as its labels.
        chart.setSegments(Collections.singletonList(new EntryGroup<>(night, "23:00", "01:00")));

        ShadowCanvas canvas = draw(chart);

        // The ribbons are filled with the stage gradient; the joints between them are not.
        List<RectF> ribbons = new ArrayList<>();
        for (int i = 0; i < canvas.getPathPaintHistoryCount(); i++) {
            if (canvas.getDrawnPathPaint(i).getShader() == null) continue;
            RectF r = new RectF();
            canvas.getDrawnPath(i).computeBounds(r, true);
            ribbons.add(r);
        }
        assertEquals(3, ribbons.size());
        // The width ratio is 60 / 30 = 2.
        assertEquals(2f, ribbons.get(0).width() / ribbons.get(1).width(), 0.05f);
        // Rows from the top: awake, REM, light, restful.
        assertTrue(ribbons.get(2).top < ribbons.get(0).top && ribbons.get(0).top < ribbons.get(1).top);

        long now = SystemClock.uptimeMillis();
        float x = ribbons.get(1).centerX();
        // The touch goes to the chart at the centre of the second ribbon, with y = 100 inside the
        // 400 px height. The cursor view is expected to report index 1.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
        assertEquals(1, touched[0]);
    }

    @Test
    public void colouredBarAndRibbonChartsDrawTheDataTheyAreGiven() {
        ColorsBarChart bars = new ColorsBarChart(context);
        // Two bars, each with one segment: 0 to 50 and 25 to 75.
        bars.setData(Arrays.asList(
                new BarSegmentList("1", Collections.singletonList(
                        new BarSegmentList.BarSegment(0, 50, R$color.bar_chart_default, R$color.bar_chart_default)), 50),
                new BarSegmentList("2", Collections.singletonList(
                        new BarSegmentList.BarSegment(25, 75, R$color.bar_chart_default, R$color.bar_chart_default)), 75)));
        List<RectF> drawnBars = filledPathBounds(draw(bars));
        assertEquals(2, drawnBars.size());
        // The first bar, spanning 0 to 50, is expected to be half the grid height.
        assertEquals(bars.getGridHeight() / 2, drawnBars.get(0).height(), 1f);

        ColorsRibbonChart ribbon = new ColorsRibbonChart(context);
        ribbon.setEntries(Arrays.asList(entry(ColorsRibbonEntry.SleepState.LIGHT, 60),
                entry(ColorsRibbonEntry.SleepState.REM, 30)));
        ShadowCanvas canvas = draw(ribbon);
        // Ribbons are counted as paths whose paint has a shader; the two entries should give two.
        int ribbons = 0;
        for (int i = 0; i < canvas.getPathPaintHistoryCount(); i++) {
            if (canvas.getDrawnPathPaint(i).getShader() != null) ribbons++;
        }
        assertEquals(2, ribbons);
    }

    @Test
    public void lineShadeTakesTheLineColourWhenNoneIsSet() {
        SimpleLineChart chart = new SimpleLineChart(context);
        // Shading is on, but no shade colour is set.
        chart.setShowShader(true);
        chart.setValues(Arrays.asList(20f, 60f, 40f));

        ShadowCanvas canvas = draw(chart);

        // The default line colour resource is the one the shade is expected to use.
        int lineColour = context.getColor(R$color.line_chart_default);
        boolean shaded = false;
        for (int i = 0; i < canvas.getPathPaintHistoryCount(); i++) {
            Paint paint = canvas.getDrawnPathPaint(i);
            if (paint.getStyle() != Paint.Style.STROKE) {
                assertEquals(lineColour, paint.getColor());
                shaded = true;
            }
        }
        // At least one filled path must exist, otherwise the colour check above would pass on no
        // shade at all.
        assertTrue(shaded);
    }

    @Test
    public void progressCirclesSweepTheirProgress() {
        CirclesProgressChart chart = new CirclesProgressChart(context);
        // 75 of 100 should sweep 75% of 360 degrees, which is 270.
        chart.setBar1Progress(75);

        ShadowCanvas canvas = draw(chart);

        // The track, then the progress arc.
        assertEquals(2, canvas.getArcPaintHistoryCount());
        assertEquals(360f, canvas.getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals(270f, canvas.getDrawnArc(1).sweepAngle, 0.01f);
        // Canvas angles start at the 3 o'clock position, so -90 starts the arc at 12 o'clock.
        assertEquals(-90f, canvas.getDrawnArc(1).startAngle, 0.01f);
    }

    /**
     * Builds a ribbon entry from a sleep state and its length in minutes.
     */
    private static ColorsRibbonEntry entry(ColorsRibbonEntry.SleepState state, int minutes) {
        ColorsRibbonEntry entry = new ColorsRibbonEntry();
        entry.setState(state);
        entry.setTotal(minutes);
        return entry;
    }
}
