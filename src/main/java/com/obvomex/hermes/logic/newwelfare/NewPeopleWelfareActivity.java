/*
 * Loads the new-user welfare goods from the API and shows them as a two-column grid under a header
 * and coupon strip whose sizes are derived from the screen width. A successful non-null response
 * shows the content and hands the goods list both to the adapter and to mRecommendGoodsConfig,
 * which the item-click handler indexes by position. An API error with code 1270 shows the
 * end-of-welfare layout instead of the error page. The coupon button asks for login first and,
 * when logged in, scrolls the page just past the header.
 */
package com.obvomex.hermes.logic.newwelfare;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.exception.APIException;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.newwelfare.model.ExclusiveWelfareGoodsInfoBean;
import com.obvomex.hermes.logic.newwelfare.model.NewPeopleWelfareBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 新人福利专区
 */
public class NewPeopleWelfareActivity extends BaseActivity {

    public static String WELFARE_ID = "welfare_id";

    @BindView(R.id.nested_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.fl_container)
    FrameLayout mContainer;
    @BindView(R.id.rl_header_layout)
    RelativeLayout mHeaderLayout;
    @BindView(R.id.iv_coupon_bg)
    ImageView mImageCouponBg;
    @BindView(R.id.scrollview_coupon)
    HorizontalScrollView mScrollViewCoupon;
    @BindView(R.id.rl_to_use)
    RelativeLayout mToUseLayout;
    @BindView(R.id.tv_to_use_coupon)
    TextView mTextToUseCoupon;
    @BindView(R.id.recyclerview_goods_list)
    SwipeRecyclerView recyclerviewGoodsList;
    @BindView(R.id.ll_welfare_end)
    LinearLayout mLayoutWelfareEnd;
    @BindView(R.id.tv_gohome)
    TextView mTextGoHome;
    private NewPeopleWelfareGoodsAdapter mGoodsListAdapter;
    /**
     * Same list the adapter was given on the last successful load; the click handler reads it by
     * adapter position, so it must keep the adapter's size and order, and it stays null until a
     * response arrives.
     */
    private List<ExclusiveWelfareGoodsInfoBean> mRecommendGoodsConfig;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewPeopleWelfareActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_people_welfare;
    }

    @Override
    protected void initData() {
        // The adapter starts empty, so the grid shows nothing until getData delivers a response.
        mGoodsListAdapter = new NewPeopleWelfareGoodsAdapter(this);
        recyclerviewGoodsList.setAdapter(mGoodsListAdapter);
        getData();
    }

    private void getData() {
        // Runs one API request; the completed branch and the error branch each end by telling
        // mBasePageManager what to show.
        new APIJob<NewPeopleWelfareBean>(APIHelper.getWelfareGoods())
                .whenCompleted(new Action1<NewPeopleWelfareBean>() {
                    @Override
                    public void call(NewPeopleWelfareBean welfareBean) {
                        showWelfare(welfareBean);
                    }

                    private void showWelfare(NewPeopleWelfareBean welfareBean) {
                        // A completed call with a null body counts as a failure and shows the
                        // error page.
                        if (welfareBean != null) {
                            mBasePageManager.showContent();
                            // Restores the scroll view and hides the end layout so a successful
                            // load always shows the goods, whatever was visible before.
                            mScrollView.setVisibility(View.VISIBLE);
                            mLayoutWelfareEnd.setVisibility(View.GONE);
                            showData(welfareBean);
                        } else {
                            mBasePageManager.showError();
                        }
                    }
                }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
                // Only an APIException whose error code is 1270 takes this branch; every other
                // throwable, including network failures, goes to the error page.
                if (throwable instanceof APIException
                        && ((APIException) throwable).getError().getCode() == 1270) {
                    mScrollView.setVisibility(View.GONE);
                    mLayoutWelfareEnd.setVisibility(View.VISIBLE);
                    // showContent is still called so the page manager does not cover the
                    // end-of-welfare layout with its own loading or error view.
                    mBasePageManager.showContent();
                } else {
                    mBasePageManager.showError();
                }
            }
        }).execute();
    }

    private void showData(NewPeopleWelfareBean welfareBean) {
        mRecommendGoodsConfig = welfareBean.getRecommend_goods_config();
        // The adapter copies the list's elements into its own list, so both hold the same order; a
        // null list leaves the grid empty and mRecommendGoodsConfig null.
        mGoodsListAdapter.setList(welfareBean.getRecommend_goods_config());
    }

    @Override
    protected void initView() {
        setTitle("新人福利专区");
        initLoadView(mContainer);
        // Heights scale with screen width: for 1080 px the header becomes 1026 px tall and the
        // coupon areas 464 px, since the int casts truncate.
        int screenWidth = DisplayUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = mHeaderLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 0.95f);
        mHeaderLayout.setLayoutParams(layoutParams);

        // The coupon background, the horizontal coupon scroller and the use-coupon layout all
        // share this height and the full width, so they stack on the same footprint.
        int couponHeight = (int) (screenWidth * 0.43f);
        ViewGroup.LayoutParams params = mImageCouponBg.getLayoutParams();
        params.width = screenWidth;
        params.height = couponHeight;
        mImageCouponBg.setLayoutParams(params);

        ViewGroup.LayoutParams paramsScrollview = mScrollViewCoupon.getLayoutParams();
        paramsScrollview.width = screenWidth;
        paramsScrollview.height = couponHeight;
        mScrollViewCoupon.setLayoutParams(paramsScrollview);

        ViewGroup.LayoutParams toUseLayoutParams = mToUseLayout.getLayoutParams();
        toUseLayoutParams.width = screenWidth;
        toUseLayoutParams.height = couponHeight;
        mToUseLayout.setLayoutParams(toUseLayoutParams);

        // Two spans per row; the adapter hides the divider line on odd positions, which are the
        // right-hand column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerviewGoodsList.setLayoutManager(gridLayoutManager);
        recyclerviewGoodsList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                HashMap<String, String> map = new HashMap<>();
                // Integer addition runs before the string concatenation, so the first item reports
                // "1", not "01".
                map.put("位置", position + 1 + "");
                StatisticsUtil.pushEvent(NewPeopleWelfareActivity.this, StatisticsEventID.BDS0431, map);
                // Assumes mRecommendGoodsConfig holds the same items as the adapter, which
                // showData keeps true by giving both the same list.
                UrlJumpPageUtils.getInstance().jumpLogic(NewPeopleWelfareActivity.this, mRecommendGoodsConfig.get(position).getGoods_detail_url());
            }
        });
    }

    /**
     * Both views get their listeners from the binding class, which forwards each click here; the
     * view id picks the action.
     */
    @OnClick({R.id.tv_to_use_coupon, R.id.tv_gohome})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_use_coupon:
                toUseCoupon();
                break;
            case R.id.tv_gohome:
                finish();
                break;
            default:
                break;
        }
    }

    private void toUseCoupon() {
        // Without a logged-in user this only opens login and returns; no statistic is sent and the
        // page does not scroll, so the user must tap again afterwards.
        if (LoginActivity.getUserInfoBean(this) == null) {
            LoginActivity.toJumpLogin();
            return;
        }
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0430);
        // Scrolls to the header's measured height, bringing the goods list to the top; before the
        // first layout pass that height is 0 and nothing moves.
        mScrollView.scrollTo(0, mHeaderLayout.getMeasuredHeight());
    }

}
