/*
 * A lazy-loading fragment that only inflates fragment_empty; its view and data setup hooks do
 * nothing.
 */
package com.obvomex.hermes.home;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;

public class EmptyFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
