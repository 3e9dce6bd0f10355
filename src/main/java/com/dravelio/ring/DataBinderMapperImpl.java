/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding object
 * for the 63 layouts listed here, and answers the reverse lookups from tag string to layout id and
 * from binding-variable id to name. Every binding request first goes through layoutIds, which
 * renumbers each R.layout id to a dense local number from 1 to 63. getDataBinder then splits those
 * numbers into blocks of fifty, sending 1..50 to createFirstGroupBinding and 51..63 to
 * createSecondGroupBinding. Each case there requires the root view's tag to equal the exact string
 * "layout/<layout name>_0" before it constructs its binding class, and throws otherwise. The same
 * tag strings are the keys of LayoutIdLookup.idsByTag, so getLayoutId and getDataBinder agree on
 * which layouts exist.
 */
package com.dravelio.ring;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.databinding.ActivityAboutUsBindingImpl;
import com.dravelio.ring.databinding.ActivityAccountManagementBindingImpl;
import com.dravelio.ring.databinding.ActivityAvatarSelectBindingImpl;
import com.dravelio.ring.databinding.ActivityBandDataStatisticsBindingImpl;
import com.dravelio.ring.databinding.ActivityChangePasswordBindingImpl;
import com.dravelio.ring.databinding.ActivityZenneVikDetailBindingImpl;
import com.dravelio.ring.databinding.ActivityDetailActivityBindingImpl;
import com.dravelio.ring.databinding.ActivityDisplayCustomFunctionBindingImpl;
import com.dravelio.ring.databinding.ActivityDisplaySettingsBindingImpl;
import com.dravelio.ring.databinding.ActivityEmailVerificationBindEmailBindingImpl;
import com.dravelio.ring.databinding.ActivityEmailVerificationToVerifyBindingImpl;
import com.dravelio.ring.databinding.ActivityEmailVerificationVerifyCodeBindingImpl;
import com.dravelio.ring.databinding.ActivityFirmwareBindingImpl;
import com.dravelio.ring.databinding.ActivityFirmwareInformationBindingImpl;
import com.dravelio.ring.databinding.ActivityFirstGuideBindingImpl;
import com.dravelio.ring.databinding.ActivityLoginBindingImpl;
import com.dravelio.ring.databinding.ActivityOtherBindingImpl;
import com.dravelio.ring.databinding.ActivityProfileBindingImpl;
import com.dravelio.ring.databinding.ActivityRegisterBindingImpl;
import com.dravelio.ring.databinding.ActivityResetBindingImpl;
import com.dravelio.ring.databinding.ActivitySetPasswordBindingImpl;
import com.dravelio.ring.databinding.ActivitySetSuccessBindingImpl;
import com.dravelio.ring.databinding.ActivityWelcomeBindingImpl;
import com.dravelio.ring.databinding.ActivityWorkoutGoalSettingBindingImpl;
import com.dravelio.ring.databinding.CardActivityVolumeUpperBindingImpl;
import com.dravelio.ring.databinding.CardSleepBloodOxygenBindingImpl;
import com.dravelio.ring.databinding.CardSleepBodyClockBindingImpl;
import com.dravelio.ring.databinding.CardSleepChronotypeBindingImpl;
import com.dravelio.ring.databinding.CardSleepDurationBindingImpl;
import com.dravelio.ring.databinding.CardSleepHeartRateBindingImpl;
import com.dravelio.ring.databinding.CardSleepHrvBindingImpl;
import com.dravelio.ring.databinding.CardSleepNapBindingImpl;
import com.dravelio.ring.databinding.CardSleepRatioBindingImpl;
import com.dravelio.ring.databinding.CardSleepTemperatureBindingImpl;
import com.dravelio.ring.databinding.ZenneVikShowMoreBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentBloodOxygenStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentZenneVikDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentHomeSleepBindingImpl;
import com.dravelio.ring.databinding.FragmentHrvOnceStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentMeBindingImpl;
import com.dravelio.ring.databinding.FragmentOnceHeartRateBindingImpl;
import com.dravelio.ring.databinding.FragmentRecoveryBindingImpl;
import com.dravelio.ring.databinding.FragmentRecoveryDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepDayStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentTodayBindingImpl;
import com.dravelio.ring.databinding.HeaderDeviceBindBindingImpl;
import com.dravelio.ring.databinding.HeaderDeviceUnbindBindingImpl;
import com.dravelio.ring.databinding.HeaderDisplaySettingsBindingImpl;
import com.dravelio.ring.databinding.HeaderSmartTouchBindingImpl;
import com.dravelio.ring.databinding.ItemAccountManagementBindingImpl;
import com.dravelio.ring.databinding.ItemRecoveryActivityBindingImpl;
import com.dravelio.ring.databinding.ItemRecoveryRestHeartBindingImpl;
import com.dravelio.ring.databinding.ItemRecoverySleepDurationBindingImpl;
import com.dravelio.ring.databinding.ItemRecoverySleepRatioBindingImpl;
import com.dravelio.ring.databinding.ItemTodayActivityBindingImpl;
import com.dravelio.ring.databinding.ItemUserSettingBindingImpl;
import com.dravelio.ring.databinding.LayoutLoginInfoBindingImpl;
import com.dravelio.ring.databinding.TopBarActivityBindingImpl;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts; the static tables below are filled once during class
 * initialization and only read afterwards, so one instance holds no per-instance state and any
 * number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold; getDataBinder relies on 0 meaning "not one of these layouts", so no real layout may ever
   * be given 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGEMENT = 2;

  private static final int LAYOUT_ACTIVITYAVATARSELECT = 3;

  private static final int LAYOUT_ACTIVITYBANDDATASTATISTICS = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  /**
   * The numbers must stay contiguous and unique, since each one selects exactly one case in a
   * group switch and the group is computed from the number itself.
   */
  private static final int LAYOUT_ACTIVITYDAILYTAGDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDETAILACTIVITY = 7;

  private static final int LAYOUT_ACTIVITYDISPLAYCUSTOMFUNCTION = 8;

  private static final int LAYOUT_ACTIVITYDISPLAYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYEMAILVERIFICATIONBINDEMAIL = 10;

  private static final int LAYOUT_ACTIVITYEMAILVERIFICATIONTOVERIFY = 11;

  private static final int LAYOUT_ACTIVITYEMAILVERIFICATIONVERIFYCODE = 12;

  private static final int LAYOUT_ACTIVITYFIRMWARE = 13;

  private static final int LAYOUT_ACTIVITYFIRMWAREINFORMATION = 14;

  private static final int LAYOUT_ACTIVITYFIRSTGUIDE = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYOTHER = 17;

  private static final int LAYOUT_ACTIVITYPROFILE = 18;

  private static final int LAYOUT_ACTIVITYREGISTER = 19;

  private static final int LAYOUT_ACTIVITYRESET = 20;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYSETSUCCESS = 22;

  private static final int LAYOUT_ACTIVITYWELCOME = 23;

  private static final int LAYOUT_ACTIVITYWORKOUTGOALSETTING = 24;

  private static final int LAYOUT_CARDACTIVITYVOLUMEUPPER = 25;

  private static final int LAYOUT_CARDSLEEPBLOODOXYGEN = 26;

  private static final int LAYOUT_CARDSLEEPBODYCLOCK = 27;

  private static final int LAYOUT_CARDSLEEPCHRONOTYPE = 28;

  private static final int LAYOUT_CARDSLEEPDURATION = 29;

  private static final int LAYOUT_CARDSLEEPHEARTRATE = 30;

  private static final int LAYOUT_CARDSLEEPHRV = 31;

  private static final int LAYOUT_CARDSLEEPNAP = 32;

  private static final int LAYOUT_CARDSLEEPRATIO = 33;

  private static final int LAYOUT_CARDSLEEPTEMPERATURE = 34;

  private static final int LAYOUT_DAILYTAGSHOWMORE = 35;

  private static final int LAYOUT_FRAGMENTACTIVITY = 36;

  private static final int LAYOUT_FRAGMENTACTIVITYSTATISTICS = 37;

  private static final int LAYOUT_FRAGMENTACTIVITYTOPSTATISTICS = 38;

  private static final int LAYOUT_FRAGMENTBLOODOXYGENSTATISTICS = 39;

  private static final int LAYOUT_FRAGMENTDAILYTAGDETAIL = 40;

  private static final int LAYOUT_FRAGMENTHOMESLEEP = 41;

  private static final int LAYOUT_FRAGMENTHRVONCESTATISTICS = 42;

  private static final int LAYOUT_FRAGMENTME = 43;

  private static final int LAYOUT_FRAGMENTONCEHEARTRATE = 44;

  private static final int LAYOUT_FRAGMENTRECOVERY = 45;

  private static final int LAYOUT_FRAGMENTRECOVERYDETAIL = 46;

  private static final int LAYOUT_FRAGMENTSLEEPDAYSTATISTICS = 47;

  private static final int LAYOUT_FRAGMENTSLEEPDETAIL = 48;

  private static final int LAYOUT_FRAGMENTSLEEPPERIODSTATISTICS = 49;

  /**
   * Highest number in the first group: (50 - 1) / 50 = 0, so it is routed to
   * createFirstGroupBinding, where its case must live.
   */
  private static final int LAYOUT_FRAGMENTTODAY = 50;

  /**
   * Lowest number in the second group: (51 - 1) / 50 = 1, so this and every later constant must
   * have its case in createSecondGroupBinding rather than the first switch.
   */
  private static final int LAYOUT_HEADERDEVICEBIND = 51;

  private static final int LAYOUT_HEADERDEVICEUNBIND = 52;

  private static final int LAYOUT_HEADERDISPLAYSETTINGS = 53;

  private static final int LAYOUT_HEADERSMARTTOUCH = 54;

  private static final int LAYOUT_ITEMACCOUNTMANAGEMENT = 55;

  private static final int LAYOUT_ITEMRECOVERYACTIVITY = 56;

  private static final int LAYOUT_ITEMRECOVERYRESTHEART = 57;

  private static final int LAYOUT_ITEMRECOVERYSLEEPDURATION = 58;

  private static final int LAYOUT_ITEMRECOVERYSLEEPRATIO = 59;

  private static final int LAYOUT_ITEMTODAYACTIVITY = 60;

  private static final int LAYOUT_ITEMUSERSETTING = 61;

  private static final int LAYOUT_LAYOUTLOGININFO = 62;

  /**
   * Highest local number; it equals the entry count of layoutIds and idsByTag and the initial
   * capacity given to both tables, so adding a layout means raising all of these together.
   */
  private static final int LAYOUT_TOPBARACTIVITY = 63;

  /**
   * Maps each R.layout resource id (key) to its local number (value); resource ids are large
   * scattered integers, and this table compresses them into the dense range the group switches can
   * use.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(63);

  static {
    // Each line pairs one layout resource with one local constant; order here does not affect
    // lookups, but a layout missing from this block is treated as unknown and getDataBinder
    // returns null for it even if a case exists.
    layoutIds.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIds.put(R.layout.activity_account_management, LAYOUT_ACTIVITYACCOUNTMANAGEMENT);
    layoutIds.put(R.layout.activity_avatar_select, LAYOUT_ACTIVITYAVATARSELECT);
    layoutIds.put(R.layout.activity_band_data_statistics, LAYOUT_ACTIVITYBANDDATASTATISTICS);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_daily_tag_detail, LAYOUT_ACTIVITYDAILYTAGDETAIL);
    layoutIds.put(R.layout.activity_detail_activity, LAYOUT_ACTIVITYDETAILACTIVITY);
    layoutIds.put(R.layout.activity_display_custom_function, LAYOUT_ACTIVITYDISPLAYCUSTOMFUNCTION);
    layoutIds.put(R.layout.activity_display_settings, LAYOUT_ACTIVITYDISPLAYSETTINGS);
    layoutIds.put(R.layout.activity_email_verification_bind_email, LAYOUT_ACTIVITYEMAILVERIFICATIONBINDEMAIL);
    layoutIds.put(R.layout.activity_email_verification_to_verify, LAYOUT_ACTIVITYEMAILVERIFICATIONTOVERIFY);
    layoutIds.put(R.layout.activity_email_verification_verify_code, LAYOUT_ACTIVITYEMAILVERIFICATIONVERIFYCODE);
    layoutIds.put(R.layout.activity_firmware, LAYOUT_ACTIVITYFIRMWARE);
    layoutIds.put(R.layout.activity_firmware_information, LAYOUT_ACTIVITYFIRMWAREINFORMATION);
    layoutIds.put(R.layout.activity_first_guide, LAYOUT_ACTIVITYFIRSTGUIDE);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_other, LAYOUT_ACTIVITYOTHER);
    layoutIds.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIds.put(R.layout.activity_reset, LAYOUT_ACTIVITYRESET);
    layoutIds.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    layoutIds.put(R.layout.activity_set_success, LAYOUT_ACTIVITYSETSUCCESS);
    layoutIds.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    layoutIds.put(R.layout.activity_workout_goal_setting, LAYOUT_ACTIVITYWORKOUTGOALSETTING);
    layoutIds.put(R.layout.card_activity_volume_upper, LAYOUT_CARDACTIVITYVOLUMEUPPER);
    layoutIds.put(R.layout.card_sleep_blood_oxygen, LAYOUT_CARDSLEEPBLOODOXYGEN);
    layoutIds.put(R.layout.card_sleep_body_clock, LAYOUT_CARDSLEEPBODYCLOCK);
    layoutIds.put(R.layout.card_sleep_chronotype, LAYOUT_CARDSLEEPCHRONOTYPE);
    layoutIds.put(R.layout.card_sleep_duration, LAYOUT_CARDSLEEPDURATION);
    layoutIds.put(R.layout.card_sleep_heart_rate, LAYOUT_CARDSLEEPHEARTRATE);
    layoutIds.put(R.layout.card_sleep_hrv, LAYOUT_CARDSLEEPHRV);
    layoutIds.put(R.layout.card_sleep_nap, LAYOUT_CARDSLEEPNAP);
    layoutIds.put(R.layout.card_sleep_ratio, LAYOUT_CARDSLEEPRATIO);
    layoutIds.put(R.layout.card_sleep_temperature, LAYOUT_CARDSLEEPTEMPERATURE);
    layoutIds.put(R.layout.daily_tag_show_more, LAYOUT_DAILYTAGSHOWMORE);
    layoutIds.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    layoutIds.put(R.layout.fragment_activity_statistics, LAYOUT_FRAGMENTACTIVITYSTATISTICS);
    layoutIds.put(R.layout.fragment_activity_top_statistics, LAYOUT_FRAGMENTACTIVITYTOPSTATISTICS);
    layoutIds.put(R.layout.fragment_blood_oxygen_statistics, LAYOUT_FRAGMENTBLOODOXYGENSTATISTICS);
    layoutIds.put(R.layout.fragment_daily_tag_detail, LAYOUT_FRAGMENTDAILYTAGDETAIL);
    layoutIds.put(R.layout.fragment_home_sleep, LAYOUT_FRAGMENTHOMESLEEP);
    layoutIds.put(R.layout.fragment_hrv_once_statistics, LAYOUT_FRAGMENTHRVONCESTATISTICS);
    layoutIds.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    layoutIds.put(R.layout.fragment_once_heart_rate, LAYOUT_FRAGMENTONCEHEARTRATE);
    layoutIds.put(R.layout.fragment_recovery, LAYOUT_FRAGMENTRECOVERY);
    layoutIds.put(R.layout.fragment_recovery_detail, LAYOUT_FRAGMENTRECOVERYDETAIL);
    layoutIds.put(R.layout.fragment_sleep_day_statistics, LAYOUT_FRAGMENTSLEEPDAYSTATISTICS);
    layoutIds.put(R.layout.fragment_sleep_detail, LAYOUT_FRAGMENTSLEEPDETAIL);
    layoutIds.put(R.layout.fragment_sleep_period_statistics, LAYOUT_FRAGMENTSLEEPPERIODSTATISTICS);
    layoutIds.put(R.layout.fragment_today, LAYOUT_FRAGMENTTODAY);
    layoutIds.put(R.layout.header_device_bind, LAYOUT_HEADERDEVICEBIND);
    layoutIds.put(R.layout.header_device_unbind, LAYOUT_HEADERDEVICEUNBIND);
    layoutIds.put(R.layout.header_display_settings, LAYOUT_HEADERDISPLAYSETTINGS);
    layoutIds.put(R.layout.header_smart_touch, LAYOUT_HEADERSMARTTOUCH);
    layoutIds.put(R.layout.item_account_management, LAYOUT_ITEMACCOUNTMANAGEMENT);
    layoutIds.put(R.layout.item_recovery_activity, LAYOUT_ITEMRECOVERYACTIVITY);
    layoutIds.put(R.layout.item_recovery_rest_heart, LAYOUT_ITEMRECOVERYRESTHEART);
    layoutIds.put(R.layout.item_recovery_sleep_duration, LAYOUT_ITEMRECOVERYSLEEPDURATION);
    layoutIds.put(R.layout.item_recovery_sleep_ratio, LAYOUT_ITEMRECOVERYSLEEPRATIO);
    layoutIds.put(R.layout.item_today_activity, LAYOUT_ITEMTODAYACTIVITY);
    layoutIds.put(R.layout.item_user_setting, LAYOUT_ITEMUSERSETTING);
    layoutIds.put(R.layout.layout_login_info, LAYOUT_LAYOUTLOGININFO);
    layoutIds.put(R.layout.top_bar_activity, LAYOUT_TOPBARACTIVITY);
  }

  /**
   * Builds the binding for local numbers 1 through 50; the caller has already checked that tag is
   * non-null, and the result is either a new binding, an IllegalArgumentException for a wrong tag,
   * or null for a number without a case.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    
    // Cases are matched on the local number alone; the tag is checked only inside the chosen case,
    // so the tag decides validity but never picks which binding class is built.
    switch(localizedLayoutId) {
    
    // Pattern used by every case: for layout activity_about_us the root tag must be exactly
    // "layout/activity_about_us_0"; that tag yields a new ActivityAboutUsBindingImpl over the
    // given view, any other value reaches the throw below.
    case  LAYOUT_ACTIVITYABOUTUS: {
      // The literal is the receiver of equals, so a tag that is a non-String object or a string
      // with any difference, even case, compares false instead of failing with a cast or null
      // error.
      if ("layout/activity_about_us_0".equals(tag)) {
        return new ActivityAboutUsBindingImpl(component, view);
      }
      // The message carries the received tag so a mismatch between the layout id passed in and the
      // view actually supplied can be seen in the exception; nothing is returned in this case.
      throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYACCOUNTMANAGEMENT: {
      if ("layout/activity_account_management_0".equals(tag)) {
        return new ActivityAccountManagementBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_account_management is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYAVATARSELECT: {
      if ("layout/activity_avatar_select_0".equals(tag)) {
        return new ActivityAvatarSelectBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_avatar_select is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYBANDDATASTATISTICS: {
      if ("layout/activity_band_data_statistics_0".equals(tag)) {
        return new ActivityBandDataStatisticsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_band_data_statistics is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
      if ("layout/activity_change_password_0".equals(tag)) {
        return new ActivityChangePasswordBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
    }
    // Here the constant, layout name and tag use activity_daily_tag_detail while the class
    // constructed is ActivityZenneVikDetailBindingImpl, so a search for this layout's binding must
    // look under both names; the same split appears for daily_tag_show_more and
    // fragment_daily_tag_detail.
    case  LAYOUT_ACTIVITYDAILYTAGDETAIL: {
      if ("layout/activity_daily_tag_detail_0".equals(tag)) {
        return new ActivityZenneVikDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_daily_tag_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYDETAILACTIVITY: {
      if ("layout/activity_detail_activity_0".equals(tag)) {
        return new ActivityDetailActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_detail_activity is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYDISPLAYCUSTOMFUNCTION: {
      if ("layout/activity_display_custom_function_0".equals(tag)) {
        return new ActivityDisplayCustomFunctionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_display_custom_function is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYDISPLAYSETTINGS: {
      if ("layout/activity_display_settings_0".equals(tag)) {
        return new ActivityDisplaySettingsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_display_settings is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYEMAILVERIFICATIONBINDEMAIL: {
      if ("layout/activity_email_verification_bind_email_0".equals(tag)) {
        return new ActivityEmailVerificationBindEmailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_email_verification_bind_email is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYEMAILVERIFICATIONTOVERIFY: {
      if ("layout/activity_email_verification_to_verify_0".equals(tag)) {
        return new ActivityEmailVerificationToVerifyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_email_verification_to_verify is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYEMAILVERIFICATIONVERIFYCODE: {
      if ("layout/activity_email_verification_verify_code_0".equals(tag)) {
        return new ActivityEmailVerificationVerifyCodeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_email_verification_verify_code is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYFIRMWARE: {
      if ("layout/activity_firmware_0".equals(tag)) {
        return new ActivityFirmwareBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_firmware is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYFIRMWAREINFORMATION: {
      if ("layout/activity_firmware_information_0".equals(tag)) {
        return new ActivityFirmwareInformationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_firmware_information is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYFIRSTGUIDE: {
      if ("layout/activity_first_guide_0".equals(tag)) {
        return new ActivityFirstGuideBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_first_guide is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYLOGIN: {
      if ("layout/activity_login_0".equals(tag)) {
        return new ActivityLoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYOTHER: {
      if ("layout/activity_other_0".equals(tag)) {
        return new ActivityOtherBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_other is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYPROFILE: {
      if ("layout/activity_profile_0".equals(tag)) {
        return new ActivityProfileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYREGISTER: {
      if ("layout/activity_register_0".equals(tag)) {
        return new ActivityRegisterBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYRESET: {
      if ("layout/activity_reset_0".equals(tag)) {
        return new ActivityResetBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_reset is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYSETPASSWORD: {
      if ("layout/activity_set_password_0".equals(tag)) {
        return new ActivitySetPasswordBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYSETSUCCESS: {
      if ("layout/activity_set_success_0".equals(tag)) {
        return new ActivitySetSuccessBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_set_success is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYWELCOME: {
      if ("layout/activity_welcome_0".equals(tag)) {
        return new ActivityWelcomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYWORKOUTGOALSETTING: {
      if ("layout/activity_workout_goal_setting_0".equals(tag)) {
        return new ActivityWorkoutGoalSettingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_workout_goal_setting is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDACTIVITYVOLUMEUPPER: {
      if ("layout/card_activity_volume_upper_0".equals(tag)) {
        return new CardActivityVolumeUpperBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_activity_volume_upper is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDSLEEPBLOODOXYGEN: {
      if ("layout/card_sleep_blood_oxygen_0".equals(tag)) {
        return new CardSleepBloodOxygenBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_sleep_blood_oxygen is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDSLEEPBODYCLOCK: {
      if ("layout/card_sleep_body_clock_0".equals(tag)) {
        return new CardSleepBodyClockBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_sleep_body_clock is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDSLEEPCHRONOTYPE: {
      if ("layout/card_sleep_chronotype_0".equals(tag)) {
        return new CardSleepChronotypeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_sleep_chronotype is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDSLEEPDURATION: {
      if ("layout/card_sleep_duration_0".equals(tag)) {
        return new CardSleepDurationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_sleep_duration is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDSLEEPHEARTRATE: {
      if ("layout/card_sleep_heart_rate_0".equals(tag)) {
        return new CardSleepHeartRateBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_sleep_heart_rate is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDSLEEPHRV: {
      if ("layout/card_sleep_hrv_0".equals(tag)) {
        return new CardSleepHrvBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_sleep_hrv is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDSLEEPNAP: {
      if ("layout/card_sleep_nap_0".equals(tag)) {
        return new CardSleepNapBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_sleep_nap is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDSLEEPRATIO: {
      if ("layout/card_sleep_ratio_0".equals(tag)) {
        return new CardSleepRatioBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_sleep_ratio is invalid. Received: " + tag);
    }
    case  LAYOUT_CARDSLEEPTEMPERATURE: {
      if ("layout/card_sleep_temperature_0".equals(tag)) {
        return new CardSleepTemperatureBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for card_sleep_temperature is invalid. Received: " + tag);
    }
    // Layout daily_tag_show_more, local number 35, constructs ZenneVikShowMoreBindingImpl once its
    // tag "layout/daily_tag_show_more_0" matches.
    case  LAYOUT_DAILYTAGSHOWMORE: {
      if ("layout/daily_tag_show_more_0".equals(tag)) {
        return new ZenneVikShowMoreBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for daily_tag_show_more is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTACTIVITY: {
      if ("layout/fragment_activity_0".equals(tag)) {
        return new FragmentActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTACTIVITYSTATISTICS: {
      if ("layout/fragment_activity_statistics_0".equals(tag)) {
        return new FragmentActivityStatisticsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_activity_statistics is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTACTIVITYTOPSTATISTICS: {
      if ("layout/fragment_activity_top_statistics_0".equals(tag)) {
        return new FragmentActivityTopStatisticsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_activity_top_statistics is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTBLOODOXYGENSTATISTICS: {
      if ("layout/fragment_blood_oxygen_statistics_0".equals(tag)) {
        return new FragmentBloodOxygenStatisticsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_blood_oxygen_statistics is invalid. Received: " + tag);
    }
    // Layout fragment_daily_tag_detail, local number 40, constructs
    // FragmentZenneVikDetailBindingImpl under the tag "layout/fragment_daily_tag_detail_0".
    case  LAYOUT_FRAGMENTDAILYTAGDETAIL: {
      if ("layout/fragment_daily_tag_detail_0".equals(tag)) {
        return new FragmentZenneVikDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_daily_tag_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTHOMESLEEP: {
      if ("layout/fragment_home_sleep_0".equals(tag)) {
        return new FragmentHomeSleepBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_home_sleep is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTHRVONCESTATISTICS: {
      if ("layout/fragment_hrv_once_statistics_0".equals(tag)) {
        return new FragmentHrvOnceStatisticsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_hrv_once_statistics is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTME: {
      if ("layout/fragment_me_0".equals(tag)) {
        return new FragmentMeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTONCEHEARTRATE: {
      if ("layout/fragment_once_heart_rate_0".equals(tag)) {
        return new FragmentOnceHeartRateBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_once_heart_rate is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTRECOVERY: {
      if ("layout/fragment_recovery_0".equals(tag)) {
        return new FragmentRecoveryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTRECOVERYDETAIL: {
      if ("layout/fragment_recovery_detail_0".equals(tag)) {
        return new FragmentRecoveryDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_recovery_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTSLEEPDAYSTATISTICS: {
      if ("layout/fragment_sleep_day_statistics_0".equals(tag)) {
        return new FragmentSleepDayStatisticsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sleep_day_statistics is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTSLEEPDETAIL: {
      if ("layout/fragment_sleep_detail_0".equals(tag)) {
        return new FragmentSleepDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sleep_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTSLEEPPERIODSTATISTICS: {
      if ("layout/fragment_sleep_period_statistics_0".equals(tag)) {
        return new FragmentSleepPeriodStatisticsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sleep_period_statistics is invalid. Received: " + tag);
    }
    // Last case of the first group; local number 50 fills the block, so any further layout
    // numbered 51 or higher belongs in the second group method.
    case  LAYOUT_FRAGMENTTODAY: {
      if ("layout/fragment_today_0".equals(tag)) {
        return new FragmentTodayBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_today is invalid. Received: " + tag);
    }
  }
  // Reached only for a number with no case above; each of 1..50 currently has one, so
  // getDataBinder never gets null from this line unless a constant is added without its case.
  return null;
  }

  /**
   * Builds the binding for local numbers 51 through 63 with the same contract as the first group:
   * new binding on a matching tag, IllegalArgumentException on a wrong tag, null for a number with
   * no case.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    
    // Only numbers whose (number - 1) / 50 equals 1 are sent here, so every case in this switch
    // must use a constant from 51 to 100.
    switch(localizedLayoutId) {
    
    // Example for local number 51: a root view tagged "layout/header_device_bind_0" yields a new
    // HeaderDeviceBindBindingImpl; a view tagged for another layout throws with that other tag in
    // the message.
    case  LAYOUT_HEADERDEVICEBIND: {
      if ("layout/header_device_bind_0".equals(tag)) {
        return new HeaderDeviceBindBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for header_device_bind is invalid. Received: " + tag);
    }
    case  LAYOUT_HEADERDEVICEUNBIND: {
      if ("layout/header_device_unbind_0".equals(tag)) {
        return new HeaderDeviceUnbindBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for header_device_unbind is invalid. Received: " + tag);
    }
    case  LAYOUT_HEADERDISPLAYSETTINGS: {
      if ("layout/header_display_settings_0".equals(tag)) {
        return new HeaderDisplaySettingsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for header_display_settings is invalid. Received: " + tag);
    }
    case  LAYOUT_HEADERSMARTTOUCH: {
      if ("layout/header_smart_touch_0".equals(tag)) {
        return new HeaderSmartTouchBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for header_smart_touch is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMACCOUNTMANAGEMENT: {
      if ("layout/item_account_management_0".equals(tag)) {
        return new ItemAccountManagementBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_account_management is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMRECOVERYACTIVITY: {
      if ("layout/item_recovery_activity_0".equals(tag)) {
        return new ItemRecoveryActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_recovery_activity is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMRECOVERYRESTHEART: {
      if ("layout/item_recovery_rest_heart_0".equals(tag)) {
        return new ItemRecoveryRestHeartBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_recovery_rest_heart is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMRECOVERYSLEEPDURATION: {
      if ("layout/item_recovery_sleep_duration_0".equals(tag)) {
        return new ItemRecoverySleepDurationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_recovery_sleep_duration is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMRECOVERYSLEEPRATIO: {
      if ("layout/item_recovery_sleep_ratio_0".equals(tag)) {
        return new ItemRecoverySleepRatioBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_recovery_sleep_ratio is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMTODAYACTIVITY: {
      if ("layout/item_today_activity_0".equals(tag)) {
        return new ItemTodayActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_today_activity is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMUSERSETTING: {
      if ("layout/item_user_setting_0".equals(tag)) {
        return new ItemUserSettingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_user_setting is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTLOGININFO: {
      if ("layout/layout_login_info_0".equals(tag)) {
        return new LayoutLoginInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_login_info is invalid. Received: " + tag);
    }
    // Last case of the whole mapper, local number 63; a new layout would take 64 and still route
    // here, since (64 - 1) / 50 = 1.
    case  LAYOUT_TOPBARACTIVITY: {
      if ("layout/top_bar_activity_0".equals(tag)) {
        return new TopBarActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for top_bar_activity is invalid. Received: " + tag);
    }
  }
  // Reached only for a number without a case; each of 51..63 has one, so this null appears only if
  // the constants and cases drift apart.
  return null;
  }

  /**
   * Resolves a binding for a single root view in three steps: translate the resource id to a local
   * number, require a tag on the view, and pick the group method from the number; resource ids not
   * listed in layoutIds give null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id that was never put in the table, which is why
    // local numbers begin at 1.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers are handled; an unknown layout id skips the tag check and falls
    // through to the null at the end, so a view from another module's layout never causes an
    // exception here.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, so the caller must supply the layout's root,
      // not a child view, for the string comparison in the group methods to succeed.
      final Object tag = view.getTag();
      // A missing tag is rejected with a plain RuntimeException before any group is chosen,
      // whereas a present but wrong tag is rejected later with IllegalArgumentException; callers
      // that catch one type will not catch the other.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division selects a block of fifty: number 1 gives 0/50 = 0, number 50 gives 49/50
      // = 0, number 51 gives 50/50 = 1, number 63 gives 62/50 = 1; a number of 101 or more would
      // give 2, match no case and return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts not in layoutIds and for any group index without a case.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout resource id, giving 0 for a null or
   * unrecognised tag; for example "layout/fragment_today_0" returns R.layout.fragment_today, which
   * getDataBinder then turns into local number 50.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map lookup also means a null tag never triggers initialization of
    // LayoutIdLookup; HashMap would accept a null key and return null, so the result would be 0
    // either way.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup.idsByTag runs that class's static block, filling all 63
    // entries once; later calls only read the map.
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    // The null test must precede unboxing, because converting a null Integer to int would throw
    // NullPointerException for any tag not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id from BrIdLookup, such as 13 giving
   * "viewModel" and 0 giving "_all"; SparseArray.get returns null for a missing key, so any id
   * outside 0..13 yields null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.namesById.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a layout supplied as several root views: it returns null for a null or empty array
   * and for unknown layouts, and for a listed layout it throws if the first view lacks a tag and
   * otherwise also returns null, so it never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Only the first element's tag is inspected; the remaining views in the array are not read.
    if(layoutIds.get(layoutId) > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists the mappers of the other modules whose layouts are not covered here; each call builds a
   * new list holding new instances in a fixed order, with an initial capacity of 4 matching the
   * four entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each dependency class is written with its full package name because all of them share the
    // simple name DataBinderMapperImpl with this class, so none of them can be imported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.dravelio.frame.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables; as a nested static class it is initialized
   * on first use, which happens only when convertBrIdToString is called, not when the outer mapper
   * loads.
   */
  private static class BrIdLookup {
    /**
     * Capacity 14 equals the number of entries, ids 0 through 13 with no gaps.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(14);
    static {
      // Id 0 is paired with "_all", and the remaining thirteen names follow in alphabetical order
      // from id 1 to 13, as entered in this block.
      namesById.put(0, "_all");
      namesById.put(1, "bindEmailViewModel");
      namesById.put(2, "calculate");
      namesById.put(3, "changePasswordViewModel");
      namesById.put(4, "loginViewmodel");
      namesById.put(5, "registerViewModel");
      namesById.put(6, "resetPasswordViewModel");
      namesById.put(7, "setSuccessViewModel");
      namesById.put(8, "sleepDayViewModel");
      namesById.put(9, "sleepViewModel");
      namesById.put(10, "todayViewModel");
      namesById.put(11, "user");
      namesById.put(12, "verifyCodeViewModel");
      namesById.put(13, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId; it is the inverse direction of the group
   * switches, and it too is initialized only on its first use.
   */
  private static class LayoutIdLookup {
    /**
     * Keys are the same exact tag strings each case compares against, and values are the same
     * R.layout ids used as keys in layoutIds, so a layout added or renamed must be changed in the
     * constant, layoutIds, its group case and this map together or the two lookup directions
     * disagree.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(63);
    static {
      // Each entry has the form "layout/" + layout name + "_0" mapped to that layout's resource
      // id, matching the tag required in the corresponding group case, so a tag accepted by
      // getLayoutId is also accepted by getDataBinder for the returned id.
      idsByTag.put("layout/activity_about_us_0", R.layout.activity_about_us);
      idsByTag.put("layout/activity_account_management_0", R.layout.activity_account_management);
      idsByTag.put("layout/activity_avatar_select_0", R.layout.activity_avatar_select);
      idsByTag.put("layout/activity_band_data_statistics_0", R.layout.activity_band_data_statistics);
      idsByTag.put("layout/activity_change_password_0", R.layout.activity_change_password);
      idsByTag.put("layout/activity_daily_tag_detail_0", R.layout.activity_daily_tag_detail);
      idsByTag.put("layout/activity_detail_activity_0", R.layout.activity_detail_activity);
      idsByTag.put("layout/activity_display_custom_function_0", R.layout.activity_display_custom_function);
      idsByTag.put("layout/activity_display_settings_0", R.layout.activity_display_settings);
      idsByTag.put("layout/activity_email_verification_bind_email_0", R.layout.activity_email_verification_bind_email);
      idsByTag.put("layout/activity_email_verification_to_verify_0", R.layout.activity_email_verification_to_verify);
      idsByTag.put("layout/activity_email_verification_verify_code_0", R.layout.activity_email_verification_verify_code);
      idsByTag.put("layout/activity_firmware_0", R.layout.activity_firmware);
      idsByTag.put("layout/activity_firmware_information_0", R.layout.activity_firmware_information);
      idsByTag.put("layout/activity_first_guide_0", R.layout.activity_first_guide);
      idsByTag.put("layout/activity_login_0", R.layout.activity_login);
      idsByTag.put("layout/activity_other_0", R.layout.activity_other);
      idsByTag.put("layout/activity_profile_0", R.layout.activity_profile);
      idsByTag.put("layout/activity_register_0", R.layout.activity_register);
      idsByTag.put("layout/activity_reset_0", R.layout.activity_reset);
      idsByTag.put("layout/activity_set_password_0", R.layout.activity_set_password);
      idsByTag.put("layout/activity_set_success_0", R.layout.activity_set_success);
      idsByTag.put("layout/activity_welcome_0", R.layout.activity_welcome);
      idsByTag.put("layout/activity_workout_goal_setting_0", R.layout.activity_workout_goal_setting);
      idsByTag.put("layout/card_activity_volume_upper_0", R.layout.card_activity_volume_upper);
      idsByTag.put("layout/card_sleep_blood_oxygen_0", R.layout.card_sleep_blood_oxygen);
      idsByTag.put("layout/card_sleep_body_clock_0", R.layout.card_sleep_body_clock);
      idsByTag.put("layout/card_sleep_chronotype_0", R.layout.card_sleep_chronotype);
      idsByTag.put("layout/card_sleep_duration_0", R.layout.card_sleep_duration);
      idsByTag.put("layout/card_sleep_heart_rate_0", R.layout.card_sleep_heart_rate);
      idsByTag.put("layout/card_sleep_hrv_0", R.layout.card_sleep_hrv);
      idsByTag.put("layout/card_sleep_nap_0", R.layout.card_sleep_nap);
      idsByTag.put("layout/card_sleep_ratio_0", R.layout.card_sleep_ratio);
      idsByTag.put("layout/card_sleep_temperature_0", R.layout.card_sleep_temperature);
      idsByTag.put("layout/daily_tag_show_more_0", R.layout.daily_tag_show_more);
      idsByTag.put("layout/fragment_activity_0", R.layout.fragment_activity);
      idsByTag.put("layout/fragment_activity_statistics_0", R.layout.fragment_activity_statistics);
      idsByTag.put("layout/fragment_activity_top_statistics_0", R.layout.fragment_activity_top_statistics);
      idsByTag.put("layout/fragment_blood_oxygen_statistics_0", R.layout.fragment_blood_oxygen_statistics);
      idsByTag.put("layout/fragment_daily_tag_detail_0", R.layout.fragment_daily_tag_detail);
      idsByTag.put("layout/fragment_home_sleep_0", R.layout.fragment_home_sleep);
      idsByTag.put("layout/fragment_hrv_once_statistics_0", R.layout.fragment_hrv_once_statistics);
      idsByTag.put("layout/fragment_me_0", R.layout.fragment_me);
      idsByTag.put("layout/fragment_once_heart_rate_0", R.layout.fragment_once_heart_rate);
      idsByTag.put("layout/fragment_recovery_0", R.layout.fragment_recovery);
      idsByTag.put("layout/fragment_recovery_detail_0", R.layout.fragment_recovery_detail);
      idsByTag.put("layout/fragment_sleep_day_statistics_0", R.layout.fragment_sleep_day_statistics);
      idsByTag.put("layout/fragment_sleep_detail_0", R.layout.fragment_sleep_detail);
      idsByTag.put("layout/fragment_sleep_period_statistics_0", R.layout.fragment_sleep_period_statistics);
      idsByTag.put("layout/fragment_today_0", R.layout.fragment_today);
      idsByTag.put("layout/header_device_bind_0", R.layout.header_device_bind);
      idsByTag.put("layout/header_device_unbind_0", R.layout.header_device_unbind);
      idsByTag.put("layout/header_display_settings_0", R.layout.header_display_settings);
      idsByTag.put("layout/header_smart_touch_0", R.layout.header_smart_touch);
      idsByTag.put("layout/item_account_management_0", R.layout.item_account_management);
      idsByTag.put("layout/item_recovery_activity_0", R.layout.item_recovery_activity);
      idsByTag.put("layout/item_recovery_rest_heart_0", R.layout.item_recovery_rest_heart);
      idsByTag.put("layout/item_recovery_sleep_duration_0", R.layout.item_recovery_sleep_duration);
      idsByTag.put("layout/item_recovery_sleep_ratio_0", R.layout.item_recovery_sleep_ratio);
      idsByTag.put("layout/item_today_activity_0", R.layout.item_today_activity);
      idsByTag.put("layout/item_user_setting_0", R.layout.item_user_setting);
      idsByTag.put("layout/layout_login_info_0", R.layout.layout_login_info);
      // Final entry, for top_bar_activity, the layout with local number 63; the map ends with 63
      // entries, matching its initial capacity and the layoutIds table.
      idsByTag.put("layout/top_bar_activity_0", R.layout.top_bar_activity);
    }
  }
}
