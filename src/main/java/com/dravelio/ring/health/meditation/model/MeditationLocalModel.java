package com.dravelio.ring.health.meditation.model;

import android.app.Activity;
import android.content.Context;

import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's built-in meditation content: the two local breathing classes (0 stressed, 1 falling
 * asleep), the class lengths on offer and the white noises.
 */
public class MeditationLocalModel {
    private static final List<Integer> DURATIONS = Arrays.asList(1, 2, 3, 5, 10, 15, 20);

    private static final List<WhiteNoiseBean> WHITE_NOISES = Arrays.asList(
            new WhiteNoiseBean(0, R.string.meditation_white_noise_rain, R.drawable.img_meditation_breath_bg, R.raw.white_noise_rain),
            new WhiteNoiseBean(1, R.string.meditation_white_noise_ocean, R.drawable.img_meditation_breath_bg, R.raw.white_noise_ocean),
            new WhiteNoiseBean(2, R.string.meditation_white_noise_forest, R.drawable.img_meditation_breath_bg, R.raw.white_noise_forest),
            new WhiteNoiseBean(3, R.string.meditation_white_noise_stream, R.drawable.img_meditation_breath_bg, R.raw.white_noise_stream));

    private MeditationLocalModel() {
    }

    /** Class 0 calms stress (4 s in, 4 s hold, 6 s out); class 1 helps falling asleep (4-7-8). */
    public static LocalClassBean getLocalClassById(Context context, int id) {
        if (id == 0) {
            return new LocalClassBean(0, context.getString(R.string.meditation_local_class_stressed),
                    R.raw.meditation_breath_stressed, Arrays.asList(
                    new LocalClassBean.ActionMsg(LocalClassBean.ActionMsg.ActionType.INHALE, 4),
                    new LocalClassBean.ActionMsg(LocalClassBean.ActionMsg.ActionType.HOLD_ON, 4),
                    new LocalClassBean.ActionMsg(LocalClassBean.ActionMsg.ActionType.EXHALE, 6)));
        }
        return new LocalClassBean(1, context.getString(R.string.meditation_local_class_asleep),
                R.raw.meditation_breath_asleep, Arrays.asList(
                new LocalClassBean.ActionMsg(LocalClassBean.ActionMsg.ActionType.INHALE, 4),
                new LocalClassBean.ActionMsg(LocalClassBean.ActionMsg.ActionType.HOLD_ON, 7),
                new LocalClassBean.ActionMsg(LocalClassBean.ActionMsg.ActionType.EXHALE, 8)));
    }

    /** The local classes in id order, so a class's position equals its id. */
    public static List<LocalClassBean> getWhiteNoiseClassList(Activity activity) {
        List<LocalClassBean> list = new ArrayList<>();
        list.add(getLocalClassById(activity, 0));
        list.add(getLocalClassById(activity, 1));
        return list;
    }

    /** Class lengths in minutes. */
    public static List<Integer> getLocalClassDurationList() {
        return DURATIONS;
    }

    public static List<WhiteNoiseBean> getWhiteNoiseList() {
        return WHITE_NOISES;
    }

    /** An unknown or missing id falls back to the first white noise. */
    public static WhiteNoiseBean getWhiteNoiseById(Integer id) {
        if (id != null) {
            for (WhiteNoiseBean bean : WHITE_NOISES) {
                if (bean.getId() == id) {
                    return bean;
                }
            }
        }
        return WHITE_NOISES.get(0);
    }
}
