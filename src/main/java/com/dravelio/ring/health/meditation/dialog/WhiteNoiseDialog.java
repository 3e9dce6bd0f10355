/*
 * Lets the user pick a white noise from a list of rows and previews each choice through one
 * looping AudioPlayer that the dialog owns. The list and the selection can be set before or after
 * the views exist: each setter stores its value and calls renderRows, which does nothing until
 * binding is created and runs again from initBinding. Tapping a row sets selectedId, redraws every
 * row with the chosen one in bold and starts its audio. Done reports selectedId only when one is
 * set, and each dismissal releases the player through the wrapping dismiss listener.
 */
package com.dravelio.ring.health.meditation.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.health.meditation.model.WhiteNoiseBean;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import audio.AudioPlayer;

/**
 * Picks the white noise of a breathing class. Tapping a row selects it and plays a preview;
 * Done hands the selected id to the listener and closes the dialog.
 */
public class WhiteNoiseDialog extends BaseDialog<WhiteNoiseDialog.WhiteNoiseViews> {
    private final AudioPlayer audioPlayer;
    private List<WhiteNoiseBean> whiteNoiseList = new ArrayList<>();
    /**
     * Null means nothing is chosen yet. It is an Integer rather than an int, so "no choice" stays
     * distinct from white noise id 0.
     */
    private Integer selectedId;
    private OnDoneClickListener onDoneClickListener;

    public interface OnDoneClickListener {
        void onDone(int whiteNoiseId);
    }

    public WhiteNoiseDialog(Activity activity) {
        super(activity);
        audioPlayer = new AudioPlayer(activity, null);
        audioPlayer.setLooping(true);
        // Installs the wrapping listener right away, so the player is released on dismiss even if
        // the owner never sets a listener.
        setOnDismissListener(null);
    }

    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public void setWhiteNoiseList(List<WhiteNoiseBean> whiteNoiseList) {
        this.whiteNoiseList = whiteNoiseList;
        renderRows();
    }

    public void setSelectedId(Integer selectedId) {
        this.selectedId = selectedId;
        renderRows();
    }

    /** Centred, full width. */
    @Override
    public void setShow() {
        super.setShow();
    }

    public void setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
        this.onDoneClickListener = onDoneClickListener;
    }

    /**
     * Because this method is overridden, a listener set by the owner is wrapped and never replaces
     * the release step. Passing null keeps only the release.
     */
    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // The preview always stops with the dialog, whatever the owner listens for.
        super.setOnDismissListener(dialog -> {
            audioPlayer.release();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }

    @Override
    protected WhiteNoiseViews getViewBinding() {
        return new WhiteNoiseViews(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        binding.done.setOnClickListener(v -> {
            // With no selection, Done still closes the dialog but calls no listener.
            if (onDoneClickListener != null && selectedId != null) {
                onDoneClickListener.onDone(selectedId);
            }
            dismiss();
        });
        renderRows();
    }

    private void onRowClick(WhiteNoiseBean bean) {
        selectedId = bean.getId();
        renderRows();
        // The raw resource id becomes an android.resource URI. Picking another row switches the
        // same player to the new URL, and looping is already on from the constructor.
        audioPlayer.setUrl(WhiteNoiseBean.getAudioUrl(bean.getAudioResId()));
        audioPlayer.play();
    }

    private void renderRows() {
        // Setters can run before initBinding creates the binding. In that case rows are built
        // later from the stored list.
        if (binding == null) {
            return;
        }
        // All rows are rebuilt from scratch, so only the current selection is bold and each row's
        // click listener captures its own bean.
        binding.list.removeAllViews();
        for (WhiteNoiseBean bean : whiteNoiseList) {
            TextView row = new TextView(getContext());
            row.setText(bean.getTitle());
            row.setTextSize(16);
            row.setPadding(48, 32, 48, 32);
            // The Integer is unboxed and compared as a number. For example, selectedId 2 marks
            // only the row whose id is 2. Padding values here are in pixels, not dp.
            boolean selected = selectedId != null && selectedId == bean.getId();
            row.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            row.setSelected(selected);
            row.setOnClickListener(v -> onRowClick(bean));
            binding.list.addView(row);
        }
    }

    /**
     * The dialog's views: a title, the white-noise rows and a Done button.
     */
    public static class WhiteNoiseViews implements ViewBinding {
        final LinearLayout root;
        final LinearLayout list;
        final TextView done;

        /**
         * Builds the views in code instead of inflating a layout. The inflater is used only for
         * its context. Children are added in order: title, then the row list, then Done.
         */
        WhiteNoiseViews(LayoutInflater inflater) {
            root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(inflater.getContext());
            title.setText(R.string.meditation_white_noise_title);
            title.setTextSize(18);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 32, 0, 16);
            root.addView(title);
            list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            root.addView(list);
            done = new TextView(inflater.getContext());
            done.setText(R.string.dialog_ok);
            done.setTextSize(16);
            done.setGravity(Gravity.CENTER);
            done.setPadding(0, 32, 0, 32);
            root.addView(done);
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }
}
