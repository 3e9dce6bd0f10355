/*
 * A custom Android view that draws a 24-hour clock face with two concentric ring gauges: an outer
 * "last" ring and an inner "recommend" ring, each made of a background arc, a progress arc and a
 * white dot at the arc's midpoint. onDraw draws the ticks first, because that step sets centerX
 * and centerY, which the dot and the no-data text later translate to. One shared arcRect is
 * recomputed by each step just before it draws. The setters clamp angles to 0..360, and the
 * start-angle setters also subtract 90 so an input of 0 lands at the top of the dial. Only
 * setIsCornerStroke and onAnimationUpdate trigger a redraw.
 */
package com.dravelio.ring.common.component.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.nova.ring.R;

public class ClockProgressChart extends View implements ValueAnimator.AnimatorUpdateListener {

  private final float fullCircleDegrees = 360;
  private float ringOffset;
  private float emptyTextSize;
  private float numberTextSize;
  /**
   * Sweep of each background arc, and the scale for progress: a progress of 180 with endAngle 270
   * sweeps 270 * 180 / 360 = 135 degrees.
   */
  private int endAngle = 360;
  /**
   * Placeholders until drawClockTicks sets them to half the view size on each draw.
   */
  private float centerX = 1;
  private float centerY = 1;

  /**
   * 24 positions at 360 / 24 = 15 degrees apart; every third position gets an hour label and the
   * rest get a dot.
   */
  private int tickCount = 24;
  private int dialMargin = 26;
  /**
   * Also sets the inset of the tick radius and of the outer ring; the attribute default is -1.
   */
  private float lastStrokeWidth;
  private int lastBgColor;
  private int lastProgressColor;
  /**
   * Stored already shifted by -90 by its setter, so it is a Canvas angle, where 0 is at 3 o'clock.
   */
  private float lastDaySleepStart;
  private float lastProgress;

  /**
   * When this is -1 (the attribute default), drawRecommendRing returns without drawing.
   */
  private float recommendStrokeWidth;
  private int recommendBgColor;
  private int recommendProgressColor;
  private float recommendSleepStart;
  private float recommendProgress;

  /**
   * Shared by every draw step, so each step resets all four edges before it uses the rect.
   */
  private RectF arcRect;
  private Paint backgroundPaint; // 画弧（背景）的画笔
  private Paint progressPaint; // 画弧（进度）的画笔

  /**
   * Skips readAttributes, so fields keep their initializers or Java's 0; for example,
   * recommendStrokeWidth is 0 rather than the -1 that skips the recommend ring.
   */
  public ClockProgressChart(Context context) {
    super(context);
    arcRect = new RectF();
    initPaints();
  }

  public ClockProgressChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
    arcRect = new RectF();
    initPaints();
  }

  public ClockProgressChart(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
    arcRect = new RectF();
    initPaints();
  }

  /**
   * Maps -10 to 0 and 400 to 360, and leaves values in between unchanged.
   */
  private float clampAngle(float angle) {
    if (angle < 0) {
      angle = 0;
    }
    if (angle > fullCircleDegrees) {
      angle = 360;
    }
    return angle;
  }

  private void drawBackgroundArc(Canvas canvas, int lastBgColor, float lastStrokeWidth) {
    // 背景
    backgroundPaint.setColor(lastBgColor);
    backgroundPaint.setStrokeWidth(lastStrokeWidth);
    canvas.drawArc(arcRect, 0, endAngle, false, backgroundPaint);
  }

  private void drawProgressArc(Canvas canvas, float lastDaySleepStart, float lastProgress, int lastProgressColor, float lastStrokeWidth) {
    // 画进度
    progressPaint.setColor(lastProgressColor);
    progressPaint.setStrokeWidth(lastStrokeWidth);
    // Scales a 0..360 progress into the endAngle sweep, so the arc is full only when progress is
    // 360.
    float progress = endAngle * (lastProgress / fullCircleDegrees);
    canvas.drawArc(arcRect, lastDaySleepStart, progress, false, progressPaint);
  }

  /**
   * 画表盘刻度
   *
   * @param canvas
   */
  private void drawClockTicks(Canvas canvas) {
    // Insets the rect by half the outer stroke width plus dialMargin; its half-height is the
    // length of every tick line.
    canvas.save();

    int lastViewWidthInt = getWidth();
    int lastViewHeightInt = getHeight();
    arcRect.left = lastStrokeWidth / 2 + dialMargin;
    arcRect.top = lastStrokeWidth / 2 + dialMargin;
    arcRect.right = lastViewWidthInt - dialMargin - lastStrokeWidth / 2;
    arcRect.bottom = lastViewHeightInt - dialMargin - lastStrokeWidth / 2;

    centerX = lastViewWidthInt / 2f;
    centerY = lastViewHeightInt / 2f;
    float lastRadius = arcRect.height() / 2f;

    //设置画笔
    Paint clockTicksPaint = new Paint();
    clockTicksPaint.setStrokeWidth(2);
    clockTicksPaint.setAntiAlias(true);
    clockTicksPaint.setStyle(Paint.Style.FILL);
    clockTicksPaint.setStrokeCap(Paint.Cap.ROUND);

    canvas.translate(centerX, centerY);

    float numberTextWidth = 0;
    // Rotating by 180 turns the +y axis, along which each line is drawn, to point up, so position
    // 0 sits at the top and each step moves 15 degrees clockwise.
    int startAngle = 180;
    int temp = 0;

    for (int i = 0; i < tickCount; i++) {
      canvas.save();
      int angle = startAngle + i * (360 / tickCount);
      canvas.rotate(angle);

      // temp starts at 0 and grows by 3 only on these positions, so it always equals i; the labels
      // read 0, 3, …, 21.
      if (i % 3 == 0) {
        clockTicksPaint.setColor(getContext().getResources().getColor(R.color.sleep_clock_lines));
        // 长刻度
        if (i % 10 == 0) {
          canvas.drawLine(0, 0, 0, lastRadius, clockTicksPaint);
        } else {
          canvas.drawLine(0, 0, 0, lastRadius, clockTicksPaint);
        }

        // Moves to the tick's tip and rotates back by the same angle so the label is drawn
        // upright.
        canvas.translate(0, lastRadius);
        canvas.rotate(-angle);

        clockTicksPaint.setTextSize(numberTextSize);
        clockTicksPaint.setColor(getContext().getResources().getColor(R.color.assist_1_white));

        String text = String.valueOf(temp);

        // drawText places the text's left baseline at the origin, so each label is shifted by its
        // half-width plus a fixed pixel nudge that depends on which side of the dial it is on.
        numberTextWidth = clockTicksPaint.measureText(text) / 2f;
        switch (temp) {
          case 0:
            canvas.translate(-numberTextWidth, -numberTextWidth);  // 修正与圆心的偏移
            break;
          case 3:
            canvas.translate(numberTextWidth, -numberTextWidth);
            break;
          case 6:
            canvas.translate(numberTextWidth, numberTextWidth);
            break;
          case 9:
            canvas.translate(numberTextWidth, numberTextWidth + 8);
            break;
          case 12:
            canvas.translate(-numberTextWidth, numberTextWidth + 18);
            break;
          case 15:
            canvas.translate(-numberTextWidth - 18, numberTextWidth + 10);
            break;
          case 18:
            canvas.translate(-numberTextWidth * 2 - 6, numberTextWidth - 4);
            break;
          case 21:
            canvas.translate(-numberTextWidth * 2, -numberTextWidth + 10);
            break;
          default:
            break;
        }
        canvas.drawText(text, 0, 0, clockTicksPaint);
        temp += 3;
      } else {
        // The dot reuses the color left from the previous label, which is the white label color.
        clockTicksPaint.setTextSize(10);
        canvas.translate(0, lastRadius + 20);
        canvas.drawText("●", 0, 0, clockTicksPaint);
      }

      canvas.restore();
    }

    canvas.restore();
  }

  private void drawRecommendSleepSegment(Canvas canvas) {
    canvas.save();

    int width = getWidth();
    int height = getHeight();

    arcRect.left = lastStrokeWidth / 2 + dialMargin;
    arcRect.top = lastStrokeWidth / 2 + dialMargin;
    arcRect.right = width - dialMargin - lastStrokeWidth / 2;
    arcRect.bottom = height - dialMargin - lastStrokeWidth / 2;

    //设置画笔
    Paint clockTicksPaint = new Paint();
    clockTicksPaint.setStrokeWidth(2);
    clockTicksPaint.setStyle(Paint.Style.FILL);
    clockTicksPaint.setColor(getContext().getResources().getColor(R.color.sleep_6_assist_nap_80));
    clockTicksPaint.setAntiAlias(true);
    clockTicksPaint.setStrokeCap(Paint.Cap.ROUND);

    // A filled wedge that includes the center, 15 degrees wide (one dial position), centered on
    // recommendSleepStart with 7.5 degrees on each side.
    canvas.drawArc(arcRect, recommendSleepStart - 7.5f, 15, true, clockTicksPaint);

    canvas.restore();
  }

  private void drawLastRing(Canvas canvas) {
    int lastViewWidthInt = getWidth();
    int lastViewHeightInt = getHeight();
    // Insets by the full stroke width, not half as the ticks do, so the outer ring sits a
    // half-stroke inside the tick radius.
    arcRect.left = lastStrokeWidth + dialMargin;
    arcRect.top = lastStrokeWidth + dialMargin;
    arcRect.right = lastViewWidthInt - dialMargin - lastStrokeWidth;
    arcRect.bottom = lastViewHeightInt - dialMargin - lastStrokeWidth;
    float lastRadius = arcRect.height() / 2f;
    drawBackgroundArc(canvas, lastBgColor, lastStrokeWidth);
    drawProgressArc(canvas, lastDaySleepStart, lastProgress, lastProgressColor, lastStrokeWidth);
    // With no progress there is no arc, so no midpoint dot is drawn.
    if (lastProgress != 0) {
      drawIndicatorDot(canvas, lastDaySleepStart, lastProgress, lastRadius, lastStrokeWidth);
    }
  }

  /**
   * 画进度中点的小圆
   *
   * @param canvas
   */
  private void drawIndicatorDot(Canvas canvas, float lastDaySleepStart, float lastProgress, float lastRadius, float lastStrokeWidth) {
    canvas.save();

    //设置画笔
    Paint indicatorDotPaint = new Paint();
    indicatorDotPaint.setColor(Color.WHITE);
    indicatorDotPaint.setAntiAlias(true);
    indicatorDotPaint.setStyle(Paint.Style.FILL);
    indicatorDotPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角
    //设置阴影
    indicatorDotPaint.setShadowLayer(5, 0, 3, Color.GRAY);

    canvas.translate(centerX, centerY); // 平移到中心位置

    // The start angle already has -90 applied, and the dot is drawn along +y, which sits at 90°.
    // So this -90 puts the dot at start + sweep/2, the midpoint of the arc.
    float sweep = endAngle * (lastProgress / fullCircleDegrees);
    // Worked example: setter input 0 is stored as -90; a progress of 180 gives a sweep of 180, so
    // the rotation is -90 + 90 - 90 = -90 and the dot lands at 3 o'clock, halfway along the arc
    // from top to bottom.
    canvas.rotate(lastDaySleepStart + sweep / 2f - 90, 0, 0); // 旋转到小圆点位置
    canvas.translate(0, lastRadius); // 平移到圆弧中心线，y轴正方向再平移r
    // The dot's radius is half the stroke width plus 2, so it covers the ring's width with 2 px to
    // spare.
    canvas.drawCircle(0, 0, lastStrokeWidth / 2 + 2, indicatorDotPaint); // 画外面的白色圆点

    canvas.restore();
  }

  private void drawNoDataText(Canvas canvas) {
    canvas.save();

    int assist1White = getContext().getResources().getColor(R.color.assist_1_white);
    String no_data = getContext().getResources().getString(R.string.page_no_data);

    Paint indicatorDotPaint = new Paint();
    indicatorDotPaint.setStrokeWidth(2);
    indicatorDotPaint.setColor(assist1White);
    indicatorDotPaint.setAntiAlias(true);
    indicatorDotPaint.setStyle(Paint.Style.FILL);
    indicatorDotPaint.setTextSize(emptyTextSize);

    canvas.translate(centerX, centerY); // 平移到中心位置
    // 修正与圆心的偏移
    float numberTextWidth = indicatorDotPaint.measureText(no_data) / 2f;
    // Centers the text horizontally by its half-width; lowering the baseline by a third of the
    // text size places it close to the vertical center.
    canvas.drawText(no_data, -numberTextWidth, emptyTextSize / 3, indicatorDotPaint); // 画无数据提示

    canvas.restore();
  }

  private void drawRecommendRing(Canvas canvas) {
    canvas.save();

    if (recommendStrokeWidth == -1) {
      return;
    }

    int lastViewWidthInt = getWidth();
    int lastViewHeightInt = getHeight();
    // The inner ring's gap from the outer ring's stroke is ringOffset + recommendStrokeWidth/2 -
    // lastStrokeWidth/2. With lastStrokeWidth 20, ringOffset 5, margin 26 and recommendStrokeWidth
    // 10, left = 51 + 10 = 61, and both strokes meet at x = 56.
    float newOffset = lastStrokeWidth + ringOffset + dialMargin;
    arcRect.left = newOffset + recommendStrokeWidth;
    arcRect.top = newOffset + recommendStrokeWidth;
    arcRect.right = lastViewWidthInt - recommendStrokeWidth - newOffset;
    arcRect.bottom = lastViewHeightInt - recommendStrokeWidth - newOffset;
    float radius = arcRect.height() / 2f;
    drawBackgroundArc(canvas, recommendBgColor, recommendStrokeWidth);
    drawProgressArc(canvas, recommendSleepStart, recommendProgress, recommendProgressColor, recommendStrokeWidth);
    if (recommendProgress != 0) {
      drawIndicatorDot(canvas, recommendSleepStart, recommendProgress, radius, recommendStrokeWidth);
    }
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    // Attributes are read by their position in the styleable array, so these numbers must match
    // that array's order; dimension defaults are raw pixels.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClockProgressChart);

    ringOffset = ta.getDimension(7, 5);
    numberTextSize = ta.getDimension(11, 12);
    emptyTextSize = ta.getDimension(9, 14);

    endAngle = ta.getInt(6, endAngle);

    lastStrokeWidth = ta.getDimension(2, -1);
    lastProgress = ta.getFloat(8, 0);
    lastBgColor = ta.getColor(0, Color.GREEN);
    lastProgressColor = ta.getColor(1, Color.RED);

    recommendStrokeWidth = ta.getDimension(5, -1);
    recommendProgress = ta.getFloat(10, 0);
    recommendBgColor = ta.getColor(3, Color.GREEN);
    recommendProgressColor = ta.getColor(4, Color.RED);

    ta.recycle();
  }

  private void initPaints() {
    // 画圆弧的画笔
    backgroundPaint = new Paint();
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setStyle(Paint.Style.STROKE);
    backgroundPaint.setStrokeCap(Paint.Cap.ROUND); // 把每一段圆弧改成圆角的

    // 画进度条的画笔
    progressPaint = new Paint();
    progressPaint.setAntiAlias(true);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  public void onAnimationUpdate(@NonNull ValueAnimator animation) {
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Must run first, because it sets centerX and centerY, which later steps rely on.
    drawClockTicks(canvas);
    drawLastRing(canvas);
    // A recommend progress of zero replaces the recommend ring and wedge with the no-data message;
    // the outer ring is still drawn.
    if (recommendProgress != 0) {
      drawRecommendRing(canvas);
      drawRecommendSleepSegment(canvas);
    } else {
      drawNoDataText(canvas);
    }
  }

  public void setEndAngle(int endAngle) {
    this.endAngle = endAngle;
  }

  public void setIsCornerStroke(boolean isCornerStroke) {
    if (isCornerStroke) {
      backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
      progressPaint.setStrokeCap(Paint.Cap.ROUND);
    } else {
      backgroundPaint.setStrokeCap(Paint.Cap.BUTT);
      progressPaint.setStrokeCap(Paint.Cap.BUTT);
    }
    postInvalidate();
  }

  public void setLastBgColor(int lastBgColor) {
    this.lastBgColor = lastBgColor;
  }

  public void setLastDaySleepStart(float lastDaySleepStart) {
    // An input of 90 is stored as 0, the Canvas angle for 3 o'clock, which is the position labeled
    // 6 on this dial. Like the other plain setters, it does not redraw on its own.
    lastDaySleepStart = clampAngle(lastDaySleepStart) - 90;
    this.lastDaySleepStart = lastDaySleepStart;
  }

  @Keep
  public void setLastProgress(float lastProgress) {
    // @Keep keeps this setter from being removed or renamed by code shrinking; the value shows on
    // the next invalidate, such as one from onAnimationUpdate.
    lastProgress = clampAngle(lastProgress);
    this.lastProgress = lastProgress;
  }

  public void setLastProgressColor(int lastProgressColor) {
    this.lastProgressColor = lastProgressColor;
  }

  public void setRecommendBgColor(int recommendBgColor) {
    this.recommendBgColor = recommendBgColor;
  }

  @Keep
  public void setRecommendProgress(float recommendProgress) {
    recommendProgress = clampAngle(recommendProgress);
    this.recommendProgress = recommendProgress;
  }

  public void setRecommendProgressColor(int recommendProgressColor) {
    this.recommendProgressColor = recommendProgressColor;
  }

  public void setRecommendSleepStart(float recommendSleepStart) {
    recommendSleepStart = clampAngle(recommendSleepStart) - 90;
    this.recommendSleepStart = recommendSleepStart;
  }
}
