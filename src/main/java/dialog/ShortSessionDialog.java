/*
 * Builds its confirm dialog entirely in the constructor, which sets the title, message, button
 * texts and the Ending action. The played seconds, class length, class and white noise id are only
 * stored and read back through the getters; nothing in this class uses them.
 */
package dialog;

import android.app.Activity;

import com.dravelio.ring.health.meditation.model.LocalClassBean;
import com.dravelio.ring.user.strava.BaseCustomConfirmDialog;
import com.nova.ring.R;

/**
 * Asked when a breathing class is ended before one minute: such a session is not saved. Ending
 * closes the class screen; cancelling goes back to the paused class.
 */
public class ShortSessionDialog extends BaseCustomConfirmDialog {
    private final int playedSeconds;
    /**
     * Boxed, so it may be null; the getter passes it back unchanged.
     */
    private final Integer classDuration;
    private final LocalClassBean classBean;
    private final Integer whiteNoiseId;

    public ShortSessionDialog(Activity activity, int playedSeconds, Integer classDuration,
                              LocalClassBean classBean, Integer whiteNoiseId) {
        super(activity);
        this.playedSeconds = playedSeconds;
        this.classDuration = classDuration;
        this.classBean = classBean;
        this.whiteNoiseId = whiteNoiseId;
        setTitleTxt(R.string.meditation_short_session_title);
        setContentTxt(R.string.meditation_short_session_content);
        setOkTxt(R.string.meditation_class_end);
        setCancelTxt(R.string.dialog_cancel);
        setOnOkClick(() -> {
            // getOwnerActivity is null unless an owner activity was set for this dialog, and in
            // that case nothing is finished.
            Activity owner = getOwnerActivity();
            if (owner != null) {
                owner.finish();
            }
        });
    }

    public int getPlayedSeconds() {
        return playedSeconds;
    }

    public Integer getClassDuration() {
        return classDuration;
    }

    public LocalClassBean getClassBean() {
        return classBean;
    }

    public Integer getWhiteNoiseId() {
        return whiteNoiseId;
    }
}
