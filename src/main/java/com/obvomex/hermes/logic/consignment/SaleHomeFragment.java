/*
 * Builds the sell home screen, which has a title bar that fades in on scroll, an old-style body
 * and a new-style body, and a share button and a service button. initView creates both bodies
 * hidden inside the container, and initData reads the arguments and calls requestData. requestData
 * runs three API jobs in one JobSet: sale info, real-time valuation info and the event dialog.
 * Each job's completion callback stores its result in a field. The set's lifecycle callback then
 * reads those fields to show one body or the error page. A RefreshSaleHomeEvent on EventBus
 * re-runs the same request, and onDestroyView removes the EventBus registration made in initView.
 */
package com.obvomex.hermes.logic.consignment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.collection.PersistList;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.net.api.APIRequest;
import cn.buding.common.rx.JobResult;
import cn.buding.common.rx.JobSet;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.BaseScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.activity.EventDialogControl;
import com.obvomex.hermes.logic.activity.bean.DisplayPosition;
import com.obvomex.hermes.logic.activity.bean.EventDialogBean;
import com.obvomex.hermes.logic.base.bean.SimpleBanner;
import com.obvomex.hermes.logic.consignment.adapter.ConsignmentQuestionAdapter;
import com.obvomex.hermes.logic.consignment.adapter.ConsignmentTopAdapter;
import com.obvomex.hermes.logic.consignment.adapter.SaleHomeOrderMessageAdapter;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshSaleHomeEvent;
import com.obvomex.hermes.logic.consignment.model.SaleStepModel;
import com.obvomex.hermes.logic.consignment.view.SaleHomeNewView;
import com.obvomex.hermes.logic.consignment.view.SaleHomeOldView;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleInfo;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleRealTimeInfoBean;
import com.obvomex.hermes.utils.LifeCycleKeyUtils;
import com.obvomex.hermes.utils.ServiceUtil;
import com.obvomex.hermes.utils.share.ShareUtils;
import com.obvomex.hermes.widget.DefaultImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SaleHomeFragment extends BaseLazyFragment {
    @BindView(R.id.rl_base_title_bar_container)
    public RelativeLayout mBaseTitleBar;
    private static final String TAG = "SaleHomeFragment";
    @BindView(R.id.ib_titlebar_close)
    ImageButton mTitleBarClose;
    @BindView(R.id.tv_titlebar_title)
    TextView mTextTitle;
    @BindView(R.id.ib_titlebar_right_share)
    ImageButton mShareButton;
    @BindView(R.id.ib_titlebar_right_image)
    ImageButton mRightButton;
    @BindView(R.id.fl_layout)
    FrameLayout mRootView;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.default_image_view)
    DefaultImageView mDefaultImageView;
    private ValuationSaleInfo mSaleInfo;
    private ValuationSaleRealTimeInfoBean mRealTimeInfor;
    private EventDialogBean mEventDialogBean;
    /**
     * Scroll distance in pixels over which the title bar goes from fully transparent (alpha 0) to
     * fully opaque (alpha 1).
     */
    private static final int FIRST_HEADER_HEIGHT = 360;
    /**
     * Passed to both valuation requests and read from the "type" argument in initData. It stays 0
     * when the fragment has no arguments.
     */
    private int type;
    /**
     * True when the fragment is hosted as a tab, which hides the close button.
     */
    private boolean isFromTab = false;
    private List<SaleStepModel> stepList = new ArrayList<>();
    private ConsignmentTopAdapter mConsignmentTopAdapter;
    private List<View> mViewList = new ArrayList<>();
    private ConsignmentQuestionAdapter mQuestionAdapter;
    private int mTotalScroll = 0;
    private float titleBarHeight = DisplayUtils.dp2px(25.0f);
    private int itemPosition;
    private SaleHomeOrderMessageAdapter mMessageAdapter;
    private Handler mStepHandler = new Handler();
    private SaleHomeNewView mSaleHomeNewView;
    private SaleHomeOldView mSaleHomeOldView;
    private int mCount = 0;
    private boolean isRunning = false;
    private List<SimpleBanner> mBanners = new ArrayList<>();
    private static final int TIME = 3000;
    /**
     * Message code posted to the old view's handler to ask for a delayed real-time info update.
     */
    private static final int UPDATE_REALTIME_INFOR = 1;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mBaseTitleBar, false).navigationBarDarkIcon(true).fitsSystemWindows(true).navigationBarColor(R.color.color_fbfbfb).statusBarAlpha(1.0f).statusBarDarkFont(true, 0.2f).addViewSupportTransformColor(mBaseTitleBar, R.color.white).init();
    }

    public SaleHomeFragment() {
    }

    public static SaleHomeFragment newInstance() {
        return new SaleHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_home;
    }


    @Override
    protected void initView() {
        // Registration must be balanced by the unregister in onDestroyView, because EventBus
        // throws if the same subscriber is registered twice when the view is created again.
        EventBus.getDefault().register(this);
        initLoadView(mRootView);
        // Both bodies are added to this container and start hidden; setData later fills one and
        // hides the other according to the sale info's ui_version.
        mContainer.removeAllViews();
        //新旧支持老样式
        mSaleHomeOldView = new SaleHomeOldView(this, mContainer);
        mSaleHomeOldView.setVisiable(View.GONE);
        mSaleHomeNewView = new SaleHomeNewView(this, mContainer);
        mSaleHomeNewView.setVisiable(View.GONE);
        mBasePageManager.showContent();
        mShareButton.setVisibility(View.GONE);
        mTextTitle.setText("卖闲置");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setBackgroundResource(R.drawable.icon_black_call);
        // The title bar starts transparent, and only the scroll listener from initProxy raises its
        // alpha.
        mBaseTitleBar.setAlpha(0);
        initProxy();
    }


    /**
     * Shares one scroll listener between both bodies, so whichever one is visible drives the title
     * bar fade. It must run after the two views are built in initView, otherwise the null checks
     * skip them.
     */
    private void initProxy() {
        BaseScrollView.OnScrollChangedListener listener = new BaseScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                mTotalScroll = y;
                // Multiplying by 1.0f avoids integer division. For example, y = 180 gives 180 /
                // 360 = 0.5.
                float alpha = mTotalScroll * 1.0f / FIRST_HEADER_HEIGHT;
                // Clamps to the range 0 to 1. Overscroll to y = 720 gives 2, which becomes 1, and
                // a negative y becomes 0.
                alpha = alpha > 1 ? 1 : alpha < 0 ? 0 : alpha;
                setAlpha(alpha);
            }
        };
        if (mSaleHomeNewView != null) {
            mSaleHomeNewView.setOnScrollChangedListener(listener);
        }
        if (mSaleHomeOldView != null) {
            mSaleHomeOldView.setOnScrollChangedListener(listener);
        }
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            isFromTab = args.getBoolean("extra_from_TAB");
            // The type must be read before requestData, because the two valuation jobs build their
            // requests from it.
            type = args.getInt("type");
        }
        if (isFromTab) {
            mTitleBarClose.setVisibility(View.GONE);
        } else {
            mTitleBarClose.setVisibility(View.VISIBLE);
        }
        mDefaultImageView.setVisibility(View.VISIBLE);
        requestData();
    }

    /**
     * Each call creates a new JobSet, so a refresh event re-issues all three requests. The
     * lifecycle action does not use the PersistList of results directly; it relies on the fields
     * set by each job's whenCompleted callback.
     */
    private void requestData() {
        JobSet mJobSet = new JobSet();
        mJobSet.add(getValuationSaleInfo());
        mJobSet.add(getRealtimeValuationInfos(0));
        mJobSet.add(getEventDialogInfo());
        mJobSet.order("A>B>C");
        mJobSet.lifecycle(new Action1() {
            @Override
            public void call(Object o) {
                PersistList<JobResult> persistList = (PersistList<JobResult>) o;
                handleJobs(persistList);
            }

            public void handleJobs(PersistList<JobResult> persistList) {
                // The loading placeholder is hidden whether the load succeeded or not.
                mDefaultImageView.setVisibility(View.GONE);
                mDefaultImageView.cancelLoading();
                try {
                    // Only the sale info decides success. Missing real-time or event-dialog data
                    // still lets the content show.
                    if (mSaleInfo != null) {
                        mBasePageManager.showContent();
                        setData();
                        EventDialogControl mDialogControl = new EventDialogControl();
                        // The dialog is offered only after the content is set up, and it gets
                        // whatever event bean the third job stored, which may be null.
                        mDialogControl.showEventDialog(getFragmentManager(), mEventDialogBean, "sale_dialog", LifeCycleKeyUtils.SALE_EVENT_DIALOG);
                    } else {
                        mBasePageManager.showError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBasePageManager.showError();
                }

            }
        });
        mJobSet.execute();
    }

    private APIJob getEventDialogInfo() {
        APIRequest request = APIHelper.getHomeEvents(DisplayPosition.SALE.value);
        APIJob<EventDialogBean> job = new APIJob<EventDialogBean>(request);
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                handleEventDialog((EventDialogBean) o);
            }

            public void handleEventDialog(EventDialogBean bean) {
                mEventDialogBean = bean;
            }
        });
        return job;
    }

    private APIJob getValuationSaleInfo() {
        APIJob<ValuationSaleInfo> job = new APIJob<ValuationSaleInfo>(APIHelper.getValuationSaleInfo(type));
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                handleSaleInfo((ValuationSaleInfo) o);
            }

            public void handleSaleInfo(ValuationSaleInfo info) {
                mSaleInfo = info;
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleSaleInfoError(throwable);
            }

            public void handleSaleInfoError(Throwable throwable) {
                mBasePageManager.showError();
            }
        });
        return job;
    }

    /**
     * 实时估价信息
     */
    private APIJob getRealtimeValuationInfos(int version) {
        APIJob<ValuationSaleRealTimeInfoBean> mAPIJob = new APIJob<ValuationSaleRealTimeInfoBean>(APIHelper.getRealtimeValuationInfos(type, version));
        mAPIJob.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                handleRealtimeInfo((ValuationSaleRealTimeInfoBean) o);
            }

            public void handleRealtimeInfo(ValuationSaleRealTimeInfoBean bean) {
                mRealTimeInfor = bean;
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleRealtimeError(throwable);
            }

            public void handleRealtimeError(Throwable throwable) {
                // A retry is posted to the old view's handler ten minutes later (1000 × 60 × 10 =
                // 600,000 ms). This happens only when real-time info was already loaded and the
                // old view exists.
                if (mRealTimeInfor != null && mSaleHomeOldView != null) {
                    mSaleHomeOldView.getHandler().sendEmptyMessageDelayed(UPDATE_REALTIME_INFOR, 1000 * 60 * 10);
                }
            }
        });
        return mAPIJob;
    }

    /**
     * Expects mSaleInfo to be non-null, which handleJobs checks first. A ui_version of 2 selects
     * the new body; any other value, for example 1, uses the old body with the real-time info,
     * which may be null if that job failed.
     */
    private void setData() {
        if (mSaleInfo.getUi_version() == 2) {  //新样式
            mSaleHomeOldView.setVisiable(View.GONE);
            mSaleHomeNewView.setData(mSaleInfo);
        } else {
            mSaleHomeNewView.setVisiable(View.GONE);
            mSaleHomeOldView.setData(mSaleInfo, mRealTimeInfor);
        }
    }

    @OnClick({R.id.ib_titlebar_close, R.id.ib_titlebar_right_share, R.id.ib_titlebar_right_image})
    public void onClick(View view) {
        // Close finishes the whole host activity, share opens the share dialog, and the right
        // image button opens the customer service entry.
        switch (view.getId()) {
            case R.id.ib_titlebar_close:
                getActivity().finish();
                break;
            case R.id.ib_titlebar_right_share:
                shareClick();
                break;
            case R.id.ib_titlebar_right_image:
                ServiceUtil.getInstance().showService(getContext(), "卖闲置");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the old view gets lifecycle callbacks here and in onResume and onPause; the new
        // view has no such hooks.
        if (mSaleHomeOldView != null) {
            mSaleHomeOldView.onDestoryView();
        }
        if (mDefaultImageView != null) {
            mDefaultImageView.setVisibility(View.GONE);
        }
        EventBus.getDefault().unregister(this);
    }

    protected void shareClick() {
        // Does nothing until sale info has loaded and carries share info marked as shareable. The
        // share button is also hidden in initView.
        if (mSaleInfo != null && mSaleInfo.getShare_info() != null) {
            ShareInfo shareInfo = mSaleInfo.getShare_info();
            if (shareInfo.isCan_share()) {
                ShareUtils.getInstance().showShareDialog(getActivity(), shareInfo, null, "寄卖首页");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSaleHomeOldView != null) {
            mSaleHomeOldView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSaleHomeOldView != null) {
            mSaleHomeOldView.onPause();
        }
    }

    //主要设置标题栏状态
    private void setAlpha(float alpha) {
        mBaseTitleBar.setAlpha(alpha);
    }

    /**
     * Any poster of RefreshSaleHomeEvent triggers a full reload of all three requests.
     */
    @Subscribe
    public void onRefreshData(RefreshSaleHomeEvent event) {
        requestData();
    }
}
