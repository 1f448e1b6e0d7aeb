package de.lorletec.ui.base;

import android.content.Context;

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
}
