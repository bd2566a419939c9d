/*
 * Looks up the views of a pick-order detail screen by resource id and stores each one in a field
 * of the PickDetailActivity it is given. It also attaches click handlers to fifteen of those
 * views, and every handler forwards to the activity's single onClick(View) method. The work is
 * split between a constructor and unbind(): the constructor fills the activity's fields and
 * records the clickable views, and unbind() nulls those fields and detaches the handlers again.
 * Binding runs the base class first and then this class, while unbinding clears this class first
 * and the base class last, so each layer's references are set before use and released before its
 * parent's.
 */
package com.obvomex.hermes.logic.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.StarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Extends BaseActivity_ViewBinding, so the views declared by the activity's base type are bound by
 * the superclass and only this activity's own fields are handled here.
 */
public class PickDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. It is set to null in unbind(), and that null is also the
   * marker that stops a second unbind() call.
   */
  private PickDetailActivity target;

  /**
   * Each of these fifteen fields keeps a view that received a click handler, so unbind() can
   * detach it later. Fields bound without a handler are not kept here, because the activity
   * already holds them and they need no listener removed.
   */
  private View lookPlanView;
  private View refundView;
  private View lookStateCompleteView;
  private View lookDrawingCompleteView;
  private View lookExpressCompleteView;
  private View lookExpressComplete1View;
  private View confirmDrawingView;
  private View addServiceView;
  private View commentView;
  private View toSaleOrderView;
  private View commentLayoutView;
  private View callStoreView;
  private View copyOrderIdView;
  private View confirmReceiptView;
  private View retryReserveView;

  /**
   * Binding against the activity's window decor view lets the id lookups search the whole window
   * hierarchy, so this form only works once the content view has been set; before that the
   * required views are not found.
   */
  public PickDetailActivity_ViewBinding(PickDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter is the root view that every id lookup searches. It can be narrower than
   * the window when the caller only wants a subtree.
   */
  public PickDetailActivity_ViewBinding(final PickDetailActivity target, View source) {
    // Runs first so the base-class fields are filled before this class touches any of its own. If
    // the base lookups fail, the exception is raised before any of the fields below are set.
    super(target, source);

    // Stored only for unbind(). The listeners below capture the final constructor parameter, not
    // this field, so clearing the field later does not release the activity from them; that is why
    // unbind() also removes the listeners.
    this.target = target;

    // Reused temporary for the views that also get a click handler. It holds each one between the
    // lookup, the typed cast and the listener registration.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has a different
    // class. The quoted text names the field so the error points at the failing binding, and no
    // field is ever left silently null.
    target.mLlPickDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_pick_detail_container, "field 'mLlPickDetailContainer'", LinearLayout.class);
    target.mTvPickOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_ordernumber, "field 'mTvPickOrderNumber'", TextView.class);
    target.mTvPickOrderState = Utils.findRequiredViewAsType(source, R.id.tv_pick_detail_state, "field 'mTvPickOrderState'", TextView.class);
    target.mTvPickServices = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_services, "field 'mTvPickServices'", TextView.class);
    // Bound as SwipeRecyclerView, a third-party RecyclerView subclass, so the layout must declare
    // that exact type here. A plain RecyclerView under this id would fail the cast.
    target.mRvPickService = Utils.findRequiredViewAsType(source, R.id.rv_order_pick_service, "field 'mRvPickService'", SwipeRecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvUseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_use_coupon, "field 'mTvUseCoupon'", TextView.class);
    target.mTvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_actual_payment, "field 'mTvActualPayment'", TextView.class);
    target.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPickName = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_name, "field 'mTvPickName'", TextView.class);
    target.mTvPickPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_phone_number, "field 'mTvPickPhoneNumber'", TextView.class);
    target.mTvPickLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_location, "field 'mTvPickLocation'", TextView.class);
    // Containers like this one are bound beside their inner TextView, here
    // mTextOrderPickDetailTime. That lets the activity hide a whole row rather than just its text.
    target.mLayoutOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_time, "field 'mLayoutOrderDetailTime'", LinearLayout.class);
    target.mTextOrderPickDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_time, "field 'mTextOrderPickDetailTime'", TextView.class);
    target.mTvReceiptName = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_receipt_name, "field 'mTvReceiptName'", TextView.class);
    target.mTvReceiptPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_receipt_phone_number, "field 'mTvReceiptPhoneNumber'", TextView.class);
    target.mTvReceiptLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_receipt_location, "field 'mTvReceiptLocation'", TextView.class);
    target.mTvPickNoteHint = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_notice, "field 'mTvPickNoteHint'", TextView.class);
    target.mTvPickNoticeDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_notice_detail, "field 'mTvPickNoticeDetail'", TextView.class);
    target.mLLButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLLButton'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type in the layout under this id is
    // accepted.
    target.mView = Utils.findRequiredView(source, R.id.line_refund_line, "field 'mView'");
    // For clickable views the lookup and the cast are done separately. The untyped view is needed
    // for setOnClickListener, and the description also names the method so a missing view reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.btn_order_pick_look_plan, "field 'mBtnLookPlan' and method 'onClick'");
    // castView throws if the found view is not a Button. Changing the widget in the layout
    // therefore needs the field type and this class changed together.
    target.mBtnLookPlan = Utils.castView(view, R.id.btn_order_pick_look_plan, "field 'mBtnLookPlan'", Button.class);
    // Kept so unbind() can call setOnClickListener(null) on exactly this instance.
    lookPlanView = view;
    // The debouncing listener suppresses rapid repeated clicks. A double tap on an action such as
    // refund or confirm receipt then produces one onClick rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class routes to the same onClick, so the activity must tell
        // the buttons apart by the passed view, typically by its id. Adding a clickable view means
        // adding a branch there as well.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_refund, "field 'mBtnOrderRefund' and method 'onClick'");
    target.mBtnOrderRefund = Utils.castView(view, R.id.btn_order_refund, "field 'mBtnOrderRefund'", Button.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_look_status_complete, "field 'mBtnLookStateComplete' and method 'onClick'");
    target.mBtnLookStateComplete = Utils.castView(view, R.id.btn_order_look_status_complete, "field 'mBtnLookStateComplete'", Button.class);
    lookStateCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_look_drawing_complete, "field 'mBtnLookDrawingComplete' and method 'onClick'");
    target.mBtnLookDrawingComplete = Utils.castView(view, R.id.btn_order_look_drawing_complete, "field 'mBtnLookDrawingComplete'", Button.class);
    lookDrawingCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click handler, so it is not recorded among the listener views and unbind()
    // only nulls the activity's field.
    target.mLayoutSendAddress = Utils.findRequiredViewAsType(source, R.id.ll_send_address, "field 'mLayoutSendAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_look_express_complete, "field 'mBtnLookExpressComplete' and method 'onClick'");
    // Although the id starts with btn, the view here is cast to LinearLayout, so the layout must
    // use a LinearLayout (or subclass) under this id for binding to succeed.
    target.mBtnLookExpressComplete = Utils.castView(view, R.id.btn_order_look_express_complete, "field 'mBtnLookExpressComplete'", LinearLayout.class);
    lookExpressCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second view with the same role, bound to its own field and listener. Both views reach the
    // same onClick, so the activity's handling must cover both ids.
    view = Utils.findRequiredView(source, R.id.btn_order_look_express_complete1, "field 'mBtnLookExpressComplete1' and method 'onClick'");
    target.mBtnLookExpressComplete1 = Utils.castView(view, R.id.btn_order_look_express_complete1, "field 'mBtnLookExpressComplete1'", LinearLayout.class);
    lookExpressComplete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_pick_confirm_drawing, "field 'mBtnConfirmDrawing' and method 'onClick'");
    target.mBtnConfirmDrawing = Utils.castView(view, R.id.btn_order_pick_confirm_drawing, "field 'mBtnConfirmDrawing'", Button.class);
    confirmDrawingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_add_service, "field 'mBtnAddservice' and method 'onClick'");
    target.mBtnAddservice = Utils.castView(view, R.id.btn_order_detail_add_service, "field 'mBtnAddservice'", Button.class);
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_comment, "field 'mBtnComment' and method 'onClick'");
    target.mBtnComment = Utils.castView(view, R.id.btn_order_detail_comment, "field 'mBtnComment'", Button.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These containers group related rows: pick contact, express info, refund details and payment.
    // They have no handlers and are filled only so the activity can show or hide sections.
    target.mLlOrderPickContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_pick_name_container, "field 'mLlOrderPickContainer'", LinearLayout.class);
    target.mLlPickDetailExpress = Utils.findRequiredViewAsType(source, R.id.ll_pick_detail_express, "field 'mLlPickDetailExpress'", LinearLayout.class);
    target.mLLDetailNotCancelContainer = Utils.findRequiredViewAsType(source, R.id.ll_pick_detail_notcancel_container, "field 'mLLDetailNotCancelContainer'", LinearLayout.class);
    target.mFlPickSendAddress = Utils.findRequiredViewAsType(source, R.id.fl_order_pick_send_address_container, "field 'mFlPickSendAddress'", FrameLayout.class);
    target.mLlOrderDetailCancelTime = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_cancel_time, "field 'mLlOrderDetailCancelTime'", LinearLayout.class);
    target.mTvDetaileCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_cancel_time, "field 'mTvDetaileCancelTime'", TextView.class);
    target.mTvRefoundPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_refund_price, "field 'mTvRefoundPrice'", TextView.class);
    target.mLayoutRefoundWay = Utils.findRequiredViewAsType(source, R.id.rl_refund_way, "field 'mLayoutRefoundWay'", RelativeLayout.class);
    target.mTvRefoundWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_refund_way, "field 'mTvRefoundWay'", TextView.class);
    target.mLlRefundContainer = Utils.findRequiredViewAsType(source, R.id.ll_pick_detail_refund_container, "field 'mLlRefundContainer'", LinearLayout.class);
    // Unlike the service and image lists, this one is bound as a plain RecyclerView, so any
    // RecyclerView subclass in the layout is accepted.
    target.mRvRefundService = Utils.findRequiredViewAsType(source, R.id.rv_pick_detail_refund_service, "field 'mRvRefundService'", RecyclerView.class);
    target.mTvRefundState = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_refund_state, "field 'mTvRefundState'", TextView.class);
    // The scrolling root of the screen, bound as NestedScrollView. A ScrollView under this id
    // would fail the type check.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sr_pick_detail, "field 'mScrollView'", NestedScrollView.class);
    target.mTvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_refund_hint, "field 'mTvRefundHint'", TextView.class);
    target.mRlRefundTimeContainer = Utils.findRequiredViewAsType(source, R.id.rl_pick_detail_refund_time_container, "field 'mRlRefundTimeContainer'", RelativeLayout.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pick_detail_pay_way, "field 'mLlPayWay'", LinearLayout.class);
    target.mLlPayInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_pick_detail_payinfo_container, "field 'mLlPayInfoContainer'", LinearLayout.class);
    // The field name starts with Rl but the cast is to LinearLayout, so the layout must supply a
    // LinearLayout here. The name does not decide the type; this argument does.
    target.mRlServiceContainer = Utils.findRequiredViewAsType(source, R.id.rl_pick_detail_service_container, "field 'mRlServiceContainer'", LinearLayout.class);
    // A TextView used as a clickable element. It gets the same debounced forwarding to onClick as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.tv_to_sale_order, "field 'mTextToSaleOrder' and method 'onClick'");
    target.mTextToSaleOrder = Utils.castView(view, R.id.tv_to_sale_order, "field 'mTextToSaleOrder'", TextView.class);
    toSaleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    // mCommentLayout above is bound without a handler, while this inner ll_comment view is the
    // clickable one. Only the inner view is recorded in commentLayoutView for removal.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLinearLayoutComment' and method 'onClick'");
    target.mLinearLayoutComment = Utils.castView(view, R.id.ll_comment, "field 'mLinearLayoutComment'", LinearLayout.class);
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound to the project's own StarView type, so the layout must declare that class under
    // rating_view.
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.rating_view, "field 'mStarView'", StarView.class);
    target.mLayoutStoreAddress = Utils.findRequiredViewAsType(source, R.id.ll_store_address, "field 'mLayoutStoreAddress'", LinearLayout.class);
    target.mTextChooseArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_arrival_time, "field 'mTextChooseArrivalTime'", TextView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTextStoreName'", TextView.class);
    target.mTextStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTextStoreAddress'", TextView.class);
    target.mTextStoreBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_store_business_time, "field 'mTextStoreBusinessTime'", TextView.class);
    target.mTextStoreTell = Utils.findRequiredViewAsType(source, R.id.tv_store_tell, "field 'mTextStoreTell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_store, "field 'mTextCallStore' and method 'onClick'");
    target.mTextCallStore = Utils.castView(view, R.id.tv_call_store, "field 'mTextCallStore'", TextView.class);
    callStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_orderid, "field 'mTextCopyOrderID' and method 'onClick'");
    target.mTextCopyOrderID = Utils.castView(view, R.id.tv_copy_orderid, "field 'mTextCopyOrderID'", TextView.class);
    copyOrderIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInsuredMoney = Utils.findRequiredViewAsType(source, R.id.ll_insured_money, "field 'mInsuredMoney'", LinearLayout.class);
    target.mTextInSuredMoney = Utils.findRequiredViewAsType(source, R.id.tv_insured_money, "field 'mTextInSuredMoney'", TextView.class);
    target.mInsuredPrice = Utils.findRequiredViewAsType(source, R.id.ll_insured_price, "field 'mInsuredPrice'", LinearLayout.class);
    target.mTextInsuredPrice = Utils.findRequiredViewAsType(source, R.id.tv_insured_price, "field 'mTextInsuredPrice'", TextView.class);
    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.ll_notice_layout, "field 'mNoticeLayout'", LinearLayout.class);
    target.mLlSendAddressSf = Utils.findRequiredViewAsType(source, R.id.ll_send_address_sf_container, "field 'mLlSendAddressSf'", LinearLayout.class);
    target.mApplyRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_apply_refund_time, "field 'mApplyRefundTime'", LinearLayout.class);
    target.mTextApplyRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_order_apply_refund_time, "field 'mTextApplyRefundTime'", TextView.class);
    target.mRlPickDetailFreight = Utils.findRequiredViewAsType(source, R.id.rl_pick_detail_freight, "field 'mRlPickDetailFreight'", RelativeLayout.class);
    target.mTextOrderPickDetailFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_detail_freight, "field 'mTextOrderPickDetailFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_detail_confirm_receipt, "field 'mConfirmReceipt' and method 'onClick'");
    target.mConfirmReceipt = Utils.castView(view, R.id.btn_order_detail_confirm_receipt, "field 'mConfirmReceipt'", Button.class);
    confirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another plain-View binding with no cast, used only for visibility or similar View-level
    // changes.
    target.mViewConfirmReceiptTimeLine = Utils.findRequiredView(source, R.id.view_confirm_receipt_time_line, "field 'mViewConfirmReceiptTimeLine'");
    target.mTextConfirmReceiptTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_confirm_receipt_time, "field 'mTextConfirmReceiptTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry_reserve, "field 'mTextRetryReserve' and method 'onClick'");
    target.mTextRetryReserve = Utils.castView(view, R.id.tv_retry_reserve, "field 'mTextRetryReserve'", TextView.class);
    retryReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextCategoryBrandName = Utils.findRequiredViewAsType(source, R.id.tv_category_brand_name, "field 'mTextCategoryBrandName'", TextView.class);
    // Last lookup. Because each lookup throws on failure, a failure part way through leaves the
    // activity with some fields set and the rest untouched, and no binding object is returned to
    // undo it.
    target.mRecyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerview_image, "field 'mRecyclerViewImage'", SwipeRecyclerView.class);
  }

  /**
   * Releases everything the constructor set up. It must run while the views still exist, because
   * it calls setOnClickListener on the recorded views, and at most once per binding.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the remaining steps still
    // reach the activity.
    PickDetailActivity target = this.target;
    // A second call finds the field already null and fails here before touching any view, so
    // repeated unbinding is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry hits the check above
    // instead of running twice.
    this.target = null;

    // Every field set in the constructor is set back to null here, one for one. A field added to
    // the binding must also be added to this list, or the activity keeps a reference to the old
    // view.
    target.mLlPickDetailContainer = null;
    target.mTvPickOrderNumber = null;
    target.mTvPickOrderState = null;
    target.mTvPickServices = null;
    target.mRvPickService = null;
    target.mTvTotalPrice = null;
    target.mTvUseCoupon = null;
    target.mTvActualPayment = null;
    target.mTvPayWay = null;
    target.mTvPayTime = null;
    target.mTvPickName = null;
    target.mTvPickPhoneNumber = null;
    target.mTvPickLocation = null;
    target.mLayoutOrderDetailTime = null;
    target.mTextOrderPickDetailTime = null;
    target.mTvReceiptName = null;
    target.mTvReceiptPhoneNumber = null;
    target.mTvReceiptLocation = null;
    target.mTvPickNoteHint = null;
    target.mTvPickNoticeDetail = null;
    target.mLLButton = null;
    target.mView = null;
    target.mBtnLookPlan = null;
    target.mBtnOrderRefund = null;
    target.mBtnLookStateComplete = null;
    target.mBtnLookDrawingComplete = null;
    target.mLayoutSendAddress = null;
    target.mBtnLookExpressComplete = null;
    target.mBtnLookExpressComplete1 = null;
    target.mBtnConfirmDrawing = null;
    target.mBtnAddservice = null;
    target.mBtnComment = null;
    target.mLlOrderPickContainer = null;
    target.mLlPickDetailExpress = null;
    target.mLLDetailNotCancelContainer = null;
    target.mFlPickSendAddress = null;
    target.mLlOrderDetailCancelTime = null;
    target.mTvDetaileCancelTime = null;
    target.mTvRefoundPrice = null;
    target.mLayoutRefoundWay = null;
    target.mTvRefoundWay = null;
    target.mLlRefundContainer = null;
    target.mRvRefundService = null;
    target.mTvRefundState = null;
    target.mScrollView = null;
    target.mTvRefundHint = null;
    target.mRlRefundTimeContainer = null;
    target.mTvRefundTime = null;
    target.mLlPayWay = null;
    target.mLlPayInfoContainer = null;
    target.mRlServiceContainer = null;
    target.mTextToSaleOrder = null;
    target.mCommentLayout = null;
    target.mLinearLayoutComment = null;
    target.mStarView = null;
    target.mLayoutStoreAddress = null;
    target.mTextChooseArrivalTime = null;
    target.mTextStoreName = null;
    target.mTextStoreAddress = null;
    target.mTextStoreBusinessTime = null;
    target.mTextStoreTell = null;
    target.mTextCallStore = null;
    target.mTextCopyOrderID = null;
    target.mInsuredMoney = null;
    target.mTextInSuredMoney = null;
    target.mInsuredPrice = null;
    target.mTextInsuredPrice = null;
    target.mNoticeLayout = null;
    target.mLlSendAddressSf = null;
    target.mApplyRefundTime = null;
    target.mTextApplyRefundTime = null;
    target.mRlPickDetailFreight = null;
    target.mTextOrderPickDetailFreight = null;
    target.mConfirmReceipt = null;
    target.mViewConfirmReceiptTimeLine = null;
    target.mTextConfirmReceiptTime = null;
    target.mTextRetryReserve = null;
    target.mTextCategoryBrandName = null;
    target.mRecyclerViewImage = null;

    // Detaching the listeners is needed because each anonymous listener holds the activity; as
    // long as the view is alive it would keep the activity reachable. Nulling the private field
    // afterwards drops this object's own reference to the view.
    lookPlanView.setOnClickListener(null);
    lookPlanView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    lookStateCompleteView.setOnClickListener(null);
    lookStateCompleteView = null;
    lookDrawingCompleteView.setOnClickListener(null);
    lookDrawingCompleteView = null;
    lookExpressCompleteView.setOnClickListener(null);
    lookExpressCompleteView = null;
    lookExpressComplete1View.setOnClickListener(null);
    lookExpressComplete1View = null;
    confirmDrawingView.setOnClickListener(null);
    confirmDrawingView = null;
    addServiceView.setOnClickListener(null);
    addServiceView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    toSaleOrderView.setOnClickListener(null);
    toSaleOrderView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    callStoreView.setOnClickListener(null);
    callStoreView = null;
    copyOrderIdView.setOnClickListener(null);
    copyOrderIdView = null;
    confirmReceiptView.setOnClickListener(null);
    confirmReceiptView = null;
    retryReserveView.setOnClickListener(null);
    retryReserveView = null;

    // Called last so the base class releases its own fields after this class, the reverse of the
    // constructor's order. The base class applies its own check against a repeated unbind.
    super.unbind();
  }
}
