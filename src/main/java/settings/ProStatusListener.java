package settings;

/**
 * A screen that shows the member's pro status; told when the pro list or the pro promotion changes.
 */
public interface ProStatusListener {
    void onProListChanged();

    void onProPromoChanged();
}
