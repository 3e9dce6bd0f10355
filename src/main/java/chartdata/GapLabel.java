package chartdata;

/**
 * The text under one group of a gap chart: the label at its start and the label at its end.
 */
public class GapLabel {
    private final String startLabel;
    private final String endLabel;

    public GapLabel(String startLabel, String endLabel) {
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }

    public String getStartLabel() {
        return startLabel;
    }

    public String getEndLabel() {
        return endLabel;
    }
}
