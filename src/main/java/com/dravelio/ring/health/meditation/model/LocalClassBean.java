package com.dravelio.ring.health.meditation.model;

import android.app.Activity;

import com.nova.ring.R;

import java.util.List;

/**
 * A local breathing class: its id, title, breath animation and the steps of one breath cycle
 * (inhale, hold, exhale) with their lengths in seconds. The animation runs one cycle per loop.
 */
public class LocalClassBean {
    private final int id;
    private final String title;
    private final int animResId;
    private final List<ActionMsg> actionMsgList;

    public LocalClassBean(int id, String title, int animResId, List<ActionMsg> actionMsgList) {
        this.id = id;
        this.title = title;
        this.animResId = animResId;
        this.actionMsgList = actionMsgList;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getAnimResId() {
        return animResId;
    }

    public List<ActionMsg> getActionMsgList() {
        return actionMsgList;
    }

    /**
     * One step of a breath cycle.
     */
    public static class ActionMsg {
        public enum ActionType {
            INHALE,
            HOLD_ON,
            EXHALE
        }

        private final ActionType actionType;
        /** Seconds. */
        private final int duration;

        public ActionMsg(ActionType actionType, int duration) {
            this.actionType = actionType;
            this.duration = duration;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public int getDuration() {
            return duration;
        }

        /** The first step of the given type, or null when the cycle has none. */
        public static ActionMsg getActionMsgByType(List<ActionMsg> list, ActionType type) {
            if (list == null) {
                return null;
            }
            for (ActionMsg msg : list) {
                if (msg.actionType == type) {
                    return msg;
                }
            }
            return null;
        }

        public static String getActionName(Activity activity, ActionType type) {
            switch (type) {
                case INHALE:
                    return activity.getString(R.string.meditation_action_inhale);
                case HOLD_ON:
                    return activity.getString(R.string.meditation_action_hold);
                case EXHALE:
                default:
                    return activity.getString(R.string.meditation_action_exhale);
            }
        }

        /** Length of one whole breath cycle in seconds. */
        public static int getBreathDuration(List<ActionMsg> list) {
            int total = 0;
            if (list != null) {
                for (ActionMsg msg : list) {
                    total += msg.duration;
                }
            }
            return total;
        }

        /** How many whole breaths fit in a class of the given minutes. */
        public static int getBreathTimes(Integer classMinutes, List<ActionMsg> list) {
            int breathDuration = getBreathDuration(list);
            if (classMinutes == null || breathDuration == 0) {
                return 0;
            }
            return classMinutes * 60 / breathDuration;
        }
    }
}
