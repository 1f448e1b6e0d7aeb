package de.lorletec.api.model;

/** Type for activity item from fit apps **/
public enum StreamItemType {
    /**
     * Renaming a constant changes the text that name() and valueOf() use.
     */
    import_runtastic,
    import_gfit,
    import_hkit,
    import_polar_sleep,
    import_milon,
    import_unknown,
    import_not_import
}
