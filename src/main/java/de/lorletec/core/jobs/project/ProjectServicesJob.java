/*
 * Authenticated job that returns the project's default services as a list of ContentItem from
 * ProjectService. The list is reported through a ProjectSettingsListLoader event tagged with the
 * job's event id.
 */
package de.lorletec.core.jobs.project;

import app.config.ContentItem;
import app.message.ResultGuard;

import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.jobs.AuthenticatedJob;

import java.util.List;

import settings.ProjectSettingsListLoader;

public class ProjectServicesJob extends AuthenticatedJob<List<ContentItem>> {
    /**
     * Marked transient, so Java serialization of the job skips this field.
     */
    protected transient ProjectService projectService;

    @Override
    protected ResultGuard<List<ContentItem>> createEvent() {
        return new ProjectSettingsListLoader(this.eventId);
    }

    public ProjectServicesJob(String name) {
        super(name);
    }

    @Override
    protected List<ContentItem> compute() {
        return this.projectService.getProjectDefaultServices();
    }
}
