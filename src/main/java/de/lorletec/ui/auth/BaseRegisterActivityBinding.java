package de.lorletec.ui.auth;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with no inflated layout of its own. getRoot returns the view set in rootView, the same
 * view on every call.
 */
public class BaseRegisterActivityBinding implements ViewBinding {
    public View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }
}
