/*
 * Serializable, mutable record of a long time and a map from Integer keys to DialogInfoBean
 * entries.
 */
package com.obvomex.hermes.logic.activity.bean;

import java.io.Serializable;
import java.util.Map;

public class AppDialogInfoBean implements Serializable {
    private long time;
    /**
     * Null until setDialog_info is called; the setter keeps the given map itself, so later changes
     * the caller makes to it show through here.
     */
    private Map<Integer, DialogInfoBean> dialog_info;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<Integer, DialogInfoBean> getDialog_info() {
        return dialog_info;
    }

    public void setDialog_info(Map<Integer, DialogInfoBean> dialog_info) {
        this.dialog_info = dialog_info;
    }
}
