/*
 * Wraps a list item type number so it can act as a multi-type adapter entity and as a map or set
 * key; all three getters return the same value.
 */
package com.dravelio.ring.health;

import androidx.annotation.Nullable;

public class ItemTypeKey implements com.chad.library.adapter.base.entity.MultiItemEntity{
    private final int type;

    public ItemTypeKey(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int type() {
        return type;
    }

    public int getType() {
        return type;
    }

    /**
     * Equality needs the exact same class, so a subclass with the same type is not equal; hashCode
     * returns the type, so equal keys hash alike.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemTypeKey itemTypeKey = (ItemTypeKey) o;
        return itemTypeKey.type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }

}
