/*
 * Shows a swipeable pager with one detail page per day. The days run from the start of the week of
 * the first stored record through today, and the pager opens on the date passed in the intent. The
 * arrow buttons, the back button and the history button all save today's diary. Scrolling changes
 * the title, the app-wide selected date and the background colour to match the page. The static
 * helpers split a score into five bands to pick tag arrays, and updateBackgroundForScore uses the
 * same bands for gradients.
 */
package com.dravelio.ring.health.zennevik;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.databinding.ActivityZenneVikDetailBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import logger.Logger;

import app.repository.ZenneVikRepository;

import app.util2.DateUtils;
import util.StatusBarHelper;

public class ZenneVikDetailActivity extends BaseDbActivity<ActivityZenneVikDetailBinding> {

    public static Intent createIntent(Context context, Date dateTime, int bandDataType, boolean fromHistory) {
        Intent intent = new Intent(context, ZenneVikDetailActivity.class);
        intent.putExtra("extra_date", dateTime);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    /**
     * Bands are inclusive at the top: at most 20 gives set 1, 21–40 set 2, and so on, and anything
     * above 80 gives set 5. For example, a score of 55 picks set 3. Negative scores fall into set
     * 1. The returned list is fixed-size and backed by the resource array.
     */
    public static List<String> getFeelingTags(Context context, int score){
        List<String> tags = new ArrayList<>();
        if(score <= 20){
            tags = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_feeling_tags_1));
        }else if (score <= 40){
            tags = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_feeling_tags_2));
        }else if (score <= 60){
            tags = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_feeling_tags_3));
        }else if (score <= 80){
            tags = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_feeling_tags_4));
        }else{
            tags = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_feeling_tags_5));
        }
        return tags;
    }

    /**
     * Only FEELINGS depends on the score. Any type not handled by the switch returns the immutable
     * empty list, and a null type makes the switch throw.
     */
    public static List<String> getTagsForType(Context context, ZenneVikType type, int score){
        List<String> tags = Collections.emptyList();
        switch (type){
            case FEELINGS:
                tags =  getFeelingTags(context, score);
                break;
            case EAT:
                tags = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_eat_tags));
                break;
            case SYMPTOMS:
                tags = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_symptoms_tags));
                break;
            case EXERCISE:
                tags = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_exercise_tags));
                break;
            case ENTERTAINMENT:
                tags = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_entertainment_tags));
                break;
        }
        return tags;
    }

    private List<Fragment> fragments;
    private Date selectedDate = new Date();
    /**
     * This is built during construction, before initBinding, and it reads the repository then.
     * Both the fragment list and the page index depend on it.
     */
    private final List<Date> dateList =  buildDateList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_tag_detail;
    }

    /**
     * This is only a starting value. initBinding replaces it with the screen width minus 200, so a
     * 1080-pixel-wide screen drags 880 pixels.
     */
    private int dragDistance = 1000-200;

    @Override
    protected void initBinding() {
        StatusBarHelper.setup(this);
        readIntentExtras(getIntent());
        DisplayMetrics displayMetrics= new DisplayMetrics();WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        dragDistance = displayMetrics.widthPixels - 200;
        binding.barTitle.ivRecord.setImageResource(R.drawable.workout_data_history);
        binding.barTitle.ivRecord.setOnClickListener(v -> {
            Intent intent =  BaseCalendarHistoryActivity.createIntent(this, selectedDate, 18);
            ((ZenneVikDetailFragment) fragments.get(fragments.size() -1)).saveDiaryIfEditable();
            startActivity(intent);
        });
        binding.barTitle.ivDateBefore.setOnClickListener(v -> {
            // A positive fake drag moves toward the previous page and a negative one toward the
            // next, unless the pager uses a right-to-left horizontal layout. The drag covers most
            // of the screen width.
            binding.vpDailyTags.beginFakeDrag();
            binding.vpDailyTags.fakeDragBy(dragDistance);
            binding.vpDailyTags.endFakeDrag();
        });
        binding.barTitle.ivDateAfter.setOnClickListener(v -> {
            binding.vpDailyTags.beginFakeDrag();
            binding.vpDailyTags.fakeDragBy(-dragDistance);
            binding.vpDailyTags.endFakeDrag();
        });
        binding.barTitle.ivTitleBack.setOnClickListener(v -> onBackPressed());
        binding.barTitle.tvTitle.setText(R.string.daily_tags_title);
        updateDateTitle(selectedDate);

        ContentPagerAdapter adapter = new ContentPagerAdapter(this);
        fragments = createFragments();
        adapter.setFragments(fragments);
        binding.vpDailyTags.setUserInputEnabled(true);
        binding.vpDailyTags.setAdapter(adapter);
        // The pager jumps to the page straight away, with no animation, so it opens on the
        // requested day.
        binding.vpDailyTags.setCurrentItem(indexOfDate(selectedDate), false);
        binding.vpDailyTags.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                onPageChanged(position);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    private List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        for(int i=0; i < dateList.size(); i++){
            ZenneVikDetailFragment fragment = new ZenneVikDetailFragment();
            fragment.setDateArgument(dateList.get(i));
            list.add(fragment);
        }
        Logger.log("ZenneVikLog:::getFragments " + dateList.size());
        return list;
    }

    private List<Date> buildDateList() {
        // If nothing is stored, the first record date is now, so the list covers only the current
        // week up to today.
        Calendar cursor = DateUtils.startOfWeek(getFirstRecordDate());
        List<Date> list = new ArrayList<>();
        // Steps one day at a time until it reaches today's calendar day, then adds the current
        // moment as the last entry. For example, if weeks start on Monday and the first record is
        // last Wednesday while today is Tuesday, the list holds Monday through Monday plus now:
        // nine pages.
        for(Date date = cursor.getTime(); !DateUtils.isSameDay(date, new Date()); date=DateUtils.addDays(date, 1)){
            list.add(date);
        }
        list.add(new Date());
        return list;
    }

    private void onPageChanged(int position){
        selectedDate = dateList.get(position);
        updateDateTitle(selectedDate);
        RingApplication.eventViewModel.selectedDate.setValue(selectedDate);
        ZenneVikDetailFragment fragment = (ZenneVikDetailFragment) (fragments.get(position));
        // A page whose view model is not yet created still updates the title and shared date, but
        // skips the save and the recolour.
        if(fragment.viewModel == null){
            return;
        }
        ((ZenneVikDetailFragment) fragments.get(fragments.size() - 1)).saveDiaryIfEditable();
        if(fragment.viewModel.getMoodValue().getValue() != null){
            updateBackgroundForScore((int)(fragment.viewModel.getMoodValue().getValue()));
        }

    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
    }

    @Override
    protected void loadData() {

    }

    private int indexOfDate(Date date){
        Logger.log( "ZenneVikLog:::totalDateList.indexOf(date) " + dateList.indexOf(date));
        // Date.equals compares exact milliseconds, so a date with a different time of day is not
        // found. Then the last page, today, is used.
        int indexOfDate = dateList.indexOf(date);
        if(indexOfDate < 0){
            indexOfDate = dateList.size() -1;
        }
        return indexOfDate;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((ZenneVikDetailFragment) fragments.get(fragments.size() - 1)).saveDiaryIfEditable();
    }

    protected Date getFirstRecordDate(){
        List<ZenneVikEntity> zenneVikEntityList = ZenneVikRepository.getInstance().loadAll();
        if(zenneVikEntityList.isEmpty()){
            return new Date();
        }
        // The first entity loadAll returns is treated as the earliest record and sets where the
        // page list begins.
        ZenneVikEntity zenneVikEntity = zenneVikEntityList.get(0);
        return zenneVikEntity.getDate();
    }

    private void updateDateTitle(Date date){
        binding.barTitle.tvDateNow.setText(DateUtils.formatDate(date, getString(R.string.global_date_format_tag)));
    }

    private void readIntentExtras(Intent intent) {
        selectedDate = (Date) intent.getSerializableExtra("extra_date");
        if (selectedDate == null) {
            // A missing extra opens the pager on today.
            selectedDate =  new Date();
        }
        Logger.log( "ZenneVikLog:::getExtra " + selectedDate);
    }

    public void setBackgroundRes(int resId){
        binding.llZenneVik.setBackground(ContextCompat.getDrawable(this, resId));
    }

    /**
     * Uses the same five bands as getFeelingTags, so the background matches the feeling tags for
     * the same score. For example, 81 gives gradient 5 and exactly 80 gives gradient 4.
     */
    public void updateBackgroundForScore(int score){
        if(score <= 20){
            binding.llZenneVik.setBackground(ContextCompat.getDrawable(this, R.drawable.daily_tag_bg_gradient_1));
        }else if (score <= 40){
            binding.llZenneVik.setBackground(ContextCompat.getDrawable(this, R.drawable.daily_tag_bg_gradient_2));
        }else if (score <= 60){
            binding.llZenneVik.setBackground(ContextCompat.getDrawable(this, R.drawable.daily_tag_bg_gradient_3));
        }else if (score <= 80){
            binding.llZenneVik.setBackground(ContextCompat.getDrawable(this, R.drawable.daily_tag_bg_gradient_4));
        }else{
            binding.llZenneVik.setBackground(ContextCompat.getDrawable(this, R.drawable.daily_tag_bg_gradient_5));
        }
    }
}
