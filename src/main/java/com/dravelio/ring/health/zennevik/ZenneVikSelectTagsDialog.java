/*
 * Shows a bottom dialog with one category's tags for a single day, taken from a shared
 * ZenneVikViewModel. The constructor sets the title and observes that category's LiveData, and
 * each emission rebuilds the tag row through populateTags. Tapping a tag toggles or removes it
 * through the view model. The day is saved with saveZenneVik only when the dialog's date is the
 * current calendar day. In read-only mode, taps do nothing, the done and add buttons are hidden,
 * and selected tags are sorted first.
 */
package com.dravelio.ring.health.zennevik;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.common.component.ZenneVikTagsView;
import com.dravelio.ring.databinding.DialogSelectZenneVikBinding;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.zennevik.ZenneVikSelection;

import app.util2.DateUtils;

public class ZenneVikSelectTagsDialog extends BaseDialog<DialogSelectZenneVikBinding> {
    private ZenneVikViewModel viewModel = null;
    private boolean readOnly = false; // 是否只读
    /**
     * Day the tags belong to. Taps save the record only when this is the same calendar day as the
     * moment of the tap.
     */
    private Date date;
    /**
     * Passed unchanged to every saveZenneVik call from this dialog as the day's diary text.
     */
    private String diaryText;

    public ZenneVikSelectTagsDialog(Context context, ZenneVikViewModel viewModel, ZenneVikType defaultSelectedTags, boolean readOnly, Date date, String diaryText) {
        super(context);
        new Date();

        this.viewModel = viewModel;
        this.readOnly = readOnly;
        this.date = date;
        this.diaryText = diaryText;

        // onTouchEvent scrolls contentView without a null check, so it must be set here before any
        // touch arrives.
        contentView = binding.flSelectDaily;
        DisplayMetrics dm = new DisplayMetrics();
        //中间的view高度调整到合适的值
        Objects.requireNonNull(ZenneVikSelectTagsDialog.this.getWindow()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The tag area is given 95% of the display height. For example, a 2000-pixel-high display
        // gives 1900 pixels.
        int height = (int) (dm.heightPixels * 0.95);
        ViewGroup.LayoutParams vp = binding.llSelectTag.getLayoutParams();
        vp.height = height;
        binding.llSelectTag.setLayoutParams(vp);

        // With the done button gone, the downward drag handled in onTouchEvent is the shown way to
        // close a read-only dialog.
        if (readOnly) {
            binding.btSelectDone.setVisibility(View.GONE);
        }

        // Only one category is observed per dialog, with the dialog as lifecycle owner, so every
        // later post of that list re-runs populateTags. A type outside these five leaves the title
        // unset and loads no tags.
        switch (defaultSelectedTags) {
            case FEELINGS:
                binding.tvTitle.setText(R.string.daily_tags_tag_type_question_feeling);
                viewModel.getFeelingsTags().observe(this, zenneVik -> onFeelingsLoaded(defaultSelectedTags, zenneVik));
                break;
            case EAT:
                binding.tvTitle.setText(R.string.daily_tags_tag_type_question_eat);
                viewModel.getEatTags().observe(this, zenneVik -> onEatLoaded(defaultSelectedTags, zenneVik));
                break;
            case ENTERTAINMENT:
                binding.tvTitle.setText(R.string.daily_tags_tag_type_question_entertainment);
                viewModel.getEntertainmentTags().observe(this, zenneVik -> onEntertainmentLoaded(defaultSelectedTags, zenneVik));
                break;
            case EXERCISE:
                binding.tvTitle.setText(R.string.daily_tags_tag_type_question_exercise);
                viewModel.getExerciseTags().observe(this, zenneVik -> onExerciseLoaded(defaultSelectedTags, zenneVik));
                break;
            case SYMPTOMS:
                binding.tvTitle.setText(R.string.daily_tags_tag_type_question_symptoms);
                viewModel.getSymptomsTags().observe(this, zenneVik -> onSymptomsLoaded(defaultSelectedTags, zenneVik));
                break;
        }

    }

    /**
     * All five load handlers forward to populateTags with the category captured when the observer
     * was registered.
     */
    private void onFeelingsLoaded(ZenneVikType type, List<ZenneVikSelection> zenneVikSelections) {
        populateTags(zenneVikSelections, type);
    }

    private void onEatLoaded(ZenneVikType type, List<ZenneVikSelection> zenneVikSelections) {
        populateTags(zenneVikSelections, type);
    }

    private void onEntertainmentLoaded(ZenneVikType type, List<ZenneVikSelection> zenneVikSelections) {
        populateTags(zenneVikSelections, type);
    }

    private void onExerciseLoaded(ZenneVikType type, List<ZenneVikSelection> zenneVikSelections) {
        populateTags(zenneVikSelections, type);
    }

    private void onSymptomsLoaded(ZenneVikType type, List<ZenneVikSelection> zenneVikSelections) {
        populateTags(zenneVikSelections, type);
    }

    /**
     * Opens the add-tag dialog on the same view model and category.
     */
    private void onAddTagClick(ZenneVikType type, View view) {
        ZenneVikAddTagDialog.showDialog(getContext(), viewModel, type);
    }

    /**
     * Orders selected entries before unselected ones. For example, a selected and b not gives
     * Boolean.compare(false, true) = -1, so a sorts first.
     */
    private static int compareSelectedFirst(ZenneVikSelection a, ZenneVikSelection b) {
        // 让selected为true的排在前面
        return Boolean.compare(b.isSelected(), a.isSelected());
    }

    /**
     * toggleTag flips the shared ZenneVikSelection object in place. saveZenneVik therefore
     * serializes the new state even though the list itself is only posted.
     */
    private void onDefaultTagClick(ZenneVikSelection zenneVikSelection, View view) {
        if (!readOnly) {
            viewModel.toggleTag(zenneVikSelection);
            if (DateUtils.isSameDay(new Date(), date)) {
                viewModel.saveZenneVik(date, this.diaryText);
            }
        }

    }

    /**
     * Custom tags toggle and save exactly as default tags do.
     */
    private void onCustomTagClick(ZenneVikSelection zenneVikSelection, View view) {
        if (!readOnly) {
            viewModel.toggleTag(zenneVikSelection);
            if (DateUtils.isSameDay(new Date(), date)) {
                viewModel.saveZenneVik(date, this.diaryText);
            }
        }

    }

    /**
     * removeCustomTag already saves the entity. For today the full day record is saved again, this
     * time with the diary text.
     */
    private void onCustomTagRemove(ZenneVikSelection zenneVikSelection, View view) {
        if (!readOnly) {
            viewModel.removeCustomTag(zenneVikSelection);
            if (DateUtils.isSameDay(new Date(), date)) {
                viewModel.saveZenneVik(date, this.diaryText);
            }
        }

    }

    /**
     * Rebuilds the whole row on every emission. Default entries get their text by source index,
     * custom entries show their own text and a remove action, and an add button goes last unless
     * read-only.
     */
    private void populateTags(List<ZenneVikSelection> zenneVikSelections, ZenneVikType tagType) {
        //清除现有所有标签
        binding.dailyTags.removeAllViews();
        //定义布局参数
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        //获得tag的文字，及默认的标签
        List<String> tags = new ArrayList<>();
        // Default texts depend on the mood value, with 50 used when none is set. Each default
        // entry's source index must be below this list's size, or get throws
        // IndexOutOfBoundsException.
        tags.addAll(ZenneVikDetailActivity.getTagsForType(getContext(), tagType, viewModel.getMoodValue().getValue() == null ? 50 : viewModel.getMoodValue().getValue()));

        if (readOnly) {
            // 对标签排序，让selected为true的全部排在前面
            Collections.sort(zenneVikSelections, (a, b) -> compareSelectedFirst(a, b));
        }
        for (int i = 0; i < zenneVikSelections.size(); i++) {
            ZenneVikTagsView zenneVikView = new ZenneVikTagsView(getContext());
            ZenneVikSelection zenneVikSelection = zenneVikSelections.get(i);

            // defaultTags numbers defaults from 0, so a negative source index marks a custom tag.
            if (zenneVikSelections.get(i).getSourceArrayIndex() > -1) {
                //是默认标签，绑定文字、默认标签标志
                zenneVikView.setDefaultTag(tags.get(zenneVikSelections.get(i).getSourceArrayIndex()), view -> onDefaultTagClick(zenneVikSelection, view));
            } else {
                //是自定义标签，绑定文字、自定义标签标志
                zenneVikView.setCustomTag(zenneVikSelections.get(i).getTagStr(), view -> onCustomTagClick(zenneVikSelection, view), view -> onCustomTagRemove(zenneVikSelection, view));
            }

            //根据每个标签是否选中，设置标签样式
            zenneVikView.setTagIsSelected(zenneVikSelections.get(i).isSelected());

            binding.dailyTags.addView(zenneVikView, params);
        }

        //添加标签的按钮
        if (!readOnly) {
            ZenneVikTagsView addView = new ZenneVikTagsView(getContext());
            addView.setAddZenneVik(view -> onAddTagClick(tagType, view));
            binding.dailyTags.addView(addView, params);
        }

    }

    @Override
    protected void initBinding() {
        setShowBottom();
        // Done only closes the dialog. Each tap has already been applied, and saved when the date
        // is today.
        binding.btSelectDone.setOnClickListener(v -> dismiss());
    }

    @Override
    protected DialogSelectZenneVikBinding getViewBinding() {
        return DialogSelectZenneVikBinding.inflate(getLayoutInflater());
    }

    /**
     * Y of the previous touch event. It is reset on every move, so touchDeltaY is a per-step
     * delta, not the total drag.
     */
    private float touchStartY;
    private float touchDeltaY;

    private View contentView;

    /**
     * A move scrolls the content by the negative step, so dragging down 30 px gives scrollY -30,
     * and upward scroll is clamped back to 0. On release, the dialog dismisses if scrollY is below
     * minus a third of the window height attribute and the last step went down; otherwise it snaps
     * back. Example: with height 1500, releasing at -600 while moving down dismisses, since -600 <
     * -500. Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (contentView.getScrollY() < -(getWindow().getAttributes().height / 3) && touchDeltaY > 0) {
                    dismiss();
                }
                contentView.scrollTo(0, 0);
                break;
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchDeltaY = event.getY() - touchStartY;
                contentView.scrollBy(0, -(int) touchDeltaY);
                touchStartY = event.getY();
                if (contentView.getScrollY() > 0) {
                    contentView.scrollTo(0, 0);
                }
                break;
        }
        return true;
    }
}
