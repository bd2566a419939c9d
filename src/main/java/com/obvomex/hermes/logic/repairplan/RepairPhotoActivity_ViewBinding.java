/*
 * Connects RepairPhotoActivity's pager, back icon and title fields to views looked up by id under
 * the source view, and sends the back icon's clicks to the activity's onClick. unbind clears those
 * fields and the listener, then defers to BaseActivity_ViewBinding, and it throws if called twice.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class RepairPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null between construction and unbind, and null marks the binding as already released.
     */
    private RepairPhotoActivity target;

    /**
     * Kept only so that unbind can remove the click listener given to the back icon.
     */
    private View view7f090358;

    public RepairPhotoActivity_ViewBinding(RepairPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairPhotoActivity_ViewBinding(final RepairPhotoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPagerRepairPhoto = Utils.findRequiredViewAsType(source, R.id.view_pager_repair_photo, "field 'mViewPagerRepairPhoto'", ViewPager.class);
        View view;
        // The back icon is looked up once and used both as a field and as a click target; castView
        // throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_repair_photo_titlebar_back, "field 'mIvRepairPhotoTitleBarBack' and method 'onClick'");
        target.mIvRepairPhotoTitleBarBack = Utils.castView(view, R.id.iv_repair_photo_titlebar_back, "field 'mIvRepairPhotoTitleBarBack'", ImageView.class);
        view7f090358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvRepairPhotoTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_repair_photo_titlebar_title, "field 'mTvRepairPhotoTitleBarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RepairPhotoActivity target = this.target;
        // A repeated unbind call ends here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerRepairPhoto = null;
        target.mIvRepairPhotoTitleBarBack = null;
        target.mTvRepairPhotoTitleBarTitle = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        view7f090358.setOnClickListener(null);
        view7f090358 = null;

        super.unbind();
    }
}
