/*
 * Mutable holder used to place a guide mask over a hot service entry. It holds the entry, its
 * view, the on-screen rect, a corner orientation and a layout id.
 */
package com.obvomex.hermes.home.model;

import android.graphics.Rect;
import android.view.View;

public class HotServiceBootMaskBean {
    private HomeInfoNewRespBean.HotServicesBean hotServicesBean;
    private View view;
    private Rect rect;
    /**
     * A plain int; Orientation.value supplies 1 to 4 for the four corners.
     */
    private int orientation;
    private int layoutId;

    /**
     * Each corner maps to the int stored in the orientation field.
     */
    public enum Orientation {
        LEFT_TOP(1),
        RIGHT_TOP(2),
        LEFT_BOTTOM(3),
        RIGHT_BOTTOM(4);

        public int value;

        Orientation(int value) {
            this.value = value;
        }
    }

    public HomeInfoNewRespBean.HotServicesBean getHotServicesBean() {
        return hotServicesBean;
    }

    public void setHotServicesBean(HomeInfoNewRespBean.HotServicesBean hotServicesBean) {
        this.hotServicesBean = hotServicesBean;
    }

    public void setView(View view) {
        this.view = view;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
