package de.lorletec.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di.Injector;

import app.ui.LegacyBindingFragment;

public class BaseBindingDialogFragment<B extends ViewBinding> extends LegacyBindingFragment<B> {

	@Override
	public void onAttach(Context context) {
		// Injection runs before super.onAttach, so injected fields exist before any later
		// lifecycle callback.
		Injector.inject(this);
		super.onAttach(context);
	}

	/**
	 * The name the screen is tracked under; null keeps the class name.
	 */
	protected String getTitle() {
		return null;
	}

	@Override
	public String getScreenName() {
		String title = getTitle();
		return title != null ? title : super.getScreenName();
	}

	/**
	 * The dialog's theme; 0 keeps the one set by setStyle.
	 */
	protected int getThemeResId() {
		return 0;
	}

	@Override
	public int getTheme() {
		int themeResId = getThemeResId();
		return themeResId != 0 ? themeResId : super.getTheme();
	}

	/**
	 * Fills the views from the screen's data once the view exists.
	 */
	protected void bindViewData() {
	}

	/**
	 * Closes the dialog; subclasses add what must happen before.
	 */
	public void dismissDialog() {
		dismiss();
	}

	/**
	 * Colours the views once they exist.
	 */
	protected void applyColors() {
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViewData();
		applyColors();
	}
}
