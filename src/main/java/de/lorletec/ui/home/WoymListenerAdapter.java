/*
 * Relays WOYM callbacks to a HomeCommunityFragment. Creation goes to WoymHelper.apply with this
 * adapter, and a target update reaches the owner with the WOYM fixed at construction as well as
 * the one passed in.
 */
package de.lorletec.ui.home;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;

import woym.types.WoymHelper;

public final class WoymListenerAdapter implements WOYM.Callback {
    public final HomeCommunityFragment owner;
    public final WOYM woym;

    public WoymListenerAdapter(WOYM woym, HomeCommunityFragment owner) {
        this.woym = woym;
        this.owner = owner;
    }

    @Override
    public void onCreated(WOYM layout) {
        WoymHelper.apply(this, layout);
    }

    @Override
    public final void onTargetUpdated(UserActivity tc, WOYM view, String key) {
        owner.onWoymTargetSelected(woym, tc, view, key);
    }
}
