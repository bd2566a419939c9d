/*
 * Shares a ShareEntity through the WeChat SDK. The constructor creates the IWXAPI with the
 * configured key and registers it. share registers again, builds the media object by entity type,
 * attaches a size-limited thumbnail, picks the session or timeline scene from friendCircle, sends,
 * then unregisters. A sent request hands the callback to ShareController for the later result;
 * failures before sending call the callback at once.
 */
package com.obvomex.sharelib.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.obvomex.sharelib.ShareCallback;
import com.obvomex.sharelib.ShareChannel;
import com.obvomex.sharelib.ShareConfig;
import com.obvomex.sharelib.ShareEntity;
import com.obvomex.sharelib.util.BitmapUtil;
import com.obvomex.sharelib.util.DeviceUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public class WeChatShareApi extends BaseShareApi {
    private static final String TAG = "WEIXINShareImpl";

    /**
     * Minimum client API level for timeline sharing, compared against getWXAppSupportAPI.
     */
    private static final int TIMELINE_API_VERSION = 553779201;

    /**
     * Limit passed to scaleBitmap for mini-program thumbnails, which are decoded at full size
     * first.
     */
    private static final int SMALL_THUMB_SIZE_KB = 128;// 小程序缩略图大小上限(KB)
    private static final int THUMB_SIZE_KB = 150;// 缩略图大小上限(KB)
    /**
     * Passed as both bounds when decoding a non-mini-program thumbnail from a file.
     */
    private static final int DECODE_SIZE = 300;
    private static final int MEDIUM_SIZE = 400;
    private static final int LARGE_SIZE = 500;

    private IWXAPI wxApi;
    /**
     * False by default, which gives the WEIXIN channel and the session scene; ShareAPIFactory sets
     * it for FRIEND_CIRCLE.
     */
    private boolean friendCircle;

    public WeChatShareApi(Activity activity) {
        super(activity);
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), ShareConfig.getInstance().getAppKey());
        registerApp();
    }

    @Override
    public boolean isAvailable(Context context) {
        // The context argument is not consulted. Friend-circle use also needs a client new enough
        // for the timeline.
        if (!wxApi.isWXAppInstalled())
            return false;

        if (friendCircle && !isTimelineSupported())
            return false;

        return true;
    }

    public void setFriendCircle(boolean friendCircle) {
        this.friendCircle = friendCircle;
    }

    public boolean isTimelineSupported() {
        return wxApi.getWXAppSupportAPI() >= TIMELINE_API_VERSION;
    }

    public boolean registerApp() {
        return wxApi.registerApp(ShareConfig.getInstance().getAppKey());
    }

    @Override
    public ShareChannel getChannel() {
        return friendCircle ? ShareChannel.FRIEND_CIRCLE : ShareChannel.WEIXIN;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean share(ShareEntity entity, ShareCallback callback) {
        // A null callback falls back to defaultCallback, whose methods show toasts.
        if (callback == null) {
            callback = defaultCallback;
        }

        // Early exits before sending call the callback directly and register nothing with
        // ShareController.
        if (!isAvailable(getAppContext())) {
            callback.onChannelUnavaliable(getChannel());
            Log.d(TAG, "weixin not installed or version is too old. ");
            return false;
        }

        if (!registerApp()) {
            callback.onFailed(getChannel());
            Log.d(TAG, "regist to weixin failed.");
            return false;
        }

        ShareChannel channel = getChannel();
        String title = entity.getTitle();
        String summary = entity.getSummary();
        ShareEntity.Type type = entity.getType();

        WXMediaMessage message = new WXMediaMessage();
        // Image shares carry no title or description. Without a usable image the app is
        // unregistered and the share fails.
        if (type == ShareEntity.Type.IMAGE) {
            WXImageObject object = buildImageObject(entity);
            if (object == null) {
                // 没有可分享的图片

                wxApi.unregisterApp();
                callback.onFailed(getChannel());
                return false;
            }
            message.mediaObject = object;
        } else if (type == ShareEntity.Type.MINI_PROGRAM) {
            // Title and description are copied even when empty, unlike the webpage branch.
            message.mediaObject = buildMiniProgramObject(entity);
            message.title = title;
            message.description = summary;
        } else {
            message.mediaObject = buildWebpageObject(entity);

            // An empty title or summary leaves the message's field unset.
            if (DeviceUtil.isNotEmpty(title)) {
                message.title = title;
            }
            if (DeviceUtil.isNotEmpty(summary)) {
                message.description = summary;
            }
        }

        // Built for every type, including image shares. The mini-program flag selects an unbounded
        // decode and the 128 KB limit instead of 300 by 300 and 150 KB. Exceptions from attaching
        // or recycling are swallowed, so a thumbnail problem never stops the send.
        Bitmap thumb = buildThumbnail(entity.getImage(), type == ShareEntity.Type.MINI_PROGRAM);
        if (thumb != null) {
            try {
                message.setThumbImage(thumb);
                thumb.recycle();
            } catch (Exception e) {
            }
        }

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The transaction is the channel name, an underscore and the current milliseconds, e.g.
        // WEIXIN_ followed by the clock value.
        request.transaction = createTransactionId(getChannel().NAME + "_");
        request.message = message;
        // isAvailable has already rejected friend circle on an old client, so in practice
        // friendCircle alone picks the timeline here.
        if (isTimelineSupported() && friendCircle){
            request.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            request.scene = SendMessageToWX.Req.WXSceneSession;
        }

        // True only means the SDK accepted the request. The real outcome arrives later through
        // ShareController.notifyResult, or as a timeout after 30 seconds.
        boolean result = wxApi.sendReq(request);
        if (!result) {
            callback.onFailed(getChannel());
            Log.d(TAG, "send to weixin failed.");
        } else {
            registerCallback(callback);
        }

        // Reached after both send outcomes, so the app is unregistered whether or not the request
        // went out.
        wxApi.unregisterApp();

        return result;
    }

    private WXWebpageObject buildWebpageObject(ShareEntity entity) {
        WXWebpageObject object = new WXWebpageObject();
        // An empty url leaves webpageUrl unset.
        if (DeviceUtil.isNotEmpty(entity.getUrl())) {
            object.webpageUrl = entity.getUrl();
        }
        return object;
    }

    private WXMiniProgramObject buildMiniProgramObject(ShareEntity entity) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

        if (!TextUtils.isEmpty(entity.getUrl())) {
            miniProgramObj.webpageUrl = entity.getUrl();
        }
        // Test mini programs get type 2, others 0.
        miniProgramObj.miniprogramType = entity.isTestMiniProgram() ? 2 : 0;
        miniProgramObj.userName = entity.getMiniUserName();
        miniProgramObj.path = entity.getMiniPath();
        return miniProgramObj;
    }

    private WXImageObject buildImageObject(ShareEntity entity) {
        if (entity == null || entity.getImage() == null)
            return null;

        ShareEntity.Image image = entity.getImage();
        Bitmap bitmap;
        WXImageObject object = null;
        String localImagePath = image.mLocalImagePath;
        // A file path wins over a resource id. The file is exposed as a content URI under a fixed
        // FileProvider authority, read access is granted to the WeChat package, and the URI string
        // is sent as the image path instead of pixel data. getUriForFile throws if that authority
        // or path is not configured, and nothing here catches it.
        if (DeviceUtil.isNotEmpty(localImagePath)) {
            object = new WXImageObject();
            Uri uri = FileProvider.getUriForFile(getAppContext(), "com.obvomex.hermes.fileprovider", new File(localImagePath));
            getAppContext().grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            object.setImagePath(uri.toString());
        } else {
            // Id 0 with an empty path means no image, so null is returned; a failed decode or any
            // exception also gives null.
            if (image.mLocalImageId != 0) {
                try {
                    bitmap = BitmapUtil.decodeResource(getAppContext(), image.mLocalImageId);
                    if (bitmap == null) {
                        return null;
                    }
                    object = new WXImageObject(bitmap);
                    try {
                        bitmap.recycle();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    object = null;
                }
            }
        }

        return object;
    }

    private Bitmap buildThumbnail(ShareEntity.Image image, boolean isMiniProgram) {
        Bitmap result = null;
        Context context = getAppContext();
        if (image == null || context == null)
            return result;

        String localImagePath = image.mLocalImagePath;
        int localImageId = image.mLocalImageId;
        // A null decode result makes scaleBitmap throw. The catch leaves result null, so the
        // resource-id fallback below still runs.
        if (DeviceUtil.isNotEmpty(localImagePath)) {
            try {
                if (isMiniProgram) {
                    result = BitmapUtil.decodeFile(localImagePath);
                } else {
                    result = BitmapUtil.decodeFile(localImagePath, DECODE_SIZE, DECODE_SIZE);
                }

                if (isMiniProgram) {
                    result = scaleBitmap(result, SMALL_THUMB_SIZE_KB);
                } else {
                    result = scaleBitmap(result, THUMB_SIZE_KB);
                }

            } catch (Exception e) {
            }
        }

        // Resource thumbnails are decoded without the size limit.
        if (result == null && localImageId != 0) {
            try {
                result = BitmapUtil.decodeResource(context, localImageId);
            } catch (Exception e) {
            }
        }

        return result;
    }

    private static String createTransactionId(String head) {
        // A null head gives only the milliseconds.
        return head == null ? String.valueOf(System.currentTimeMillis()) : head + System.currentTimeMillis();
    }

    @Override
    public Object getRawApi() {
        return wxApi;
    }

    /**
     * Encodes as JPEG at quality 100, then re-encodes at 90, 80 and so on down to 0 while the size
     * in whole KB exceeds maxSizeKB, and decodes the last encoding. That is at most eleven
     * encodings, so the result can still be over the limit. Null input gives null.
     */
    public static Bitmap compressBitmap(Bitmap src, int maxSizeKB) {
        if (src != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            src.compress(Bitmap.CompressFormat.JPEG, 100, output);
            int options = 90;
            while (output.toByteArray().length / 1024 > maxSizeKB && options >= 0) { // 循环判断如果压缩后图片是否大于maxSizeKB,大于继续压缩
                output.reset();// 重置output即清空output
                src.compress(Bitmap.CompressFormat.JPEG, options, output);// 这里压缩options%，把压缩后的数据存放到output中
                options -= 10;// 每次都减少10
            }

            ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());// 把压缩后的数据output存放到ByteArrayInputStream中
            Bitmap ret = BitmapFactory.decodeStream(input, null, null);// 把ByteArrayInputStream数据生成图片
            return ret;
        }
        return null;
    }

    public static Bitmap scaleBitmap(Bitmap src, int maxSizeKB) {

        // src must not be null, since it is compressed at once.
        Bitmap ret = src;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ret.compress(Bitmap.CompressFormat.JPEG, 100, output);

        // The division is integer before widening, so 150 KB plus 1023 bytes counts as 150 and
        // passes a 150 KB limit.
        double kbyte = output.toByteArray().length / 1024;
        while (kbyte > maxSizeKB) {
            float width, height;

            // Each pass divides both sides by 1.5, e.g. 600 by 600 becomes 400 by 400, then about
            // 267 by 267. Each result is re-encoded at quality 100 until the JPEG fits.
            width = (float) (ret.getWidth() / 1.5);
            height = (float) (ret.getHeight() / 1.5);
            float scaleX = width / ret.getWidth();
            float scaleY = height / ret.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY); // 长宽放大缩小的比例
            ret = Bitmap.createBitmap(ret, 0, 0, ret.getWidth(), ret.getHeight(), matrix, true);

            output = new ByteArrayOutputStream();
            ret.compress(Bitmap.CompressFormat.JPEG, 100, output);
            kbyte = output.toByteArray().length / 1024;
        }

        return ret;
    }
}
