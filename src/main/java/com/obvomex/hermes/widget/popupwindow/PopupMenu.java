/*
 * Shows a fixed-width drop-down popup that lists menu entries, each row with an icon, a title, an
 * optional badge and a divider. The constructor inflates the popup layout, sizes the window from
 * the entry count, and attaches an inner adapter that reads the same list object passed in, so the
 * list and the adapter share one state. Row clicks go to the listener given at construction, and
 * the show and dismiss overrides pass straight to PopupWindow.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.MenuItem;

import java.util.ArrayList;

public class PopupMenu extends PopupWindow {
    private Activity mActivity;
    private View mView;
    /**
     * Held by reference and read on every adapter call; getCount calls size() on it with no null
     * check, so a non-null list is needed once the list view is shown.
     */
    private ArrayList<MenuItem> mMenuItems;
    private ListView mListView;

    public PopupMenu(Activity activity,ArrayList<MenuItem>menuItems,AdapterView.OnItemClickListener onItemClickListener) {
        super(activity);
        this.mActivity = activity;
        this.mMenuItems = menuItems;
        mView = LayoutInflater.from(activity).inflate(R.layout.popup_window_menu, null);
        mListView = (ListView) mView.findViewById(R.id.listview_menu);
        setContentView(mView);
        // Width is 120 dp turned into pixels, whatever the entry count or title length.
        setWidth(DisplayUtils.dp2px(120));
        // Six or more entries fix the height at 220 (through getPixel), so the list scrolls inside
        // it. Five or fewer, or a null list, let the window wrap its rows: 6 entries give the
        // fixed height, 5 give wrap.
        if (menuItems!=null&&menuItems.size()>5){
            setHeight(DisplayUtils.getPixel(activity,220));
        }else{
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Focus plus outside touch lets a tap outside or the back key dismiss the popup; the
        // transparent background is set so outside touches can dismiss it on platform versions
        // that need a background for that.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mListView.setAdapter(new MenuAdapter());
        // With a null listener, rows still draw but a tap on one does nothing here.
        if (onItemClickListener!=null){
            mListView.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * These overrides only forward to PopupWindow with the same arguments.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor,xoff,yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Inner and non-static, so it reads the outer mMenuItems and mActivity directly rather than
     * keeping its own copy.
     */
    class MenuAdapter extends BaseAdapter {
       class ViewHolder {
            private ImageView iconView;
            private TextView titleView;
            private View lineView;
            private TextView badgeView;
        }
        @Override
        public int getCount() {
            return mMenuItems.size();
        }

        @Override
        public Object getItem(int position) {
            return getMenuItem(position);
        }

        public MenuItem getMenuItem(int position){
            return mMenuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the row position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row is inflated once and its child views are cached in a tag holder;
            // recycled rows reuse that holder and skip the lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_menu, null);
                holder.iconView = (ImageView)convertView.findViewById(R.id.iv_menu_icon);
                holder.titleView =(TextView)convertView.findViewById(R.id.tv_text);
                holder.lineView = convertView.findViewById(R.id.view_line);
                holder.badgeView = (TextView) convertView.findViewById(R.id.tv_menu_badge);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }

            // A null entry, or a position past the end, leaves the recycled row showing whatever
            // it last bound.
            if (mMenuItems.size()>position&&mMenuItems.get(position)!=null){
                MenuItem menuItem = mMenuItems.get(position);
                ImageLoaderUtil.getInstance().displayImage(mActivity,0,menuItem.getIcon(),holder.iconView);
                holder.titleView.setText(menuItem.getTitle());
                // The badge is hidden when its text is null or empty, and set both ways so a
                // recycled row never keeps an old badge.
                if (!TextUtils.isEmpty(menuItem.getBadge())){
                    holder.badgeView.setVisibility(View.VISIBLE);
                    holder.badgeView.setText(menuItem.getBadge());
                }else{
                    holder.badgeView.setVisibility(View.GONE);
                }
            }
            // Only the last row hides its divider; with 4 entries, position 3 hides it and
            // positions 0 to 2 show it. Both branches are needed because rows are recycled.
            if (position == mMenuItems.size()-1){
                holder.lineView.setVisibility(View.GONE);
            }else{
                holder.lineView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }
}
