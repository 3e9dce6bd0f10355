/*
 * Base for health cards that wrap a list item's BaseViewHolder and its Context; subclasses fill
 * the item in bindViewHolder and release what they hold in destroy.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseHealthViewHolder {
    protected BaseViewHolder holder;
    protected Context context;

    public BaseHealthViewHolder(Context context, BaseViewHolder baseViewHolder) {
        this.holder = baseViewHolder;
        this.context = context;
    }

    public abstract void bindViewHolder();
    public abstract void destroy();
}
