package com.dravelio.ring.common.component;

import static com.dravelio.lib.chartwidgets.GridChartsTest.draw;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/** The bedtime clock's arc: the track, the bedtime window and the mark for the time now. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = Application.class)
public class PartClockViewTest {

    @Test
    public void clockMadeInCodeDrawsItsArcs() {
        ShadowCanvas canvas = draw(new PartClockView(RuntimeEnvironment.getApplication()));

        assertEquals(3, canvas.getArcPaintHistoryCount());
    }

    @Test
    public void timeAtTheLeftmostHourOfAWindowPastMidnightSitsAtTheArcsLeftEnd() {
        PartClockView clock = new PartClockView(RuntimeEnvironment.getApplication());
        // Bedtime 1:00 labels the arc 23 to 3; at 23:00 the mark is two hours before the top.
        clock.setBedtimeCenter(1f);
        clock.setCurrTime(23f);

        ShadowCanvas canvas = draw(clock);

        assertEquals(270f, canvas.getDrawnArc(1).startAngle + 10, 0.5f);
        assertEquals(228f, canvas.getDrawnArc(2).startAngle, 0.5f);
    }
}
