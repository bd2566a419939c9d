/*
 * Binds the views of the consignment order detail screen to fields of
 * ConsignmentOrderDetailActivity and routes their clicks to it. The two-argument constructor looks
 * up every view by id under a root view, casts each to its declared type and stores it in the
 * activity. For 20 of these views it also installs a debouncing click listener that forwards to
 * the activity's single onClick method, and keeps a reference to each such view. unbind reverses
 * this: it clears the activity's fields, detaches each listener and then lets the parent binding
 * clean up. The binding can be unbound only once.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.ValuationArcView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;

/**
 * Constructing an instance does all the binding; there is no separate bind step, so the activity's
 * fields are usable as soon as either constructor returns.
 */
public class ConsignmentOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null here means unbind has
   * already run and a second call must be rejected.
   */
  private ConsignmentOrderDetailActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can detach that
   * listener later; views that were only looked up need no such reference.
   */
  private View tipViewRef;
  private View priceReducViewRef;
  private View priceReferRecoveryViewRef;
  private View callStoreViewRef;
  private View confirmSendViewRef;
  private View buttonProgressViewRef;
  private View buttonCancelViewRef;
  private View buttonSaleAgreementViewRef;
  private View buttonRecycleAgreementViewRef;
  private View buttonMoneyProgressViewRef;
  private View buttonExpressViewRef;
  private View buttonModifyInfoViewRef;
  private View editAccountViewRef;
  private View retryReserveViewRef;
  private View sendExpressViewRef;
  private View aboutRecycleSaleViewRef;
  private View prominentButtonViewRef;
  private View secondButtonViewRef;
  private View requotePriceButtonViewRef;
  private View continueButtonViewRef;

  /**
   * Uses the activity window's decor view as the search root. The decor view holds the content
   * view only after the layout has been set, so building this binding earlier makes every required
   * lookup below fail.
   */
  public ConsignmentOrderDetailActivity_ViewBinding(ConsignmentOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search as a separate argument, so bindings can be built against any view
   * tree that holds these ids, not only the activity's own window.
   */
  public ConsignmentOrderDetailActivity_ViewBinding(final ConsignmentOrderDetailActivity target,
      View source) {
    // The parent binding runs first, so whatever it sets up on the same target already exists
    // before this class fills in its own fields and listeners.
    super(target, source);

    // Stored for unbind, which needs the same activity to clear its fields and uses the null check
    // on this field to detect a repeated call.
    this.target = target;

    // Reused scratch variable for each clickable view: it must stay a plain View while the
    // listener is attached and the view ref is saved, separate from the typed field stored in the
    // activity.
    View view;
    // findRequiredViewAsType throws if no view with the id exists under source or if it is not of
    // the given class; the quoted text names the field in that exception message, so a missing id
    // is reported as the field it was meant for.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // Clickable views take two steps: look up the raw view first (the message names both the field
    // and onClick, since either needs it), then cast it for the field.
    view = Utils.findRequiredView(source, R.id.ll_tip, "field 'mLayoutTip' and method 'onClick'");
    // castView checks the view is a LinearLayout; a different type in the layout throws here
    // instead of surfacing later as a ClassCastException inside the activity.
    target.mLayoutTip = Utils.castView(view, R.id.ll_tip, "field 'mLayoutTip'", LinearLayout.class);
    // Kept so unbind can remove the listener installed next; the field in the activity is cleared
    // separately and cannot be relied on for that.
    tipViewRef = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled and re-enables clicks on the next posted frame. The enabled flag is shared by all
    // such listeners, so a fast second tap on any other debounced button here is ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the 20 listeners calls the same onClick with the tapped view, so the
        // activity tells the buttons apart only by that view, for example by its id: a tap on
        // tv_call_store arrives with the view stored in mTextCallStore.
        target.onClick(v);
      }
    });
    // Plain display views like this one get no listener and no saved reference; unbind only nulls
    // their field in the activity.
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTextTip'", TextView.class);
    target.mImageTipArrow = Utils.findRequiredViewAsType(source, R.id.iv_tip_image, "field 'mImageTipArrow'", ImageView.class);
    target.mLayoutHeadTopDesc = Utils.findRequiredViewAsType(source, R.id.ll_head_top_desc, "field 'mLayoutHeadTopDesc'", LinearLayout.class);
    target.mTextHeadTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_top_desc, "field 'mTextHeadTopDesc'", TextView.class);
    target.mTextHeadTopStatus = Utils.findRequiredViewAsType(source, R.id.tv_head_top_status, "field 'mTextHeadTopStatus'", TextView.class);
    target.mTextOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'mTextOrderStatusDesc'", TextView.class);
    target.mTextConsignmentDayCount = Utils.findRequiredViewAsType(source, R.id.tv_head_consignment_day_count, "field 'mTextConsignmentDayCount'", TextView.class);
    target.mTextSubsidyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_coupon_money, "field 'mTextSubsidyCoupon'", TextView.class);
    target.mTextHeadDealPrice = Utils.findRequiredViewAsType(source, R.id.tv_head_deal_price, "field 'mTextHeadDealPrice'", TextView.class);
    target.mPlateFormConsignment = Utils.findRequiredViewAsType(source, R.id.layout_plateform_consignment, "field 'mPlateFormConsignment'", LinearLayout.class);
    target.tvRemarkDes = Utils.findRequiredViewAsType(source, R.id.tv_remark_des, "field 'tvRemarkDes'", TextView.class);
    target.mTextConsignmentDetailType = Utils.findRequiredViewAsType(source, R.id.tv_article_type, "field 'mTextConsignmentDetailType'", TextView.class);
    target.mTextConsignmentDetailBrand = Utils.findRequiredViewAsType(source, R.id.tv_article_brand, "field 'mTextConsignmentDetailBrand'", TextView.class);
    target.mTextConsignmentDetailStyle = Utils.findRequiredViewAsType(source, R.id.tv_article_style, "field 'mTextConsignmentDetailStyle'", TextView.class);
    target.mTextConsignmentDetailRemarks = Utils.findRequiredViewAsType(source, R.id.tv_article_remarks, "field 'mTextConsignmentDetailRemarks'", TextView.class);
    target.mTextCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTextCondition'", TextView.class);
    // Looked up with findRequiredView and no type, so only presence is checked and the field
    // receives a plain View; the activity can toggle its visibility but gets no typed access.
    target.mLayoutEnclosure = Utils.findRequiredView(source, R.id.ll_enclosure, "field 'mLayoutEnclosure'");
    target.mTextEnclosure = Utils.findRequiredViewAsType(source, R.id.tv_enclosure, "field 'mTextEnclosure'", TextView.class);
    target.mTextClockDialSize = Utils.findRequiredViewAsType(source, R.id.tv_clock_dial_size, "field 'mTextClockDialSize'", TextView.class);
    target.mTextBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTextBuyTime'", TextView.class);
    // Typed as the project's EmptyRecyclerView, so a plain RecyclerView with this id fails the
    // type check.
    target.mRecyclerviewArticleImage = Utils.findRequiredViewAsType(source, R.id.recyclerview_article_image, "field 'mRecyclerviewArticleImage'", EmptyRecyclerView.class);
    target.mTextConsignmentDetailEvaluatePrice = Utils.findRequiredViewAsType(source, R.id.tv_article_evaluate_price, "field 'mTextConsignmentDetailEvaluatePrice'", TextView.class);
    target.mTextDetailEvaluateHint = Utils.findRequiredViewAsType(source, R.id.tv_article_evaluate_hint, "field 'mTextDetailEvaluateHint'", TextView.class);
    // Like the enclosure row, bound as an untyped View: the id must exist but any view class
    // passes.
    target.mArticleEvaluateHint = Utils.findRequiredView(source, R.id.ll_article_evaluate_hint, "field 'mArticleEvaluateHint'");
    target.mIdentifyResult = Utils.findRequiredViewAsType(source, R.id.consignment_detail_identify_result_layout, "field 'mIdentifyResult'", LinearLayout.class);
    target.mTextIdentifyResult = Utils.findRequiredViewAsType(source, R.id.tv_identify_result, "field 'mTextIdentifyResult'", TextView.class);
    target.mViewLineReferPrice = Utils.findRequiredView(source, R.id.view_line_refer_price, "field 'mViewLineReferPrice'");
    target.mReferPrice = Utils.findRequiredViewAsType(source, R.id.layout_refer_price, "field 'mReferPrice'", LinearLayout.class);
    target.mCancelConsignmentReferPrice = Utils.findRequiredViewAsType(source, R.id.ll_cancel_consignment_refer_price, "field 'mCancelConsignmentReferPrice'", LinearLayout.class);
    target.mReferPricePlatformLayout = Utils.findRequiredViewAsType(source, R.id.refer_price_platform_layout, "field 'mReferPricePlatformLayout'", LinearLayout.class);
    // ValuationArcView comes from an outside widget library; the type check applies to it just as
    // to the platform classes, so the layout must use that exact class or a subclass.
    target.mReferPricePlatformValuation = Utils.findRequiredViewAsType(source, R.id.refer_price_platform_valuation, "field 'mReferPricePlatformValuation'", ValuationArcView.class);
    target.mReferPriceConsignmentLayout = Utils.findRequiredViewAsType(source, R.id.refer_price_consignment_layout, "field 'mReferPriceConsignmentLayout'", LinearLayout.class);
    target.mReferPriceConsignmentValuation = Utils.findRequiredViewAsType(source, R.id.refer_price_consignment_valuation, "field 'mReferPriceConsignmentValuation'", ValuationArcView.class);
    target.mTextReferPlatformHintText = Utils.findRequiredViewAsType(source, R.id.tv_refer_platform_hint_text, "field 'mTextReferPlatformHintText'", TextView.class);
    target.mTextReferConsignmentHintText = Utils.findRequiredViewAsType(source, R.id.tv_refer_consignment_hint_text, "field 'mTextReferConsignmentHintText'", TextView.class);
    target.mTextReferPriceValuation = Utils.findRequiredViewAsType(source, R.id.tv_refer_price_valuation, "field 'mTextReferPriceValuation'", TextView.class);
    target.mInConsignmentReferPrice = Utils.findRequiredViewAsType(source, R.id.ll_in_consignment_refer_price, "field 'mInConsignmentReferPrice'", LinearLayout.class);
    target.mReferPriceConsignment = Utils.findRequiredViewAsType(source, R.id.ll_refer_price_consignment, "field 'mReferPriceConsignment'", LinearLayout.class);
    target.mTextConsignmentReferPrice = Utils.findRequiredViewAsType(source, R.id.tv_consignment_refer_price, "field 'mTextConsignmentReferPrice'", TextView.class);
    target.mTextConsignmentReferPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_consignment_refer_price_hint, "field 'mTextConsignmentReferPriceHint'", TextView.class);
    // Same two-step pattern as the tip row: the view is both a TextView field and a click source,
    // and its reference is saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_price_reduc, "field 'mTextPriceReduc' and method 'onClick'");
    target.mTextPriceReduc = Utils.castView(view, R.id.tv_price_reduc, "field 'mTextPriceReduc'", TextView.class);
    priceReducViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as RelativeLayout, unlike the LinearLayout containers around it; the check fails if
    // the layout changes this container's class.
    target.mReferPriceRecovery = Utils.findRequiredViewAsType(source, R.id.rl_refer_price_recovery, "field 'mReferPriceRecovery'", RelativeLayout.class);
    target.mTextRecoveryPriceRefer = Utils.findRequiredViewAsType(source, R.id.tv_recovery_price_refer, "field 'mTextRecoveryPriceRefer'", TextView.class);
    target.mTextRecoveryPriceReferHint = Utils.findRequiredViewAsType(source, R.id.tv_recovery_price_refer_hint, "field 'mTextRecoveryPriceReferHint'", TextView.class);
    // Another clickable TextView in the recovery price block, forwarding to the shared onClick
    // like the others.
    view = Utils.findRequiredView(source, R.id.tv_price_refer_recovery, "field 'mTextPriceReferRecovery' and method 'onClick'");
    target.mTextPriceReferRecovery = Utils.castView(view, R.id.tv_price_refer_recovery, "field 'mTextPriceReferRecovery'", TextView.class);
    priceReferRecoveryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextReferPriceStatus = Utils.findRequiredViewAsType(source, R.id.tv_refer_price_status, "field 'mTextReferPriceStatus'", TextView.class);
    // Receiving-account rows are display only here; the clickable edit entry for the account is
    // bound further down as ll_edit_account.
    target.mLayoutAccountReceivable = Utils.findRequiredViewAsType(source, R.id.ll_account_receivable, "field 'mLayoutAccountReceivable'", LinearLayout.class);
    target.mTextAccountReceivableType = Utils.findRequiredViewAsType(source, R.id.tv_account_receivable_type, "field 'mTextAccountReceivableType'", TextView.class);
    target.mTextAccountReceivableName = Utils.findRequiredViewAsType(source, R.id.tv_account_receivable_name, "field 'mTextAccountReceivableName'", TextView.class);
    target.mTextAccountReceivable = Utils.findRequiredViewAsType(source, R.id.tv_account_receivable, "field 'mTextAccountReceivable'", TextView.class);
    // Start of the express-delivery block: containers and text fields for receiver name, phone,
    // address, send time and insured amounts, none of them clickable.
    target.mExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'mExpress'", LinearLayout.class);
    target.mExpressShunfeng = Utils.findRequiredViewAsType(source, R.id.ll_express_shunfeng, "field 'mExpressShunfeng'", LinearLayout.class);
    target.mTextExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'mTextExpressName'", TextView.class);
    target.mTextExpressPhone = Utils.findRequiredViewAsType(source, R.id.tv_express_phone, "field 'mTextExpressPhone'", TextView.class);
    target.mTextExpressAddress = Utils.findRequiredViewAsType(source, R.id.tv_express_address, "field 'mTextExpressAddress'", TextView.class);
    target.mExpressSendTime = Utils.findRequiredViewAsType(source, R.id.ll_express_send_time, "field 'mExpressSendTime'", LinearLayout.class);
    target.mTextExpressSendTime = Utils.findRequiredViewAsType(source, R.id.tv_express_send_time, "field 'mTextExpressSendTime'", TextView.class);
    target.mExpressInsuredMoney = Utils.findRequiredViewAsType(source, R.id.ll_express_insured_money, "field 'mExpressInsuredMoney'", LinearLayout.class);
    target.mTextExpressInsuredMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_insured_money, "field 'mTextExpressInsuredMoney'", TextView.class);
    target.mExpressInsuredPrice = Utils.findRequiredViewAsType(source, R.id.ll_express_insured_price, "field 'mExpressInsuredPrice'", LinearLayout.class);
    target.mTextExpressInsuredPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_insured_price, "field 'mTextExpressInsuredPrice'", TextView.class);
    // Self-delivery store block; only the call-store text among these views gets a click listener.
    target.mSelfDeliverStore = Utils.findRequiredViewAsType(source, R.id.ll_self_deliver_store, "field 'mSelfDeliverStore'", LinearLayout.class);
    target.mTextSelfDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_self_deliver_time, "field 'mTextSelfDeliverTime'", TextView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTextStoreName'", TextView.class);
    target.mTextStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTextStoreAddress'", TextView.class);
    target.mTextStoreBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_store_business_hours, "field 'mTextStoreBusinessHours'", TextView.class);
    target.mTextStoreTel = Utils.findRequiredViewAsType(source, R.id.tv_store_tel, "field 'mTextStoreTel'", TextView.class);
    // The call-store text is clickable; the number shown in the store phone text above is a
    // separate field, so onClick must read it from wherever the activity keeps it.
    view = Utils.findRequiredView(source, R.id.tv_call_store, "field 'mTextCallStore' and method 'onClick'");
    target.mTextCallStore = Utils.castView(view, R.id.tv_call_store, "field 'mTextCallStore'", TextView.class);
    callStoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Sender-side express block, parallel to the receiver block above with its own insured money
    // and price rows.
    target.mExpressSendAddress = Utils.findRequiredViewAsType(source, R.id.ll_express_send_address, "field 'mExpressSendAddress'", LinearLayout.class);
    target.mTextExpressSendName = Utils.findRequiredViewAsType(source, R.id.tv_express_send_name, "field 'mTextExpressSendName'", TextView.class);
    target.mTextExpressSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_express_send_phone, "field 'mTextExpressSendPhone'", TextView.class);
    target.mTextExpressSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_express_send_address, "field 'mTextExpressSendAddress'", TextView.class);
    target.mExpressSendInsuredMoney = Utils.findRequiredViewAsType(source, R.id.ll_express_send_insured_money, "field 'mExpressSendInsuredMoney'", LinearLayout.class);
    target.mTextExpressSendInsuredMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_send_insured_money, "field 'mTextExpressSendInsuredMoney'", TextView.class);
    target.mExpressSendInsuredPrice = Utils.findRequiredViewAsType(source, R.id.ll_express_send_insured_price, "field 'mExpressSendInsuredPrice'", LinearLayout.class);
    target.mTextExpressSendInsuredPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_send_insured_price, "field 'mTextExpressSendInsuredPrice'", TextView.class);
    // Order information and refund rows are display only.
    target.mConsignmentOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_consignment_order_info, "field 'mConsignmentOrderInfo'", LinearLayout.class);
    target.mTextOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTextOrderId'", TextView.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLayoutTime'", LinearLayout.class);
    target.mConsignmentOrderRefundInfo = Utils.findRequiredViewAsType(source, R.id.ll_consignment_order_refund_info, "field 'mConsignmentOrderRefundInfo'", LinearLayout.class);
    target.mTextOrderInfoRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_info_refund_status, "field 'mTextOrderInfoRefundStatus'", TextView.class);
    target.mTextOrderInfoRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_refund_money, "field 'mTextOrderInfoRefundMoney'", TextView.class);
    target.mTextOrderInfoRefundPath = Utils.findRequiredViewAsType(source, R.id.tv_order_info_refund_path, "field 'mTextOrderInfoRefundPath'", TextView.class);
    // From here on most bottom-bar buttons are clickable and each gets its own saved reference;
    // adding a new clickable view means adding a field, a listener here and a matching detach in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm_send, "field 'mTextConfirmSend' and method 'onClick'");
    target.mTextConfirmSend = Utils.castView(view, R.id.tv_confirm_send, "field 'mTextConfirmSend'", TextView.class);
    confirmSendViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A whole LinearLayout is the click target here rather than a TextView, so taps anywhere
    // inside it reach onClick with the layout as the view.
    view = Utils.findRequiredView(source, R.id.ll_button_progress, "field 'mLayoutButtonProgress' and method 'onClick'");
    target.mLayoutButtonProgress = Utils.castView(view, R.id.ll_button_progress, "field 'mLayoutButtonProgress'", LinearLayout.class);
    buttonProgressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_cancel, "field 'mTextButtonCancel' and method 'onClick'");
    target.mTextButtonCancel = Utils.castView(view, R.id.tv_button_cancel, "field 'mTextButtonCancel'", TextView.class);
    buttonCancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_sale_agreement, "field 'mTextButtonSaleAgreement' and method 'onClick'");
    target.mTextButtonSaleAgreement = Utils.castView(view, R.id.tv_button_sale_agreement, "field 'mTextButtonSaleAgreement'", TextView.class);
    buttonSaleAgreementViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_recycle_agreement, "field 'mTextButtonRecycleAgreement' and method 'onClick'");
    target.mTextButtonRecycleAgreement = Utils.castView(view, R.id.tv_button_recycle_agreement, "field 'mTextButtonRecycleAgreement'", TextView.class);
    buttonRecycleAgreementViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_money_progress, "field 'mTextButtonMoneyProgress' and method 'onClick'");
    target.mTextButtonMoneyProgress = Utils.castView(view, R.id.tv_button_money_progress, "field 'mTextButtonMoneyProgress'", TextView.class);
    buttonMoneyProgressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_express, "field 'mTextButtonExpress' and method 'onClick'");
    target.mTextButtonExpress = Utils.castView(view, R.id.tv_button_express, "field 'mTextButtonExpress'", TextView.class);
    buttonExpressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_modify_info, "field 'mTextButtonModifyInfo' and method 'onClick'");
    target.mTextButtonModifyInfo = Utils.castView(view, R.id.tv_button_modify_info, "field 'mTextButtonModifyInfo'", TextView.class);
    buttonModifyInfoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other clickable views, this one gets no cast: the field receives the raw View,
    // and both the field and the saved reference point to the same object.
    view = Utils.findRequiredView(source, R.id.ll_edit_account, "field 'mLayoutEditAccount' and method 'onClick'");
    target.mLayoutEditAccount = view;
    editAccountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Sits between clickable buttons but is display only, so it is not listed among the saved view
    // references.
    target.mTextActionTip = Utils.findRequiredViewAsType(source, R.id.tv_action_tip, "field 'mTextActionTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry_reserve, "field 'mTextRetryReserve' and method 'onClick'");
    target.mTextRetryReserve = Utils.castView(view, R.id.tv_retry_reserve, "field 'mTextRetryReserve'", TextView.class);
    retryReserveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Measurement texts bound next to the action buttons; they are plain TextViews with no
    // listener.
    target.mTextScarfLength = Utils.findRequiredViewAsType(source, R.id.tv_scarf_length, "field 'mTextScarfLength'", TextView.class);
    target.mTextBottomLength = Utils.findRequiredViewAsType(source, R.id.tv_bottom_length, "field 'mTextBottomLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button_send_express, "field 'mTextSendExpress' and method 'onClick'");
    target.mTextSendExpress = Utils.castView(view, R.id.tv_button_send_express, "field 'mTextSendExpress'", TextView.class);
    sendExpressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Quoted, subsidy and deal price rows are display only; the clickable about-recycle-sale row
    // follows them.
    target.mLayoutQuotedPrice = Utils.findRequiredViewAsType(source, R.id.ll_quoted_price, "field 'mLayoutQuotedPrice'", LinearLayout.class);
    target.mTextQuotedPriceName = Utils.findRequiredViewAsType(source, R.id.tv_quoted_price_name, "field 'mTextQuotedPriceName'", TextView.class);
    target.mTextQuotedPrice = Utils.findRequiredViewAsType(source, R.id.tv_quoted_price, "field 'mTextQuotedPrice'", TextView.class);
    target.mLayoutSubsidyCoupon = Utils.findRequiredViewAsType(source, R.id.ll_subsidy_coupon, "field 'mLayoutSubsidyCoupon'", LinearLayout.class);
    target.mTextBottomSubsidyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_coupon, "field 'mTextBottomSubsidyCoupon'", TextView.class);
    target.mLayoutDeal = Utils.findRequiredViewAsType(source, R.id.ll_deal, "field 'mLayoutDeal'", LinearLayout.class);
    target.mTextDealPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_price, "field 'mTextDealPrice'", TextView.class);
    target.mTextReferSubsidyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_refer_subsidy_coupon, "field 'mTextReferSubsidyCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_recycle_sale, "field 'mLayoutAboutRecycleSale' and method 'onClick'");
    target.mLayoutAboutRecycleSale = Utils.castView(view, R.id.ll_about_recycle_sale, "field 'mLayoutAboutRecycleSale'", LinearLayout.class);
    aboutRecycleSaleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The prominent price block has three display texts and one clickable button,
    // tv_prominent_button; only that button reaches onClick.
    target.mTextProminentPrice = Utils.findRequiredViewAsType(source, R.id.tv_prominent_price, "field 'mTextProminentPrice'", TextView.class);
    target.mTextProminentHint = Utils.findRequiredViewAsType(source, R.id.tv_prominent_hint, "field 'mTextProminentHint'", TextView.class);
    target.mTextProminentBtnLabel = Utils.findRequiredViewAsType(source, R.id.tv_prominent_btn_label, "field 'mTextProminentBtnLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_prominent_button, "field 'mTextProminentButton' and method 'onClick'");
    target.mTextProminentButton = Utils.castView(view, R.id.tv_prominent_button, "field 'mTextProminentButton'", TextView.class);
    prominentButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second price block has the same shape as the prominent one, but its click target is the
    // ll_second_button layout rather than a text view.
    target.mLayoutSecondPrice = Utils.findRequiredViewAsType(source, R.id.ll_second_price, "field 'mLayoutSecondPrice'", LinearLayout.class);
    target.mTextSecondLabel = Utils.findRequiredViewAsType(source, R.id.tv_second_label, "field 'mTextSecondLabel'", TextView.class);
    target.mTextSecondPrice = Utils.findRequiredViewAsType(source, R.id.tv_second_price, "field 'mTextSecondPrice'", TextView.class);
    target.mTextSecondHint = Utils.findRequiredViewAsType(source, R.id.tv_second_hint, "field 'mTextSecondHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_second_button, "field 'mLayoutSecondButton' and method 'onClick'");
    target.mLayoutSecondButton = Utils.castView(view, R.id.ll_second_button, "field 'mLayoutSecondButton'", LinearLayout.class);
    secondButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The requote price block follows the same pattern: label, price and hint texts, then one
    // clickable button with a saved reference.
    target.mLayoutRequotePrice = Utils.findRequiredViewAsType(source, R.id.layout_requote_price, "field 'mLayoutRequotePrice'", LinearLayout.class);
    target.mTextRequotePrice = Utils.findRequiredViewAsType(source, R.id.tv_requote_price, "field 'mTextRequotePrice'", TextView.class);
    target.mTextRequotePriceHint = Utils.findRequiredViewAsType(source, R.id.tv_requote_price_hint, "field 'mTextRequotePriceHint'", TextView.class);
    target.mTextRequotePriceBtnLabel = Utils.findRequiredViewAsType(source, R.id.tv_requote_price_btn_label, "field 'mTextRequotePriceBtnLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_requote_price_button, "field 'mTextRequotePriceButton' and method 'onClick'");
    target.mTextRequotePriceButton = Utils.castView(view, R.id.tv_requote_price_button, "field 'mTextRequotePriceButton'", TextView.class);
    requotePriceButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextRequotePriceDownTime = Utils.findRequiredViewAsType(source, R.id.tv_requote_price_down_time, "field 'mTextRequotePriceDownTime'", TextView.class);
    // The last clickable view; its reference is the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.ll_continue_button, "field 'mLayoutContinueButton' and method 'onClick'");
    target.mLayoutContinueButton = Utils.castView(view, R.id.ll_continue_button, "field 'mLayoutContinueButton'", LinearLayout.class);
    continueButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The final field bound; if any earlier required lookup throws, the constructor stops there
    // and none of the later fields or listeners are set.
    target.mTvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'mTvFinalPrice'", TextView.class);
  }

  /**
   * Must be called at most once per instance. It clears the activity's fields, then the listeners
   * and saved views, then runs the parent's unbind.
   */
  @Override
  public void unbind() {
    // Copied into a local first because the field is nulled next, and the nulling below still
    // needs the activity.
    ConsignmentOrderDetailActivity target = this.target;
    // A second call finds the field already null and throws instead of nulling fields that later
    // code may have bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, another call to unbind is
    // still rejected.
    this.target = null;

    // Every field set by the constructor is nulled, so code in the activity that runs after unbind
    // sees null instead of views from a layout that is no longer in use.
    target.mLayoutContent = null;
    target.mScrollView = null;
    target.mLayoutTip = null;
    target.mTextTip = null;
    target.mImageTipArrow = null;
    target.mLayoutHeadTopDesc = null;
    target.mTextHeadTopDesc = null;
    target.mTextHeadTopStatus = null;
    target.mTextOrderStatusDesc = null;
    target.mTextConsignmentDayCount = null;
    target.mTextSubsidyCoupon = null;
    target.mTextHeadDealPrice = null;
    target.mPlateFormConsignment = null;
    target.tvRemarkDes = null;
    target.mTextConsignmentDetailType = null;
    target.mTextConsignmentDetailBrand = null;
    target.mTextConsignmentDetailStyle = null;
    target.mTextConsignmentDetailRemarks = null;
    target.mTextCondition = null;
    target.mLayoutEnclosure = null;
    target.mTextEnclosure = null;
    target.mTextClockDialSize = null;
    target.mTextBuyTime = null;
    target.mRecyclerviewArticleImage = null;
    target.mTextConsignmentDetailEvaluatePrice = null;
    target.mTextDetailEvaluateHint = null;
    target.mArticleEvaluateHint = null;
    target.mIdentifyResult = null;
    target.mTextIdentifyResult = null;
    target.mViewLineReferPrice = null;
    target.mReferPrice = null;
    target.mCancelConsignmentReferPrice = null;
    target.mReferPricePlatformLayout = null;
    target.mReferPricePlatformValuation = null;
    target.mReferPriceConsignmentLayout = null;
    target.mReferPriceConsignmentValuation = null;
    target.mTextReferPlatformHintText = null;
    target.mTextReferConsignmentHintText = null;
    target.mTextReferPriceValuation = null;
    target.mInConsignmentReferPrice = null;
    target.mReferPriceConsignment = null;
    target.mTextConsignmentReferPrice = null;
    target.mTextConsignmentReferPriceHint = null;
    target.mTextPriceReduc = null;
    target.mReferPriceRecovery = null;
    target.mTextRecoveryPriceRefer = null;
    target.mTextRecoveryPriceReferHint = null;
    target.mTextPriceReferRecovery = null;
    target.mTextReferPriceStatus = null;
    target.mLayoutAccountReceivable = null;
    target.mTextAccountReceivableType = null;
    target.mTextAccountReceivableName = null;
    target.mTextAccountReceivable = null;
    target.mExpress = null;
    target.mExpressShunfeng = null;
    target.mTextExpressName = null;
    target.mTextExpressPhone = null;
    target.mTextExpressAddress = null;
    target.mExpressSendTime = null;
    target.mTextExpressSendTime = null;
    target.mExpressInsuredMoney = null;
    target.mTextExpressInsuredMoney = null;
    target.mExpressInsuredPrice = null;
    target.mTextExpressInsuredPrice = null;
    target.mSelfDeliverStore = null;
    target.mTextSelfDeliverTime = null;
    target.mTextStoreName = null;
    target.mTextStoreAddress = null;
    target.mTextStoreBusinessHours = null;
    target.mTextStoreTel = null;
    target.mTextCallStore = null;
    target.mExpressSendAddress = null;
    target.mTextExpressSendName = null;
    target.mTextExpressSendPhone = null;
    target.mTextExpressSendAddress = null;
    target.mExpressSendInsuredMoney = null;
    target.mTextExpressSendInsuredMoney = null;
    target.mExpressSendInsuredPrice = null;
    target.mTextExpressSendInsuredPrice = null;
    target.mConsignmentOrderInfo = null;
    target.mTextOrderId = null;
    target.mLayoutTime = null;
    target.mConsignmentOrderRefundInfo = null;
    target.mTextOrderInfoRefundStatus = null;
    target.mTextOrderInfoRefundMoney = null;
    target.mTextOrderInfoRefundPath = null;
    target.mTextConfirmSend = null;
    target.mLayoutButtonProgress = null;
    target.mTextButtonCancel = null;
    target.mTextButtonSaleAgreement = null;
    target.mTextButtonRecycleAgreement = null;
    target.mTextButtonMoneyProgress = null;
    target.mTextButtonExpress = null;
    target.mTextButtonModifyInfo = null;
    target.mLayoutEditAccount = null;
    target.mTextActionTip = null;
    target.mTextRetryReserve = null;
    target.mTextScarfLength = null;
    target.mTextBottomLength = null;
    target.mTextSendExpress = null;
    target.mLayoutQuotedPrice = null;
    target.mTextQuotedPriceName = null;
    target.mTextQuotedPrice = null;
    target.mLayoutSubsidyCoupon = null;
    target.mTextBottomSubsidyCoupon = null;
    target.mLayoutDeal = null;
    target.mTextDealPrice = null;
    target.mTextReferSubsidyCoupon = null;
    target.mLayoutAboutRecycleSale = null;
    target.mTextProminentPrice = null;
    target.mTextProminentHint = null;
    target.mTextProminentBtnLabel = null;
    target.mTextProminentButton = null;
    target.mLayoutSecondPrice = null;
    target.mTextSecondLabel = null;
    target.mTextSecondPrice = null;
    target.mTextSecondHint = null;
    target.mLayoutSecondButton = null;
    target.mLayoutRequotePrice = null;
    target.mTextRequotePrice = null;
    target.mTextRequotePriceHint = null;
    target.mTextRequotePriceBtnLabel = null;
    target.mTextRequotePriceButton = null;
    target.mTextRequotePriceDownTime = null;
    target.mLayoutContinueButton = null;
    target.mTvFinalPrice = null;

    // Each anonymous listener holds the activity through the captured target, and the view holds
    // the listener; removing the listener breaks that chain from view to activity. All 20 saved
    // references are detached this way.
    tipViewRef.setOnClickListener(null);
    tipViewRef = null;
    priceReducViewRef.setOnClickListener(null);
    priceReducViewRef = null;
    priceReferRecoveryViewRef.setOnClickListener(null);
    priceReferRecoveryViewRef = null;
    callStoreViewRef.setOnClickListener(null);
    callStoreViewRef = null;
    confirmSendViewRef.setOnClickListener(null);
    confirmSendViewRef = null;
    buttonProgressViewRef.setOnClickListener(null);
    buttonProgressViewRef = null;
    buttonCancelViewRef.setOnClickListener(null);
    buttonCancelViewRef = null;
    buttonSaleAgreementViewRef.setOnClickListener(null);
    buttonSaleAgreementViewRef = null;
    buttonRecycleAgreementViewRef.setOnClickListener(null);
    buttonRecycleAgreementViewRef = null;
    buttonMoneyProgressViewRef.setOnClickListener(null);
    buttonMoneyProgressViewRef = null;
    buttonExpressViewRef.setOnClickListener(null);
    buttonExpressViewRef = null;
    buttonModifyInfoViewRef.setOnClickListener(null);
    buttonModifyInfoViewRef = null;
    editAccountViewRef.setOnClickListener(null);
    editAccountViewRef = null;
    retryReserveViewRef.setOnClickListener(null);
    retryReserveViewRef = null;
    sendExpressViewRef.setOnClickListener(null);
    sendExpressViewRef = null;
    aboutRecycleSaleViewRef.setOnClickListener(null);
    aboutRecycleSaleViewRef = null;
    prominentButtonViewRef.setOnClickListener(null);
    prominentButtonViewRef = null;
    secondButtonViewRef.setOnClickListener(null);
    secondButtonViewRef = null;
    requotePriceButtonViewRef.setOnClickListener(null);
    requotePriceButtonViewRef = null;
    continueButtonViewRef.setOnClickListener(null);
    continueButtonViewRef = null;

    // The parent's unbind runs last, after this class's own fields and listeners are cleared, the
    // reverse of the constructor, where the parent ran first.
    super.unbind();
  }
}
