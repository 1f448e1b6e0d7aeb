/*
 * Sets a VacationAppointmentsJob's api field to a given CourseApi from a static method; the class
 * itself cannot be instantiated.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.interfaces.CourseApi;

/**
 * Sets VacationAppointmentsJob's injected fields.
 */
public final class VacationAppointmentsJobInjector {

    private VacationAppointmentsJobInjector() {
    }

    public static void injectCourseApi(VacationAppointmentsJob instance, CourseApi value) {
        instance.api = value;
    }
}
