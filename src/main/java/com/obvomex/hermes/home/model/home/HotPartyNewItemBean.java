/*
 * Serializable wrapper that holds a single list of HotPartyItemBean entries behind one getter and
 * setter; the list stays null until it is set.
 */
package com.obvomex.hermes.home.model.home;

import java.io.Serializable;
import java.util.List;

public class HotPartyNewItemBean  implements Serializable {

    private List<HotPartyItemBean> list;

    public List<HotPartyItemBean> getList() {
        return list;
    }

    public void setList(List<HotPartyItemBean> list) {
        this.list = list;
    }

}
