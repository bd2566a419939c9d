/*
 * Connects the four text views of a question row holder to the views of an inflated row, and cuts
 * those links again on unbind. The constructor resolves every view by id before the holder is
 * used, and unbind may run only once for each instance.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ConsignmentQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsignmentQuestionAdapter.ViewHolder target;

  public ConsignmentQuestionAdapter$ViewHolder_ViewBinding(ConsignmentQuestionAdapter.ViewHolder target,
                                                           View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view found is not a TextView.
    // The quoted field name goes into that error message.
    target.mTextQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTextQuestionTitle'", TextView.class);
    target.mTextQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'mTextQuestion'", TextView.class);
    target.mTextAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'mTextAnswerTitle'", TextView.class);
    target.mTextAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_text, "field 'mTextAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsignmentQuestionAdapter.ViewHolder target = this.target;
    // After the first unbind the target is already null, so a second call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextQuestionTitle = null;
    target.mTextQuestion = null;
    target.mTextAnswerTitle = null;
    target.mTextAnswer = null;
  }
}
