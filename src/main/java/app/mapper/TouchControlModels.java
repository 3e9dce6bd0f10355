/*
 * Builds one touch control list item for a ring remote control type, filling its icon, name and
 * gesture text from resources. Checked is first forced off, and only a matched type takes the
 * passed checked flag. An unknown type therefore yields an item with checked false and nothing
 * else set.
 */
package app.mapper;

import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.user.touch.SmartTouchModel;
import com.nova.ring.R;

public class TouchControlModels {

    public static SmartTouchModel createTouchModel(int position, boolean checked, CRPRemoteControlType touchType) {
        SmartTouchModel model = new SmartTouchModel();
        model.setChecked(false);

        // Each supported type sets the same five fields. Types with the same gesture reuse one
        // gesture string: short video and music share swipe plus double click, and reading and
        // slideshow share sliding.
        switch (touchType) {
            case SHORT_VIDEO:
                model.setIcon(2131231291);
                model.setName(R.string.touch_control_short_video);
                model.setActive(R.string.touch_control_swipe_up_and_down_double_click);
                model.setTouchType(CRPRemoteControlType.SHORT_VIDEO);
                model.setChecked(checked);
                break;

            case READER:
                model.setIcon(2131231286);
                model.setName(R.string.touch_control_read);
                model.setActive(R.string.touch_control_slide_up_and_down);
                model.setTouchType(CRPRemoteControlType.READER);
                model.setChecked(checked);
                break;

            case PLAYER:
                model.setIcon(2131231278);
                model.setName(R.string.touch_control_music);
                model.setActive(R.string.touch_control_swipe_up_and_down_double_click);
                model.setTouchType(CRPRemoteControlType.PLAYER);
                model.setChecked(checked);
                break;

            case CAMERA:
                model.setIcon(2131231283);
                model.setName(R.string.touch_control_photograph);
                model.setActive(R.string.touch_control_double_click);
                model.setTouchType(CRPRemoteControlType.CAMERA);
                model.setChecked(checked);
                break;

            case PPT:
                model.setIcon(2131231284);
                model.setName(R.string.touch_control_slideshow);
                model.setActive(R.string.touch_control_slide_up_and_down);
                model.setTouchType(CRPRemoteControlType.PPT);
                model.setChecked(checked);
                break;
            default:
                break;
        }
        return model;
    }
}
