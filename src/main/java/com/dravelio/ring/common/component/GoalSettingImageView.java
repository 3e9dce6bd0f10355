/*
 * An image button that sends its goalType to one of two listeners depending on operateType. The
 * click handler is installed in the constructor and reads the current fields when tapped, so
 * changing the type or listeners later takes effect at once; calling setOnClickListener from
 * outside would replace that handler. When no drawable is set, onDraw paints a minus sign, adding
 * the vertical stroke for ADD.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The "+" or "-" button beside a goal. A click tells the add or reduce listener which goal
 * (goalType) to change. Without an image it draws its sign itself.
 */
public class GoalSettingImageView extends AppCompatImageView {

    public enum OperateType {
        ADD,
        REDUCE
    }

    public interface OnAddClickListener {
        void onAddClick(int goalType);
    }

    public interface OnReduceClickListener {
        void onReduceClick(int goalType);
    }

    /**
     * Defaults to 0 when setGoalType is never called.
     */
    private int goalType;
    private OperateType operateType = OperateType.ADD;
    private OnAddClickListener addClickListener;
    private OnReduceClickListener reduceClickListener;
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GoalSettingImageView(Context context) {
        this(context, null);
    }

    public GoalSettingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        signPaint.setColor(Color.WHITE);
        signPaint.setStrokeCap(Paint.Cap.ROUND);
        signPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Only the listener matching the current operateType is called; if that one is null the
        // tap does nothing, even if the other listener is set.
        setOnClickListener(v -> {
            if (operateType == OperateType.ADD) {
                if (addClickListener != null) addClickListener.onAddClick(goalType);
            } else if (reduceClickListener != null) {
                reduceClickListener.onReduceClick(goalType);
            }
        });
    }

    public void setGoalType(int goalType) {
        // No redraw needed, since the goal type is not drawn.
        this.goalType = goalType;
    }

    public void setOperateType(OperateType operateType) {
        this.operateType = operateType;
        // Redraws because the drawn sign depends on the type.
        invalidate();
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.addClickListener = listener;
    }

    public void setOnReduceClickListener(OnReduceClickListener listener) {
        this.reduceClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A set image takes over completely; the sign is drawn only for an empty view.
        if (getDrawable() != null) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Each arm is a quarter of the shorter side, so the sign spans half of it; in a 40 × 40 px
        // view the lines run from 10 to 30 px.
        float arm = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, signPaint);
        if (operateType == OperateType.ADD) {
            canvas.drawLine(cx, cy - arm, cx, cy + arm, signPaint);
        }
    }
}
