/*
 * Card that ViewHolderFactory builds for item type 19; its bind and destroy do nothing, so the
 * item keeps its views as inflated.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BlankViewHolder extends BaseHealthViewHolder {
    public BlankViewHolder(Context context, BaseViewHolder baseViewHolder) {
        super(context, baseViewHolder);
    }

    @Override
    public void bindViewHolder() {

    }

    @Override
    public void destroy() {

    }
}
