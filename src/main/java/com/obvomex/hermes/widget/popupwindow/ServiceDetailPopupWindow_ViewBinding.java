/*
 * Wires a ServiceDetailPopupWindow's view fields to the views inside a given layout and later
 * releases them. The constructor looks up each id under the source view and stores the view in the
 * matching field. unbind clears the same thirteen fields so the popup no longer holds the view
 * tree. A binding can be unbound only once; after that it keeps no target.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.ScrollerViewPager;

public class ServiceDetailPopupWindow_ViewBinding implements Unbinder {
  /**
   * Popup whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ServiceDetailPopupWindow target;

  /**
   * Every lookup here is required. findRequiredViewAsType throws, naming the field, if the id is
   * missing under source or the view is not of the stated class, so the layout must contain all
   * thirteen ids with matching types.
   */
  public ServiceDetailPopupWindow_ViewBinding(ServiceDetailPopupWindow target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.tv_hot_order_detail_close, "field 'mClose'", ImageView.class);
    target.mTextHotDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_title, "field 'mTextHotDetailTitle'", TextView.class);
    target.mTextHotDetailLimit = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_limit, "field 'mTextHotDetailLimit'", TextView.class);
    target.mViewPagerHotSample = Utils.findRequiredViewAsType(source, R.id.view_pager_hot_detail, "field 'mViewPagerHotSample'", ScrollerViewPager.class);
    target.mTextSmapleHint = Utils.findRequiredViewAsType(source, R.id.tv_hot_order_detail_sample_hint, "field 'mTextSmapleHint'", TextView.class);
    target.mRecyclerHotDetail = Utils.findRequiredViewAsType(source, R.id.rv_hot_order_detail, "field 'mRecyclerHotDetail'", RecyclerView.class);
    target.mTextServiceHint = Utils.findRequiredViewAsType(source, R.id.tv_hot_order_detail_service_hint, "field 'mTextServiceHint'", TextView.class);
    target.mLinearServiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_hot_order_rv_header_hint, "field 'mLinearServiceLayout'", LinearLayout.class);
    target.mImageHotDetailStep = Utils.findRequiredViewAsType(source, R.id.iv_hot_detail_step, "field 'mImageHotDetailStep'", ImageView.class);
    target.mTextHotDetailFixDay = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_fix_days, "field 'mTextHotDetailFixDay'", TextView.class);
    target.mTextHotDetailPromise = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_promise, "field 'mTextHotDetailPromise'", TextView.class);
    target.mTextHotDetailPromiseHint = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_promise_hint, "field 'mTextHotDetailPromiseHint'", TextView.class);
    target.mSelectCraftWork = Utils.findRequiredViewAsType(source, R.id.btn_hot_detail_select_craftwork, "field 'mSelectCraftWork'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // repeated call fails the state check instead of clearing twice.
    ServiceDetailPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the popup's references to the layout's views.
    target.mClose = null;
    target.mTextHotDetailTitle = null;
    target.mTextHotDetailLimit = null;
    target.mViewPagerHotSample = null;
    target.mTextSmapleHint = null;
    target.mRecyclerHotDetail = null;
    target.mTextServiceHint = null;
    target.mLinearServiceLayout = null;
    target.mImageHotDetailStep = null;
    target.mTextHotDetailFixDay = null;
    target.mTextHotDetailPromise = null;
    target.mTextHotDetailPromiseHint = null;
    target.mSelectCraftWork = null;
  }
}
