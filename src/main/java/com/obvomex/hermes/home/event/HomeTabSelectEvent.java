/*
 * Pairs a position with a MallTabInfoBean. Both fields are public and also have getters and
 * setters, so direct access and the accessors read and write the same values; the constructor sets
 * both at once.
 */
package com.obvomex.hermes.home.event;

import com.obvomex.hermes.home.model.MallTabInfoBean;

public class HomeTabSelectEvent {
    public int position;
    public MallTabInfoBean mallTabInfoBean;

    public HomeTabSelectEvent(int position, MallTabInfoBean mallTabInfoBean) {
        this.position = position;
        this.mallTabInfoBean = mallTabInfoBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MallTabInfoBean getMallTabInfoBean() {
        return mallTabInfoBean;
    }

    public void setMallTabInfoBean(MallTabInfoBean mallTabInfoBean) {
        this.mallTabInfoBean = mallTabInfoBean;
    }
}
