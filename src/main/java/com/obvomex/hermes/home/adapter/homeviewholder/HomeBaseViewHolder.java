/*
 * Common base for list rows: it keeps the row view and the Context, binds the subclass's annotated
 * fields with ButterKnife during construction, and gives the HomeBindDataToView attach and detach
 * hooks empty defaults. registerWhileAttached ties event bus registration to the view's attach
 * state, and dealwithJumpLogic maps a business type to a screen.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.logic.fix.model.BusinessType;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;

import org.greenrobot.eventbus.EventBus;

public abstract class HomeBaseViewHolder extends RecyclerView.ViewHolder implements HomeBindDataToView {
    private View mView;
    public Context mContext;

    public HomeBaseViewHolder(Context context, View itemView) {
        super(itemView);
        mView = itemView;
        mContext = context;
        // Binding inside super() means subclass @BindView fields are set before the subclass
        // constructor body runs. Subclass field initializers that call getContext also see
        // mContext, because it is assigned before they run.
        ButterKnife.bind(this, mView);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onViewAttachedToWindow() {

    }

    @Override
    public void onViewDetachedFromWindow() {

    }

    public View getView() {
        return mView;
    }

    /**
     * Keeps this row on the event bus while its view is in a window, so a row the list drops, or
     * the rows of a closed screen, are not kept by it.
     */
    protected void registerWhileAttached() {
        // Each call adds another listener, and EventBus rejects registering the same subscriber
        // twice, so call this once per holder. The subscriber class needs at least one @Subscribe
        // method.
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.getDefault().register(HomeBaseViewHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(HomeBaseViewHolder.this);
            }
        });
    }

    public <T> void dealBannerClick(T t, HomeFinalDataBean dataBean, int position) {
        if (dataBean != null) {
            dataBean.getType();
        }
    }

    private void dealwithJumpLogic(String nativePage, int businessType, ShareInfo shareInfo) {
        // Cleaning and restore both open WashTypeActivity and differ only in the order_type extra;
        // other business types start no screen here.
        if (businessType == BusinessType.CLEANING.value()) {
            Intent intent = new Intent(getContext(), WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.CLEAN.value());
            getContext().startActivity(intent);
        } else if (businessType == BusinessType.RESTORE.value()) {
            Intent intent = new Intent(getContext(), WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.RESTORE.value());
            getContext().startActivity(intent);
        } else if (businessType != BusinessType.VALUATION.value() && businessType != BusinessType.SALE.value()) {
            BusinessType.URL.value();
        }
    }

    public <T> T getItemData() {
        return null;
    }

}
