/*
 * Tests the indicator-light screen against a connected simulated ring. setUp grants the phone and
 * SMS permissions and registers the notification listener service, so calls, SMS and app
 * notifications can all reach the app. Each test switches rows on (or takes the first-open
 * defaults) and then raises each event. ringMessages reads back, in order, the message types the
 * ring received. The @After method ends any call and stops the call receiver, whose state is
 * static and would otherwise carry over into the next test.
 */
package com.dravelio.ring.user.indicatorlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.common.db.entity.MessagePushEntity;
import com.dravelio.ring.user.BoundRing;
import com.dravelio.ring.user.indicatorlight.service.NotificationCollectorMonitorService;
import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import app.repository.MessagePushRepository;

/** Indicator-light choices are stored; calls, SMS and app notifications then light the ring. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorLightTest {
    private BoundRing ring;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so that the call and SMS paths are not cut short by permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS);
        // Writing the service's component name into this secure setting marks it as an enabled
        // notification listener.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationCollectorMonitorService.class).flattenToString());
        ring = new BoundRing("C0:11:22:33:45:01").bindAndConnect();
    }

    @After
    public void hangUpAndStopCallListening() throws InterruptedException {
        // The receiver keeps its listening state, the call state and the time of its last change in
        // statics, which outlive this test's phone. The call ends as on a phone (a change is taken a
        // second after the last one), and the next test's call rings a second after that.
        Thread.sleep(1100);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Ending the call is confirmed before listening stops, so the receiver is left idle for
        // the next test.
        assertTrue(BoundRing.waitFor(() -> !PhoneStateReceiver.isInCall()));
        PhoneStateReceiver.stopListening(app);
        Thread.sleep(1100);
    }

    /** The message types the ring was sent, oldest first. */
    private List<Integer> ringMessages() {
        List<Integer> types = new ArrayList<>();
        for (byte[] frame : ring.link.getRing().getReceivedFrames()) {
            // Only frames longer than 6 bytes with 1 and 0x12 in bytes 4 and 5 count. Byte 6 is
            // read unsigned as the type, and the list keeps the ring's order and any repeats.
            if (frame.length > 6 && frame[4] == 1 && frame[5] == 0x12) {
                types.add(frame[6] & 0xFF);
            }
        }
        return types;
    }

    private static void switchRow(RecyclerView list, int position) {
        // Measuring and laying out at a large height gets the rows bound.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        SwitchButton button = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sbtn_message);
        button.setChecked(true);
        // Idling lets the change be stored and sent before the next row is switched.
        BoundRing.idle();
    }

    /**
     * Finds a row by its type rather than its position. It throws an AssertionError naming the
     * type if no row has it.
     */
    private static int positionOf(BandNotificationAdapter adapter, int type) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == type) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    @Test
    public void chosenAlertsAreStoredAndReachTheRing() {
        // A blank record is stored first. Unlike the first-open test, which stores none, every
        // wanted row here is switched on by hand, and type 3 is left off.
        new MessagePushRepository().save(new MessagePushEntity());
        IndicatorLightActivity activity = Robolectric.buildActivity(IndicatorLightActivity.class).setup().get();
        BoundRing.idle();
        RecyclerView list = activity.findViewById(R.id.rcv_message_list);
        BandNotificationAdapter adapter = (BandNotificationAdapter) list.getAdapter();
        switchRow(list, positionOf(adapter, 0));
        switchRow(list, positionOf(adapter, 1));
        switchRow(list, positionOf(adapter, 2));

        MessagePushEntity stored = new MessagePushRepository().loadCurrent();
        assertTrue(stored.getPhoneEnable());
        assertTrue(stored.getMessageEnable());
        assertTrue(stored.getWechatEnable());
        // Boolean.TRUE.equals treats a null value as off as well as false.
        assertFalse(Boolean.TRUE.equals(stored.getQqEnable()));

        // shown again when the screen is opened anew
        IndicatorLightActivity reopened = Robolectric.buildActivity(IndicatorLightActivity.class).setup().get();
        BoundRing.idle();
        BandNotificationAdapter shown = (BandNotificationAdapter) ((RecyclerView) reopened.findViewById(R.id.rcv_message_list)).getAdapter();
        assertTrue(shown.getData().get(positionOf(shown, 0)).isEnabled());
        assertTrue(shown.getData().get(positionOf(shown, 1)).isEnabled());
        assertTrue(shown.getData().get(positionOf(shown, 2)).isEnabled());
        assertFalse(shown.getData().get(positionOf(shown, 3)).isEnabled());

        ServiceController<NotificationCollectorMonitorService> service =
                Robolectric.buildService(NotificationCollectorMonitorService.class).create();

        // an incoming call
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        BoundRing.waitFor(() -> ringMessages().contains(0));

        // a new SMS
        Robolectric.setupContentProvider(SmsInbox.class, "sms");
        app.getContentResolver().notifyChange(Uri.parse("content://sms/"), null);
        BoundRing.waitFor(() -> ringMessages().contains(1));

        // a chat notification from WeChat, and one from QQ that was left off
        service.get().onNotificationPosted(posted("com.tencent.mobileqq"));
        service.get().onNotificationPosted(posted("com.tencent.mm"));
        BoundRing.waitFor(() -> ringMessages().contains(2));
        service.destroy();

        // Comparing the whole list checks both the order and that nothing else was sent.
        assertEquals(List.of(0, 1, 2), ringMessages());
    }

    @Test
    public void alertsShownOnAtFirstOpenReachTheRing() {
        // No record is stored, so this shows the state at first open, with rows 0 and 2 already
        // on.
        IndicatorLightActivity activity = Robolectric.buildActivity(IndicatorLightActivity.class).setup().get();
        BoundRing.idle();
        BandNotificationAdapter adapter = (BandNotificationAdapter) ((RecyclerView) activity.findViewById(R.id.rcv_message_list)).getAdapter();
        assertTrue(adapter.getData().get(positionOf(adapter, 0)).isEnabled());
        assertTrue(adapter.getData().get(positionOf(adapter, 2)).isEnabled());

        ServiceController<NotificationCollectorMonitorService> service =
                Robolectric.buildService(NotificationCollectorMonitorService.class).create();
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        BoundRing.waitFor(() -> ringMessages().contains(0));
        service.get().onNotificationPosted(posted("com.tencent.mm"));
        BoundRing.waitFor(() -> ringMessages().contains(2));
        service.destroy();

        // No SMS is raised here, so type 1 must be absent from the list.
        assertEquals(List.of(0, 2), ringMessages());
    }

    /** The phone's SMS store, holding one unread message that has just come in. */
    public static class SmsInbox extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns one row whatever the query asks for. It is unread and dated a minute ahead,
            // so it is later than the moment the change is notified.
            MatrixCursor inbox = new MatrixCursor(new String[]{"read", "date"});
            inbox.addRow(new Object[]{0, System.currentTimeMillis() + 60000});
            return inbox;
        }
    }

    /**
     * Builds a posted notification for the package, with id 1, no tag and the current user. The
     * notification itself is empty, so only the package name tells the two apart.
     */
    private static StatusBarNotification posted(String packageName) {
        Notification notification = new Notification();
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, 0, notification,
                Process.myUserHandle(), System.currentTimeMillis());
    }
}
