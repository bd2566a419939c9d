/*
 * Lets the user pick personal labels from two server-supplied groups, category and fineness, and
 * returns the choices to the caller. initData seeds a shared selection list from the SELECT_LABEL
 * extra and builds one four-column grid per group. Both grid adapters share that selection list,
 * and initData then requests the labels. When the request completes, setData fills the grids and
 * hides any group that came back empty. Tapping a cell toggles it through updateSelect. The
 * confirm button returns the selection, filtered by getSelectLabels, as an extra with RESULT_OK.
 */
package com.obvomex.hermes.logic.mine.label;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.label.model.UserLabelBean;
import com.obvomex.hermes.logic.mine.label.model.UserLabelsBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class UserLabelActivity extends BaseActivity {

    /**
     * The same extra key carries the current labels in and the chosen labels back out.
     */
    public static String SELECT_LABEL = "select_label";
    public static String SELECT_LABEL_ID = "select_label_id";

    @BindView(R.id.ll_container)
    LinearLayout mLayoutContainer;
    @BindView(R.id.recyclerview_category_label)
    SwipeRecyclerView recyclerviewCategoryLabel;
    @BindView(R.id.ll_category_label)
    LinearLayout llCategoryLabel;
    @BindView(R.id.recyclerview_fineness_label)
    SwipeRecyclerView recyclerviewFinenessLabel;
    @BindView(R.id.ll_fineness_label)
    LinearLayout llFinenessLabel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Holds the server response; it is set only when the request completes with non-null data.
     */
    private UserLabelsBean mUserLabelsBean;
    /**
     * Passed by reference to both adapters, so a toggle made here shows up in whichever grid
     * redraws next. A label counts as present when its item id, label type and name all match;
     * object identity is not used.
     */
    private ArrayList<UserLabelBean> mSelectLabel = new ArrayList<>();
    /**
     * Both group lists start empty and are replaced in setData by the lists from the response.
     * From then on, the click handlers and getSelectLabels read the server lists.
     */
    private List<UserLabelBean> mCategoryLabel = new ArrayList<>();
    private List<UserLabelBean> mFinenessLabel = new ArrayList<>();
    private UserLabelAdapter mCategoryAdapter, mFinenessAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_label;
    }

    @Override
    protected void initData() {
        // Clearing first means a repeated initData does not carry stale labels forward.
        mSelectLabel.clear();
        mCategoryLabel.clear();
        mFinenessLabel.clear();
        // This is an unchecked cast, so the extra must be a serializable List of UserLabelBean. A
        // missing extra leaves the selection empty.
        List<UserLabelBean> label = (List<UserLabelBean>) getIntent().getSerializableExtra(SELECT_LABEL);
        if (label != null) {
            mSelectLabel.addAll(label);
        }
        // With four columns, ten labels fill three rows: four, four and two.
        GridLayoutManager mCategoryLayoutManager = new GridLayoutManager(this, 4);
        recyclerviewCategoryLabel.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white),
                DisplayUtils.dp2px(8.0F), DisplayUtils.dp2px(10.0F)));
        recyclerviewCategoryLabel.setLayoutManager(mCategoryLayoutManager);
        recyclerviewCategoryLabel.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes the current field, which must match the list the adapter is
                // showing.
                UserLabelBean userLabelBean = mCategoryLabel.get(position);
                updateSelect(position, userLabelBean, mCategoryAdapter);
            }
        });
        // The adapter is built before any data arrives, with the empty group list and the shared
        // selection.
        mCategoryAdapter = new UserLabelAdapter(R.layout.item_user_label, mCategoryLabel, mSelectLabel);
        recyclerviewCategoryLabel.setAdapter(mCategoryAdapter);


        GridLayoutManager mFinenessLayoutManager = new GridLayoutManager(this, 4);
        recyclerviewFinenessLabel.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white),
                DisplayUtils.dp2px(8.0F), DisplayUtils.dp2px(10.0F)));
        recyclerviewFinenessLabel.setLayoutManager(mFinenessLayoutManager);
        recyclerviewFinenessLabel.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                UserLabelBean userLabelBean = mFinenessLabel.get(position);
                updateSelect(position, userLabelBean, mFinenessAdapter);
            }
        });
        mFinenessAdapter = new UserLabelAdapter(R.layout.item_user_label, mFinenessLabel, mSelectLabel);
        recyclerviewFinenessLabel.setAdapter(mFinenessAdapter);

        // The request is sent only after both adapters exist, because its completion handler calls
        // setList on them.
        getLabel();
    }

    /**
     * Toggles a label in the shared selection: a matching entry is removed, and otherwise the
     * label is added. A null bean changes nothing, but its cell is still redrawn.
     */
    private void updateSelect(int position, UserLabelBean bean, UserLabelAdapter mAdapter) {
        if (bean != null) {
            boolean isSelect = false;
            for (UserLabelBean itemBean : mSelectLabel) {
                if (itemBean != null && itemBean.getItem_id() == bean.getItem_id()
                        && itemBean.getLabel_type() == bean.getLabel_type()
                        && itemBean.getName().equals(bean.getName())) {
                    mSelectLabel.remove(itemBean);
                    isSelect = true;
                    // The break is required because removing an element inside a for-each loop and
                    // then continuing would throw ConcurrentModificationException.
                    break;
                }
            }

            if (!isSelect) {
                mSelectLabel.add(bean);
            }
        }
        // Redraws only this cell, and convert recomputes its selected style from the shared list.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    protected void initView() {
        setTitle("个人标签");
        initLoadView(mLayoutContainer);
    }

    private void getLabel() {
        // The job is raw-typed, so results arrive as Object and are cast in the callbacks.
        APIJob apiJob = new APIJob<UserLabelsBean>(APIHelper.getLabels());
        apiJob.registerUI(this.mIndepentUI);
        // The loading dialog stays up while the request is in flight.
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1() {
            @Override
            public void call(Object object) {
                handleLabels((UserLabelsBean) object);
            }

            public void handleLabels(UserLabelsBean userLabels) {
                // A null response is shown as the error page, just as a failed request is.
                if (userLabels != null) {
                    mBasePageManager.showContent();
                    mUserLabelsBean = userLabels;
                    setData();
                } else {
                    mBasePageManager.showError();
                }
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object object) {
                handleError((Throwable) object);
            }

            public void handleError(Throwable t) {
                mBasePageManager.showError();
            }
        }).execute();
    }


    /**
     * Each group is visible only when its list is non-null and non-empty. For example, a response
     * with five category labels and no fineness labels shows the category section and hides the
     * fineness section. Either field can become null here, which is why getSelectLabels checks for
     * null.
     */
    private void setData() {
        mCategoryLabel = mUserLabelsBean.getCategory_label();
        if (mCategoryLabel != null && mCategoryLabel.size() > 0) {
            llCategoryLabel.setVisibility(View.VISIBLE);
            mCategoryAdapter.setList(mCategoryLabel);
        } else {
            llCategoryLabel.setVisibility(View.GONE);
        }

        mFinenessLabel = mUserLabelsBean.getFineness_label();
        if (mFinenessLabel != null && mFinenessLabel.size() > 0) {
            llFinenessLabel.setVisibility(View.VISIBLE);
            mFinenessAdapter.setList(mFinenessLabel);
        } else {
            llFinenessLabel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // An ArrayList is Serializable, so it can be put in the result intent directly.
                intent.putExtra(SELECT_LABEL, getSelectLabels());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    // Keeps only the selected labels that are still present in the loaded label lists.
    private ArrayList<UserLabelBean> getSelectLabels() {
        ArrayList<UserLabelBean> selectLabels = new ArrayList<>();
        // Each group's label type is read from its first element, which assumes that every entry
        // in a group shares one type. The value stays -1 when the group is missing or empty.
        int categoryType = -1, finenessType = -1;
        if (mCategoryLabel != null && mCategoryLabel.size() > 0
                && mCategoryLabel.get(0) != null) {
            categoryType = mCategoryLabel.get(0).getLabel_type();
        }

        if (mFinenessLabel != null && mFinenessLabel.size() > 0
                && mFinenessLabel.get(0) != null) {
            finenessType = mFinenessLabel.get(0).getLabel_type();
        }

        // The selection order is kept. For example, say the extra held {id 5, type 1, "A"} and {id
        // 9, type 1, "B"}, and the loaded category list (type 1) holds only id 5 "A". Then only
        // the first label is returned.
        for (UserLabelBean labelBean : mSelectLabel) {
            if (labelBean != null) {
                // A label whose type equals categoryType is checked only against the category
                // list. A label whose type matches neither group is dropped.
                if (labelBean.getLabel_type() == categoryType) {
                    for (UserLabelBean itemBean : mCategoryLabel) {
                        if (labelBean.getItem_id() == itemBean.getItem_id()
                                && labelBean.getLabel_type() == itemBean.getLabel_type()
                                && labelBean.getName().equals(itemBean.getName())) {
                            selectLabels.add(labelBean);
                            break;
                        }
                    }
                } else if (labelBean.getLabel_type() == finenessType) {
                    for (UserLabelBean itemBean : mFinenessLabel) {
                        if (labelBean.getItem_id() == itemBean.getItem_id()
                                && labelBean.getLabel_type() == itemBean.getLabel_type()
                                && labelBean.getName().equals(itemBean.getName())) {
                            selectLabels.add(labelBean);
                            break;
                        }
                    }
                }
            }
        }
        return selectLabels;
    }
}
