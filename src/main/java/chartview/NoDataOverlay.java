package chartview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.dravelio.lib.chartwidgets.R$id;
import com.dravelio.lib.chartwidgets.R$layout;

/**
 * The "no data" view of a chart. It is inflated from the given layout (the library's
 * layout_grid_line_chart_no_data when the layout is -1) and shown over the chart, in the overlay
 * of the chart's parent, at the chart's bounds.
 */
public class NoDataOverlay {
    private final View chart;
    private final View view;
    private boolean added;

    public NoDataOverlay(View chart, @LayoutRes int layoutRes) {
        this.chart = chart;
        int layout = layoutRes == -1 ? R$layout.layout_grid_line_chart_no_data : layoutRes;
        this.view = LayoutInflater.from(chart.getContext()).inflate(layout, null, false);
    }

    public void setTextRes(@StringRes int resId) {
        View text = view.findViewById(R$id.tv_msg);
        if (text instanceof TextView) {
            ((TextView) text).setText(resId);
        }
    }

    public void show() {
        if (!(chart.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) chart.getParent();
        if (!added) {
            parent.getOverlay().add(view);
            added = true;
        }
        int width = chart.getWidth();
        int height = chart.getHeight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(chart.getLeft(), chart.getTop(), chart.getLeft() + width, chart.getTop() + height);
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
