/*
 * Binds a horizontally scrolling goods strip on the home list, with a title, a subtitle and a bar
 * under the list whose width grows as the list scrolls. bindDataToView reads a
 * SelectGoodsConfBean, fills the titles and attaches a HomePopularityRankingAdapter. It also
 * derives a scale factor: the total content width divided by the bar's track width. The scroll
 * listener adds each dx to screenWidth, which is the visible right edge in content pixels, and
 * sets the bar to that value divided by scale, capped at the track. Title taps and pulls past the
 * list end open the section's jump URL, while item taps open the item's detail URL.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.HomePopularityRankingAdapter;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.home.SelectGoodsConfBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.smartrefreshhorizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.HashMap;
import java.util.List;

/**
 * 人气榜
 */

public class HomePopularityRankingViewHolder extends HomeBaseViewHolder {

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
    @BindView(R.id.view_indicator)
    View mIndicatorView;

    /**
     * The indicator's layout params are kept here, so each width change only edits and reapplies
     * them.
     */
    private FrameLayout.LayoutParams mIndicatorLayoutParams;
    /**
     * The full track width of the bar: screen width minus 142dp, fixed in the constructor.
     */
    private int mIndicatorWidth = 0;
    private int mCurrentIndicatorWidth = 0;
    /**
     * Content pixels per bar pixel, rounded to two decimals; it stays 1 until the first bind that
     * has goods.
     */
    private float scale = 1;
    /**
     * The right edge of the visible region, in content pixels. It is reset to the screen width on
     * each bind with goods and advanced by every scroll dx.
     */
    private int screenWidth = DisplayUtils.getScreenWidth(getContext());

    public HomePopularityRankingViewHolder(Context context, View view) {
        super(context, view);

        mIndicatorWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(142);
        mIndicatorLayoutParams = (FrameLayout.LayoutParams) mIndicatorView.getLayoutParams();

        LinearLayoutManager managerHorizontal = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(managerHorizontal);
        // Adds a 10dp white gap between items. It is added once here so that rebinding does not
        // stack decorations. The same 10dp appears as itemSpace in the width calculation.
        DefaultItemDecoration dividerLine = new DefaultItemDecoration(
                androidx.core.content.ContextCompat.getColor(getContext(), R.color.white),
                DisplayUtils.dp2px(10), 0);
        mRecyclerView.addItemDecoration(dividerLine);
    }

    @Override
    public void bindDataToView(HomeFinalDataBean object, int position) {
        // A null wrapper or another payload type returns at once and leaves the views as they were
        // last bound.
        if (object == null || !(object.getObject() instanceof SelectGoodsConfBean)) {
            return;
        }
        final SelectGoodsConfBean goodsConfBean = (SelectGoodsConfBean) object.getObject();
        if (!TextUtils.isEmpty(goodsConfBean.getMain_title())) {
            mTextTitle.setVisibility(View.VISIBLE);
            mTextTitle.setText(goodsConfBean.getMain_title());
        } else {
            mTextTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(goodsConfBean.getSubtitle())) {
            mTextSubTitle.setVisibility(View.VISIBLE);
            mTextSubTitle.setText(goodsConfBean.getSubtitle());
        } else {
            mTextSubTitle.setVisibility(View.GONE);
        }

        // Logs BDS0520 and opens the jump_url of the config bound most recently, because each bind
        // replaces this listener.
        mLayoutTitle.setOnClickListener(v -> {
            StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0520);
            UrlJumpPageUtils.getInstance().jumpLogic(mContext, goodsConfBean.getJump_url());
        });
        final List<HomeGoodsInfoBean> goods_list = goodsConfBean.getGoods_list();
        // An empty or missing list skips all list, bar and listener setup, so anything attached by
        // an earlier bind stays in place.
        if (null != goods_list && goods_list.size() > 0) {
            float itemSpace = DisplayUtils.dp2px(10);
            float itemWidth = DisplayUtils.dp2px(134);
            // Total content width is n items plus n−1 gaps plus 19dp. For example, at 3px per dp
            // with 5 items: 402·5 + 30·4 + 57 = 2187px.
            float indicatorRealWidth = itemWidth * goods_list.size() + (goods_list.size() - 1) * itemSpace + DisplayUtils.dp2px(19);
            // US symbols keep '.' as the decimal separator, so parseFloat reads the text on any
            // device locale. With a 1080px screen the track is 1080−426 = 654px, and 2187/654 ≈
            // 3.344 becomes 3.34.
            scale = Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(indicatorRealWidth / mIndicatorWidth));

            screenWidth = DisplayUtils.getScreenWidth(getContext());
            // The bar starts at the visible width divided by scale: 1080/3.34 truncates to 323px.
            // The cap keeps it within the 654px track.
            mCurrentIndicatorWidth = (int) (screenWidth / scale);
            if (mCurrentIndicatorWidth > mIndicatorWidth) {
                mCurrentIndicatorWidth = mIndicatorWidth;
            }
            mIndicatorLayoutParams.width = mCurrentIndicatorWidth;
            mIndicatorView.setLayoutParams(mIndicatorLayoutParams);

            // SwipeRecyclerView expects the item click listener before an adapter is attached, so
            // the adapter from a previous bind is cleared first.
            mRecyclerView.setAdapter(null);
            mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    HashMap<String ,String> listParams = new HashMap<>();
                    // Logs the 1-based position as a string. A position past the list end is still
                    // logged but opens nothing.
                    listParams.put("位置",position+1+"");
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0506,listParams);
                    if (goods_list.size() > position) {
                        HomeGoodsInfoBean homeGoodsInfoBean = goods_list.get(position);
                        UrlJumpPageUtils.getInstance().jumpLogic(mContext, homeGoodsInfoBean.getGoods_detail_url());
                    }
                }
            });
            HomePopularityRankingAdapter goodsInfoAdapter = new HomePopularityRankingAdapter(getContext(), goods_list);
            mRecyclerView.setAdapter(goodsInfoAdapter);

            // Refresh from the start edge is off, so only a pull past the end fires onLoadMore.
            // That handler ends the animation at once and opens jump_url instead of loading items.
            mSmartRefreshHorizontal.setEnableRefresh(false);
            mSmartRefreshHorizontal.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    mSmartRefreshHorizontal.finishLoadMore();
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, goodsConfBean.getJump_url());
                }
            });

            // setOnScrollListener replaces any listener from an earlier bind, so only one listener
            // advances screenWidth.
            mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scrolling right 500px moves screenWidth from 1080 to 1580, giving a 473px
                    // bar. From about 2184px on, the bar stays at the 654px cap, and negative dx
                    // shrinks it again.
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
    }

    /**
     * Only the positional overload fills the views; this one leaves them untouched.
     */
    @Override
    public void bindDataToView(HomeFinalDataBean object) {

    }
}
