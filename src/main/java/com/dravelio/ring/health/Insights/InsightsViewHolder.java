/*
 * Shows today's insight card in a health list item, choosing between the insight text with a
 * bottom tip and a learn-more prompt. The text and the visibility are decided separately, from the
 * same repository read in bindView.
 */
package com.dravelio.ring.health.Insights;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.health.BaseHealthViewHolder;
import com.nova.ring.R;

import java.util.Date;

import app.repository.InsightRepository;

public class InsightsViewHolder extends BaseHealthViewHolder {

    private final String TAG = "InsightsViewHolder.class";
    InsightRepository insightDaoProxy;


    public InsightsViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        insightDaoProxy = new InsightRepository();

    }


    @Override
    public void bindViewHolder() {
        bindView();
    }

    @SuppressLint("LongLogTag")
    private void bindView() {
        // Title and content are set only for a real suggestion (suggest not 0). With no entry, or
        // with the placeholder saveMessage stores, the text views keep whatever they held before.
        InsightEntity insightEntity = insightDaoProxy.findByDate(new Date());

        if (insightEntity == null) {
        } else {
            if (insightEntity.getSuggest() != 0) {
                holder.setText(R.id.tv_insight_reTitle, insightEntity.getTitle());
                holder.setText(R.id.tv_insight_reContent, insightEntity.getContent());
                
            }
        }
        // setGone(id, true) hides a view. With no entry, or conditionFour null or false, the
        // learn-more block is shown and insight_view1 and the bottom tip are hidden. Only
        // conditionFour true shows the insight view and tip.
        if (insightEntity == null) {
            holder.setGone(R.id.insight_view1,true);
            holder.setGone(R.id.ll_insight_learn_more,false);
            holder.setGone(R.id.tv_insight_bottom_tip,true);

        }else {
            if (insightEntity.getConditionFour()==null){//默认显示学习更多
                holder.setGone(R.id.insight_view1,true);
                holder.setGone(R.id.ll_insight_learn_more,false);
                holder.setGone(R.id.tv_insight_bottom_tip,true);

            }else {
                // The null check above must come first, because comparing a null Boolean with true
                // would unbox it and throw.
                if (insightEntity.getConditionFour()==true){
                    holder.setGone(R.id.ll_insight_learn_more,true);
                    holder.setGone(R.id.tv_insight_bottom_tip,false);
                    holder.setVisible(R.id.insight_view1,true);

                }else {
                    holder.setGone(R.id.insight_view1,true);
                    holder.setGone(R.id.ll_insight_learn_more,false);
                    holder.setGone(R.id.tv_insight_bottom_tip,true);

                }
            }

        }




    }

    @Override
    public void destroy() {

    }
}
