/*
 * Lets the user pick one time interval from several days, shown as swipeable pages under a tab
 * indicator, and reports the pick to a listener. newInstance puts an ExpressSendTimeRespbean into
 * the arguments. onCreateView links the indicator to the ViewPager and then builds one list page
 * per day from that bean. The pager opens on the first day that already holds a selected interval.
 * A tap clears the earlier selection in the shared bean, marks the tapped interval, and sends an
 * ExpressSendTime with its start, end and day to OnSelectedListener before dismissing. mActivity,
 * captured in onAttach, serves as the context for sizing and inflation.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.adapter.ConfirmSelectTimeAdapter;
import com.obvomex.hermes.logic.order.adapter.SelectTimePagerAdapter;
import com.obvomex.hermes.logic.order.model.ExpressSendTime;
import com.obvomex.hermes.logic.order.model.ExpressSendTimeRespbean;
import com.obvomex.hermes.utils.indictor.IndictorParams;
import com.obvomex.hermes.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 选择时间弹窗
 **/
public class ChooseTimeDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    @SuppressWarnings("unused")
    private static final String TAG = "ChooseTimeDialog";

    /**
     * Argument key under which newInstance stores the time bean and setExpressBean reads it back.
     */
    private static final String TIME_BEAN = "time_bean";

    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;

    private Activity mActivity;
    private ExpressSendTimeRespbean mExpressSendTimeRespbean;
    private OnSelectedListener mOnSelectedListener;

    /**
     * The bean is stored with putSerializable, so it has to be Serializable. setExpressBean
     * expects the dialog to be created this way.
     */
    public static ChooseTimeDialog newInstance(ExpressSendTimeRespbean bean) {
        Bundle args = new Bundle();
        ChooseTimeDialog fragment = new ChooseTimeDialog();
        args.putSerializable(TIME_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the attaching context is an Activity, and any other context throws
        // ClassCastException. onAttach runs before onCreateDialog, so mActivity is set by the time
        // it is used there.
        this.mActivity = (Activity) context;
    }

    /**
     * This has to be set before the user taps an interval, because the tap handler calls it
     * directly.
     */
    public void setOnSelectClickListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_dialog_slideup);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height, so a 1800 px screen gives a 900 px sheet.
        params.height = (int) (DisplayUtils.getScreenHeight(mActivity) * 0.5);
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popupwindow_confirm_order_select_time, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager_select_time);
        mMagicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indictor_select_time);
        view.findViewById(R.id.iv_select_time_dismiss).setOnClickListener(this);
        // The indicator is configured after both views are found, because the builder links it to
        // mViewPager.
        initMagictor();
        setExpressBean();
        return view;
    }

    private void initMagictor() {
        // Tab titles come from a string array resource. Their count is separate from the number of
        // day pages built from the bean.
        String[] stringS = getResources().getStringArray(R.array.time_select_tab);
        IndictorParams params = new IndictorParams.Builder().context(mActivity).
                magicIndictor(mMagicIndicator).
                needMiddlerDivider(true).
                viewpager(mViewPager).
                stringS(stringS).
                build();
        params.config();
    }


    public void setExpressBean() {
        Bundle bundle = getArguments();
        final ExpressSendTimeRespbean bean = (ExpressSendTimeRespbean) bundle.getSerializable(TIME_BEAN);
        // Without a bean, no pages are built and the pager stays empty.
        if (bean == null) return;

        List<View> pageViews = new ArrayList<>();
        // -1 means that no day with a selected interval has been found yet.
        int initPage = -1; // 默认显示时间
        for (int i = 0; i < bean.getExpress_send_times().size(); i++) {
            final List<ExpressSendTimeRespbean.ExpressSendTimesBean> expressSendTimes = bean.getExpress_send_times();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.confirm_select_time_list, null);
            final TextView tv = view.findViewById(R.id.tv_confirm_select_time);
            List<ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean> timeIntervals = expressSendTimes.get(i).getTime_intervals();
            // Days with no intervals show the empty text right away, alongside the setEmptyView
            // call below.
            if (timeIntervals == null || timeIntervals.size() == 0) {
                tv.setVisibility(View.VISIBLE);
            }
            // Only the first day that holds a selected interval sets the start page. Later days
            // are skipped once initPage is set.
            if (initPage == -1 && timeIntervals != null) {
                for (int k = 0; k < timeIntervals.size(); k++) {
                    if (timeIntervals.get(k).isSelected()) {
                        initPage = i;
                        break;
                    }
                }
            }
            EmptyRecyclerView recyclerView = view.findViewById(R.id.rv_confirm_select_time);
            recyclerView.setEmptyView(tv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The page index i goes to the adapter and comes back as pagerPosition on a tap, so
            // the callback knows which day was used.
            final ConfirmSelectTimeAdapter adapter = new ConfirmSelectTimeAdapter(mActivity, expressSendTimes.get(i).getTime_intervals(), i);
            adapter.setOnCbClickListener(new ConfirmSelectTimeAdapter.CbOnClickListener() {
                @Override
                public void onItemCbClick(View view, int position, int pagerPosition) {
                    // This clears the previous choice across every day. The inner loop stops at
                    // the first selected interval of each day, so it clears at most one per day.
                    for (int i = 0; i < bean.getExpress_send_times().size(); i++) {
                        final List<ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean> timeInterval = bean.getExpress_send_times().get(i).getTime_intervals();
                        for (int j = 0; timeInterval != null && j < timeInterval.size(); j++) {
                            ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean intervalsBean = timeInterval.get(j);
                            if (intervalsBean.isSelected()) {
                                intervalsBean.setSelected(false);
                                break;
                            }
                        }

                    }
                    // position indexes the tapped page's own interval list, which is the same list
                    // the bean holds for that day.
                    ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean timeIntervals = adapter.getTimeIntervals().get(position);
                    CheckBox mCheckBox = (CheckBox) view;

                    // The selection is marked in the shared bean, so the dialog finds it again as
                    // its start page if it is rebuilt from the same bean.
                    timeIntervals.setSelected(true);
                    ExpressSendTime time = new ExpressSendTime();

                    time.setStart_time(timeIntervals.getStart_time());
                    time.setEnd_time(timeIntervals.getEnd_time());
                    // The day comes from pagerPosition. expressSendTimes is the same list as
                    // bean.getExpress_send_times().
                    time.setDay(expressSendTimes.get(pagerPosition).getDay());

                    // isBeSelected is always true from this path. The dialog closes right after
                    // reporting.
                    mOnSelectedListener.onSelected(pagerPosition, time, true);
                    dismiss();
                }
            });

            recyclerView.setAdapter(adapter);
            pageViews.add(view);
            // A new pager adapter is built on each pass with the pages collected so far. After the
            // last pass it holds every day, and the start page is applied again each time.
            SelectTimePagerAdapter pagerAdapter = new SelectTimePagerAdapter();
            pagerAdapter.updatePagerAdapter(pageViews);
            mViewPager.setAdapter(pagerAdapter);
            if (initPage != -1) {
                mViewPager.setCurrentItem(initPage);
            }
        }

    }


    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener.
        if (view.getId() == R.id.iv_select_time_dismiss) {
            dismiss();
        }
    }

    /**
     * dayPosition is the page index of the chosen day, and expressSendTime carries that day plus
     * the interval's start and end.
     */
    public interface OnSelectedListener {
        /**
         * 当有任意时间段被点击时，都会回调这个接口
         */
        void onSelected(int dayPosition, ExpressSendTime expressSendTime, boolean isBeSelected);
    }
}
