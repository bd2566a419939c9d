/*
 * Fetches unread counts per message type and shows them through an inner adapter that reads the
 * shared mTypes list. loadCounts is the only loader, run by initData and again by onRestart. Each
 * successful load replaces mTypes, refreshes the adapter, switches the page between empty and
 * content, and posts the summed count on EventBus as a MsgCount.
 */
package com.obvomex.hermes.logic.push.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.MsgCount;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.push.model.MessageCountRespBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Message center: one row per message type with its unread count. A row opens that type's
 * messages. Counts are reloaded on each return, and the new total updates the badges.
 */
public class MessageCenterActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * Owned by the activity and read by TypeAdapter at bind time; it changes only inside
     * loadCounts' success callback, which is followed by a full notify.
     */
    private final List<MessageCountRespBean.MessageCount> mTypes = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        setTitle("消息中心");
        mRecyclerView = findViewById(R.id.rv_msg_center);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new TypeAdapter());
        initLoadView(mRecyclerView);
    }

    @Override
    protected void initData() {
        loadCounts();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, because MessageDetailActivity marks messages read on the server and
        // the counts shown here would otherwise be stale.
        loadCounts();
    }

    private void loadCounts() {
        new APIJob<>(APIHelper.getMessageCount()).whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                List<MessageCountRespBean.MessageCount> counts = ((MessageCountRespBean) result).getUnread_message_counts();
                // Clears before adding so that a reload replaces rows instead of appending to
                // them; a null list leaves the screen empty with a total of 0.
                mTypes.clear();
                int total = 0;
                if (counts != null) {
                    mTypes.addAll(counts);
                    for (MessageCountRespBean.MessageCount count : counts) {
                        // The total sums every type: counts of 3, 0 and 120 post 123, even though
                        // the third row shows 99+.
                        total += count.getCount();
                    }
                }
                mRecyclerView.getAdapter().notifyDataSetChanged();
                if (mTypes.isEmpty()) {
                    mBasePageManager.showEmpty();
                } else {
                    mBasePageManager.showContent();
                }
                MsgCount msgCount = new MsgCount();
                msgCount.setCount(total);
                // Posted on every successful load, including a zero total, so listeners can clear
                // their badges.
                EventBus.getDefault().post(msgCount);
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object error) {
                // On failure mTypes keeps its previous rows and no count is posted; only the error
                // state is shown.
                mBasePageManager.showError();
            }
        }).execute();
    }

    private class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Final so that the click listener captures this row's type; a recycled holder gets a
            // new listener on each bind.
            final MessageCountRespBean.MessageCount type = mTypes.get(position);
            holder.name.setText(type.getType_name());
            // A zero count hides the badge instead of showing 0.
            holder.count.setVisibility(type.getCount() > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 are capped in the text: 100 shows 99+, while 99 shows 99.
            holder.count.setText(type.getCount() > 99 ? "99+" : String.valueOf(type.getCount()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the type and its name so the detail screen loads only that type and
                    // uses the name as its title.
                    MessageDetailActivity.start(MessageCenterActivity.this, type.getMessage_type(), type.getType_name());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTypes.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name, count;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_msg_center_name);
                count = itemView.findViewById(R.id.tv_msg_center_count);
            }
        }
    }
}
