/*
 * Serializable response holder for the address-list request; MyAddressActivity casts the result to
 * it and hands express_addresses to the adapter.
 */
package com.obvomex.hermes.logic.mine.address;

import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;

import java.io.Serializable;
import java.util.List;

public class MyAddressListBean implements Serializable {

    private List<ExpressAddressesBean> express_addresses;

    public List<ExpressAddressesBean> getExpress_addresses() {
        return express_addresses;
    }

    public void setExpress_addresses(List<ExpressAddressesBean> express_addresses) {
        this.express_addresses = express_addresses;
    }
}
