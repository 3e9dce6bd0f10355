/*
 * Maps an adapter item type number to the card that binds it, handing each card the same context
 * and item holder. Types that are not listed give null, so the caller must check the result before
 * binding.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.health.Insights.InsightsReminderViewHolder;
import com.dravelio.ring.health.Insights.InsightsViewHolder;
import com.dravelio.ring.health.recovery.RecoveryCardHolder;
import com.dravelio.ring.health.sleep.SleepClockViewHolder;
import com.dravelio.ring.health.sleep.SleepViewHolder;

import app.home.DorlaLorCard;

import typeeleven.Type11ViewHolder;

import app.workout.WorkoutCard;

import typetwo.Type2ViewHolder;

import typesix.Type6ViewHolder;

import app.zennevik.ZenneVikCard;

import heartrate.HeartRateCard;

import app.ui.hrv.HrvCard;

public class ViewHolderFactory {


    public static BaseHealthViewHolder createViewHolder(Context context,BaseViewHolder baseViewHolder, int itemType) {
        BaseHealthViewHolder baseHealthViewHolder;
        // Each call builds a new card; nothing is cached. Listed types are 1, 2, 3, 6, 8, 9, 11,
        // 12, 13, 14, 15, 17, 19, 20 and 21; any other value, such as 4, falls to default.
        switch (itemType) {
            //恢复状态卡片
            case 15:
                baseHealthViewHolder = new RecoveryCardHolder(context, baseViewHolder);
                break;
            //物理周期卡片
            case 13:
                baseHealthViewHolder = new DorlaLorCard(context, baseViewHolder);
                break;
            // Types 1 and 19 both map to cards whose bind and destroy are empty.
            case 1:
                baseHealthViewHolder = new EmptyViewHolder(context, baseViewHolder);
                break;
            case 19:
                baseHealthViewHolder = new BlankViewHolder(context, baseViewHolder);
                break;
            case 2:
                baseHealthViewHolder = new Type2ViewHolder(context, baseViewHolder);
                break;
            case 3:
                baseHealthViewHolder = new SleepViewHolder(context, baseViewHolder);
                break;
            case 14:
                baseHealthViewHolder = new SleepClockViewHolder(context, baseViewHolder);
                break;
            case 6:
                baseHealthViewHolder = new Type6ViewHolder(context, baseViewHolder);
                break;
            case 8:
                baseHealthViewHolder = new HeartRateCard(context, baseViewHolder);
                break;
            case 9:
                baseHealthViewHolder = new HrvCard(context, baseViewHolder);
                break;
            case 17:
                baseHealthViewHolder = new ZenneVikCard(context, baseViewHolder);
                break;
            case 12:
                baseHealthViewHolder = new WorkoutCard(context, baseViewHolder);
                break;
            case 11:
                baseHealthViewHolder = new Type11ViewHolder(context, baseViewHolder);
                break;
            case 20:
                baseHealthViewHolder = new InsightsViewHolder(context, baseViewHolder);
                break;
            case 21:
                baseHealthViewHolder = new InsightsReminderViewHolder(context, baseViewHolder);
                break;
            default:
                baseHealthViewHolder = null;
                break;

        }
        return baseHealthViewHolder;
    }
}
