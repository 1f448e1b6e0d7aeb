/*
 * Forwards WOYM callbacks for the stream: onCreated passes this listener and the form to
 * WoymHelper.apply, and onTargetUpdated hands the entity, model and target id to
 * StreamPresenter.onShareTarget with the owning presenter.
 */
package app.stream;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;

import woym.types.WoymHelper;

public final class WoymCallback implements WOYM.Callback {
    public final StreamPresenter owner;

    public WoymCallback(StreamPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onCreated(WOYM form) {
        WoymHelper.apply(this, form);
    }

    @Override
    public final void onTargetUpdated(UserActivity entity, WOYM model, String targetId) {
        StreamPresenter.onShareTarget(owner, entity, model, targetId);
    }

}
