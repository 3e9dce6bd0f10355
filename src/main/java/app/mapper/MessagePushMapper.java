/*
 * Keeps one process-wide table from app package names to ring message types, filled once in the
 * constructor, plus the set of types the user has switched on. isEnabled loads the saved settings
 * through MessagePushRepository the first time it runs, and sync replaces the enabled set whenever
 * new settings arrive. getMessageType looks a package up in the table, then asks isEnabled. The
 * single instance's monitor guards the enabled set and the loaded flag.
 */
package app.mapper;

import androidx.annotation.Nullable;

import com.dravelio.ring.common.db.entity.MessagePushEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.repository.MessagePushRepository;

/**
 * Maps phone apps to the ring's message types (the ids the indicator-light settings use) and
 * keeps which of them the user lets through. sync takes the saved settings; the notification
 * listener asks getMessageType for each notification it sees. Type 0 is calls, 1 SMS, 128 any
 * other app.
 */
public class MessagePushMapper {
    /**
     * Type for any package missing from the table, and the key of the user's other-apps switch.
     */
    public static final int TYPE_OTHERS = 128;
    private static final MessagePushMapper INSTANCE = new MessagePushMapper();

    /**
     * Only the constructor writes this map, so getMessageType reads it without holding the lock.
     */
    private final Map<String, Integer> packageTypes = new HashMap<>();
    private final Set<Integer> enabledTypes = new HashSet<>();
    /**
     * False until the first sync, whether that sync is called directly or by the lazy load in
     * isEnabled.
     */
    private boolean loaded;

    private MessagePushMapper() {
        // Every type in this table has a matching put in sync; 0, 1 and TYPE_OTHERS appear only in
        // sync, so getMessageType never returns 0 or 1, and those two are reached only through
        // isEnabled.
        packageTypes.put("com.tencent.mm", 2);
        packageTypes.put("com.tencent.mobileqq", 3);
        packageTypes.put("com.facebook.katana", 4);
        packageTypes.put("com.twitter.android", 5);
        packageTypes.put("com.whatsapp", 6);
        packageTypes.put("com.instagram.android", 7);
        packageTypes.put("com.skype.raider", 8);
        packageTypes.put("com.kakao.talk", 9);
        packageTypes.put("jp.naver.line.android", 10);
        packageTypes.put("com.facebook.orca", 11);
        packageTypes.put("com.google.android.gm", 12);
        packageTypes.put("org.telegram.messenger", 13);
        packageTypes.put("com.viber.voip", 14);
        packageTypes.put("com.nate.android.nateon", 15);
        packageTypes.put("com.flipkart.android", 16);
        packageTypes.put("com.google.android.calendar", 17);
        packageTypes.put("com.microsoft.office.outlook", 18);
        packageTypes.put("com.eterno", 19);
        packageTypes.put("com.phonepe.app", 20);
        packageTypes.put("com.nis.app", 21);
        packageTypes.put("in.swiggy.android", 22);
        packageTypes.put("com.application.zomato", 23);
        packageTypes.put("com.olacabs.customer", 24);
        packageTypes.put("com.ubercab", 25);
        packageTypes.put("com.snapchat.android", 27);
        packageTypes.put("com.google.android.youtube", 28);
        packageTypes.put("com.linkedin.android", 29);
        packageTypes.put("net.one97.paytm", 30);
        packageTypes.put("in.amazon.mShop.android.shopping", 31);
        packageTypes.put("com.netflix.mediaclient", 32);
        packageTypes.put("com.google.android.apps.nbu.paisa.user", 33);
        packageTypes.put("com.yahoo.mobile.client.android.mail", 34);
        packageTypes.put("com.google.android.apps.dynamite", 35);
        packageTypes.put("com.amazon.avod.thirdpartyclient", 36);
        packageTypes.put("com.google.android.apps.youtube.music", 37);
        packageTypes.put("com.dunzo.user", 38);
        packageTypes.put("com.google.android.apps.docs", 39);
        packageTypes.put("com.gaana", 40);
        packageTypes.put("com.zing.zalo", 41);
        packageTypes.put("in.startv.hotstar", 43);
        packageTypes.put("com.bsbportal.music", 44);
        packageTypes.put("com.whatsapp.w4b", 45);
        packageTypes.put("com.alibaba.android.rimet", 47);
        packageTypes.put("com.zhiliaoapp.musically", 48);
        packageTypes.put("me.lyft.android", 49);
        packageTypes.put("com.google.android.apps.maps", 50);
        packageTypes.put("com.Slack", 51);
        packageTypes.put("com.microsoft.teams", 52);
    }

    public static MessagePushMapper getInstance() {
        return INSTANCE;
    }

    /**
     * Unboxes a nullable setting, and null counts as off.
     */
    private static boolean on(Boolean value) {
        return value != null && value;
    }

    /** Takes the user's saved choices. */
    public synchronized void sync(MessagePushEntity entity) {
        // Set before the null check, so a missing settings record turns every type off and
        // isEnabled does not query the repository again.
        loaded = true;
        // Cleared first so a switch turned off since the last sync no longer lets its type
        // through.
        enabledTypes.clear();
        if (entity == null) {
            return;
        }
        put(0, entity.getPhoneEnable());
        put(1, entity.getMessageEnable());
        put(2, entity.getWechatEnable());
        put(3, entity.getQqEnable());
        put(4, entity.getFacebookeEnable());
        put(5, entity.getTwitterEnable());
        put(6, entity.getWhatsappEnable());
        put(7, entity.getInstagramEnable());
        put(8, entity.getSkypeEnable());
        put(9, entity.getKakaotalkEnable());
        put(10, entity.getLineEnable());
        put(11, entity.getMessengerEnable());
        put(12, entity.getGmailEnable());
        put(13, entity.getTelegramEnable());
        put(14, entity.getViberEnable());
        put(15, entity.getNateOnEnable());
        put(16, entity.getFlipkartEnable());
        put(17, entity.getCalendarEnable());
        put(18, entity.getOutlookEnable());
        put(19, entity.getDailhuntEnable());
        put(20, entity.getPhonepeEnable());
        put(21, entity.getInshortsEnable());
        put(22, entity.getSwiggyEnable());
        put(23, entity.getZomatoEnable());
        put(24, entity.getOlaEnable());
        put(25, entity.getUberEnable());
        put(27, entity.getSnapchatEnable());
        put(28, entity.getYoutubeEnable());
        put(29, entity.getLinkedinEnable());
        put(30, entity.getPaytmEnable());
        put(31, entity.getAmazonEnable());
        put(32, entity.getNetflixEnable());
        put(33, entity.getGpayEnable());
        put(34, entity.getYahooEnable());
        put(35, entity.getGoogleChatEnable());
        put(36, entity.getAmazonPrimeEnable());
        put(37, entity.getYtmusicEnable());
        put(38, entity.getDunzoEnable());
        put(39, entity.getDriveEnable());
        put(40, entity.getGaanaEnable());
        put(41, entity.getZaloEnable());
        put(43, entity.getHotstarEnable());
        put(44, entity.getWynkEnable());
        put(45, entity.getWhatsAppBusinessEnable());
        put(47, entity.getDingtalkEnable());
        put(48, entity.getTiktokEnable());
        put(49, entity.getLyftEnable());
        put(50, entity.getGoogleMapsEnable());
        put(51, entity.getSlackEnable());
        put(52, entity.getMicrosoftTeamsEnable());
        put(TYPE_OTHERS, entity.getOthersEnable());
    }

    private void put(int type, Boolean enabled) {
        // Only switched-on types are stored; a type whose setting is off or null is simply absent
        // from the set.
        if (on(enabled)) {
            enabledTypes.add(type);
        }
    }

    public synchronized boolean isEnabled(int type) {
        if (!loaded) {
            // Lazy first load on the calling thread, done while holding the lock so two threads
            // cannot both load.
            sync(new MessagePushRepository().loadCurrent());
        }
        return enabledTypes.contains(type);
    }

    /**
     * The ring message type to send for a notification from this app, or null when the user has
     * not let it through. Apps without a type of their own count as "other apps".
     */
    @Nullable
    public Integer getMessageType(String packageName) {
        // Unknown packages fall back to TYPE_OTHERS; a known package whose own switch is off gets
        // null even when other apps are on.
        Integer type = packageTypes.get(packageName);
        if (type == null) {
            type = TYPE_OTHERS;
        }
        // For example, a package absent from the table gets 128 only if the other-apps switch is
        // on, and null otherwise.
        return isEnabled(type) ? type : null;
    }
}
