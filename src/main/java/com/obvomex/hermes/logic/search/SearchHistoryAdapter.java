/*
 * Supplies flow-layout tag views for search-history strings. Each entry inflates its own text
 * item, and its text goes through getString, which caps how much of the entry is shown.
 */
package com.obvomex.hermes.logic.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryAdapter extends TagAdapter<String> {
  public SearchHistoryAdapter(List<String> datas) {
    super(datas);
  }

  @Override
  public View getView(FlowLayout parent, int position, String item) {
    // attachToRoot is false, so the flow layout adds the returned view itself.
    View rootView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_search_history_text, parent, false);
    ((TextView) rootView.findViewById(R.id.tv_text)).setText(getString(item));
    return rootView;
  }

  // Shortens long history entries to 10 characters followed by an ellipsis
  private String getString(String name) {
    // A 12-character entry keeps its first 10 characters plus "...", 13 in all. An entry of
    // exactly 10 characters is returned unchanged.
    return name.length() > 10 ? name.substring(0, 10) + "..." : name;
  }
}
