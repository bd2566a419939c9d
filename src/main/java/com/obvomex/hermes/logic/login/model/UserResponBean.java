/*
 * Serializable user profile model holding phone, nickname, avatar url, gender, birthday, city name
 * and a list of UserLabelBean.
 */
package com.obvomex.hermes.logic.login.model;

import com.obvomex.hermes.logic.mine.label.model.UserLabelBean;
import java.io.Serializable;
import java.util.ArrayList;

public class UserResponBean implements Serializable {
    /**
     * Phone and city have getters only, so within this class they change only through reflection,
     * such as deserialization; the other fields can also be edited in place.
     */
    private String phone;
    private String nickname;
    private String avatar_url;
    private int gender;
    private long birthday;
    /**
     * City is held as a plain String name here, while SaveUserRequestBean carries an int city_id
     * instead.
     */
    private String city;
    private ArrayList<UserLabelBean> label;

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public ArrayList<UserLabelBean> getLabel() {
        return label;
    }

    public void setLabel(ArrayList<UserLabelBean> label) {
        this.label = label;
    }
}
