/*
 * Lays each view out at a fixed size inside a FrameLayout, then drives it through calls, raw touch
 * events, or a draw into a bitmap canvas whose shadow records rectangles and texts. The bar test
 * checks four zone rectangles in the given colors, all labels, and the reading 45 drawn inside the
 * second zone. The wheel tests turn a 60-item minute wheel from position 10 by whole rows. The
 * date picker test checks that the day is clamped when the year changes.
 */
package com.dravelio.ring.common.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The segmented zone bar shows the zones and the reading it is given; the wheels pick values. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = Application.class)
public class SegmentedBarAndWheelPickerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Exact measure specs force the view to the given width and height, and layout places it at
     * the origin. A view that is never laid out stays 0 by 0.
     */
    private static void layOut(View view, int width, int height) {
        FrameLayout frame = new FrameLayout(view.getContext());
        frame.addView(view, new FrameLayout.LayoutParams(width, height));
        frame.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, width, height);
    }

    @Test
    public void segmentedBarDrawsZonesAndMarksTheReading() {
        SegmentedBarView bar = new SegmentedBarView(context);
        layOut(bar, 600, 200);
        int[] colors = {0xFF00FF00, 0xFFFFFF00, 0xFFFF8800, 0xFFFF0000};
        SegmentBarProxy proxy = new SegmentBarProxy();
        // Four boundaries (0, 30, 60, 80), each with one color, give four zones, which are
        // expected as four rectangles in the same color order.
        proxy.createBarView(bar, new float[]{0, 30, 60, 80}, colors);
        // 45 falls between 30 and 60, so its mark belongs to the second zone, index 1 among the
        // drawn rectangles.
        proxy.setSlider(bar, 45, true);

        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);

        // The count is exact, so any further rectangle the bar draws would fail it.
        assertEquals(4, drawn.getRectPaintHistoryCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(colors[i], drawn.getDrawnRect(i).paint.getColor());
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) texts.add(drawn.getDrawnTextEvent(i).text);
        // The boundary labels and the reading must all be drawn as texts; their order is not
        // checked.
        assertTrue(texts.containsAll(List.of("0", "30", "60", "80", "45")));
        float signX = drawn.getDrawnTextEvent(texts.indexOf("45")).x;
        // The x at which "45" is drawn must lie strictly between the left and right edges of zone
        // 1's rectangle.
        assertTrue(signX > drawn.getDrawnRect(1).rect.left && signX < drawn.getDrawnRect(1).rect.right);
    }

    /** A 200 x 500 wheel of the minutes 0 to 59, laid out with minute 10 in the middle. */
    private WheelPicker minuteWheelAtTen() {
        WheelPicker picker = new WheelPicker(context);
        List<Integer> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) minutes.add(i);
        picker.setData(minutes);
        // The selection is set before layout, so the wheel is laid out with minute 10 in the
        // middle row.
        picker.setSelectedItemPosition(10);
        layOut(picker, 200, 500);
        return picker;
    }

    @Test
    public void wheelSettlesOnTheItemItWasTurnedTo() {
        WheelPicker picker = minuteWheelAtTen();
        int[] picked = {-1};
        picker.setOnItemSelectedListener((p, data, position) -> picked[0] = (Integer) data);

        // 500 px over five visible rows gives 100 px per row; the drags below are measured in
        // these rows.
        float itemHeight = 500 / 5f;
        long t = SystemClock.uptimeMillis();
        // Down at y 400, a move one row up, and up at y 100 make 300 px, three rows, so the wheel
        // is expected to settle on 10 + 3 = 13.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400 - itemHeight, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400 - 3 * itemHeight, 0));

        assertEquals(13, picker.getCurrentItemPosition());
        // The listener must report the settled item's data, which in this list equals its
        // position.
        assertEquals(13, picked[0]);
    }

    @Test
    public void wheelTurnedFarShowsTheItemNowInTheMiddle() {
        WheelPicker picker = minuteWheelAtTen();

        // Six rows up in one move, the finger still down.
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 450, 0));
        // Moving from y 450 to -150 is 600 px, six rows, so minute 10 + 6 = 16 is expected near
        // the middle while the finger is still down.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 450 - 6 * 100, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 500, Bitmap.Config.ARGB_8888));
        picker.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) texts.add(drawn.getDrawnTextEvent(i).text);
        assertTrue(texts.toString(), texts.contains("16"));
        // 250 is half of the 500 px height, the middle row; the 50 px tolerance is half a row.
        assertEquals(250f, drawn.getDrawnTextEvent(texts.indexOf("16")).y, 50f);
    }

    @Test
    public void datePickerKeepsTheDayWithinTheMonth() {
        WheelDatePicker picker = new WheelDatePicker(context);
        // The year range must cover both 2024 and 2023 before either is selected.
        picker.setYearRange(1950, 2030);
        picker.setSelectedYear(2024);
        // Month 2 is February in this picker, as the Calendar.FEBRUARY assert shows; Calendar's
        // own months start at 0.
        picker.setSelectedMonth(2);
        picker.setSelectedDay(29);
        // 2024 is a leap year, so day 29 exists; in 2023 February has 28 days, and the day is
        // expected to drop to 28.
        picker.setSelectedYear(2023);

        Calendar picked = Calendar.getInstance();
        picked.setTime(picker.getCurrentDate());
        assertEquals(2023, picked.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, picked.get(Calendar.MONTH));
        assertEquals(28, picked.get(Calendar.DAY_OF_MONTH));
    }
}
