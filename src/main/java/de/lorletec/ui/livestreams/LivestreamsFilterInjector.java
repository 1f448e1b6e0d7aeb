/*
 * Assigns the UserSettings2 that LivestreamsFilterActivity reads as account to its field.
 */
package de.lorletec.ui.livestreams;

import app.callback.UserSettings2;

public final class LivestreamsFilterInjector {
    /**
     * Injects the dependencies into LivestreamsFilterActivity
     */
    public static void setAccount(LivestreamsFilterActivity instance, UserSettings2 Account) {
        instance.account = Account;
    }
}
