/*
 * Static null checks that return the argument unchanged or throw NullPointerException, and differ
 * only in the message they build.
 */
package inject;

public final class Preconditions {

    public static <T> T requireNonNull(T reference) {
        if(reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if(reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * The template is checked only when reference is null and must contain exactly one %s,
     * otherwise IllegalArgumentException is thrown. A Class argument is shown by its canonical
     * name, so "%s missing" with String.class gives "java.lang.String missing".
     */
    public static <T> T checkNotNullFormatted(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if(reference == null) {
            if(!errorMessageTemplate.contains("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
            }

            if(errorMessageTemplate.indexOf("%s") != errorMessageTemplate.lastIndexOf("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
            }

            if(errorMessageArg instanceof Class) {
                errorMessageArg = ((Class<?>) errorMessageArg).getCanonicalName();
            }

            String formattedMessage = errorMessageTemplate.replace("%s", String.valueOf(errorMessageArg));
            throw new NullPointerException(formattedMessage);
        } else {
            return reference;
        }
    }

    /**
     * Uses a fixed message for a null value from a provides method.
     */
    public static <T> T nonNullProvided(T instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }
}
