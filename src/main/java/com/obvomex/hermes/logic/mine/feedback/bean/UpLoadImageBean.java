/*
 * Holds one feedback image: its URL, a uuid and an upload status that GrideImageAdapter reads to
 * choose its overlay.
 */
package com.obvomex.hermes.logic.mine.feedback.bean;

import com.obvomex.hermes.widget.uploadview.UploadPhotoView;

import java.io.Serializable;

public class UpLoadImageBean  implements Serializable {

    private String imageUrl;

    private String uuid;

    /**
     * Stored as an ordinal, not the enum. Each entry starts at DEAFULT, which shows no overlay.
     */
    private int upLoadStatus = UploadPhotoView.UploadState.DEAFULT.ordinal();



    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getUpLoadStatus() {
        return upLoadStatus;
    }

    public void setUpLoadStatus(int upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
