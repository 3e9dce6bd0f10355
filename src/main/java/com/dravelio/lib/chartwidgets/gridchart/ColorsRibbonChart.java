/*
 * Lays out a timeline of ribbon bars, one per ColorsRibbonEntry, end to end from the grid's left
 * edge. Each bar's width is proportional to the entry's length, and its row is fixed by the
 * entry's type among four equal-height rows. On each draw, onDraw rebuilds the gradient and
 * recomputes row positions and bar rectangles into ribbonRects. It then walks the rectangles in
 * order, filling each with rounded corners and drawing a joint from the previous bar to it. Bars
 * share one vertical gradient, while joints use strokePaint, which takes the gradient only when
 * gradientLine is set; startPoint and endPoint are reused scratch points for the joints.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;
import com.dravelio.lib.chartwidgets.gridchart.entry.ColorsRibbonEntry;

import java.util.ArrayList;
import java.util.List;

public class ColorsRibbonChart extends BaseGridChart {

    private List<ColorsRibbonEntry> entries;

    private PointF startPoint;
    private PointF endPoint;
    private Paint strokePaint;
    private Paint fillPaint;
    private boolean withTriangle = false;
    private boolean gradientLine = false;
    /**
     * Radius in pixels after dp conversion, used both for bar corners and to size the joints.
     */
    private int ribbonRadius;
    private float ribbonHeight;
    /**
     * Gradient colors as color ints, not resources; getRibbonColors fills it lazily with four
     * defaults.
     */
    private int[] ribbonColors;

    /**
     * Rects from the latest layout, in entry order; cleared and refilled on each draw.
     */
    private List<RectF> ribbonRects;

    /**
     * Top and bottom y of each type's row, set by computeRowPositions before each layout.
     */
    private float lightTop, lightBottom;
    private float awakeTop, awakeBottom;
    private float remTop, remBottom;
    private float restfulTop, restfulBottom;

    public ColorsRibbonChart(Context context) {
        this(context, null);
        initPaints();

    }

    public ColorsRibbonChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaints();

    }

    public ColorsRibbonChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Returns pixels per unit of length, the grid width divided by the sum of all lengths; for
     * example, 600 px across lengths 10, 20 and 30 gives 10 px per unit and bars 100, 200 and 300
     * px wide. A total of 0 returns 0, so every bar gets zero width instead of dividing by zero.
     */
    private float getSingleWidth() {
        float count = 0;
        for (ColorsRibbonEntry entry : entries) {
            count += entry.getLength();
        }
        return count != 0 ? (super.getGridWidth() / count) : 0;
    }

    private void drawRibbon(Canvas canvas, RectF rectF, float[] radiusArray) {
        Path path = new Path();
        path.addRoundRect(rectF, radiusArray, Path.Direction.CW);
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Connects the right edge of the previous bar to the left edge of the current one; nothing is
     * drawn for the first bar. When the previous bar sits higher on screen (smaller top), the
     * joint runs from its bottom-right corner to the current bar's top-left. Otherwise it runs
     * from its top-right to the current bar's bottom-left, and that branch also covers two bars on
     * the same row.
     */
    private void drawJoint(Canvas canvas, RectF prePoint, RectF curPoint) {
        if (prePoint == null) {
            return;
        }
        boolean reversal = false;
        if (prePoint.top < curPoint.top) {
            startPoint.set(prePoint.right, prePoint.bottom);
            endPoint.set(curPoint.left, curPoint.top);
            reversal = true;
        } else {
            startPoint.set(prePoint.right, prePoint.top);
            endPoint.set(curPoint.left, curPoint.bottom);
        }
        float preWidth = prePoint.width();
        float curWidth = curPoint.width();

        Path path = new Path();
        if (withTriangle) {
            // Each notch is half the adjacent bar's width or the radius, whichever is smaller; for
            // example, a 6 px bar with a 10 px radius gives 3 px.
            float diff1 = preWidth / 2 < ribbonRadius ? preWidth / 2 : ribbonRadius;
            float diff2 = curWidth / 2 < ribbonRadius ? curWidth / 2 : ribbonRadius;
            float diffStartTop;
            float diffStartBottom;
            float diffEndBottom;
            float diffEndTop;
            // The side lying inside a bar gets the full notch and the side outside it gets a
            // third, so the six points form a closed band that fans out into both bars.
            if (reversal) {
                diffEndBottom = diff2;
                diffEndTop = diff2 / 3;
                diffStartBottom = diff1 / 3;
                diffStartTop = diff1;
            } else {
                diffStartTop = diff1 / 3;
                diffEndTop = diff2;
                diffEndBottom = diff2 / 3;
                diffStartBottom = diff1;
            }
            path.moveTo(startPoint.x, startPoint.y - diffStartTop);
            path.lineTo(startPoint.x - diff1, startPoint.y);
            path.lineTo(startPoint.x, startPoint.y + diffStartBottom);

            path.lineTo(endPoint.x, endPoint.y + diffEndBottom);
            path.lineTo(endPoint.x + diff2, endPoint.y);
            path.lineTo(endPoint.x, endPoint.y - diffEndTop);
        } else {
            // Without the triangle, the joint is a single line moved half a radius toward the
            // inside of each bar, so it starts and ends past the rounded corners.
            if (reversal) {
                path.moveTo(startPoint.x, startPoint.y - ribbonRadius / 2f);
                path.lineTo(endPoint.x, endPoint.y + ribbonRadius / 2f);
            } else {
                path.moveTo(startPoint.x, startPoint.y + ribbonRadius / 2f);
                path.lineTo(endPoint.x, endPoint.y - ribbonRadius / 2f);
            }

        }
        path.close();
        canvas.drawPath(path, strokePaint);
    }

    /**
     * With withTriangle off, every bar is rounded on all corners. With it on, the first bar rounds
     * only its right corners and the last only its left, and a single bar counts as the first.
     */
    private float[] cornerRadiiFor(int lastIndex, int index) {
        if (!withTriangle) {
            return buildCornerRadii(true, true, true, true);
        }
        if (index == 0) {
            return buildCornerRadii(false, true, false, true);
        }
        if (index == lastIndex) {
            return buildCornerRadii(true, false, true, false);
        }
        return buildCornerRadii(true, true, true, true);
    }

    /**
     * Path.addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left, which is why bottomRight fills slots 4 and 5 before bottomLeft.
     */
    private float[] buildCornerRadii(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        float[] radii = new float[8];
        if (topLeft) {
            radii[0] = ribbonRadius;
            radii[1] = ribbonRadius;
        }
        if (topRight) {
            radii[2] = ribbonRadius;
            radii[3] = ribbonRadius;
        }
        if (bottomRight) {
            radii[4] = ribbonRadius;
            radii[5] = ribbonRadius;
        }
        if (bottomLeft) {
            radii[6] = ribbonRadius;
            radii[7] = ribbonRadius;
        }
        return radii;
    }

    private RectF buildRibbonRect(ColorsRibbonEntry data, float startX, float calWidth) {
        float endX = startX + data.getLength() * calWidth;
        float top;
        float bottom;
        switch (data.getType()) {
            case REM:
                top = remTop;
                bottom = remBottom;
                break;
            case AWAKE:
                top = awakeTop;
                bottom = awakeBottom;
                break;
            case LIGHT:
                top = lightTop;
                bottom = lightBottom;
                break;
            case RESTFUL:
                top = restfulTop;
                bottom = restfulBottom;
                break;
            // A type not listed here gets a zero-height rect at y = 0.
            default:
                top = 0;
                bottom = 0;
                break;
        }
        return new RectF(startX, top, endX, bottom);
    }

    /**
     * setRibbonLineWidth must run after strokePaint is created because it sets the stroke width on
     * it; the default radius, height and line width are 1, 10 and 1 dp.
     */
    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(1);
        setRibbonRadius(1);
        setRibbonHeight(10);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(ContextCompat.getColor(getContext(), R$color.ribbon_default_1));
        setRibbonLineWidth(1);

        ribbonRects = new ArrayList<>();
        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
    }

    /**
     * The gradient spans y = 0 to the grid bottom, so each row takes the colors at its own height.
     * It is rebuilt on each draw so changes to size, colors and gradientLine all show. With
     * gradientLine off, the stroke shader is cleared and strokePaint's own color is used.
     */
    private void updateGradient() {
        Shader shader = new LinearGradient(0, 0, 0, gridRect.bottom, getRibbonColors(), null, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);
        if (gradientLine) {
            strokePaint.setShader(shader);
        } else {
            strokePaint.setShader(null);
        }
    }

    /**
     * Splits the grid height into four equal rows with a bar centered in each, from top to bottom
     * AWAKE, REM, LIGHT and RESTFUL. For example, a grid top of 0, a height of 200 and a
     * ribbonHeight of 10 give rows of 50 and bars at 20–30, 70–80, 120–130 and 170–180.
     */
    private void computeRowPositions() {
        float rowHeight = super.getGridHeight() / 4;
        awakeTop = gridRect.top + (rowHeight - ribbonHeight) / 2;
        awakeBottom = awakeTop + ribbonHeight;
        remTop = awakeTop + rowHeight;
        remBottom = remTop + ribbonHeight;
        lightTop = remTop + rowHeight;
        lightBottom = lightTop + ribbonHeight;
        restfulTop = lightTop + rowHeight;
        restfulBottom = restfulTop + ribbonHeight;
    }

    /**
     * Bars are laid end to end from the grid left. Rects are rebuilt on every call, and
     * addCursorRect is called once per bar.
     */
    private void layoutRibbons(List<ColorsRibbonEntry> list) {
        computeRowPositions();
        float calWidth = getSingleWidth();
        float startX = gridRect.left;
        ribbonRects.clear();
        for (ColorsRibbonEntry data : list) {
            RectF rectF = buildRibbonRect(data, startX, calWidth);
            startX = rectF.right;
            ribbonRects.add(rectF);
            addCursorRect(rectF);
        }
    }

    @Override
    protected View getChildChart() {
        return this;
    }


    public int[] getRibbonColors() {
        if (ribbonColors == null) {
            ribbonColors = new int[4];
            ribbonColors[0] = ContextCompat.getColor(getContext(), R$color.ribbon_default_1);
            ribbonColors[1] = ContextCompat.getColor(getContext(), R$color.ribbon_default_2);
            ribbonColors[2] = ContextCompat.getColor(getContext(), R$color.ribbon_default_3);
            ribbonColors[3] = ContextCompat.getColor(getContext(), R$color.ribbon_default_4);
        }
        return ribbonColors;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (handleEmptyData(entries)) {
            return;
        }
        updateGradient();
        layoutRibbons(entries);
        int lastIndex = ribbonRects.size() - 1;
        RectF prePoint = null;
        for (int i = 0; i <= lastIndex; i++) {
            RectF rectF = ribbonRects.get(i);
            float[] radiusArray = cornerRadiiFor(lastIndex, i);
            drawRibbon(canvas, rectF, radiusArray);
            // The joint is drawn after the current bar so it lies over both bars it links.
            drawJoint(canvas, prePoint, rectF);
            prePoint = rectF;
        }
    }

    /**
     * Stores the list as given and invalidates, so it must be called on the UI thread.
     */
    public void setEntries(List<ColorsRibbonEntry> entries) {
        this.entries = entries;
        invalidate();
    }

    /**
     * This and the other setters below only store values, which take effect at the next redraw.
     */
    public void setGradientLine(boolean gradientLine) {
        this.gradientLine = gradientLine;
    }

    /**
     * Expects color ints, and the gradient needs at least two; null makes getRibbonColors restore
     * the four defaults.
     */
    public void setRibbonColors(int[] ribbonColors) {
        this.ribbonColors = ribbonColors;
    }

    public void setRibbonHeight(float height) {
        ribbonHeight = DensityUtils.dpToPx(getContext(), height);
    }

    /**
     * Converts dp to pixels straight onto strokePaint; no field keeps the value.
     */
    public void setRibbonLineWidth(int ribbonLineWidth) {
        ribbonLineWidth = DensityUtils.dpToPx(getContext(), ribbonLineWidth);
        strokePaint.setStrokeWidth(ribbonLineWidth);
    }

    public void setRibbonRadius(int ribbonRadius) {
        ribbonRadius = DensityUtils.dpToPx(getContext(), ribbonRadius);
        this.ribbonRadius = ribbonRadius;
    }

    public void setWithTriangle(boolean withTriangle) {
        this.withTriangle = withTriangle;
    }
}
