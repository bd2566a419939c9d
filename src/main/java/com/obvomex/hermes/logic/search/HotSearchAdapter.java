/*
 * Fills BaseQuickAdapter rows from MostSearchedBean items, showing each item's one-based rank and
 * its name in the layout passed to the constructor.
 */
package com.obvomex.hermes.logic.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.search.model.MostSearchedBean;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<MostSearchedBean, BaseViewHolder> {
  public HotSearchAdapter(int layoutResId, List<MostSearchedBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MostSearchedBean item) {
    // getAdapterPosition is zero-based and the int addition runs before the string concatenation,
    // so the first row shows "1." and the fifth "5.".
    helper.setText(R.id.tv_number, helper.getAdapterPosition() + 1 + ".");
    helper.setText(R.id.tv_name, item.getName());
  }
}
