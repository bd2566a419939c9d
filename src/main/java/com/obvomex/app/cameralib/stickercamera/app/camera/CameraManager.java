/*
 * Drives the camera flow from one shared instance. It holds the crop flag, a Context and the
 * PhotoPathListener set through Builder, initManager or openCamera, and it starts CameraActivity.
 * It keeps open camera screens in a stack that CameraBaseActivity fills and close() empties. After
 * a photo is picked, processPhotoItem either sends it to CropPhotoActivity for a result, or
 * rotates it upright from its EXIF tag in a background job. In that second case it passes the
 * resulting path to the listener and finishes the calling activity.
 */
package com.obvomex.app.cameralib.stickercamera.app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import cn.buding.common.rx.SingleStepWorkJob;
import cn.buding.common.util.Dog;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.app.cameralib.stickercamera.app.camera.util.BitmapFileSaver;
import com.obvomex.app.cameralib.stickercamera.app.camera.ui.CameraActivity;
import com.obvomex.app.cameralib.stickercamera.app.camera.ui.CropPhotoActivity;
import com.obvomex.app.cameralib.stickercamera.app.model.PhotoItem;

import java.io.IOException;
import java.io.Serializable;
import java.util.Stack;

import rx.functions.Action1;
import rx.Subscriber;

/**
 * 相机插件管理，启动相机
 */

public class CameraManager implements Serializable {

    /**
     * Created lazily by getInst. Builder.build configures this same instance rather than a new
     * one.
     */
    private static CameraManager mInstance;

    /**
     * 拍照之后的回调
     */
    private PhotoPathListener mCallBackPathListener;

    /**
     * 是否需要裁剪
     */
    private boolean isNeedCrop;

    /**
     * 用于传递Context
     */
    private Context mContext;

    /**
     * 用于打开的相机界面堆栈
     */
    private Stack<Activity> cameras = new Stack<>();

    public static CameraManager getInst() {
        if (mInstance == null) {
            // The null check is repeated under the class lock so that two threads that both saw
            // null do not each create an instance.
            synchronized (CameraManager.class) {
                if (mInstance == null) {
                    mInstance = new CameraManager();
                }
            }
        }
        return mInstance;
    }

    private CameraManager() {
        // Crop defaults to on until initManager runs. A Builder whose isNeedCrop was never called
        // carries false, so build() then turns cropping off.
        isNeedCrop = true;
    }

    public void initManager(Builder builder) {
        this.isNeedCrop = builder.isNeedCrop;
        this.mContext = builder.mContext;
        Dog.d("CallBackPathListener initManager: " + builder.pathListener);
        // This overwrites any earlier listener, even with null.
        this.mCallBackPathListener = builder.pathListener;
    }


    public void setCallBackPathListener(PhotoPathListener listener) {
        Dog.d("CallBackPathListener set： " + listener);
        this.mCallBackPathListener = listener;
    }

    public PhotoPathListener getCallBackPathListener() {
        return mCallBackPathListener;
    }

    /**
     * openCamera
     */
    public void openCamera() {
        // Needs initManager to have supplied a Context first. With a null mContext, creating the
        // Intent fails.
        Intent intent = new Intent(mContext, CameraActivity.class);
        mContext.startActivity(intent);
    }

    public void openCamera(Context context, PhotoPathListener listener) {
        // Replaces the listener for this photo and later ones, and starts the camera from the
        // given context rather than the stored one.
        this.mCallBackPathListener = listener;
        Intent intent = new Intent(context, CameraActivity.class);
        context.startActivity(intent);
    }

    /**
     * process after select photo
     *
     * @param activity
     * @param photoItem
     * @param isNeedCrop
     */
    public void processPhotoItem(Activity activity, PhotoItem photoItem, boolean isNeedCrop) {
        Uri sourceUri;

        Dog.d("processPhotoItem: " + photoItem.getImageUri());
        if (photoItem.getImageUri().startsWith("file:")) {
            sourceUri = Uri.parse(photoItem.getImageUri());
        } else {
            sourceUri = Uri.parse("file://" + photoItem.getImageUri());
        }

        Dog.d("processPhotoItem: " + sourceUri);

        // Uses the argument, not the stored isNeedCrop field. When cropping, the activity stays
        // open and waits for the REQUEST_CROP result.
        if (isNeedCrop) {
            Intent intent = new Intent(activity, CropPhotoActivity.class);
            intent.setData(sourceUri);
            activity.startActivityForResult(intent, CameraActivity.REQUEST_CROP);
        } else {

            Dog.d("processPhotoItem: " + mCallBackPathListener);
            // Without a listener no path is delivered, but the activity is still finished.
            if (mCallBackPathListener != null) {

                // A null job means the EXIF data asks for no rotation.
                SingleStepWorkJob<String> job = getRoateImage(sourceUri.getPath());

                if (job != null) {
                    job.whenCompleted(new Action1<String>() {
                        @Override
                        public void call(String o) {
                            onSuccess(o);
                        }

                        public void onSuccess(String newPath) {
                            mCallBackPathListener.selectPhotoPath(newPath);
                        }
                    }).whenError(new Action1() {
                        @Override
                        public void call(Object o) {
                            onError((Throwable) o);
                        }

                        public void onError(Throwable throwable) {
                            // 发生异常，使用原始的路径
                            mCallBackPathListener.selectPhotoPath(sourceUri.getPath());
                        }
                    }).execute();
                } else {
                    // 无需旋转，使用原始路径回调
                    Dog.d("processPhotoItem: " + sourceUri.getPath());
                    mCallBackPathListener.selectPhotoPath(sourceUri.getPath());
                }


            }

            // finish() follows execute() directly. The path reaches the listener only through the
            // job's callbacks.
            activity.finish();
        }
    }

    /**
     * close
     */
    public void close() {

        // finish() only schedules destruction, so each activity's onDestroy, and its
        // removeActivity call, comes after this loop. By then clear() has emptied the stack and
        // those removals find nothing.
        for (Activity activity : cameras) {
            try {
                activity.finish();
            } catch (Exception ignore) {
            }
        }
        cameras.clear();
    }

    /**
     * 获取配置是否配置进行裁剪
     *
     * @return
     */
    public boolean isNeedCrop() {
        return this.isNeedCrop;
    }


    public void addActivity(Activity activity) {
        // Called from CameraBaseActivity.onCreate. The same activity added twice appears twice.
        cameras.add(activity);
    }


    public void removeActivity(Activity activity) {
        // Removes the first matching entry. An activity that is not in the stack is ignored.
        cameras.remove(activity);
    }


    /**
     * Returns null when no rotation is needed. Otherwise it returns a job that, when executed,
     * decodes the file, rotates it, saves the result under the app files directory and yields the
     * new path.
     */
    private SingleStepWorkJob<String> getRoateImage(final String imagePath) {

        final int orientation = getExifOrientation(imagePath);

        // For example, an EXIF ROTATE_90 tag gives 90 here, so the job turns the decoded bitmap by
        // 90 degrees.
        if (orientation > 0) {

            SingleStepWorkJob<String> stringSingleStepWorkJob = new SingleStepWorkJob<String>() {

                @Override
                protected String doJob(Subscriber subscriber) throws Throwable {

                    return processImage(subscriber);
                }


                protected String processImage(rx.Subscriber subscriber) throws Throwable {
                    Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(imagePath).toString());
                    bitmap = rotaingImageView(orientation, bitmap);
                    //保存旋转后的图片
                    return BitmapFileSaver.saveBitmap(DisplayHelper.getInstance().getFilesDirPath(), true, bitmap);
                }

            };

            Dog.d("CameraPlugin", "RxJava run new Image path：" + imagePath);

            return stringSingleStepWorkJob;
        }

        return null;

    }


    /**
     * @param angle
     * @param bitmap
     * @return Bitmap
     * 使图片的方向正确
     */
    public Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片动作
        Matrix matrix = new Matrix();
        // createBitmap shifts the rotated result back into view, so a 4000×3000 image turned 90
        // degrees comes out 3000×4000.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = null;

        // Filtering is on for smoother pixels. Only OutOfMemoryError is caught, and then the
        // unrotated bitmap is returned. A null bitmap still throws.
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError ignore) {
        }

        if (resizedBitmap == null) {
            resizedBitmap = bitmap;
        }

        // createBitmap can return the source itself, for example when the matrix changes nothing.
        // So the source is recycled only when a separate copy replaced it.
        if (bitmap != resizedBitmap) {
            bitmap.recycle();
        }

        return resizedBitmap;
    }


    /**
     * Maps the EXIF orientation tag to degrees: 90, 180 or 270 for the three pure rotations. It
     * gives 0 when the file cannot be read, the tag is absent, or the tag is normal or a mirrored
     * value.
     */
    private int getExifOrientation(String filepath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filepath);
        } catch (IOException e) {
            Dog.d("CameraPlugin", "cannot read exif" + e);
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    -1);
            if (orientation != -1) {
                // We only recognize a subset of orientation tag values.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;

                    default:
                        break;
                }
            }
        }
        return 0;
    }

    /**
     * builder
     */
    public static class Builder implements Serializable {

        private Context mContext;
        private PhotoPathListener pathListener;

        private boolean isNeedCrop;


        public Builder pathListener(PhotoPathListener pathListener) {
            this.pathListener = pathListener;
            return this;
        }

        /**
         * This setter is named Context. It supplies the Context that openCamera() launches from.
         */
        public Builder Context(Context context) {
            this.mContext = context;
            return this;
        }


        public Builder isNeedCrop(boolean isNeedCrop) {
            this.isNeedCrop = isNeedCrop;
            return this;
        }


        /**
         * Configures and returns the shared instance. Each call overwrites its crop flag, context
         * and listener, including with values left unset on this Builder.
         */
        public CameraManager build() {
            CameraManager cameraManager = CameraManager.getInst();
            cameraManager.initManager(this);
            return cameraManager;
        }

    }


}
