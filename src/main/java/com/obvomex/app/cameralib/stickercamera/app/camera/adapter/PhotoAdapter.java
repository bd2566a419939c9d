package com.obvomex.app.cameralib.stickercamera.app.camera.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvomex.app.cameralib.stickercamera.app.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of square photo thumbnails of one album.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<PhotoItem> mPhotos;

    public PhotoAdapter(Context context, List<PhotoItem> photos) {
        mContext = context;
        mPhotos = photos == null ? new ArrayList<PhotoItem>() : photos;
    }

    public List<PhotoItem> getPhotos() {
        return mPhotos;
    }

    public void setPhotos(List<PhotoItem> photos) {
        mPhotos = photos == null ? new ArrayList<PhotoItem>() : photos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(mContext).load(new File(mPhotos.get(position).getImageUri())).centerCrop().into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }
}
