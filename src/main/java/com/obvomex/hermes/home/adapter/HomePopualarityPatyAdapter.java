/*
 * Shows a photo wall that can be scrolled endlessly: the adapter reports Integer.MAX_VALUE items
 * and maps each adapter position back into its page list with a modulo, so the pages repeat in a
 * cycle. Each page bean carries a list of image items. Binding first hides all ten cards of the
 * holder, then shows and loads one card per item in list order, up to ten. Tapping an image passes
 * that item to the OnImageViewClickListener and pushes a statistics event with its position and
 * goods id. Tapping the container passes null.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.listener.OnImageViewClickListener;
import com.obvomex.hermes.home.model.home.HotPartyItemBean;
import com.obvomex.hermes.home.model.home.HotPartyNewItemBean;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter over the pages of the photo wall; each adapter position is one page laid out by
 * item_popualarity_paty.
 */
public class HomePopualarityPatyAdapter extends RecyclerView.Adapter<HomePopualarityPatyAdapter.PopualarityPatyViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so the caller's list is what gets indexed. It must be non-null and
     * non-empty before any bind, because getRealPosition divides by its size.
     */
    private List<HotPartyNewItemBean> dataList;
    /**
     * When this is null, image taps neither reach a listener nor send statistics.
     */
    private OnImageViewClickListener clickListener;//照片墙点击回调

    /**
     * Keeps the given list by reference; a null or empty list is accepted here but fails on the
     * first bind.
     */
    public HomePopualarityPatyAdapter(Context context, List<HotPartyNewItemBean> potoWallRecommends) {
        this.mContext = context;
        this.dataList = potoWallRecommends;
    }

    /**
     * Swaps in a new page list by reference and redraws every bound page.
     */
    public void setDataList(List<HotPartyNewItemBean> potoWallRecommends) {
        this.dataList = potoWallRecommends;
        notifyDataSetChanged();
    }


    /**
     * 设置图片点击监听
     *
     * @param listener 回调
     */
    public void setImageViewListener(OnImageViewClickListener listener) {
        this.clickListener = listener;

    }

    /**
     * Every position uses the same layout, so viewType is ignored.
     */
    @Override
    public PopualarityPatyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_popualarity_paty, parent, false);
        return new PopualarityPatyViewHolder(itemView);
    }

    /**
     * Each bind fully resets the ten slots of a page, so what a holder shows depends only on the
     * page at the wrapped position.
     */
    @Override
    public void onBindViewHolder(@NonNull PopualarityPatyViewHolder holder, final int position) {
        // Maps the huge virtual position onto a real page index; see getRealPosition.
        int realPosition = getRealPosition(position);
        // The wrapped index always stays inside the list as long as the list is non-empty.
        HotPartyNewItemBean bean = dataList.get(realPosition);
        // With a null page or a null item list, the holder keeps whatever the previous bind left
        // on it, including its click handlers.
        if (bean == null || bean.getList() == null) {
            return;
        }
        List<HotPartyItemBean> currentList = bean.getList();
        // All ten cards are hidden first because a recycled holder may still show cards from a
        // page with more images; setData then reveals only the ones this page fills.
        holder.cardOne.setVisibility(View.GONE);
        holder.cardTwo.setVisibility(View.GONE);
        holder.cardThree.setVisibility(View.GONE);
        holder.cardFour.setVisibility(View.GONE);
        holder.cardFive.setVisibility(View.GONE);
        holder.cardSix.setVisibility(View.GONE);
        holder.cardSeven.setVisibility(View.GONE);
        holder.cardEight.setVisibility(View.GONE);
        holder.cardNine.setVisibility(View.GONE);
        holder.cardTen.setVisibility(View.GONE);
        setData(holder, currentList);
        // A tap on the container rather than on an image reports null to the listener, so the
        // listener must accept a null item; no statistics event is sent for it.
        holder.containerLayout.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(null);
            }
        });
    }

    /**
     * Fills slot n (cards and images one to ten) from currentList.get(n - 1) only when the list
     * has more than n - 1 items; a list of 4 shows cards one to four, and anything after the tenth
     * item is never shown. Each block repeats the same steps: load the image with the placeholder,
     * show the card, and install a click handler.
     */
    private void setData(PopualarityPatyViewHolder holder, List<HotPartyItemBean> currentList) {
        if (currentList.size() > 0) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(0).getImage_url(), holder.imageOne);
            holder.cardOne.setVisibility(View.VISIBLE);
            // The lambda captures this bind's currentList, so a click reports the item that was on
            // screen when the holder was last bound.
            holder.imageOne.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(0));
                    // The statistics event is sent only when a click listener is set, and only
                    // after the listener has run.
                    HashMap<String, String> dataMap = new HashMap<>();
                    // The position value comes from the item's own getPosition(), not from the
                    // slot index.
                    dataMap.put("位置", "" + currentList.get(0).getPosition());
                    // The goods id key is left out when the item has no goods info, so the event
                    // may carry only the position.
                    if (currentList.get(0).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(0).getGoods_info().getGoods_id());
                    }
                    // Each tap sends its own event, so repeated taps on the same image are each
                    // counted.
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }

        // Same steps as the first slot, applied to the second item.
        if (currentList.size() > 1) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(1).getImage_url(), holder.imageTwo);
            holder.cardTwo.setVisibility(View.VISIBLE);
            holder.imageTwo.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(1));
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("位置", "" + currentList.get(1).getPosition());
                    if (currentList.get(1).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(1).getGoods_info().getGoods_id());
                    }
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }

        if (currentList.size() > 2) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(2).getImage_url(), holder.imageThree);
            holder.cardThree.setVisibility(View.VISIBLE);
            holder.imageThree.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(2));
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("位置", "" + currentList.get(2).getPosition());
                    if (currentList.get(2).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(2).getGoods_info().getGoods_id());
                    }
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }

        if (currentList.size() > 3) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(3).getImage_url(), holder.imageFour);
            holder.cardFour.setVisibility(View.VISIBLE);
            holder.imageFour.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(3));
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("位置", "" + currentList.get(3).getPosition());
                    if (currentList.get(3).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(3).getGoods_info().getGoods_id());
                    }
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }

        if (currentList.size() > 4) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(4).getImage_url(), holder.imageFive);
            holder.cardFive.setVisibility(View.VISIBLE);
            holder.imageFive.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(4));
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("位置", "" + currentList.get(4).getPosition());
                    if (currentList.get(4).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(4).getGoods_info().getGoods_id());
                    }
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }

        if (currentList.size() > 5) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(5).getImage_url(), holder.imageSix);
            holder.cardSix.setVisibility(View.VISIBLE);
            holder.imageSix.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(5));
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("位置", "" + currentList.get(5).getPosition());
                    if (currentList.get(5).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(5).getGoods_info().getGoods_id());
                    }
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }

        if (currentList.size() > 6) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(6).getImage_url(), holder.imageSeven);
            holder.cardSeven.setVisibility(View.VISIBLE);
            holder.imageSeven.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(6));
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("位置", "" + currentList.get(6).getPosition());
                    if (currentList.get(6).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(6).getGoods_info().getGoods_id());
                    }
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }

        if (currentList.size() > 7) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(7).getImage_url(), holder.imageEight);
            holder.cardEight.setVisibility(View.VISIBLE);
            holder.imageEight.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(7));
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("位置", "" + currentList.get(7).getPosition());
                    if (currentList.get(7).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(7).getGoods_info().getGoods_id());
                    }
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }

        if (currentList.size() > 8) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(8).getImage_url(), holder.imageNine);
            holder.cardNine.setVisibility(View.VISIBLE);
            holder.imageNine.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(8));
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("位置", "" + currentList.get(8).getPosition());
                    if (currentList.get(8).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(8).getGoods_info().getGoods_id());
                    }
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }

        // Tenth and last slot; items past index 9 have no card and are dropped.
        if (currentList.size() > 9) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, currentList.get(9).getImage_url(), holder.imageTen);
            holder.cardTen.setVisibility(View.VISIBLE);
            holder.imageTen.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(currentList.get(9));
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("位置", "" + currentList.get(9).getPosition());
                    if (currentList.get(9).getGoods_info() != null) {
                        dataMap.put("ID", "" + currentList.get(9).getGoods_info().getGoods_id());
                    }
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0508, dataMap);
                }
            });
        }
    }

    /**
     * Wraps a virtual position into the page list; for example with 3 pages, position 7 gives 7 %
     * 3 = 1, the second page. An empty list makes the modulo throw ArithmeticException.
     */
    public int getRealPosition(int position) {
        return position % dataList.size();
    }

    /**
     * Only delegates to the base class; the holder keeps its images and listeners while it is off
     * screen.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull PopualarityPatyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * The count does not depend on the data, so even a single page is reported as
     * Integer.MAX_VALUE positions that all map back to it.
     */
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Holds the container, ten CardView slots and the ten ImageViews, looked up once per inflated
     * view; setData uses cardN and imageN together for the N-th item.
     */
    static class PopualarityPatyViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout containerLayout;
        private CardView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix, cardSeven, cardEight, cardNine, cardTen;
        private ImageView imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine, imageTen;

        public PopualarityPatyViewHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.ll_container);
            cardOne = itemView.findViewById(R.id.cv_one);
            cardTwo = itemView.findViewById(R.id.cv_two);
            cardThree = itemView.findViewById(R.id.cv_three);
            cardFour = itemView.findViewById(R.id.cv_four);
            cardFive = itemView.findViewById(R.id.cv_five);
            cardSix = itemView.findViewById(R.id.cv_six);
            cardSeven = itemView.findViewById(R.id.cv_seven);
            cardEight = itemView.findViewById(R.id.cv_eight);
            cardNine = itemView.findViewById(R.id.cv_nine);
            cardTen = itemView.findViewById(R.id.cv_ten);

            imageOne = itemView.findViewById(R.id.img_one);
            imageTwo = itemView.findViewById(R.id.img_two);
            imageThree = itemView.findViewById(R.id.img_three);
            imageFour = itemView.findViewById(R.id.img_four);
            imageFive = itemView.findViewById(R.id.img_five);
            imageSix = itemView.findViewById(R.id.img_six);
            imageSeven = itemView.findViewById(R.id.img_seven);
            imageEight = itemView.findViewById(R.id.img_eight);
            imageNine = itemView.findViewById(R.id.img_nine);
            imageTen = itemView.findViewById(R.id.img_ten);
        }
    }
}
