package app.query;

import app.message.ResultGuard;

public class SettingsFlagsRequest extends ResultGuard<Void> {

    public boolean approvalChanged, poiChanged, livestreamsChanged, ralveVexChanged, fnRalveVexChanged, virtualCoachChanged,
            professionalsSubscriptionChanged, proSettingsChanged, professionalsPromoChanged, availableProfessionalsChanged;

    /**
     * Passes a null message id and sets the inherited retryable flag, which marks the
     * event as sticky.
     */
    public SettingsFlagsRequest() {
        super(null);
        retryable = true;
    }
}
