package app.professional;

/**
 * A studio as the settings and workout callbacks hand it on; Poi implements it and the receivers
 * cast it back to Poi.
 */
public interface PoiBase {
    String getId();

    String getTitle();

    default String getName() {
        return getTitle();
    }
}
