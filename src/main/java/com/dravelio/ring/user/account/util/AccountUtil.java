/*
 * Support code for the account screens. It keeps the login response as JSON in preferences under
 * "user_login_info", which saveLoginInfo, getLoginInfo, clearLoginInfo and loadAvatar all share.
 * It converts server user info into a UserEntity with metric and imperial values, checks email and
 * password format, and decodes base64 captcha images. It also drives the resend countdown on a
 * TextView and enables a button only while every watched input is non-blank. The countdown reads a
 * send time that must be stored under "user_send_code_time" before startCountDown is called.
 */
package com.dravelio.ring.user.account.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.nova.ring.R;
import com.squareup.picasso.Picasso;

import app.data.store.PrefsHelper;
import app.device.settings.GenderSettings;

import image.ImageTransformation;

import app.util2.AppContext;

import logger.Logger;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.DistanceConverter;

import guide.GuideStateHelper;

public class AccountUtil {

    /**
     * Each constant carries a lowercase string that getValue returns.
     */
    public enum LoginEnterType {
        FIRST_LOGIN("first_login"),
        SETTING_LOGIN("setting_login");

        private final String value;

        LoginEnterType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each constant carries a lowercase string that getValue returns.
     */
    public enum VerificationCodeType {
        REGISTER("register"),
        FORGET_PASSWORD("forget_password"),
        AUTHORIZATION("authorization"),
        LOGIN("login");

        private final String value;

        VerificationCodeType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    // 清除保存的用户登录信息
    public static void clearLoginInfo() {
        // After removal, getLoginInfo returns a new empty entity instead of the old data.
        PrefsHelper.getInstance().remove("user_login_info");
    }


    /**
     * 将用户信息元数据转换为数据库实体
     *
     * @param entity 源用户信息实体
     * @return 转换后的用户数据库实体
     */
    public static UserEntity toUserEntity(UserLoginInfoEntity entity) {
        if (entity == null) {
            return null;
        }

        // The result stays null unless birth, height, weight and step size are all non-empty, so a
        // partial profile produces no entity.
        UserEntity user = null;
        // Basic information
        if (entity.getBirth() != null && !entity.getBirth().isEmpty() &&
                entity.getHeight() != null && !entity.getHeight().isEmpty() &&
                entity.getWeight() != null && !entity.getWeight().isEmpty() &&
                entity.getStep_size() != null && !entity.getStep_size().isEmpty()) {

            user = new UserEntity();
            user.setGender(entity.getGender());
            // Birth is read as whole seconds since the epoch and scaled to milliseconds, so
            // "86400" becomes 86,400,000 ms. A decimal string such as "86400.5" throws
            // NumberFormatException.
            user.setBirthday(new Date(Long.parseLong(entity.getBirth()) * 1000L));

            // The value is parsed as a double and truncated, so "170.8" becomes 170 cm, and the
            // inch value is derived from that truncated 170.
            int heightCm = (int) Double.parseDouble(entity.getHeight());
            user.setHeightCm(heightCm);
            user.setHeightIn(DistanceConverter.cmToInches(heightCm));

            // The same truncation applies: "65.9" gives 65 kg, and pounds are converted from 65.
            int weightKg = (int) Double.parseDouble(entity.getWeight());
            user.setWeightKg(weightKg);
            user.setWeightLbs(DistanceConverter.kgToLbs(weightKg));

            // The step length is truncated the same way before its inch value is computed.
            int stepLengthCm = (int) Double.parseDouble(entity.getStep_size());
            user.setStepLengthCm(stepLengthCm);
            user.setStepLengthIn(DistanceConverter.cmToInches(stepLengthCm));
        }

        return user;
    }

    /**
     * 将Base64编码的图片数据解码为Bitmap对象
     *
     * @param base64String Base64编码的图片字符串
     * @return 解码后的Bitmap对象，如果解码失败则返回null
     */
    public static Bitmap decodeBase64Image(String base64String) {
        String base64Image = base64String;
        String prefix = "data:image/png;base64,";
        // Only the PNG data-URI prefix is removed; any other prefix stays and reaches the decoder.
        // A null argument fails at startsWith.
        if (base64String.startsWith(prefix)) {
            base64Image = base64String.substring(prefix.length());
        }
        // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
        // returns null when the bytes are not an image.
        byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    // 获取保存的头像文件
    public static File getAvatarFile() {
        File file = null;
        String uri = PrefsHelper.getInstance().getString("user_avatar", null);
        if (uri != null && !uri.isEmpty()) {
            try {
                file = new File(new URI(uri));
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }
        return file;
    }

    // 获取保存的用户登录信息
    public static UserLoginInfoEntity getLoginInfo() {
        Gson gson = new Gson();
        String json = PrefsHelper.getInstance().getString("user_login_info", "");

        // Missing or empty data yields a blank entity, so callers never get null for a logged-out
        // state.
        if (TextUtils.isEmpty(json)) {
            return new UserLoginInfoEntity();
        }

        return gson.fromJson(json, UserLoginInfoEntity.class);
    }

    /**
     * 是否为海外IP
     */
    public static boolean isAbroadIp() {
        // Defaults to true when the flag was never stored.
        return PrefsHelper.getInstance().getBoolean("is_abroad_ip", true);
    }

    // 验证密码是否符合规则
    public static boolean isValidPassword(String password) {
        // Anything under six characters fails; "abc123" passes the regex below, "abcdef" fails it
        // for lack of a digit. A null password throws.
        if (password.isEmpty() || password.length() < 6) {
            return false;
        }
        // 正则表达式，表示至少包含一个字母和一个数字
        String regex = "^(?=.*[0-9])(?=.*[a-zA-Z]).+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    // 验证邮箱是否符合规则
    public static boolean isValidEmail(String email) {
        // The local part allows letters, digits, "_", "-" and "."; the domain is dot-ended labels
        // or a bracketed IPv4 prefix, followed by a letter TLD of two or more or 1–3 digits. "a@b"
        // fails because no dot-ended label comes before the TLD.
        String regexPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$";
        Pattern pattern = Pattern.compile(regexPattern);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    /**
     * 开始验证码倒计时，并更新UI显示
     *
     * @param targetView 显示倒计时的TextView
     * @param textView   未使用
     * @param totalTime  总倒计时时长（秒）
     */
    public static void startCountDown(TextView targetView, TextView textView, int totalTime) {
        // With no stored send time the default is now, so the countdown runs for the full
        // totalTime.
        long saveTime = PrefsHelper.getInstance().getLong("user_send_code_time", new Date().getTime());
        // The remaining time is the total minus the time since sending: for 60 s sent 15,000 ms
        // ago it is 45,000 ms. Once the elapsed time reaches the total the value is zero or
        // negative and the timer finishes at once.
        long timeCount = totalTime * 1000L - (new Date().getTime() - saveTime);
        CountDownTimer countDownTimer = new CountDownTimer(timeCount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division, so 44,980 ms becomes 44 seconds.
                int timeRemaining = (int) millisUntilFinished / 1000;
                String text = timeRemaining + " ";
                targetView.setText(AppContext.getContext().getString(R.string.account_manager_graphical_captcha_resend_count_down_content, text));
                targetView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.assist_6_white_70));
                // The view stays unclickable during the countdown so a new code cannot be
                // requested.
                targetView.setClickable(false);
            }

            @Override
            public void onFinish() {
                targetView.setText(AppContext.getContext().getString(R.string.account_manager_graphical_captcha_resend_content));
                targetView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.main_1));
                targetView.setClickable(true);
            }
        };
        // No reference to the timer is kept, so it keeps updating targetView until it finishes.
        countDownTimer.start();
    }

    // 保存登录信息
    public static void saveLoginInfo(UserLoginInfoEntity info) {
        Gson gson = new Gson();
        String json = gson.toJson(info);
        // The whole stored JSON is replaced, so fields left out of info are lost.
        PrefsHelper.getInstance().putString("user_login_info", json);
    }

    // 保存用户信息
    public static void saveUserEntity(UserEntity entity) {
        GuideStateHelper.saveUser(entity);
    }

    // 加载头像图片
    public static void loadAvatar(Context context, ImageView ivAvatar, Boolean gray) {
        // getLoginInfo parses the stored JSON again on each call.
        if (getLoginInfo() != null) {
            String avatarKey = getLoginInfo().getAvatar();
            if (avatarKey == null || avatarKey.isEmpty()) {
                AccountUtil.setDefaultAvatar(context, ivAvatar, gray);
                return;
            }

            // The cached copy is dropped first, so a new image stored under the same avatar
            // address is loaded instead of the old one.
            Picasso.get().invalidate(avatarKey);
            Picasso.get()
                    .load(avatarKey)
                    .transform(new ImageTransformation())
                    .into(ivAvatar);
        } else {
            AccountUtil.setDefaultAvatar(context, ivAvatar, gray);
        }
    }

    /**
     * 设置默认的用户头像
     *
     * @param imageView 目标 ImageView
     */
    public static void setDefaultAvatar(Context context, ImageView imageView, boolean gray) {
        Logger.d("setDefaultAvatar");
        int defaultAvatarRes;
        // A decoded gender of 1 picks the first pair of drawables and any other value the second;
        // gray picks within the pair.
        if (GenderSettings.decodeGender() == 1) {
            defaultAvatarRes = gray ? 2131231548 : 2131231549;
        } else {
            defaultAvatarRes = gray ? 2131231546 : 2131231547;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(context, defaultAvatarRes));
    }

    /**
     * 监听输入框内容变化，当所有输入框都有内容时，启用目标TextView
     *
     * @param target  需要控制可启用状态的TextView
     * @param isCheck 目标TextView的初始启用状态
     * @param field   需要监听内容变化的EditText
     * @param more    其余需要监听内容变化的EditText
     */
    public static void enableWhenFilled(TextView target, boolean isCheck, EditText field, EditText... more) {
        // The initial state holds until the first edit, since the check runs only in
        // afterTextChanged.
        target.setEnabled(isCheck);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name allFilled is true when a field is blank, and whitespace-only counts as
                // blank. For example, with field "a" and one more field "  " it is true, so the
                // target is disabled.
                boolean allFilled = field.getText().toString().trim().isEmpty();
                for (EditText editText : more) {
                    if (editText.getText().toString().trim().isEmpty()) {
                        allFilled = true;
                        break;
                    }
                }
                target.setEnabled(!allFilled);
            }
        };
        // One watcher is shared by every field, so an edit in any of them rechecks all of them.
        field.addTextChangedListener(textWatcher);
        for (EditText editText : more) {
            editText.addTextChangedListener(textWatcher);
        }
    }
}
