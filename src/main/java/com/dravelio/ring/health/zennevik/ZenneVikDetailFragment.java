/*
 * Shows and edits one day's mood entry: a mood slider, five tag groups (feelings, eat,
 * entertainment, exercise, symptoms) and a diary field, all backed by a ZenneVikViewModel. The
 * date comes from the fragment arguments and the view model loads that day's entry. LiveData
 * observers then redraw the slider theme, the tag chips and the diary as values arrive. Slider
 * moves and user diary edits set the view model's selecting flag, which saveDiaryIfEditable checks
 * before saving. A day other than today whose entry has a mood value is shown read-only, and the
 * Done button saves and closes the host activity.
 */
package com.dravelio.ring.health.zennevik;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.litao.slider.NiftySlider;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.common.component.ZenneVikTagsView;
import com.dravelio.ring.databinding.FragmentZenneVikDetailBinding;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import app.util2.DateUtils;

import app.zennevik.ZenneVikSelection;
import app.zennevik.SelectionListener;

import logger.Logger;

public class ZenneVikDetailFragment extends BaseVbFragment<FragmentZenneVikDetailBinding> {

    /**
     * Day being shown; stays today unless the arguments carry another date.
     */
    private Date selectedDate = new Date();
    /**
     * Starts true for any day but today, is later recomputed from whether the entry has a mood
     * value, and is read by tag clicks and passed to the tag dialogs.
     */
    private boolean isReadOnly = false;
    public ZenneVikViewModel viewModel = null;
    /**
     * Latest mood value observed from the view model; starts in the middle tier (tier 3 of
     * toMoodLevel).
     */
    private int moodValue = 50;
    /**
     * Value before the latest one, used to detect a tier change; -1 means no value has been
     * observed yet.
     */
    private int previousMoodValue = -1;
    /**
     * Counts renders that re-sorted a tag group; once it reaches five, sorting stops unless the
     * view is read-only, and each dialog dismissal takes one back.
     */
    private int reloadCount = 0;
    /**
     * True only while updateDiaryText sets the field, so the TextWatcher can tell its own change
     * from a user edit.
     */
    private boolean settingDiaryText = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViewModel loads the entry for selectedDate, so the date is read as early as
        // onCreate.
        readDateArgument();
    }

    private void readDateArgument() {
        // Logged before the arguments are read, so this shows the default date.
        Logger.log("ZenneVikLog:::getExtra " + selectedDate);
        Bundle args = getArguments();
        // Without arguments the fragment keeps today's date and stays editable.
        if (args != null) {
            // A null date falls back to now; isReadOnly is then true for every day but today,
            // compared by calendar day and not by time.
            selectedDate = (Date) args.getSerializable("extra_date");
            if (selectedDate == null) selectedDate = new Date();
            isReadOnly = !DateUtils.isSameDay(selectedDate, new Date());
        }
    }

    @Override
    protected void initBinding() {
        binding.moodSlider.setThumbCustomDrawable(2131231037);
        // fromUser is not checked, so every slider change updates the mood and marks the entry as
        // changed.
        binding.moodSlider.setOnIntValueChangeListener(this::onMoodSliderChanged);
        // The keyboard listener is only installed on API 28 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            setKeyboardListener(this::onKeyboardVisibilityChanged);
        }
        // Each group's show-more action opens the tag picker dialog for that type.
        binding.dailyTagsTypeFeelings.onShowMore(this::showFeelingsDialog);
        binding.dailyTagsTypeEat.onShowMore(this::showEatDialog);
        binding.dailyTagsTypeEntertainment.onShowMore(this::showEntertainmentDialog);
        binding.dailyTagsTypeExercise.onShowMore(this::showExerciseDialog);
        binding.dailyTagsTypeSymptoms.onShowMore(this::showSymptomsDialog);
        binding.zenneVikAddDone.setOnClickListener(this::onDoneClicked);

        binding.etDailyUserDairy.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                // Any user diary edit marks the entry as changed, so saveDiaryIfEditable will
                // persist it.
                if (!settingDiaryText) viewModel.setSelecting(true);
            }
        });
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Builds the view model directly with the Application and starts loading the entry for
        // selectedDate; its LiveData is observed in loadData.
        viewModel = new ZenneVikViewModel(requireActivity().getApplication());
        viewModel.loadZenneVik(selectedDate);
    }

    @Override
    protected void loadData() {
        // Observers follow the fragment's lifecycle: each tag list redraws its group, the mood
        // value drives the theme and tier, and hasMoodValue decides read-only mode.
        viewModel.getFeelingsTags().observe(this, this::updateFeelingsTags);
        viewModel.getEatTags().observe(this, this::updateEatTags);
        viewModel.getEntertainmentTags().observe(this, this::onEntertainmentTagsUpdated);
        viewModel.getExerciseTags().observe(this, this::updateExerciseTags);
        viewModel.getSymptomsTags().observe(this, this::updateSymptomsTags);
        viewModel.getMoodValue().observe(this, this::onMoodValueChanged);
        viewModel.getDiaryText().observe(this, this::updateDiaryText);
        viewModel.getHasMoodValue().observe(this, this::onEditableStateChanged);
    }

    public void saveDiaryIfEditable() {
        // Saves only today's entry, only once binding and view model exist, and only when the
        // selecting flag shows a change was made.
        if (!DateUtils.isSameDay(selectedDate, new Date())) return;
        if (binding == null || viewModel == null) return;
        if (viewModel.getSelecting().getValue()) {
            viewModel.saveZenneVik(selectedDate, binding.etDailyUserDairy.getText().toString());
        }
    }

    /**
     * Watches global layout of the activity's content view and reports keyboard open and close
     * transitions to the listener.
     */
    public final void setKeyboardListener(SelectionListener listener) {
        final View contentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int minKeyboardHeight = 100;
            private final int keyboardHeightDp = 148;
            private boolean keyboardOpen;
            private final Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                // The keyboard counts as open when the hidden part of the window is at least
                // 148dp; at density 2.0 that is 296px. The threshold is recomputed on every layout
                // pass.
                int keyboardThreshold = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, keyboardHeightDp,
                        contentView.getResources().getDisplayMetrics()
                );
                contentView.getWindowVisibleDisplayFrame(visibleFrame);
                // Root height minus visible frame height is the covered area; for example 2000 -
                // 1200 = 800px reads as open.
                int heightDiff = contentView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
                boolean isOpen = heightDiff >= keyboardThreshold;
                // Only transitions are reported; repeated layouts in the same state return here.
                if (isOpen == keyboardOpen) {
                    Logger.logWithTag("Keyboard state", "Ignoring global layout change...");
                    return;
                }
                keyboardOpen = isOpen;
                listener.onSelectionChanged(isOpen);
            }
        });
    }

    /**
     * Adds and then removes an empty SYMPTOMS selection on the view model; visible is only logged.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        Logger.log("ZenneVikLog:::KeyboardVisibility:visible " + visible);
        ZenneVikSelection temp = new ZenneVikSelection();
        temp.setType(ZenneVikType.SYMPTOMS);
        viewModel.addCustomTag(temp);
        viewModel.removeCustomTag(temp);
    }

    /**
     * Returns null in place of Unit for the Kotlin listener type.
     */
    private Unit onMoodSliderChanged(NiftySlider niftySlider, Integer value, Boolean fromUser) {
        viewModel.setMoodValue(value);
        viewModel.setSelecting(true);
        return null;
    }

    /**
     * Saves the entry with the current diary text whatever the selecting flag says, then finishes
     * the host activity; the button is hidden in read-only mode.
     */
    private void onDoneClicked(View view) {
        viewModel.saveZenneVik(
                selectedDate,
                binding.etDailyUserDairy.getText().toString()
        );
        requireActivity().finish();
    }

    private void updateDiaryText(String diary) {
        // An empty diary on a day other than today hides the field but keeps its layout space,
        // since INVISIBLE is used rather than GONE.
        if (diary.isEmpty()) {
            if (!DateUtils.isSameDay(selectedDate, new Date())) {
                binding.etDailyUserDairy.setVisibility(View.INVISIBLE);
            }
        }
        // The flag brackets setText so the TextWatcher does not mark this programmatic text as a
        // user change.
        settingDiaryText = true;
        binding.etDailyUserDairy.setText(diary);
        settingDiaryText = false;
    }

    private void onEditableStateChanged(Boolean hasSelection) {
        // Read-only only when the entry has a mood value and the day is not today; a past day
        // without a value stays editable.
        isReadOnly = hasSelection && !DateUtils.isSameDay(selectedDate, new Date());
        setReadOnlyMode(isReadOnly);
    }

    private void onMoodValueChanged(Integer mood) {
        // On the first value the previous one equals it, so loading an entry never counts as a
        // tier change. Example: values 50 then 65 give previous 50, tiers 3 and 4, so the tier
        // changed.
        if (previousMoodValue == -1) {
            previousMoodValue = mood;
        } else {
            previousMoodValue = moodValue;
        }
        moodValue = mood;
        // The theme is applied for every value, whether or not the tier changed.
        applyMoodTheme(moodValue);
        if (toMoodLevel(previousMoodValue) != toMoodLevel(moodValue)) {
            onMoodTierChanged();
        }
    }

    private void onMoodTierChanged() {
        // The feelings names depend on the mood tier, so the feelings tags are reset, and a 50 ms
        // vibration marks the new tier when the device has a vibrator.
        viewModel.resetFeelingsTags();
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(50);
        }
    }

    /**
     * Maps a mood value to tiers 1 to 5 with upper bounds 20, 40, 60 and 80; for example 20 gives
     * 1 and 21 gives 2. applyMoodTheme uses the same bounds.
     */
    private int toMoodLevel(int mood) {
        if (mood <= 20) return 1;
        if (mood <= 40) return 2;
        if (mood <= 60) return 3;
        if (mood <= 80) return 4;
        return 5;
    }

    private void updateFeelingsTags(List<ZenneVikSelection> tags) {
        // A null mood falls back to 50, the middle tier, when picking feelings names.
        renderTags(tags, ZenneVikType.FEELINGS, viewModel.getMoodValue().getValue() == null ? 50 : viewModel.getMoodValue().getValue());
    }

    private void updateEatTags(List<ZenneVikSelection> tags) {
        // Groups other than feelings take no mood and pass -1.
        renderTags(tags, ZenneVikType.EAT, -1);
    }

    private void onEntertainmentTagsUpdated(List<ZenneVikSelection> tags) {
        renderTags(tags, ZenneVikType.ENTERTAINMENT, -1);
    }

    private void updateExerciseTags(List<ZenneVikSelection> tags) {
        renderTags(tags, ZenneVikType.EXERCISE, -1);
    }

    private void updateSymptomsTags(List<ZenneVikSelection> tags) {
        renderTags(tags, ZenneVikType.SYMPTOMS, -1);
    }

    private void showExerciseDialog(View view) {
        // The dialog gets the view model, read-only flag, date and the unsaved diary text; after
        // dismissal the group is redrawn from the current LiveData value.
        Dialog exerciseDialog = new ZenneVikSelectTagsDialog(
                requireActivity(), viewModel, ZenneVikType.EXERCISE, isReadOnly,
                selectedDate, binding.etDailyUserDairy.getText().toString()
        );
        exerciseDialog.setOnDismissListener(this::onExerciseDialogDismissed);
        exerciseDialog.show();
    }

    private void onExerciseDialogDismissed(DialogInterface dialog) {
        // Gives back one reload count so the re-render below can sort again even after the limit
        // was reached.
        reloadCount--;
        renderTags(viewModel.getExerciseTags().getValue(), ZenneVikType.EXERCISE, -1);
    }

    private void showFeelingsDialog(View view) {
        Dialog feelingsDialog = new ZenneVikSelectTagsDialog(
                requireActivity(), viewModel, ZenneVikType.FEELINGS, isReadOnly,
                selectedDate, binding.etDailyUserDairy.getText().toString()
        );
        feelingsDialog.setOnDismissListener(this::onFeelingsDialogDismissed);
        feelingsDialog.show();
    }

    private void onFeelingsDialogDismissed(DialogInterface dialog) {
        // Same reload handling as the other dialogs; the mood again defaults to 50 for the
        // feelings names.
        reloadCount--;
        renderTags(viewModel.getFeelingsTags().getValue(), ZenneVikType.FEELINGS, viewModel.getMoodValue().getValue() == null ? 50 : viewModel.getMoodValue().getValue());
    }

    private void showEatDialog(View view) {
        Dialog eatDialog = new ZenneVikSelectTagsDialog(
                requireActivity(), viewModel, ZenneVikType.EAT, isReadOnly,
                selectedDate, binding.etDailyUserDairy.getText().toString()
        );
        eatDialog.setOnDismissListener(this::onEatDialogDismissed);
        eatDialog.show();
    }

    private void onEatDialogDismissed(DialogInterface dialog) {
        // Redraws the eat group from its current LiveData list.
        reloadCount--;
        renderTags(viewModel.getEatTags().getValue(), ZenneVikType.EAT, -1);
    }

    private void showEntertainmentDialog(View view) {
        Dialog entertainmentDialog = new ZenneVikSelectTagsDialog(
                requireActivity(), viewModel, ZenneVikType.ENTERTAINMENT, isReadOnly,
                selectedDate, binding.etDailyUserDairy.getText().toString()
        );
        entertainmentDialog.setOnDismissListener(this::onEntertainmentDialogDismissed);
        entertainmentDialog.show();
    }

    private void onEntertainmentDialogDismissed(DialogInterface dialog) {
        // Redraws the entertainment group from its current LiveData list.
        reloadCount--;
        renderTags(viewModel.getEntertainmentTags().getValue(), ZenneVikType.ENTERTAINMENT, -1);
    }

    private void showSymptomsDialog(View view) {
        Dialog symptomsDialog = new ZenneVikSelectTagsDialog(
                requireActivity(), viewModel, ZenneVikType.SYMPTOMS, isReadOnly,
                selectedDate, binding.etDailyUserDairy.getText().toString()
        );
        symptomsDialog.setOnDismissListener(this::onSymptomsDialogDismissed);
        symptomsDialog.show();
    }

    private void onSymptomsDialogDismissed(DialogInterface dialog) {
        // Redraws the symptoms group from its current LiveData list.
        reloadCount--;
        renderTags(viewModel.getSymptomsTags().getValue(), ZenneVikType.SYMPTOMS, -1);
    }

    /**
     * Comparing b to a puts selected tags before unselected ones; Collections.sort is stable, so
     * each part keeps its order.
     */
    private static int compareByChecked(ZenneVikSelection a, ZenneVikSelection b) {
        return Boolean.compare(b.isSelected(), a.isSelected());
    }

    private void renderTags(List<ZenneVikSelection> tags, ZenneVikType type, int mood) {
        switch (type) {
            case FEELINGS:
                // The group's container is cleared before its chips are rebuilt from the list.
                binding.dailyTagsTypeFeelings.removeAllViews();
                break;
            case EAT:
                binding.dailyTagsTypeEat.removeAllViews();
                break;
            case ENTERTAINMENT:
                binding.dailyTagsTypeEntertainment.removeAllViews();
                break;
            case EXERCISE:
                binding.dailyTagsTypeExercise.removeAllViews();
                break;
            case SYMPTOMS:
                binding.dailyTagsTypeSymptoms.removeAllViews();
                break;
        }

        // Selected tags go first; re-sorting stops after a few reloads unless read-only
        if (isReadOnly || (reloadCount < 5)) {
            reloadCount++;
            // Sorting changes the list passed in, which every caller takes from the view model's
            // LiveData, so the stored order changes too.
            Collections.sort(tags, ZenneVikDetailFragment::compareByChecked);
        }

        // One layout params object is shared by every chip in this render.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        List<String> allTagNames = new ArrayList<>();
        if (type == ZenneVikType.FEELINGS) {
            // Preset names come from the activity's tag arrays; for feelings the array depends on
            // the mood.
            allTagNames.addAll(ZenneVikDetailActivity.getFeelingTags(requireContext(), mood));
        } else {
            allTagNames.addAll(ZenneVikDetailActivity.getTagsForType(requireContext(), type, -1));
        }

        for (int i = 0; i < tags.size(); i++) {
            ZenneVikSelection tag = tags.get(i);
            ZenneVikTagsView tagView = new ZenneVikTagsView(requireContext());

            // A preset tag holds an index into those names; a custom tag has index -1 and carries
            // its own text.
            if (tag.getSourceArrayIndex() > -1) {
                tagView.bindTag(allTagNames.get(tag.getSourceArrayIndex()),
                        v -> onPresetTagClicked(tagView, tag, v));
            } else {
                tagView.bindTag(tag.getTagStr(),
                        v -> onCustomTagClicked(tagView, tag, v));
            }

            // The chip shows the selection state stored at render time.
            tagView.setTagIsSelected(tag.isSelected());

            switch (type) {
                case FEELINGS:
                    binding.dailyTagsTypeFeelings.addView(tagView, params);
                    break;
                case EAT:
                    binding.dailyTagsTypeEat.addView(tagView, params);
                    break;
                case ENTERTAINMENT:
                    binding.dailyTagsTypeEntertainment.addView(tagView, params);
                    break;
                case EXERCISE:
                    binding.dailyTagsTypeExercise.addView(tagView, params);
                    break;
                case SYMPTOMS:
                    binding.dailyTagsTypeSymptoms.addView(tagView, params);
                    break;
            }
        }
    }

    /**
     * The chip flips based on the selection's state before toggleTag is called; taps do nothing in
     * read-only mode.
     */
    private void onPresetTagClicked(ZenneVikTagsView tagView, ZenneVikSelection selection, View view) {
        if (!isReadOnly) {
            tagView.setTagIsSelected(!selection.isSelected());
            viewModel.toggleTag(selection);
        }
    }

    /**
     * Handled the same way as preset tags.
     */
    private void onCustomTagClicked(ZenneVikTagsView tagView, ZenneVikSelection selection, View view) {
        if (!isReadOnly) {
            tagView.setTagIsSelected(!selection.isSelected());
            viewModel.toggleTag(selection);
        }
    }

    /**
     * Sets the slider to the value, then picks background, icon and label by the same tier bounds
     * as toMoodLevel; the host activity must be a ZenneVikDetailActivity.
     */
    private void applyMoodTheme(int value) {
        binding.moodSlider.setValue(value, false);
        if (value <= 20) {
            ((ZenneVikDetailActivity) requireActivity()).setBackgroundRes(R.drawable.daily_tag_bg_gradient_1);
            binding.ivDailyMood.setImageResource(2131231443);
            binding.tvDailyMood.setText(R.string.daily_tags_mood_very_unpleasant);
        } else if (value <= 40) {
            ((ZenneVikDetailActivity) requireActivity()).setBackgroundRes(R.drawable.daily_tag_bg_gradient_2);
            binding.ivDailyMood.setImageResource(2131231441);
            binding.tvDailyMood.setText(R.string.daily_tags_mood_slightly_unpleasant);
        } else if (value <= 60) {
            ((ZenneVikDetailActivity) requireActivity()).setBackgroundRes(R.drawable.daily_tag_bg_gradient_3);
            binding.ivDailyMood.setImageResource(2131231038);
            binding.tvDailyMood.setText(R.string.daily_tags_mood_neutral);
        } else if (value <= 80) {
            ((ZenneVikDetailActivity) requireActivity()).setBackgroundRes(R.drawable.daily_tag_bg_gradient_4);
            binding.ivDailyMood.setImageResource(2131231039);
            binding.tvDailyMood.setText(R.string.daily_tags_mood_slightly_pleasant);
        } else {
            ((ZenneVikDetailActivity) requireActivity()).setBackgroundRes(R.drawable.daily_tag_bg_gradient_5);
            binding.ivDailyMood.setImageResource(2131231041);
            binding.tvDailyMood.setText(R.string.daily_tags_mood_very_pleasant);
        }
    }

    private void setReadOnlyMode(boolean readOnly) {
        // Read-only hides the mood controls and the Done button and stops the diary from taking
        // focus; the editable branch shows them again and enables the diary.
        if (readOnly) {
            binding.moodSlider.setVisibility(View.GONE);
            binding.llMoodGrade.setVisibility(View.GONE);
            binding.tvMoodTitle.setVisibility(View.GONE);
            binding.tvZenneVikInfo.setVisibility(View.GONE);
            binding.etDailyUserDairy.setCursorVisible(false);
            binding.etDailyUserDairy.setFocusable(false);
            binding.etDailyUserDairy.setFocusableInTouchMode(false);
            binding.zenneVikAddDone.setVisibility(View.GONE);
        } else {
            binding.moodSlider.setVisibility(View.VISIBLE);
            binding.llMoodGrade.setVisibility(View.VISIBLE);
            binding.tvMoodTitle.setVisibility(View.VISIBLE);
            binding.tvZenneVikInfo.setVisibility(View.VISIBLE);
            binding.etDailyUserDairy.setEnabled(true);
            binding.zenneVikAddDone.setVisibility(View.VISIBLE);
        }
    }

    public void setDateArgument(Date date) {
        // Stores the date under the key readDateArgument reads; it only has an effect if set
        // before onCreate runs.
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

}
