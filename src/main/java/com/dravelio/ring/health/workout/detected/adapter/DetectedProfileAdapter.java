/*
 * Binds DetectedProfileBean items into item_profile_workout_detected rows, each with a title and
 * an info line. For Workout info, the info value is a string resource id that is resolved through
 * the context. For every other info type, the value is shown as its own text.
 */
package com.dravelio.ring.health.workout.detected.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.health.workout.detected.DetectedProfileBean;
import com.nova.ring.R;

public class DetectedProfileAdapter extends BaseQuickAdapter<DetectedProfileBean, BaseViewHolder> {

    public DetectedProfileAdapter() {
        super(R.layout.item_profile_workout_detected);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetectedProfileBean item) {
        Log.d("TAG", "DetectedProfileAdapter: " + item);
        helper.setText(R.id.tv_profile_title, item.getTitle());
        if (item.getInfoType() == DetectedProfileBean.InfoType.Workout) {
            Log.d("TAG", "convert: " + item.getInfo());
            // The info value is cast to int and used as a string resource id, so a Workout item
            // must carry a resource id here or the lookup fails.
            helper.setText(R.id.tv_profile_info, getContext().getResources().getString((int)item.getInfo()));
        } else {
            helper.setText(R.id.tv_profile_info, item.getInfo().toString());
        }
    }
}
