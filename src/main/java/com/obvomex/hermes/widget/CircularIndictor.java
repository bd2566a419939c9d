/*
 * Shows one dot per page for a Banner or a ViewPager. The constructor reads a drawable resource
 * from the LineIndictor attributes. bindDataAndView builds the dots with that drawable, enables
 * the first dot and attaches a page-change listener that widens the selected dot and narrows the
 * rest. upDateIndictor moves the enabled state without the width change, and it needs
 * bindDataAndView to have run first because only that method creates mListViews.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CircularIndictor extends LinearLayout {
	private Context mContext; // context
	private List<View> mListViews;
	private int mResourceId;
	private ViewPager.OnPageChangeListener mViewPagerLisenter;


	public CircularIndictor(Context context) {
		this(context, null);
	}

	public CircularIndictor(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircularIndictor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LineIndictor);
		// Index 0 is the first attribute of the LineIndictor styleable; 0 means none was given,
		// and it is replaced when the dots are built.
		mResourceId =  typedArray.getResourceId(0, 0);
		typedArray.recycle();
	}
	/**
	 * Rebuilds the dots on each call, and a null list gives no dots. A listener is added on every
	 * call, and the one this view added to the same ViewPager before is removed first. Listeners
	 * read the mListViews field, so they act on the current dots.
	 */
	public <T> void bindDataAndView(List mList, T page) {

		mListViews = new ArrayList<View>();
		removeAllViews();
		for (int i = 0; mList != null && i < mList.size(); i++) {
			ImageView indictor = new ImageView(mContext);

			// Each dot is a 6 dp square with an 8 dp gap after it.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DisplayUtils.dp2px(6.0F),
					DisplayUtils.dp2px(6.0F));
			layoutParams.rightMargin = DisplayUtils.dp2px(8.0F);
			indictor.setLayoutParams(layoutParams);
			if (mResourceId ==0){
				// The fallback is stored in the field, so later calls reuse it instead of checking
				// again.
				mResourceId = R.drawable.selector_home_banner_indictor;
			}
			indictor.setBackgroundResource(mResourceId);
			addView(indictor);
			mListViews.add(indictor);

			if (i == 0) {
				indictor.setEnabled(true);
				// mpram is the same object as layoutParams, so the width stays 6 dp; only the
				// enabled state differs between the first dot and the others.
				LinearLayout.LayoutParams mpram = (LinearLayout.LayoutParams) indictor.getLayoutParams();
				layoutParams.width = DisplayUtils.dp2px(6.0F);
				indictor.setLayoutParams(mpram);
			} else {

				LinearLayout.LayoutParams mpram = (LinearLayout.LayoutParams) indictor.getLayoutParams();
				layoutParams.width = DisplayUtils.dp2px(6.0F);
				indictor.setLayoutParams(mpram);
				indictor.setEnabled(false);

			}

		}

		// This listener has Banner's own OnPageChangeListener type; its body matches the ViewPager
		// listener below because the two interfaces are separate types.
		OnPageChangeListener bannerLisenter = new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Example with 3 dots and position 1: the widths become 3, 13 and 3 dp, and only
				// the middle dot is enabled. A position with no dot leaves all three at 3 dp and
				// disabled.
				for (int i = 0; i < mListViews.size(); i++) {
					LinearLayout.LayoutParams mpram;
					if (i == position) {
						mListViews.get(i).setEnabled(true);
						mpram = (LinearLayout.LayoutParams) mListViews.get(i).getLayoutParams();
						mpram.width = DisplayUtils.dp2px(13.0F);
					} else {
						mListViews.get(i).setEnabled(false);
						mpram = (LinearLayout.LayoutParams) mListViews.get(i).getLayoutParams();
						mpram.width = DisplayUtils.dp2px(3.0F);
					}
					mListViews.get(i).setLayoutParams(mpram);
				}

			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
		};


		ViewPager.OnPageChangeListener viewPagerLisenter = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

				for (int i = 0; i < mListViews.size(); i++) {
					LinearLayout.LayoutParams mpram;
					if (i == position) {
						mListViews.get(i).setEnabled(true);
						mpram = (LinearLayout.LayoutParams) mListViews.get(i).getLayoutParams();
						mpram.width = DisplayUtils.dp2px(13.0F);
					} else {
						mListViews.get(i).setEnabled(false);
						mpram = (LinearLayout.LayoutParams) mListViews.get(i).getLayoutParams();
						mpram.width = DisplayUtils.dp2px(3.0F);
					}
					mListViews.get(i).setLayoutParams(mpram);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
		};
		// A null page or any other type gets no listener, and the dots keep their first state.
		if (page != null){
			if (page instanceof Banner){
				((Banner) page).addOnPageChangeListener(bannerLisenter);
			}else if (page instanceof ViewPager){
				if (mViewPagerLisenter != null) {
					((ViewPager) page).removeOnPageChangeListener(mViewPagerLisenter);
				}
				mViewPagerLisenter = viewPagerLisenter;
				((ViewPager) page).addOnPageChangeListener(viewPagerLisenter);
			}
		}
	}

	/**
	 * Moves only the enabled state: each dot is set back to 6 dp wide, which undoes the 13 and 3
	 * dp widths that the page listeners set.
	 */
	public void upDateIndictor(int position) {
		for (int i = 0; i < mListViews.size(); i++) {
			LinearLayout.LayoutParams mpram;
			if (i == position) {
				mListViews.get(i).setEnabled(true);
				mpram = (LinearLayout.LayoutParams) mListViews.get(i).getLayoutParams();
				mpram.width = DisplayUtils.dp2px(6.0F);
			} else {
				mListViews.get(i).setEnabled(false);
				mpram = (LinearLayout.LayoutParams) mListViews.get(i).getLayoutParams();
				mpram.width = DisplayUtils.dp2px(6.0F);
			}
			mListViews.get(i).setLayoutParams(mpram);
		}
	}


}
