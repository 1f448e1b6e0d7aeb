/*
 * Builds a SerializableJobParams from a job class and an env string.
 */
package de.lorletec.core.jobs;

public class JobParamsFactory {

    public static SerializableJobParams create(Class job, String env) {
        return new SerializableJobParams(job, env);
    }
}
