package com.dravelio.ring.health.meditation.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.health.meditation.completed.recently.ClassesRecentBean;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;
import com.nova.ring.R;

import android.widget.ImageView;

/**
 * Recently completed classes on the meditation tab. Online classes show their thumbnail; local
 * classes show the white-noise card with the class name.
 */
public class RecentlyAdapter extends BaseQuickAdapter<ClassesRecentBean, BaseViewHolder> {

    public RecentlyAdapter() {
        super(R.layout.item_classes_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassesRecentBean item) {
        boolean online = item.getThumbUrl() != null;
        holder.setGone(R.id.cd_online_histroy, !online);
        holder.setGone(R.id.cd_white_history, online);
        if (online) {
            holder.setText(R.id.tv_title, item.getTitle());
            if (!item.getThumbUrl().isEmpty()) {
                Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) holder.getView(R.id.iv_cover));
            }
        } else {
            // Local rows store the class id ("0" or "1") as their title.
            int localId = "0".equals(item.getTitle()) ? 0 : 1;
            holder.setText(R.id.tv_title, MeditationLocalModel.getLocalClassById(getContext(), localId).getTitle());
        }
        holder.setText(R.id.tv_clock, getContext().getString(R.string.meditation_spent_minutes, item.getSpentTime()));
        holder.getView(R.id.tv_introduce).setVisibility(View.GONE);
    }
}
