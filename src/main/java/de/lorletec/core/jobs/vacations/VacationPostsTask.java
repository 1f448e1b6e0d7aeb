/*
 * Result event that carries the list of VacationPost objects from GetVacationPostsJob, keyed by
 * guard id. The list may be null.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.model.vacation.VacationPost;

import app.message.ResultGuard;

import java.util.List;

public class VacationPostsTask extends ResultGuard<List<VacationPost>> {

    public VacationPostsTask(String guardId) {
        super(guardId);
    }
}
