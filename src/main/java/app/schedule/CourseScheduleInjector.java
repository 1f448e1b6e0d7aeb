package app.schedule;

import images.GlideUtils;

/**
 * Sets the image loader of a course schedule list.
 */
public final class CourseScheduleInjector {

    private CourseScheduleInjector() {
    }

    public static void injectImageLoader(CourseScheduleAdapter adapter, GlideUtils imageLoader) {
        adapter.imageLoader = imageLoader;
    }
}
