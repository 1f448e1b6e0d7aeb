package de.lorletec.core.jobs.activity;

import android.app.Activity;

import de.aiFitness.R;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.ui.dialog.EditTextDialog;
import com.birbit.android.jobqueue.JobManager;
import app.message.ResultGuard;
import app.payload.Report;
import useractivity.request.ActivityCountRequest;
import app.callback.UserSettings2;
import app.util2.EmptyChecks;

public class ReportJob extends AuthenticatedJob<Void> {
    ActivityApi activityService;
    UserSettings2 settings;
    private String targetId;
    private int targetType;
    private String reason;

    public ReportJob(String str, int i, String str2, String str3) {
        super(str3);
        this.targetId = str;
        this.targetType = i;
        this.reason = str2;
    }

    /**
     * A reason is required only for target type 2, which is a profile report. Submitting the
     * dialog queues the job.
     */
    public static void showReportDialog(Activity activity, String str, int i, JobManager jobManager, String str2) {
        new EditTextDialog(activity).withTitle(R.string.report_a_problem).withHint(R.string.report_a_problem_hint).withOkText(R.string.send).withRequired(i == 2).withInputType(131073).show(input -> jobManager.addJobInBackground(new ReportJob(str, i, input, str2)));
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        // The request fields carry the target id and the target type, not an activity type and a
        // count.
        ActivityCountRequest activityCountRequest = new ActivityCountRequest(this.eventId);
        activityCountRequest.activityType = this.targetId;
        activityCountRequest.count = this.targetType;
        return activityCountRequest;
    }

    @Override
    protected Void compute() {
        // Nothing is sent unless this preference is true. An empty reason is sent as null.
        if (this.prefs.getBoolean()) {
            Report report = new Report(EmptyChecks.isEmptyString(this.reason) ? null : this.reason);
            int i = this.targetType;
            // 0 and 3 report an activity, and 3 also tags the report as "notification". 1 reports
            // media and 2 reports a profile. Any other type sends nothing.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            report.report_types = new String[]{"notification"};
                            this.activityService.reportActivity(this.targetId, report, ProjectManager.APP_PROJECT);
                        }
                    } else {
                        this.activityService.reportProfile(this.targetId, report, ProjectManager.APP_PROJECT);
                    }
                } else {
                    this.activityService.reportMedia(this.targetId, report, ProjectManager.APP_PROJECT);
                }
            } else {
                this.activityService.reportActivity(this.targetId, report, ProjectManager.APP_PROJECT);
            }
        }
        return null;
    }
}
