/*
 * Presents a scrollable list of sale shops in a full-width popup that covers 70% of the screen
 * height, lets the user tick exactly one shop, offers a call to a shop's phone, and hands the
 * chosen shop to a SelectShopClickListener on confirm. The constructor inflates and binds the
 * layout, dims the host activity and builds the list adapter; updateData then fills that adapter.
 * Ticks arrive through onCallClick, which keeps mCurrentSelectShop in step with the adapter's
 * selected flags, and onClick reads it on confirm. The context is cast to Activity throughout and
 * to AppCompatActivity for the call dialog, so it must be such an activity.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.SaleShop;
import com.obvomex.hermes.logic.consignment.model.SaleShopsRespBean;
import com.obvomex.hermes.logic.evaluate.adapter.ShopLocationAdapter;
import com.obvomex.hermes.utils.CallUtils;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.Selector;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

public class SelectShopPopupWindow extends PopupWindow implements ShopLocationAdapter.OnCallClickListener, OnItemClickListener {

    /**
     * Cast to Activity for every background-alpha change and to AppCompatActivity to show the call
     * dialog, so a plain Context here fails with a ClassCastException.
     */
    private Context mContext;

    @BindView(R.id.iv_select_shop_close)
    ImageView mIvShopClose;
    @BindView(R.id.rv_select_shop)
    SwipeRecyclerView mRvSelectShop;
    @BindView(R.id.btn_select_shop_confirm)
    Button mBtnShopConfirm;

    private ShopLocationAdapter mShopLocationAdapter;
    private SelectShopClickListener mSelectShopClickListener;
    /**
     * Null until a checkbox is ticked; onCallClick sets it to the adapter item whose id matches,
     * and the confirm branch of onClick fills it with the first listed shop when it is still null.
     */
    private SaleShop mCurrentSelectShop;

    public SelectShopPopupWindow(Context context){
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_select_shop,null);
        setContentView(contentView);
        // Binding must come before initView, which uses mRvSelectShop and mBtnShopConfirm; binding
        // later would leave them null there.
        ButterKnife.bind(this,contentView);

        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.share_dialog_slideup);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 70% of the screen, truncated to int: a 1920 px screen gives 1344 px.
        setHeight((int) (DisplayUtils.getScreenHeight(context)*0.7));

        // The activity is dimmed as soon as the popup is built, not when it is shown; dismiss
        // brings alpha back to 1.0.
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext,0.6f);

        initView(context);
    }

    /**
     * A null bean is ignored and the previous list stays; otherwise the adapter's list is replaced
     * with the bean's shops.
     */
    public void updateData(SaleShopsRespBean bean){
        if(bean != null) {
            List<SaleShop> saleShops = bean.getSale_shops();
            mShopLocationAdapter.updateDataList(saleShops);
        }
    }

    public void setOnSelectClickListener(SelectShopClickListener listener){
        mSelectShopClickListener = listener;
    }

    private void initView(Context context) {
        //设置RecyclerView布局
        mRvSelectShop.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false));
        mShopLocationAdapter = new ShopLocationAdapter(context);
        mShopLocationAdapter.setOnCallClickListener(this);
        mRvSelectShop.setOnItemClickListener(this);
        mRvSelectShop.setNestedScrollingEnabled(false);
        mRvSelectShop.addItemDecoration(new DefaultItemDecoration(context.getResources().getColor(R.color.bwg_EBEBEB), 2, 2));
        mRvSelectShop.setAdapter(mShopLocationAdapter);
        Selector.setBg(mBtnShopConfirm, mContext.getResources().getColor(R.color.color_f19722));
    }

    @OnClick({R.id.iv_select_shop_close, R.id.btn_select_shop_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_select_shop_close:
                dismiss();
                PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext,1.0f);
                break;
            case R.id.btn_select_shop_confirm:
                // Dismissing first means the listener runs with the popup already closed and the
                // background restored, and the popup closes even when no shop can be reported.
                dismiss();
                if(mSelectShopClickListener != null) {
                    // With no shop ticked, the first shop in the adapter's list is used; if the
                    // list is empty, nothing is reported.
                    if(mCurrentSelectShop == null){
                        List<SaleShop> shops = mShopLocationAdapter.getSaleShops();
                        if(shops.isEmpty()){
                            break;
                        }
                        mCurrentSelectShop = shops.get(0);
                    }
                    mSelectShopClickListener.onSelectClickListener(mCurrentSelectShop);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCallClick(View view, final SaleShop saleShop) {
        // Both adapter callbacks arrive here, told apart by the clicked view's id; other ids are
        // ignored.
        switch (view.getId()){
            case R.id.cb_location_shop_state:
                // CheckBox状态
                List<SaleShop> saleShops = mShopLocationAdapter.getSaleShops();
                // Single choice by shop id: with shops A, B, C and B ticked, the loop sets A and C
                // unselected, B selected and B as the current shop. The clicked shop's
                // getShop_id() is the receiver of equals, so it must not be null.
                for(int i = 0;i<saleShops.size();i++){
                    SaleShop shop = saleShops.get(i);
                    if (saleShop.getShop_id().equals(shop.getShop_id())) {
                        shop.setSelected(true);
                        mCurrentSelectShop = shop;
                    } else {
                        shop.setSelected(false);
                    }
                }
                // Redraws every row so the old tick goes away as the new one appears.
                mShopLocationAdapter.notifyDataSetChanged();
                break;

            case R.id.ll_location_shop_call:
                // 拨打门店电话
                final CommonDialog dialog = new CommonDialog();
                dialog.setShowImage(true).setImageDrawable(R.drawable.ic_tel)
                        .setCancelText("取消").setConfirmText("立即拨打")
                        .setTextDec(saleShop.getPhone())
                        .setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                AndPermission.with(mContext)
                                        .runtime()
                                        .permission(Manifest.permission.CALL_PHONE)
                                        .onGranted(permissions -> callShopPhone(permissions))
                                        .onDenied(permissions -> onCallPermissionDenied(permissions))
                                        .start();
                            }

                            private void callShopPhone(List<String> permissions) {
                                CallUtils.startCall((Activity) mContext, saleShop.getPhone());
                            }

                            private void onCallPermissionDenied(List<String> permissions) {
                            }
                        });
                // Needs the context to be an AppCompatActivity for its support fragment manager.
                dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "call_dialog");

                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext,1.0f);

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Called from the confirm button with the ticked shop, or the first listed shop if none was
     * ticked; not called when the list is empty.
     */
    public interface SelectShopClickListener{
        void onSelectClickListener(SaleShop shop);
    }
}
