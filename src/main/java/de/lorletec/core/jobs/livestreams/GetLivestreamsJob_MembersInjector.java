/*
 * Hands a CourseApi to a GetLivestreamsJob by writing its field; compute builds its CourseService
 * from that field.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.core.api.interfaces.CourseApi;

/**
 * Sets GetLivestreamsJob's injected fields.
 */
public final class GetLivestreamsJob_MembersInjector {

    private GetLivestreamsJob_MembersInjector() {
    }

    public static void injectCourseApi(GetLivestreamsJob instance, CourseApi value) {
        instance.courseApi = value;
    }
}
