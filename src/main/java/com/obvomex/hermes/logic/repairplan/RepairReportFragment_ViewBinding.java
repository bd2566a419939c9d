/*
 * Fills the fragment's list and empty-view fields from the inflated view and later clears them.
 * The constructor looks up each id and fails if a view is missing or has the wrong type. unbind
 * nulls both fields and may run only once per binding.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyRecyclerView;

public class RepairReportFragment_ViewBinding implements Unbinder {
    private RepairReportFragment target;

    @UiThread
    public RepairReportFragment_ViewBinding(RepairReportFragment target, View source) {
        this.target = target;

        target.mRvRepairReport = Utils.findRequiredViewAsType(source, R.id.rv_repair_reort, "field 'mRvRepairReport'", EmptyRecyclerView.class);
        target.mLlRepairReportEmpty = Utils.findRequiredViewAsType(source, R.id.ll_repair_report_empty, "field 'mLlRepairReportEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairReportFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRepairReport = null;
        target.mLlRepairReportEmpty = null;
    }
}
