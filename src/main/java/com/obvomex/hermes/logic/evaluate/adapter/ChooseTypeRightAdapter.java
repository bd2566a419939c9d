/*
 * Shows a brand's models as cells, each a square image and a name. The image's side length is the
 * itemWidth given at construction, so each bound photo is itemWidth by itemWidth whatever the
 * grid's own column width. upDate replaces the data, treating null as empty, and refreshes;
 * getCurrentModel returns the model at a position.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.base.bean.ValuationModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeRightAdapter extends RecyclerView.Adapter<ChooseTypeRightAdapter.ChooseTypeRightViewHolder> {
    private Context mContext;

    private List<ValuationModel> mDatas = new ArrayList<>();
    /**
     * Length in pixels applied to both the width and the height of each photo.
     */
    private int itemWidth;

    public ChooseTypeRightAdapter(Context context, int itemWidth) {
        mContext = context;
        this.itemWidth = itemWidth;
    }

    /**
     * 更新数据集合
     *
     * @param list
     */
    public void upDate(List<ValuationModel> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public ValuationModel getCurrentModel(int position) {
        // Positions past the end give null; negative positions throw IndexOutOfBoundsException.
        if (mDatas.size() > position) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public ChooseTypeRightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_type_right, parent, false);
        return new ChooseTypeRightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseTypeRightViewHolder holder, int position) {
        // A null entry or out-of-range position leaves the recycled holder's previous name and
        // image in place.
        if (mDatas.size() > position && mDatas.get(position) != null) {
            ValuationModel model = mDatas.get(position);
            holder.enView.setText(model.getName());

            ViewGroup.LayoutParams layoutParams = holder.photoView.getLayoutParams();
            // The params are edited in place before the row is laid out, so the new size takes
            // effect without a setLayoutParams call.
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_brand_placeholder, model.getImage_url(), holder.photoView);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ChooseTypeRightViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        private TextView enView, cnView;

        public ChooseTypeRightViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_choose_type_right_photo);
            enView = (TextView) itemView.findViewById(R.id.tv_choose_type_right_en);
            cnView = (TextView) itemView.findViewById(R.id.tv_choose_type_right_cn);
        }
    }
}
