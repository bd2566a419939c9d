/*
 * Feeds a ViewPager with goods images that wrap round when there is more than one. In that case
 * getCount reports Integer.MAX_VALUE, and getRealPosition folds every pager position back onto the
 * list with a modulo. instantiateItem inflates a page for that item, loads its image and adds the
 * page to the container, and destroyItem removes it again. A click on a page's card reports the
 * real list index to the listener set through setOnItemClickListener.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeSecKillPageAdapter extends PagerAdapter {

    private List<HomeGoodsInfoBean> mImageLists = new ArrayList<>();

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    /**
     * The items are copied into the adapter's own list here and are not replaced afterwards by any
     * method of this class.
     */
    public HomeSecKillPageAdapter(Context context, List<HomeGoodsInfoBean> data) {
        this.mContext = context;
        mImageLists.clear();
        if (data != null) {
            mImageLists.addAll(data);
        }

    }

    @Override
    public int getCount() {
        // Example: 3 items give Integer.MAX_VALUE pages, 1 item gives 1 page and 0 items give 0,
        // so only lists of two or more wrap.
        return mImageLists.size() > 1 ? Integer.MAX_VALUE : mImageLists.size();
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated root view itself, because instantiateItem returns it.
        return view == object;
    }

    /**
     * 实例化条目
     *
     * @param container 容器
     * @param position  下标
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int currentPosition = getRealPosition(position);
        final HomeGoodsInfoBean imageBean = mImageLists.get(currentPosition);
        // Inflated with no parent, because the page is added to the container at the end of this
        // method.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_seckill_layout, null, false);
        View cardView = inflate.findViewById(R.id.card_view);
        ImageView image_background = (ImageView) inflate.findViewById(R.id.image);
        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder,
                imageBean.getGoods_image_url(), image_background);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The real index is recomputed from the captured pager position, so the page
                    // at position 7 with 3 items reports index 1.
                    mOnItemClickListener.onItemClick(getRealPosition(position));
                }
            }
        });
        container.addView(inflate);
        return inflate;
    }

    /**
     * 销毁条目
     *
     * @param container ViewPager
     * @param object    条目
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Folds any pager position onto the list; position 5 with 3 items gives 2. The list must not
     * be empty, or the modulo throws ArithmeticException.
     */
    public int getRealPosition(int position) {
        return position % mImageLists.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
