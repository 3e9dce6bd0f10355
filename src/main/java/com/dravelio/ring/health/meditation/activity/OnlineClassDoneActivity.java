package com.dravelio.ring.health.meditation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dravelio.ring.health.meditation.model.online.OnlineClassBean;
import com.google.gson.Gson;
import com.nova.ring.R;

/**
 * The end of an online class: its picture, title, length and description.
 */
public class OnlineClassDoneActivity extends AppCompatActivity {
    private static final String EXTRA_CLASS = "extra_online_class";

    public static void start(Context context, OnlineClassBean onlineClass) {
        Intent intent = new Intent(context, OnlineClassDoneActivity.class);
        intent.putExtra(EXTRA_CLASS, new Gson().toJson(onlineClass));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnlineClassBean onlineClass = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CLASS), OnlineClassBean.class);
        if (onlineClass == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(48, 48, 48, 48);
        TextView doneTitle = new TextView(this);
        doneTitle.setText(R.string.meditation_class_done_title);
        doneTitle.setTextSize(22);
        doneTitle.setGravity(Gravity.CENTER);
        root.addView(doneTitle);
        ImageView thumb = new ImageView(this);
        thumb.setId(R.id.iv_cover);
        root.addView(thumb, new LinearLayout.LayoutParams(480, 480));
        if (onlineClass.getThumbUrl() != null && !onlineClass.getThumbUrl().isEmpty()) {
            Glide.with(this).load(onlineClass.getThumbUrl()).into(thumb);
        }
        TextView title = new TextView(this);
        title.setId(R.id.tv_title);
        title.setText(onlineClass.getTitle());
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView duration = new TextView(this);
        duration.setText(getString(R.string.meditation_spent_minutes, onlineClass.getDuration()));
        duration.setGravity(Gravity.CENTER);
        root.addView(duration);
        TextView description = new TextView(this);
        description.setText(Html.fromHtml(onlineClass.getDescription() == null ? "" : onlineClass.getDescription()));
        root.addView(description);
        TextView done = new TextView(this);
        done.setText(R.string.dialog_ok);
        done.setTextSize(18);
        done.setGravity(Gravity.CENTER);
        done.setPadding(0, 48, 0, 0);
        done.setOnClickListener(v -> finish());
        root.addView(done);
        setContentView(root);
    }
}
