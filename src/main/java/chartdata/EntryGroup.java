package chartdata;

import java.util.List;

/**
 * One group of chart entries (a night's sleep stages, a day's bars), drawn together and set apart
 * from its neighbours by a gap in gap charts, with the labels that go under it.
 */
public class EntryGroup<T> extends GapLabel {
    private final List<T> entries;

    public EntryGroup(List<T> entries) {
        this(entries, "", "");
    }

    public EntryGroup(List<T> entries, String startLabel, String endLabel) {
        super(startLabel, endLabel);
        this.entries = entries;
    }

    public List<T> getEntries() {
        return entries;
    }

    public List<T> getEntryList() {
        return entries;
    }

    public List<T> getItems() {
        return entries;
    }

    public List<T> getValues() {
        return entries;
    }
}
