package de.lorletec.ui.auth;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no inflated layout. Each getRoot call builds a new, unattached view.
 */
public class BaseRegisterActivityBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return new View(null);
    }
}
