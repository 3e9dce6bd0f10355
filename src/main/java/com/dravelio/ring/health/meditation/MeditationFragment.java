/*
 * Meditation home screen, built from five pieces: an image pager with a play button, two cards
 * that open the local class player, an embedded online-class pager, and a horizontal list of
 * recent classes that reopen their done screens. Swipes in the image pager reach sound playback
 * through RxJava. Subscribing to imageObservable registers a page listener, which emits the
 * selected position only while isStopped is false. The observer then plays that page's sound.
 * Tapping play clears isStopped, and the adapter's completion callback sets it again. onResume
 * reloads the recent list each time the screen returns.
 */
package com.dravelio.ring.health.meditation;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import sound.SoundPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.databinding.FragmentMeditationBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.meditation.activity.LocalClassDoneActivity;
import com.dravelio.ring.health.meditation.activity.LocalClassPlayActivity;
import com.dravelio.ring.health.meditation.activity.MeditationHistoryActivity;
import com.dravelio.ring.health.meditation.activity.OnlineClassDoneActivity;
import com.dravelio.ring.health.meditation.adapter.ImgSoundAdapter;
import com.dravelio.ring.health.meditation.adapter.RecentlyAdapter;
import com.dravelio.ring.health.meditation.completed.recently.ClassesRecentBean;
import com.dravelio.ring.health.meditation.model.LocalClassBean;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;
import com.dravelio.ring.health.meditation.model.online.OnlineClassBean;
import com.dravelio.ring.health.meditation.widget.MeditationOnlineFragment;
import com.nova.ring.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import recent.RecentClassesHelper;

import app.repository.ClassesHistoryRepository;

import app.data.store.AnalyticsHelper;

import app.util2.DateUtils;

public class MeditationFragment extends BaseVbFragment<FragmentMeditationBinding> {

    ImgSoundAdapter imgSoundAdapter;
    ViewPager viewPager;
    /**
     * True while no sound is playing. Page swipes emit nothing until the play button clears it.
     */
    boolean isStopped = true;
    /**
     * The page listener is added only when this is subscribed, and every subscription adds another
     * listener. subscribeOn keeps that registration on the subscribing thread.
     */
    Observable<Object> imageObservable = Observable.create(this::bindPageSelection)
            .subscribeOn(Schedulers.trampoline());
    /**
     * Receives page positions from bindPageSelection. Because of observeOn(Schedulers.io()) in
     * initImgSound, onNext runs on an IO thread rather than the thread that selected the page.
     */
    Observer<Object> imageObserver = new Observer<Object>() {
        @Override
        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

        }

        @Override
        public void onNext(@io.reactivex.annotations.NonNull Object o) {
            // Stops the player before asking the adapter for the newly selected page's sound.
            SoundPlayer.stop();
            Log.d("initImagSound", "initImagSound: " + Thread.currentThread());
            // The value is the Integer position passed to emitter.onNext, unboxed back to the page
            // index.
            imgSoundAdapter.playSound((int) o);
        }

        @Override
        public void onError(@io.reactivex.annotations.NonNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Both cards open LocalClassPlayActivity and differ only in the "streed" extra, which the
     * player reads to choose the class.
     */
    private void initCardView() {
        binding.includedCardview.stressCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("initCardView", "onClick: stressCv");
                Intent intent = new Intent(requireContext(), LocalClassPlayActivity.class);
                intent.putExtra("streed", 0);//0为压力，1为摔倒
                requireContext().startActivity(intent);
            }
        });
        binding.includedCardview.fallingCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("initCardView", "onClick: fallingCv");
                Intent intent = new Intent(requireContext(), LocalClassPlayActivity.class);
                intent.putExtra("streed", 1);
                requireContext().startActivity(intent);
            }
        });
    }

    private void initImgSound() {
        // The completion hook restores the play button and hint and sets isStopped, so later
        // swipes stay silent until play is tapped again.
        imgSoundAdapter = new ImgSoundAdapter(getContext()) {
            @Override
            protected void onPlayCompleted() {
                binding.igPlay.setVisibility(View.VISIBLE);
                binding.tvHint.setVisibility(View.VISIBLE);
                isStopped = true;
            }
        };
        // viewPager must be assigned before the subscribe below, because subscribing runs
        // bindPageSelection, which adds its listener to this field.
        viewPager = binding.meditationImgMain.vpMeditationImg;
        viewPager.setAdapter(imgSoundAdapter);
        // setPageMargin takes pixels, so the gap between images is 64 px whatever the screen
        // density.
        viewPager.setPageMargin(64);
        binding.meditationImgMain.vpiMeditation.setViewPager(viewPager);
        // Each call subscribes once more and so adds one more page listener.
        imageObservable
                .observeOn(Schedulers.io())
                .subscribe(imageObserver);
        Log.d("initImagSound", "initImagSound: " + Thread.currentThread());
        binding.igPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the controls and clears isStopped so that later page selections emit
                // positions, then plays the page currently shown.
                binding.igPlay.setVisibility(View.GONE);
                binding.tvHint.setVisibility(View.GONE);
                isStopped = false;
                imgSoundAdapter.playSound(viewPager.getCurrentItem());
            }
        });
    }

    private void initOnlineFragment() {
        // The pager holds a single MeditationOnlineFragment.
        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getActivity());
        List<Fragment> meditationFragments = new ArrayList<>();
        meditationFragments.add(new MeditationOnlineFragment());
        pagerAdapter.setFragments(meditationFragments);
        binding.nvpMeditation.setAdapter(pagerAdapter);
    }

    /**
     * Recently 项目的视图点击事件 Recently项目监听
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onRecentlyItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item's class id selects the stored history row. A non-null thumb URL marks an
        // online class, which is rebuilt from the row's stored JSON. Otherwise the row is treated
        // as a local class.
        ClassesRecentBean recentBean = (ClassesRecentBean) adapter.getData().get(position);
        ClassesHistoryEntity historyEntity = ClassesHistoryRepository.getInstance().findById(recentBean.getClassId());
        if (recentBean.getThumbUrl() != null) {
            OnlineClassBean onlineClassBean = new Gson().fromJson(historyEntity.getClassesJson(), OnlineClassBean.class);
            OnlineClassDoneActivity.start(getContext(), onlineClassBean);
        } else {
            LocalClassBean localClassBean;
            // A title of "0" selects local class 0. Any other title selects local class 1.
            if (historyEntity.getClassesTitle().equals("0"))
                localClassBean = MeditationLocalModel.getLocalClassById(getContext(), 0);
            else localClassBean = MeditationLocalModel.getLocalClassById(getContext(), 1);
            // Besides the class, the done screen receives the stored spent time, the class type
            // and the completion date as epoch milliseconds.
            LocalClassDoneActivity.start(
                    getContext(),
                    localClassBean,
                    historyEntity.getSpentTime(),
                    historyEntity.getClassesType(),
                    historyEntity.getCompleteDate().getTime()
            );
        }
    }

    /**
     * Runs on each subscription to imageObservable. The emitter only ever receives onNext, so the
     * stream never completes.
     */
    private void bindPageSelection(ObservableEmitter emitter) throws Exception {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("addOnPageChangeListener", "onPageSelected: " + Thread.currentThread());
                // While stopped, swiping just changes the image without any sound.
                if (!isStopped)
                    emitter.onNext(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void openHistory() {
        Intent intent = new Intent(requireContext(), MeditationHistoryActivity.class);
        requireContext().startActivity(intent);
    }

    private void setGreeting() {
        // The formatted date is written first. Each branch below then replaces it with a greeting.
        String date = DateUtils.formatDate(new Date(), getString(R.string.today_date_format));
        binding.meditationHeader.tvMeditationTiome.setText(date);
        int hour = DateUtils.getHour(System.currentTimeMillis());
        // The bounds send hour 6 to evening, because it fails hour > 6. Hours 7 to 11 give morning
        // and 12 to 17 give afternoon.
        if (hour > 6 && hour < 12) {
            binding.meditationHeader.tvMeditationTiome.setText(R.string.good_morning);
        } else if (hour >= 12 && hour < 18) {
            binding.meditationHeader.tvMeditationTiome.setText(R.string.good_afternoon);
        } else {
            binding.meditationHeader.tvMeditationTiome.setText(R.string.good_evening);
        }
    }


    @Override
    protected void initBinding() {

        // Runs first so viewPager and imgSoundAdapter exist before any other setup.
        initImgSound();

        adjustStatusBarMargin();

        initCardView();

        initOnlineFragment();

        binding.ivMeditationRecently.setOnClickListener(v -> openHistory());

    }

    @Override
    protected void loadData() {
        // A new adapter is built on every call. Because onResume calls this method, the recent
        // list is refreshed from RecentClassesHelper whenever the screen resumes.
        BaseQuickAdapter adapter = new RecentlyAdapter();
        setGreeting();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
        );
        binding.vpRecently.setLayoutManager(linearLayoutManager);
        binding.vpRecently.setHasFixedSize(true);
        binding.vpRecently.setAdapter(adapter);
        adapter.setNewData(RecentClassesHelper.getRecentClasses());
        // The listener is attached to the new adapter each time, since the old adapter is
        // replaced.
        adapter.setOnItemClickListener(this::onRecentlyItemClick);
    }

    private void adjustStatusBarMargin() {
        // 获取系统状态栏的高度
        int statusBarHeight = 0;
        // Looks up the platform status-bar height resource by name. An id of 0 means it was not
        // found, and the top margin then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // 获取头部布局的LayoutParams
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.meditationHeader.getRoot().getLayoutParams();

        // 将状态栏的高度设为头部布局的top margin
        layoutParams.setMargins(0, statusBarHeight, 0, 0); // left, top, right, bottom

        // Setting the params again makes the header re-layout with the new top margin.
        binding.meditationHeader.getRoot().setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果数据不为空就在view显示
        if (RecentClassesHelper.getRecentClasses() != null) {
            binding.llRecentlyCompleted.setVisibility(View.VISIBLE);
            binding.vpRecently.setVisibility(View.VISIBLE);
        }
        loadData();
        AnalyticsHelper.logScreenView(getClass(), "MeditationFragment");
    }
}
