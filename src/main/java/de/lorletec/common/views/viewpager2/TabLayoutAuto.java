/*
 * A TabLayout that has only the constructors used from code and XML inflation, and adds no
 * behaviour of its own.
 */
package de.lorletec.common.views.viewpager2;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab row of profile pages.
 */
public class TabLayoutAuto extends TabLayout {

    public TabLayoutAuto(Context context) {
        super(context);
    }

    public TabLayoutAuto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
