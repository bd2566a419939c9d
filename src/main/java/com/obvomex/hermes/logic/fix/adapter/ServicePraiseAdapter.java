/*
 * Displays service reviews as rows with an avatar, nickname, date, star rating, optional text,
 * optional tags, an image grid and an optional store name. upData replaces the list and redraws
 * every row. Each bind builds a fresh TagsAdapter for the tags and a fresh
 * ServicePraiseImageAdapter for the nested grid. The shared Transferee is passed down so that
 * tapping an image opens a viewer over that grid. One DefaultItemDecoration is created per adapter
 * and reused by every row's grid.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.GlideCircleTransform;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.TimeUtils;

import com.hitomi.tilibrary.transfer.Transferee;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.base.bean.ServiceComment;
import com.obvomex.hermes.logic.order.adapter.TagsAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ServicePraiseAdapter extends RecyclerView.Adapter<ServicePraiseAdapter.ViewHolder> {

    private Context mContext;
    private List<ServiceComment> mData = new ArrayList<>();
    /**
     * Passed unchanged to each row's ServicePraiseImageAdapter.
     */
    private Transferee mTransferee;
    /**
     * Shared by every row's image grid: white, with both size arguments set to 8 dp converted to
     * pixels.
     */
    private DefaultItemDecoration defaultItemDecoration;

    public ServicePraiseAdapter(Context mContext, Transferee transferee) {
        this.mContext = mContext;
        this.mTransferee = transferee;
        defaultItemDecoration = new DefaultItemDecoration(
                ContextCompat.getColor(mContext, R.color.white),
                DisplayUtils.getPixel(mContext, 8.0F),
                DisplayUtils.getPixel(mContext, 8.0F));
    }

    /**
     * A null list empties the adapter instead of throwing. Entries are copied, so later changes to
     * the caller's list do not appear.
     */
    public void upData(List<ServiceComment> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_praise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A position past the end of the list, or a null entry, leaves the row showing whatever it
        // was last bound with.
        if (mData.size() > position) {
            ServiceComment comment = mData.get(position);
            if (comment != null) {
                // Loads the avatar URL cropped to a circle by GlideCircleTransform, passing the
                // default avatar drawable along with it.
                ImageLoaderUtil.getInstance().displaytransformaImage(mContext, R.drawable.ic_mine_default_avatar, comment.getHead_url(), holder.mUserImage, new GlideCircleTransform(mContext));

                holder.mUserName.setText(comment.getNick_name());
                // The stored time is multiplied by 1000L before formatting, which treats it as
                // seconds. The long operand keeps the millisecond product from overflowing int.
                holder.mCommentTime.setText(TimeUtils.YYYYMMDD(comment.getComment_time() * 1000L));
                if (!TextUtils.isEmpty(comment.getContent())) {
                    holder.mCommentText.setVisibility(View.VISIBLE);
                    holder.mCommentText.setText(comment.getContent());
                } else {
                    holder.mCommentText.setVisibility(View.GONE);
                }
                // Any non-null tag list, even an empty one, shows the flow layout; only null hides
                // it.
                if (comment.getTags() != null) {
                    holder.mTagFlow.setVisibility(View.VISIBLE);
                    TagsAdapter adapter = new TagsAdapter(comment.getTags());
                    holder.mTagFlow.setAdapter(adapter);
                } else {
                    holder.mTagFlow.setVisibility(View.GONE);
                }
                holder.mRating.setRating(comment.getStar());

                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                holder.mRecyclerViewImage.setLayoutManager(gridLayoutManager);
                // Removing before adding stops a recycled row's grid from collecting the same
                // decoration again on each bind, which would repeat its spacing.
                holder.mRecyclerViewImage.removeItemDecoration(defaultItemDecoration);
                holder.mRecyclerViewImage.addItemDecoration(defaultItemDecoration);

                // Each image cell's side is the screen width minus 46 dp, split into three
                // columns. For example, a 1080 px screen at 3x density gives (1080 - 138) / 3 =
                // 314 px.
                int imageSize = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.getPixel(mContext, 46.0F)) / 3;
                ServicePraiseImageAdapter adapter = new ServicePraiseImageAdapter(mContext, comment.getImage_urls(), imageSize, mTransferee, holder.mRecyclerViewImage);
                holder.mRecyclerViewImage.setAdapter(adapter);
                // The store line is hidden for an empty or null workshop name, so recycled rows do
                // not keep an old name.
                if (!TextUtils.isEmpty(comment.getWorkshop_name())) {
                    holder.mStoreName.setVisibility(View.VISIBLE);
                    holder.mStoreName.setText("由【" + comment.getWorkshop_name() + "】" + "提供服务");
                } else {
                    holder.mStoreName.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * ButterKnife.bind fills these fields by id through
     * ServicePraiseAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_image)
        ImageView mUserImage;
        @BindView(R.id.tv_user_name)
        TextView mUserName;
        @BindView(R.id.rating)
        RatingBar mRating;
        @BindView(R.id.tv_comment_time)
        TextView mCommentTime;
        @BindView(R.id.tag_flow)
        TagFlowLayout mTagFlow;
        @BindView(R.id.tv_comment_text)
        TextView mCommentText;
        @BindView(R.id.recyclerview_image)
        SwipeRecyclerView mRecyclerViewImage;
        @BindView(R.id.tv_store_name)
        TextView mStoreName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
