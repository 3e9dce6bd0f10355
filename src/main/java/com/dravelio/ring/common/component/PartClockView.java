/*
 * Draws a half-oval clock track with a highlighted bedtime band, a white mark for the current time
 * and a row of hour labels above it. setBedtimeCenter rebuilds the nine labels around the rounded
 * bedtime hour and then places the band. setCurrTime places the mark using whatever labels are
 * current, so its angle depends on the last setBedtimeCenter call. Both setters turn an hour into
 * an angle through computeAngle, where each hour is 21 degrees (60 × 0.35) and labels[3] sits at
 * angleBase. Neither setter requests a redraw, and onDraw paints the arcs first and the labels
 * over them.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 半圆弧线：高亮区间表示就寝时间，白色短弧表示现在时间
 * 刻度数字表示24小时制的小时
 */
public class PartClockView extends View {

    /**
     * Degrees added to the next computeAngle result; a setter lowers it by 21 when it rounds the
     * hour up, and computeAngle resets it to 0 after use.
     */
    private float offset = 0f;

    public PartClockView(Context context) {
        super(context);
        init(context, null);
    }

    public PartClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PartClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    //就寝上弧线进度条起始角度（12点钟方向）
    private float bedtimeAngle = 270;

    /**
     * Start angle of the current-time mark in Android arc degrees, clockwise from three o'clock
     * with 270 at the top; angleBase 228 is 270 minus two hours of 21 degrees.
     */
    private float currentAngle = 228;
    //角度计算的基准角度
    private int angleBase = 228;
    //每分钟对应0.35度
    private float minuteScale = 0.35f;

    /**
     * One oval reused by every arc; drawArcs refills it from the current size on each draw.
     */
    private RectF arcBounds;
    /**
     * One Paint shared by the arcs and the labels, so each drawing step sets the style, color,
     * width and text size it needs.
     */
    private Paint paint;

    private int trackColor;
    private int progressColor;
    private float textSize;
    private float strokeWidth;
    private float sideInset;
    private float topOffset;
    private String separatorLabel = "●";

    /**
     * Read by position: drawLabels puts index 4 at the center, indexes 0 to 3 step outward to the
     * left and 5 to 8 outward to the right, so 3 and 8 are the outermost hours.
     */
    private String[] labels = {separatorLabel, "19", separatorLabel, "18", "20",
            separatorLabel,
            "21",
            separatorLabel,
            "22",
    };

    /**
     * Reads the PartClockView styleable by index, with red colors and 12 px sizes as defaults; a
     * topOffset of one and a half text sizes moves the arc's top edge down.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PartClockView);
        trackColor = a.getColor(1, Color.RED);
        progressColor = a.getColor(0, Color.RED);
        textSize = a.getDimension(4, 12);
        strokeWidth = a.getDimension(2, 12);
        sideInset = a.getDimension(5, 0f);
        topOffset = (float) (textSize * 1.5);
        a.recycle();
        arcBounds = new RectF();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(trackColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArcs(canvas);
        drawLabels(canvas, labels);
    }

    //刻度尺
    private void drawLabels(Canvas canvas, String[] labels) {
        Log.d("Harbor::: clock", Arrays.toString(labels));
        //刻度尺
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        WindowManager windowManager = (WindowManager) this.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        float width = getWidth();
        // Label spacing comes from the screen width minus sideInset, capped at 1080 px, while the
        // center comes from the view width.
        float xPixel = point.x - sideInset;
        int margin = 5;
        if (xPixel > 1080) xPixel = 1080;
        // Example: a 1080 px screen with no inset gives 1080 / 9 = 120 px between neighboring
        // labels.
        float gap = xPixel / labels.length;
        float xCenter = width / 2f;
        int yCenter = 24;
        //移动画布坐标，基于刻度尺，计算中间数字位置
        canvas.save();
        //将坐标原点移动到控件水平中心，从中间开始画数字
        canvas.translate(xCenter, yCenter);
        // The center label is drawn first, shifted left by half its measured width; a value of 24
        // is shown as 0.
        float labelWidth = paint.measureText(labels[4])/2;
        canvas.drawText(labels[4].equals("24")?"0":labels[4], 0 - labelWidth, margin, paint);
        //移动画布坐标，基于刻度尺单位，先向左画，过中点后回到中心再向右画
        boolean beforeNoon = false;
        int centerIndex = labels.length/2;
        // Each pass first moves one gap, to the left while beforeNoon is false; at centerIndex 4
        // the canvas returns to the center and turns right, so index 5 lands one gap right of
        // center, mirroring index 0.
        for (int i = 0; i < labels.length; i++) {
            canvas.translate(beforeNoon ?  gap:-gap, 0);
            if (separatorLabel.equals(labels[i])) {
                // Separator dots use half the text size, and the size is set before measuring so
                // the centering offset matches.
                paint.setTextSize(textSize/2f);
            } else {
                paint.setTextSize(textSize);
            }

            //就寝时间居中显示
            labelWidth = paint.measureText(labels[i])/2;
            if (i == centerIndex) {
                canvas.restore();
                canvas.save();
                canvas.translate(xCenter, yCenter);
                beforeNoon = true;
            } else {
                // Labels drop 16 px per step away from the center (5, 21, 37, 53 px); on the right
                // side i is shifted by 5 so both sides start at the same height.
                canvas.drawText(labels[i], 0 - labelWidth, margin + 16 * (beforeNoon ? i - 5 : i), paint);
            }
        }
        //恢复画布坐标到正常状态，先前translate只用于刻度尺用
        canvas.restore();
    }

    //背景半圆弧线，就寝区间高亮，白色短弧指示现在时间
    private void drawArcs(Canvas canvas) {
        // The oval spans the view width and twice its height, so its upper half fills the view;
        // the top is lowered by half the stroke plus topOffset.
        float arcTop = strokeWidth / 2f + topOffset;
        //在控件高的两倍画圆，显示的半圆
        float width = getWidth();
        float height = getHeight();
        arcBounds.left = 0 ;
        arcBounds.top = arcTop;
        arcBounds.right = width;
        arcBounds.bottom = height * 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(trackColor);
        canvas.save();
        // Start 180 with sweep 180 draws the upper half, from nine o'clock over the top to three
        // o'clock.
        canvas.drawArc(arcBounds, 180, 180, false, paint);
        //就寝区间高亮
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The round cap set here stays on the paint for the mark below, so its 0.1 degree sweep
        // shows as a short rounded stroke.
        paint.setColor(progressColor);
        //就寝时间向两边各延伸10°
        canvas.drawArc(arcBounds, bedtimeAngle - 10, 20, false, paint);

        //现在时间
        float offset = 8;
        paint.setColor(Color.WHITE);
        // The mark is 16 px wider than the track, reaching 8 px past each edge.
        paint.setStrokeWidth(strokeWidth + 2 * offset);
        canvas.drawArc(arcBounds, currentAngle, 0.1f, false, paint);
        canvas.restore();
    }

    //根据小时和小数部分计算弧线上的角度，计算后清零累计偏移
    private float computeAngle(int hour, float percent) {
        Integer.parseInt(labels[4]);
        // Hours are measured from labels[3], the leftmost hour. When labels[8] is smaller, the
        // labels wrap past midnight, and an hour below labels[3] counts as the next day. With
        // labels[3] = 22 and hour 0: (24 − 22 + 0) × 60 × 0.35 + 228 = 270, the top. The fraction
        // adds percent × 100 × 0.35 degrees, e.g. 0.25 adds 8.75.
        int hourLeft2 = Integer.parseInt(labels[3]);
        float angle = (Integer.parseInt(labels[labels.length-1]) < hourLeft2) ?
                (hour>=hourLeft2?angleBase + ((hour-hourLeft2)*60 + percent * 100)*minuteScale + offset
                        : ((24-hourLeft2+hour)*60 + percent * 100)*minuteScale + angleBase + offset)
                : (angleBase + ((hour-hourLeft2)*60 + percent * 100)*minuteScale + offset);
        // Clearing offset here means each setter's adjustment applies to one angle only.
        offset = 0f;
        return angle;
    }

    /**
     * 现在时间
     * @param currTime
     */
    public void setCurrTime(float currTime) {
        // Example with labels from a 22.5 bedtime (labels[3] 21, labels[8] 1): 23.25 keeps hour 23
        // and gives 228 + (2 × 60 + 25) × 0.35 = 278.75.
        int hour = (int) currTime;
        float percent = currTime - hour;
        // Above 0.3 the hour is rounded up and offset takes back 21 degrees; the two cancel
        // whenever both hours take the same branch of computeAngle.
        if (percent > 0.3f) {
            hour++;
            offset -= 60*minuteScale;
        }
        currentAngle = computeAngle(hour, percent);
    }

    /**
     * 就寝时间点，高亮区域中间点是就寝时间，计算24小时
     * @param bedtimeCenter
     */
    public void setBedtimeCenter(float bedtimeCenter) {
        // Negative inputs wrap into 0..24, e.g. −1.5 becomes 22.5.
        if (bedtimeCenter < 0) {
            bedtimeCenter += 24;
        }
        int hour = (int) bedtimeCenter;
        float percent = bedtimeCenter -  hour;
        // Example 22.5: hour becomes 23 and offset −21, giving 22, 21, 23, 0, 1 at indexes 1, 3,
        // 4, 6, 8 and a bedtimeAngle of 228 + (2 × 60 + 50) × 0.35 − 21 = 266.5.
        if (percent >  0.3f) {
            //小数部分超过0.3时进位到下一小时
            hour++;
            offset -= 60*minuteScale;
        }
        //重新赋值labels的内容（直接将计算值赋值给数组）
        int hourLeft2= hour-2;
        int hourLeft1= hour-1;
        int hourRight1 = hour + 1;
        int hourRight2 = hour + 2;
        List<String> newLabels = new ArrayList<>(9);
        newLabels.add(0, separatorLabel);
        newLabels.add(1, String.valueOf(hourLeft1 < 0 ? hourLeft1 + 24 : hourLeft1));
        newLabels.add(2, separatorLabel);
        newLabels.add(3, String.valueOf(hourLeft2 < 0 ? hourLeft2 + 24 : hourLeft2));
        newLabels.add(4, String.valueOf(hour));
        newLabels.add(5, separatorLabel);
        newLabels.add(6, String.valueOf(hourRight1 >= 24 ? hourRight1 - 24 : hourRight1));
        newLabels.add(7, separatorLabel);
        newLabels.add(8, String.valueOf(hourRight2 >= 24 ? hourRight2 - 24 : hourRight2));
        // toArray writes into the existing nine-element array, since it is large enough, and
        // returns it.
        labels = newLabels.toArray(labels);
        // Computed after the labels are replaced, because computeAngle reads labels[3] and
        // labels[8].
        bedtimeAngle = computeAngle(hour, percent);
    }
}
