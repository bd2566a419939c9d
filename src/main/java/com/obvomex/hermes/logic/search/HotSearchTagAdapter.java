/*
 * Supplies the tag views for a flow layout of MostSearchedBean items. Each getView call inflates a
 * fresh item view, shows the item's name and reveals and loads the tag icon only when the item
 * carries a tag image URL.
 */
package com.obvomex.hermes.logic.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.search.model.MostSearchedBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HotSearchTagAdapter extends TagAdapter<MostSearchedBean> {

  public HotSearchTagAdapter(List<MostSearchedBean> datas) {
      super(datas);
  }

  @Override
  public View getView(FlowLayout parent, int position, MostSearchedBean item) {
      // attachToRoot is false, so parent is used only for layout parameters and the returned view
      // is left for the flow layout to add.
      View rootView = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_hot_search_tag_text, parent, false);
      ((TextView) rootView.findViewById(R.id.tv_text)).setText(item.getName());
      ImageView imgView = (ImageView)rootView.findViewById(R.id.iv_tag);
      // Visibility is set on both branches. A null or empty URL hides the icon, and a non-empty
      // one shows it again before loading.
      if (TextUtils.isEmpty(item.getTag_image_url())) {
        imgView.setVisibility(View.GONE);
      } else {
        imgView.setVisibility(View.VISIBLE);
        ImageLoaderUtil.getInstance().displayImageNoDefault(parent.getContext(), 0, item.getTag_image_url(), imgView);
      }
      return rootView;
  }

}
