package de.lorletec.ui.livestreams;

import settings.AppSettings;

/**
 * Fills account, which LivestreamsFilterActivity reads in setupAdBanner, onCreate and
 * setupSpinners.
 */
public final class LivestreamsFilterInjector {
    /**
     * Injects the dependencies into LivestreamsFilterActivity
     */
    public static void setAccount(LivestreamsFilterActivity instance, AppSettings Account) {
        instance.account = Account;
    }
}
