package media;

/**
 * Which media the picker offers.
 */
public enum MediaMode {
    ALL
}
