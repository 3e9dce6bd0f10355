/*
 * Draws a stage ribbon chart in which each entry becomes a horizontal bar. A bar's width is
 * proportional to the entry's duration, and its row is picked by the entry's type from four
 * stacked rows. Bars inside one segment are joined by connector strokes. setSegments flattens the
 * groups into one entry list and records each group's last index and label with the base class.
 * onDraw then builds the gradient shader, lays out every rect from the current grid size, and
 * draws each group's bars and connectors before the base class draws the gaps.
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

import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;
import com.dravelio.lib.chartwidgets.gridchart.entry.ColorsRibbonEntry;

import java.util.ArrayList;
import java.util.List;

import chartdata.EntryGroup;

public class GapColorsRibbonChart extends BaseGapGridChart {
    /**
     * fillPaint fills the bars and linePaint draws the connectors; updateShader gives fillPaint
     * the gradient on each draw, and gives it to linePaint only when gradientLine is set.
     */
    private Paint fillPaint, linePaint;
    /**
     * Corner radius in pixels; it also caps the half-width of triangle connectors and sets how far
     * plain connectors reach into the bars.
     */
    private int ribbonRadius;

    private boolean withTriangle = false;
    private boolean gradientLine = false;
    /**
     * Bar thickness in pixels, shared by all four rows and centered in each row's quarter of the
     * grid height.
     */
    private float ribbonHeight;
    /**
     * Null until getRibbonColors fills in the defaults or setRibbonColors supplies an array.
     */
    private int[] ribbonColors;

    private List<ColorsRibbonEntry> entries;
    /**
     * Starts empty; setSegments replaces it, and getSingleWidth takes its size minus one as the
     * number of gaps.
     */
    private List<EntryGroup<ColorsRibbonEntry>> segments = new ArrayList<>();

    /**
     * Reused by every drawConnector call, holding only the ends of the connector being drawn.
     */
    private PointF startPoint, endPoint;

    /**
     * Top and bottom y of each row, written by computeRowBounds at the start of each layout and
     * read by makeRect.
     */
    private float awakeTop, awakeBottom;
    private float remTop, remBottom;
    private float lightTop, lightBottom;
    private float restfulTop, restfulBottom;
    /**
     * Bars of the last layout in entry order, so index i matches entries.get(i) and the recorded
     * gap indices.
     */
    private List<RectF> ribbonRects;

    public GapColorsRibbonChart(Context context) {
        this(context, null);
        initPaints();
    }

    public GapColorsRibbonChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaints();
    }

    public GapColorsRibbonChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * linePaint must exist before setRibbonLineWidth runs, since that setter writes its stroke
     * width; the defaults are a 1dp radius, a 10dp bar height and a 1dp connector width.
     */
    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(1f);

        setRibbonRadius(1);
        setRibbonHeight(10);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(ContextCompat.getColor(getContext(), R$color.ribbon_default_1));
        setRibbonLineWidth(1);

        ribbonRects = new ArrayList<>();
        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
    }

    private void setEntries(List<ColorsRibbonEntry> entries) {
        this.entries = entries;

        invalidate();
    }

    /**
     * The gradient runs vertically from y 0 to the grid bottom with its colors spread evenly, so a
     * bar's color follows its row, not its x position; it is rebuilt each draw so it tracks grid
     * size and color changes.
     */
    private void updateShader() {
        Shader shader = new LinearGradient(0f, 0f, 0f,
                gridRect.bottom, getRibbonColors(), null, Shader.TileMode.CLAMP);

        fillPaint.setShader(shader);

        if (gradientLine) {
            linePaint.setShader(shader);
        } else {
            linePaint.setShader(null);
        }
    }

    /**
     * Fills four default colors on the first call; after setRibbonColors(null), the defaults are
     * filled in again on the next call.
     */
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

    /**
     * Splits the grid height into four equal rows and centers a ribbonHeight band in each, ordered
     * top to bottom AWAKE, REM, LIGHT, RESTFUL. Example: a grid height of 200 and a ribbonHeight
     * of 10 give h = 50, so AWAKE spans top+20 to top+30 and REM spans top+70 to top+80.
     */
    private void computeRowBounds() {
        float h = super.getGridHeight() / 4f;

        this.awakeTop = gridRect.top + (h - ribbonHeight) / 2f;
        this.awakeBottom = this.awakeTop + ribbonHeight;

        this.remTop = this.awakeTop + h;
        this.remBottom = this.remTop + ribbonHeight;

        this.lightTop = this.remTop + h;
        this.lightBottom = this.lightTop + ribbonHeight;

        this.restfulTop = this.lightTop + h;
        this.restfulBottom = this.restfulTop + ribbonHeight;
    }

    /**
     * Bars are placed left to right, each as wide as its duration times the unit width. After the
     * last bar of a group, except the final bar, a gapRectWidth gap is registered with the base
     * class and skipped, so bars inside a group touch and groups stand apart.
     */
    private void layoutRibbons() {
        computeRowBounds();
        float unit = getSingleWidth();
        float cursor = gridRect.left;
        ribbonRects.clear();
        for (int i = 0; i < entries.size(); i++) {
            RectF r = makeRect(entries.get(i), cursor, unit);
            if (super.getGapIndexList().contains(i) && i != entries.size() - 1) {
                super.addGapRect(r.right, r.right + gapRectWidth);
                cursor = r.right + gapRectWidth;
            } else {
                cursor = r.right;
            }
            ribbonRects.add(r);
            super.addCursorRect(r);
        }
    }

    /**
     * Pixels per duration unit are the grid width minus all inter-group gaps, divided by the
     * summed durations. Example: width 300, two segments, gapRectWidth 20 and a total duration of
     * 280 give (300 - 20) / 280 = 1. A zero total returns 0, which gives every bar zero width.
     */
    private float getSingleWidth() {
        float totalDuration = 0f;
        for (ColorsRibbonEntry e : entries) {
            totalDuration += e.getDuration();
        }
        if (totalDuration == 0) {
            return 0;
        }
        int gapCount = segments.size() - 1;
        return (super.getGridWidth() - gapCount * gapRectWidth) / totalDuration;
    }

    private void drawRoundRect(Canvas canvas, RectF r, float[] corners) {
        Path p = new Path();
        p.addRoundRect(r, corners, Path.Direction.CW);
        canvas.drawPath(p, fillPaint);
    }

    /**
     * goingDown means the current bar sits lower on screen, so the stroke runs from prev's
     * bottom-right to current's top-left; otherwise it runs from prev's top-right to current's
     * bottom-left. Bars on the same row take the second branch and, because they touch, give a
     * vertical stroke across the band.
     */
    private void drawConnector(Canvas canvas, RectF prev, RectF current) {
        // The first bar of a group has no earlier bar to join.
        if (prev == null) return;

        final boolean goingDown = prev.top < current.top;
        if (goingDown) {
            startPoint.set(prev.right, prev.bottom);
            endPoint.set(current.left, current.top);
        } else {
            startPoint.set(prev.right, prev.top);
            endPoint.set(current.left, current.bottom);
        }

        float lpw = prev.width();
        float cpw = current.width();

        Path p = new Path();

        if (withTriangle) {
            // Each half-width is capped at half its bar's width, so the triangle never reaches
            // past a narrow bar.
            float halfStartWidth = (lpw / 2) < ribbonRadius ? lpw / 2 : ribbonRadius;
            float halfEndWidth = (cpw / 2) < ribbonRadius ? cpw / 2 : ribbonRadius;

            // One side of each triangle gets only a third of the depth. Example: going down with
            // halfStartWidth 3 puts points at y-3 and y+1 around the start point, with the deeper
            // one inside the previous bar.
            float upOffsetY = goingDown ? halfStartWidth / 3 : halfStartWidth;
            float downOffsetY = goingDown ? halfStartWidth : halfStartWidth / 3;
            float upOffsetX = goingDown ? halfEndWidth / 3 : halfEndWidth;
            float downOffsetX = goingDown ? halfEndWidth : halfEndWidth / 3;

            p.moveTo(startPoint.x, startPoint.y - downOffsetY);
            p.lineTo(startPoint.x - halfStartWidth, startPoint.y);
            p.lineTo(startPoint.x, startPoint.y + upOffsetY);
            p.lineTo(endPoint.x, endPoint.y + downOffsetX);
            p.lineTo(endPoint.x + halfEndWidth, endPoint.y);
            p.lineTo(endPoint.x, endPoint.y - upOffsetX);
        } else {
            // Without triangles the path is a zero-area line that linePaint's stroke makes
            // visible; both ends are moved half a radius into the bars so they cover the rounded
            // corners.
            if (goingDown) {
                p.moveTo(startPoint.x, startPoint.y - ribbonRadius / 2f);
                p.lineTo(endPoint.x, endPoint.y + ribbonRadius / 2f);
            } else {
                p.moveTo(startPoint.x, startPoint.y + ribbonRadius / 2f);
                p.lineTo(endPoint.x, endPoint.y - ribbonRadius / 2f);
            }
        }

        p.close();
        canvas.drawPath(p, linePaint);
    }

    /**
     * With triangles, the first bar of a group gets square left corners and the last bar gets
     * square right corners. A bar that is both first and last takes the leading case. lastIndex is
     * the index of the group's last entry.
     */
    private float[] cornerRadii(int lastIndex, int i) {
        if (!withTriangle) return buildRadii(true, true, true, true);

        boolean isLeadingCorner = i == 0 || gapIndices.contains(i - 1);
        if (isLeadingCorner) return buildRadii(false, true, false, true);

        boolean isTrailingCorner = i == lastIndex || gapIndices.contains(i);
        if (isTrailingCorner) return buildRadii(true, false, true, false);

        return buildRadii(true, true, true, true);
    }

    /**
     * Builds the radii array for Path.addRoundRect as x/y pairs ordered top-left, top-right,
     * bottom-right, bottom-left; a false flag leaves that pair at 0, which gives a square corner.
     */
    private float[] buildRadii(boolean tl, boolean tr, boolean bl, boolean br) {
        float[] r = new float[8];
        if (tl) {
            r[0] = ribbonRadius;
            r[1] = ribbonRadius;
        }
        if (tr) {
            r[2] = ribbonRadius;
            r[3] = ribbonRadius;
        }
        if (br) {
            r[4] = ribbonRadius;
            r[5] = ribbonRadius;
        }
        if (bl) {
            r[6] = ribbonRadius;
            r[7] = ribbonRadius;
        }
        return r;
    }

    /**
     * An unlisted type gets a top and bottom of 0, which is a zero-height bar at the view's top.
     */
    private RectF makeRect(ColorsRibbonEntry e, float startX, float unitWidth) {
        float endX = startX + e.getDuration() * unitWidth;
        float top, bottom;
        switch (e.getType()) {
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
            default:
                top = 0;
                bottom = 0;
        }
        return new RectF(startX, top, endX, bottom);
    }

    /**
     * This setter and the ones below do not invalidate the view; each new value is used on the
     * next draw.
     */
    public void setWithTriangle(boolean b) {
        this.withTriangle = b;
    }

    public void setGradientLine(boolean b) {
        this.gradientLine = b;
    }

    /**
     * The radius is given in dp and stored as whole pixels.
     */
    public void setRibbonRadius(int dp) {
        this.ribbonRadius = DensityUtils.dpToPx(getContext(), dp);
    }

    public void setRibbonHeight(float dp) {
        this.ribbonHeight = DensityUtils.dpToPx(getContext(), dp);
    }

    public void setRibbonColors(int[] colors) {
        this.ribbonColors = colors;
    }

    public void setRibbonLineWidth(int dp) {
        int px = DensityUtils.dpToPx(getContext(), dp);
        this.linePaint.setStrokeWidth(px);
    }

    /**
     * Null is ignored and keeps the previous data. Each group's entries are appended in order, and
     * the index of its last entry is recorded as a gap index. Example: groups of 3 and 2 entries
     * record indices 2 and 4.
     */
    public void setSegments(List<EntryGroup<ColorsRibbonEntry>> segments) {
        if (segments == null) return;

        super.clearGapData();

        this.segments = segments;

        List<ColorsRibbonEntry> entries = new ArrayList<>();
        for (int i = 0; i < this.segments.size(); i++) {
            EntryGroup<ColorsRibbonEntry> group = this.segments.get(i);
            entries.addAll(group.getEntries());

            super.addGapLabel(group);
            super.addGapIndex(entries.size() - 1);
        }

        setEntries(entries);
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (super.handleEmptyData(entries)) {
            return;
        }

        // The shader must be built before the bars are drawn, and layout must run before
        // ribbonRects is read below.
        updateShader();
        layoutRibbons();

        int fromIdx = 0;
        for (Integer gapEndIdx : super.getGapIndexList()) {
            // Each gap index ends a group, so the bars from fromIdx up to that index form one
            // group, and connectors are drawn only inside it.
            List<RectF> groupRects = ribbonRects.subList(fromIdx, gapEndIdx + 1);
            int groupLast = groupRects.size() - 1;

            RectF prev = null;
            for (int i = 0; i <= groupLast; i++) {
                RectF cur = groupRects.get(i);
                // Each connector is drawn after the bar it ends at, so it sits above both bars.
                drawRoundRect(canvas, cur, cornerRadii(gapEndIdx, fromIdx + i));
                drawConnector(canvas, prev, cur);
                prev = cur;
            }
            fromIdx = gapEndIdx + 1;
        }

        super.drawGaps(canvas);
    }
}
