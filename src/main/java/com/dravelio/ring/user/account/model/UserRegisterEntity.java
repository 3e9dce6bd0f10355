/*
 * Carries the values for a registration request and can be passed between Android components as a
 * Parcelable. The activity fills it through the no-argument constructor and the setters.
 * writeToParcel writes the nine strings in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. A new field must be written and read at the
 * same position in both places, or every later field is read into the wrong slot.
 */
package com.dravelio.ring.user.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class UserRegisterEntity implements Parcelable {

    private String account;
    private String password;       //  密码
    private String app_name;       //  应用名
    private String lang;           //  语言
    private String code;           //  验证码
    private String nickname;       //  昵称
    private String id_token;
    private String platform;
    private String email;          //  邮箱

    /**
     * Leaves every field null until its setter is called.
     */
    public UserRegisterEntity() {
    }

    public String getAccount() {
        return account;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getId_token() {
        return id_token;
    }

    public String getLang() {
        return lang;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatform() {
        return platform;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId_token(String id_token) {
        this.id_token = id_token;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Lists all nine fields, each wrapped in quotes, so an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "UserRegisterEntity{" +
                "account='" + account + '\'' +
                ", password='" + password + '\'' +
                ", app_name='" + app_name + '\'' +
                ", lang='" + lang + '\'' +
                ", code='" + code + '\'' +
                ", nickname='" + nickname + '\'' +
                ", id_token='" + id_token + '\'' +
                ", platform='" + platform + '\'' +
                ", email='" + email + '\'' +
                '}';
    }

    /**
     * Returning 0 means the parcel carries no file descriptors; only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the wire order: account, password, app_name, lang, code, nickname, id_token,
        // platform, email. writeString accepts null, so unset fields come back as null after the
        // round trip.
        dest.writeString(this.account);
        dest.writeString(this.password);
        dest.writeString(this.app_name);
        dest.writeString(this.lang);
        dest.writeString(this.code);
        dest.writeString(this.nickname);
        dest.writeString(this.id_token);
        dest.writeString(this.platform);
        dest.writeString(this.email);
    }

    /**
     * Sets all nine fields at once, taking them in the same order as the parcel.
     */
    public UserRegisterEntity(String account, String password, String app_name, String lang, String code, String nickname, String id_token, String platform, String email) {
        this.account = account;
        this.password = password;
        this.app_name = app_name;
        this.lang = lang;
        this.code = code;
        this.nickname = nickname;
        this.id_token = id_token;
        this.platform = platform;
        this.email = email;
    }

    /**
     * Reads in exactly the order writeToParcel writes. It is protected, so code outside the class
     * rebuilds instances through CREATOR.
     */
    protected UserRegisterEntity(Parcel in) {
        this.account = in.readString();
        this.password = in.readString();
        this.app_name = in.readString();
        this.lang = in.readString();
        this.code = in.readString();
        this.nickname = in.readString();
        this.id_token = in.readString();
        this.platform = in.readString();
        this.email = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and typed arrays. For example,
     * newArray(3) returns an array of three null slots.
     */
    public static final Parcelable.Creator<UserRegisterEntity> CREATOR = new Parcelable.Creator<UserRegisterEntity>() {
        @Override
        public UserRegisterEntity createFromParcel(Parcel source) {
            return new UserRegisterEntity(source);
        }

        @Override
        public UserRegisterEntity[] newArray(int size) {
            return new UserRegisterEntity[size];
        }
    };
}
