/*
 * Holds a single public int constant named for a spinner style.
 */
package de.lorletec.view;

/**
 * Resource ids.
 */
public final class StyleIds {

    public static final int spinnerStyleId = 2132017152;

}
