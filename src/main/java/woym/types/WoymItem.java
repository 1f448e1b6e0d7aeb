/*
 * Pairs a WoymType with a selection flag that starts false.
 */
package woym.types;

public class WoymItem {
    public WoymType type;
    public boolean selected;

    public WoymItem(WoymType type) {
        this.type = type;
    }
}
