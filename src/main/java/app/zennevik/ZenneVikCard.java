/*
 * Renders a daily-tags health card from one entity delivered by an observer that the constructor
 * registers on an event value tied to the hosting activity. Each delivery goes through renderCard,
 * which sets the mood text, icon and background from the numeric mood value. It then builds two
 * comma-joined lines: up to three feeling tags, and up to twelve tags taken in a fixed order from
 * the eat, entertainment, exercise and symptoms categories. Stored selections are JSON strings,
 * either integer arrays indexing each type's default tag list or string arrays of custom tags, and
 * both resolver methods turn them back into text.
 */
package app.zennevik;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.health.zennevik.ZenneVikDetailActivity;
import com.dravelio.ring.health.zennevik.ZenneVikType;
import com.dravelio.ring.health.BaseHealthViewHolder;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.track.util.JsonUtils;

import logger.Logger;

/**
 * "Daily Tags"
 */
public class ZenneVikCard extends BaseHealthViewHolder {

    /**
     * The cast requires the context to be an AppCompatActivity, otherwise construction throws
     * ClassCastException; renderCard is passed as the observer callback.
     */
    public ZenneVikCard(Context context, BaseViewHolder holder) {
        super(context, holder);
        RingApplication.eventViewModel.zenneVik.observeInActivity((AppCompatActivity) context, this::renderCard);
    }

    /**
     * Fills at most 12 tags in category order eat, entertainment, exercise, symptoms, resolving a
     * later category only when the earlier ones total fewer than 12. Example: eat 5, entertainment
     * 4, exercise 6 gives 9 < 12, then 15 >= 12, so all 9 eat and entertainment tags are added
     * plus the first 3 exercise tags.
     */
    private List<String> buildDisplayTags(ZenneVikEntity entity) {
        List<String> resList = new ArrayList<>();
        List<String> eatTags = resolveTags(entity.getSelectedDefaultEatTags(), entity.getSelectedCustomEatTags(), ZenneVikType.EAT);
        // Eat alone fills the card, so only its first 12 tags are copied and no other category is
        // resolved.
        if (eatTags.size() >= 12) {
            for (int index = 0; index < eatTags.size(); index++) {
                resList.add(eatTags.get(index));
                if (resList.size() == 12) {
                    break;
                }
            }
            return resList;
        }

        List<String> entertainmentTags = resolveTags(entity.getSelectedDefaultEntertainmentTags(), entity.getSelectedCustomEntertainmentTags(), ZenneVikType.ENTERTAINMENT);
        // Eat is known to be under 12 here, so all of it fits and entertainment supplies the
        // remainder up to 12.
        if (eatTags.size() + entertainmentTags.size() >= 12) {
            resList.addAll(eatTags);
            for (int j = 0; j < entertainmentTags.size(); j++) {
                resList.add(entertainmentTags.get(j));
                if (resList.size() == 12) {
                    break;
                }
            }
            return resList;
        }

        List<String> exerciseTags = resolveTags(entity.getSelectedDefaultExerciseTags(), entity.getSelectedCustomExerciseTags(), ZenneVikType.EXERCISE);
        if (eatTags.size() + entertainmentTags.size() + exerciseTags.size() >= 12) {
            resList.addAll(eatTags);
            resList.addAll(entertainmentTags);
            for (int k = 0; k < exerciseTags.size(); k++) {
                resList.add(exerciseTags.get(k));
                if (resList.size() == 12) {
                    break;
                }
            }
            return resList;
        }

        // Reached only when the first three categories total fewer than 12, so they all fit and
        // symptoms is cut off at 12 at the latest; with fewer in total, every tag is returned.
        List<String> symptomsTags = resolveTags(entity.getSelectedDefaultSymptomsTags(), entity.getSelectedCustomSymptomsTags(), ZenneVikType.SYMPTOMS);
        resList.addAll(eatTags);
        resList.addAll(entertainmentTags);
        resList.addAll(exerciseTags);
        for (int m = 0; m < symptomsTags.size(); m++) {
            resList.add(symptomsTags.get(m));
            if (resList.size() == 12) {
                break;
            }
        }
        return resList;
    }

    /**
     * Maps the JSON index array onto the default tag strings for the type, then appends the custom
     * strings, so defaults always come before custom tags. For a type outside the four cases,
     * defaultTags stays empty.
     */
    private List<String> resolveTags(String selectDefaultTagsStr, String selectCustomTagsStr, ZenneVikType zenneVikType) {
        List<String> result = new ArrayList<>();
        List<String> defaultTags = new ArrayList<>();
        switch (zenneVikType) {
            case EAT:
                defaultTags.addAll(ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.EAT,-1));
                break;
            case EXERCISE:
                defaultTags.addAll(ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.EXERCISE,-1));
                break;
            case ENTERTAINMENT:
                defaultTags.addAll(ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.ENTERTAINMENT,-1));
                break;
            case SYMPTOMS:
                defaultTags.addAll(ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.SYMPTOMS,-1));
                break;
        }
        List<Integer> selectDefaultTagIndexes;
        // A null or empty string means nothing was selected, which avoids parsing; the empty list
        // is only read afterwards.
        if (selectDefaultTagsStr != null && !selectDefaultTagsStr.isEmpty()) {
            selectDefaultTagIndexes = JsonUtils.fromJsonList(selectDefaultTagsStr, Integer[].class);
        } else {
            selectDefaultTagIndexes = Collections.emptyList();
        }

        List<String> customTags;
        if (selectCustomTagsStr != null && !selectCustomTagsStr.isEmpty()) {
            customTags = JsonUtils.fromJsonList(selectCustomTagsStr, String[].class);
        } else {
            customTags = Collections.emptyList();
        }

        //first : default
        for (int i = 0; i < selectDefaultTagIndexes.size(); i++) {
            // Each stored index must lie within the default list or get throws
            // IndexOutOfBoundsException. Example: defaults [a, b, c] with "[2,0]" yields c then a,
            // keeping the JSON order.
            result.add(defaultTags.get(selectDefaultTagIndexes.get(i)));
        }

        //second : custom
        result.addAll(customTags);

        return result;
    }

    /**
     * Returns at most three feeling tags, custom ones first; the default list depends on
     * moodValue, so the stored indexes only match the list fetched for the same mood. Example: one
     * custom tag and indexes [0, 4, 5] give the custom tag, default 0 and default 4, stopping
     * there.
     */
    private List<String> resolveFeelingTags(String selectDefaultTagsStr, String selectCustomTagsStr, int moodValue) {
        List<String> result = new ArrayList<>();
        List<Integer> selectDefaultTagIndexes;
        List<String> customTags;
        List<String> defaultTags = ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.FEELINGS,moodValue);
        if (selectDefaultTagsStr != null && !selectDefaultTagsStr.isEmpty()) {
            selectDefaultTagIndexes = JsonUtils.fromJsonList(selectDefaultTagsStr, Integer[].class);
        } else {
            selectDefaultTagIndexes = Collections.emptyList();
        }
        if (selectCustomTagsStr != null && !selectCustomTagsStr.isEmpty()) {
            customTags = JsonUtils.fromJsonList(selectCustomTagsStr, String[].class);
        } else {
            customTags = Collections.emptyList();
        }
        //first : custom
        if (customTags.size() < 3) {
            result.addAll(customTags);
            //second : default
            for (int i = 0; i < selectDefaultTagIndexes.size(); i++) {
                result.add(defaultTags.get(selectDefaultTagIndexes.get(i)));
                if (result.size() == 3) {
                    return result;
                }
            }

            return result;
        } else {
            // With three or more custom tags only the first three are shown and the default
            // indexes are never looked up.
            for (int j = 0; j < 3; j++) {
                result.add(customTags.get(j));
            }
            return result;
        }
    }

    /**
     * A null entity or null mood shows the empty state; that branch sets only the mood text, icon
     * and background.
     */
    private void renderCard(ZenneVikEntity zenneVikEntity) {
        Logger.log("ZenneVikLog:::setZenneVikCard " + zenneVikEntity);
        if (zenneVikEntity == null || zenneVikEntity.getMoodValue() == null) {
            holder.setText(R.id.tv_daily_mood, R.string.daily_tags_empty_tip);
            holder.setImageResource(R.id.iv_daily_mood, R.drawable.ic_daily_tag_feeling_empty);
            holder.setImageResource(R.id.daily_tag_card_bg, R.drawable.daily_tag_card_empty_bg);
        } else {
            int moodValue = zenneVikEntity.getMoodValue();
            // Bands are inclusive on their upper edge: up to 20, 21 to 40, 41 to 60, 61 to 80,
            // above 80. Example: 45 falls in the neutral band; values below 0 use the first band.
            if (moodValue <= 20) {
                holder.setText(R.id.tv_daily_mood, R.string.daily_tags_mood_very_unpleasant_aday);
                holder.setImageResource(R.id.daily_tag_card_bg, R.drawable.daily_tag_card_very_unpleasant_aday_bg);
                holder.setImageResource(R.id.iv_daily_mood, R.drawable.ic_daily_tag_mood_very_unpleasant_aday);
            } else if (moodValue <= 40) {
                holder.setText(R.id.tv_daily_mood, R.string.daily_tags_mood_slightly_unpleasant_aday);
                holder.setImageResource(R.id.daily_tag_card_bg, R.drawable.daily_tag_card_slightly_unpleasant_aday_bg);
                holder.setImageResource(R.id.iv_daily_mood, R.drawable.ic_daily_tag_mood_slightly_unpleasant_aday);
            } else if (moodValue <= 60) {
                holder.setText(R.id.tv_daily_mood, R.string.daily_tags_mood_neutral_aday);
                holder.setImageResource(R.id.daily_tag_card_bg, R.drawable.daily_tag_card_neutral_aday_bg);
                holder.setImageResource(R.id.iv_daily_mood, R.drawable.ic_daily_tag_mood_neutral_aday);
            } else if (moodValue <= 80) {
                holder.setText(R.id.tv_daily_mood, R.string.daily_tags_mood_slightly_pleasant_aday);
                holder.setImageResource(R.id.daily_tag_card_bg, R.drawable.daily_tag_card_slightly_pleasant_aday_bg);
                holder.setImageResource(R.id.iv_daily_mood, R.drawable.ic_daily_tag_mood_slightly_pleasant_aday);
            } else {
                holder.setText(R.id.tv_daily_mood, R.string.daily_tags_mood_very_pleasant_aday);
                holder.setImageResource(R.id.daily_tag_card_bg, R.drawable.daily_tag_card_very_pleasant_aday_bg);
                holder.setImageResource(R.id.iv_daily_mood, R.drawable.ic_daily_tag_mood_very_pleasant_aday);
            }

            // The same moodValue picks the feeling default list, keeping the tags consistent with
            // the mood band.
            List<String> result = resolveFeelingTags(zenneVikEntity.getSelectedDefaultFeelingTags(), zenneVikEntity.getSelectedCustomFeelingTags(),moodValue);
            StringBuilder tagsStr1 = new StringBuilder();
            // The separator goes only between items, so one tag gives no trailing comma.
            for (int i = 0; i < result.size(); i++) {
                tagsStr1.append(result.get(i));
                if (i != result.size() - 1) {
                    tagsStr1.append(", ");
                }
            }
            // An empty result hides the line entirely rather than showing blank text; the else
            // branch always holds when reached.
            if (tagsStr1.length() > 0) {
                holder.setVisible(R.id.tv_daily_tags_1, true);
                holder.setText(R.id.tv_daily_tags_1, tagsStr1.toString());
            } else if (tagsStr1.length() == 0) {
                holder.setGone(R.id.tv_daily_tags_1, true);
            }

            // Second line uses the category tags capped at 12 by buildDisplayTags.
            List<String> tags2List = buildDisplayTags(zenneVikEntity);
            StringBuilder tagsStr2 = new StringBuilder();
            for (int i = 0; i < tags2List.size(); i++) {
                tagsStr2.append(tags2List.get(i));
                if (i != tags2List.size() - 1) {
                    tagsStr2.append(", ");
                }
            }
            if (tagsStr2.length() > 0) {
                holder.setVisible(R.id.tv_daily_tags_2, true);
                holder.setText(R.id.tv_daily_tags_2, tagsStr2.toString());
            } else if (tagsStr2.length() == 0) {
                holder.setGone(R.id.tv_daily_tags_2, true);
            }

            // A null diary leaves the diary view unchanged, while an empty one shows the
            // placeholder string.
            if (zenneVikEntity.getUserDairy() != null) {
                if (zenneVikEntity.getUserDairy().isEmpty()) {
                    holder.setText(R.id.tv_daily_tag_diary, R.string.daily_tags_daily_placeholder);
                } else {
                    holder.setText(R.id.tv_daily_tag_diary, zenneVikEntity.getUserDairy());
                }
            }
        }
    }

    @Override
    public void bindViewHolder() {

    }

    @Override
    public void destroy() {

    }
}
