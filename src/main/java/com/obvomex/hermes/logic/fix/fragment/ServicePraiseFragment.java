/*
 * Shows a paged list of comments for one service, whose ID comes from the fragment arguments.
 * initData builds the adapter and asks for the first page with id and time 0. Each load-more
 * passes the last loaded comment's id and time as the cursor. Every response goes through setData,
 * which appends to mServiceComment, tells the list whether more pages remain and reports a tab
 * title through OnTabCallBack. The Transferee is created in onCreate before initData hands it to
 * the adapter, and it is destroyed in onDestroy; the async handlers do nothing once the bound
 * views have been cleared.
 */
package com.obvomex.hermes.logic.fix.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;

import com.hitomi.tilibrary.transfer.Transferee;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseFragment;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.ServiceComment;
import com.obvomex.hermes.logic.fix.adapter.ServicePraiseAdapter;
import com.obvomex.hermes.logic.fix.dialog.BottomSheetServiceDetailDialog;
import com.obvomex.hermes.logic.fix.model.ServicePraiseBean;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务口碑
 */

public class ServicePraiseFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Handed to initLoadView in initView, before any request is made.
     */
    @BindView(R.id.container)
    FrameLayout mFrameLayoutContainer;
    @BindView(R.id.recyclerview_service_praise)
    EmptyRecyclerView mRecyclerView;
    /**
     * Registered as the list's empty view in initView, so it appears while the list holds no
     * items.
     */
    @BindView(R.id.empty_view_service_praise)
    EmptyBgView mEmptyBgView;

    private ServicePraiseAdapter mAdapter;
    /**
     * Latest page returned by the API; setData reads its comment list and total_count.
     */
    private ServicePraiseBean mServicePraiseBean;
    /**
     * All comments loaded so far across pages. Its last element supplies the cursor for the next
     * page, and it is emptied only when a first-page response arrives. The adapter receives this
     * same list through upData.
     */
    private List<ServiceComment> mServiceComment = new ArrayList<>();
    /**
     * Re-read from the arguments on every request; it stays 0 when there are no arguments.
     */
    private int mServiceID;
    /**
     * Optional listener; while it is null, setData skips the title update.
     */
    private OnTabCallBack mOnTabCallBack;

    /**
     * Image viewer shared with the adapter; it lives from onCreate to onDestroy.
     */
    private Transferee mTransferee;

    /**
     * Lets the host receive a tab title that includes the total comment count.
     */
    public interface OnTabCallBack {
        void setOnTitle(String title);
    }

    @Override
    protected void initView() {
        mRecyclerView.setEmptyView(mEmptyBgView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Divider drawn between items, in this colour, as wide as the screen and 9 units tall
        // after conversion to pixels by getPixel.
        DefaultItemDecoration divider = new DefaultItemDecoration(
                ContextCompat.getColor(getContext(), R.color.color_f5f5f5),
                DisplayUtils.getScreenWidth(getContext()),
                DisplayUtils.getPixel(getContext(), 9));

        mRecyclerView.addItemDecoration(divider);
        initLoadView(mFrameLayoutContainer);
        // Load-more fires automatically when the list is scrolled to its end, and the listener
        // below sends the request.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no comments loaded there is no cursor, so a load-more before the first page
                // arrives does nothing.
                if (mServiceComment.size() > 0) {
                    getPraiseData(mServiceComment.get(mServiceComment.size() - 1).getComment_id(),
                            mServiceComment.get(mServiceComment.size() - 1).getComment_time());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mTransferee must be set before initData passes it to the adapter. onDestroy calls destroy
        // on it.
        mTransferee = Transferee.getDefault(getContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        // The adapter needs mTransferee, which onCreate set earlier.
        mAdapter = new ServicePraiseAdapter(getContext(), mTransferee);
        mRecyclerView.setAdapter(mAdapter);

        // An id and time of 0 mark a first-page request; the handlers test commentId to tell a
        // first page from a later one.
        getPraiseData(0, 0);

    }

    /**
     * Requests 20 comments after the cursor (commentId, commentTime). For example, if the last
     * loaded comment has id 57, the next call passes 57 and that comment's time. A null result
     * shows the error page. A failure shows a load-more error on the list footer when commentId >
     * 0, and the full error page for a first page.
     */
    private void getPraiseData(final int commentId, long commentTime) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The service ID is read here on every call, so a request made before arguments are
            // set uses the previous ID, or 0.
            mServiceID = bundle.getInt(BottomSheetServiceDetailDialog.SERVICE_ID);
        }
        // The page size is fixed at 20, and the cursor is passed with it.
        new APIJob<>(APIHelper.getServiceComment(mServiceID, commentId, 20, commentTime))
                .whenCompleted(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // Assumes the completed result is a ServicePraiseBean.
                        handlePraiseBean((ServicePraiseBean) o);
                    }

                    public void handlePraiseBean(ServicePraiseBean servicePraiseBean) {
                        // The bound fields are null after unbind, so nothing is shown once the
                        // view is gone.
                        if (mRecyclerView == null) {
                            return;
                        }
                        if (servicePraiseBean != null) {
                            mServicePraiseBean = servicePraiseBean;
                            mBasePageManager.showContent();
                            // commentId is captured from the enclosing call, so setData knows
                            // whether this response is a first page.
                            setData(commentId);
                        } else {
                            mBasePageManager.showError();
                        }
                    }
                }).whenError(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                handlePraiseError((Throwable) o);
            }

            public void handlePraiseError(Throwable throwable) {
                if (mRecyclerView == null) {
                    return;
                }
                // Only pages after the first have a positive id, so a failed refresh or initial
                // load falls back to the error page.
                if (commentId > 0) {
                    mRecyclerView.loadMoreError(0, "加载失败");
                } else {
                    mBasePageManager.showError();
                }
            }
        }).execute();
    }

    /**
     * 设置数据
     *
     * @param commentId
     */
    private void setData(int commentId) {
        // A bean whose comment list is null changes nothing: the list, the load-more state and the
        // title stay as they were.
        if (mServicePraiseBean != null && mServicePraiseBean.getService_comments() != null) {
            if (commentId <= 0) {
                // A first page or refresh replaces the old comments, and this happens only when
                // the response arrives, not when the request is sent.
                mServiceComment.clear();
            }
            mServiceComment.addAll(mServicePraiseBean.getService_comments());
            mAdapter.upData(mServiceComment);
            // Example: with total_count 45, pages of 20 and 20 give size 40 < 45, so hasMore is
            // true; the third page brings the size to 45, so hasMore becomes false.
            if (mServiceComment.size() >= mServicePraiseBean.getTotal_count()) {
                mRecyclerView.loadMoreFinish(false, false);
            } else {
                mRecyclerView.loadMoreFinish(false, true);
            }
            if (mServiceComment.size() > 0) {
                mBasePageManager.showContent();
            }
            if (null != mOnTabCallBack) {
                // The count is appended in parentheses when total_count > 0; otherwise the plain
                // label is used.
                String title = mServicePraiseBean.getTotal_count() > 0 ? "服务口碑(" + mServicePraiseBean.getTotal_count() + "条)" : "服务口碑";
                mOnTabCallBack.setOnTitle(title);
            }

        }
    }

    /**
     * Must be called before a response arrives for the title to be reported.
     */
    public void setOnTitleCallBack(OnTabCallBack tabCallBack) {
        mOnTabCallBack = tabCallBack;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_praise;
    }

    /**
     * Refresh-layout counterpart of the list's load-more listener, using the same last-comment
     * cursor.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mServiceComment.size() > 0) {
            getPraiseData(mServiceComment.get(mServiceComment.size() - 1).getComment_id(),
                    mServiceComment.get(mServiceComment.size() - 1).getComment_time());
        }
    }

    /**
     * Starts again from the first page; the old items stay on screen until the response replaces
     * them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getPraiseData(0, 0);
    }

    @Override
    public void onDestroy() {
        // Releases the image viewer created in onCreate.
        super.onDestroy();
        if (mTransferee != null) {
            mTransferee.destroy();
        }
    }
}
