/*
 * Shows sale questions and their answers as RecyclerView rows, with text colours chosen by a UI
 * version number. upData replaces the list and the version together and then redraws everything,
 * and onBindViewHolder reads both values for each row. The holder gets its four text views through
 * ButterKnife when it is created, so they are set before the first bind.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.SaleQuestion;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentQuestionAdapter extends RecyclerView.Adapter<ConsignmentQuestionAdapter.ViewHolder> {

    private List<SaleQuestion> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Shared by all rows and read only in onBindViewHolder. Only the value 2 picks the dark-title
     * palette. Every other value, including the default 0 before any upData call, picks the other
     * palette.
     */
    private int mUIVersion;

    public ConsignmentQuestionAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is cleared before the null or empty check, so such input leaves the adapter empty
     * rather than keeping old rows. The version is still updated and the rows are still redrawn.
     */
    public void upData(List<SaleQuestion> questions, int uiVersion) {
        mData.clear();
        mUIVersion = uiVersion;
        if (questions != null && questions.size() > 0) {
            mData.addAll(questions);
        }
        notifyDataSetChanged();
    }

    @Override
    public ConsignmentQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_consignment_question, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ConsignmentQuestionAdapter.ViewHolder holder, int position) {
        SaleQuestion question = mData.get(position);
        // Both branches set all four colours, so a holder recycled after a version change is fully
        // repainted rather than keeping colours from the old scheme.
        if (mUIVersion == 2) {
            holder.mTextQuestionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.mTextQuestion.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.mTextAnswerTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.mTextAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        } else {
            holder.mTextQuestionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c8c8c));
            holder.mTextQuestion.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c8c8c));
            holder.mTextAnswerTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_1e1e1e));
            holder.mTextAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_1e1e1e));
        }
        // A null entry gets colours but no text, so a recycled holder keeps the question and
        // answer it showed last. The two title views never get text here.
        if (question != null) {
            holder.mTextQuestion.setText(question.getQuestion());
            holder.mTextAnswer.setText(question.getAnswer());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView mTextQuestionTitle;
        @BindView(R.id.tv_question_text)
        TextView mTextQuestion;
        @BindView(R.id.tv_answer_title)
        TextView mTextAnswerTitle;
        @BindView(R.id.tv_answer_text)
        TextView mTextAnswer;

        /**
         * Binding runs once for each holder, when it is created. The text view fields are filled
         * before any onBindViewHolder call reads them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
