/*
 * Holds twelve colour strings with setters only; with no getters, the values are read from the
 * fields by reflection, as a JSON serializer does, so the field names become the JSON keys. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package theme;

import androidx.annotation.Keep;

/**
 * The app's theme colours as "#AARRGGBB" text, handed (as JSON) to the customer-service web page
 * so it can match the app.
 */
@Keep
public class ColorInfo {
    /**
     * A field that is never set stays null; how a null field appears in the JSON depends on the
     * serializer.
     */
    private String background1;
    private String background2;
    private String background3;
    private String background4;
    private String main1;
    private String assist1;
    private String assist1Alpha10;
    private String assist1Alpha15;
    private String assist1Alpha50;
    private String assist1Alpha70;
    private String assistGray1;
    private String ringAssist2;

    /**
     * Each setter stores its string unchecked, so the "#AARRGGBB" form is up to the caller.
     */
    public void setBackground1(String background1) {
        this.background1 = background1;
    }

    public void setBackground2(String background2) {
        this.background2 = background2;
    }

    public void setBackground3(String background3) {
        this.background3 = background3;
    }

    public void setBackground4(String background4) {
        this.background4 = background4;
    }

    public void setMain1(String main1) {
        this.main1 = main1;
    }

    public void setAssist1(String assist1) {
        this.assist1 = assist1;
    }

    public void setAssist1Alpha10(String assist1Alpha10) {
        this.assist1Alpha10 = assist1Alpha10;
    }

    public void setAssist1Alpha15(String assist1Alpha15) {
        this.assist1Alpha15 = assist1Alpha15;
    }

    public void setAssist1Alpha50(String assist1Alpha50) {
        this.assist1Alpha50 = assist1Alpha50;
    }

    public void setAssist1Alpha70(String assist1Alpha70) {
        this.assist1Alpha70 = assist1Alpha70;
    }

    public void setAssistGray1(String assistGray1) {
        this.assistGray1 = assistGray1;
    }

    public void setRingAssist2(String ringAssist2) {
        this.ringAssist2 = ringAssist2;
    }
}
