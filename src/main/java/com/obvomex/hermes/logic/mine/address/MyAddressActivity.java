/*
 * Shows the signed-in user's saved delivery addresses and lets the user reorder them by long-press
 * drag, delete one by swiping it and confirming in a popup, or add one on the edit screen. The
 * list is fetched again on every resume, and the response's express_addresses list feeds the
 * adapter. The list then stays the data that both the drag and delete handlers change in place.
 * When it is opened with the confirm-order flag set, tapping a row returns that address to the
 * caller as the result, and leaving returns RESULT_OK.
 */
package com.obvomex.hermes.logic.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.widget.IndepentUI;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.mine.address.adapter.AddNewAddressAdapter;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Collections;
import java.util.List;

public class MyAddressActivity extends BaseActivity implements OnItemMoveListener, OnItemClickListener {

    /**
     * Extra key under which onItemClick puts the tapped address into the result intent.
     */
    public static final String COME_FROM_MYADDRESS_BEAN = "expressAddressesBean";
    /**
     * Boolean extra key read in initData; true means a tap on a row returns that row as the result
     * instead of doing nothing.
     */
    public static final String COME_FROM_CONFIRMORDER_FLAG = "back_data_flag";

    @BindView(R.id.rv_my_address)
    EmptyRecyclerView mRvMyAddress;
    @BindView(R.id.rl_my_address_container)
    RelativeLayout mRlAddressContainer;
    @BindView(R.id.cl_no_address_container)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.empty_view_address)
    EmptyBgView mEmptyBgView;

    private AddNewAddressAdapter mAddressAdapter;
    /**
     * Set once in initData and false when the extra is absent; onItemClick, onBackPressed and
     * backClick unbox it without a null check, so it must be set before any of them runs.
     */
    private Boolean mComeFromFlag;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initData() {
        mComeFromFlag = getIntent().getBooleanExtra(COME_FROM_CONFIRMORDER_FLAG, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is fetched when no user info is stored, so the page keeps whatever state
        // initView left. Fetching here rather than once means a return from the edit screen
        // re-reads the list.
        if (LoginActivity.getUserInfoBean(this) != null) {
            getDataFromNet();
        }
    }

    /**
     * Needs mAddressAdapter to exist already, because it is created in initView. On success the
     * adapter gets the new list and the content and container become visible. On error the page
     * manager shows its error state and the container is hidden again.
     */
    private void getDataFromNet() {
        new APIJob<>(APIHelper.getMyAddressListParams())
                .whenCompleted(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        bindAddressList((MyAddressListBean) o);
                    }

                    private void bindAddressList(MyAddressListBean o) {
                        mAddressAdapter.updateAddressList(o.getExpress_addresses());
                        mBasePageManager.showContent();
                        mConstraintLayout.setVisibility(View.VISIBLE);
                    }
                })
                .whenError(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        showLoadError((Throwable) o);
                    }

                    private void showLoadError(Throwable e) {
                        mBasePageManager.showError();
                        mConstraintLayout.setVisibility(View.GONE);
                    }
                })
                .execute();
    }

    @Override
    protected void initView() {
        setTitle("我的地址");
        setRightButtonResource(R.drawable.icon_black_call);
        initLoadView(mRlAddressContainer);
        // Hidden until the first successful load makes it visible.
        mConstraintLayout.setVisibility(View.GONE);
        mRvMyAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvMyAddress.addItemDecoration(new com.yanzhenjie.recyclerview.widget.DefaultItemDecoration(getResources().getColor(R.color.bwg_EBEBEB), 2, 2));
        mAddressAdapter = new AddNewAddressAdapter(this);
        mRvMyAddress.setOnItemMenuClickListener(mItemMenuClickListener);
        mRvMyAddress.setSwipeMenuCreator(mSwipeMenuCreator);
        mRvMyAddress.setOnItemStateChangedListener(mOnItemStateChangedListener);
        mRvMyAddress.setOnItemMoveListener(this);
        mRvMyAddress.setOnItemClickListener(this);
        mRvMyAddress.setAdapter(mAddressAdapter);
        //开启长按拖拽排序
        mRvMyAddress.setLongPressDragEnabled(true);

        // The empty view is attached to the list so that it can stand in when the adapter holds no
        // rows.
        mRvMyAddress.setEmptyView(mEmptyBgView);
    }

    /**
     * Only one id is bound, so the default branch is never reached through the binding.
     */
    @OnClick(R.id.btn_add_new_address_no_data)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_new_address_no_data:
                Intent intent = new Intent(this, EditAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Every row gets the same menu because viewType is ignored. The left menu stays empty,
            // so only a left swipe, which reveals the right menu, opens anything.
            int width = getResources().getDimensionPixelSize(R.dimen.length_70);

            // 添加右侧的删除菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MyAddressActivity.this)
                        .setBackground(R.color.color_d12920) // 背景色
                        .setText(R.string.my_address_delete) // 文字
                        .setTextColor(getResources().getColor(R.color.white)) // 文字颜色。
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 菜单的高度
                rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧。

            }

        }
    };


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
            // The menu is closed before anything else, so the row slides back even when the popup
            // is then cancelled.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单

            menuBridge.getPosition();
            // -1 表示右侧菜单
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // adapterPosition is passed on unchanged and becomes the index used to read and
                // later remove the address.
                showDeleteAddRessPopupWindow(mRvMyAddress, adapterPosition);
            }
        }
    };

    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The background turns grey while dragging and back to white when idle. Swiping leaves
            // it unchanged.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(MyAddressActivity.this, R.color.white_pressed_CFCFCF));
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                ViewCompat.setBackground(viewHolder.itemView, androidx.core.content.ContextCompat.getDrawable(MyAddressActivity.this, R.color.white));
            }
        }
    };

    /**
     * fromPosition 拖动的item下标
     * toPosition 放置之后的下标
     */
    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Rows with different view types never trade places, and returning false leaves the list
        // untouched.
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            return false;
        }
        // Header rows are subtracted so that the positions index the adapter's own list, not the
        // adapter positions of the whole view.
        int fromPosition = srcHolder.getAdapterPosition() - mRvMyAddress.getHeaderCount();
        int toPosition = targetHolder.getAdapterPosition() - mRvMyAddress.getHeaderCount();

        // Repeated neighbour swaps walk the dragged item to its target while shifting the rows in
        // between. For example, moving from 1 to 3 swaps (1,2) then (2,3), so the item from index
        // 1 ends at 3 and the old items at 2 and 3 move up to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                List<ExpressAddressesBean> addressesBeans = mAddressAdapter.getExpressAddressesBeans();
                Collections.swap(addressesBeans, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mAddressAdapter.getExpressAddressesBeans(), i, i - 1);
            }
        }
        // The list is already reordered at this point, so this only tells the view to animate the
        // one move.
        mAddressAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

    }

    /**
     * 删除地址确认弹窗
     */
    public void showDeleteAddRessPopupWindow(View parentView, int position) {

        new CommonWindow.WindowParams().context(MyAddressActivity.this)
                .focusable(true)
                .outsideTouchable(true)
                .parent(parentView)
                .title(getString(R.string.my_address_delete_hint))
                .leftButton(getString(R.string.common_popup_window_cancel), R.color.bwg_333333)
                .rightButton(getString(R.string.common_popup_window_confirm), R.color.white)
                .rightButtonBgColor(R.color.tab_line_ff_D12920)
                .rightClick(new CommonWindow.BtnClickInterface() {

                    @Override
                    public void onclick(View view) {
                        // The id is read when confirm is tapped, using the position captured when
                        // the menu was clicked.
                        int addressId = mAddressAdapter.getExpressAddressesBeans().get(position).getAddress_id();
                        APIJob job = new APIJob<>(APIHelper.getDeleteAddressParams(addressId));
                        new IndepentUI(MyAddressActivity.this).registerJob(job);
                        job.whenCompleted(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                mAddressAdapter.getExpressAddressesBeans().remove(position);
                                // The row is removed locally only after the server reports
                                // success, with the same index used to look up the id. On error
                                // the list is left as it was.
                                mAddressAdapter.notifyItemRemoved(position);
                            }
                        }).whenError(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                showLoadError((Throwable) o);
                            }

                            private void showLoadError(Throwable e) {
                                // 删除失败时不做处理
                            }
                        }).execute();
                    }
                })
                .build()
                .showPopupWindow();
    }

    @Override
    public void onItemClick(View view, int position) {

        // Without the flag, a tap does nothing here.
        if (mComeFromFlag) {
            // The activity's own launching intent is reused as the result, so the extras that came
            // in also go back out next to the chosen address.
            Intent intent = getIntent();
            intent.putExtra(COME_FROM_MYADDRESS_BEAN, mAddressAdapter.getExpressAddressesBeans().get(position));
            setResult(Activity.RESULT_OK, intent);

            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // With the flag set, the caller gets RESULT_OK without an address extra, which it can tell
        // apart from a row pick. super.onBackPressed is not called, so finish is the only way out.
        if (mComeFromFlag) {
            // 向前一个页面传递数据
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    protected void backClick(View view) {
        // The title-bar back button mirrors onBackPressed, so both exits give the same result.
        if (mComeFromFlag) {
            // 向前一个页面传递数据
            setResult(Activity.RESULT_OK);
        }

        finish();
    }

    @Override
    protected void imageRightClick(String url) {
        // url is ignored; this page's own string is always passed on.
        super.imageRightClick(getResources().getString(R.string.my_address_page));
    }
}
