/*
 * Singleton that shares a ShareEntity to the WEIXIN or FRIEND_CIRCLE channel. showShareDialog
 * opens a ShareDialog whose buttons call obtainShare. obtainShare logs a statistics event and
 * decides the entity's share type: mini-program, poster image or web page. It then either hands
 * the entity straight to shareTo or first downloads its image through Glide in
 * downLoadImageToShare. shareTo gets a channel API from the share library's factory and calls
 * share on it, or reports failure. The instance keeps the last event name and weak references to
 * the current activity and dialog, so each new call overwrites the state of the previous one.
 */
package com.obvomex.hermes.utils.share;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.buding.common.widget.LoadingDialog;
import cn.buding.common.widget.MyToast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.sharelib.ShareAPIFactory;
import com.obvomex.sharelib.ShareCallback;
import com.obvomex.sharelib.ShareChannel;
import com.obvomex.sharelib.ShareEntity;
import com.obvomex.sharelib.api.ShareApi;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ShareUtils {
    /**
     * Page title used for statistics. showShareDialog sets it, and the dialog click listener reads
     * it when forwarding to obtainShare. It starts empty, so no events are pushed until a title is
     * given.
     */
    private String eventName = "";
    private WeakReference<FragmentActivity> mActivityWeakReference;
    /**
     * Read by the click listener to find the dialog that was shown. It is replaced on every
     * showShareDialog call.
     */
    private WeakReference<ShareDialog> mDialogWeakReference;

    private ShareUtils() {
    }

    /**
     * 拿到单例的分享工具类
     */
    public static ShareUtils getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * 单例持有类
     */
    private static class InstanceHolder {
        /**
         * Created on first access of InstanceHolder, which JVM class initialization makes lazy and
         * thread-safe.
         */
        private static final ShareUtils instance = new ShareUtils();
    }


    /**
     * 显示自定义分享窗口
     *
     * @param entity        实体，构造分享信息
     * @param shareCallback 分享回调
     */
    public void showShareDialog(FragmentActivity activity, ShareEntity entity, ShareCallback shareCallback,String eventName) {

        // The reference is reset on every call, so the stored activity is always the latest
        // caller's.
        mActivityWeakReference = new WeakReference<>(activity);
        FragmentActivity fragmentActivity = mActivityWeakReference.get();
        if (fragmentActivity == null) {
            return;
        }
        this.eventName =  eventName;

        mDialogWeakReference = new WeakReference<>(new ShareDialog());
        ShareDialog dialog = mDialogWeakReference.get();

        if (dialog != null) {

            // The listener is attached before show because ShareDialog reads it only once, when
            // its view is created.
            dialog.setOnClickListener(getOnClickListener(fragmentActivity, entity, shareCallback));
            dialog.show(fragmentActivity.getSupportFragmentManager(), "activity show");

            // BDS0201 records that the dialog opened, tagged with the page title. An empty title
            // skips all statistics.
            if (!TextUtils.isEmpty(eventName)){
                Map<String, String> args = new HashMap<>();
                args.put("页面标题", eventName);

                if (activity != null){
                    StatisticsUtil.pushEvent(activity,StatisticsEventID.BDS0201,args);
                }

            }
        }

    }

    /**
     * 设置分享弹窗点击事件
     */
    private View.OnClickListener getOnClickListener(FragmentActivity activity, ShareEntity entity, ShareCallback shareCallback) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the dialog through the shared field rather than a captured variable, so
                // after a second showShareDialog call the listener acts on the newest dialog.
                ShareDialog dialog = mDialogWeakReference.get();
                if (dialog != null) {
                    int id = view.getId();
                    // Cancel dismisses only when the underlying Dialog is actually showing. The
                    // two share buttons dismiss first and then start the share, using the event
                    // name held in the field at click time.
                    if (R.id.share_cancel == id) {
                        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (R.id.weixin == id) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        obtainShare(activity, ShareChannel.WEIXIN, entity, shareCallback,eventName);
                    } else if (R.id.friend_circle == id) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        obtainShare(activity, ShareChannel.FRIEND_CIRCLE, entity, shareCallback,eventName);
                    }
                }
            }
        };
    }


    /**
     * 发起分享
     */
    public void obtainShare(FragmentActivity context, ShareChannel shareChannel, ShareEntity entity, ShareCallback shareCallback,String eventName) {
        // Also public, so it can be called without the dialog. It returns silently when the
        // activity is finishing or the entity is null.
        mActivityWeakReference = new WeakReference<>(context);
        FragmentActivity fragmentActivity = mActivityWeakReference.get();
        if (fragmentActivity == null || context == null || fragmentActivity.isFinishing() || entity == null) {
            return;
        }

        if (!TextUtils.isEmpty(eventName)){

            Map<String, String> args = new HashMap<>();
            args.put("页面标题", eventName);

            // Channels are matched by their TYPE value. BDS0202 is pushed for WEIXIN and BDS0203
            // for FRIEND_CIRCLE, and any other channel logs nothing.
            if (shareChannel.TYPE == ShareChannel.WEIXIN.TYPE){

                StatisticsUtil.pushEvent(context,StatisticsEventID.BDS0202,args);
            }else if (shareChannel.TYPE == ShareChannel.FRIEND_CIRCLE.TYPE){

                StatisticsUtil.pushEvent(context,StatisticsEventID.BDS0203,args);
            }


        }

        //小程序分享优先级最高，设置了是小程序并且微信好友分享都走小程序
        if (shareChannel == ShareChannel.WEIXIN
                && entity.getMiniProgram() == 1 && !TextUtils.isEmpty(entity.getMiniUserName())) {
            // FRIEND_CIRCLE never enters this branch, so for it the same entity is typed as an
            // image or a web page below.
            entity.setType(ShareEntity.Type.MINI_PROGRAM);
            // The test flag is true only when LocalConfigs reports the "test" API environment.
            entity.setIsTestProgram("test".equals(LocalConfigs.getApiEnv()));
        } else {
            // 1、海报图片分享
            if (entity.getSource_type() == 2) {
                // A poster share needs shareImageUrl. For example, source_type 2 with an empty
                // shareImageUrl shows the error toast and stops without calling the callback.
                if (TextUtils.isEmpty(entity.getShareImageUrl())) {
                    MyToast.makeText(context, "配置参数错误，请稍后重试").show();
                    return;
                }

                entity.setType(ShareEntity.Type.IMAGE);
            } else {
                // 2、普通网页分享
                if (TextUtils.isEmpty(entity.getUrl())) {
                    // Any source_type other than 2 needs a url, and an empty one ends the share
                    // with the same toast.
                    MyToast.makeText(context, "配置参数错误，请稍后重试").show();
                    return;
                }

                entity.setType(ShareEntity.Type.WEBVIEW);
            }
        }

        // The type set just above decides which remote URL a cached image must match.
        ShareEntity.Image image = entity.getImage();
        // 已有本地图片时直接使用，否则先下载图片
        if (image != null && (!TextUtils.isEmpty(image.mLocalImagePath) || image.mLocalImageId != 0)) {
            // A cached local image is reused only if it came from the URL the current type needs:
            // shareImageUrl for WEBVIEW and IMAGE, miniImageUrl for MINI_PROGRAM. For example, a
            // local path recorded for URL A while shareImageUrl is now B triggers a fresh
            // download.
            if (!TextUtils.isEmpty(entity.getImage().mImageUrl)) {
                // 检验网络图片Url是否一致
                if (entity.getType() == ShareEntity.Type.WEBVIEW || entity.getType() == ShareEntity.Type.IMAGE) {
                    if (!TextUtils.isEmpty(entity.getShareImageUrl()) && entity.getShareImageUrl().equals(image.mImageUrl)) {
                        shareTo(fragmentActivity, shareChannel, entity, shareCallback);
                    } else {
                        downLoadImageToShare(fragmentActivity, shareChannel, entity, shareCallback);
                    }
                } else {
                    if (!TextUtils.isEmpty(entity.getMiniImageUrl()) && entity.getMiniImageUrl().equals(image.mImageUrl)) {
                        shareTo(fragmentActivity, shareChannel, entity, shareCallback);
                    } else {
                        downLoadImageToShare(fragmentActivity, shareChannel, entity, shareCallback);
                    }
                }
            } else {
                // A local image with no recorded URL, such as a bundled resource id, is shared as
                // it is.
                shareTo(fragmentActivity, shareChannel, entity, shareCallback);
            }
        } else {
            // There is no image or no local copy yet, so the image is downloaded first.
            downLoadImageToShare(fragmentActivity, shareChannel, entity, shareCallback);
        }
    }

    private void downLoadImageToShare(FragmentActivity activity, ShareChannel shareChannel, ShareEntity entity, ShareCallback shareCallback) {

        mActivityWeakReference = new WeakReference<>(activity);
        FragmentActivity fragmentActivity = mActivityWeakReference.get();
        if (fragmentActivity == null) {
            return;
        }
        if (entity != null) {
            // The loading dialog can be cancelled, and it is dismissed in both the ready and the
            // failed paths before sharing.
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.setCancelable(true);
            loadingDialog.showLoading();
            // Uses the same URL choice as the cache check in obtainShare, so a later call can
            // reuse the stored file.
            String imageUrl = entity.getType() == ShareEntity.Type.MINI_PROGRAM ?
                    entity.getMiniImageUrl() : entity.getShareImageUrl();
            // Glide is tied to the activity's lifecycle and loads the image as a File. The raw
            // CustomTarget hands over an Object, which onResourceReady casts to File.
            Glide.with(activity)
                    .asFile()
                    .load(imageUrl)
                    .into(new CustomTarget() {

                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

                            onImageFileReady((File) resource, transition);
                        }

                        public void onImageFileReady(@Nullable File file, @Nullable Transition<? super File> transition) {
                            loadingDialog.dissMissLoading();
                            // 下载成功时传入SDK的是一个本地文件地址
                            if (file != null) {
                                // The URL is stored with the path so that obtainShare can later
                                // tell whether this file matches the current image URL.
                                entity.setImageByLocalRes(file.getAbsolutePath(), imageUrl);
                            } else {
                                // Without a file, a bundled image is used instead: the
                                // mini-program logo for MINI_PROGRAM, and R.mipmap.icon_baodashi
                                // otherwise.
                                if (entity.getType() == ShareEntity.Type.MINI_PROGRAM) {
                                    entity.setImageByLocalRes(R.drawable.icon_mini_program_logo);
                                } else {
                                    entity.setImageByLocalRes(R.mipmap.icon_baodashi);
                                }
                            }
                            shareTo(fragmentActivity, shareChannel, entity, shareCallback);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadingDialog.dissMissLoading();
                            // 加载失败时使用默认图标
                            if (entity.getType() == ShareEntity.Type.MINI_PROGRAM) {
                                entity.setImageByLocalRes(R.drawable.icon_mini_program_logo);
                            } else {
                                entity.setImageByLocalRes(R.mipmap.icon_baodashi);
                            }

                            shareTo(fragmentActivity, shareChannel, entity, shareCallback);
                        }
                    });
        } else {
            // With a null entity, the failure goes to the callback if one is present, or else to a
            // toast.
            if (shareCallback != null) {
                shareCallback.onFailed(shareChannel);
            } else if (activity != null) {
                MyToast.makeText(activity, activity.getString(R.string.share_failed)).show();
            }
        }
    }


    private void shareTo(FragmentActivity activity, ShareChannel shareChannelType, ShareEntity entity, ShareCallback shareCallback) {
        ShareApi shareApi = ShareAPIFactory.getInstance().createApi(activity, shareChannelType);
        // A null API from the factory is reported as a failure, in the same way as a null entity
        // above.
        if (shareApi == null) {
            if (shareCallback != null) {
                shareCallback.onFailed(shareChannelType);
            } else if (activity != null) {
                MyToast.makeText(activity, activity.getString(R.string.share_failed)).show();
            }
            return;
        }

        shareApi.share(entity, shareCallback);
    }
}
