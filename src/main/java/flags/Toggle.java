/*
 * Mutable holder for a single on/off flag set at construction.
 */
package flags;

public class Toggle {

    public boolean enabled;

    public Toggle(boolean enabled){
        this.enabled=enabled;
    }
}
