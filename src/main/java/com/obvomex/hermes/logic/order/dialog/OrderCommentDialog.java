/*
 * Shows one service comment, read-only, in a centered dialog. The comment arrives as a serialized
 * ServiceComment under ORDEREVALUATION in the fragment arguments. onCreateView inflates the
 * layout, binds the views through ButterKnife and fills them in initData. onCreateDialog fixes the
 * window width, and initData later posts a pass that sets a 310dp minimum height once the decor
 * view has been laid out. One Transferee, made in onCreate and destroyed in onDestroy, is handed
 * to the image adapter so images can open full screen.
 */
package com.obvomex.hermes.logic.order.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.hitomi.tilibrary.transfer.Transferee;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.base.bean.ServiceComment;
import com.obvomex.hermes.logic.fix.adapter.ServicePraiseImageAdapter;
import com.obvomex.hermes.logic.order.adapter.TagsAdapter;
import com.obvomex.hermes.widget.StarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderCommentDialog extends DialogFragment {
	/**
	 * Argument key under which callers put the ServiceComment; initData reads it back with
	 * getSerializable.
	 */
	public static String ORDEREVALUATION = "OrderEvaluation";
	/**
	 * Comment being shown. It stays null when there are no arguments or no value under
	 * ORDEREVALUATION, and then initData leaves every view as inflated.
	 */
	public ServiceComment mEvaluation;
	@BindView(R.id.root_view)
	LinearLayout mRootView;
	@BindView(R.id.star_view)
	StarView mStarView;
	@BindView(R.id.tag_flow)
	TagFlowLayout mTagFlow;
	@BindView(R.id.tv_comment_text)
	TextView mTextCommentText;
	@BindView(R.id.recycler_view_image)
	SwipeRecyclerView mRecyclerViewImage;
	/**
	 * Handle returned by ButterKnife.bind. onDestroyView unbinds it, so the bound view fields are
	 * null after that point.
	 */
	private Unbinder mButterKnifeBind;
	private View mView;
	private Transferee mTransferee;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Created before super.onCreate so the instance exists before any view is built. It is
		// shared with the image adapter and released in onDestroy.
		mTransferee = Transferee.getDefault(getContext());

		super.onCreate(savedInstanceState);

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
		dialog.getWindow().setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = dialog
				.getWindow()
				.getAttributes();
		// Width is the app-wide screen width minus a 58dp margin, e.g. a 1080px screen at density
		// 3 gives 1080 - 174 = 906px.
		params.width = DisplayUtils.getScreenWidth(AppContext.getAppContext())
				- DisplayUtils.getPixel(getContext(), 58);
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置属性
		params.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(params);
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.dialog_order_comment_detail, container, false);
		// Binding must happen before initData, which reads the bound fields.
		mButterKnifeBind = ButterKnife.bind(this, mView);
		initData();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mButterKnifeBind.unbind();
	}

	private void initData() {
		try {
			Bundle bundle = getArguments();
			if (bundle != null)
				mEvaluation = (ServiceComment) bundle.getSerializable(ORDEREVALUATION);

			if (mEvaluation != null) {
				// Filled and empty stars are both truncated, e.g. a star value of 3.5 gives 3
				// filled and (int) 1.5 = 1 empty.
				mStarView.setNumberStar((int) mEvaluation.getStar(), (int) (5 - mEvaluation.getStar()));
				// A null tag list hides the flow layout. A non-null but empty list still shows it,
				// with an adapter over no tags.
				if (mEvaluation.getTags() != null) {
					mTagFlow.setVisibility(View.VISIBLE);
					TagsAdapter adapter = new TagsAdapter(mEvaluation.getTags());
					mTagFlow.setAdapter(adapter);
				} else {
					mTagFlow.setVisibility(View.GONE);
				}
				mTextCommentText.setText(mEvaluation.getContent());
				if (mRecyclerViewImage != null) {
					// Images are laid out three per row with 8dp white dividers.
					GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
					mRecyclerViewImage.setLayoutManager(gridLayoutManager);
					mRecyclerViewImage.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.white),
							DisplayUtils.getPixel(getContext(), 8), DisplayUtils.getPixel(getContext(), 8)));
					// Cell width splits the screen minus 104dp into three, e.g. (1080 - 312) / 3 =
					// 256px at density 3.
					int imageWidth = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.getPixel(getContext(), 104)) / 3;
					ServicePraiseImageAdapter adapter = new ServicePraiseImageAdapter(getContext(), mEvaluation.getImage_urls(),
							imageWidth, mTransferee, mRecyclerViewImage);
					mRecyclerViewImage.setAdapter(adapter);
				}
			}
		} catch (Exception e) {
			// Any exception while filling views is logged and swallowed, so the dialog still opens
			// with whatever was set before the failure.
			Log.e("OrderCommentDialog", "Failed to populate comment views", e);
		}
		// Runs even when mEvaluation is null, so the height rule also applies to an unfilled
		// dialog.
		Dialog dialog = getDialog();
		View decorView = dialog.getWindow().getDecorView();
		// Give short dialogs a minimum height once the layout has been measured
		decorView.post(new Runnable() {
			@Override
			public void run() {
				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				// Posting to the decor view lets getHeight see the measured layout. Content taller
				// than 310dp keeps WRAP_CONTENT, and shorter content is raised to exactly 310dp.
				if (decorView.getHeight() > DisplayUtils.getPixel(getContext(), 310)) {
					params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				} else {
					params.height = DisplayUtils.getPixel(getContext(), 310);
				}
				dialog.getWindow().setAttributes(params);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the Transferee created in onCreate.
		if (mTransferee != null)
			mTransferee.destroy();
	}

	@OnClick(R.id.iv_close)
	public void onClick(View v) {
		if (v.getId() == R.id.iv_close) {
			dismiss();
		}
	}
}
