/*
 * Binds FixOrderActivity's views: the constructor finds each required view by id, stores it in the
 * activity's field, and attaches debounced click listeners to the select-all checkbox and the
 * payment button that forward to onAllCheckBoxClick and onClick. unbind reverses this and must run
 * at most once per binding.
 */
package com.obvomex.hermes.logic.fix;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;

public class FixOrderActivity_ViewBinding extends BaseActivity_ViewBinding
{
	private FixOrderActivity target;
	/**
	 * The clickable views are kept here so unbind can detach their listeners after the activity's
	 * fields have been nulled.
	 */
	private View cbSubmitOrderAllView;
	private View btnSubmitOrderPaymentView;

	public FixOrderActivity_ViewBinding(final FixOrderActivity activity)
	{
		// Uses the window's decor view as the search root, so every bound id must exist somewhere
		// in the activity's window.
		this(activity, activity.getWindow().getDecorView());
	}

	public FixOrderActivity_ViewBinding(final FixOrderActivity activity, View source)
	{
		super(activity, source);
		this.target = activity;
		activity.mRvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.rv_submit_order, "field 'mRvSubmitOrder'", EmptyRecyclerView.class);
		// findRequiredView throws if the id is missing, and the description string names the field
		// and method that needed it.
		View view = Utils.findRequiredView(source, R.id.cb_submit_order_all, "field 'mCbSubitAll' and method 'onAllCheckBoxClick'");
		activity.mCbSubitAll = Utils.castView(view, R.id.cb_submit_order_all, "field 'mCbSubitAll'", CheckBox.class);
		this.cbSubmitOrderAllView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View doClick)
			{
				activity.onAllCheckBoxClick(doClick);
			}
		});
		activity.mTvSubmitOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_price, "field 'mTvSubmitOrderPrice'", TextView.class);
		View view2 = Utils.findRequiredView(source, R.id.btn_submit_order_payment, "field 'mBtnSubmitOrderPayment' and method 'onClick'");
		activity.mBtnSubmitOrderPayment = Utils.castView(view2, R.id.btn_submit_order_payment, "field 'mBtnSubmitOrderPayment'", Button.class);
		this.btnSubmitOrderPaymentView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View doClick)
			{
				activity.onClick(doClick);
			}
		});
	}

	@Override
	public void unbind()
	{
		FixOrderActivity target = this.target;
		// A second unbind call throws, because target is cleared on the first call.
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.mRvSubmitOrder = null;
			target.mCbSubitAll = null;
			target.mTvSubmitOrderPrice = null;
			target.mBtnSubmitOrderPayment = null;
			cbSubmitOrderAllView.setOnClickListener(null);
			this.cbSubmitOrderAllView = null;
			btnSubmitOrderPaymentView.setOnClickListener(null);
			this.btnSubmitOrderPaymentView = null;
			super.unbind();
		}
	}
}
