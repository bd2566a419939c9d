/*
 * Binds a home-list block that pairs a banner image with a horizontal strip of goods and a bar
 * under the strip. bindDataToView reads an OperationGoodsConfBean, sets the title and subtitle,
 * and loads the image. It also attaches a HomeTwoLuxuryAdapter on a fresh horizontal layout
 * manager and derives the bar scale from the total content width. During scrolling, screenWidth
 * accumulates dx and the bar width is that value divided by scale, capped at the track. Title,
 * image and end-of-list pull open the block's jump URL, while item taps open the item's detail
 * URL.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.HomeTwoLuxuryAdapter;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.home.OperationGoodsConfBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.smartrefreshhorizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class HomeTwoLuxuryViewHolder extends HomeBaseViewHolder {
    @BindView(R.id.ll_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.tv_title)
    TextView mTextTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTextSubTitle;
    @BindView(R.id.smart_refresh_horizontal)
    SmartRefreshHorizontal mSmartRefreshHorizontal;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.iv_image)
    ImageView mImageView;
    @BindView(R.id.view_indicator)
    View mIndicatorView;

    private FrameLayout.LayoutParams mIndicatorLayoutParams;
    /**
     * The bar track width: screen width minus 142dp, set once in the constructor.
     */
    private int mIndicatorWidth = 0;
    private int mCurrentIndicatorWidth = 0;
    private float scale = 1;
    /**
     * The visible right edge in content pixels. It is reset to the screen width on each bind that
     * has a goods list, then moved by scroll dx.
     */
    private int screenWidth = DisplayUtils.getScreenWidth(getContext());

    public HomeTwoLuxuryViewHolder(Context context, View view) {
        super(context, view);

        mIndicatorWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(142);
        mIndicatorLayoutParams = (FrameLayout.LayoutParams) mIndicatorView.getLayoutParams();
    }

    @Override
    public void bindDataToView(HomeFinalDataBean object, int position) {
        // The payload must be an OperationGoodsConfBean or null; a null payload skips all binding
        // and listeners.
        final OperationGoodsConfBean operationGoodsConfBean = (OperationGoodsConfBean) object.getObject();
        if (null != operationGoodsConfBean) {
            if (!TextUtils.isEmpty(operationGoodsConfBean.getMain_title())) {
                mTextTitle.setVisibility(View.VISIBLE);
                mTextTitle.setText(operationGoodsConfBean.getMain_title());
            } else {
                mTextTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(operationGoodsConfBean.getSubtitle())) {
                mTextSubTitle.setVisibility(View.VISIBLE);
                mTextSubTitle.setText(operationGoodsConfBean.getSubtitle());
            } else {
                mTextSubTitle.setVisibility(View.GONE);
            }

            final List<HomeGoodsInfoBean> goods_list = operationGoodsConfBean.getGoods_list();
            // A null list skips the image, adapter, bar and list listeners. The title and image
            // click listeners below are still set.
            if (null != goods_list) {
                float itemWidth = DisplayUtils.dp2px(144);
                // There is no spacing term here, only 144dp per item plus 19dp. For example, at
                // 3px per dp with 4 items: 432·4 + 57 = 1785px. Over a 654px track that is 2.729…,
                // kept as 2.73.
                float indicatorRealWidth = itemWidth * goods_list.size() + DisplayUtils.dp2px(19);
                // US symbols keep '.' as the decimal separator, so parseFloat reads the formatted
                // text on any locale.
                scale = Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(indicatorRealWidth / mIndicatorWidth));

                screenWidth = DisplayUtils.getScreenWidth(getContext());
                // With a 1080px screen the bar starts at 1080/2.73, truncated to 395px.
                mCurrentIndicatorWidth = (int) (screenWidth / scale);
                mIndicatorLayoutParams.width = mCurrentIndicatorWidth;
                mIndicatorView.setLayoutParams(mIndicatorLayoutParams);

                ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, operationGoodsConfBean.getImage_url(), mImageView);
                HomeTwoLuxuryAdapter goodsInfoAdapter = new HomeTwoLuxuryAdapter(getContext(), goods_list);
                // A new layout manager replaces the previous one on every bind. Unlike the ranking
                // holder, no item decoration is added.
                LinearLayoutManager managerHorizontal = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                mRecyclerView.setLayoutManager(managerHorizontal);
                // Cleared so the item click listener can be set before the new adapter is
                // attached, as SwipeRecyclerView requires.
                mRecyclerView.setAdapter(null);
                mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        HashMap<String ,String> listParams = new HashMap<>();
                        // Logs the position 1-based under BDS0507, then opens the matching entry's
                        // detail URL.
                        listParams.put("位置",position+1+"");
                        StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0507,listParams);
                        HomeGoodsInfoBean homeGoodsInfoBean = goods_list.get(position);
                        UrlJumpPageUtils.getInstance().jumpLogic(mContext, homeGoodsInfoBean.getGoods_detail_url());
                    }
                });
                mRecyclerView.setAdapter(goodsInfoAdapter);

                // Only the end-of-list pull is active. It stops the load-more animation at once
                // and opens the block's jump_url.
                mSmartRefreshHorizontal.setEnableRefresh(false);
                mSmartRefreshHorizontal.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        mSmartRefreshHorizontal.finishLoadMore();
                        UrlJumpPageUtils.getInstance().jumpLogic(mContext, operationGoodsConfBean.getJump_url());
                    }
                });

                mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // For example, after scrolling right 600px screenWidth is 1680 and the bar
                        // is 615px. From about 1785px on, the bar stays at the 654px cap.
                        screenWidth += dx;
                        mCurrentIndicatorWidth = (int) (screenWidth / scale);
                        if (mCurrentIndicatorWidth > mIndicatorWidth) {
                            mCurrentIndicatorWidth = mIndicatorWidth;
                        }
                        mIndicatorLayoutParams.width = mCurrentIndicatorWidth;
                        mIndicatorView.setLayoutParams(mIndicatorLayoutParams);
                    }
                });
            }

            // Title and image taps log the same BDS0521 event and open the same jump_url.
            mLayoutTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0521);
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, operationGoodsConfBean.getJump_url());
                }
            });

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0521);
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, operationGoodsConfBean.getJump_url());
                }
            });
        }
    }

    @Override
    public void bindDataToView(HomeFinalDataBean object) {

    }

}
