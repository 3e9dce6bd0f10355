/*
 * Shows the blood oxygen card in the Today list and keeps it current. The constructor sets the
 * fixed labels, the percent unit and the gauge's bottom labels from the bo_percent_array resource.
 * It then listens to two app-wide events: the live reading and the latest stored reading. Both
 * events and bindViewHolder draw through showEntity, which fills the number, the gauge and the
 * time. refreshMeasureState reads the shared MeasureState to set the button, its label and its
 * animation.
 */
package typesix;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.BoDisplayView;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.nova.ring.R;

import app.device.settings.MeasureState;
import app.repository.BloodOxygenRepository;

/**
 * Today card 6: the latest blood oxygen reading on the percent gauge, with the measure button
 * (measure type 6).
 */
public class Type6ViewHolder extends MeasureViewHolder {

    /**
     * Matched against MeasureState.getMeasureType() in refreshMeasureState to tell this card's
     * measurement from another card's.
     */
    private static final int MEASURE_TYPE = 6;

    public Type6ViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);

        this.holder.setText(R.id.tv_type_name, R.string.blood_oxygen_title);
        // The button looks inhibited while any measurement runs or the device is charging.
        if (MeasureState.isMeasuring() || MeasureState.isCharging()) {
            this.holder.setBackgroundResource(R.id.fl_measure, R.drawable.shape_item_inhibit_measure_bg_p);
        } else {
            this.holder.setBackgroundResource(R.id.fl_measure, R.drawable.selector_item_measure_bg);
        }
        this.holder.setVisible(R.id.tv_data_part_one_unit, true);
        this.holder.setVisible(R.id.tv_data_part_two_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, false);
        this.holder.setText(R.id.tv_data_part_one_unit, R.string.percent_unit);
        this.holder.setText(R.id.tv_data_part_one_value, context.getString(R.string.data_blank));

        // The gauge's colour and labels are set once here; later calls only change its value.
        BoDisplayView displayView = this.holder.getView(R.id.bo_display_view);
        displayView.setBottomTextColor(R.color.assist_5_white_50);
        displayView.setBottomText(context.getResources().getStringArray(R.array.bo_percent_array));

        // A measured reading ends this card's measurement; a stored one only refreshes the value.
        RingApplication.eventViewModel.bloodOxygen.observeInActivity((AppCompatActivity) context, entity -> {
            // Readings without a value are skipped, so startMeasure runs only after a reading has
            // been drawn.
            if (entity != null && entity.getBloodOxygen() != null) {
                showEntity(entity);
                startMeasure(MEASURE_TYPE);
            }
        });
        // Passes straight to showEntity, whose own null check covers empty events.
        RingApplication.eventViewModel.latestBloodOxygen.observeInActivity((AppCompatActivity) context, this::showEntity);
    }

    private void showEntity(BloodOxygenEntity entity) {
        // Both observers and refreshData can pass entities without a value; returning early leaves
        // whatever the card shows unchanged.
        if (entity == null || entity.getBloodOxygen() == null) {
            return;
        }
        holder.setText(R.id.tv_data_part_one_value, String.valueOf(entity.getBloodOxygen()));
        BoDisplayView displayView = holder.getView(R.id.bo_display_view);
        // The second argument is true here and false in the empty case of refreshData.
        displayView.setValue(entity.getBloodOxygen(), true);
        updateTime(entity.getDate());
    }

    @Override
    public void bindViewHolder() {
        refreshData();
        refreshMeasureState();
    }

    @Override
    protected void refreshData() {
        BloodOxygenEntity entity = new BloodOxygenRepository().getLatest();
        // Only a missing entity resets the card to blank, gauge 0 and no time. An entity without a
        // value goes to showEntity, which leaves the card as it was.
        if (entity != null) {
            showEntity(entity);
        } else {
            holder.setText(R.id.tv_data_part_one_value, R.string.data_blank);
            BoDisplayView displayView = holder.getView(R.id.bo_display_view);
            displayView.setValue(0, false);
            updateTime(null);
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
        // Training or charging disables the button; during its own measurement the button stays
        // enabled so it can be stopped; another card's measurement disables it.
        if (MeasureState.isTraining() || MeasureState.isCharging()) {
            showStopLabel();
            updateMeasureButton(false);
            resetMeasuringPoints();
            return;
        }
        // Example: while a stress measurement runs, the type is 11 and isMeasuring is true, so
        // this card shows the stop label and its button is disabled. With nothing running, the
        // button is enabled again.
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
