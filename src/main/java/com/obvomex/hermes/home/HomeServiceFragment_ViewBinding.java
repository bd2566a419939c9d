/*
 * Binds a HomeServiceFragment to the views of its inflated layout and releases them again,
 * following the ButterKnife Unbinder contract. The constructor looks up each view by resource id
 * in the source view, casts it to the declared type and stores it in the fragment's field.
 * Clickable views also get a debounced listener that forwards to the fragment's single
 * onClick(View), and they are kept in this object's own fields. unbind() later clears the fragment
 * fields and detaches those listeners, and it may succeed only once per binding, since a second
 * call finds target already null and throws.
 */
package com.obvomex.hermes.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.ValuationArcView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.DefaultImageView;
import com.obvomex.hermes.widget.DotIndictor;
import com.obvomex.hermes.widget.pullzoom.PullZoomView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that null is how a repeated unbind() is
   * detected.
   */
  private HomeServiceFragment target;

  /**
   * Kept apart from the fragment's fields because unbind() nulls those first and still needs these
   * references to remove the click listeners.
   */
  private View ivServiceAddClickView;
  private View btnServiceNoGoodsAddClickView;
  private View tvServiceGoMaintainClickView;
  private View ivServiceToolbarCallClickView;
  private View ivServiceTabMessageClickView;
  private View tvServiceTabMsgCountClickView;
  private View ivServiceMaintainClickView;
  private View serviceValuationTvClickView;
  private View tvHotSaleGoodsClickView;

  public HomeServiceFragment_ViewBinding(final HomeServiceFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance can be cast into the fragment field,
    // saved for unbinding and given a listener.
    View view;
    // A missing id or a view of another class makes ButterKnife throw an IllegalStateException;
    // the quoted description is used only in that message, so a layout change breaks binding
    // immediately rather than leaving a null field.
    target.ivServiceTop = Utils.findRequiredViewAsType(source, R.id.iv_service_top, "field 'ivServiceTop'", ImageView.class);
    target.arcviewEvaluatePaper = Utils.findRequiredViewAsType(source, R.id.arcview_evaluate_paper, "field 'arcviewEvaluatePaper'", ValuationArcView.class);
    target.recyclerviewServiceGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_goods, "field 'recyclerviewServiceGoods'", SwipeRecyclerView.class);
    // Clickable views are first fetched untyped, then cast separately, because the untyped View is
    // also what gets stored and wired; the description names both the field and the onClick method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.iv_service_add, "field 'ivServiceAdd' and method 'onClick'");
    target.ivServiceAdd = Utils.castView(view, R.id.iv_service_add, "field 'ivServiceAdd'", ImageView.class);
    ivServiceAddClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick, so the fragment must branch on v's
        // id; the anonymous class captures the final target parameter, not this.target.
        target.onClick(v);
      }
    });
    target.rlServiceHasGoods = Utils.findRequiredViewAsType(source, R.id.rl_service_has_goods, "field 'rlServiceHasGoods'", RelativeLayout.class);
    target.tvServiceNoGoodsTip = Utils.findRequiredViewAsType(source, R.id.tv_service_no_goods_tip, "field 'tvServiceNoGoodsTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_service_no_goods_add, "field 'btnServiceNoGoodsAdd' and method 'onClick'");
    target.btnServiceNoGoodsAdd = Utils.castView(view, R.id.btn_service_no_goods_add, "field 'btnServiceNoGoodsAdd'", Button.class);
    btnServiceNoGoodsAddClickView = view;
    // Same forwarding as for ivServiceAdd: the fragment tells the two apart only by the view id
    // passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerviewServiceTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_tab, "field 'recyclerviewServiceTab'", SwipeRecyclerView.class);
    target.serviceTopIndictor = Utils.findRequiredViewAsType(source, R.id.service_top_indictor, "field 'serviceTopIndictor'", DotIndictor.class);
    target.rlServeicRecommendContainer = Utils.findRequiredViewAsType(source, R.id.rl_serveic_recommend_container, "field 'rlServeicRecommendContainer'", RelativeLayout.class);
    target.recyclerviewServiceMaintain = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_maintain, "field 'recyclerviewServiceMaintain'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_go_maintain, "field 'tvServiceGoMaintain' and method 'onClick'");
    target.tvServiceGoMaintain = Utils.castView(view, R.id.tv_service_go_maintain, "field 'tvServiceGoMaintain'", TextView.class);
    tvServiceGoMaintainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of the five image ids is bound to its own named field; nothing here groups them into an
    // array or list.
    target.ivPortraitImageOne = Utils.findRequiredViewAsType(source, R.id.iv_portrait_image_one, "field 'ivPortraitImageOne'", ImageView.class);
    target.ivPortraitImageTwo = Utils.findRequiredViewAsType(source, R.id.iv_portrait_image_two, "field 'ivPortraitImageTwo'", ImageView.class);
    target.ivPortraitImageThree = Utils.findRequiredViewAsType(source, R.id.iv_portrait_image_three, "field 'ivPortraitImageThree'", ImageView.class);
    target.ivPortraitImageFour = Utils.findRequiredViewAsType(source, R.id.iv_portrait_image_four, "field 'ivPortraitImageFour'", ImageView.class);
    target.ivPortraitImageFive = Utils.findRequiredViewAsType(source, R.id.iv_portrait_image_five, "field 'ivPortraitImageFive'", ImageView.class);
    target.recyclerviewServicePraise = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_praise, "field 'recyclerviewServicePraise'", SwipeRecyclerView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.rlTitleBarBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_bg, "field 'rlTitleBarBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_service_toolbar_call, "field 'ivServiceToolbarCall' and method 'onClick'");
    target.ivServiceToolbarCall = Utils.castView(view, R.id.iv_service_toolbar_call, "field 'ivServiceToolbarCall'", ImageView.class);
    ivServiceToolbarCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_tab_message, "field 'ivServiceTabMessage' and method 'onClick'");
    target.ivServiceTabMessage = Utils.castView(view, R.id.iv_service_tab_message, "field 'ivServiceTabMessage'", ImageView.class);
    ivServiceTabMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvServiceTabMsgCount gets its own listener, so a tap on it reaches onClick with its own id,
    // not the id of ivServiceTabMessage.
    view = Utils.findRequiredView(source, R.id.tv_service_tab_msg_count, "field 'tvServiceTabMsgCount' and method 'onClick'");
    target.tvServiceTabMsgCount = Utils.castView(view, R.id.tv_service_tab_msg_count, "field 'tvServiceTabMsgCount'", TextView.class);
    tvServiceTabMsgCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlServiceTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_service_title_bar, "field 'rlServiceTitleBar'", RelativeLayout.class);
    target.ivServiceRecommend = Utils.findRequiredViewAsType(source, R.id.iv_service_recommend, "field 'ivServiceRecommend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_service_maintain, "field 'ivServiceMaintain' and method 'onClick'");
    target.ivServiceMaintain = Utils.castView(view, R.id.iv_service_maintain, "field 'ivServiceMaintain'", ImageView.class);
    ivServiceMaintainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivServicePraise = Utils.findRequiredViewAsType(source, R.id.iv_service_praise, "field 'ivServicePraise'", ImageView.class);
    target.viewpageRecommend = Utils.findRequiredViewAsType(source, R.id.viewpage_recommend, "field 'viewpageRecommend'", ViewPager.class);
    target.serviceScrollview = Utils.findRequiredViewAsType(source, R.id.service_scrollview, "field 'serviceScrollview'", PullZoomView.class);
    // Despite the field's prefix, the cast is to TextView, so the layout view with this id must be
    // a TextView or binding throws.
    target.ivServiceRate = Utils.findRequiredViewAsType(source, R.id.iv_service_rate, "field 'ivServiceRate'", TextView.class);
    target.tvServicePraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_service_praise_count, "field 'tvServicePraiseCount'", TextView.class);
    target.llServiceRecommend = Utils.findRequiredViewAsType(source, R.id.ll_service_recommend, "field 'llServiceRecommend'", LinearLayout.class);
    target.llServiceMaintain = Utils.findRequiredViewAsType(source, R.id.ll_service_maintain, "field 'llServiceMaintain'", LinearLayout.class);
    target.llServicePraise = Utils.findRequiredViewAsType(source, R.id.ll_service_praise, "field 'llServicePraise'", LinearLayout.class);
    // serviceValuationTv is the only clickable view in this stretch; the neighbouring layout
    // containers are bound without listeners.
    view = Utils.findRequiredView(source, R.id.service_valuation_tv, "field 'serviceValuationTv' and method 'onClick'");
    target.serviceValuationTv = Utils.castView(view, R.id.service_valuation_tv, "field 'serviceValuationTv'", TextView.class);
    serviceValuationTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlDefaultLoad = Utils.findRequiredViewAsType(source, R.id.rl_default_load, "field 'rlDefaultLoad'", RelativeLayout.class);
    // The field name does not follow the id here: iv_default_load is bound to defaultImageView and
    // must be a DefaultImageView.
    target.defaultImageView = Utils.findRequiredViewAsType(source, R.id.iv_default_load, "field 'defaultImageView'", DefaultImageView.class);
    target.rlServiceFragmentContainer = Utils.findRequiredViewAsType(source, R.id.rl_service_fragment_container, "field 'rlServiceFragmentContainer'", RelativeLayout.class);
    target.ivServiceHotSaleGoods = Utils.findRequiredViewAsType(source, R.id.iv_service_hot_sale_goods, "field 'ivServiceHotSaleGoods'", ImageView.class);
    target.recyclerviewServiceHotSaleGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_hot_sale_goods, "field 'recyclerviewServiceHotSaleGoods'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_sale_goods, "field 'tvHotSaleGoods' and method 'onClick'");
    target.tvHotSaleGoods = Utils.castView(view, R.id.tv_hot_sale_goods, "field 'tvHotSaleGoods'", TextView.class);
    tvHotSaleGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llServiceHotSaleGoods = Utils.findRequiredViewAsType(source, R.id.ll_service_hot_sale_goods, "field 'llServiceHotSaleGoods'", LinearLayout.class);
    // Once this line returns, every field that unbind() clears has been assigned, because any
    // failed lookup above throws before the constructor completes.
    target.rlHomeMessage = Utils.findRequiredViewAsType(source, R.id.rl_home_message, "field 'rlHomeMessage'", RelativeLayout.class);
  }

  /**
   * Must run once per binding, typically when the fragment's view is destroyed; calling it again
   * throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled, marking the
    // binding as released even if a later step fails.
    HomeServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so the views can be
    // garbage collected if the fragment outlives its view.
    target.ivServiceTop = null;
    target.arcviewEvaluatePaper = null;
    target.recyclerviewServiceGoods = null;
    target.ivServiceAdd = null;
    target.rlServiceHasGoods = null;
    target.tvServiceNoGoodsTip = null;
    target.btnServiceNoGoodsAdd = null;
    target.recyclerviewServiceTab = null;
    target.serviceTopIndictor = null;
    target.rlServeicRecommendContainer = null;
    target.recyclerviewServiceMaintain = null;
    target.tvServiceGoMaintain = null;
    target.ivPortraitImageOne = null;
    target.ivPortraitImageTwo = null;
    target.ivPortraitImageThree = null;
    target.ivPortraitImageFour = null;
    target.ivPortraitImageFive = null;
    target.recyclerviewServicePraise = null;
    target.tvServiceTitle = null;
    target.rlTitleBarBg = null;
    target.ivServiceToolbarCall = null;
    target.ivServiceTabMessage = null;
    target.tvServiceTabMsgCount = null;
    target.rlServiceTitleBar = null;
    target.ivServiceRecommend = null;
    target.ivServiceMaintain = null;
    target.ivServicePraise = null;
    target.viewpageRecommend = null;
    target.serviceScrollview = null;
    target.ivServiceRate = null;
    target.tvServicePraiseCount = null;
    target.llServiceRecommend = null;
    target.llServiceMaintain = null;
    target.llServicePraise = null;
    target.serviceValuationTv = null;
    target.rlDefaultLoad = null;
    target.defaultImageView = null;
    target.rlServiceFragmentContainer = null;
    target.ivServiceHotSaleGoods = null;
    target.recyclerviewServiceHotSaleGoods = null;
    target.tvHotSaleGoods = null;
    target.llServiceHotSaleGoods = null;
    target.rlHomeMessage = null;

    // Listeners are removed through the saved views because the fragment fields are already null;
    // clearing them also drops each anonymous listener's captured reference to the fragment.
    ivServiceAddClickView.setOnClickListener(null);
    ivServiceAddClickView = null;
    btnServiceNoGoodsAddClickView.setOnClickListener(null);
    btnServiceNoGoodsAddClickView = null;
    tvServiceGoMaintainClickView.setOnClickListener(null);
    tvServiceGoMaintainClickView = null;
    ivServiceToolbarCallClickView.setOnClickListener(null);
    ivServiceToolbarCallClickView = null;
    ivServiceTabMessageClickView.setOnClickListener(null);
    ivServiceTabMessageClickView = null;
    tvServiceTabMsgCountClickView.setOnClickListener(null);
    tvServiceTabMsgCountClickView = null;
    ivServiceMaintainClickView.setOnClickListener(null);
    ivServiceMaintainClickView = null;
    serviceValuationTvClickView.setOnClickListener(null);
    serviceValuationTvClickView = null;
    tvHotSaleGoodsClickView.setOnClickListener(null);
    tvHotSaleGoodsClickView = null;
  }
}
