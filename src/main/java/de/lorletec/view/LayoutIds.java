/*
 * Holds three public int constants named for spinner, dropdown and dialog layouts; the class has
 * no methods.
 */
package de.lorletec.view;

/**
 * Resource ids.
 */
public final class LayoutIds {

    public static final int spinnerLayoutId = 2131558925;

    public static final int spinnerDropdownLayoutId = 2131558929;

    public static final int dialogLayoutId = 2131558954;

}
