/*
 * Pages a list of ModuleInfoConfBean cards through a ViewPager as an effectively endless, stacked
 * carousel. Callers hand over the cards with setImgUrlsAndBindViewPager, which also installs an
 * OverlayTransformer sized by the offscreen limit. Subclasses supply each page's view through
 * itemView(). instantiateItem wraps the virtual position back into the list and fills the view
 * with that card's image and summary. Clicks report the wrapped card index to an optional
 * listener.
 */
package com.obvomex.hermes.home.adapter.overlayadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.home.ModuleInfoConfBean;

import java.util.List;

public abstract class BaseOverlayPageAdapter extends PagerAdapter {
    private List<ModuleInfoConfBean> cards;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public BaseOverlayPageAdapter(Context context) {
        this.mContext = context;
    }

    public void setImgUrlsAndBindViewPager(ViewPager viewPager, List<ModuleInfoConfBean> cards) {
        // Defaults to three offscreen pages.
        setImgUrlsAndBindViewPager(viewPager, cards, 3);
    }

    public void setImgUrlsAndBindViewPager(ViewPager viewPager, List<ModuleInfoConfBean> cards,int offscreenPageLimit) {
        // Passes -1 for both the scale and x-reduction values and leaves it to OverlayTransformer
        // to interpret them.
        setImgUrlsAndBindViewPager(viewPager, cards,offscreenPageLimit,-1,-1);
    }

    public void setImgUrlsAndBindViewPager(ViewPager viewPager, List<ModuleInfoConfBean> cards, int offscreenPageLimit, float scaleSize, float reduceXSize) {

        this.cards = cards;
        // With a null or empty list, only the stored cards are replaced; the pager keeps its
        // previous limit and transformer.
        if (cards != null && cards.size() > 0) {
            viewPager.setOffscreenPageLimit(offscreenPageLimit);
            OverlayTransformer transformer = new OverlayTransformer(offscreenPageLimit,scaleSize,reduceXSize);
            viewPager.setPageTransformer(true, transformer);
        }
    }

    @Override
    public int getCount() {
        // Zero or one card reports the real count, so a single card does not swipe. Two or more
        // report Integer.MAX_VALUE, so the pager can swipe almost without end and instantiateItem
        // maps positions back with a modulo.
        return cards == null ? 0 : (cards.size() <= 1 ? cards.size()
                : Integer.MAX_VALUE);
    }

    /**
     * Prefers a child with id image and falls back to the root when the root is an ImageView;
     * otherwise it throws, so it never returns null.
     */
    protected ImageView findImageView(View rootView){
        ImageView cardIv = rootView.findViewById(R.id.image);
        if(cardIv!=null){
            return cardIv;
        }
        if(rootView instanceof ImageView){
            return (ImageView) rootView;
        }
        throw new RuntimeException("you should set one of ImageViews id=card_iv or rootView=ImageView");
    }

    /**
     * Returns the child with id text, or null when it is absent or the lookup throws.
     */
    protected TextView findTextView(View rootView) {
        TextView slogan = null;
        try {
            slogan = (TextView) rootView.findViewById(R.id.text);
            if (slogan != null) {
                return slogan;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int position) {
        int mPosition;
        // Wraps the virtual position: with 3 cards, position 7 gives 7 % 3 = 1. The list is
        // non-empty here because getCount reports no pages for a null or empty list.
        mPosition = position % cards.size();

        final ModuleInfoConfBean moduleInfoConfBean = cards.get(mPosition);
        View view = itemView();
        if (view != null) {
            ImageView cardIv = findImageView(view);
            if (cardIv == null)
                throw new RuntimeException("you should set a item layout");

            ImageLoaderUtil.getInstance().displayRoundImage(mContext,R.drawable.icon_placeholder,moduleInfoConfBean.getImage_url(),cardIv, DisplayUtils.dp2px(2));

            TextView slogan = findTextView(view);
            slogan.setText(moduleInfoConfBean.getSummary());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the wrapped card index, not the pager position.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(mPosition);
                }
            });

            // The page must be attached before it is returned, because isViewFromObject matches
            // the returned object against the page view by identity.
            viewGroup.addView(view);
        } else {
            throw new RuntimeException("you should set a item layout");
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Pages are discarded, not recycled; every instantiateItem asks itemView() for a new view.
        viewGroup.removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener
                                               onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Must return a fresh, unattached view on each call, because each page adds it to the pager.
     */
    protected abstract View itemView();

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
