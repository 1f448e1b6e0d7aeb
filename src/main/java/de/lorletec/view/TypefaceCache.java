/*
 * Holds a medium-weight sans-serif typeface, created once when the class loads.
 */
package de.lorletec.view;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typeface cache
 */
public class TypefaceCache {
    private static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static final Typeface SANS_SERIF_MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
}
