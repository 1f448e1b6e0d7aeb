/*
 * Sends a user's report about an activity, media item, profile or notification. showReportDialog
 * collects the text in an EditTextDialog and queues a ReportJob in the background; compute then
 * picks the report call by targetType, and only when prefs.getBoolean() is true. The result event
 * is an ActivityCountRequest carrying targetId in activityType and targetType in count.
 */
package de.lorletec.core.jobs.activity;

import android.app.Activity;
import android.text.InputType;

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

    public ReportJob(String targetId, int targetType, String reason, String eventId) {
        super(eventId);
        this.targetId = targetId;
        this.targetType = targetType;
        this.reason = reason;
    }

    public static void showReportDialog(Activity activity, String targetId, int targetType, JobManager jobManager, String eventId) {
        // Text is required only for targetType 2, the profile case, and multi-line input is
        // allowed; the callback builds the job with the entered text as reason.
        new EditTextDialog(activity).withTitle(R.string.report_a_problem).withHint(R.string.report_a_problem_hint).withOkText(R.string.send).withRequired(targetType == 2).withInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE).show(input -> jobManager.addJobInBackground(new ReportJob(targetId, targetType, input, eventId)));
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        ActivityCountRequest activityCountRequest = new ActivityCountRequest(this.eventId);
        activityCountRequest.activityType = this.targetId;
        activityCountRequest.count = this.targetType;
        return activityCountRequest;
    }

    @Override
    protected Void compute() {
        // prefs comes from AuthenticatedJob and must be injected; when getBoolean() is false
        // nothing is sent.
        if (this.prefs.getBoolean()) {
            // An empty reason is sent as null rather than an empty string.
            Report report = new Report(EmptyChecks.isEmptyString(this.reason) ? null : this.reason);
            int type = this.targetType;
            // 0 and 3 go to reportActivity, 3 with report_types set to "notification"; 1 goes to
            // reportMedia and 2 to reportProfile, and any other type sends nothing.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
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
