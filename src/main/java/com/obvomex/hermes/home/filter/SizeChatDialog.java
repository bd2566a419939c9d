/*
 * Shows a right-side panel where the user picks up to three sizes from a SizeBean and sees the
 * sizes each pick corresponds to. The bean and any preselected ids and names arrive in the
 * fragment arguments. initData fills the id list, builds a three-column grid of options and a
 * vertical list of corresponding sizes. Each accepted grid click changes mSizeIDS and reruns
 * getSelectSizeCorresponding, which rebuilds the names and corresponding lists from the ids.
 * Confirm hands both lists to the OnSizeOptionsListener, reset clears them and calls onReset, and
 * both then dismiss.
 */
package com.obvomex.hermes.home.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.filter.adapter.CorrespondingSizeAdapter;
import com.obvomex.hermes.home.filter.adapter.SizeChatAdapter;
import com.obvomex.hermes.home.model.CurrendCorrespondingSize;
import com.obvomex.hermes.home.model.SizeBean;
import com.obvomex.hermes.home.model.SizeInfoBean;
import com.obvomex.hermes.widget.dialog.DialogUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SizeChatDialog extends DialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the binding throws if
     * unbind runs twice.
     */
    private Unbinder mBind;

    @BindView(R.id.tv_size_name)
    TextView mTitleName;
    @BindView(R.id.tv_size_reference)
    TextView mTextSizeReference;

    @BindView(R.id.recyclerview_size_chat)
    SwipeRecyclerView mRecyclerViewSizeChat;
    /**
     * Created in initData only when size_infos is non-null; the grid's click listener uses it to
     * redraw the clicked cell.
     */
    private SizeChatAdapter mSizeChatAdapter;

    @BindView(R.id.recyclerview_size_corresponding)
    SwipeRecyclerView mRecyclerViewSizeCorresponding;
    /**
     * Created only when mSizeBean is non-null, and getSelectSizeCorresponding is only reached
     * under that same condition, so its setList call always has an adapter.
     */
    private CorrespondingSizeAdapter mCorrespondingSizeAdapter;

    /**
     * Read from SIZE_DATA; when it is absent, initData sets no title and builds neither list.
     */
    private SizeBean mSizeBean;

    // 尺码选项 的 id 集合
    private ArrayList<Integer> mSizeIDS = new ArrayList<>();

    // 尺码选项 的 文字 集合
    private ArrayList<String> mSizeNames = new ArrayList<>();

    // 选择的尺码 与 对应尺码集合
    private ArrayList<CurrendCorrespondingSize> mCorrespondingSizes = new ArrayList<>();

    /**
     * Argument keys read by initData: SIZE_DATA holds a Serializable SizeBean, SIZE_IDS an
     * ArrayList<Integer> of preselected ids and SIZE_NAMES an ArrayList<String> of their names.
     */
    public static String SIZE_DATA = "size_data";
    public static String SIZE_IDS = "size_ids";
    public static String SIZE_NAMES = "size_names";

    private OnSizeOptionsListener mOnSizeOptionsListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The fullScreenDialog style, right gravity and a width of screen width minus 60dp make a
        // drawer that leaves a 60dp strip on the left; for example, a 1080px screen where
        // dp2px(60) is 180 gives a 900px panel.
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(60);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.RIGHT;
        window.setWindowAnimations(R.style.dialog_slideright);
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ties the status and navigation bars to this dialog's window: both are white with dark
        // icons and fit system windows.
        ImmersionBar.with(getActivity(), getDialog())
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_filter_size_chat, container, false);
        mBind = ButterKnife.bind(this, rootView);

        // initData writes to the bound views, so it must run after bind.
        initData();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the view fields are null afterwards.
        mBind.unbind();
    }

    private void initData() {

        Bundle args = getArguments();
        if (args != null) {

            // A missing SIZE_DATA leaves mSizeBean null, which skips all view setup below.
            mSizeBean = (SizeBean) args.getSerializable(SIZE_DATA);

            // Preselected ids and names are appended rather than replacing the lists; the names
            // are rebuilt later from the ids whenever size_infos is non-empty.
            if (args.containsKey(SIZE_IDS)) {
                ArrayList<Integer> list = (ArrayList<Integer>) args.getSerializable(SIZE_IDS);
                if (list != null) {
                    mSizeIDS.addAll(list);
                }
            }

            if (args.containsKey(SIZE_NAMES)) {
                ArrayList<String> list = (ArrayList<String>) args.getSerializable(SIZE_NAMES);
                if (list != null) {
                    mSizeNames.addAll(list);
                }
            }
        }

        if (mSizeBean != null) {

            mTitleName.setText(mSizeBean.getSize_type_name());

            if (mSizeBean.getSize_infos() != null) {

                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                mRecyclerViewSizeChat.setLayoutManager(gridLayoutManager);
                // The item click listener is attached only while the grid has no adapter, which is
                // before the setAdapter call below on the first run.
                if (mRecyclerViewSizeChat.getAdapter() == null) {

                    mRecyclerViewSizeChat.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // A click is accepted if its id is already selected or fewer than
                            // three are selected; for example, with ids 4, 7 and 9 chosen, tapping
                            // 7 goes on to the toggle while tapping 12 only shows the toast.
                            if (mSizeIDS.contains(mSizeBean.getSize_infos().get(position).getId()) || mSizeIDS.size() < 3) {
                                // FilterUtils.operationids updates mSizeIDS for this id; only the
                                // clicked cell is redrawn, and then the names and the
                                // corresponding list are rebuilt.
                                FilterUtils.operationids(mSizeIDS, mSizeBean.getSize_infos().get(position).getId());
                                mSizeChatAdapter.notifyItemChanged(position);

                                getSelectSizeCorresponding();
                            } else {
                                MyToast.makeText(getContext(), "最多可选3个尺码").show();
                            }
                        }
                    });
                }

                // The adapter receives mSizeIDS together with size_infos.
                mSizeChatAdapter = new SizeChatAdapter(R.layout.item_tag_flow_filter_option, mSizeBean.getSize_infos(), mSizeIDS);
                mRecyclerViewSizeChat.setAdapter(mSizeChatAdapter);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerViewSizeCorresponding.setLayoutManager(linearLayoutManager);
            // Built on mCorrespondingSizes, which getSelectSizeCorresponding refills in place.
            mCorrespondingSizeAdapter = new CorrespondingSizeAdapter(R.layout.item_corresponding_group_layout, mCorrespondingSizes);
            mRecyclerViewSizeCorresponding.setAdapter(mCorrespondingSizeAdapter);

            // Fills the names and the corresponding sizes for the preselected ids, so the lower
            // list matches the grid when the panel opens.
            getSelectSizeCorresponding();
        }
    }

    /**
     * Rebuilds the corresponding-size list and mSizeNames from the selected ids. Order follows
     * size_infos, not click order. An id whose corresponding_size_infos is null or empty gets a
     * name but no corresponding entry. With null or empty size_infos nothing is
     * cleared.
     */
    private void getSelectSizeCorresponding() {
        List<SizeInfoBean> beans = mSizeBean.getSize_infos();
        if (beans != null && beans.size() > 0) {
            mCorrespondingSizes.clear();
            mSizeNames.clear();
            // 查询选择尺码对应的尺码
            for (int i = 0; i < beans.size(); i++) {
                SizeInfoBean data = beans.get(i);
                if (mSizeIDS.contains(data.getId())) {
                    mSizeNames.add(data.getName());
                }
                // For example, with ids 2 and 5 selected, where size 5 has no corresponding infos,
                // both names are kept but only size 2 gets an entry.
                if (mSizeIDS.contains(data.getId()) && data.getCorresponding_size_infos() != null && data.getCorresponding_size_infos().size() > 0) {
                    CurrendCorrespondingSize item = new CurrendCorrespondingSize();
                    item.setName(data.getName());
                    item.setCorresponding_sizes(data.getCorresponding_size_infos());
                    mCorrespondingSizes.add(item);
                }
            }
            mCorrespondingSizeAdapter.setList(mCorrespondingSizes);
        }
    }

    @OnClick({R.id.tv_reset, R.id.iv_back, R.id.tv_size_reference, R.id.tv_confirm})
    public void OnViewClick(View v) {

        // Handles the four views wired by the binding class, each through a debounced click
        // listener.
        switch (v.getId()) {
            // 重置
            case R.id.tv_reset:

                reset();
                break;

            // 确认
            case R.id.tv_confirm:

                confirm();
                break;

            case R.id.iv_back:
                dismiss();
                break;

            case R.id.tv_size_reference:
                // 尺码参考
                DialogUtils.showSizeTipDialog(getFragmentManager(), mSizeBean.getImage_url(), mSizeBean.getSize_type_name() + "参考", "size_chat_dialog");
                break;
        }
    }

    private void confirm() {
        if (mOnSizeOptionsListener != null) {
            // The listener receives the mSizeIDS and mSizeNames field lists themselves; without a
            // listener the dialog only closes.
            mOnSizeOptionsListener.onConfirm(mSizeIDS, mSizeNames);
        }
        dismiss();
    }

    private void reset(){
        // Clears the selection locally and reports onReset, not onConfirm with empty lists.
        mSizeIDS.clear();
        mSizeNames.clear();

        if (mOnSizeOptionsListener != null) {
            mOnSizeOptionsListener.onReset();
        }
        dismiss();
    }

    /**
     * Callback for confirm and reset; the back button closes the dialog without calling either
     * method.
     */
    public interface OnSizeOptionsListener {
        void onConfirm(ArrayList<Integer> ids, ArrayList<String> names);
        void onReset();
    }

    /**
     * Must be set before the user confirms or resets, or those actions only dismiss.
     */
    public void setOnSizeOptionsListener(OnSizeOptionsListener l) {
        mOnSizeOptionsListener = l;
    }
}
