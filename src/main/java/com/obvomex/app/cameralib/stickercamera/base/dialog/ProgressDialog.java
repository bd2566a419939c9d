/*
 * Alert-style dialog with a custom layout that holds a progress bar and a message line. The
 * message, spinner visibility and indeterminate mode are kept in fields until onCreate, which runs
 * on the first show(), builds the views and applies them. After that point, setMessage and
 * setProgressVisible only store their values and do not update the views.
 */
package com.obvomex.app.cameralib.stickercamera.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvomex.app.cameralib.stickercamera.app.R;

public class ProgressDialog extends AlertDialog {
	private ProgressBar progressBar;
	private TextView messageView;
	private CharSequence message;
	private boolean indeterminate;
	private boolean progressVisible;

	public ProgressDialog(Context context) {
		super(context);
	}

	public ProgressDialog(Context context, int themeResId){
		super(context,themeResId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_progress_dialog);
		progressBar = (ProgressBar) findViewById(android.R.id.progress);
		messageView = (TextView) findViewById(R.id.message);
		refreshViews();
		setIndeterminate(indeterminate);
	}

	private void refreshViews(){
		messageView.setText(message);
		// A null or empty message hides the text line, so only the spinner shows.
		if (message == null || "".equals(message)){
			messageView.setVisibility(View.GONE);
		}
		progressBar.setVisibility(progressVisible? View.VISIBLE: View.GONE);
	}

	@Override
	public void setMessage(CharSequence message) {
		this.message = message;
	}

	public void setProgressVisible(boolean progressVisible) {
		this.progressVisible = progressVisible;
	}

	public void setIndeterminate(boolean indeterminate) {
		if (progressBar != null) {
			progressBar.setIndeterminate(indeterminate);
		} else {
			this.indeterminate = indeterminate;
		}
	}
}
