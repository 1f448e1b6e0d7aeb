package app.items;

/**
 * An entry of a GridPicker; the label is the text its grid cell shows.
 */
public interface GridItem {

    String getLabel();
}
