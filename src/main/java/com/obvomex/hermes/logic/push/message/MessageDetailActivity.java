/*
 * One loader, loadMessages, serves every page. A refresh passes zeros and replaces mMessages,
 * while load-more passes the id and time of the last held message and appends. Each result goes
 * through finishLoading, which ends the matching refresh or load-more spinner and turns load-more
 * off when a page comes back short. The adapter, paging and read marking all share mMessages, and
 * every change to it or to its messages is followed by notifyDataSetChanged.
 */
package com.obvomex.hermes.logic.push.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.TimeUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.push.model.MessageDetailRespBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * Messages of one type, newest first, paged by the last message's id and time. Opening a message
 * marks it read and follows its url; the title's right text marks all of them read.
 */
public class MessageDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private static final String EXTRA_MESSAGE_TYPE = "message_type";
    private static final String EXTRA_TYPE_NAME = "type_name";
    /**
     * Page size: a page with fewer than COUNT messages is taken as the last one.
     */
    private static final int COUNT = 20;

    SmartRefreshLayout mRefreshLayout;
    EmptyRecyclerView mEmptyRecyclerView;
    EmptyBgView mEmptyBgView;

    /**
     * Read from the intent in initView, defaulting to 0 when the extra is missing, and sent with
     * every list and mark-all request.
     */
    private int mMessageType;
    private final List<MessageDetailRespBean.Message> mMessages = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();

    /**
     * Used by MessageCenterActivity; the two extras set here are the ones initView reads back.
     */
    public static void start(Context context, int messageType, String typeName) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(EXTRA_MESSAGE_TYPE, messageType);
        intent.putExtra(EXTRA_TYPE_NAME, typeName);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {
        mMessageType = getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, 0);
        String typeName = getIntent().getStringExtra(EXTRA_TYPE_NAME);
        setTitle(typeName == null ? "消息" : typeName);
        setRightTextViewContent("全部已读");
        mEmptyBgView.setHintText("暂无消息");
        mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEmptyRecyclerView.setAdapter(mAdapter);
        mEmptyRecyclerView.setEmptyView(mEmptyBgView);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The same call as onRefresh: zeros for the cursor and append false, so the first result
        // replaces the list.
        loadMessages(0, 0, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMessages(0, 0, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With nothing loaded there is no last message to page from, so the spinner is stopped and
        // no request is sent.
        if (mMessages.isEmpty()) {
            refreshLayout.finishLoadMore();
            return;
        }
        MessageDetailRespBean.Message last = mMessages.get(mMessages.size() - 1);
        // The last held message is the oldest, so its id and time become the cursor; for example,
        // id 57 at time 1600 is sent as the starting point for the next request.
        loadMessages(last.getMessage_id(), last.getMessage_time(), true);
    }

    private void loadMessages(int lastId, int lastMessageTime, final boolean append) {
        new APIJob<>(APIHelper.getMessageDetailList(lastId, lastMessageTime, COUNT, mMessageType))
                .whenCompleted(new Action1() {
                    @Override
                    public void call(Object result) {
                        List<MessageDetailRespBean.Message> page = ((MessageDetailRespBean) result).getMessages();
                        // A refresh clears first so the new first page replaces the old rows; a
                        // load-more keeps them and appends.
                        if (!append) {
                            mMessages.clear();
                        }
                        if (page != null) {
                            mMessages.addAll(page);
                        }
                        mAdapter.notifyDataSetChanged();
                        // A null or short page means there is no more: 12 of 20 turns load-more
                        // off, while a full 20 leaves it on.
                        finishLoading(append, page == null || page.size() < COUNT);
                    }
                })
                .whenError(new Action1() {
                    @Override
                    public void call(Object error) {
                        // On error the list is kept and load-more is turned back on, so the user
                        // can retry by scrolling.
                        finishLoading(append, false);
                    }
                })
                .execute();
    }

    private void finishLoading(boolean append, boolean noMore) {
        // Ends whichever gesture started the load; ending the wrong one would leave the other
        // spinner running.
        if (append) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
        // Set again on every finish, so a refresh that returns a full page turns load-more back on
        // after a short page disabled it.
        mRefreshLayout.setEnableLoadMore(!noMore);
    }

    @Override
    protected void rightTextClick() {
        // With nothing loaded there is no newest message to anchor the request, so the tap does
        // nothing.
        if (mMessages.isEmpty()) {
            return;
        }
        MessageDetailRespBean.Message first = mMessages.get(0);
        // The first held message is the newest, so its id and time are the anchor sent along with
        // the type.
        new APIJob<>(APIHelper.getMessageIsAllRead(first.getMessage_id(), first.getMessage_time(), mMessageType))
                .whenCompleted(new Action1() {
                    @Override
                    public void call(Object result) {
                        // Local flags change only after success; no error handler is attached, so
                        // after a failure the rows stay unread.
                        for (MessageDetailRespBean.Message message : mMessages) {
                            message.setIs_read(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .execute();
    }

    private void openMessage(final MessageDetailRespBean.Message message) {
        // Already-read messages skip the request, and the flag is set only after the call
        // succeeds.
        if (!message.isIs_read()) {
            new APIJob<>(APIHelper.getMessageIsRead(Collections.singletonList(message.getMessage_id())))
                    .whenCompleted(new Action1() {
                        @Override
                        public void call(Object result) {
                            message.setIs_read(true);
                            mAdapter.notifyDataSetChanged();
                        }
                    })
                    .execute();
        }
        // Navigation happens at once, without waiting for the read request to finish.
        UrlJumpPageUtils.getInstance().jumpLogic(this, message.getUrl());
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final MessageDetailRespBean.Message message = mMessages.get(position);
            holder.title.setText(message.getTitle());
            holder.content.setText(message.getContent());
            // Message time is multiplied by 1000L, which takes it as seconds; the long literal
            // keeps the product from overflowing an int, which would happen for any value above
            // 2147483.
            holder.time.setText(TimeUtils.timeToStr("yyyy-MM-dd HH:mm", message.getMessage_time() * 1000L));
            // The unread marker shows only for unread messages, so a notify after setIs_read hides
            // it.
            holder.unread.setVisibility(message.isIs_read() ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMessage(message);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title, content, time;
            final View unread;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_msg_title);
                content = itemView.findViewById(R.id.tv_msg_content);
                time = itemView.findViewById(R.id.tv_msg_time);
                unread = itemView.findViewById(R.id.view_msg_unread);
            }
        }
    }
}
