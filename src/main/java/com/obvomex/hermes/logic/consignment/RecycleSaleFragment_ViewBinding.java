/*
 * Binds the views of a RecycleSaleFragment's layout to the fragment's fields and sends clicks on
 * seven of them to its single onClick method, then undoes both on unbind. The constructor looks
 * each view up by id under the given source view, casts it to the field's type and stores it on
 * the target. Every clickable view is also kept in a private field so that unbind can detach its
 * listener. Construction must come before the fragment reads these fields, and unbind may run only
 * once, after which those fields are null.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RecycleSaleFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields; unbind sets it to null, which also marks
     * this binding as released.
     */
    private RecycleSaleFragment target;

    /**
     * These fields hold each view that received a click listener. They include the brand and style
     * rows, which have no field on the fragment, so unbind can still reach those views to remove
     * their listeners.
     */
    private View view7f090256;
    private View view7f0904c6;
    private View view7f0909d9;
    private View view7f0902d9;
    private View view7f09091f;
    private View view7f0904c4;
    private View view7f0904c9;

    public RecycleSaleFragment_ViewBinding(final RecycleSaleFragment target, View source) {
        this.target = target;

        View view;
        // Views that only fill a field are found and cast in one call; the quoted description
        // names the field in the error raised when the view is missing or has the wrong type.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // A view that both fills a field and takes clicks is found once and then cast, so the same
        // instance is stored on the fragment and in view7f090256.
        view = Utils.findRequiredView(source, R.id.image_step, "field 'mImageStep' and method 'onClick'");
        target.mImageStep = Utils.castView(view, R.id.image_step, "field 'mImageStep'", ImageView.class);
        view7f090256 = view;
        // The debouncing listener lets only one of several rapid taps through to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All seven listeners call the same target.onClick with the clicked view, so the
                // fragment has to tell them apart by the view's id.
                target.onClick(clicked);
            }
        });
        target.mTextRecycleHint = Utils.findRequiredViewAsType(source, R.id.tv_recycle_hint, "field 'mTextRecycleHint'", TextView.class);
        target.mLayoutCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'mLayoutCategory'", LinearLayout.class);
        target.mRecyclerCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'mRecyclerCategory'", SwipeRecyclerView.class);
        target.mImgSelectImage = Utils.findRequiredViewAsType(source, R.id.iv_select_image, "field 'mImgSelectImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_image, "field 'mSelectImage' and method 'onClick'");
        target.mSelectImage = Utils.castView(view, R.id.ll_select_image, "field 'mSelectImage'", LinearLayout.class);
        view7f0904c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLayoutUploading = Utils.findRequiredViewAsType(source, R.id.ll_uploading_image, "field 'mLayoutUploading'", LinearLayout.class);
        target.mLayoutUpLoadError = Utils.findRequiredViewAsType(source, R.id.ll_upload_error, "field 'mLayoutUpLoadError'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reupload_image, "field 'mTextReuploadImage' and method 'onClick'");
        target.mTextReuploadImage = Utils.castView(view, R.id.tv_reupload_image, "field 'mTextReuploadImage'", TextView.class);
        view7f0909d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_photo, "field 'mImgDeletePhoto' and method 'onClick'");
        target.mImgDeletePhoto = Utils.castView(view, R.id.iv_delete_photo, "field 'mImgDeletePhoto'", ImageView.class);
        view7f0902d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTextSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'mTextSelectBrand'", TextView.class);
        target.mTextSelectStyle = Utils.findRequiredViewAsType(source, R.id.tv_select_style, "field 'mTextSelectStyle'", TextView.class);
        target.mLayoutExpectedPrice = Utils.findRequiredViewAsType(source, R.id.ll_expected_price, "field 'mLayoutExpectedPrice'", LinearLayout.class);
        target.mEditExpectedPrice = Utils.findRequiredViewAsType(source, R.id.ed_expected_price, "field 'mEditExpectedPrice'", EditText.class);
        target.mTextReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'mTextReminder'", TextView.class);
        target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEditRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTextNext' and method 'onClick'");
        target.mTextNext = Utils.castView(view, R.id.tv_next, "field 'mTextNext'", TextView.class);
        view7f09091f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The brand row takes clicks but fills no field, so only the listener and the stored view
        // are set here.
        view = Utils.findRequiredView(source, R.id.ll_select_brand, "method 'onClick'");
        view7f0904c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_style, "method 'onClick'");
        view7f0904c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Reads target into a local and nulls the field before clearing anything, so a second call
     * finds null and throws IllegalStateException instead of clearing again.
     */
    @Override
    public void unbind() {
        RecycleSaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mImageStep = null;
        target.mTextRecycleHint = null;
        target.mLayoutCategory = null;
        target.mRecyclerCategory = null;
        target.mImgSelectImage = null;
        target.mSelectImage = null;
        target.mLayoutUploading = null;
        target.mLayoutUpLoadError = null;
        target.mTextReuploadImage = null;
        target.mImgDeletePhoto = null;
        target.mTextSelectBrand = null;
        target.mTextSelectStyle = null;
        target.mLayoutExpectedPrice = null;
        target.mEditExpectedPrice = null;
        target.mTextReminder = null;
        target.mEditRemark = null;
        target.mTextNext = null;

        // Each anonymous listener captured the fragment through the final target parameter.
        // Setting the listeners to null drops those references from the views, and the stored
        // views are then released.
        view7f090256.setOnClickListener(null);
        view7f090256 = null;
        view7f0904c6.setOnClickListener(null);
        view7f0904c6 = null;
        view7f0909d9.setOnClickListener(null);
        view7f0909d9 = null;
        view7f0902d9.setOnClickListener(null);
        view7f0902d9 = null;
        view7f09091f.setOnClickListener(null);
        view7f09091f = null;
        view7f0904c4.setOnClickListener(null);
        view7f0904c4 = null;
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
    }
}
