/*
 * Looks up each widget of the goods-detail layout, stores it in the activity's fields, and sends
 * taps on the before-images and after-images tabs to the activity's OnClick method. Both
 * constructors end in the two-argument one: the single-argument form uses the window's decor view
 * as the search root. Base-class views are bound first by super, and each required lookup fails
 * with the quoted description if its id is missing or has the wrong type. unbind undoes everything
 * in reverse and may run only once.
 */
package com.obvomex.hermes.logic.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class GoodsInforActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsInforActivity target;

  /**
   * Only the two clickable tab layouts are kept here, so unbind can remove their listeners after
   * the activity fields have been nulled.
   */
  private View viewBeforImages, viewAfterImages;

  public GoodsInforActivity_ViewBinding(GoodsInforActivity target) {
    // The decor view contains the whole content view, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInforActivity_ViewBinding(final GoodsInforActivity target, View source) {
    // The base binding handles the fields declared in the base activity, so it runs before the
    // fields specific to this screen are filled.
    super(target, source);

    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mTextGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'mTextGoodsCode'", TextView.class);
    target.mTextGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'mTextGoodsType'", TextView.class);
    target.mTextGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'mTextGoodsBrand'", TextView.class);
    target.mLayoutConserveOrder = Utils.findRequiredViewAsType(source, R.id.ll_conserve_order, "field 'mLayoutConserveOrder'", LinearLayout.class);
    // One lookup serves both the typed field and the click listener, so both always refer to the
    // same view.
    viewBeforImages = Utils.findRequiredView(source, R.id.ll_befor_images, "field 'mLayoutBeforImages' and method 'OnClick'");
    target.mLayoutBeforImages = Utils.castView(viewBeforImages, R.id.ll_befor_images, "field 'mLayoutBeforImages'", LinearLayout.class);
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap on a tab calls OnClick once.
    viewBeforImages.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTextBeforTab = Utils.findRequiredViewAsType(source, R.id.tv_befor_text, "field 'mTextBeforTab'", TextView.class);
    target.mViewBeforTabLine = Utils.findRequiredView(source, R.id.view_befor_text_tab_line, "field 'mViewBeforTabLine'");
    // Mirrors the before-images tab; OnClick tells the two apart by the id of the view passed in.
    viewAfterImages = Utils.findRequiredView(source, R.id.ll_after_images, "field 'mLayoutAfterImages' and method 'OnClick'");
    target.mLayoutAfterImages = Utils.castView(viewAfterImages, R.id.ll_after_images, "field 'mLayoutAfterImages'", LinearLayout.class);
    viewAfterImages.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTextAfterTab = Utils.findRequiredViewAsType(source, R.id.tv_after_text, "field 'mTextAfterTab'", TextView.class);
    target.mViewAfterTabgLine = Utils.findRequiredView(source, R.id.view_after_text_tab_line, "field 'mViewAfterTabgLine'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTextHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTextHintText'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsInforActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTextGoodsCode = null;
    target.mTextGoodsType = null;
    target.mTextGoodsBrand = null;
    target.mLayoutConserveOrder = null;
    target.mLayoutBeforImages = null;
    target.mTextBeforTab = null;
    target.mViewBeforTabLine = null;
    target.mLayoutAfterImages = null;
    target.mTextAfterTab = null;
    target.mViewAfterTabgLine = null;
    target.mViewPager = null;
    target.mTextHintText = null;

    // The anonymous listeners hold the activity, so removing them lets the activity be released
    // even if the views outlive it.
    viewBeforImages.setOnClickListener(null);
    viewBeforImages = null;
    viewAfterImages.setOnClickListener(null);
    viewAfterImages = null;

    // The base fields are cleared last, after this class has released its own views.
    super.unbind();
  }
}
