package app.util2;

/**
 * Reads the build's constants in BuildConfigLibraries by field name. A missing field reads as
 * null or false.
 */
public final class BuildConfigUtils {

    private static final String BUILD_CONFIG = "de.lorletec.core.BuildConfigLibraries";

    private BuildConfigUtils() {
    }

    public static String getString(String name) {
        Object value = ReflectUtils.getStaticField(BUILD_CONFIG, name);
        return value == null ? null : value.toString();
    }

    public static boolean getBoolean(String name) {
        return Boolean.TRUE.equals(ReflectUtils.getStaticField(BUILD_CONFIG, name));
    }
}
