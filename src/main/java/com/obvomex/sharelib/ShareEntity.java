/*
 * Describes one piece of shared content through chained setters that return the entity itself. The
 * type decides how WeChatShareApi builds the message: IMAGE, WEBVIEW (the default) or
 * MINI_PROGRAM. The Image holds either a file path or a resource id for the picture and thumbnail.
 * The mini-program user name, path and test flag feed mini-program shares.
 */
package com.obvomex.sharelib;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    private static final long serialVersionUID = -615282495391169156L;
    /**
     * Title, summary and url start empty in the Type constructor. share_image_url stays null until
     * setShareImageUrl is called and is separate from the Image's own url.
     */
    private String share_title, share_summary, share_url, share_image_url;
    private Image mImage;
    private Type mShareType = Type.WEBVIEW;
    private String mini_user_name, mini_path, mini_image_url;
    /**
     * Stored by setminiProgram and returned by getMiniProgram; the WeChat builder sets
     * miniprogramType from isTestMiniProgram instead.
     */
    private int mini_program;
    // 记录是否是测试版的小程序
    private boolean isTestMiniProgram = false;

    // 分享资源类型
    private int source_type = 1;

    /**
     * source_type starts at 1 and is only stored and returned here.
     */
    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public enum Type {
        IMAGE, WEBVIEW, MINI_PROGRAM,
    }

    public static class Image implements Serializable {
        private static final long serialVersionUID = 3683379906076163385L;
        /**
         * The factories fill either mLocalImagePath or mLocalImageId. WeChatShareApi tries the
         * path first and treats id 0 as no resource.
         */
        public String mLocalImagePath;
        public int mLocalImageId;
        public String mImageUrl;

        /**
         * Private, so Image objects come only from the two factories.
         */
        private Image() {
        }

        public static Image fromLocalImage(String localPath, String imageUrl) {
            Image image = new Image();
            image.mLocalImagePath = localPath;
            image.mImageUrl = imageUrl;
            return image;
        }

        public static Image fromLocalImage(int localImageId) {
            Image image = new Image();
            image.mLocalImageId = localImageId;
            // Resource images get an empty url and a null path.
            image.mImageUrl = "";

            return image;
        }

        @Override
        public String toString() {
            return "Image: path=" + mLocalImagePath + ", id=" + mLocalImageId;
        }
    }

    public ShareEntity(Type type) {
        // setType ignores null, so new ShareEntity(null) keeps the WEBVIEW default.
        setType(type);
        this.share_title = "";
        this.share_summary = "";
        this.share_url = "";
        // An empty Image (null path, id 0) rather than null; every later assignment also comes
        // from a factory, so getImage returns a non-null Image.
        this.mImage = Image.fromLocalImage(null, null);
    }

    public ShareEntity(String title, String summary, String url, String localImagePath) {
        this(Type.WEBVIEW);
        setTitle(title);
        setSummary(summary);
        setUrl(url);
        // The image url is set to an empty string; only the local path is taken.
        setImageByLocalRes(localImagePath, "");
    }

    public ShareEntity setIsTestProgram(boolean is) {
        isTestMiniProgram = is;
        return this;
    }

    public ShareEntity setType(Type type) {
        if (type != null) {
            this.mShareType = type;
        }
        return this;
    }

    public ShareEntity setTitle(String title) {
        this.share_title = title;
        return this;
    }

    public ShareEntity setSummary(String summary) {
        this.share_summary = summary;
        return this;
    }

    public ShareEntity setUrl(String url) {
        this.share_url = url;
        return this;
    }

    /**
     * 接口传过来的地址
     */
    public String getShareImageUrl() {
        return share_image_url;
    }

    public ShareEntity setShareImageUrl(String share_image_url) {
        this.share_image_url = share_image_url;
        return this;
    }

    /**
     * 根据分享的图片地址设置通过本地保存的图片
     */
    public ShareEntity setImageByLocalRes(String localImagePath, String share_image_url) {
        // Replaces any earlier image, including one set by resource id.
        this.mImage = Image.fromLocalImage(localImagePath, share_image_url);
        return this;
    }

    /**
     * 根据本地图片设置通过本地保存的图片
     */
    public ShareEntity setImageByLocalRes(int localImageId) {
        this.mImage = Image.fromLocalImage(localImageId);

        return this;
    }

    public ShareEntity setMiniUserName(String miniUserName) {
        this.mini_user_name = miniUserName;

        return this;
    }

    public ShareEntity setMiniPath(String miniPath) {
        this.mini_path = miniPath;

        return this;
    }

    public ShareEntity setMiniImageUrl(String miniImageUrl) {
        this.mini_image_url = miniImageUrl;

        return this;
    }

    public ShareEntity setminiProgram(int miniProgram) {
        this.mini_program = miniProgram;

        return this;
    }

    public String getTitle() {
        return share_title;
    }

    public String getSummary() {
        return share_summary;
    }

    public String getUrl() {
        return share_url;
    }

    public Image getImage() {
        return mImage;
    }

    public Type getType() {
        return mShareType;
    }

    public String getMiniUserName() {
        return mini_user_name;
    }

    public String getMiniPath() {
        return mini_path;
    }

    public String getMiniImageUrl() {
        return mini_image_url;
    }

    public int getMiniProgram() {
        return mini_program;
    }

    /**
     * 是否是测试版小程序
     */
    public boolean isTestMiniProgram() {
        return isTestMiniProgram;
    }

    @Override
    public String toString() {
        Image image = getImage();
        String str = getTitle() + ", " + getSummary() + ", " + getType() + ", " + getUrl();
        if (image != null) {
            // No separator comes before the image text. For example, title T, summary S, WEBVIEW
            // and url u give "T, S, WEBVIEW, uImage: path=null, id=0".
            str += image.toString();
        }
        return str;
    }
}
