package com.dravelio.ring.health.meditation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dravelio.ring.health.meditation.model.MeditationLocalModel;
import com.dravelio.ring.health.meditation.model.WhiteNoiseBean;

import java.util.List;

import sound.SoundPlayer;

/**
 * The swipeable picture pages of the meditation tab, one per white noise. playSound plays the
 * page's sound once through; onPlayCompleted tells the owner when it has finished.
 */
public class ImgSoundAdapter extends PagerAdapter {
    private final Context context;
    private final List<WhiteNoiseBean> pages = MeditationLocalModel.getWhiteNoiseList();

    public ImgSoundAdapter(Context context) {
        this.context = context;
    }

    public void playSound(int position) {
        if (position < 0 || position >= pages.size()) {
            return;
        }
        WhiteNoiseBean bean = pages.get(position);
        SoundPlayer.play(context, WhiteNoiseBean.getAudioUrl(bean.getAudioResId()), mp -> onPlayCompleted());
    }

    /** Called on the main thread when a page's sound has played to its end. */
    protected void onPlayCompleted() {
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(pages.get(position).getBgResId());
        imageView.setContentDescription(container.getContext().getString(pages.get(position).getTitle()));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
