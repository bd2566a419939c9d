/*
 * Shows one hot-list goods item in a centered pop-up and lets the user collect it, add it to the
 * shopping bag or open its detail page. The caller passes the item through setData and its
 * callbacks through the setters before the view is created; onCreateView binds the layout and
 * initData fills it and wires the close and container taps. Collect and bag taps send a request
 * when a user is logged in, update the shared item once it completes, refresh the icon and report
 * the item to the update listener; otherwise they open login. onDestroyView releases the bound
 * views, so late callbacks check them for null.
 */
package com.obvomex.hermes.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.listener.OnUpdatePopualarityGoodsListener;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.home.HotPartyItemBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import rx.functions.Action1;

public class HomePopularityGoodsDialog extends DialogFragment {

    @BindView(R.id.dialog_container)
    LinearLayout mDialogContainer;
    @BindView(R.id.im_home_goods_url)
    ImageView mGoodsUrl;
    @BindView(R.id.tv_home_goods_name)
    TextView mGoodsName;
    @BindView(R.id.tv_home_goods_des)
    TextView mGoodsDes;
    @BindView(R.id.img_home_goods_condition)
    ImageView mGoodsCondition;
    @BindView(R.id.tv_home_goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.im_home_goods_collect)
    ImageView mCollectImg;
    @BindView(R.id.im_home_goods_car)
    ImageView mShoppingCar;
    @BindView(R.id.tv_home_goods_details)
    TextView mGoodsDetails;
    @BindView(R.id.im_close)
    ImageView mCloseImg;
    @BindView(R.id.img_home_goods_type)
    ImageView mTypeImage;
    /**
     * The same object the caller passed to setData; the collect and bag callbacks change its flags
     * in place, so anyone holding that object sees the new state.
     */
    private HotPartyItemBean mData;
    private Unbinder mUnBinder;
    private View mView;
    private View.OnClickListener detailsClickListener;
    private View.OnClickListener dismissClickListener;
    /**
     * Receives the item after a collect or bag request completes; may stay null, in which case
     * nobody is told.
     */
    private OnUpdatePopualarityGoodsListener popualarityGoodsListener;
    //加入购物车和加入收藏请求成功更新数据

    public void setOnUpdatePopualarityGoodsListener(OnUpdatePopualarityGoodsListener popualarityGoodsListener) {
        this.popualarityGoodsListener = popualarityGoodsListener;
    }

    public void setOnGoodsDetailsListener(View.OnClickListener detailsClickListener) {
        this.detailsClickListener = detailsClickListener;
    }

    //弹框尺寸及位置
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_2_style);
        // 宽度为屏幕宽度的85%,高度自适应,居中显示
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For a 1080 px wide screen this gives (int)(1080 * 0.85) = 918 px; the cast drops any
        // fraction.
        params.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_home_goods, container, false);
        // Binding must come before initData, which reads the bound fields; binding also sets the
        // click listeners that initData then partly replaces.
        mUnBinder = ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    private void initData() {
        // With no item set before the view is created, texts and images stay as in the layout, but
        // the click listeners below are still attached.
        if (mData != null) {
            HomeGoodsInfoBean info = mData.getGoods_info();
            if (info != null) {
                mGoodsName.setText(info.getBrand_name());
                mGoodsDes.setText(info.getGoods_name());
                ImageLoaderUtil.getInstance().displayImage(getContext(), R.drawable.icon_placeholder, info.getGoods_image_url(), mGoodsUrl);
                LoadStepImageUtil.loadForImage(getContext(), info.getGoods_type_tag_image_url(), mGoodsCondition, 0, DisplayUtils.dp2px(15));
                // The shown price is the lowest positive candidate: it starts at the base price,
                // and each of the coupon, activity, new-user and seckill prices replaces it when
                // positive and not above the current value, bringing its own tag. Because of the
                // <= test a later candidate wins a tie. Example: base 100, coupon 90, activity 90,
                // new-user 0, seckill 80 gives 90 from coupon, then 90 from activity, new-user
                // skipped, then 80 with the seckill tag.
                int totalPrice = info.getGoods_price();
                String tag = "";
                if (info.getCoupon_after_price() > 0 && info.getCoupon_after_price() <= totalPrice) {
                    totalPrice = info.getCoupon_after_price();
                    tag = info.getCoupon_after_price_tag();
                }
                if (info.getActivity_goods_price() > 0 && info.getActivity_goods_price() <= totalPrice) {
                    totalPrice = info.getActivity_goods_price();
                    tag = info.getActivity_goods_price_tag();
                }
                if (info.getNew_user_price() > 0 && info.getNew_user_price() <= totalPrice) {
                    totalPrice = info.getNew_user_price();
                    tag = info.getNew_user_price_tag();
                }
                // The seckill price sits two levels down, so each level is null-checked before its
                // value is compared; the value is cast to int before it is stored.
                if (info.getPromotion_activity_info() != null && info.getPromotion_activity_info().getSeckill_info() != null &&
                        info.getPromotion_activity_info().getSeckill_info().getSeckill_price() > 0 &&
                        info.getPromotion_activity_info().getSeckill_info().getSeckill_price() <= totalPrice) {
                    totalPrice = (int) info.getPromotion_activity_info().getSeckill_info().getSeckill_price();
                    tag = info.getPromotion_activity_info().getSeckill_info().getSeckill_price_tag();
                }
                mGoodsPrice.setText("¥" + NumberFormatUtils.formatNumber(totalPrice));
                // The tag is an image URL for the winning price; it stays empty when the base
                // price wins, and then the tag image is hidden.
                if (TextUtils.isEmpty(tag)) {
                    mTypeImage.setVisibility(View.GONE);
                } else {
                    mTypeImage.setVisibility(View.VISIBLE);
                    LoadStepImageUtil.loadForImage(getContext(), tag, mTypeImage, 0, DisplayUtils.dp2px(13));
                }
                // Icons follow the item's current flags; the same setters refresh them after a
                // request completes.
                setCollectedIcon(info.isIs_collected());
                setCarIcon(info.isIs_shopping_bag());
            }

        }


        // This runs after binding and replaces the listener the binding set on the close icon, so
        // a tap calls only dismissClickListener and never reaches the im_close case of OnClick;
        // with no dismiss listener set, the tap does nothing.
        mCloseImg.setOnClickListener(view -> {
            if (dismissClickListener != null) {
                dismissClickListener.onClick(view);
            }

        });
        // A tap anywhere on the container logs the event and opens the detail page only when a URL
        // is present; the details listener runs only after such a jump.
        mDialogContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0524);
                if (mData.getGoods_info() != null && !TextUtils.isEmpty(mData.getGoods_info().getGoods_detail_url())) {
                    UrlJumpPageUtils.getInstance().jumpLogic(getContext(), mData.getGoods_info().getGoods_detail_url());
                    if (detailsClickListener != null) {
                        detailsClickListener.onClick(view);
                    }
                }

            }
        });
    }

    /**
     * 设置收藏状态
     *
     * @param collected
     */
    public void setCollectedIcon(boolean collected) {
        // mCollectImg is null before onCreateView and after onDestroyView, so callers must only
        // use this while the view is bound.
        if (collected) {
            mCollectImg.setImageResource(R.drawable.icon_home_dialog_collect_select);
        } else {
            mCollectImg.setImageResource(R.drawable.icon_home_dialog_collect_normal);
        }
    }

    /**
     * 设置加入购物车状态
     *
     * @param bag
     */
    public void setCarIcon(boolean bag) {
        if (bag) {
            mShoppingCar.setImageResource(R.drawable.icon_home_dialog_car_select);
        } else {
            mShoppingCar.setImageResource(R.drawable.icon_home_dialog_car_normal);
        }
    }

    /**
     * 传递数据给弹框
     *
     * @param data
     */
    public void setData(HotPartyItemBean data) {
        // Must be called before the view is created for initData to fill the views; a later call
        // only changes what the click handlers act on.
        mData = data;
    }


    /**
     * 关闭弹框
     *
     * @param listener
     */
    public void setDismissClickListener(View.OnClickListener listener) {
        this.dismissClickListener = listener;
    }


    @OnClick({R.id.im_close, R.id.im_home_goods_collect, R.id.im_home_goods_car, R.id.tv_home_goods_details})
    public void OnClick(View view) {
        // Reached through the binding's debounced listeners for collect, bag and details; the
        // im_close case only runs if the close icon's listener has not been replaced.
        switch (view.getId()) {
            case R.id.im_close:
                dismiss();
                break;
            case R.id.im_home_goods_collect:
                // Logs one event when the tap will collect the item and the other when it will
                // uncollect it or the item has no goods info.
                if (mData.getGoods_info() != null && !mData.getGoods_info().isIs_collected()) {
                    StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0514);
                } else {
                    StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0525);
                }
                // Non-null user info means logged in; otherwise the login screen opens and, on
                // success, the dismiss listener is called with the tapped view instead of
                // repeating the request.
                if (LoginActivity.getUserInfoBean(getContext()) != null) {
                    if (mData.getGoods_info() != null) {
                        // The request asks for the opposite of the current flag, so one call
                        // either adds or removes the collection for this goods spec id.
                        new APIJob<>(APIHelper.addorDeleteCollection(!mData.getGoods_info().isIs_collected(), mData
                                .getGoods_info().getGoods_spec_id())).whenCompleted(new Action1() {
                            @Override
                            public void call(Object o) {
                                // The local flag is flipped only once the job completes; the null
                                // checks skip the icon and toast when the views were unbound or
                                // the fragment detached in the meantime, but the listener is still
                                // told.
                                mData.getGoods_info().setIs_collected(!mData.getGoods_info().isIs_collected());
                                if (mCollectImg != null && getActivity() != null) {
                                    setCollectedIcon(mData.getGoods_info().isIs_collected());

                                    if (mData.getGoods_info().isIs_collected()) {
                                        MyToast.makeText(getActivity(), "已收藏商品").show();
                                    } else {
                                        MyToast.makeText(getActivity(), "已取消收藏").show();
                                    }
                                }
                                if (popualarityGoodsListener != null) {
                                    popualarityGoodsListener.OnUpdatePopualarityGoodsListener(mData);
                                }

                            }
                        }).execute();
                    }
                } else {
                    LoginActivity.toJumpLoginCallBack(new LoginSuccessState() {
                        @Override
                        public void onLoginSuccess() {
                            if (dismissClickListener != null) {
                                dismissClickListener.onClick(view);
                            }

                        }
                    });
                }
                break;
            case R.id.im_home_goods_car:
                // An item already in the bag only gets a toast; no request is sent and no event is
                // logged.
                if (mData.getGoods_info() != null && mData.getGoods_info().isIs_shopping_bag()) {
                    MyToast.makeText(getActivity(), "已加入购物袋").show();
                } else {
                    StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0523);
                    if (LoginActivity.getUserInfoBean(getContext()) != null) {
                        if (mData.getGoods_info() != null) {
                            // Adds one unit of this spec; on completion the flag is set to true
                            // rather than toggled, because this path only adds.
                            new APIJob<>(APIHelper.addShopping(mData.getGoods_info().getGoods_spec_id(), 1))
                                    .whenCompleted(new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            mData.getGoods_info().setIs_shopping_bag(true);
                                            if (mShoppingCar != null && getActivity() != null) {
                                                setCarIcon(mData.getGoods_info().isIs_shopping_bag());
                                                MyToast.makeText(getActivity(), "已加入购物袋").show();
                                            }
                                            if (popualarityGoodsListener != null) {
                                                popualarityGoodsListener.OnUpdatePopualarityGoodsListener(mData);
                                            }

                                        }
                                    }).execute();
                        }
                    } else {
                        LoginActivity.toJumpLoginCallBack(new LoginSuccessState() {
                            @Override
                            public void onLoginSuccess() {
                                if (dismissClickListener != null) {
                                    dismissClickListener.onClick(view);
                                }

                            }
                        });
                    }
                }
                break;
            case R.id.tv_home_goods_details:
                StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0524);
                // Unlike the container tap, this jumps even when the URL is empty, and it calls
                // the details listener whenever one is set, with or without goods info.
                if (mData.getGoods_info() != null) {
                    UrlJumpPageUtils.getInstance().jumpLogic(getContext(), mData.getGoods_info().getGoods_detail_url());
                }
                if (detailsClickListener != null) {
                    detailsClickListener.onClick(view);
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their listeners; a second call would throw, because the
        // binding refuses to unbind twice.
        mUnBinder.unbind();

    }
}
