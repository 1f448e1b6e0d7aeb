package de.lorletec.ui.base;

import android.view.MenuItem;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.util2.EmptyChecks;

import androidx.viewbinding.ViewBinding;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

abstract public class BaseBindingActivity<B extends ViewBinding> extends BindingActivity<B> {
	
	protected ConcurrentLinkedQueue<Job> pendingJobs;
	protected String requestId = UUID.randomUUID().toString();

    public JobManager jobManager;

	/**
	 * true: the up button acts like the back key (a shown fragment is popped first) instead of
	 * finishing the activity.
	 */
	protected boolean backEnabled;

	/** Whether the screen's toolbar shows a back button; screens that do answer true. */
	public boolean hasBackButton() {
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (backEnabled && item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

    /**
	 * Poll and submit the next job if there's any. Also sets the pending count
	 * 
	 * @return true if a job was submitted
	 */
	protected boolean startQueuedJobs() {
		if (EmptyChecks.isEmptyCollection(pendingJobs)) {
			return false;
		} else {
			showLoading();
			pendingCount = pendingJobs.size();
			return pollNextJob();
		}
	}
	
	protected void submitJob(Job job) {
		runJob(job, true);
	}

	protected void runJob(Job job) {
		submitJob(job);
	}

	protected void runJob(Job job, boolean loading) {
		// With loading false, the job is enqueued without calling beginLoading.
		if(loading) {
			beginLoading();
		}
		jobManager.addJobInBackground(job);
	}
	
	/**
	 * Polls the next job and submits it.
	 * 
	 * @return <code>true</code> if another job was submitted, <code>false</code> otherwise
	 */
	protected boolean pollNextJob() {
		if (EmptyChecks.isEmptyCollection(pendingJobs)) {
			return false;
		} else {
			Job job = pendingJobs.poll();
            // poll returns null if the queue was emptied after the empty check. In that case
            // nothing is submitted.
            if (job != null) {
                jobManager.addJobInBackground(job);
                return true;
            } else {
                return false;
            }
		}
	}

	public JobManager getJobManager(){
		return jobManager;
	}
}
