/*
 * Stand-in for androidx.viewbinding:viewbinding, which Maven Central does not serve here:
 * the interface that every generated view binding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    /** The outermost view of the bound layout. */
    View getRoot();
}
