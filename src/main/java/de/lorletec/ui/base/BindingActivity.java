/*
 * A deprecated activity base that shows loading either inline through progressBar or through a
 * modal ProgressDialog. showLoading, hideLoading, showProgress and hideProgress all end in
 * showProgress(boolean). That method checks useInlineProgress first, so the inline bar wins when
 * both flags are set, and nothing is shown when neither flag is set. The dialog is created on
 * first show, and the bar is tinted once on first use.
 */
package de.lorletec.ui.base;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.util2.ViewTints;

import androidx.viewbinding.ViewBinding;

import de.aiFitness.R;

@Deprecated
public abstract class BindingActivity<B extends ViewBinding> extends BaseActivity2<B> {
	protected ProgressBar progressBar;

	/**
	 * <code>true</code> progress is indicated via a {@link ProgressDialog}
	 */
	protected boolean useProgressDialog;
	/**
	 * <code>true</code> progress is indicated via {@link #progressBar}.
	 */
	protected boolean useInlineProgress;
	/**
	 * Indicates if the progress has been styled yet.
	 */
	protected boolean progressStyled;	
	
	/**
	 * The dialog is not cancelable, so the back key cannot close it; only showProgress(false)
	 * dismisses it.
	 */
	private void createProgressDialog() {
		(progressDialog = new ProgressDialog(this)).setMessage(getString(R.string.please_wait));
		progressDialog.setCancelable(false);		
	}
	
	@Override
	public void hideLoading() {
		showProgress(false);
	}
	
	@Override
	public void showLoading() {
		showProgress(true);
	}

	protected int getProgressColor() {
		return ContextCompat.getColor(this, getProgressColorId());
	}

	protected int getProgressColorId() {
		return R.color.primary_text_inverse;
	}

	public void showProgress() {
		showProgress(true);
	}

	public void hideProgress() {
		showProgress(false);
	}

	public void showProgress(boolean show) {
		if (useInlineProgress) {
			// Subclasses assign progressBar, for example in inflateBinding; while it is null,
			// inline mode does nothing.
			if (progressBar != null) {
				styleProgressBar();
				progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		} else if(useProgressDialog) {
			if (show) {
				if (progressDialog == null) {
					createProgressDialog();
				}				
				progressDialog.show();
			} else if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}			
		}
	}
	
	/**
	 * Styles the progress bar if any exist.
	 */
	protected void styleProgressBar() {
		// progressStyled makes the tint run once, on the first inline show or hide.
		if (!progressStyled && progressBar != null) {
			progressStyled = true;
			ViewTints.setProgressIndeterminateTint(progressBar, getProgressColor());
		}	
	}
	
}
