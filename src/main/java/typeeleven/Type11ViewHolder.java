/*
 * Shows the stress card in the Today list and keeps it current. The constructor sets the fixed
 * labels and a blank value. It then listens to two app-wide events: a live stress reading redraws
 * the card and calls startMeasure with type 11, while a synced history entry only redraws it.
 * bindViewHolder draws the latest stored reading from StressRepository, then sets the measure
 * button from the shared MeasureState. The events and the repository all draw through showEntity
 * and showSlider.
 */
package typeeleven;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.nova.ring.R;

import app.device.settings.MeasureState;
import app.repository.StressRepository;
import stresslevel.NumberFormatter;

/**
 * Today card 11: the latest stress reading, its level and its place on the four-level stress bar,
 * with the measure button (measure type 11).
 */
public class Type11ViewHolder extends MeasureViewHolder {

    /**
     * Compared with MeasureState.getMeasureType() in refreshMeasureState to tell this card's
     * measurement from another card's.
     */
    private static final int MEASURE_TYPE = 11;

    /**
     * Static, so one proxy serves every instance of this card; showSlider hands it the bar view on
     * each call instead of the proxy keeping one.
     */
    private static final SegmentBarProxy segmentBarProxy = new SegmentBarProxy();

    public Type11ViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);

        this.holder.setText(R.id.tv_type_name, R.string.stress_title);
        // Only the button's first background is chosen here; refreshMeasureState later sets its
        // enabled state and label, and also covers training.
        if (MeasureState.isMeasuring() || MeasureState.isCharging()) {
            this.holder.setBackgroundResource(R.id.fl_measure, R.drawable.shape_item_inhibit_measure_bg_p);
        } else {
            this.holder.setBackgroundResource(R.id.fl_measure, R.drawable.selector_item_measure_bg);
        }
        this.holder.setVisible(R.id.tv_data_part_one_unit, true);
        this.holder.setVisible(R.id.tv_data_part_two_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, false);
        this.holder.setText(R.id.tv_data_part_one_value, context.getString(R.string.data_blank));

        RingApplication.eventViewModel.stress.observeInActivity((AppCompatActivity) context, entity -> {
            // A reading without a stress value is ignored, so it neither redraws the card nor
            // calls startMeasure.
            if (entity != null && entity.getStress() != null) {
                showEntity(entity);
                startMeasure(MEASURE_TYPE);
            }
        });
        // The history synced from the ring.
        RingApplication.eventViewModel.stressChangedEvent.observeInActivity((AppCompatActivity) context, this::showEntity);
    }

    private void showEntity(StressEntity entity) {
        // Unboxes the value; refreshData and the live-reading observer pass only entities that
        // have one.
        int stress = entity.getStress();
        holder.setText(R.id.tv_data_part_one_value, String.valueOf(stress));
        holder.setText(R.id.tv_data_part_one_unit, NumberFormatter.getUnit(context, stress));
        updateTime(entity.getDate());
        showSlider(stress);
    }

    private void showSlider(int stress) {
        SegmentedBarView barView = holder.getView(R.id.stress_slider_bar);
        // The bar is rebuilt from the bounds and colours on every call before the slider is
        // placed. A negative stress, such as the -1 from refreshData, passes false as the third
        // argument for the no-reading case.
        segmentBarProxy.createBarView(barView, NumberFormatter.getSliderBounds(),
                NumberFormatter.getSliderColors((AppCompatActivity) context));
        segmentBarProxy.setSlider(barView, stress, stress >= 0);
    }

    @Override
    public void bindViewHolder() {
        refreshData();
        refreshMeasureState();
    }

    @Override
    protected void refreshData() {
        // A new repository object is made on each bind. With no stored reading, or one without a
        // value, the card falls back to the blank value, an empty unit, no time and slider -1.
        StressEntity entity = new StressRepository().getLatest();
        if (entity != null && entity.getStress() != null) {
            showEntity(entity);
        } else {
            holder.setText(R.id.tv_data_part_one_value, R.string.data_blank);
            holder.setText(R.id.tv_data_part_one_unit, "");
            updateTime(null);
            showSlider(-1);
        }
    }

    @Override
    protected int getStartLabelRes() {
        return R.string.heart_rate_tap_to_end_heart_rate;
    }

    @Override
    protected int getStopLabelRes() {
        return R.string.heart_rate_tap_to_measure_heart_rate;
    }

    @Override
    protected int getMeasureColorRes() {
        return R.color.assist_1_white;
    }

    @Override
    protected void refreshMeasureState() {
        // Example: while a blood oxygen measurement runs, getMeasureType() is 6, so the last
        // branch shows the stop label and disables the button (!true); once it ends, the same
        // branch enables it again. While a stress measurement runs, the button stays enabled with
        // the start label and the animation.
        if (MeasureState.isTraining() || MeasureState.isCharging()) {
            showStopLabel();
            updateMeasureButton(false);
            resetMeasuringPoints();
            return;
        }
        boolean isMeasuring = MeasureState.isMeasuring();
        if (MeasureState.getMeasureType() == MEASURE_TYPE) {
            updateMeasureButton(true);
            if (isMeasuring) {
                showStartLabel();
                startMeasuringAnimation();
            } else {
                showStopLabel();
                resetMeasuringPoints();
            }
        } else {
            showStopLabel();
            updateMeasureButton(!isMeasuring);
            resetMeasuringPoints();
        }
    }

    @Override
    public void destroy() {
    }
}
