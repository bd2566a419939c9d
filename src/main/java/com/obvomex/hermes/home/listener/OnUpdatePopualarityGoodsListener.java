/*
 * Single-method callback interface whose one method, named like the interface, hands a
 * HotPartyItemBean to the implementer.
 */
package com.obvomex.hermes.home.listener;

import com.obvomex.hermes.home.model.home.HotPartyItemBean;

public interface OnUpdatePopualarityGoodsListener {

    void OnUpdatePopualarityGoodsListener(HotPartyItemBean hotPartyItemBean);
}
