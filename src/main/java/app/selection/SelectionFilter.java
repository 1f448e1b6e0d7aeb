package app.selection;

/**
 * Narrows which media items may be selected; ImageGrid.setupAdapter takes one (its callers pass
 * none).
 */
public interface SelectionFilter {
}
