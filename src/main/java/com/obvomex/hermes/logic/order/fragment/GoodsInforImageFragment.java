/*
 * Shows goods photos in a three-column grid and opens a full-screen pager when one is tapped.
 * initData reads a serialized list of PhotoImageItem under IMAGE_LIST from the arguments and
 * installs a GoodsInforImageAdapter with cells sized to the screen. initView sets up the grid, its
 * spacing and the click listener. Each tap rebuilds a TransferConfig from the current items' URLs,
 * binds it to the grid's image views and starts the shared Transferee at the tapped position. The
 * Transferee is created in onCreate and destroyed in onDestroy.
 */
package com.obvomex.hermes.logic.order.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.buding.common.util.DisplayUtils;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.support.GlideImageLoader2;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseFragment;
import com.obvomex.hermes.logic.order.adapter.GoodsInforImageAdapter;
import com.obvomex.hermes.logic.order.model.PhotoImageItem;
import com.obvomex.hermes.utils.transferee.IndictorLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsInforImageFragment extends BaseFragment {
    /**
     * Argument key for the serialized ArrayList of PhotoImageItem.
     */
    public static String IMAGE_LIST = "image_list";
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    private ArrayList<PhotoImageItem> mPhotoImageItems;
    private Transferee mTransferee;
    /**
     * Rebuilt on every tap, so the viewer always uses the current item list.
     */
    private TransferConfig mConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_infor_image;
    }

    @Override
    protected void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The same 10dp spacing is used horizontally and vertically between cells.
        int pixel = DisplayUtils.getPixel(getContext(), 10);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white), pixel, pixel));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                List<String> list = new ArrayList<String>();
                // A null item list yields an empty URL list instead of throwing.
                for (int i = 0; mPhotoImageItems != null && i < mPhotoImageItems.size(); i++) {
                    list.add(mPhotoImageItems.get(i).getImage_url());
                }
                // bindRecyclerView links each source image to the iv_image_photo_view in the
                // matching grid cell, so the viewer can find the thumbnail for each position.
                mConfig = TransferConfig.build().setSourceImageList(list)
                        .setProgressIndicator(new com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
                        .setIndexIndicator(new IndictorLayout(mPhotoImageItems, mTransferee))
                        .setImageLoader(new GlideImageLoader2(getContext()))
                        .enableHideThumb(false)
                        .enableJustLoadHitPage(true)
                        .bindRecyclerView(mRecyclerView, R.id.iv_image_photo_view);
                // Starts the viewer on the tapped cell. adapterPosition indexes the same list that
                // produced the URLs.
                mConfig.setNowThumbnailIndex(adapterPosition);
                mTransferee.apply(mConfig)
                        .show();
            }
        });
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not pass its scroll deltas to a
        // nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPhotoImageItems = (ArrayList<PhotoImageItem>) arguments.getSerializable(IMAGE_LIST);
            // Without arguments or a list, no adapter is set and the grid stays empty.
            if (mPhotoImageItems != null) {
                // Cell width splits the screen minus 58dp three ways, e.g. (1080 - 174) / 3 =
                // 302px at density 3.
                int imageWidth = (DisplayUtils.getScreenWidth(getContext())
                        - DisplayUtils.getPixel(getContext(), 58)) / 3;
                GoodsInforImageAdapter adapter = new GoodsInforImageAdapter(getContext(), mPhotoImageItems,
                        imageWidth);
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate. onItemClick reuses this single instance for every tap.
        mTransferee = Transferee.getDefault(getContext());

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTransferee != null)
            mTransferee.destroy();
    }
}
