/*
 * Assigns the job queue to LinkAccountsDialogFragment's package-private linkService field from
 * outside the fragment.
 */
package de.lorletec.ui.auth.fragment;

import com.birbit.android.jobqueue.JobManager;

public final class LinkAccountsDialogSetter {
  public static void setLinkService(final LinkAccountsDialogFragment fragment,
      final JobManager arg) {
    fragment.linkService = arg;
  }
}
