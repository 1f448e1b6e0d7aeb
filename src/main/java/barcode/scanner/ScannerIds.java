package barcode.scanner;

import de.aiFitness.R;

/**
 * View ids of the scanner screen and the Handler message codes that pass between the decoder thread and the view.
 */
public final class ScannerIds {
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int preview = R.id.preview;
    public static final int flashButton = R.id.flash_button;

    public static final int messageDecode = 1;
    public static final int messageRetry = 2;
    public static final int messageResult = 3;
}
