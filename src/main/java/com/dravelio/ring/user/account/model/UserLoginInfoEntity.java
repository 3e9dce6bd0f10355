/*
 * Holds a logged-in user's profile and session values, with a getter and setter for each field.
 * getNickname and setNickname read and write the same name field as getName and setName, so the
 * two pairs are interchangeable. toString prints every field and expands bound_platforms through
 * Arrays.toString instead of printing the array's identity.
 */
package com.dravelio.ring.user.account.model;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class UserLoginInfoEntity {
    private int id;
    private String phone;
    private String email;
    private String name;
    private String avatar;
    private String app_name;
    private String token;
    /**
     * The setter stores the caller's array and the getter returns that same reference with no copy
     * in either direction, so a change made through one holder shows through the other.
     */
    private String[] bound_platforms;
    private boolean first_login;
    /**
     * password and gender are ints, while birth, height, weight and step_size are strings.
     */
    private int password;
    private int gender;
    private String birth;
    private String height;
    private String weight;
    private String step_size;

    public String getNickname() {
        return name;
    }

    public void setNickname(String nickname) {
        this.name = nickname;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String[] getBound_platforms() {
        return bound_platforms;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getStep_size() {
        return step_size;
    }

    public String getToken() {
        return token;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isFirst_login() {
        return first_login;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setBound_platforms(String[] bound_platforms) {
        this.bound_platforms = bound_platforms;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_login(boolean first_login) {
        this.first_login = first_login;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStep_size(String step_size) {
        this.step_size = step_size;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Most string fields are wrapped in quotes, but birth, height, weight and step_size are
        // printed bare. A null bound_platforms prints as null, and an array of "a" and "b" prints
        // as [a, b].
        return "UserLoginInfoEntity{" +
                "id=" + id +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", app_name='" + app_name + '\'' +
                ", first_login=" + first_login +
                ", token='" + token + '\'' +
                ", bound_platforms=" + Arrays.toString(bound_platforms) +
                ", password=" + password +
                ", gender=" + gender +
                ", birth=" + birth +
                ", height=" + height +
                ", weight=" + weight +
                ", step_size=" + step_size +
                '}';
    }
}
