/*
 * Serializable, mutable pair of a long time and a phone string, set together by the constructor
 * and changeable one at a time by the setters.
 */
package com.obvomex.hermes.home.newbornview;

import java.io.Serializable;

public class NewBornBean implements Serializable {
    /**
     * Stored exactly as passed; this class applies no unit or range check.
     */
    private long time;
    private String phone;

    public NewBornBean(long time, String phone) {
        this.time = time;
        this.phone = phone;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
