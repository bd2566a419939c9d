/*
 * Drives the wash order list: one content row per CuringOrderBean, then a single footer row, with
 * each content row holding its own nested service list. Orders arrive through addOrderBeanData,
 * which appends, and updateOrderBeanData, which replaces one position. updateCoupons and
 * updateDiscount set the footer texts, and setAllCheckedState sets every bean's selected flag.
 * Each clickable view is tagged with its adapter position at bind time, and every click goes to
 * the one OnTypeAndBrandClick listener, which must be set before anything is tapped; footer clicks
 * pass a null bean. Folding of long service lists follows each bean's isOpen flag, which this
 * adapter reads but never changes.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.order.adapter.WashOrderServiceAdapter;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.Selector;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗护订单详情订单列表的适配器
 */

public class WashOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "WashOrderAdapter";
    /**
     * FOOT_TYPE marks the one extra position after the last order; every other position is
     * CONTENT_TYPE.
     */
    private static final int FOOT_TYPE = 1;
    private static final int CONTENT_TYPE = 2;

    private List<CuringOrderBean> mWashOrderBeans = new ArrayList<>();
    private WashOrderAdapter.OnTypeAndBrandClick mTypeAndBrandClick;
    private Context mContext;
    /**
     * Static and not final, so a change to it affects every instance of this adapter.
     */
    private static int SHOW_COUNT = 3;//折叠状态下展示的服务个数
    private String couponsHint = "";//可用优惠券个数提示
    private String couponsTip = "";//优惠信息提示
    /**
     * A single flag for the whole adapter. Each add or update call overwrites it, so the most
     * recent call decides whether the footer's add-again area is shown.
     */
    private boolean isWatch = false;//是否是钟表订单，钟表订单不能添加服务

    /**
     * Receives every tap in the list. item is the tapped row's bean, or null for the footer, and v
     * is the view that was tapped, so the caller tells the targets apart by the view.
     */
    public interface OnTypeAndBrandClick {
        void onItemClick(CuringOrderBean item, View v, int position);
    }

    public WashOrderAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnTypeAndBrandClick(WashOrderAdapter.OnTypeAndBrandClick typeAndBrandClick) {
        mTypeAndBrandClick = typeAndBrandClick;
    }

    /**
     * Returns the list the rows are bound from, not a copy, so changes made through it show after
     * the next notify call.
     */
    public List<CuringOrderBean> getWashOrderBeans() {
        return mWashOrderBeans;
    }

    /**
     * 随着当前订单的数据更新，更新可用的优惠券个数
     */
    public void updateCoupons(String hint) {
        this.couponsHint = hint;
        notifyDataSetChanged();
    }

    /**
     * 更新优惠文字信息
     */
    public void updateDiscount(String hint) {
        this.couponsTip = hint;
        notifyDataSetChanged();
    }

    /**
     * 设置全选或全不选的选中状态
     */
    public void setAllCheckedState(boolean isAllSelect) {
        // Sets the flag on each bean first, then redraws everything once, so every checkbox picks
        // up the new state on rebind.
        for (int i = 0; i < mWashOrderBeans.size(); i++) {
            mWashOrderBeans.get(i).setSelected(isAllSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void addOrderBeanData(CuringOrderBean beans, boolean iswatch) {
        // Appends at the end, which moves the footer down one position. The full refresh redraws
        // both the new row and the footer.
        mWashOrderBeans.add(beans);
        this.isWatch = iswatch;
        notifyDataSetChanged();
    }

    public void updateOrderBeanData(CuringOrderBean bean, int position, boolean iswatch) {
        // Replaces the bean at an existing order position; position must be below the list size,
        // or set throws IndexOutOfBoundsException. Only that row is refreshed, so the footer keeps
        // its old isWatch state until it is rebound.
        mWashOrderBeans.set(position, bean);
        this.isWatch = iswatch;
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size, right after the last order: with 3 orders, positions 0 to
        // 2 are content and 3 is the footer.
        if (position == mWashOrderBeans.size()) {
            return FOOT_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOT_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_wash_order_foot, parent, false);
            return new WashAgainViewHolder(view);
        } else if (viewType == CONTENT_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_wash_order, parent, false);
            return new OrderViewHolder(view);
        }
        return new OrderViewHolder(null);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Works out the type from the position with the same rule getItemViewType applies, so the
        // cast below matches the holder built in onCreateViewHolder.
        int type = getItemViewType(position);
        if (type == FOOT_TYPE) {
            WashAgainViewHolder viewHolder = (WashAgainViewHolder) holder;
            // The tag carries the footer's position into the click handlers, which pass it to the
            // listener as the position.
            viewHolder.mRlWashAgain.setTag(position);

            Selector.setBg(viewHolder.mRlWashAgain, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_f19722));
            viewHolder.mLlCouponsContainer.setTag(position);

            viewHolder.mTxtAddAgain.setText(mContext.getText(R.string.add_new_service));
            //优惠信息提示
            if (!TextUtils.isEmpty(couponsTip)) {
                viewHolder.mTvCouponTips.setVisibility(View.VISIBLE);
                viewHolder.mTvCouponTips.setText(couponsTip);
            } else {
                // INVISIBLE keeps the tip's space in the layout when there is no text, while the
                // coupon container below uses GONE and gives up its space.
                viewHolder.mTvCouponTips.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(couponsHint)) {
                viewHolder.mLlCouponsContainer.setVisibility(View.GONE);
            } else {
                viewHolder.mLlCouponsContainer.setVisibility(View.VISIBLE);
                viewHolder.mTvAvaliableCoupons.setText(couponsHint);
            }
            if (isWatch) {
                viewHolder.mFlAgainContainer.setVisibility(View.GONE);
            } else {
                viewHolder.mFlAgainContainer.setVisibility(View.VISIBLE);
            }
        } else {
            OrderViewHolder viewHolder = (OrderViewHolder) holder;

            Selector.setBg(viewHolder.mBtnAddService, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_d8d8d8));
            // position is below size here, because only index size is the footer.
            CuringOrderBean orderBean = mWashOrderBeans.get(position);
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_brand_placeholder, orderBean.getSquare_image(), viewHolder.mIvPhoto);
            viewHolder.mTvType.setText(orderBean.getCategory_name());
            viewHolder.mTvBrand.setText(orderBean.getBrand_name());
            // A null service list counts as zero, so the text reads 0项服务.
            viewHolder.mTvServiceCount.setText((orderBean.getServicesBeans() == null ? 0 : orderBean.getServicesBeans().size()) + "项服务");
            viewHolder.mTvPrice.setText("¥" + NumberFormatUtils.formatNumber(orderBean.getTotalPrice()));
            viewHolder.mCbOrder.setChecked(orderBean.isSelected());

            // Every clickable view in the row carries this row's position so ItemClickListener can
            // look up the bean. The tags are set on every bind because holders are reused for
            // other positions.
            viewHolder.mTvType.setTag(position);
            viewHolder.mTvBrand.setTag(position);
            viewHolder.mCbOrder.setTag(position);
            viewHolder.mCbOrder.setTag(position);
            viewHolder.mIvOpen.setTag(position);
            viewHolder.mBtnAddService.setTag(position);
            viewHolder.mClHint.setTag(position);

            // A new layout manager and WashOrderServiceAdapter are made on each bind, so a reused
            // holder never shows the services of its previous row.
            viewHolder.mRvService.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            WashOrderServiceAdapter rvAdapter = new WashOrderServiceAdapter(mContext);

            //当前服务项是否多于SHOW_COUNT个
            if (orderBean.getServicesBeans() != null && orderBean.getServicesBeans().size() > SHOW_COUNT) {
                // The arrow appears only for lists longer than SHOW_COUNT. With 5 services and
                // isOpen false, the first 3 are copied into a new list and the open icon is shown;
                // with isOpen true, all 5 are passed and the close icon is shown.
                viewHolder.mIvOpen.setVisibility(View.VISIBLE);

                ArrayList<CuringServicesBean> curingServicesBeans = new ArrayList<>();

                if (!orderBean.isOpen()) {
                    // get(i) stays in range because the list was just checked to hold more than
                    // SHOW_COUNT items.
                    for (int i = 0; i < SHOW_COUNT; i++) {
                        curingServicesBeans.add(orderBean.getServicesBeans().get(i));
                    }
                    viewHolder.mIvOpen.setImageResource(R.drawable.icon_arrow_open);
                    rvAdapter.updateCouponsList(curingServicesBeans, orderBean.isIs_watch_category());
                } else {
                    viewHolder.mIvOpen.setImageResource(R.drawable.icon_arrow_close);
                    rvAdapter.updateCouponsList(orderBean.getServicesBeans(), orderBean.isIs_watch_category());
                }
            } else {
                // Lists of SHOW_COUNT or fewer, and a null list, are passed as they are and the
                // arrow is hidden.
                viewHolder.mIvOpen.setVisibility(View.GONE);
                rvAdapter.updateCouponsList(orderBean.getServicesBeans(), orderBean.isIs_watch_category());
            }
            viewHolder.mRvService.setAdapter(rvAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer only when there is at least one order. An empty list gives 0, so
        // the footer never shows by itself.
        return (mWashOrderBeans == null || mWashOrderBeans.size() == 0) ? 0 : mWashOrderBeans.size() + 1;
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        //分类文本
        private TextView mTvType;
        //品牌文本
        private TextView mTvBrand;
        //价格
        private TextView mTvPrice;
        //多选框
        private CheckBox mCbOrder;
        //共多少服务
        private TextView mTvServiceCount;
        //服务列表
        private SwipeRecyclerView mRvService;
        //添加服务按钮
        private Button mBtnAddService;
        //折叠展开状态
        private ImageView mIvOpen;
        //商品图片
        private ImageView mIvPhoto;
        //订单整体图层
        private ConstraintLayout mClHint;


        public OrderViewHolder(View itemView) {
            super(itemView);
            mTvType = itemView.findViewById(R.id.tv_wash_order_type);
            mTvBrand = itemView.findViewById(R.id.tv_wash_order_brand);
            mTvPrice = itemView.findViewById(R.id.tv_wash_order_price);
            mCbOrder = itemView.findViewById(R.id.cb_wash_order);
            mTvServiceCount = itemView.findViewById(R.id.tv_wash_order_service_count);
            mRvService = itemView.findViewById(R.id.rv_wash_order_service);
            mBtnAddService = itemView.findViewById(R.id.btn_wash_order_add_service);
            mIvOpen = itemView.findViewById(R.id.iv_wash_order_open);
            mIvPhoto = itemView.findViewById(R.id.iv_wash_order_item_photo);
            mClHint = itemView.findViewById(R.id.constant_layout_wash_order_hint);

            // One listener per holder serves all six views. It reads the position from whichever
            // view was tapped, so it stays correct when the holder is rebound elsewhere.
            ItemClickListener listener = new ItemClickListener();
            mTvType.setOnClickListener(listener);
            mTvBrand.setOnClickListener(listener);
            mCbOrder.setOnClickListener(listener);
            mBtnAddService.setOnClickListener(listener);
            mIvOpen.setOnClickListener(listener);
            mClHint.setOnClickListener(listener);
        }
    }

    public class WashAgainViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlWashAgain;
        private TextView mTxtAddAgain;
        private TextView mTvCouponTips;
        private TextView mTvAvaliableCoupons;
        private LinearLayout mLlCouponsContainer;
        public RelativeLayout mFlAgainContainer;

        public WashAgainViewHolder(View itemView) {
            super(itemView);
            mRlWashAgain = (RelativeLayout) itemView.findViewById(R.id.rl_wash_order_foot);
            mTxtAddAgain = (TextView) itemView.findViewById(R.id.tv_order_foot_agagin);
            mTvCouponTips = (TextView) itemView.findViewById(R.id.tv_wash_order_foot_coupons);
            mTvAvaliableCoupons = (TextView) itemView.findViewById(R.id.tv_wash_order_avaliable_coupons);
            mLlCouponsContainer = (LinearLayout) itemView.findViewById(R.id.ll_wash_order_coupons_container);
            mFlAgainContainer = (RelativeLayout) itemView.findViewById(R.id.bottom_frame_layout);

            mRlWashAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Footer taps send a null bean and the footer position taken from the tag set
                    // in onBindViewHolder.
                    mTypeAndBrandClick.onItemClick(null, v, (int) v.getTag());
                }
            });
            mLlCouponsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTypeAndBrandClick.onItemClick(null, v, (int) v.getTag());
                }
            });
        }
    }

    /**
     * 点击相关事件的监听
     */
    class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag is the position written at the last bind, so the bean read with it is the
            // order currently shown in that row.
            int position = (int) v.getTag();
            mTypeAndBrandClick.onItemClick(mWashOrderBeans.get(position), v, (int) v.getTag());
        }
    }
}
