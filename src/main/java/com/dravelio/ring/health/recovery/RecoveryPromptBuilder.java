/*
 * Assembles a single prompt string asking a chat model to score a day's recovery. It joins three
 * parts in order: personal and activity figures, the recent sleep history, and the reply
 * instructions. Helper methods expand the history day by day into long sleep, naps and heart
 * figures. Each method is static and works only from the question bean it is given, with no shared
 * state.
 */
package com.dravelio.ring.health.recovery;

import androidx.annotation.NonNull;

import java.util.List;

public class RecoveryPromptBuilder {

    public static String buildPrompt(RecoveryQuestionBean question, String answerTag) {
        String s = buildPersonalInfo(question)
                + buildSleepHistory(question.nearly7DaySleepList)
                + buildInstruction(answerTag);
        return s;
    }

    private static String buildPersonalInfo(RecoveryQuestionBean question) {
        // A negative staticTime drops the daytime-stationary clause, while zero or more keeps it.
        // So a value of 0 still reports zero stationary minutes. Both branches end with the same
        // separator.
        return question.staticTime < 0 ? ("我的性别是" + question.sex + "性，年龄是" + question.age + "岁，身高" + question.height + "厘米，体重" + question.weight + "公斤，昨天的步数是" + question.yesterdaySteps + "步，昨天的目标步数是" + question.goalSteps + "步，消耗" + question.kcal + "千卡，进行了" + question.trainingTime + "分钟的体育运动" + "；")
                :    ("我的性别是" + question.sex + "性，年龄是" + question.age + "岁，身高" + question.height + "厘米，体重" + question.weight + "公斤，昨天的步数是" + question.yesterdaySteps + "步，昨天的目标步数是" + question.goalSteps + "步，消耗" + question.kcal + "千卡，白天有" + question.staticTime + "分钟处于静止状态，进行了" + question.trainingTime + "分钟的体育运动" + "；");
    }

    private static String buildInstruction(String answerTag) {
        // The reply is asked for as JSON with an integer under score and text under title, desc,
        // suggest and encourage, written in the language given by answerTag.
        return "\n如果满分100分，请依据昨天的健康数据模拟一个确切的得分，并且给出一个大标题简单描述状态或者鼓励，得分要求：要考虑久坐次数：一定考虑年龄性别等信息和目标达成情况，并且要考虑深浅、REM睡眠，得分不要太严格。格式类似于\"得分：85分。标题：随心而动。内容：昨日的活动步数与日常平均步数差距较大，睡眠比较少，今天要适当多休息，迈开脚步往的走吧\"。风格要像朋友一样，温柔流畅, 请根据我的个人信息提供有依据的具体建议，请用" +  answerTag + "回复我。时间显示用xx小时xx分钟，不需要单独显示分钟了。分数请给我返回一个整数，并且按json格式返回，其中json格式中 分数的key为score，标题的key为title，内容的key为desc,建议的key为suggest(并且保留),鼓励的key为encourage。";
    }

    private static String buildSleepHistory(List<RecoveryQuestionBean.SleepMsgBean> historyList) {
        // A null or empty history adds nothing, so the prompt goes straight from the personal info
        // to the instructions.
        if (historyList == null || historyList.isEmpty()) {
            return "";
        }
        int size = historyList.size();
        // A single entry gets a "yesterday" header and no per-day labels. Otherwise the header
        // states the entry count.
        String sleepMsgHead = size == 1 ? "\n昨天的睡眠情况如下：" : "\n最近" + size + "天的睡眠情况如下：";
        StringBuilder sleepMsgBuilder = new StringBuilder();
        sleepMsgBuilder.append(sleepMsgHead);
        // Walks from the last element back to index 0, so the entry at index 0 is always written
        // last.
        for (int index = size - 1; index >= 0; index--) {
            RecoveryQuestionBean.SleepMsgBean bean = historyList.get(index);
            String dayMsg = "";
            if (size != 1) {
                // Labels are 7 minus the index, fixed to a seven-day window whatever the size. For
                // example, size 3 writes day 5, day 6, then yesterday for index 0.
                dayMsg = index == 0 ? "\n昨天:" : ("\n第" + ( 7 - index) + "天:");
            }
            // 睡眠时间
            String longSleepMsg = buildLongSleep(bean.longSleepList);
            // 小睡时间
            String napSleepMsg = buildNapSleep(bean.napSleepList);
            // 静息心率
            String heartMsg = buildHeartInfo(bean);

            sleepMsgBuilder.append(dayMsg);
            sleepMsgBuilder.append(longSleepMsg);
            sleepMsgBuilder.append(napSleepMsg);
            sleepMsgBuilder.append(heartMsg);
        }
        return sleepMsgBuilder.toString();
    }

    @NonNull
    private static String buildLongSleep(List<RecoveryQuestionBean.LongSleepBean> longSleepList) {
        StringBuilder sleepStrBuilder = new StringBuilder();
        // The for-each needs both the long-sleep and nap lists of each day to be non-null, even
        // when empty.
        for (RecoveryQuestionBean.LongSleepBean long_bean : longSleepList) {
            String sleepStr = "入睡时间是:" + long_bean.startSleepTime + "，醒来时间是:" + long_bean.endSleepTime + "，睡眠时长是:" + long_bean.duration + "分钟。睡眼中REM时间是:" + long_bean.remSleepTime+ "分钟，浅睡眠是:" + long_bean.lightSleepTime+ "分钟，深睡眠是:" + long_bean.deepSleepTime+ "分钟，清醒状态是:" + long_bean.awakeTime+ "分钟。";
            sleepStrBuilder.append(sleepStr);
        }
        return sleepStrBuilder.toString();
    }

    @NonNull
    private static String buildNapSleep(List<RecoveryQuestionBean.NapSleepBean> napSleepList) {
        StringBuilder napStrBuilder = new StringBuilder();
        for (RecoveryQuestionBean.NapSleepBean bean : napSleepList) {
            String sleepStr = "小睡入睡时间是:" + bean.startSleepTime + "，小睡醒来时间是:" + bean.endSleepTime + "，小睡睡眠时长:" + bean.duration + "分钟。";
            napStrBuilder.append(sleepStr);
        }
        return napStrBuilder.toString();
    }

    @NonNull
    private static String buildHeartInfo(RecoveryQuestionBean.SleepMsgBean bean) {
        StringBuilder bodyInbodyStrBuilder = new StringBuilder();
        // A zero or negative resting heart rate or HRV is left out rather than written as a value.
        bodyInbodyStrBuilder.append(bean.restingHeartRate > 0 ? ("静息心率是:" + bean.restingHeartRate + "次/分钟。") : "");
        bodyInbodyStrBuilder.append(bean.sleepAverageHRV > 0 ? ("睡眠中平均HRV是:" + bean.sleepAverageHRV + "毫秒。") : "");
        return bodyInbodyStrBuilder.toString();
    }
}
