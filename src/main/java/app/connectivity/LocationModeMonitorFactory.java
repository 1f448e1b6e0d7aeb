/*
 * Builds a new LocationModeMonitor on every get() call, reading the context and the state checker
 * from its two providers at that moment. The factory keeps no instance between calls. create is a
 * static shorthand for the constructor.
 */
package app.connectivity;

import android.content.Context;

public final class LocationModeMonitorFactory implements m5.c_2<LocationModeMonitor> {
    private final n5.a_2<Context> contextProvider;
    private final n5.a_2<LocationStateChecker> checkerProvider;

    public LocationModeMonitorFactory(n5.a_2<Context> contextProvider,
                                      n5.a_2<LocationStateChecker> checkerProvider) {
        this.contextProvider = contextProvider;
        this.checkerProvider = checkerProvider;
    }

    public static LocationModeMonitorFactory create(n5.a_2<Context> contextProvider, n5.a_2<LocationStateChecker> checkerProvider) {
        return new LocationModeMonitorFactory(contextProvider, checkerProvider);
    }

    @Override
    public LocationModeMonitor get() {
        return new LocationModeMonitor(contextProvider.get(), checkerProvider.get());
    }
}
