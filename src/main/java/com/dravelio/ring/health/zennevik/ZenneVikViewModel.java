/*
 * Tracks one day's tag selections, mood and diary text as LiveData, and maps them to and from a
 * ZenneVikEntity. loadZenneVik must run first: it fills currentEntity and all five lists, and
 * every other mutator reads them without null checks. toggleTag, addCustomTag, removeCustomTag and
 * resetFeelingsTags copy a list, change it and post the copy. The custom add and remove calls also
 * edit currentEntity's stored JSON and save it at once. saveZenneVik instead builds a fresh entity
 * snapshot from the lists and makes it the new currentEntity.
 */
package com.dravelio.ring.health.zennevik;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.zennevik.ZenneVikSelection;

import app.repository.ZenneVikRepository;

import app.track.util.JsonUtils;

import logger.Logger;

/**
 * Holds one day's tag state. Each of the five lists starts with the default tags, addressed by
 * source index, followed by custom tags. Data is persisted through ZenneVikRepository.
 */
public class ZenneVikViewModel extends AndroidViewModel {
    /**
     * Stays null until loadZenneVik finds a stored record. saveZenneVik writes it as the entity
     * id.
     */
    private Long recordId = null;       //当前记录的ID
    /**
     * Working copy of the day's row. addCustomTag and removeCustomTag edit and save it in place,
     * and saveZenneVik takes its id and then replaces it with the entity just stored.
     */
    private ZenneVikEntity currentEntity = null;        //当前记录的实体

    // 五个livedata，分别提供五类标签的数据，每种标签类型用一个List<ZenneVikSelection>表示当前所有标签
    // 前面是默认的、后面是自定义的
    private final MutableLiveData<List<ZenneVikSelection>> feelingsTags = new MutableLiveData<>();
    private final MutableLiveData<List<ZenneVikSelection>> eatTags = new MutableLiveData<>();
    private final MutableLiveData<List<ZenneVikSelection>> entertainmentTags = new MutableLiveData<>();
    private final MutableLiveData<List<ZenneVikSelection>> exerciseTags = new MutableLiveData<>();
    private final MutableLiveData<List<ZenneVikSelection>> symptomsTags = new MutableLiveData<>();

    //心情值，默认50
    private final MutableLiveData<Integer> moodValue = new MutableLiveData<>();

    //日记内容
    private final MutableLiveData<String> diaryText = new MutableLiveData<>();

    //心情值是否被填写
    private final MutableLiveData<Boolean> hasMoodValue = new MutableLiveData<>();

    //标签选择状态
    private final MutableLiveData<Boolean> selecting = new MutableLiveData<>();

    public ZenneVikViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only entries with a negative source index are compared, by exact text, so default tags never
     * count as duplicates. The argument's text must be non-null, since equals is called on it.
     */
    private boolean containsCustomTag(List<ZenneVikSelection> list, ZenneVikSelection tag) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSourceArrayIndex() < 0 && tag.getTagStr().equals(list.get(i).getTagStr())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns {selected default indices, selected custom names, all custom names}. saveZenneVik
     * relies on that order. For example, defaults 0..3 with 1 and 3 selected, plus customs a
     * (selected) and b, give [1,3], [a], [a,b].
     */
    private String[] serializeTags(List<ZenneVikSelection> dailyTags) {
        List<Integer> indexs = new ArrayList<>(); // 记录默认标签索引的列表
        List<String> customTags = new ArrayList<>(); //自定义标签名称列表
        List<String> selectCustomTags = new ArrayList<>(); //自定义标签中选中的，记录名称

        for (int i = 0; i < dailyTags.size(); i++) {
            ZenneVikSelection tag = dailyTags.get(i);
            if (tag.getSourceArrayIndex() >= 0) {
                //为默认标签，得到选中的默认标签的索引值
                if (tag.isSelected()) {
                    indexs.add(tag.getSourceArrayIndex());
                }
            } else {
                //为自定义标签，放到自定义标签列表中
                customTags.add(tag.getTagStr());
                //为选中的自定义标签，将选中的自定义标签放到选中的自定义标签中
                if (tag.isSelected()) {
                    selectCustomTags.add(tag.getTagStr());
                }
            }
        }
        String selectIndex = JsonUtils.toJson(indexs);
        String customTag = JsonUtils.toJson(customTags);
        String selectCustomTag = JsonUtils.toJson(selectCustomTags);

        return new String[]{selectIndex, selectCustomTag, customTag};
    }

    /**
     * Starts a category's stored custom list when none exists yet. For example, "walk" becomes a
     * one-element JSON string array.
     */
    private String encodeSingleTag(String tag) {
        List<String> tags = new ArrayList<>();
        tags.add(tag);
        return JsonUtils.toJson(tags);
    }

    /**
     * Parses the stored JSON array, appends the tag and re-encodes it. There is no duplicate check
     * here; addCustomTag checks the in-memory list first.
     */
    private String appendTag(String source, String tag) {
        List<String> tags = JsonUtils.fromJsonList(source, String[].class);
        tags.add(tag);
        return JsonUtils.toJson(tags);
    }

    /**
     * List.remove(Object) drops only the first equal string. For example, [a, b, a] minus a gives
     * [b, a].
     */
    private String removeTag(String source, String tag) {
        List<String> tags = JsonUtils.fromJsonList(source, String[].class);
        tags.remove(tag);
        return JsonUtils.toJson(tags);
    }

    // 将字段 selectedTagsStr 和 customTagsStr 构建数据列表，顺序要保持和 defaultTags 顺序相同，选中状态用selected字段表示
    private List<ZenneVikSelection> buildTagList(String selectedTagsStr, String selectedCustomTagsStr, String customTagsStr, ZenneVikType type) {
        // Defaults come first, so a stored index n lands on the n-th default entry. For example,
        // "[1,3]" with five defaults selects entries 1 and 3. An index at or beyond the default
        // count throws IndexOutOfBoundsException.
        List<ZenneVikSelection> tags = new ArrayList<>(defaultTags(type));

        // 处理默认标签
        if (selectedTagsStr != null && !selectedTagsStr.isEmpty()) {
            List<Integer> selectedIndices = JsonUtils.fromJsonList(selectedTagsStr, Integer[].class);
            for (int i = 0; i < selectedIndices.size(); i++) {
                tags.get(selectedIndices.get(i)).setSelected(true);
                Logger.log("ZenneVikLog:::tagTags.get(i) " + tags.get(i).isSelected());
            }
        }

        // 处理自定义标签
        if (customTagsStr != null && !customTagsStr.isEmpty()) {
            List<String> customTagList = JsonUtils.fromJsonList(customTagsStr, String[].class);
            List<String> selectedCustomTags = new ArrayList<>();

            if (selectedCustomTagsStr != null && !selectedCustomTagsStr.isEmpty()) {
                selectedCustomTags = JsonUtils.fromJsonList(selectedCustomTagsStr, String[].class);
            }

            for (int i = 0; i < customTagList.size(); i++) {
                ZenneVikSelection zenneVik = new ZenneVikSelection();
                zenneVik.setTagStr(customTagList.get(i));
                zenneVik.setType(type);
                // Matching is by text, so a name listed twice in customTagList yields two entries,
                // both selected if that name is selected.
                if (selectedCustomTags.contains(customTagList.get(i))) {
                    zenneVik.setSelected(true);
                }
                tags.add(zenneVik);
            }
        }

        return tags;
    }

    //标签默认的内容
    private List<ZenneVikSelection> defaultTags(ZenneVikType type) {
        List<ZenneVikSelection> defaultTags = new ArrayList<>();
        Context context = getApplication().getApplicationContext();

        List<String> tagsStr = new ArrayList<>();

        switch (type) {
            case FEELINGS:
                //获得字符串默认的标签内容
                tagsStr.addAll(ZenneVikDetailActivity.getFeelingTags(context, moodValue.getValue() == null ? 50 : moodValue.getValue()));

                break;
            case EAT:
                //获得字符串默认的标签内容
                tagsStr.addAll(Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_eat_tags)));
                break;
            case ENTERTAINMENT:
                //获得字符串默认的标签内容
                tagsStr.addAll(Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_entertainment_tags)));
                break;
            case EXERCISE:
                //获得字符串默认的标签内容
                tagsStr.addAll(Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_exercise_tags)));
                break;
            case SYMPTOMS:
                //获得字符串默认的标签内容
                tagsStr.addAll(Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_symptoms_tags)));
                break;
        }

        for (int i = 0; i < tagsStr.size(); i++) {
            ZenneVikSelection tag = new ZenneVikSelection();
            tag.setSourceArrayIndex(i);
            tag.setType(type);
            defaultTags.add(tag);
        }

        return defaultTags;
    }

    /**
     * Requires loadZenneVik to have run first, so that currentEntity and the lists are non-null. A
     * duplicate name returns without saving. Otherwise only the custom-name list is written, and
     * the entity is saved whatever the day.
     */
    public void addCustomTag(ZenneVikSelection tag) {
        switch (tag.getType()) {
            case FEELINGS:
                // The copy is changed and posted, so observers receive a different list instance.
                // The entries themselves are shared with the old list.
                List<ZenneVikSelection> newTags = new ArrayList<>(feelingsTags.getValue());
                //已经存在了这个标签、不再添加
                if (containsCustomTag(newTags, tag)) {
                    return;
                }
                newTags.add(tag);

                // Only the stored list of all custom names is changed. The stored selected-custom
                // list is left as is until saveZenneVik rewrites all three fields.
                if (currentEntity.getCustomFeelingTags() != null) {
                    String newSelectCustomTags = appendTag(currentEntity.getCustomFeelingTags(), tag.getTagStr());
                    currentEntity.setCustomFeelingTags(newSelectCustomTags);
                } else {
                    String newSelectCustomTags = encodeSingleTag(tag.getTagStr());
                    currentEntity.setCustomFeelingTags(newSelectCustomTags);
                }

                feelingsTags.postValue(newTags);
                break;
            case EAT:
                List<ZenneVikSelection> newEatTags = new ArrayList<>(eatTags.getValue());
                //已经存在了这个标签、不再添加
                if (containsCustomTag(newEatTags, tag)) {
                    return;
                }
                newEatTags.add(tag);

                if (currentEntity.getCustomEatTags() != null) {
                    String newSelectCustomTags = appendTag(currentEntity.getCustomEatTags(), tag.getTagStr());
                    currentEntity.setCustomEatTags(newSelectCustomTags);
                } else {
                    String newSelectCustomTags = encodeSingleTag(tag.getTagStr());
                    currentEntity.setCustomEatTags(newSelectCustomTags);
                }


                eatTags.postValue(newEatTags);
                break;
            case ENTERTAINMENT:
                List<ZenneVikSelection> newEntertainmentTags = new ArrayList<>(entertainmentTags.getValue());
                //已经存在了这个标签、不再添加
                if (containsCustomTag(newEntertainmentTags, tag)) {
                    return;
                }
                newEntertainmentTags.add(tag);

                if (currentEntity.getCustomEntertainmentTags() != null) {
                    String newSelectCustomTags = appendTag(currentEntity.getCustomEntertainmentTags(), tag.getTagStr());
                    currentEntity.setCustomEntertainmentTags(newSelectCustomTags);
                } else {
                    String newSelectCustomTags = encodeSingleTag(tag.getTagStr());
                    currentEntity.setCustomEntertainmentTags(newSelectCustomTags);
                }


                entertainmentTags.postValue(newEntertainmentTags);
                break;
            case EXERCISE:
                List<ZenneVikSelection> newExerciseTags = new ArrayList<>(exerciseTags.getValue());
                //已经存在了这个标签、不再添加
                if (containsCustomTag(newExerciseTags, tag)) {
                    return;
                }
                newExerciseTags.add(tag);

                if (currentEntity.getCustomExerciseTags() != null) {
                    String newSelectCustomTags = appendTag(currentEntity.getCustomExerciseTags(), tag.getTagStr());
                    currentEntity.setCustomExerciseTags(newSelectCustomTags);
                } else {
                    String newSelectCustomTags = encodeSingleTag(tag.getTagStr());
                    currentEntity.setCustomExerciseTags(newSelectCustomTags);
                }

                exerciseTags.postValue(newExerciseTags);
                break;
            case SYMPTOMS:
                List<ZenneVikSelection> newSymptomsTags = new ArrayList<>(symptomsTags.getValue());
                //已经存在了这个标签、不再添加
                if (containsCustomTag(newSymptomsTags, tag)) {
                    return;
                }
                newSymptomsTags.add(tag);

                if (currentEntity.getCustomSymptomsTags() != null) {
                    String newSelectCustomTags = appendTag(currentEntity.getCustomSymptomsTags(), tag.getTagStr());
                    currentEntity.setCustomSymptomsTags(newSelectCustomTags);
                } else {
                    String newSelectCustomTags = encodeSingleTag(tag.getTagStr());
                    currentEntity.setCustomSymptomsTags(newSelectCustomTags);
                }

                symptomsTags.postValue(newSymptomsTags);
                break;
        }
        // Reached for all five types; a duplicate name has already returned above without saving.
        ZenneVikRepository.getInstance().save(currentEntity);
    }

    /**
     * The tag leaves the list by ZenneVikSelection equality but leaves the stored string by its
     * text. The entity is then saved.
     */
    public void removeCustomTag(ZenneVikSelection tag) {
        switch (tag.getType()) {
            case FEELINGS:
                // Only the custom-names string is updated here. The stored selected-custom list
                // keeps the name until saveZenneVik rewrites it.
                List<ZenneVikSelection> newTags = new ArrayList<>(feelingsTags.getValue());

                newTags.remove(tag);
                currentEntity.setCustomFeelingTags(removeTag(currentEntity.getCustomFeelingTags(), tag.getTagStr()));

                feelingsTags.postValue(newTags);

                break;
            case EAT:
                List<ZenneVikSelection> newEat = new ArrayList<>(eatTags.getValue());

                newEat.remove(tag);
                currentEntity.setCustomEatTags(removeTag(currentEntity.getCustomEatTags(), tag.getTagStr()));

                eatTags.postValue(newEat);

                break;
            case ENTERTAINMENT:
                List<ZenneVikSelection> newEntertainment = new ArrayList<>(entertainmentTags.getValue());

                newEntertainment.remove(tag);
                currentEntity.setCustomEntertainmentTags(removeTag(currentEntity.getCustomEntertainmentTags(), tag.getTagStr()));

                entertainmentTags.postValue(newEntertainment);

                break;
            case EXERCISE:
                List<ZenneVikSelection> newExercise = new ArrayList<>(exerciseTags.getValue());

                newExercise.remove(tag);
                currentEntity.setCustomExerciseTags(removeTag(currentEntity.getCustomExerciseTags(), tag.getTagStr()));

                exerciseTags.postValue(newExercise);

                break;
            case SYMPTOMS:
                List<ZenneVikSelection> newSymptoms = new ArrayList<>(symptomsTags.getValue());

                newSymptoms.remove(tag);
                currentEntity.setCustomSymptomsTags(removeTag(currentEntity.getCustomSymptomsTags(), tag.getTagStr()));

                symptomsTags.postValue(newSymptoms);

                break;
        }
        ZenneVikRepository.getInstance().save(currentEntity);
    }

    //保存数据
    public void saveZenneVik(Date date, String diaryText) {
        ZenneVikEntity entity = new ZenneVikEntity();
        // The day's row keeps its id, whether it was loaded or first stored by a custom tag.
        entity.setId(currentEntity.getId());
        entity.setDate(date);
        // Since a mood of 50 is stored even when none was chosen, a later loadZenneVik of this day
        // finds a non-null mood and sets hasMoodValue to true.
        entity.setMoodValue(this.moodValue.getValue() == null ? 50 : this.moodValue.getValue());
        entity.setUserDairy(diaryText);

        String[] feelingInfo = serializeTags(feelingsTags.getValue());
        String[] eatInfo = serializeTags(eatTags.getValue());
        String[] entertainmentInfo = serializeTags(entertainmentTags.getValue());
        String[] exerciseInfo = serializeTags(exerciseTags.getValue());
        String[] symptomsInfo = serializeTags(symptomsTags.getValue());

        // 将序列化后的字符串数组设置到 entity 中
        entity.setSelectedDefaultFeelingTags(feelingInfo[0]);
        entity.setSelectedCustomFeelingTags(feelingInfo[1]);
        entity.setCustomFeelingTags(feelingInfo[2]);

        entity.setSelectedDefaultEatTags(eatInfo[0]);
        entity.setSelectedCustomEatTags(eatInfo[1]);
        entity.setCustomEatTags(eatInfo[2]);

        entity.setSelectedDefaultEntertainmentTags(entertainmentInfo[0]);
        entity.setSelectedCustomEntertainmentTags(entertainmentInfo[1]);
        entity.setCustomEntertainmentTags(entertainmentInfo[2]);

        entity.setSelectedDefaultExerciseTags(exerciseInfo[0]);
        entity.setSelectedCustomExerciseTags(exerciseInfo[1]);
        entity.setCustomExerciseTags(exerciseInfo[2]);

        entity.setSelectedDefaultSymptomsTags(symptomsInfo[0]);
        entity.setSelectedCustomSymptomsTags(symptomsInfo[1]);
        entity.setCustomSymptomsTags(symptomsInfo[2]);

        ZenneVikRepository.getInstance().save(entity);
        // The stored row, with its id, is the day's record from now on.
        currentEntity = entity;
    }

    /**
     * The getters expose the mutable fields as LiveData; only this class's methods change them.
     */
    public LiveData<List<ZenneVikSelection>> getEatTags() {
        return this.eatTags;
    }

    public LiveData<List<ZenneVikSelection>> getEntertainmentTags() {
        return this.entertainmentTags;
    }

    public LiveData<List<ZenneVikSelection>> getExerciseTags() {
        return this.exerciseTags;
    }

    public LiveData<List<ZenneVikSelection>> getFeelingsTags() {
        return this.feelingsTags;
    }

    /**
     * loadZenneVik sets this to false and toggleTag posts true.
     */
    public LiveData<Boolean> getSelecting() {
        return selecting;
    }

    public LiveData<Boolean> getHasMoodValue() {
        return hasMoodValue;
    }

    //观察心情值的变化
    public LiveData<Integer> getMoodValue() {
        return this.moodValue;
    }

    public LiveData<List<ZenneVikSelection>> getSymptomsTags() {
        return this.symptomsTags;
    }

    public LiveData<String> getDiaryText() {
        return diaryText;
    }

    //选中标签
    public void toggleTag(ZenneVikSelection tag) {
        Logger.log("ZenneVikLog:::selectTag " + tag);
        setSelecting(true);
        switch (tag.getType()) {
            case FEELINGS:
                //将数据广播出去
                List<ZenneVikSelection> newFeelingTags = new ArrayList<>(feelingsTags.getValue());
                for (int i = 0; i < newFeelingTags.size(); i++) {
                    if (tag.equals(newFeelingTags.get(i))) {
                        newFeelingTags.get(i).setSelected(!newFeelingTags.get(i).isSelected());
                        break;
                    }
                }
                feelingsTags.postValue(newFeelingTags);

                break;
            case EAT:
                //将数据广播出去
                List<ZenneVikSelection> newEatTags = new ArrayList<>(eatTags.getValue());
                for (int i = 0; i < newEatTags.size(); i++) {
                    if (tag.equals(newEatTags.get(i))) {
                        newEatTags.get(i).setSelected(!newEatTags.get(i).isSelected());
                        break;
                    }
                }
                eatTags.postValue(newEatTags);
                break;
            case ENTERTAINMENT:
                //将数据广播出去
                List<ZenneVikSelection> newEntertainmentTags = new ArrayList<>(entertainmentTags.getValue());
                for (int i = 0; i < newEntertainmentTags.size(); i++) {
                    if (tag.equals(newEntertainmentTags.get(i))) {
                        newEntertainmentTags.get(i).setSelected(!newEntertainmentTags.get(i).isSelected());
                        break;
                    }
                }
                entertainmentTags.postValue(newEntertainmentTags);
                break;
            case EXERCISE:
                //将数据广播出去
                List<ZenneVikSelection> newExerciseTags = new ArrayList<>(exerciseTags.getValue());
                for (int i = 0; i < newExerciseTags.size(); i++) {
                    if (tag.equals(newExerciseTags.get(i))) {
                        newExerciseTags.get(i).setSelected(!newExerciseTags.get(i).isSelected());
                        break;
                    }
                }
                exerciseTags.postValue(newExerciseTags);
                break;
            case SYMPTOMS:
                //将数据广播出去
                List<ZenneVikSelection> newSymptomsTags = new ArrayList<>(symptomsTags.getValue());
                for (int i = 0; i < newSymptomsTags.size(); i++) {
                    if (tag.equals(newSymptomsTags.get(i))) {
                        newSymptomsTags.get(i).setSelected(!newSymptomsTags.get(i).isSelected());
                        break;
                    }
                }
                symptomsTags.postValue(newSymptomsTags);
                break;
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; all five lists hold values when it
     * returns. For a stored day, the selections and custom names come from that row.
     */
    public void loadZenneVik(Date date) {
        //读取标签
        currentEntity = ZenneVikRepository.getInstance().findByDate(date);

        selecting.setValue(false);
        // No row for this date. A new entity with only the date is created, without an id.
        // moodValue and diaryText are not touched and keep whatever values they held before.
        if (currentEntity == null) {
            currentEntity = new ZenneVikEntity();
            currentEntity.setDate(date);
            hasMoodValue.setValue(false);

            //读取历史最近一次的记录内容，将自定义标签在全局可见
            ZenneVikEntity latestEntity = ZenneVikRepository.getInstance().getLatest();
            if (latestEntity != null) {
                // Custom names from the latest record carry over to the new day, with nothing
                // selected, because buildTagList gets null selections.
                currentEntity.setCustomFeelingTags(latestEntity.getCustomFeelingTags());
                currentEntity.setCustomEatTags(latestEntity.getCustomEatTags());
                currentEntity.setCustomEntertainmentTags(latestEntity.getCustomEntertainmentTags());
                currentEntity.setCustomExerciseTags(latestEntity.getCustomExerciseTags());
                currentEntity.setCustomSymptomsTags(latestEntity.getCustomSymptomsTags());
                feelingsTags.setValue(buildTagList(null, null, latestEntity.getCustomFeelingTags(), ZenneVikType.FEELINGS));
                eatTags.setValue(buildTagList(null, null, latestEntity.getCustomEatTags(), ZenneVikType.EAT));
                entertainmentTags.setValue(buildTagList(null, null, latestEntity.getCustomEntertainmentTags(), ZenneVikType.ENTERTAINMENT));
                exerciseTags.setValue(buildTagList(null, null, latestEntity.getCustomExerciseTags(), ZenneVikType.EXERCISE));
                symptomsTags.setValue(buildTagList(null, null, latestEntity.getCustomSymptomsTags(), ZenneVikType.SYMPTOMS));
            } else {
                feelingsTags.setValue(buildTagList(null, null, null, ZenneVikType.FEELINGS));
                eatTags.setValue(buildTagList(null, null, null, ZenneVikType.EAT));
                entertainmentTags.setValue(buildTagList(null, null, null, ZenneVikType.ENTERTAINMENT));
                exerciseTags.setValue(buildTagList(null, null, null, ZenneVikType.EXERCISE));
                symptomsTags.setValue(buildTagList(null, null, null, ZenneVikType.SYMPTOMS));
            }

            // Returns early, so recordId and the mood and diary values are left unchanged for a
            // new day.
            return;
        }

        Logger.log("ZenneVikLog:::zenneVik " + currentEntity);
        //绑定心情值
        if (currentEntity.getMoodValue() != null) {
            moodValue.setValue(currentEntity.getMoodValue());
        }

        // A null diary is published as an empty string, so observers never receive null here.
        this.diaryText.setValue(currentEntity.getUserDairy() == null ? "" : currentEntity.getUserDairy());

        hasMoodValue.setValue(currentEntity.getMoodValue() != null);

        //记录数据库ID
        recordId = currentEntity.getId();
        //将序列化类型的标签字符串转换成列表，默认是按照顺序来的
        feelingsTags.setValue(buildTagList(currentEntity.getSelectedDefaultFeelingTags(), currentEntity.getSelectedCustomFeelingTags(), currentEntity.getCustomFeelingTags(), ZenneVikType.FEELINGS));
        eatTags.setValue(buildTagList(currentEntity.getSelectedDefaultEatTags(), currentEntity.getSelectedCustomEatTags(), currentEntity.getCustomEatTags(), ZenneVikType.EAT));
        entertainmentTags.setValue(buildTagList(currentEntity.getSelectedDefaultEntertainmentTags(), currentEntity.getSelectedCustomEntertainmentTags(), currentEntity.getCustomEntertainmentTags(), ZenneVikType.ENTERTAINMENT));
        exerciseTags.setValue(buildTagList(currentEntity.getSelectedDefaultExerciseTags(), currentEntity.getSelectedCustomExerciseTags(), currentEntity.getCustomExerciseTags(), ZenneVikType.EXERCISE));
        symptomsTags.setValue(buildTagList(currentEntity.getSelectedDefaultSymptomsTags(), currentEntity.getSelectedCustomSymptomsTags(), currentEntity.getCustomSymptomsTags(), ZenneVikType.SYMPTOMS));

    }

    //更新选中状态
    public void setSelecting(boolean selected) {
        // Posted, not set, so a getValue right after this call may still return the previous flag.
        selecting.postValue(selected);
    }

    //更新心情值
    public void setMoodValue(Integer value) {
        // The new mood reaches getValue only after the main thread handles the post, so FEELINGS
        // defaults built before then use the previous mood.
        moodValue.postValue(value);
    }

    //重置心情标签中的默认标签
    public void resetFeelingsTags() {
        // Removes every default entry and appends a fresh default set for the current mood. The
        // customs therefore move to the front and the defaults lose their selections. For example,
        // [d0 selected, d1, walk] becomes [walk, d0, d1] with d0 unselected.
        List<ZenneVikSelection> newFeelingTags = new ArrayList<>(feelingsTags.getValue());

        // 从后往前删除元素，避免索引错乱
        for (int i = newFeelingTags.size() - 1; i >= 0; i--) {
            if (newFeelingTags.get(i).getSourceArrayIndex() >= 0) {
                newFeelingTags.remove(i);
            }
        }

        newFeelingTags.addAll(new ArrayList<>(defaultTags(ZenneVikType.FEELINGS)));

        feelingsTags.postValue(newFeelingTags);
    }
}
