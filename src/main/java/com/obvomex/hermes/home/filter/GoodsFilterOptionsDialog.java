/*
 * Shows a filter panel on the right of the screen for a goods list. It has sections for sell type,
 * fineness, scope of people and size, built from the SecondLevelCategoriyBean passed in the
 * arguments. onCreateView binds the views and then calls initData, which copies the incoming
 * GoodsFilterModel's selections into working fields that item taps change. Size groups open a
 * SizeChatDialog, and its callbacks write back into the size fields. Confirm copies the working
 * fields into the model and reset clears both, and either path hands the model to the registered
 * OnFilterOptionsListener.
 */
package com.obvomex.hermes.home.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.util.DisplayUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.filter.adapter.FinessAdapter;
import com.obvomex.hermes.home.filter.adapter.ScopePeopleAdapter;
import com.obvomex.hermes.home.filter.adapter.SellTypeAdapter;
import com.obvomex.hermes.home.filter.adapter.SizeAdapter;
import com.obvomex.hermes.home.model.FinenessBean;
import com.obvomex.hermes.home.model.ScopePeopleBean;
import com.obvomex.hermes.home.model.SecondLevelCategoriyBean;
import com.obvomex.hermes.home.model.SellTypesBean;
import com.obvomex.hermes.home.model.SizeBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterOptionsDialog extends DialogFragment {

    /**
     * Argument key for the SecondLevelCategoriyBean whose lists decide which sections are shown.
     */
    public static String FILTER_OPTIONS = "filter_options";
    /**
     * Argument key for the GoodsFilterModel holding the selections to start from; without it
     * initData makes an empty model.
     */
    public static String FILTER_CURRENT_OPTIONS = "filter_current_options";
    private OnFilterOptionsListener mOnFilterOptionsListener;
    @BindView(R.id.recyclerview_goods_source)
    SwipeRecyclerView recyclerViewGoodsSource;
    @BindView(R.id.ll_goods_source)
    LinearLayout llGoodsSource;
    @BindView(R.id.recyclerview_condition)
    SwipeRecyclerView recyclerViewCondition;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.recyclerview_scope_people)
    SwipeRecyclerView recyclerViewScopePeople;
    @BindView(R.id.ll_scope_people)
    LinearLayout llScopePeople;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Unbinder mBind;
    private SellTypeAdapter mSellTypeAdapter;
    private FinessAdapter mFinessAdapter;
    private ScopePeopleAdapter mScopePeopleAdapter;
    @BindView(R.id.ll_size)
    LinearLayout mLayoutSize;
    @BindView(R.id.recyclerview_size)
    SwipeRecyclerView mRecyclerViewSize;
    @BindView(R.id.tv_select_size)
    TextView mTextSelectSize;
    private SizeAdapter mSizeAdapter;
    private SecondLevelCategoriyBean mSecondLevelBean;
    /**
     * Working copies of the selections: taps edit these, and confirm() copies them into
     * mHomeFilterModel.
     */
    private ArrayList<Integer> sell_ids = new ArrayList<>();
    private ArrayList<Integer> finess_ids = new ArrayList<>();
    /**
     * -1 means no scope is chosen, as set by reset() and by tapping the chosen item again.
     */
    private int scope_id;
    private ArrayList<Integer> size_ids = new ArrayList<>();
    private ArrayList<String> size_names = new ArrayList<>();
    /**
     * Type name of the size group the size selection came from; the selection only ever covers one
     * group at a time.
     */
    private String size_type_name;
    private GoodsFilterModel mHomeFilterModel;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Sizes the window to the screen width less 60dp, at full height against the right edge;
        // if 60dp is 180px, a 1080px-wide screen gives a 900px panel.
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(60.0f);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setWindowAnimations(R.style.dialog_slideright);
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // system bar styling
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.color_fbfbfb)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_home_filter_options, container, false);
        // Binding must come before initData, which reads and changes the bound views.
        mBind = ButterKnife.bind(this, root);
        initData();
        return root;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mSecondLevelBean = (SecondLevelCategoriyBean) bundle.getSerializable(FILTER_OPTIONS);
            mHomeFilterModel = (GoodsFilterModel) bundle.getSerializable(FILTER_CURRENT_OPTIONS);
        }
        // A missing model falls back to a new default one, so the getters below always run on a
        // non-null model.
        if (null == mHomeFilterModel) {
            mHomeFilterModel = new GoodsFilterModel();
        }
        // The working lists are cleared and refilled with the model's values, so they are separate
        // list objects from the ones the model returns.
        sell_ids.clear();
        finess_ids.clear();
        size_ids.clear();
        size_names.clear();
        sell_ids.addAll(mHomeFilterModel.getSell_ids());
        finess_ids.addAll(mHomeFilterModel.getFiness_ids());
        scope_id = mHomeFilterModel.getScopeID();
        size_ids.addAll(mHomeFilterModel.getSize_ids());
        size_names.addAll(mHomeFilterModel.getSize_names());
        size_type_name = mHomeFilterModel.getSize_type_name();

        // With no category data no section is set up and every adapter stays null, which is why
        // reset() checks each adapter before using it.
        if (null == mSecondLevelBean) {
            return;
        }
        //商品来源
        List<SellTypesBean> sell_types = mSecondLevelBean.getSell_types();
        // A section is shown only when its list is non-empty; otherwise its whole layout is
        // hidden.
        if (null != sell_types && sell_types.size() > 0) {
            llGoodsSource.setVisibility(View.VISIBLE);
            recyclerViewGoodsSource.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    SellTypesBean sellTypesBean = sell_types.get(position);
                    // The result of FilterUtils.operationids replaces sell_ids, so the adapter is
                    // handed the current list together with the tapped position.
                    sell_ids = FilterUtils.operationids(sell_ids, sellTypesBean.getSell_id());
                    mSellTypeAdapter.notifyDataSetChanged(sell_ids, position);
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerViewGoodsSource.setLayoutManager(gridLayoutManager);
            mSellTypeAdapter = new SellTypeAdapter(R.layout.item_tag_flow_filter_option, sell_types, sell_ids);
            recyclerViewGoodsSource.setAdapter(mSellTypeAdapter);
        } else {
            llGoodsSource.setVisibility(View.GONE);
        }

        //成色
        List<FinenessBean> finenessBeans = mSecondLevelBean.getFineness();
        if (null != finenessBeans && finenessBeans.size() > 0) {
            llCondition.setVisibility(View.VISIBLE);
            recyclerViewCondition.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    FinenessBean finenessBean = finenessBeans.get(position);
                    // Same pattern as the sell type section, applied to the fineness ids.
                    finess_ids = FilterUtils.operationids(finess_ids, finenessBean.getFineness_id());
                    mFinessAdapter.notifyDataSetChanged(finess_ids, position);
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerViewCondition.setLayoutManager(gridLayoutManager);
            mFinessAdapter = new FinessAdapter(R.layout.item_tag_flow_filter_option, finenessBeans, finess_ids);
            recyclerViewCondition.setAdapter(mFinessAdapter);
        } else {
            llCondition.setVisibility(View.GONE);
        }
        //适用人群
        List<ScopePeopleBean> scopePeopleBeans = mSecondLevelBean.getScope_people();
        if (null != scopePeopleBeans && scopePeopleBeans.size() > 0) {
            llScopePeople.setVisibility(View.VISIBLE);
            recyclerViewScopePeople.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ScopePeopleBean scopePeopleBean = scopePeopleBeans.get(position);
                    // Single choice: tapping the chosen scope clears it to -1 and tapping another
                    // selects it; with scope_id 3, tapping scope 3 gives -1 and tapping scope 5
                    // gives 5.
                    if (scope_id == scopePeopleBean.getScope_id()) {
                        scope_id = -1;
                    } else {
                        scope_id = scopePeopleBean.getScope_id();
                    }
                    mScopePeopleAdapter.notifyDataSetChanged(scope_id);
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerViewScopePeople.setLayoutManager(gridLayoutManager);
            mScopePeopleAdapter = new ScopePeopleAdapter(R.layout.item_tag_flow_filter_option, scopePeopleBeans, scope_id);
            recyclerViewScopePeople.setAdapter(mScopePeopleAdapter);
        } else {
            llScopePeople.setVisibility(View.GONE);
        }
        //尺码
        setSize();
    }

    /**
     * Builds the size section; a tap on a size group opens the size chart for that group instead
     * of changing the selection in place.
     */
    private void setSize() {
        List<SizeBean> sizeBeans = mSecondLevelBean.getSize();
        if (null != sizeBeans && sizeBeans.size() > 0) {
            mLayoutSize.setVisibility(View.VISIBLE);
            setSelectSizeNames();
            mSizeAdapter = new SizeAdapter(R.layout.item_tag_flow_filter_option, sizeBeans, size_type_name, size_ids);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            mRecyclerViewSize.setLayoutManager(gridLayoutManager);
            // The click listener is attached only while no adapter is set, so a repeated setSize
            // does not attach it again; that listener keeps the sizeBeans list from the call that
            // attached it.
            if (null == mRecyclerViewSize.getAdapter()) {
                mRecyclerViewSize.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        SizeBean sizeBean = sizeBeans.get(position);
                        showSizeDialog(sizeBean);
                    }
                });
            }
            mRecyclerViewSize.setAdapter(mSizeAdapter);
        } else {
            mLayoutSize.setVisibility(View.GONE);
        }
    }

    private void showSizeDialog(SizeBean sizeBean) {
        SizeChatDialog sizeChartDialog = new SizeChatDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SizeChatDialog.SIZE_DATA, sizeBean);
        // Existing selections are passed on only when no size type is chosen yet or the tapped
        // group has the same type name; for a group of another type the chart opens with nothing
        // preselected.
        if (TextUtils.isEmpty(size_type_name) || (!TextUtils.isEmpty(sizeBean.getSize_type_name()) && size_type_name.equals(sizeBean.getSize_type_name()))) {
            bundle.putSerializable(SizeChatDialog.SIZE_IDS, size_ids);
            bundle.putSerializable(SizeChatDialog.SIZE_NAMES, size_names);
        }
        sizeChartDialog.setArguments(bundle);
        sizeChartDialog.show(getFragmentManager(), "show_size_chat_dialog");
        sizeChartDialog.setOnSizeOptionsListener(new SizeChatDialog.OnSizeOptionsListener() {
            @Override
            public void onConfirm(ArrayList<Integer> ids, ArrayList<String> names) {
                // Confirming in any group makes that group's type current and replaces the whole
                // size selection, dropping any picks from a previously chosen group.
                size_type_name = sizeBean.getSize_type_name();
                size_ids.clear();
                size_names.clear();
                size_ids.addAll(ids);
                size_names.addAll(names);
                setSelectSizeNames();
                mSizeAdapter.notifyDataSetChanged(size_type_name, size_ids);
            }

            @Override
            public void onReset() {
                // Reset clears only when the tapped group is the current size type; resetting a
                // different group leaves the present selection untouched.
                if (!TextUtils.isEmpty(size_type_name) && !TextUtils.isEmpty(sizeBean.getSize_type_name()) && size_type_name.equals(sizeBean.getSize_type_name())) {
                    size_ids.clear();
                    size_names.clear();
                    setSelectSizeNames();
                    mSizeAdapter.notifyDataSetChanged(size_type_name, size_ids);
                }
            }
        });
    }

    private void setSelectSizeNames() {
        // Joins the names with "、" and shows them after a label; an empty result clears the text.
        String selectSize = FilterUtils.listStringToString(size_names, "、");
        if (!TextUtils.isEmpty(selectSize)) {
            mTextSelectSize.setText("已选：" + selectSize);
        } else {
            mTextSelectSize.setText("");
        }
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the model's own lists in place and reports it through onConfirm at once; the working
     * copies and adapters here are cleared to match.
     */
    private void reset() {
        mHomeFilterModel.getSell_ids().clear();
        mHomeFilterModel.getFiness_ids().clear();
        mHomeFilterModel.getSize_ids().clear();
        mHomeFilterModel.setScopeID(-1);
        mHomeFilterModel.getSize_names().clear();
        mHomeFilterModel.setSize_type_name("");
        sell_ids.clear();
        finess_ids.clear();
        size_ids.clear();
        size_names.clear();
        scope_id = -1;
        size_type_name = "";
        // An adapter exists only for a section that was shown, hence each null check.
        if (null != mSellTypeAdapter) {
            mSellTypeAdapter.notifyDataSetChanged();
        }
        if (null != mFinessAdapter) {
            mFinessAdapter.notifyDataSetChanged();
        }
        if (null != mScopePeopleAdapter) {
            // The scope adapter is handed the new value because it got scope_id as a plain int in
            // its constructor and holds no link to the field.
            mScopePeopleAdapter.notifyDataSetChanged(scope_id);
        }
        if (null != mSizeAdapter) {
            mSizeAdapter.notifyDataSetChanged(size_type_name, size_ids);
        }
        setSelectSizeNames();

        if (null != mOnFilterOptionsListener) {
            mOnFilterOptionsListener.onConfirm(mHomeFilterModel);
        }
    }

    /**
     * The model receives copies of these lists, not the lists themselves. Neither this path nor reset()
     * dismisses the dialog.
     */
    private void confirm() {
        mHomeFilterModel.setSell_ids(new ArrayList<>(sell_ids));
        mHomeFilterModel.setFiness_ids(new ArrayList<>(finess_ids));
        mHomeFilterModel.setSize_ids(new ArrayList<>(size_ids));
        mHomeFilterModel.setScopeID(scope_id);
        mHomeFilterModel.setSize_names(new ArrayList<>(size_names));
        mHomeFilterModel.setSize_type_name(size_type_name);
        if (null != mOnFilterOptionsListener) {
            mOnFilterOptionsListener.onConfirm(mHomeFilterModel);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBind is null if onCreateView never ran; unbinding nulls the bound view fields, so
        // nothing touches them after the view is gone.
        if (null != mBind) {
            mBind.unbind();
        }
    }

    /**
     * Receives the same GoodsFilterModel object that came in the arguments, or the default made in
     * initData, after either confirm or reset.
     */
    public interface OnFilterOptionsListener {
        void onConfirm(GoodsFilterModel homeFilterModel);
    }

    /**
     * Only one listener is kept, and a later call replaces it; with none set, confirm and reset
     * still update the dialog's state but report nothing.
     */
    public void setOnFilterOptionsListener(OnFilterOptionsListener onFilterOptionsListener) {
        mOnFilterOptionsListener = onFilterOptionsListener;
    }
}
