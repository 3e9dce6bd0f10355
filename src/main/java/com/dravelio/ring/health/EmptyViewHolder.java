/*
 * Card that ViewHolderFactory builds for item type 1; binding and destroying do nothing.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EmptyViewHolder extends BaseHealthViewHolder {

    public EmptyViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    @Override
    public void bindViewHolder() {

    }

    @Override
    public void destroy() {

    }
}
