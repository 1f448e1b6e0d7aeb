/*
 * One shared factory instance, whose get() returns a new checker that always reports location and
 * Bluetooth as on.
 */
package app.connectivity;

public final class AlwaysEnabledCheckerFactory implements inject.ScopedProvider<AlwaysEnabledChecker> {
    private static final AlwaysEnabledCheckerFactory INSTANCE = new AlwaysEnabledCheckerFactory();

    public static AlwaysEnabledCheckerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AlwaysEnabledChecker get() {
        return new AlwaysEnabledChecker();
    }
}
