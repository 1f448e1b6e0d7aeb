/*
 * Base for binding dialogs whose dependencies the injector fills in onAttach, after the superclass
 * attaches and before onCreate runs.
 */
package de.lorletec.ui.dialog;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.di.Injector;

public abstract class InjectedDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> {

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        Injector.inject(this);
    }
}
