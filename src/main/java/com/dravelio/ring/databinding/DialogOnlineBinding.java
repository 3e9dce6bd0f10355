/*
 * Wraps the views of the dialog_online layout so callers reach each child through a typed field
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both routes end in bind, which looks up
 * seventeen children by ID in a fixed order and reuses the root itself for an eighteenth field,
 * then passes them all to the private constructor. If any required child is absent, bind throws
 * before an instance exists, so a constructed binding has every field set.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.CardViewAnyRadius;
import com.dravelio.ring.common.component.ShadowLayout;
import com.nova.ring.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class DialogOnlineBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose narrowed return type gives callers the
     * concrete ConstraintLayout without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout flImg;

    @NonNull
    public final View ivClose;

    @NonNull
    public final CardViewAnyRadius ivThumb;

    /**
     * Refers to the same object as rootView; bind fills it by casting the root rather than by an
     * ID lookup.
     */
    @NonNull
    public final ConstraintLayout llDialogOnline;

    @NonNull
    public final LinearLayout llDuration;

    @NonNull
    public final ProgressBar pbAudio;

    @NonNull
    public final ShadowLayout slStart;

    @NonNull
    public final NestedScrollView svContext;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvSkill;

    @NonNull
    public final TextView tvSkillTitle;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    private DialogOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout flImg, @NonNull View ivClose, @NonNull CardViewAnyRadius ivThumb,
            @NonNull ConstraintLayout llDialogOnline, @NonNull LinearLayout llDuration,
            @NonNull ProgressBar pbAudio, @NonNull ShadowLayout slStart, @NonNull NestedScrollView svContext,
            @NonNull TextView tvDescription, @NonNull TextView tvDownload, @NonNull TextView tvDuration,
            @NonNull TextView tvProgress, @NonNull TextView tvSkill, @NonNull TextView tvSkillTitle,
            @NonNull TextView tvStart, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.flImg = flImg;
        this.ivClose = ivClose;
        this.ivThumb = ivThumb;
        this.llDialogOnline = llDialogOnline;
        this.llDuration = llDuration;
        this.pbAudio = pbAudio;
        this.slStart = slStart;
        this.svContext = svContext;
        this.tvDescription = tvDescription;
        this.tvDownload = tvDownload;
        this.tvDuration = tvDuration;
        this.tvProgress = tvProgress;
        this.tvSkill = tvSkill;
        this.tvSkillTitle = tvSkillTitle;
        this.tvStart = tvStart;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
     * nothing is attached, so the caller must add getRoot to a container itself.
     */
    @NonNull
    public static DialogOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * called on it directly.
     */
    @NonNull
    public static DialogOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachToRoot so inflate returns the layout's own root rather than
        // parent, which bind needs; a non-null parent still supplies layout parameters, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so if a child is absent the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Each lookup writes its ID into id before calling findChildViewById, so when a check fails id
     * names the first missing view in lookup order and the views found earlier are dropped.
     */
    @NonNull
    public static DialogOnlineBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Example: if constraintLayout, fl_img and iv_close resolve but iv_thumb does not, the
            // fourth check breaks out with id equal to R.id.iv_thumb, and the later views are
            // never searched.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.fl_img;
            ConstraintLayout flImg = ViewBindings.findChildViewById(rootView, id);
            if (flImg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            View ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            CardViewAnyRadius ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            // The root is reused here instead of being looked up by ID; the cast throws
            // ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout llDialogOnline = (ConstraintLayout) rootView;

            id = R.id.ll_duration;
            LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.pb_audio;
            ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
            if (pbAudio == null) {
                break missingId;
            }

            id = R.id.sl_start;
            ShadowLayout slStart = ViewBindings.findChildViewById(rootView, id);
            if (slStart == null) {
                break missingId;
            }

            id = R.id.sv_context;
            NestedScrollView svContext = ViewBindings.findChildViewById(rootView, id);
            if (svContext == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_skill;
            TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
            if (tvSkill == null) {
                break missingId;
            }

            id = R.id.tv_skill_title;
            TextView tvSkillTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillTitle == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the root is cast again for the
            // private rootView field.
            return new DialogOnlineBinding((ConstraintLayout) rootView, constraintLayout, flImg, ivClose,
                    ivThumb, llDialogOnline, llDuration, pbAudio, slStart, svContext, tvDescription,
                    tvDownload, tvDuration, tvProgress, tvSkill, tvSkillTitle, tvStart, tvTips,
                    tvTitle);
        }
        // getResourceName returns the package:type/entry form, for example ending in id/iv_thumb
        // for the case traced above, and it throws Resources.NotFoundException if those resources
        // do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
