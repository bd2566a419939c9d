/*
 * Connects the photo-upload screen's layout to its activity. The constructor fills twenty-three
 * view fields by id and sends clicks on four of them to the same onClick method, and unbind
 * reverses that. All lookups run against a single root view, and a missing id or mismatched type
 * makes construction throw before the activity uses any field. The four clickable views are also
 * kept in private fields, so unbind can detach their listeners. The base binding is constructed
 * first and unbound last.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.LimitEditext;
import com.obvomex.hermes.widget.uploadview.UpLoadLayout;

public class UploadPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private UploadPhotoActivity target;

    /**
     * Kept only for unbind, which needs the exact views that received listeners.
     */
    private View btnUploadPhotoBeginView;
    private View ivWatchHintView;
    private View llWatchYearContainerView;
    private View ivLengthHintView;

    public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target) {
        // The decor view covers the whole window, so ids from any part of the content layout
        // resolve from it.
        this(target, target.getWindow().getDecorView());
    }

    public UploadPhotoActivity_ViewBinding(final UploadPhotoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvUploadPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo_title, "field 'mTvUploadPhotoTitle'", TextView.class);
        target.mTvEvaluateHint = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo_evaluate_hint, "field 'mTvEvaluateHint'", TextView.class);
        target.mTvFeedBackHint = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo_feedback_hint, "field 'mTvFeedBackHint'", TextView.class);
        target.mTvNoteCount = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo_count, "field 'mTvNoteCount'", TextView.class);
        target.mEdtUploadNote = Utils.findRequiredViewAsType(source, R.id.edt_upload_photo_note, "field 'mEdtUploadNote'", EditText.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.upload_photo_layout, "field 'mLoadLayout'", UpLoadLayout.class);
        View view;
        // The start button is wired both to a field and to a click, so it is fetched untyped first
        // and cast for the field. It then gets a debouncing listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.btn_upload_photo_begin, "field 'mBtnUploadPhotoBegin' and method 'onClick'");
        target.mBtnUploadPhotoBegin = Utils.castView(view, R.id.btn_upload_photo_begin, "field 'mBtnUploadPhotoBegin'", Button.class);
        btnUploadPhotoBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views used only as fields need no stored reference, since unbind just sets them to null
        // on the activity.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_upload_photo, "field 'mScrollView'", NestedScrollView.class);
        target.mEdtWatchSize = Utils.findRequiredViewAsType(source, R.id.edt_upload_watch_size, "field 'mEdtWatchSize'", LimitEditext.class);
        target.mTvWatchTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_watch_time, "field 'mTvWatchTime'", TextView.class);
        // The watch hint icon follows the same fetch, cast and listen steps; its listener captures
        // the final target, which is why unbind must remove it.
        view = Utils.findRequiredView(source, R.id.iv_upload_watch_hint, "field 'mIvWatchHint' and method 'onClick'");
        target.mIvWatchHint = Utils.castView(view, R.id.iv_upload_watch_hint, "field 'mIvWatchHint'", ImageView.class);
        ivWatchHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlWatchInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_watch_info_container, "field 'mLlWatchInfoContainer'", LinearLayout.class);
        target.mLlWatchSizeContainer = Utils.findRequiredViewAsType(source, R.id.ll_watch_size_container, "field 'mLlWatchSizeContainer'", LinearLayout.class);
        // The listener sits on the year container itself, so a tap on that row container reaches
        // onClick.
        view = Utils.findRequiredView(source, R.id.ll_watch_year_container, "field 'mLlWatchYearContainer' and method 'onClick'");
        target.mLlWatchYearContainer = Utils.castView(view, R.id.ll_watch_year_container, "field 'mLlWatchYearContainer'", LinearLayout.class);
        llWatchYearContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlBagLengthContainer = Utils.findRequiredViewAsType(source, R.id.ll_bag_length, "field 'mLlBagLengthContainer'", LinearLayout.class);
        target.mBagEditext = Utils.findRequiredViewAsType(source, R.id.edt_input_length, "field 'mBagEditext'", LimitEditext.class);
        // Like the watch hint, the length hint icon forwards to the same onClick. The activity
        // receives all four click sources through one method and has only the passed view to tell
        // them apart.
        view = Utils.findRequiredView(source, R.id.iv_length_hint, "field 'mIvLengthHint' and method 'onClick'");
        target.mIvLengthHint = Utils.castView(view, R.id.iv_length_hint, "field 'mIvLengthHint'", ImageView.class);
        ivLengthHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlSizeHContainer = Utils.findRequiredViewAsType(source, R.id.ll_sizeWH, "field 'mLlSizeHContainer'", LinearLayout.class);
        target.mEdtInputSize = Utils.findRequiredViewAsType(source, R.id.edt_input_size, "field 'mEdtInputSize'", EditText.class);
        target.mTextUpLoadPhotoHint = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo_hint, "field 'mTextUpLoadPhotoHint'", TextView.class);
        target.mTextUpLoadCuoponHint = Utils.findRequiredViewAsType(source, R.id.tv_upload_coupon_hint, "field 'mTextUpLoadCuoponHint'", TextView.class);
        target.mLlExpectedPrice = Utils.findRequiredViewAsType(source, R.id.ll_expected_price, "field 'mLlExpectedPrice'", LinearLayout.class);
        target.mEdExpectedPrice = Utils.findRequiredViewAsType(source, R.id.ed_expected_price, "field 'mEdExpectedPrice'", EditText.class);
    }

    @Override
    public void unbind() {
        UploadPhotoActivity target = this.target;
        // Clearing target before the fields are reset makes a repeat unbind fail fast instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUploadPhotoTitle = null;
        target.mTvEvaluateHint = null;
        target.mTvFeedBackHint = null;
        target.mTvNoteCount = null;
        target.mEdtUploadNote = null;
        target.mLoadLayout = null;
        target.mBtnUploadPhotoBegin = null;
        target.mScrollView = null;
        target.mEdtWatchSize = null;
        target.mTvWatchTime = null;
        target.mIvWatchHint = null;
        target.mLlWatchInfoContainer = null;
        target.mLlWatchSizeContainer = null;
        target.mLlWatchYearContainer = null;
        target.mLlBagLengthContainer = null;
        target.mBagEditext = null;
        target.mIvLengthHint = null;
        target.mLlSizeHContainer = null;
        target.mEdtInputSize = null;
        target.mTextUpLoadPhotoHint = null;
        target.mTextUpLoadCuoponHint = null;
        target.mLlExpectedPrice = null;
        target.mEdExpectedPrice = null;

        // Listeners are detached after the fields are cleared but before the stored views are
        // dropped. Without this, each view would keep a listener that references the activity.
        btnUploadPhotoBeginView.setOnClickListener(null);
        btnUploadPhotoBeginView = null;
        ivWatchHintView.setOnClickListener(null);
        ivWatchHintView = null;
        llWatchYearContainerView.setOnClickListener(null);
        llWatchYearContainerView = null;
        ivLengthHintView.setOnClickListener(null);
        ivLengthHintView = null;
        // Base bindings are released last, mirroring the constructor, where super ran first.
        super.unbind();
    }
}
