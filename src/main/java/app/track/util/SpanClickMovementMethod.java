/*
 * Movement method that makes ClickableSpans in a TextView respond to taps. A press over a span
 * highlights it through the text selection, a release over a span runs its onClick, and a touch
 * elsewhere clears the selection; getInstance hands out one shared instance.
 */
package app.track.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanClickMovementMethod extends BaseMovementMethod {

    private static SpanClickMovementMethod instance;

    public static SpanClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanClickMovementMethod();
        }
        return instance;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Clears any selection left on the text when the method is attached to a view.
        Selection.removeSelection(text);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            // 判断点击位置是否在Span范围内
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point from view coordinates to layout coordinates by removing
            // padding and adding the current scroll, so the offset lookup matches the drawn text.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);


            // Spans covering the character at the touch offset; when several overlap, only the
            // first is used.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                }
                // Returning true consumes the event; moves, cancels and touches outside spans
                // return false, so the view handles them normally.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }
}
