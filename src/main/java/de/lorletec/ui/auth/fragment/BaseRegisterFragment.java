/*
 * An empty subclass that inherits all of its behavior from BaseLoginFragment.
 */
package de.lorletec.ui.auth.fragment;

public class BaseRegisterFragment extends BaseLoginFragment {
}
