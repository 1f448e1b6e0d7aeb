/*
 * Base fragment for profile edit screens that lists profile rows in a RecyclerView and saves
 * changes as authenticated jobs. onCreate takes the original profile from settings and an editable
 * copy from the database. onViewCreated then builds the adapter through the initAdapter hook and
 * wires the list. Tapping done disables the controls, validates, goes through the confirmation
 * hook and queues the save jobs. Results arrive as StringRequest events matched by requestId, and
 * the host activity is notified once no jobs remain pending. Subclasses override the jobs,
 * validation, adapter and confirmation.
 */
package de.lorletec.ui.profile.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.Checkable;
import app.callback.UserSettings2;
import app.db.store.DbRepository;
import app.health.ProfileField;
import app.health.ProfileItem;
import app.message.ResultGuard;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.query.StringRequest;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.databinding.ActivityEditProfileBasicBinding;
import de.lorletec.ui.base.BaseBindingFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ProfileEditBaseFragment extends BaseBindingFragment<ActivityEditProfileBasicBinding> {
    /**
     * Profile as held by settings; profile is the edited copy compared against it when
     * building the change job.
     */
    public UserProfile originalProfile;
    public UserProfile profile;

    /**
     * Created in setupAdapterLogic. It stays null when no adapter was set up.
     */
    protected RecyclerAdapterHelper<ProfileItem, RecyclerAdapterHelper.BaseViewHolder> listController;

    protected PreferenceStore userSession;
    protected UserSettings2 settings;
    /**
     * Set by the initAdapter hook, which does nothing in this class. If it stays null, the list is
     * never wired.
     */
    protected EditProfileAdapter dataSource;
    /**
     * Field to scroll to, read from the EXTRA_FOCUS_ON argument. It is cleared after the delayed
     * scroll.
     */
    protected ProfileField focusField;

    /**
     * Captured in onPrepareOptionsMenu and may still be null before that, which is why every use
     * checks it.
     */
    protected MenuItem doneItem;

    protected String lastSource;
    /**
     * Set in onPause, so the next onViewCreated runs onResumeRefresh once and then clears it.
     */
    protected boolean wasPaused;
    protected boolean savedProfessionalFlag;
    /** Subclasses that show their rows at once clear it before onCreate. */
    protected boolean delayEnabled = true;

    /**
     * Static bridge that lets the anonymous dialog listener reach the private startSaving.
     */
    static void saveFromCallback(ProfileEditBaseFragment fragment) {
        fragment.startSaving();
    }

    private void scrollToFocusedItem() {
        // The adapter returns the row position of the field. Only positions above 5 trigger
        // loadMoreAtPosition: position 8 does, position 3 does not.
        int position = this.dataSource.focusField(this.focusField);
        if (position > 5) {
            this.listController.loadMoreAtPosition(position);
        }
        // Cleared so that a later onViewCreated does not scroll again.
        this.focusField = null;
    }

    private void startSaving() {
        List<AuthenticatedJob> jobs = new ArrayList<>();
        // Subclasses add their jobs here. The base version adds at most one general-change job.
        addSaveJobs(jobs);
        UserProfile original = this.originalProfile;
        if (original != null) {
            // Snapshot of the original profile's username and isPro flag, taken at the start of
            // each save.
            this.lastSource = original.username;
            this.savedProfessionalFlag = original.isPro;
        }
        int size = jobs.size();
        // onProfileUpdated finishes once this count is back at 0.
        this.loadCount = size;
        if (size > 0) {
            showLoading();
            for (AuthenticatedJob job : jobs) {
                // Each job runs with the same false flag, and its result comes back through
                // onUpdateProfileEvent.
                runJob(job, false);
            }
            return;
        }
        // Nothing to save, so the fragment finishes at once with no loading indicator and no
        // toast.
        finishWithResult();
    }

    protected void addSaveJobs(List<AuthenticatedJob> jobs) {
        // Passing requestId lets onProfileUpdated match result events back to this fragment.
        ProfileUpdateJob job = ProfileUpdateJob.createGeneralChanges(this.originalProfile, this.profile, this.requestId);
        if (job != null) {
            jobs.add(job);
        }
    }

    protected boolean canSave() {
        // Relies on dataSource having been set by initAdapter.
        return this.dataSource.validateFields();
    }

    protected void finishWithResult() {
        notifyActivityDone();
    }

    protected void initAdapter() {
    }

    protected void notifyActivityDone() {
        FragmentActivity activity = getActivity();
        // Only a host that implements Checkable is notified, and the return value of isChecked is
        // not used.
        if (activity instanceof Checkable) {
            ((Checkable) activity).isChecked();
        }
    }

    protected void enableSaveButton() {
        // Undoes the disabling done in onOptionsItemSelected. It is called after a validation
        // failure, a declined confirmation and an error result.
        this.binding.mainList.setEnabled(true);
        MenuItem item = this.doneItem;
        if (item != null) {
            item.setEnabled(true);
        }
    }

    protected int getTintColorRes() {
        // Colour resource that onCreateOptionsMenu uses to tint the menu icons.
        return R.color.primary_text_inverse;
    }
    
    protected void onItemClick(ProfileItem item, int position, View view, RecyclerView.ViewHolder viewHolder) {
    }

    protected void onResumeRefresh() {
    }

    protected void setupRecycler() {
        // Without an adapter nothing is wired, and listController stays null.
        if (this.dataSource == null) {
            return;
        }
        setupAdapterLogic();
        // Starts the list at the top each time the view is built.
        this.listController.scrollToPosition(0);
    }

    protected void setupAdapterLogic() {
        this.listController = new RecyclerAdapterHelper<>(this.binding.mainList, this.dataSource, false);
        this.binding.mainList.addItemDecoration(new DividerItemDecoration(this.binding.mainList.getContext()));
        // Row child clicks go to the onItemClick hook, which does nothing here.
        this.listController.setOnItemChildClickListener(this::onItemClick);
    }

    protected void loadProfiles() {
        loadProfileData();
    }

    protected void loadProfileData() {
        // The original is re-read from settings on every load. The edited copy is loaded from the
        // database only when none exists yet, so edits survive a reload.
        this.originalProfile = (UserProfile) this.settings.getUser();
        if (this.profile == null) {
            // Looked up by the session's legacy token. A null result leaves profile null and skips
            // the cached load.
            UserProfile loaded = DbRepository.getUserProfileById(this.userSession.getLegacyToken());
            this.profile = loaded;
            if (loaded != null) {
                loaded.cachedProfile.load();
            }
        }
    }

    protected boolean shouldSkipConfirm() {
        return false;
    }

    protected void onProfileUpdated(ResultGuard resultGuard) {
        // Events that belong to another request are ignored.
        if (!isForeignEvent(resultGuard, this.requestId)) {
            endLoading();
            // On an error, the controls are re-enabled so the user can retry, and the fragment
            // does not finish.
            if (showErrorResult(resultGuard)) {
                enableSaveButton();
            } else if (this.loadCount <= 0) {
                // A StringRequest with a non-empty value2 string shows the pending message; a null
                // or empty value2 shows the saved message.
                if ((resultGuard instanceof StringRequest) && !EmptyChecks.isEmptyString((String) resultGuard.value2)) {
                    Toast.makeText(getContext(), R.string.profile_changes_pending, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), R.string.your_changes_saved, Toast.LENGTH_LONG).show();
                }
                finishWithResult();
            }
        }
    }

    protected void confirmAndSave() {
        // A validation failure re-enables the controls that the done tap disabled.
        if (!validateInput()) {
            enableSaveButton();
            return;
        }
        showConfirmDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Any answer other than BUTTON_POSITIVE re-enables the controls.
                // When shouldSkipConfirm is true, a positive answer does nothing and the controls
                // stay disabled.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (!ProfileEditBaseFragment.this.shouldSkipConfirm()) {
                        ProfileEditBaseFragment.saveFromCallback(ProfileEditBaseFragment.this);
                        return;
                    }
                    return;
                }
                ProfileEditBaseFragment.this.enableSaveButton();
            }
        });
    }

    protected boolean validateInput() {
        // By default this is only the adapter's field check; subclasses add more rules on top.
        return canSave();
    }

    // Subclasses may ask for confirmation; by default the save is confirmed at once.
    protected void showConfirmDialog(DialogInterface.OnClickListener onClickListener) {
        // Calls the listener synchronously with a null dialog, so confirmAndSave reaches
        // startSaving within the same call.
        onClickListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed for the done menu to be inflated.
        setHasOptionsMenu(true);
        // Profiles are loaded before the arguments are read, and the adapter is only built later
        // in onViewCreated.
        loadProfiles();
        Bundle arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu);
        ViewTints.tintMenuIcons(menu, getTintColorRes(), getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The controls are disabled before validation, so done cannot start a second save while
        // one is running.
        if (menuItem.getItemId() == R.id.done) {
            MenuItem item = this.doneItem;
            if (item != null) {
                item.setEnabled(false);
            }
            this.binding.mainList.setEnabled(false);
            AppUtils.hideKeyboard(getActivity());
            confirmAndSave();
        }
        // The super result is returned even when done was handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.wasPaused = true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The done item is looked up again each time the menu is prepared.
        this.doneItem = menu.findItem(R.id.done);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(StringRequest stringRequest) {
        onProfileUpdated(stringRequest);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // When the theme style is themed, its primary text and primary colours are applied through
        // ViewTints.
        if (this.settings.getThemeStyle().isThemed()) {
            ViewTints.setTextAndBackground(this.settings.getThemeStyle().getPrimaryTextColor(), this.settings.getThemeStyle().getPrimaryColor());
        }
        if (this.wasPaused) {
            onResumeRefresh();
            this.wasPaused = false;
        }
        // initAdapter has to run before setupRecycler, because setupRecycler needs dataSource.
        initAdapter();
        setupRecycler();
        if (this.focusField != null) {
            // The scroll is posted 100 ms later, after the list setup above has run.
            new Handler().postDelayed(() -> scrollToFocusedItem(), 100);
        }
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        this.binding = ActivityEditProfileBasicBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Null when the extra is absent, which skips the focus scroll.
        this.focusField = (ProfileField) bundle.getSerializable("EXTRA_FOCUS_ON");
    }

    /**
     * Draws a 4 dp strip in the secondary background colour above every row except the first.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private final int dividerHeight;
        /**
         * Always true here, so the last row gets a divider too and the last-item check excludes
         * nothing.
         */
        private final boolean drawLast;
        private final Paint paint;

        public DividerItemDecoration(Context context) {
            this.dividerHeight = AppUtils.dpToPixelsFromContext(context, 4);
            this.drawLast = true;
            Paint dividerPaint = new Paint();
            this.paint = dividerPaint;
            dividerPaint.setColor(ContextCompat.getColor(context, R.color.secondary_background));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getAbsoluteAdapterPosition();
            // Reserves dividerHeight above each row from position 1 on. With 3 rows, rows 1 and 2
            // each get a 4 dp gap and row 0 gets none.
            if (position > 0 && (this.drawLast || position != state.getItemCount() - 1)) {
                outRect.top = this.dividerHeight;
            }
        }

        // Fills the gap above each item that got an offset.
        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int height = 0;
            int left = 0;
            int right = 0;
            int childCount = parent.getChildCount();
            boolean boundsTaken = false;
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position > 0 && (this.drawLast || position != state.getItemCount() - 1)) {
                    // The bounds are the same for every row, so they are computed once per draw.
                    if (!boundsTaken) {
                        height = this.dividerHeight;
                        left = parent.getPaddingStart();
                        right = parent.getWidth() - parent.getPaddingEnd();
                        boundsTaken = true;
                    }
                    // The strip ends at the child's top edge minus its top margin, filling the gap
                    // reserved in getItemOffsets.
                    int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                    canvas.drawRect(left, bottom - height, right, bottom, this.paint);
                }
            }
        }
    }
}
