/*
 * Keeps a WOYM captured at construction plus its presenter; onCreated hands itself and the form to
 * WoymHelper.apply, and onTargetUpdated passes the captured WOYM, the presenter and the callback's
 * entity, target and title to StreamPresenter.onTargetEdit.
 */
package app.stream;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;

import woym.types.WoymHelper;

public final class WoymEditListener implements WOYM.Callback {
    public final StreamPresenter owner;

    public final WOYM woym;

    public WoymEditListener(WOYM woym, StreamPresenter presenter) {
        this.woym = woym;
        this.owner = presenter;
    }

    @Override
    public void onCreated(WOYM form) {
        WoymHelper.apply(this, form);
    }

    @Override
    public final void onTargetUpdated(UserActivity entity, WOYM target, String title) {
        StreamPresenter.onTargetEdit(woym, owner, entity, target, title);
    }

}
