package de.lorletec.core;

import app.eventindex.BooleanConstants;

/**
 * Constants shared by library code. CUSTOM_APP is unboxed from BooleanConstants.isCustomApp when
 * the class is initialised.
 */
public class BuildConfigLibraries {

    public static final String APPLICATION_ID = "com.example.app";
    public static final String BASE_URL = "https://backend.example";
    public static final String PROFESSIONAL_AILEAN = "prf::ab910a7b-a224-4c76-a464-f6029647d0a7";
    public static final String DEFAULT_LANGUAGE = "de";
    public static final String KONTAKT_IO_API_KEY = "YOUR_KONTAKT_IO_API_KEY";
    public static final boolean CUSTOM_APP = BooleanConstants.isCustomApp;
    /** The login form moves its button above the keyboard, as the other sign-in screens do. */
    public static final boolean HANDLE_KEYBOARD_INSETS = true;
}
