/*
 * Serializable, mutable profile payload: avatar url, nickname, gender code, birthday, city id and
 * a list of UserLabelBean, each set and read through plain accessors with no checks.
 */
package com.obvomex.hermes.logic.login.model;

import com.obvomex.hermes.logic.mine.label.model.UserLabelBean;
import java.io.Serializable;
import java.util.ArrayList;

public class SaveUserRequestBean implements Serializable {
    private String avatar_url;
    private String nickname;
    private int gender;
    /**
     * Stored as a long with no unit conversion here, so whatever scale the caller uses is kept as
     * given.
     */
    private long birthday;
    private int city_id;
    private ArrayList<UserLabelBean> label;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public ArrayList<UserLabelBean> getLabel() {
        return label;
    }

    /**
     * Keeps the passed list by reference, so later edits to that list also change this request.
     */
    public void setLabel(ArrayList<UserLabelBean> label) {
        this.label = label;
    }
}
