/*
 * Binds the holder's three annotated fields by looking up their view ids in the item view, and
 * clears them again on unbind.
 */
package com.obvomex.hermes.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class NewsProductsViewHolder_ViewBinding implements Unbinder {
  private NewsProductsViewHolder target;

  public NewsProductsViewHolder_ViewBinding(NewsProductsViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has a different
    // type, so the layout must contain all three ids.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextSutTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTextSutTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsProductsViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextSutTitle = null;
    target.mViewPager = null;
  }
}
