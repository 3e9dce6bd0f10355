/*
 * A custom View that reserves a rectangular grid inside its bounds and draws grid lines and axis
 * labels around it, so subclasses can plot data inside. onMeasure sizes the view, and
 * computeGridRect then derives gridRect from the label sizes, edge offsets and label positions
 * held by the XAxis and YAxis delegates. onDraw draws vertical lines, x labels, horizontal lines
 * and y labels, reusing one Path for all of them. Subclasses draw after super.onDraw, register
 * touchable areas with addCursorRect, and call handleEmptyData to show or hide the no-data
 * overlay. A BarCursorView, once set, takes over touch handling.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import static com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis.Position.BOTTOM_INSIDE_END_OF_LINE;
import static com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_GRID;
import static com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_LINE;
import static com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE;
import static com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE;
import static com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis.Position.RIGHT_INSIDE_START_BOTTOM_OF_LINE;
import static com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis.Position.RIGHT_OUTSIDE_CENTER_OF_LINE;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.ListUtils;
import com.dravelio.lib.chartwidgets.R$color;
import com.dravelio.lib.chartwidgets.R$styleable;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;

import java.util.ArrayList;
import java.util.List;

import chartview.BarCursorView;
import chartview.NoDataOverlay;

public abstract class BaseGridChart extends View {
    /**
     * Null until the first measure pass, so anything that reads the grid size needs a measured
     * view.
     */
    public RectF gridRect;
    /**
     * Created only by setCursorView, so addCursorRect does nothing before that. It is cleared at
     * the start of each onDraw.
     */
    protected List<RectF> cursorRects;
    /**
     * The counts include the two border lines. Only count minus 2 interior lines are drawn as grid
     * lines.
     */
    protected int xLineCount = 2, yLineCount = 2;
    /**
     * Added to the text baseline below the grid. yLabelInterval is the gap between the grid and
     * the y labels and also enters the grid bounds.
     */
    public int xLabelInterval = 15;
    public int yLabelInterval = 15;
    /**
     * The view handed to the cursor view when it binds. Touch handling by the cursor is skipped
     * while this returns null.
     */
    protected abstract View getChildChart();
    private XAxis xAxisDelegate;
    private YAxis yAxisDelegate;

    private Path axisPath;
    private int chartWidth, chartHeight;
    private List<String> xLabels, yLabels;
    private boolean drawXAxisDashLine = true;
    private boolean enableNoDataView = true;
    /**
     * A value of -1 means not set, and it is passed to the overlay as given.
     */
    private @LayoutRes int noDataLayoutRes = -1;
    private @StringRes int noDataStringId = -1;
    private NoDataOverlay noDataView;
    private BarCursorView cursorView;

    private XAxis.Position xLabelPosition = BOTTOM_OUTSIDE_CENTER_OF_GRID;
    private YAxis.Position yLabelPosition = RIGHT_OUTSIDE_CENTER_OF_LINE;


    /**
     * This constructor skips readAttributes, so the delegates keep their own defaults.
     */
    public BaseGridChart(Context context) {
        super(context);
        init();
    }

    public BaseGridChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        readAttributes(context, attrs);
    }

    public BaseGridChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        readAttributes(context, attrs);
    }

    private void drawXLabels(Canvas canvas) {
        if (xLabels == null || xLabels.size() == 0) return;

        float baseY = getHeight() - xAxisDelegate.getLabelPaint().getTextSize()
                +  xLabelInterval;
        final int labelSize = xLabels.size();
        float lineSpace;
        // Labels placed on lines divide the width into labelSize-1 gaps. Every other position,
        // BOTTOM_INSIDE_END_OF_LINE included, divides it into labelSize cells. A 300 px width with
        // 4 labels gives 100 px or 75 px.
        if (xLabelPosition == BOTTOM_OUTSIDE_CENTER_OF_LINE
                || xLabelPosition == BOTTOM_OUTSIDE_END_OF_LINE) {
            lineSpace = labelSize > 1 ? getGridWidth() / (labelSize - 1) : 0;
        } else {
            lineSpace = getGridWidth() / labelSize;
        }

        for (int i = 0; i < labelSize; i++) {
            String x = xLabels.get(i);
            float currentWidth = xAxisDelegate.getLabelPaint().measureText(String.valueOf(x));
            float baseX;
            // INSIDE_END puts the label the edge offset right of line i. OUTSIDE_END does the same
            // but pulls the last label back by its width so it ends there. The cell positions
            // center the label in cell i, so 75 px cells and 20 px text put label 1 at left+102.5.
            // CENTER_OF_LINE centers it on line i.
            if (xLabelPosition == BOTTOM_INSIDE_END_OF_LINE) {
                baseX = gridRect.left + lineSpace * i + xAxisDelegate.getEdgeOffset();
            } else if (xLabelPosition == BOTTOM_OUTSIDE_END_OF_LINE) {
                baseX = gridRect.left + lineSpace * i + xAxisDelegate.getEdgeOffset();
                if (i == labelSize - 1) {
                    baseX -= currentWidth;
                }
            } else if (xLabelPosition != BOTTOM_OUTSIDE_CENTER_OF_LINE) {
                baseX = gridRect.left + lineSpace * i + (lineSpace - currentWidth) / 2;
            } else {
                baseX = gridRect.left + lineSpace * i - currentWidth /2;
            }
            // The label colour is reapplied before each label, so whatever colour the paint held
            // is replaced.
            xAxisDelegate.getLabelPaint().setColor(xAxisDelegate.getLabelTextColor());
            canvas.drawText(String.valueOf(x), baseX, baseY,
                    xAxisDelegate.getLabelPaint());
        }
    }

    private void drawXAxisLines(Canvas canvas) {
        // A zero or negative count draws no vertical lines at all.
        if (xLineCount <= 0) return;

        // Spacing between lines across the grid width. Five lines over 400 px put interior lines
        // at 100, 200 and 300 px from the left.
        float lineSpace = getGridWidth() / (xLineCount - 1);
        xAxisDelegate.getLinePaint().clearShadowLayer();
        // Interior lines use the grid-line colour and are dashed when drawXAxisDashLine is set.
        xAxisDelegate.setDashEnabled(drawXAxisDashLine);
        xAxisDelegate.getLinePaint().setColor(getXAxis().getGridLineColor());
        for (int i = 1; i <= xLineCount - 2; i++) {
            axisPath.reset();
            axisPath.moveTo(gridRect.left + i * lineSpace, gridRect.top);
            axisPath.lineTo(gridRect.left + i * lineSpace, gridRect.bottom);
            axisPath.close();
            canvas.drawPath(axisPath, xAxisDelegate.getLinePaint());
        }

        // The two borders are drawn solid in the border colour. Dashing is switched off on the
        // shared paint here, and the next frame switches it on again above.
        xAxisDelegate.setDashEnabled(false);
        xAxisDelegate.getLinePaint().setColor(getXAxis().getBorderLineColor());
        axisPath.reset();
        axisPath.moveTo(gridRect.left, gridRect.top);
        axisPath.lineTo(gridRect.left, gridRect.bottom);
        axisPath.moveTo(gridRect.right, gridRect.top);
        axisPath.lineTo(gridRect.right, gridRect.bottom);
        axisPath.close();
        canvas.drawPath(axisPath, xAxisDelegate.getLinePaint());
    }

    private void drawYLabels(Canvas canvas) {
        if (yLabels == null || yLabels.size() == 0) return;

        float baseX, baseY;
        float tempY = yAxisDelegate.getLabelPaint().getTextSize();
        // Left-outside labels are right-aligned, ending yLabelInterval left of the grid.
        // Right-inside labels are right-aligned inside the grid, moved down by half the text size,
        // the edge offset and the interval. Any other position starts the text yLabelInterval
        // right of the grid and leaves the paint's alignment as it was.
        if (yLabelPosition == LEFT_OUTSIDE_CENTER_OF_LINE) {
            yAxisDelegate.getLabelPaint().setTextAlign(Paint.Align.RIGHT);
            baseX = gridRect.left - yLabelInterval;
            baseY = gridRect.top + tempY / 2 -yAxisDelegate.getEdgeOffset();
        } else if(yLabelPosition == RIGHT_INSIDE_START_BOTTOM_OF_LINE) {
            yAxisDelegate.getLabelPaint().setTextAlign(Paint.Align.RIGHT);
            baseX = gridRect.right - yLabelInterval + yAxisDelegate.getEdgeOffset();
            baseY = gridRect.top + yAxisDelegate.getLabelTextSize()/2 + yAxisDelegate.getEdgeOffset()
                    + yLabelInterval;
        } else {
            baseX = gridRect.right + yLabelInterval;
            baseY = gridRect.top + tempY / 2 - yAxisDelegate.getEdgeOffset();
        }
        final int labelSize = yLabels.size();
        // Labels run from the grid top to its bottom over labelSize-1 gaps. A single label sits at
        // the top.
        float lineSpace = labelSize > 1 ? getGridHeight() / (labelSize - 1) : 0;
        for (int i = 0; i < labelSize; i++) {
            String y = yLabels.get(i);
            canvas.drawText(String.valueOf(y), baseX, baseY + lineSpace * i,
                    yAxisDelegate.getLabelPaint());
        }
    }

    private void drawYAxisLines(Canvas canvas) {
        if (yLineCount <= 0) return;

        // Interior horizontal lines use the grid-line colour. The top and bottom borders then get
        // their own colours.
        yAxisDelegate.getLinePaint().setColor(getYAxis().getGridLineColor());
        float lineSpace = getGridHeight() / (yLineCount - 1);
        for (int i = 1; i <= yLineCount - 2; i++) {
            axisPath.reset();
            axisPath.moveTo(gridRect.left, gridRect.top + i * lineSpace);
            axisPath.lineTo(gridRect.right, gridRect.top + i * lineSpace);
            axisPath.close();
            canvas.drawPath(axisPath, yAxisDelegate.getLinePaint());
        }

        yAxisDelegate.getLinePaint().setColor(getYAxis().getTopLineColor());
        axisPath.reset();
        axisPath.moveTo(gridRect.left, gridRect.top);
        axisPath.lineTo(gridRect.right, gridRect.top);
        axisPath.close();
        canvas.drawPath(axisPath, yAxisDelegate.getLinePaint());

        axisPath.reset();
        yAxisDelegate.getLinePaint().setColor(getYAxis().getBottomLineColor());
        axisPath.moveTo(gridRect.left, gridRect.bottom);
        axisPath.lineTo(gridRect.right, gridRect.bottom);
        axisPath.close();
        canvas.drawPath(axisPath, yAxisDelegate.getLinePaint());
    }

    private void readAttributes(Context context,
                                @Nullable AttributeSet attrs) {
        // Each attribute uses -1 as its absent value. A value equal to -1 is skipped below and the
        // delegate keeps its own setting, except the line colour, which falls back to
        // line_color_default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R$styleable.BaseGridChart);
        boolean drawDash = typedArray.getBoolean(
                R$styleable.BaseGridChart_drawXAxisDashLine, true);
        int lineColor = typedArray.getColor(
                R$styleable.BaseGridChart_lineColor,
                getResources().getColor(R$color.line_color_default)
        );
        int labelColor = typedArray.getColor(
                R$styleable.BaseGridChart_labelTxtColor, -1
        );
        float lineWidth = typedArray.getDimension(
                R$styleable.BaseGridChart_lineStrokeWidth, -1
        );
        float labelSize = typedArray.getDimension(
                R$styleable.BaseGridChart_labelTxtSize, -1
        );
        typedArray.recycle();

        // Runs after init, so the delegates already exist when they are configured here.
        this.drawXAxisDashLine = drawDash;
        if (lineColor != -1) {
            xAxisDelegate.setLineColor(lineColor);
            yAxisDelegate.setLineColor(lineColor);
        }
        if (labelColor != -1) {
            xAxisDelegate.setLabelTextColor(labelColor);
            yAxisDelegate.setLabelTextColor(labelColor);
        }
        if (labelSize != -1) {
            xAxisDelegate.setLabelTextSizePx(labelSize);
            yAxisDelegate.setLabelTextSizePx(labelSize);
        }
        if (lineWidth != -1) {
            xAxisDelegate.setLineStrokeWidth(lineWidth);
            yAxisDelegate.setLineStrokeWidth(lineWidth);
        }
    }


    private void computeGridRect() {
        // A new rect is made on each measure pass. Fields not set below stay 0, so inside y-label
        // positions leave top at 0.
        gridRect = new RectF();
        // Room for a label is its text size times the delegate's width scale.
        float xAxisLabelWidth = xAxisDelegate.getLabelPaint().getTextSize()
                * xAxisDelegate.getLabelWidthScale();
        float yAxisLabelWidth = yAxisDelegate.getLabelPaint().getTextSize()
                * yAxisDelegate.getLabelWidthScale();

        float interval;
        interval = yLabelInterval;

        // Horizontal bounds depend on the y-label position. Inside positions keep only the edge
        // offset on both sides. Left outside reserves y-label room plus the interval on the left
        // and x-label room on the right. Any other position reserves half the x-label room on the
        // left and the y-label room plus the interval on the right. For example, width 900, offset
        // 10, y room 60 and interval 15 give right 900-60-15-10 = 815.
        switch (yLabelPosition) {
            case LEFT_INSIDE_START_BOTTOM_OF_LINE:
            case RIGHT_INSIDE_START_BOTTOM_OF_LINE:
                gridRect.left = xAxisDelegate.getEdgeOffset();
                gridRect.right = chartWidth - xAxisDelegate.getEdgeOffset();
                break;

            case LEFT_OUTSIDE_CENTER_OF_LINE:
                gridRect.top = yAxisDelegate.getLabelPaint().getTextSize()/2;
                // With a zero x-label text size the interval is dropped.
                if (xAxisDelegate.getLabelTextSize() == 0) {
                    interval = 0;
                }
                gridRect.left = xAxisDelegate.getEdgeOffset() + yAxisLabelWidth
                        + interval;
                gridRect.right = chartWidth - xAxisDelegate.getEdgeOffset()
                        - xAxisLabelWidth;
                break;

            default:
                gridRect.top = yAxisDelegate.getLabelPaint().getTextSize()/2;
                gridRect.left = xAxisDelegate.getEdgeOffset() + xAxisLabelWidth / 2;
                if (xAxisDelegate.getLabelTextSize() == 0) {
                    interval = 0;
                }
                gridRect.right = chartWidth - yAxisLabelWidth
                        - interval
                        - xAxisDelegate.getEdgeOffset();
        }

        // Inside x labels leave only the y edge offset at the bottom. Other positions reserve the
        // x text size plus the interval, and the interval is dropped when the y-label text size is
        // 0.
        switch (xLabelPosition) {
            case BOTTOM_INSIDE:
            case BOTTOM_INSIDE_END_OF_LINE:
                gridRect.bottom = chartHeight - yAxisDelegate.getEdgeOffset();
                break;
            default:
                gridRect.bottom = chartHeight
                        - xAxisDelegate.getLabelPaint().getTextSize()
                        - ((yAxisDelegate.getLabelTextSize() == 0) ? 0 : interval);
        }

    }

    private void init() {
        axisPath = new Path();
        xAxisDelegate = new XAxis(getContext());
        yAxisDelegate = new YAxis(getContext());
    }

    /**
     * Wrap-content axes get 327 x 186 dp. chartWidth and chartHeight take the measured sizes for
     * each axis that doesn't wrap.
     */
    private void measureChart(int widthMeasureSpec, int heightMeasureSpec) {
        final int paramsWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int paramsHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 设置默认宽高
        chartWidth = DensityUtils.dp2px(getContext(),327);
        chartHeight = DensityUtils.dp2px(getContext(), 186);

        // The MeasureSpec mode is not checked: for any axis that does not wrap, the size the
        // parent passes becomes the final size.
        if( getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT
                && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(chartWidth, chartHeight);
        } else if(getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            chartHeight = paramsHeight;
            setMeasuredDimension(chartWidth, chartHeight);
        } else if(getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            chartWidth = paramsWidth;
            setMeasuredDimension(chartWidth, chartHeight);
        } else {
            chartWidth = paramsWidth;
            chartHeight = paramsHeight;
            setMeasuredDimension(chartWidth, chartHeight);
        }
    }

    protected void addCursorRect(RectF rectF) {
        if (cursorRects != null) {
            cursorRects.add(rectF);
        }
    }


    protected void hideNoDataView() {
        if (noDataView != null) noDataView.hide();
    }

    public float getGridHeight() {
        return gridRect.bottom - gridRect.top;
    }

    public RectF getGridRectF() {
        return gridRect;
    }

    public float getGridWidth() {
        return gridRect.right - gridRect.left;
    }

    public XAxis getXAxis() {
        return xAxisDelegate;
    }

    public YAxis getYAxis() {
        return yAxisDelegate;
    }

    protected boolean handleEmptyData(List<?> dataList) {
        // Returns true after showing the overlay when the list is null or empty, so callers stop
        // drawing. Otherwise it hides the overlay and returns false.
        boolean isNull = ListUtils.isNullOrEmpty(dataList);
        if (isNull) {
            showNoDataView();
            return true;
        } else {
            hideNoDataView();
        }
        return false;
    }

    public void setAxisLabels(List<String> xLabels, List<String> yLabels) {
        setXAxisLabel(xLabels);
        setYAxisLabel(yLabels);
    }

    public void updateAxisLabels(List<String> xLabels, List<String> yLabels) {
        setAxisLabels(xLabels, yLabels);
        // This only redraws. gridRect is computed in onMeasure, so label changes that alter text
        // sizes reach the layout only after the next measure pass.
        postInvalidate();
    }

    protected void showNoDataView() {
        if (!enableNoDataView) return;

        // The overlay is created once, on first need. Layout and text ids set after that do not
        // reach an existing overlay.
        if (noDataView == null) {
            noDataView = new NoDataOverlay(this, noDataLayoutRes);
            if (noDataStringId != -1) {
                noDataView.setTextRes(noDataStringId);
            }
        }
        noDataView.show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        axisPath.reset();
        // Cursor rects are rebuilt on each frame by the subclass's drawing.
        if (cursorRects != null) cursorRects.clear();
        drawXAxisLines(canvas);
        drawXLabels(canvas);
        drawYAxisLines(canvas);
        drawYLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measureChart replaces the size set by super.onMeasure, and the grid rect is then
        // computed from that final size.
        measureChart(widthMeasureSpec, heightMeasureSpec);
        computeGridRect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cursorView != null && getChildChart() != null) {
            // The cursor view is bound on the first touch, with the grid rect and the current
            // cursor-rect list. From then on every event goes to it and is consumed.
            if (cursorView.needsBind()) {
                cursorView.bind(getChildChart(), getGridRectF(), cursorRects);
            }
            cursorView.handleTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setCursorView(BarCursorView cursorView) {
        this.cursorView = cursorView;
        // Each call makes a fresh list, which enables addCursorRect.
        cursorRects = new ArrayList<>();
    }

    /**
     * 是否启用显示没有数据，默认启用
     * @param enable
     */
    public void setEnableShowNoDataView(boolean enable) {
        this.enableNoDataView = enable;
    }

    public void setNoDataStringId(@StringRes int id) {
        this.noDataStringId = id;
    }

    public void setNoDataView(@LayoutRes int layoutId) {
        this.noDataLayoutRes = layoutId;
    }

    public void setXAxisLabel(List<String> labels) {
        this.xLabels = labels;
        // Null labels zero the text size, and computeGridRect uses that to drop label spacing on
        // the next measure pass.
        if (labels == null) {
            xAxisDelegate.setLabelTextSize(0f);
        }
    }

    /**
     * No redraw is posted here. The count is used on the next draw.
     */
    public void setXAxisLineCount(int count) {
        this.xLineCount = count;
    }

    public void setXAxisLineTxtInterval(int interval) {
        this.xLabelInterval = interval;
    }

    /**
     * computeGridRect reads the position, so moving the grid needs a new measure pass.
     */
    public void setXLabelPosition(XAxis.Position position) {
        this.xLabelPosition = position;
    }

    public void setYAxisLabel(List<String> labels) {
        this.yLabels = labels;
        if (labels == null) {
            yAxisDelegate.setLabelTextSize(0f);
        }
    }

    public void setYAxisLineCount(int count) {
        this.yLineCount = count;
    }

    public void setYAxisLineTxtInterval(int interval) {
        this.yLabelInterval = interval;
    }

    public void setYLabelPosition(YAxis.Position position) {
        this.yLabelPosition = position;
    }

}
