/*
 * Bottom sheet that offers taking a photo or picking from the gallery, and reports the choice only
 * once the matching runtime permissions are held. A tap on either row calls checkPermission with
 * TYPE_CAMERA or TYPE_PHOTOS and then dismisses the dialog. The AndPermission request reports back
 * through onGranted or onDenied, which call the CallBack set by setCallBack. The context captured
 * in onAttach is what the denial path uses to re-check permissions and to open the settings
 * screen. No choice reaches the caller if a permission is refused without being permanently
 * denied.
 */
package com.obvomex.hermes.widget.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.PermissionUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

public class SelectImageDialog extends DialogFragment implements View.OnClickListener {

    private TextView mCamera;
    private TextView mPhotos;
    private TextView mCancel;
    private View mView;
    /**
     * Receiver of the outcome. Every call on it is null-checked, so leaving it unset makes the
     * dialog do nothing beyond the permission prompt.
     */
    CallBack mCallBack;

    Context mContext;

    /**
     * Request codes compared with == in checkPermission and its callbacks. The lambdas capture the
     * int passed in, so the branch taken later matches the row that was tapped.
     */
    int TYPE_CAMERA = 1;
    int TYPE_PHOTOS = 2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 显示在底部
        dialogWindow.setWindowAnimations(R.style.share_dialog_slideup);
        // Full width and content height pinned to the bottom make the dialog read as a sheet
        // sliding up from the screen edge.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // 声明属性对象，并赋值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        // 覆盖dialog默认的属性
        dialog.getWindow().setAttributes(p);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_select_image_layout, container, false);
        initView();
        return mView;
    }

    private void initView() {
        mCamera = mView.findViewById(R.id.tv_camera);
        mPhotos = mView.findViewById(R.id.tv_select_photos);
        mCancel = mView.findViewById(R.id.tv_cancel);

        mCamera.setOnClickListener(this);
        mPhotos.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                // The request is launched before dismiss, so it is already under way when the
                // fragment closes. The outcome reaches the caller through mCallBack, not through
                // this dialog's views.
                checkPermission(TYPE_CAMERA);
                dismiss();
                break;
            case R.id.tv_select_photos:
                checkPermission(TYPE_PHOTOS);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void checkPermission(int type) {
        String[] permissionGroup = new String[3];
        if (type == TYPE_CAMERA) {
            permissionGroup = new String[]{
                    Manifest.permission.CAMERA
            };
        } else if (type == TYPE_PHOTOS) {
            permissionGroup = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        // Camera asks only for CAMERA, while photos asks for both storage permissions. onGranted
        // runs only when the whole array is granted, otherwise onDenied runs.
        AndPermission.with(getContext())
                .runtime()
                .permission(permissionGroup)
                .onGranted(permissions -> {
                    if (type == TYPE_CAMERA) {
                        if (mCallBack != null) {
                            mCallBack.selectCamera();
                        }
                    } else if (type == TYPE_PHOTOS) {
                        if (mCallBack != null) {
                            mCallBack.selectPhotos();
                        }
                    }
                })
                .onDenied(permissions -> {
                    // Only a permanent refusal leads anywhere: the user is sent to the app
                    // settings, and the Setting.Action re-checks the whole CAMERA or STORAGE group
                    // before calling back. Coming back without granting produces no callback.
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                        //提示授权
                        PermissionUtils.jumpToSetting(
                                mContext,
                                permissions,
                                new Setting.Action() {
                                    @Override
                                    public void onAction() {
                                        if (AndPermission.hasPermissions(mContext, Permission.Group.CAMERA) && type == TYPE_CAMERA) {
                                            if (mCallBack != null) {
                                                mCallBack.selectCamera();
                                            }
                                        } else if (AndPermission.hasPermissions(mContext, Permission.Group.STORAGE) && type == TYPE_PHOTOS
                                                && mCallBack != null) {
                                            mCallBack.selectPhotos();
                                        }
                                    }
                                });
                    }
                })
                .start();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void selectCamera();

        void selectPhotos();
    }
}
