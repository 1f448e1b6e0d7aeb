/*
 * BindingFragment that has Injector inject it on attach, before the superclass attach logic runs.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import app.di.Injector;
import androidx.viewbinding.ViewBinding;

public class LoggedBindingFragment<B extends ViewBinding> extends BindingFragment<B> {

    @Override
    public void onAttach(@NonNull Context context) {
        Injector.inject(this);
        super.onAttach(context);
    }
}
