/*
 * Mutable holder for a single public name string, set by the constructor.
 */
package app.message;

/**
 * Holds a name.
 */
public class NamedValue {
    public String name;

    public NamedValue(String name) {
        this.name = name;
    }
}
