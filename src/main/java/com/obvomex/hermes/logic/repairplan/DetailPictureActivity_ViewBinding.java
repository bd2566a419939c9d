/*
 * Binds the detail picture screen: the title back icon, the title text and the picture are stored
 * in the activity's fields, and both the picture and the enclosing layout get click listeners that
 * forward to onClick. The layout is bound only for its click, so no field receives it. Its view is
 * kept here, like the picture's, so unbind can remove both listeners before clearing the fields.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class DetailPictureActivity_ViewBinding extends BaseActivity_ViewBinding {

    private DetailPictureActivity target;
    private View pictureView;
    private View layoutView;

    public DetailPictureActivity_ViewBinding(DetailPictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailPictureActivity_ViewBinding(final DetailPictureActivity target, View source) {
        super(target, source);
        this.target = target;

        // The back icon is bound only as a field; no click handling is attached to it here.
        target.mIvDetailTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_detail_titlebar_back, "field 'mIvDetailTitleBack'", ImageView.class);
        target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detatil_titlebar_title, "field 'mTvDetailTitle'", TextView.class);
        View viewPic = Utils.findRequiredView(source, R.id.iv_detail_picture, "field 'mIvDetailPicture' and method 'onClick'");
        target.mIvDetailPicture = Utils.castView(viewPic, R.id.iv_detail_picture, "field 'mIvDetailPicture'", ImageView.class);
        this.pictureView = viewPic;
        viewPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description names only the method, and that description is what appears in the error
        // if this id is missing from the layout.
        View viewLayout = Utils.findRequiredView(source,
                R.id.constant_layout_detail_picture, "method 'onClick'");
        this.layoutView = viewLayout;
        viewLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        DetailPictureActivity target = this.target;
        // Nulling target before the fields are cleared makes a second unbind fail here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDetailTitleBack = null;
        target.mTvDetailTitle = null;
        target.mIvDetailPicture = null;

        pictureView.setOnClickListener(null);
        pictureView = null;

        layoutView.setOnClickListener(null);
        layoutView = null;

        super.unbind();
    }
}
