/*
 * Shows a home-page flash-sale block: a title row, an auto-advancing ViewPager of sale goods and a
 * detail strip (brand, tag image, sale price, struck-through original price and a countdown) for
 * the good on the current page. bindDataToView builds the adapter and picks a start page. It then
 * wires the page, click and countdown listeners, fills the strip through setKillGoodsInfo and
 * starts the timer. mHandler moves the pager forward one page every 3000 ms, and page-scroll state
 * changes and detaching stop or restart it. mCurrentPosition carries the page index across
 * rebinds, and the refresh event sets it to 0 so the next bind picks a fresh start page.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.NTPTime;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.HomeSecKillPageAdapter;
import com.obvomex.hermes.home.event.HomeFragmentRefreshEvent;
import com.obvomex.hermes.home.model.ActivitySeckillInfoLiteBean;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.home.SeckillActivityConfBean;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.KillTransformer;
import com.obvomex.hermes.widget.fliptimerview.CountDownClock;
import com.obvomex.hermes.widget.fliptimerview.CountdownCallBack;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 秒杀商品view
 */
public class HomeKillViewHolder extends HomeBaseViewHolder {
    @BindView(R.id.ll_title)
    LinearLayout mTitleLayout;
    @BindView(R.id.tv_title)
    TextView mTextTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTextSubTitle;
    @BindView(R.id.tv_down_time_hint)
    TextView mTextDownTimeHint;
    @BindView(R.id.count_down)
    CountDownClock mCountDown;
    @BindView(R.id.kill_view_pager)
    ViewPager mSecKillViewPager;
    @BindView(R.id.tv_goods_brand)
    TextView mTextGoodsBrand;
    @BindView(R.id.iv_condition_label)
    ImageView mImageConditionLabel;
    @BindView(R.id.tv_kill_price)
    TextView mTextKillPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTextOriginPrice;

    /**
     * Drives auto-advance: each message moves the pager forward one page and queues the next
     * message 3000 ms later; it is assigned in the constructor, so later methods can use it
     * without a null check.
     */
    private Handler mHandler;
    /**
     * Pager index to show on bind; a value of 0 or less makes bindDataToView compute a start page
     * near the middle of the int range.
     */
    private int mCurrentPosition = 0;

    public HomeKillViewHolder(Context context, View itemView) {
        super(context, itemView);
        registerWhileAttached();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mSecKillViewPager.setCurrentItem(mCurrentPosition);

        // Handler() takes the Looper of the thread that builds this holder, so handleMessage runs
        // on that thread and may touch the views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mSecKillViewPager != null) {
                    // Reads the page actually on screen rather than the stored field, so a page
                    // the user swiped to is the one stepped forward from.
                    mCurrentPosition = mSecKillViewPager.getCurrentItem() + 1;
                    if (mSecKillViewPager != null) {
                        mSecKillViewPager.setCurrentItem(mCurrentPosition);
                    }
                    // Re-queues itself, so a single message keeps the loop going until
                    // removeCallbacksAndMessages(null) clears it.
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                }
            }
        };

    }

    @Subscribe
    public void refresh(HomeFragmentRefreshEvent event) {
        // Resetting to 0 makes the next bindDataToView take the mCurrentPosition <= 0 branch and
        // recompute the middle start page instead of keeping the old index.
        mCurrentPosition = 0;
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Drops every pending advance message so the pager stops advancing while off screen; a new
        // bind or an idle scroll state queues a fresh one.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void bindDataToView(HomeFinalDataBean homeFinalDataBean) {

    }

    @Override
    public void bindDataToView(HomeFinalDataBean homeFinalDataBean, int position) {
        //秒杀信息
        final SeckillActivityConfBean seckillActivityConfBean = (SeckillActivityConfBean) homeFinalDataBean.getObject();
        if (seckillActivityConfBean == null) return;

        // 设置标题
        if (!TextUtils.isEmpty(seckillActivityConfBean.getMain_title())) {
            mTextTitle.setVisibility(View.VISIBLE);
            mTextTitle.setText(seckillActivityConfBean.getMain_title());
        } else {
            mTextTitle.setVisibility(View.GONE);
        }
        // 设置子标题
        if (!TextUtils.isEmpty(seckillActivityConfBean.getSubtitle())) {
            mTextSubTitle.setVisibility(View.VISIBLE);
            mTextSubTitle.setText(seckillActivityConfBean.getSubtitle());
        } else {
            mTextSubTitle.setVisibility(View.GONE);
        }
        // With no goods nothing below runs: the pager keeps its previous adapter and no advance
        // message is queued.
        if (seckillActivityConfBean.getGoods_list() != null && seckillActivityConfBean.getGoods_list().size() > 0) {
            final List<HomeGoodsInfoBean> goodsList = seckillActivityConfBean.getGoods_list();
            final HomeSecKillPageAdapter adapter = new HomeSecKillPageAdapter(getContext(), goodsList);
            mSecKillViewPager.setAdapter(adapter);
            //避免滑动首尾来回切换，设置一个很大的值
            if (mCurrentPosition <= 0) {
                // Takes the largest multiple of the list size not above Integer.MAX_VALUE / 2;
                // with 4 goods, 1073741823 % 4 = 3, so the start page is 1073741820.
                mCurrentPosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % goodsList.size();
            }
            mSecKillViewPager.setCurrentItem(mCurrentPosition);
            // Keeps up to three pages on each side of the current page laid out, the same count
            // passed to KillTransformer.
            mSecKillViewPager.setOffscreenPageLimit(3);
            mSecKillViewPager.setPageTransformer(true, new KillTransformer(3));
            // Clears listeners from earlier binds first; otherwise each rebind would add one more
            // listener holding an older goods list and adapter.
            mSecKillViewPager.clearOnPageChangeListeners();
            mSecKillViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Maps the large pager index back to a goods-list index through the adapter
                    // before filling the detail strip.
                    setKillGoodsInfo(goodsList.get(adapter.getRealPosition(i)));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Idle restarts the 3000 ms advance, while dragging or settling cancels
                    // pending messages so a touch is not followed by an immediate jump.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    } else {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    Dog.d("onPageScrollStateChanged..." + state);
                }
            });
            // 设置标题点击事件
            mTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0519);
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, seckillActivityConfBean.getJump_url());
                }
            });

            // 设置子Item点击事件
            adapter.setOnItemClickListener(new HomeSecKillPageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // This position indexes goodsList directly; the statistics attribute sends it
                    // one-based, so the first good reports "1".
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, goodsList.get(position).getGoods_detail_url());
                    // 埋点
                    HashMap<String, String> attributes = new HashMap<>();
                    attributes.put("位置", Integer.toString(position + 1));
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0502, attributes);
                }
            });

            // The detail strip is filled once from the start page here; later changes come from
            // onPageSelected and the countdown callbacks.
            HomeGoodsInfoBean itemGoodsBean = goodsList.get(adapter.getRealPosition(mCurrentPosition));

            // Both callbacks re-run setKillGoodsInfo for the page on screen, so when a countdown
            // nears or reaches zero the hint and clock are recomputed against the current time,
            // for example moving from the start countdown to the end countdown.
            mCountDown.setCountdownListener(new CountdownCallBack() {
                @Override
                public void countdownFinished() {
                    setKillGoodsInfo(goodsList.get(adapter.getRealPosition(mSecKillViewPager.getCurrentItem())));
                }

                @Override
                public void countdownAboutToFinish() {
                    setKillGoodsInfo(goodsList.get(adapter.getRealPosition(mSecKillViewPager.getCurrentItem())));
                }
            });
            setKillGoodsInfo(itemGoodsBean);
            // Starts the advance loop; each handled message then queues the next one.
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Fills the detail strip for one good and picks one of three states by comparing its sale
     * window with NTPTime.currentTimeMillis(): before the online time, a countdown to start;
     * before the offline time, a countdown to end; otherwise ended, with the original price shown
     * as the price.
     */
    private void setKillGoodsInfo(HomeGoodsInfoBean homeGoodsInfoBean) {
        mTextOriginPrice.getPaint().setAntiAlias(true);
        // OR-ing in the strike-through flag keeps the other paint flags, and repeating it on every
        // call changes nothing.
        mTextOriginPrice.setPaintFlags(mTextOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Twelve dp in pixels, passed to the image loader together with the tag image.
        int dp12 = DisplayUtils.dp2px(12.0F);
        mTextGoodsBrand.setText(homeGoodsInfoBean.getBrand_name());
        if (!TextUtils.isEmpty(homeGoodsInfoBean.getGoods_type_tag_image_url())) {
            mImageConditionLabel.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(AppContext.getAppContext(), homeGoodsInfoBean.getGoods_type_tag_image_url(), mImageConditionLabel, 0, dp12);
        } else {
            mImageConditionLabel.setVisibility(View.GONE);
        }

        // Every timed state needs the seckill info; a good without it is shown at its original
        // price as ended.
        if (homeGoodsInfoBean != null && homeGoodsInfoBean.getPromotion_activity_info() != null && homeGoodsInfoBean.getPromotion_activity_info().getSeckill_info() != null) {
            ActivitySeckillInfoLiteBean activitySeckillInfoLiteBean = homeGoodsInfoBean.getPromotion_activity_info().getSeckill_info();
            mTextKillPrice.setText("秒杀价：¥" + NumberFormatUtils.formatNumber(activitySeckillInfoLiteBean.getSeckill_price()));
            // 原价
            if (homeGoodsInfoBean.getOld_goods_price() > 0 && homeGoodsInfoBean.getOld_goods_price() > activitySeckillInfoLiteBean.getSeckill_price()) {
                mTextOriginPrice.setVisibility(View.VISIBLE);
                mTextOriginPrice.setText("¥" + NumberFormatUtils.formatNumber(homeGoodsInfoBean.getOld_goods_price()));
            } else {
                mTextOriginPrice.setVisibility(View.GONE);
            }

            long currentTimeMillis = NTPTime.currentTimeMillis();
            // Online and offline times are in seconds; multiplying by 1000L gives milliseconds as
            // a long for comparison with the clock.
            long onlineTime = activitySeckillInfoLiteBean.getOnline_time() * 1000L;
            long offLineTime = activitySeckillInfoLiteBean.getOffline_time() * 1000L;

            // Sale not started: the clock counts down the time left until the online time.
            if (onlineTime > currentTimeMillis) {
                mTextDownTimeHint.setText("距开始");
                mTextDownTimeHint.setVisibility(View.VISIBLE);
                mCountDown.setVisibility(View.VISIBLE);
                mCountDown.startCountDown(onlineTime - currentTimeMillis);
                mTextDownTimeHint.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_1e1e1e));
                mCountDown.setDigitDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.seckill_black_background_bottom_1e1e1e));
                mCountDown.setDigitSplitterColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_1e1e1e));
            } else if (offLineTime > currentTimeMillis) {
                long timeCount = offLineTime - currentTimeMillis;
                // 600000 ms is ten minutes; with five minutes left, 300000 ms falls into this
                // branch and the hint and clock digits switch to the red colors.
                if (timeCount <= 600000) {
                    mTextDownTimeHint.setText("距结束仅剩");
                    mTextDownTimeHint.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_d12920));
                    mCountDown.setDigitDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.seckill_black_background_bottom_e32100));
                    mCountDown.setDigitSplitterColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_e32100));
                } else {
                    mTextDownTimeHint.setText("距结束");
                    mTextDownTimeHint.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_1e1e1e));
                    mCountDown.setDigitDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.seckill_black_background_bottom_1e1e1e));
                    mCountDown.setDigitSplitterColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_1e1e1e));
                }
                mTextDownTimeHint.setVisibility(View.VISIBLE);
                mCountDown.setVisibility(View.VISIBLE);
                mCountDown.startCountDown(timeCount);
            } else {
                // Sale window over: the price view shows the original price and the clock is
                // hidden.
                mTextKillPrice.setText("¥" + NumberFormatUtils.formatNumber(homeGoodsInfoBean.getOld_goods_price()));
                mTextOriginPrice.setVisibility(View.GONE);
                mTextDownTimeHint.setVisibility(View.VISIBLE);
                mTextDownTimeHint.setText("已结束");
                mCountDown.setVisibility(View.GONE);
                mTextDownTimeHint.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_1e1e1e));
            }
        } else {
            mTextKillPrice.setText("¥" + NumberFormatUtils.formatNumber(homeGoodsInfoBean.getOld_goods_price()));
            mTextOriginPrice.setVisibility(View.GONE);
            mTextDownTimeHint.setVisibility(View.VISIBLE);
            mTextDownTimeHint.setText("已结束");
            mCountDown.setVisibility(View.GONE);
            mTextDownTimeHint.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_1e1e1e));
        }
    }
}
