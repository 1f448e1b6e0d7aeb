package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import app.di.Injector;
import binding.RootBinding;

public class LoggedBindingFragment<B extends RootBinding> extends BindingFragment<B> {

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so fields are set before any attach-time code in
        // the base classes.
        Injector.inject(this);
        super.onAttach(context);
    }
}
