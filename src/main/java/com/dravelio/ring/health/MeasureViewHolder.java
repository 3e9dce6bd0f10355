/*
 * Base for cards with a measure button: it ties the button and its animations to app-wide events
 * and leaves labels, colors and data loading to subclasses. The constructor subscribes to six
 * event streams in the hosting activity. Measure, status and training events all funnel into
 * refreshMeasureState, a today-tab bundle into refreshData, and connection or availability changes
 * show or hide the button. startMeasure posts a MeasureEvent on the same stream this card
 * observes, so the new state is picked up in refreshMeasureState.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.MeasuringPointView;
import com.nova.ring.R;

import app.device.settings.MeasureState;

import device.BleConnectionManager;

public abstract class MeasureViewHolder extends DateViewHolder {
    public MeasureViewHolder(Context context, BaseViewHolder baseViewHolder) {
        super(context, baseViewHolder);

        // The button is hidden at construction if no device is connected. Later changes arrive
        // through the connection state and measureAvailable handlers.
        holder.setGone(R.id.fl_measure,!BleConnectionManager.getInstance().isDeviceConnected());
        // Each subscription casts the context, so it must be an AppCompatActivity or construction
        // throws ClassCastException.
        RingApplication.eventViewModel.bundleEvent.observeInActivity(((AppCompatActivity)context),(Bundle bundle) -> handleTabIntent(bundle));

        RingApplication.eventViewModel.measureEvent.observeInActivity(((AppCompatActivity)context), measureEvent -> onMeasureEvent(measureEvent));
        RingApplication.eventViewModel.measureStatus.observeInActivity(((AppCompatActivity)context),(Integer state) -> onMeasureStatusChanged(state));
        RingApplication.eventViewModel.trainingStateEvent.observeInActivity(((AppCompatActivity)context), crpTrainingState -> onTrainingStateChanged(crpTrainingState));
        RingApplication.eventViewModel.connectStateEvent.observeInActivity(((AppCompatActivity)context),(Integer state) -> onMeasureModeChanged(state));
        RingApplication.eventViewModel.measureAvailable.observeInActivity(((AppCompatActivity)context),(Boolean state) -> onMeasureCancelled(state));
    }

    private void handleTabIntent(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, and generated view ids are never 0, so
        // bundles without a tab id cause no refresh.
        int itemId = bundle.getInt("extra_tab_item_id");
        if (itemId == R.id.navigation_today) {
            refreshData();
        }
    }

    /**
     * The measure, status and training handlers ignore their payloads and all rerun
     * refreshMeasureState, so subclasses get no event data through this path.
     */
    private void onMeasureEvent(MeasureEvent measureEvent) {
        refreshMeasureState();
    }

    private void onMeasureStatusChanged(Integer state) {
        refreshMeasureState();
    }

    private void onTrainingStateChanged(CRPTrainingState crpTrainingState) {
        refreshMeasureState();
    }

    private void onMeasureModeChanged(Integer state) {
        // Only the connected state (2) shows the button. Any other value hides it and stops the
        // measuring animation.
        if (state == 2) {
            holder.setVisible(R.id.fl_measure,true);
        } else {
            holder.setGone(R.id.fl_measure, true);
            resetMeasuringPoints();
        }
    }

    /**
     * False hides the button and stops the animations; true changes nothing here, since showing
     * the button is left to the connection handler.
     */
    private void onMeasureCancelled(Boolean state) {
        if (!state) {
            holder.setGone(R.id.fl_measure,true);
            resetMeasuringPoints();
        }
    }

    /**
     * Subclasses supply the measuring UI update and the data reload run when the today tab is
     * selected again.
     */
    protected abstract void refreshMeasureState();
    protected abstract void refreshData();

    /**
     * Reverses startMeasuringAnimation: stops both point views, hides the close icon and the two
     * point views, and shows the value text again.
     */
    protected void resetMeasuringPoints() {
        MeasuringPointView mpView = (MeasuringPointView) holder.getView(R.id.view_measuring_point);
        MeasuringPointView mpViewValue = (MeasuringPointView) holder.getView(R.id.mp_value);
        mpView.stopPointAnimation();
        mpViewValue.stopPointAnimation();
        holder.setGone(R.id.ic_close_anim,true);
        holder.setGone(R.id.view_measuring_point,true);
        holder.setGone(R.id.mp_value,true);
        holder.setVisible(R.id.tv_data_part_one_value,true);
    }

    protected abstract int getMeasureColorRes();


    /**
     * Restores the subclass's own label color after updateMeasureButton(false) has greyed it.
     */
    protected void applyMeasureTextColor() {
        TextView tvMeasure = holder.getView(R.id.tv_measure);
        int color = ContextCompat.getColor(context, getMeasureColorRes());
        tvMeasure.setTextColor(color);
    }

    /**
     * Clears the global measuring flag, then posts the event; every card observing measureEvent,
     * this one included, reruns refreshMeasureState when it arrives.
     */
    protected void startMeasure(int type) {
        MeasureState.setMeasuring(false);
        MeasureEvent measureEvent = new MeasureEvent(type, false);
        RingApplication.eventViewModel.measureEvent.postValue(measureEvent);
    }

    /**
     * Disconnected greys the label with a fixed color and disables the button; connected restores
     * the subclass color and enables it.
     */
    protected void updateMeasureButton(boolean connected) {
        View btnMeasure = holder.getView(R.id.fl_measure);
        if (!connected) {
            int disabledColor = ContextCompat.getColor(context, R.color.assist_5_white_50);
            holder.setTextColor(R.id.tv_measure, disabledColor);
            btnMeasure.setEnabled(false);
        } else {
            this.applyMeasureTextColor();
            btnMeasure.setEnabled(true);
        }
    }

    protected abstract int getStartLabelRes();
    protected abstract int getStopLabelRes();

    /**
     * Swaps the value text for the close icon and the two point views; the value view is set to
     * two points with a line animation on every start.
     */
    protected void startMeasuringAnimation() {
        holder.setVisible(R.id.ic_close_anim, true);
        holder.setVisible(R.id.view_measuring_point, true);
        holder.setVisible(R.id.mp_value, true);
        holder.setGone(R.id.tv_data_part_one_value, true);

        ((MeasuringPointView) holder.getView(R.id.view_measuring_point)).startPointAnimation();
        MeasuringPointView mpValue = holder.getView(R.id.mp_value);

        mpValue.setDrawNum(2);
        mpValue.setAnimationType(MeasuringPointView.AnimationType.LINE);
        mpValue.startPointAnimation();
    }

    /**
     * Label text comes from the subclass's resource ids, so the same button switches between a
     * start and a stop label.
     */
    protected void showStartLabel() {
        ((TextView) holder.getView(R.id.tv_measure)).setText(getStartLabelRes());
    }

    protected void showStopLabel() {
        ((TextView) holder.getView(R.id.tv_measure)).setText(getStopLabelRes());
    }
}
