/*
 * Offers a static apply method taking a callback and a WOYM, whose body is empty.
 */
package woym.types;

import de.lorletec.ui.woym.model.WOYM;

public final class WoymHelper {

    public static void apply(WOYM.Callback callback, WOYM woym) {
    }
}
