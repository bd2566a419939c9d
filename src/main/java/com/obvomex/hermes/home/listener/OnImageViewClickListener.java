/*
 * Single-method callback interface through which an implementer receives one HotPartyItemBean.
 */
package com.obvomex.hermes.home.listener;

import com.obvomex.hermes.home.model.home.HotPartyItemBean;

public interface OnImageViewClickListener {
    void onClick(HotPartyItemBean hotPartyItemBean);
}
