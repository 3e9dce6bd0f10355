/*
 * Persists MessagePushEntity objects as rows of a 55-column SQLite table: the INTEGER PRIMARY KEY
 * _id followed by 54 nullable Boolean flags, each kept as INTEGER 1, 0 or NULL. The greenDAO
 * AbstractDao base class calls bindValues to fill insert and update statements, readKey and
 * readEntity to rebuild entities from cursor rows, and updateKeyAfterInsert to copy the new row id
 * into the entity. All of these depend on one column order, in which property ordinal n is cursor
 * offset n and statement slot n + 1. Adding, removing or moving a flag means editing Properties,
 * createTable, both bindValues overloads and both readEntity overloads in step.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.MessagePushEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_PUSH_ENTITY".
 */
public class MessagePushEntityDao extends AbstractDao<MessagePushEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; renaming the table means
     * changing all three together.
     */
    public static final String TABLENAME = "MESSAGE_PUSH_ENTITY";

    /**
     * Properties of entity MessagePushEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only key property. Every ordinal below counts its column position from
         * _id, so the last flag, ordinal 54, is the 55th column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * First of the 54 flags. All of them are Boolean.class with isPrimaryKey false, and query
         * conditions built on them address columns by the name in the last argument.
         */
        public final static Property PhoneEnable = new Property(1, Boolean.class, "phoneEnable", false, "PHONE_ENABLE");
        public final static Property MessageEnable = new Property(2, Boolean.class, "messageEnable", false, "MESSAGE_ENABLE");
        public final static Property QqEnable = new Property(3, Boolean.class, "qqEnable", false, "QQ_ENABLE");
        public final static Property WechatEnable = new Property(4, Boolean.class, "wechatEnable", false, "WECHAT_ENABLE");
        public final static Property TwitterEnable = new Property(5, Boolean.class, "twitterEnable", false, "TWITTER_ENABLE");
        /**
         * Ordinal 6 sits between the flags at ordinals 5 and 7; inserting a new flag here would
         * shift every later ordinal, offset and slot by one.
         */
        public final static Property OthersEnable = new Property(6, Boolean.class, "othersEnable", false, "OTHERS_ENABLE");
        /**
         * A property's last constructor argument is the column name placed into generated SQL, so
         * it must equal the name written in createTable.
         */
        public final static Property AmazonEnable = new Property(7, Boolean.class, "amazonEnable", false, "AMAZON_ENABLE");
        public final static Property AmazonPrimeEnable = new Property(8, Boolean.class, "amazonPrimeEnable", false, "AMAZON_PRIME_ENABLE");
        public final static Property CalendarEnable = new Property(9, Boolean.class, "calendarEnable", false, "CALENDAR_ENABLE");
        public final static Property DailhuntEnable = new Property(10, Boolean.class, "dailhuntEnable", false, "DAILHUNT_ENABLE");
        /**
         * Ordinal 11 maps to cursor offset 11 and statement slot 12.
         */
        public final static Property DingtalkEnable = new Property(11, Boolean.class, "dingtalkEnable", false, "DINGTALK_ENABLE");
        public final static Property DriveEnable = new Property(12, Boolean.class, "driveEnable", false, "DRIVE_ENABLE");
        public final static Property DunzoEnable = new Property(13, Boolean.class, "dunzoEnable", false, "DUNZO_ENABLE");
        /**
         * The column name here has to stay exactly as createTable writes it, since SQL looks
         * columns up by that string.
         */
        public final static Property FacebookeEnable = new Property(14, Boolean.class, "facebookeEnable", false, "FACEBOOKE_ENABLE");
        public final static Property FlipkartEnable = new Property(15, Boolean.class, "flipkartEnable", false, "FLIPKART_ENABLE");
        public final static Property GaanaEnable = new Property(16, Boolean.class, "gaanaEnable", false, "GAANA_ENABLE");
        public final static Property GmailEnable = new Property(17, Boolean.class, "gmailEnable", false, "GMAIL_ENABLE");
        public final static Property GoogleChatEnable = new Property(18, Boolean.class, "googleChatEnable", false, "GOOGLE_CHAT_ENABLE");
        public final static Property GoogleMapsEnable = new Property(19, Boolean.class, "googleMapsEnable", false, "GOOGLE_MAPS_ENABLE");
        public final static Property GpayEnable = new Property(20, Boolean.class, "gpayEnable", false, "GPAY_ENABLE");
        /**
         * Ordinal 21 maps to cursor offset 21 and statement slot 22.
         */
        public final static Property HotstarEnable = new Property(21, Boolean.class, "hotstarEnable", false, "HOTSTAR_ENABLE");
        public final static Property InshortsEnable = new Property(22, Boolean.class, "inshortsEnable", false, "INSHORTS_ENABLE");
        public final static Property InstagramEnable = new Property(23, Boolean.class, "instagramEnable", false, "INSTAGRAM_ENABLE");
        public final static Property KakaotalkEnable = new Property(24, Boolean.class, "kakaotalkEnable", false, "KAKAOTALK_ENABLE");
        public final static Property LineEnable = new Property(25, Boolean.class, "lineEnable", false, "LINE_ENABLE");
        public final static Property LinkedinEnable = new Property(26, Boolean.class, "linkedinEnable", false, "LINKEDIN_ENABLE");
        public final static Property LyftEnable = new Property(27, Boolean.class, "lyftEnable", false, "LYFT_ENABLE");
        public final static Property MessengerEnable = new Property(28, Boolean.class, "messengerEnable", false, "MESSENGER_ENABLE");
        public final static Property MicrosoftTeamsEnable = new Property(29, Boolean.class, "microsoftTeamsEnable", false, "MICROSOFT_TEAMS_ENABLE");
        /**
         * Ordinal 30 is read at cursor offset 30 and bound at slot 31; the three numbers move
         * together.
         */
        public final static Property MissCallEnable = new Property(30, Boolean.class, "missCallEnable", false, "MISS_CALL_ENABLE");
        public final static Property MormaiiSmartwatchesEnable = new Property(31, Boolean.class, "mormaiiSmartwatchesEnable", false, "MORMAII_SMARTWATCHES_ENABLE");
        public final static Property NateOnEnable = new Property(32, Boolean.class, "nateOnEnable", false, "NATE_ON_ENABLE");
        public final static Property NetflixEnable = new Property(33, Boolean.class, "netflixEnable", false, "NETFLIX_ENABLE");
        public final static Property OlaEnable = new Property(34, Boolean.class, "olaEnable", false, "OLA_ENABLE");
        public final static Property OutlookEnable = new Property(35, Boolean.class, "outlookEnable", false, "OUTLOOK_ENABLE");
        /**
         * Ordinal 36 maps to offset 36 and slot 37.
         */
        public final static Property PaytmEnable = new Property(36, Boolean.class, "paytmEnable", false, "PAYTM_ENABLE");
        public final static Property PhonepeEnable = new Property(37, Boolean.class, "phonepeEnable", false, "PHONEPE_ENABLE");
        public final static Property ReflexappEnable = new Property(38, Boolean.class, "reflexappEnable", false, "REFLEXAPP_ENABLE");
        public final static Property SkypeEnable = new Property(39, Boolean.class, "skypeEnable", false, "SKYPE_ENABLE");
        public final static Property SlackEnable = new Property(40, Boolean.class, "slackEnable", false, "SLACK_ENABLE");
        public final static Property SnapchatEnable = new Property(41, Boolean.class, "snapchatEnable", false, "SNAPCHAT_ENABLE");
        public final static Property SwiggyEnable = new Property(42, Boolean.class, "swiggyEnable", false, "SWIGGY_ENABLE");
        public final static Property TelegramEnable = new Property(43, Boolean.class, "telegramEnable", false, "TELEGRAM_ENABLE");
        public final static Property TiktokEnable = new Property(44, Boolean.class, "tiktokEnable", false, "TIKTOK_ENABLE");
        public final static Property UberEnable = new Property(45, Boolean.class, "uberEnable", false, "UBER_ENABLE");
        public final static Property ViberEnable = new Property(46, Boolean.class, "viberEnable", false, "VIBER_ENABLE");
        /**
         * Ordinals 47 and 48 are separate columns with separate getters and setters, bound at
         * slots 48 and 49.
         */
        public final static Property WhatsAppBusinessEnable = new Property(47, Boolean.class, "whatsAppBusinessEnable", false, "WHATS_APP_BUSINESS_ENABLE");
        public final static Property WhatsappEnable = new Property(48, Boolean.class, "whatsappEnable", false, "WHATSAPP_ENABLE");
        public final static Property WynkEnable = new Property(49, Boolean.class, "wynkEnable", false, "WYNK_ENABLE");
        public final static Property YahooEnable = new Property(50, Boolean.class, "yahooEnable", false, "YAHOO_ENABLE");
        public final static Property YoutubeEnable = new Property(51, Boolean.class, "youtubeEnable", false, "YOUTUBE_ENABLE");
        public final static Property YtmusicEnable = new Property(52, Boolean.class, "ytmusicEnable", false, "YTMUSIC_ENABLE");
        public final static Property ZaloEnable = new Property(53, Boolean.class, "zaloEnable", false, "ZALO_ENABLE");
        /**
         * The last property, ordinal 54, is read at offset 54 and bound at slot 55, the highest
         * slot used in bindValues.
         */
        public final static Property ZomatoEnable = new Property(54, Boolean.class, "zomatoEnable", false, "ZOMATO_ENABLE");
    }


    /**
     * Passes only the config to the base class; no session is attached.
     */
    public MessagePushEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the config and the session on to the base class unchanged.
     */
    public MessagePushEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is empty when ifNotExists is false, so a plain CREATE TABLE runs and fails if the
        // table already exists. The trailing space keeps the clause off the quoted name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every flag column is INTEGER with no NOT NULL or DEFAULT, so a flag left unbound at
        // insert stores NULL and reads back as null rather than false.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_PUSH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE_ENABLE\" INTEGER," + // 1: phoneEnable
                "\"MESSAGE_ENABLE\" INTEGER," + // 2: messageEnable
                "\"QQ_ENABLE\" INTEGER," + // 3: qqEnable
                "\"WECHAT_ENABLE\" INTEGER," + // 4: wechatEnable
                "\"TWITTER_ENABLE\" INTEGER," + // 5: twitterEnable
                "\"OTHERS_ENABLE\" INTEGER," + // 6: othersEnable
                "\"AMAZON_ENABLE\" INTEGER," + // 7: amazonEnable
                "\"AMAZON_PRIME_ENABLE\" INTEGER," + // 8: amazonPrimeEnable
                "\"CALENDAR_ENABLE\" INTEGER," + // 9: calendarEnable
                "\"DAILHUNT_ENABLE\" INTEGER," + // 10: dailhuntEnable
                "\"DINGTALK_ENABLE\" INTEGER," + // 11: dingtalkEnable
                "\"DRIVE_ENABLE\" INTEGER," + // 12: driveEnable
                "\"DUNZO_ENABLE\" INTEGER," + // 13: dunzoEnable
                "\"FACEBOOKE_ENABLE\" INTEGER," + // 14: facebookeEnable
                "\"FLIPKART_ENABLE\" INTEGER," + // 15: flipkartEnable
                "\"GAANA_ENABLE\" INTEGER," + // 16: gaanaEnable
                "\"GMAIL_ENABLE\" INTEGER," + // 17: gmailEnable
                "\"GOOGLE_CHAT_ENABLE\" INTEGER," + // 18: googleChatEnable
                "\"GOOGLE_MAPS_ENABLE\" INTEGER," + // 19: googleMapsEnable
                "\"GPAY_ENABLE\" INTEGER," + // 20: gpayEnable
                "\"HOTSTAR_ENABLE\" INTEGER," + // 21: hotstarEnable
                "\"INSHORTS_ENABLE\" INTEGER," + // 22: inshortsEnable
                "\"INSTAGRAM_ENABLE\" INTEGER," + // 23: instagramEnable
                "\"KAKAOTALK_ENABLE\" INTEGER," + // 24: kakaotalkEnable
                "\"LINE_ENABLE\" INTEGER," + // 25: lineEnable
                "\"LINKEDIN_ENABLE\" INTEGER," + // 26: linkedinEnable
                "\"LYFT_ENABLE\" INTEGER," + // 27: lyftEnable
                "\"MESSENGER_ENABLE\" INTEGER," + // 28: messengerEnable
                "\"MICROSOFT_TEAMS_ENABLE\" INTEGER," + // 29: microsoftTeamsEnable
                "\"MISS_CALL_ENABLE\" INTEGER," + // 30: missCallEnable
                "\"MORMAII_SMARTWATCHES_ENABLE\" INTEGER," + // 31: mormaiiSmartwatchesEnable
                "\"NATE_ON_ENABLE\" INTEGER," + // 32: nateOnEnable
                "\"NETFLIX_ENABLE\" INTEGER," + // 33: netflixEnable
                "\"OLA_ENABLE\" INTEGER," + // 34: olaEnable
                "\"OUTLOOK_ENABLE\" INTEGER," + // 35: outlookEnable
                "\"PAYTM_ENABLE\" INTEGER," + // 36: paytmEnable
                "\"PHONEPE_ENABLE\" INTEGER," + // 37: phonepeEnable
                "\"REFLEXAPP_ENABLE\" INTEGER," + // 38: reflexappEnable
                "\"SKYPE_ENABLE\" INTEGER," + // 39: skypeEnable
                "\"SLACK_ENABLE\" INTEGER," + // 40: slackEnable
                "\"SNAPCHAT_ENABLE\" INTEGER," + // 41: snapchatEnable
                "\"SWIGGY_ENABLE\" INTEGER," + // 42: swiggyEnable
                "\"TELEGRAM_ENABLE\" INTEGER," + // 43: telegramEnable
                "\"TIKTOK_ENABLE\" INTEGER," + // 44: tiktokEnable
                "\"UBER_ENABLE\" INTEGER," + // 45: uberEnable
                "\"VIBER_ENABLE\" INTEGER," + // 46: viberEnable
                "\"WHATS_APP_BUSINESS_ENABLE\" INTEGER," + // 47: whatsAppBusinessEnable
                "\"WHATSAPP_ENABLE\" INTEGER," + // 48: whatsappEnable
                "\"WYNK_ENABLE\" INTEGER," + // 49: wynkEnable
                "\"YAHOO_ENABLE\" INTEGER," + // 50: yahooEnable
                "\"YOUTUBE_ENABLE\" INTEGER," + // 51: youtubeEnable
                "\"YTMUSIC_ENABLE\" INTEGER," + // 52: ytmusicEnable
                "\"ZALO_ENABLE\" INTEGER," + // 53: zaloEnable
                "\"ZOMATO_ENABLE\" INTEGER);"); // 54: zomatoEnable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table do nothing; without it the statement fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_PUSH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessagePushEntity entity) {
        // Resets every slot to NULL first. A compiled statement can be bound for several entities
        // in turn; without this reset, an entity with a null flag would inherit the 1 or 0 bound
        // at that slot for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot 1 is _id. Leaving it unbound when id is null lets SQLite assign the row id,
            // which updateKeyAfterInsert then copies into the entity.
            stmt.bindLong(1, id);
        }
 
        Boolean phoneEnable = entity.getPhoneEnable();
        if (phoneEnable != null) {
            // The null check must come before the ternary, since the ternary unboxes the Boolean
            // and a null would throw. true binds 1L and false binds 0L, so the column holds 1 or
            // 0.
            stmt.bindLong(2, phoneEnable ? 1L: 0L);
        }
 
        Boolean messageEnable = entity.getMessageEnable();
        if (messageEnable != null) {
            // Suppose the flag at ordinal 1 is true, this one is false and all others are null.
            // The row then becomes the SQLite-assigned _id, 1, 0, and NULL in the remaining 52
            // flag columns.
            stmt.bindLong(3, messageEnable ? 1L: 0L);
        }
 
        Boolean qqEnable = entity.getQqEnable();
        if (qqEnable != null) {
            // Each flag follows the same three-state rule: Boolean.TRUE stores 1, Boolean.FALSE
            // stores 0, and null leaves the slot unbound, so after clearBindings the column gets
            // NULL.
            stmt.bindLong(4, qqEnable ? 1L: 0L);
        }
 
        Boolean wechatEnable = entity.getWechatEnable();
        if (wechatEnable != null) {
            stmt.bindLong(5, wechatEnable ? 1L: 0L);
        }
 
        Boolean twitterEnable = entity.getTwitterEnable();
        if (twitterEnable != null) {
            // Slot 6 holds ordinal 5. Slot numbers run one ahead of ordinals because SQLite
            // statement parameters are numbered from 1.
            stmt.bindLong(6, twitterEnable ? 1L: 0L);
        }
 
        Boolean othersEnable = entity.getOthersEnable();
        if (othersEnable != null) {
            // Slot 7 holds the flag at ordinal 6, which is read back from offset 6.
            stmt.bindLong(7, othersEnable ? 1L: 0L);
        }
 
        Boolean amazonEnable = entity.getAmazonEnable();
        if (amazonEnable != null) {
            stmt.bindLong(8, amazonEnable ? 1L: 0L);
        }
 
        Boolean amazonPrimeEnable = entity.getAmazonPrimeEnable();
        if (amazonPrimeEnable != null) {
            // Slot 9. The getter is called once and kept in a local, so the null test and the
            // bound value see the same object.
            stmt.bindLong(9, amazonPrimeEnable ? 1L: 0L);
        }
 
        Boolean calendarEnable = entity.getCalendarEnable();
        if (calendarEnable != null) {
            // Slot 10 is the tenth column of createTable when _id is counted as the first.
            stmt.bindLong(10, calendarEnable ? 1L: 0L);
        }
 
        Boolean dailhuntEnable = entity.getDailhuntEnable();
        if (dailhuntEnable != null) {
            stmt.bindLong(11, dailhuntEnable ? 1L: 0L);
        }
 
        Boolean dingtalkEnable = entity.getDingtalkEnable();
        if (dingtalkEnable != null) {
            // Slot 12. A false value binds 0L, which readEntity turns back into false via getShort
            // != 0.
            stmt.bindLong(12, dingtalkEnable ? 1L: 0L);
        }
 
        Boolean driveEnable = entity.getDriveEnable();
        if (driveEnable != null) {
            stmt.bindLong(13, driveEnable ? 1L: 0L);
        }
 
        Boolean dunzoEnable = entity.getDunzoEnable();
        if (dunzoEnable != null) {
            stmt.bindLong(14, dunzoEnable ? 1L: 0L);
        }
 
        Boolean facebookeEnable = entity.getFacebookeEnable();
        if (facebookeEnable != null) {
            // Slot 15 carries ordinal 14. An entity whose only set flag is this one stores 1 here
            // and NULL in the other 53 flag columns.
            stmt.bindLong(15, facebookeEnable ? 1L: 0L);
        }
 
        Boolean flipkartEnable = entity.getFlipkartEnable();
        if (flipkartEnable != null) {
            stmt.bindLong(16, flipkartEnable ? 1L: 0L);
        }
 
        Boolean gaanaEnable = entity.getGaanaEnable();
        if (gaanaEnable != null) {
            stmt.bindLong(17, gaanaEnable ? 1L: 0L);
        }
 
        Boolean gmailEnable = entity.getGmailEnable();
        if (gmailEnable != null) {
            // Slot 18 matches ordinal 17 and cursor offset 17.
            stmt.bindLong(18, gmailEnable ? 1L: 0L);
        }
 
        Boolean googleChatEnable = entity.getGoogleChatEnable();
        if (googleChatEnable != null) {
            stmt.bindLong(19, googleChatEnable ? 1L: 0L);
        }
 
        Boolean googleMapsEnable = entity.getGoogleMapsEnable();
        if (googleMapsEnable != null) {
            // Slot 20 is the twentieth parameter, matching the twentieth column counted from _id.
            stmt.bindLong(20, googleMapsEnable ? 1L: 0L);
        }
 
        Boolean gpayEnable = entity.getGpayEnable();
        if (gpayEnable != null) {
            stmt.bindLong(21, gpayEnable ? 1L: 0L);
        }
 
        Boolean hotstarEnable = entity.getHotstarEnable();
        if (hotstarEnable != null) {
            stmt.bindLong(22, hotstarEnable ? 1L: 0L);
        }
 
        Boolean inshortsEnable = entity.getInshortsEnable();
        if (inshortsEnable != null) {
            // Slot 23 pairs with ordinal 22 and offset 22.
            stmt.bindLong(23, inshortsEnable ? 1L: 0L);
        }
 
        Boolean instagramEnable = entity.getInstagramEnable();
        if (instagramEnable != null) {
            stmt.bindLong(24, instagramEnable ? 1L: 0L);
        }
 
        Boolean kakaotalkEnable = entity.getKakaotalkEnable();
        if (kakaotalkEnable != null) {
            stmt.bindLong(25, kakaotalkEnable ? 1L: 0L);
        }
 
        Boolean lineEnable = entity.getLineEnable();
        if (lineEnable != null) {
            // Slot 26; halfway through the 55 slots, the numbers still run one above the ordinals.
            stmt.bindLong(26, lineEnable ? 1L: 0L);
        }
 
        Boolean linkedinEnable = entity.getLinkedinEnable();
        if (linkedinEnable != null) {
            stmt.bindLong(27, linkedinEnable ? 1L: 0L);
        }
 
        Boolean lyftEnable = entity.getLyftEnable();
        if (lyftEnable != null) {
            stmt.bindLong(28, lyftEnable ? 1L: 0L);
        }
 
        Boolean messengerEnable = entity.getMessengerEnable();
        if (messengerEnable != null) {
            // Slot 29 carries ordinal 28, which is read back at offset 28.
            stmt.bindLong(29, messengerEnable ? 1L: 0L);
        }
 
        Boolean microsoftTeamsEnable = entity.getMicrosoftTeamsEnable();
        if (microsoftTeamsEnable != null) {
            stmt.bindLong(30, microsoftTeamsEnable ? 1L: 0L);
        }
 
        Boolean missCallEnable = entity.getMissCallEnable();
        if (missCallEnable != null) {
            // Slot 31 matches ordinal 30 in Properties and the setter call at offset 30 in
            // readEntity.
            stmt.bindLong(31, missCallEnable ? 1L: 0L);
        }
 
        Boolean mormaiiSmartwatchesEnable = entity.getMormaiiSmartwatchesEnable();
        if (mormaiiSmartwatchesEnable != null) {
            stmt.bindLong(32, mormaiiSmartwatchesEnable ? 1L: 0L);
        }
 
        Boolean nateOnEnable = entity.getNateOnEnable();
        if (nateOnEnable != null) {
            stmt.bindLong(33, nateOnEnable ? 1L: 0L);
        }
 
        Boolean netflixEnable = entity.getNetflixEnable();
        if (netflixEnable != null) {
            // Slot 34 pairs with ordinal 33 and offset 33.
            stmt.bindLong(34, netflixEnable ? 1L: 0L);
        }
 
        Boolean olaEnable = entity.getOlaEnable();
        if (olaEnable != null) {
            stmt.bindLong(35, olaEnable ? 1L: 0L);
        }
 
        Boolean outlookEnable = entity.getOutlookEnable();
        if (outlookEnable != null) {
            stmt.bindLong(36, outlookEnable ? 1L: 0L);
        }
 
        Boolean paytmEnable = entity.getPaytmEnable();
        if (paytmEnable != null) {
            // Slot 37 matches ordinal 36 and offset 36.
            stmt.bindLong(37, paytmEnable ? 1L: 0L);
        }
 
        Boolean phonepeEnable = entity.getPhonepeEnable();
        if (phonepeEnable != null) {
            stmt.bindLong(38, phonepeEnable ? 1L: 0L);
        }
 
        Boolean reflexappEnable = entity.getReflexappEnable();
        if (reflexappEnable != null) {
            stmt.bindLong(39, reflexappEnable ? 1L: 0L);
        }
 
        Boolean skypeEnable = entity.getSkypeEnable();
        if (skypeEnable != null) {
            // Slot 40 is the fortieth column counted from _id.
            stmt.bindLong(40, skypeEnable ? 1L: 0L);
        }
 
        Boolean slackEnable = entity.getSlackEnable();
        if (slackEnable != null) {
            stmt.bindLong(41, slackEnable ? 1L: 0L);
        }
 
        Boolean snapchatEnable = entity.getSnapchatEnable();
        if (snapchatEnable != null) {
            stmt.bindLong(42, snapchatEnable ? 1L: 0L);
        }
 
        Boolean swiggyEnable = entity.getSwiggyEnable();
        if (swiggyEnable != null) {
            // Slot 43 pairs with ordinal 42 and offset 42.
            stmt.bindLong(43, swiggyEnable ? 1L: 0L);
        }
 
        Boolean telegramEnable = entity.getTelegramEnable();
        if (telegramEnable != null) {
            stmt.bindLong(44, telegramEnable ? 1L: 0L);
        }
 
        Boolean tiktokEnable = entity.getTiktokEnable();
        if (tiktokEnable != null) {
            stmt.bindLong(45, tiktokEnable ? 1L: 0L);
        }
 
        Boolean uberEnable = entity.getUberEnable();
        if (uberEnable != null) {
            // Slot 46 matches ordinal 45 and offset 45.
            stmt.bindLong(46, uberEnable ? 1L: 0L);
        }
 
        Boolean viberEnable = entity.getViberEnable();
        if (viberEnable != null) {
            stmt.bindLong(47, viberEnable ? 1L: 0L);
        }
 
        Boolean whatsAppBusinessEnable = entity.getWhatsAppBusinessEnable();
        if (whatsAppBusinessEnable != null) {
            // Slots 48 and 49 hold two separate flags with separate getters; swapping the two slot
            // numbers would store each flag in the other's column.
            stmt.bindLong(48, whatsAppBusinessEnable ? 1L: 0L);
        }
 
        Boolean whatsappEnable = entity.getWhatsappEnable();
        if (whatsappEnable != null) {
            stmt.bindLong(49, whatsappEnable ? 1L: 0L);
        }
 
        Boolean wynkEnable = entity.getWynkEnable();
        if (wynkEnable != null) {
            stmt.bindLong(50, wynkEnable ? 1L: 0L);
        }
 
        Boolean yahooEnable = entity.getYahooEnable();
        if (yahooEnable != null) {
            // Slot 51 pairs with ordinal 50 and offset 50.
            stmt.bindLong(51, yahooEnable ? 1L: 0L);
        }
 
        Boolean youtubeEnable = entity.getYoutubeEnable();
        if (youtubeEnable != null) {
            stmt.bindLong(52, youtubeEnable ? 1L: 0L);
        }
 
        Boolean ytmusicEnable = entity.getYtmusicEnable();
        if (ytmusicEnable != null) {
            stmt.bindLong(53, ytmusicEnable ? 1L: 0L);
        }
 
        Boolean zaloEnable = entity.getZaloEnable();
        if (zaloEnable != null) {
            // Slot 54 pairs with ordinal 53 and offset 53.
            stmt.bindLong(54, zaloEnable ? 1L: 0L);
        }
 
        Boolean zomatoEnable = entity.getZomatoEnable();
        if (zomatoEnable != null) {
            // Slot 55 is the last parameter, matching ordinal 54 and the final column in
            // createTable; a new flag appended after it would take slot 56.
            stmt.bindLong(55, zomatoEnable ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessagePushEntity entity) {
        // Uses the same 55 slots, conversions and null handling as the DatabaseStatement overload.
        // The two bodies must stay identical, or rows written through the two statement types
        // would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot 1 is left unbound for a null id, so SQLite assigns the row id at insert.
            stmt.bindLong(1, id);
        }
 
        Boolean phoneEnable = entity.getPhoneEnable();
        if (phoneEnable != null) {
            // As in the other overload, true binds 1L, false binds 0L and null leaves NULL.
            stmt.bindLong(2, phoneEnable ? 1L: 0L);
        }
 
        Boolean messageEnable = entity.getMessageEnable();
        if (messageEnable != null) {
            stmt.bindLong(3, messageEnable ? 1L: 0L);
        }
 
        Boolean qqEnable = entity.getQqEnable();
        if (qqEnable != null) {
            stmt.bindLong(4, qqEnable ? 1L: 0L);
        }
 
        Boolean wechatEnable = entity.getWechatEnable();
        if (wechatEnable != null) {
            stmt.bindLong(5, wechatEnable ? 1L: 0L);
        }
 
        Boolean twitterEnable = entity.getTwitterEnable();
        if (twitterEnable != null) {
            stmt.bindLong(6, twitterEnable ? 1L: 0L);
        }
 
        Boolean othersEnable = entity.getOthersEnable();
        if (othersEnable != null) {
            stmt.bindLong(7, othersEnable ? 1L: 0L);
        }
 
        Boolean amazonEnable = entity.getAmazonEnable();
        if (amazonEnable != null) {
            stmt.bindLong(8, amazonEnable ? 1L: 0L);
        }
 
        Boolean amazonPrimeEnable = entity.getAmazonPrimeEnable();
        if (amazonPrimeEnable != null) {
            stmt.bindLong(9, amazonPrimeEnable ? 1L: 0L);
        }
 
        Boolean calendarEnable = entity.getCalendarEnable();
        if (calendarEnable != null) {
            stmt.bindLong(10, calendarEnable ? 1L: 0L);
        }
 
        Boolean dailhuntEnable = entity.getDailhuntEnable();
        if (dailhuntEnable != null) {
            // Slot 11 pairs with ordinal 10 and offset 10.
            stmt.bindLong(11, dailhuntEnable ? 1L: 0L);
        }
 
        Boolean dingtalkEnable = entity.getDingtalkEnable();
        if (dingtalkEnable != null) {
            stmt.bindLong(12, dingtalkEnable ? 1L: 0L);
        }
 
        Boolean driveEnable = entity.getDriveEnable();
        if (driveEnable != null) {
            stmt.bindLong(13, driveEnable ? 1L: 0L);
        }
 
        Boolean dunzoEnable = entity.getDunzoEnable();
        if (dunzoEnable != null) {
            stmt.bindLong(14, dunzoEnable ? 1L: 0L);
        }
 
        Boolean facebookeEnable = entity.getFacebookeEnable();
        if (facebookeEnable != null) {
            stmt.bindLong(15, facebookeEnable ? 1L: 0L);
        }
 
        Boolean flipkartEnable = entity.getFlipkartEnable();
        if (flipkartEnable != null) {
            stmt.bindLong(16, flipkartEnable ? 1L: 0L);
        }
 
        Boolean gaanaEnable = entity.getGaanaEnable();
        if (gaanaEnable != null) {
            stmt.bindLong(17, gaanaEnable ? 1L: 0L);
        }
 
        Boolean gmailEnable = entity.getGmailEnable();
        if (gmailEnable != null) {
            stmt.bindLong(18, gmailEnable ? 1L: 0L);
        }
 
        Boolean googleChatEnable = entity.getGoogleChatEnable();
        if (googleChatEnable != null) {
            stmt.bindLong(19, googleChatEnable ? 1L: 0L);
        }
 
        Boolean googleMapsEnable = entity.getGoogleMapsEnable();
        if (googleMapsEnable != null) {
            stmt.bindLong(20, googleMapsEnable ? 1L: 0L);
        }
 
        Boolean gpayEnable = entity.getGpayEnable();
        if (gpayEnable != null) {
            // Slot 21 pairs with ordinal 20 and offset 20.
            stmt.bindLong(21, gpayEnable ? 1L: 0L);
        }
 
        Boolean hotstarEnable = entity.getHotstarEnable();
        if (hotstarEnable != null) {
            stmt.bindLong(22, hotstarEnable ? 1L: 0L);
        }
 
        Boolean inshortsEnable = entity.getInshortsEnable();
        if (inshortsEnable != null) {
            stmt.bindLong(23, inshortsEnable ? 1L: 0L);
        }
 
        Boolean instagramEnable = entity.getInstagramEnable();
        if (instagramEnable != null) {
            stmt.bindLong(24, instagramEnable ? 1L: 0L);
        }
 
        Boolean kakaotalkEnable = entity.getKakaotalkEnable();
        if (kakaotalkEnable != null) {
            stmt.bindLong(25, kakaotalkEnable ? 1L: 0L);
        }
 
        Boolean lineEnable = entity.getLineEnable();
        if (lineEnable != null) {
            stmt.bindLong(26, lineEnable ? 1L: 0L);
        }
 
        Boolean linkedinEnable = entity.getLinkedinEnable();
        if (linkedinEnable != null) {
            stmt.bindLong(27, linkedinEnable ? 1L: 0L);
        }
 
        Boolean lyftEnable = entity.getLyftEnable();
        if (lyftEnable != null) {
            stmt.bindLong(28, lyftEnable ? 1L: 0L);
        }
 
        Boolean messengerEnable = entity.getMessengerEnable();
        if (messengerEnable != null) {
            stmt.bindLong(29, messengerEnable ? 1L: 0L);
        }
 
        Boolean microsoftTeamsEnable = entity.getMicrosoftTeamsEnable();
        if (microsoftTeamsEnable != null) {
            stmt.bindLong(30, microsoftTeamsEnable ? 1L: 0L);
        }
 
        Boolean missCallEnable = entity.getMissCallEnable();
        if (missCallEnable != null) {
            // Slot 31, the same number used for this flag in the DatabaseStatement overload.
            stmt.bindLong(31, missCallEnable ? 1L: 0L);
        }
 
        Boolean mormaiiSmartwatchesEnable = entity.getMormaiiSmartwatchesEnable();
        if (mormaiiSmartwatchesEnable != null) {
            stmt.bindLong(32, mormaiiSmartwatchesEnable ? 1L: 0L);
        }
 
        Boolean nateOnEnable = entity.getNateOnEnable();
        if (nateOnEnable != null) {
            stmt.bindLong(33, nateOnEnable ? 1L: 0L);
        }
 
        Boolean netflixEnable = entity.getNetflixEnable();
        if (netflixEnable != null) {
            stmt.bindLong(34, netflixEnable ? 1L: 0L);
        }
 
        Boolean olaEnable = entity.getOlaEnable();
        if (olaEnable != null) {
            stmt.bindLong(35, olaEnable ? 1L: 0L);
        }
 
        Boolean outlookEnable = entity.getOutlookEnable();
        if (outlookEnable != null) {
            stmt.bindLong(36, outlookEnable ? 1L: 0L);
        }
 
        Boolean paytmEnable = entity.getPaytmEnable();
        if (paytmEnable != null) {
            stmt.bindLong(37, paytmEnable ? 1L: 0L);
        }
 
        Boolean phonepeEnable = entity.getPhonepeEnable();
        if (phonepeEnable != null) {
            stmt.bindLong(38, phonepeEnable ? 1L: 0L);
        }
 
        Boolean reflexappEnable = entity.getReflexappEnable();
        if (reflexappEnable != null) {
            stmt.bindLong(39, reflexappEnable ? 1L: 0L);
        }
 
        Boolean skypeEnable = entity.getSkypeEnable();
        if (skypeEnable != null) {
            stmt.bindLong(40, skypeEnable ? 1L: 0L);
        }
 
        Boolean slackEnable = entity.getSlackEnable();
        if (slackEnable != null) {
            // Slot 41 pairs with ordinal 40 and offset 40.
            stmt.bindLong(41, slackEnable ? 1L: 0L);
        }
 
        Boolean snapchatEnable = entity.getSnapchatEnable();
        if (snapchatEnable != null) {
            stmt.bindLong(42, snapchatEnable ? 1L: 0L);
        }
 
        Boolean swiggyEnable = entity.getSwiggyEnable();
        if (swiggyEnable != null) {
            stmt.bindLong(43, swiggyEnable ? 1L: 0L);
        }
 
        Boolean telegramEnable = entity.getTelegramEnable();
        if (telegramEnable != null) {
            stmt.bindLong(44, telegramEnable ? 1L: 0L);
        }
 
        Boolean tiktokEnable = entity.getTiktokEnable();
        if (tiktokEnable != null) {
            stmt.bindLong(45, tiktokEnable ? 1L: 0L);
        }
 
        Boolean uberEnable = entity.getUberEnable();
        if (uberEnable != null) {
            stmt.bindLong(46, uberEnable ? 1L: 0L);
        }
 
        Boolean viberEnable = entity.getViberEnable();
        if (viberEnable != null) {
            stmt.bindLong(47, viberEnable ? 1L: 0L);
        }
 
        Boolean whatsAppBusinessEnable = entity.getWhatsAppBusinessEnable();
        if (whatsAppBusinessEnable != null) {
            stmt.bindLong(48, whatsAppBusinessEnable ? 1L: 0L);
        }
 
        Boolean whatsappEnable = entity.getWhatsappEnable();
        if (whatsappEnable != null) {
            stmt.bindLong(49, whatsappEnable ? 1L: 0L);
        }
 
        Boolean wynkEnable = entity.getWynkEnable();
        if (wynkEnable != null) {
            stmt.bindLong(50, wynkEnable ? 1L: 0L);
        }
 
        Boolean yahooEnable = entity.getYahooEnable();
        if (yahooEnable != null) {
            // Slot 51 pairs with ordinal 50 and offset 50.
            stmt.bindLong(51, yahooEnable ? 1L: 0L);
        }
 
        Boolean youtubeEnable = entity.getYoutubeEnable();
        if (youtubeEnable != null) {
            stmt.bindLong(52, youtubeEnable ? 1L: 0L);
        }
 
        Boolean ytmusicEnable = entity.getYtmusicEnable();
        if (ytmusicEnable != null) {
            stmt.bindLong(53, ytmusicEnable ? 1L: 0L);
        }
 
        Boolean zaloEnable = entity.getZaloEnable();
        if (zaloEnable != null) {
            stmt.bindLong(54, zaloEnable ? 1L: 0L);
        }
 
        Boolean zomatoEnable = entity.getZomatoEnable();
        if (zomatoEnable != null) {
            // Slot 55, the last one, as in the DatabaseStatement overload.
            stmt.bindLong(55, zomatoEnable ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 3, _id is
        // read from cursor column 3 and the last flag from column 57; a NULL _id yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessagePushEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, whose 55 parameters must follow the column
        // order, id first. Each column is checked with isNull first, so NULL becomes null;
        // otherwise getShort(...) != 0 maps 1 to true, 0 to false and any other non-zero value,
        // such as 2, to true. For a row holding 5, 1, NULL, 0, the result has id 5, the first flag
        // true, the second null and the third false.
        MessagePushEntity entity = new MessagePushEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // phoneEnable
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // messageEnable
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // qqEnable
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // wechatEnable
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // twitterEnable
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // othersEnable
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // amazonEnable
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // amazonPrimeEnable
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // calendarEnable
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // dailhuntEnable
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // dingtalkEnable
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // driveEnable
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // dunzoEnable
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // facebookeEnable
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // flipkartEnable
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // gaanaEnable
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // gmailEnable
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // googleChatEnable
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // googleMapsEnable
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // gpayEnable
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // hotstarEnable
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // inshortsEnable
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // instagramEnable
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // kakaotalkEnable
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // lineEnable
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // linkedinEnable
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // lyftEnable
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // messengerEnable
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // microsoftTeamsEnable
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // missCallEnable
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // mormaiiSmartwatchesEnable
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0, // nateOnEnable
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // netflixEnable
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // olaEnable
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0, // outlookEnable
            cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0, // paytmEnable
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // phonepeEnable
            cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0, // reflexappEnable
            cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0, // skypeEnable
            cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0, // slackEnable
            cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0, // snapchatEnable
            cursor.isNull(offset + 42) ? null : cursor.getShort(offset + 42) != 0, // swiggyEnable
            cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0, // telegramEnable
            cursor.isNull(offset + 44) ? null : cursor.getShort(offset + 44) != 0, // tiktokEnable
            cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0, // uberEnable
            cursor.isNull(offset + 46) ? null : cursor.getShort(offset + 46) != 0, // viberEnable
            cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0, // whatsAppBusinessEnable
            cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0, // whatsappEnable
            cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0, // wynkEnable
            cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0, // yahooEnable
            cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0, // youtubeEnable
            cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0, // ytmusicEnable
            cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0, // zaloEnable
            cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0 // zomatoEnable
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessagePushEntity entity, int offset) {
        // Refills an existing instance in place. Every field is written, so a NULL column resets
        // the matching field to null rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Offset 1 is the first flag, one position after _id; with offset 3 it comes from cursor
        // column 4.
        entity.setPhoneEnable(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setMessageEnable(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setQqEnable(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setWechatEnable(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTwitterEnable(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setOthersEnable(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setAmazonEnable(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setAmazonPrimeEnable(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setCalendarEnable(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setDailhuntEnable(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setDingtalkEnable(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setDriveEnable(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setDunzoEnable(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        // Offset 14 pairs with ordinal 14 and slot 15.
        entity.setFacebookeEnable(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setFlipkartEnable(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setGaanaEnable(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setGmailEnable(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setGoogleChatEnable(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setGoogleMapsEnable(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setGpayEnable(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setHotstarEnable(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setInshortsEnable(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setInstagramEnable(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setKakaotalkEnable(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setLineEnable(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setLinkedinEnable(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setLyftEnable(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setMessengerEnable(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setMicrosoftTeamsEnable(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        // Offset 30 pairs with ordinal 30 and slot 31.
        entity.setMissCallEnable(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setMormaiiSmartwatchesEnable(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setNateOnEnable(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        entity.setNetflixEnable(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setOlaEnable(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setOutlookEnable(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
        entity.setPaytmEnable(cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0);
        entity.setPhonepeEnable(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setReflexappEnable(cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0);
        entity.setSkypeEnable(cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0);
        entity.setSlackEnable(cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0);
        entity.setSnapchatEnable(cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0);
        entity.setSwiggyEnable(cursor.isNull(offset + 42) ? null : cursor.getShort(offset + 42) != 0);
        entity.setTelegramEnable(cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0);
        entity.setTiktokEnable(cursor.isNull(offset + 44) ? null : cursor.getShort(offset + 44) != 0);
        entity.setUberEnable(cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0);
        entity.setViberEnable(cursor.isNull(offset + 46) ? null : cursor.getShort(offset + 46) != 0);
        // Offsets 47 and 48 feed two separate setters; swapping them would load each flag into the
        // other's field.
        entity.setWhatsAppBusinessEnable(cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0);
        entity.setWhatsappEnable(cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0);
        entity.setWynkEnable(cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0);
        entity.setYahooEnable(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        entity.setYoutubeEnable(cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0);
        entity.setYtmusicEnable(cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0);
        entity.setZaloEnable(cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0);
        // Offset 54 is the last column, pairing with ordinal 54 and slot 55.
        entity.setZomatoEnable(cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessagePushEntity entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. If the fourth row inserted with a null id
        // gets rowId 4, the entity's id becomes 4 so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessagePushEntity entity) {
        if(entity != null) {
            // A null entity yields a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessagePushEntity entity) {
        // Dereferences entity, so a null argument throws, unlike getKey; false means no id has
        // been set or assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this type as modifiable, so the base class may store a
        // new row id in them through updateKeyAfterInsert.
        return true;
    }
    
}
