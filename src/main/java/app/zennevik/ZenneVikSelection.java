/*
 * Mutable holder for one tag option: its text, category, whether it is selected, and its position
 * in that category's default tag array. A new instance starts unselected, with empty text,
 * FEELINGS type and index -1.
 */
package app.zennevik;

import com.dravelio.ring.health.zennevik.ZenneVikType;

public class ZenneVikSelection {
    private int sourceArrayIndex; //标签在对应的默认数组里面的索引
    private String tagStr;

    private boolean isSelected;
    private ZenneVikType type;

    /**
     * The index stays -1 until setSourceArrayIndex is called, so it is not usable as a list index
     * on its own.
     */
    public ZenneVikSelection() {
        this.sourceArrayIndex = -1;
        this.tagStr = "";
        this.isSelected = false;
        this.type = ZenneVikType.FEELINGS;
    }

    public int getSourceArrayIndex() {
        return sourceArrayIndex;
    }

    public String getTagStr() {
        return tagStr;
    }

    public ZenneVikType getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSourceArrayIndex(int sourceArrayIndex) {
        this.sourceArrayIndex = sourceArrayIndex;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public void setType(ZenneVikType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ZenneVikTags{" +
                "sourceArrayIndex=" + sourceArrayIndex +
                ", tagStr='" + tagStr + '\'' +
                ", isSelected=" + isSelected +
                ", type=" + type +
                '}';
    }
}
