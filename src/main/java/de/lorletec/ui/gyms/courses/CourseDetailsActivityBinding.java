/*
 * Inflates the course details layout from the given inflater, keeps the generated binding in
 * activityBinding and passes it to the inherited bindCourseDetails.
 */
package de.lorletec.ui.gyms.courses;

import android.view.LayoutInflater;

import de.lorletec.databinding.ActivityCourseDetailsBinding;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;

public class CourseDetailsActivityBinding extends BaseDetailsActivityBinding {

    public final ActivityCourseDetailsBinding activityBinding;

    public CourseDetailsActivityBinding(LayoutInflater inflater) {
        activityBinding = ActivityCourseDetailsBinding.inflate(inflater);
        bindCourseDetails(activityBinding);
    }
}
