package purchase;

import de.aiFitness.R;

/**
 * String resources of the purchase messages.
 */
public final class PurchaseStrings {
    public static final int PURCHASE_ERROR = R.string.purchase_error;

    private PurchaseStrings() {
    }
}
