/*
 * Returns false only for three fixed environment names; any other value, null included, gives
 * true.
 */
package app.eventindex;

public class AllowedPackages {
    public static boolean isAllowedPackage(String env) {
        return !"fitplusint".equals(env) && !"flashpadel".equals(env) && !"fnsportsqa".equals(env);
    }
}
