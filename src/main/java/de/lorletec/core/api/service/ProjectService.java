/*
 * Wraps ProjectApi and replaces null response data with empty defaults. Callers therefore receive
 * a new Project or an empty ArrayList instead of null.
 */
package de.lorletec.core.api.service;

import app.config.Project;
import app.config.ContentItem;

import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob;

import java.util.ArrayList;
import java.util.List;

public class ProjectService {
    private final ProjectApi api;

    public ProjectService(ProjectApi api) {
        this.api = api;
    }

    public ProjectApi getApi() {
        return api;
    }

    public Project getProjectData(final ProjectSettingsLoadJob.ProjectSettingsLoadParams params) {
        Project res = api.getProjectData(params.projectId2, params.password).data;
        return res == null ? new Project() : res;
    }

    public List<ContentItem> getProjectDefaultServices() {
        // The project id sent is a fixed string, unlike getProjectData, which takes its id from
        // the params.
        List<ContentItem> res = api.getProjectDefaultServices("prj::YOUR_PROJECT_ID").data;
        return res == null ? new ArrayList<>() : res;
    }
}
