/*
 * Callback that receives the local file path of the photo the camera flow produced.
 */
package com.obvomex.app.cameralib.stickercamera.app.camera;

/**
 * 选择照片后返回地址
 */

public interface PhotoPathListener {

    void selectPhotoPath(String path);
}
