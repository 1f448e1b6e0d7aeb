package de.lorletec.core.jobs.project;

import de.lorletec.core.api.service.ProjectService;

/**
 * Sets the ProjectServicesJob's projectService from outside its package.
 */
public final class ProjectServicesJobInjector {
    public static void setProjectService(ProjectServicesJob instance, ProjectService value) {
        instance.projectService = value;
    }
}
