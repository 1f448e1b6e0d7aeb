/*
 * Callback through which a finished WOYM is handed to whoever receives it.
 */
package de.lorletec.ui.woym;

import de.lorletec.ui.woym.model.WOYM;

public interface WoymResultListener {
    void onWoymReady(WOYM woym);
}
