/*
 * Binds stored class-history rows into the shared history item layout and, when built clickable,
 * reopens the matching done screen on tap. A row counts as online only when its type is 1 and it
 * carries JSON; that JSON is parsed with Gson into an OnlineClassBean for the title and thumbnail.
 * Every other row is treated as a local class: a stored title of "0" picks local class 0, and any
 * other title picks class 1, whose name comes from MeditationLocalModel. convert and openDone both
 * use the same isOnline test, so a row's card and the screen it opens agree.
 */
package com.dravelio.ring.health.meditation.adapter;

import android.app.Activity;
import android.text.format.DateFormat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.health.meditation.activity.LocalClassDoneActivity;
import com.dravelio.ring.health.meditation.activity.OnlineClassDoneActivity;
import com.dravelio.ring.health.meditation.model.LocalClassBean;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;
import com.dravelio.ring.health.meditation.model.online.OnlineClassBean;
import com.google.gson.Gson;
import com.nova.ring.R;

/**
 * Every completed class, for the history screen: title, minutes spent and completion time. When
 * clickable, a row opens the class's done screen again.
 */
public class RecentlyCompleteAdapter extends BaseQuickAdapter<ClassesHistoryEntity, BaseViewHolder> {
    /** classesType of a class played from the meditation content server. */
    private static final int TYPE_ONLINE = 1;
    private final Activity activity;

    /**
     * The click listener is registered only when clickable is true, so a non-clickable adapter
     * ignores taps. The tapped row is looked up with getItem(position).
     */
    public RecentlyCompleteAdapter(Activity activity, boolean clickable) {
        super(R.layout.item_classes_history);
        this.activity = activity;
        if (clickable) {
            setOnItemClickListener((adapter, view, position) -> openDone(getItem(position)));
        }
    }

    /**
     * A type-1 row whose JSON is null fails this test, so it is shown and opened as a local class.
     */
    private boolean isOnline(ClassesHistoryEntity item) {
        return item.getClassesType() == TYPE_ONLINE && item.getClassesJson() != null;
    }

    private void openDone(ClassesHistoryEntity item) {
        if (isOnline(item)) {
            OnlineClassDoneActivity.start(activity, new Gson().fromJson(item.getClassesJson(), OnlineClassBean.class));
        } else {
            // The stored type and completion time are passed on with the class. A missing
            // completion date is sent as 0 ms.
            LocalClassBean bean = MeditationLocalModel.getLocalClassById(activity, "0".equals(item.getClassesTitle()) ? 0 : 1);
            LocalClassDoneActivity.start(activity, bean, item.getSpentTime(), item.getClassesType(),
                    item.getCompleteDate() == null ? 0 : item.getCompleteDate().getTime());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassesHistoryEntity item) {
        boolean online = isOnline(item);
        holder.setGone(R.id.cd_online_histroy, !online);
        holder.setGone(R.id.cd_white_history, online);
        if (online) {
            // isOnline has already checked that the JSON is non-null. The JSON is parsed again on
            // every bind.
            OnlineClassBean bean = new Gson().fromJson(item.getClassesJson(), OnlineClassBean.class);
            holder.setText(R.id.tv_title, bean.getTitle());
            if (bean.getThumbUrl() != null && !bean.getThumbUrl().isEmpty()) {
                Glide.with(activity).load(bean.getThumbUrl()).into((ImageView) holder.getView(R.id.iv_cover));
            }
        } else {
            int localId = "0".equals(item.getClassesTitle()) ? 0 : 1;
            holder.setText(R.id.tv_title, MeditationLocalModel.getLocalClassById(activity, localId).getTitle());
        }
        holder.setText(R.id.tv_clock, activity.getString(R.string.meditation_spent_minutes, item.getSpentTime()));
        // The date is formatted as the locale's medium date, a space, then the time in the
        // device's 12- or 24-hour style. A null date sets empty text, so a recycled row never
        // keeps the previous row's date.
        if (item.getCompleteDate() != null) {
            holder.setText(R.id.tv_introduce, DateFormat.getMediumDateFormat(activity).format(item.getCompleteDate())
                    + " " + DateFormat.getTimeFormat(activity).format(item.getCompleteDate()));
        } else {
            holder.setText(R.id.tv_introduce, "");
        }
    }
}
