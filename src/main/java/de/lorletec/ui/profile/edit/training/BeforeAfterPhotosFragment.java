/*
 * Lets the user upload, replace and clear a "before" and an "after" body photo, each slot showing
 * either a photo or an empty placeholder. The two URL fields are read from profileHost's profile
 * when the view is created and again when a body measurement or upload error event arrives, and
 * updatePhotoViews turns them into button labels, clear-button visibility and placeholder
 * visibility. Starting an upload or a clear puts that slot into a busy state (spinner and overlay
 * shown, both of its buttons unclickable), and only an event handler lifts it. Uploads go through
 * AbstractUploadService and clears through a BodyMeasurementJob, and both carry requestId.
 */
package de.lorletec.ui.profile.edit.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsTracker;
import app.callback.UserSettings2;
import app.country.ThemeManager;
import app.error.ClientError;
import app.feed.ImageUtils;
import app.media3.FeedActionType;
import app.nav.PreferenceStore;
import app.query.UserListRequest;
import app.ui.widget.DialogBuilder;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

import com.bumptech.glide.Glide;

import de.aiFitness.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.core.service.AbstractUploadService;
import de.lorletec.databinding.FragmentTrainingBeforeAfterBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * profileService, profileSettings and profileHost must be assigned, as BeforeAfterPhotosSetters
 * does, before onCreate runs, because onCreate already reads profileService.
 */
public class BeforeAfterPhotosFragment extends BaseBindingFragment<FragmentTrainingBeforeAfterBinding> {

    // region injection

    PreferenceStore profileService;

    /**
     * Passed as the configuration of both image picker dialogs.
     */
    ThemeManager profileSettings;

    /**
     * Source of the current photo URLs; its profile is read again after every finished request so
     * the slots match the stored state.
     */
    UserSettings2 profileHost;

    //endregion

    //region attributes

    private String photoBeforeUrl;

    /**
     * An empty or null value means the after slot is empty; during an upload it temporarily holds
     * a non-empty value until an event replaces it.
     */
    private String photoAfterUrl;

    /**
     * Resolved once in onCreate and used as the background of whichever slot is empty.
     */
    private int placeholderColor;

    /**
     * Filled from getLegacyToken and passed as the user id to every clear job and upload.
     */
    private String currentUserId;

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before any view exists, so the injected fields must already be set at this
        // point.
        currentUserId = profileService.getLegacyToken();
        placeholderColor = ContextCompat.getColor(getContext(), R.color.color_inactive);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both progress spinners are tinted with the inverse text colour so they stay visible over
        // the overlay.
        int color = ContextCompat.getColor(getContext(), R.color.primary_text_inverse);
        ViewTints.setProgressIndeterminateTint(binding.progressAfter, color);
        ViewTints.setProgressIndeterminateTint(binding.progressBefore, color);

        photoBeforeUrl = profileHost.getProfile().getPhotoBeforeUrl();
        photoAfterUrl = profileHost.getProfile().getPhotoAfterUrl();

        // Only non-empty URLs are loaded; an empty slot is left for updatePhotoViews, which clears
        // its drawable and shows the placeholder.
        if (!EmptyChecks.isEmptyString(photoBeforeUrl)) {
            Glide.with(this)
                    .load(photoBeforeUrl)
                    .into(binding.photoBefore);
        }
        if (!EmptyChecks.isEmptyString(photoAfterUrl)) {
            Glide.with(this)
                    .load(photoAfterUrl)
                    .into(binding.photoAfter);
        }

        // Runs after the Glide requests are queued, so the labels and clear buttons match the URLs
        // that were just read.
        updatePhotoViews();
    }

    /**
     * Decides each slot's look only from its URL field being empty or not; it never loads an image
     * itself, since Glide or ImageUtils do that.
     */
    private void updatePhotoViews() {

        if (!EmptyChecks.isEmptyString(photoBeforeUrl)) {
            binding.replaceBefore.setText(R.string.change);
            binding.beforeClear.setVisibility(View.VISIBLE);
            binding.photoBeforePlaceholder.setVisibility(View.GONE);
            // Removes the placeholder colour that the empty branch may have set earlier, so the
            // photo is not drawn over it.
            binding.photoBefore.setBackground(null);
        } else {
            // Drops any image still shown, for example after a clear finished, before the
            // placeholder colour and icon take over.
            binding.photoBefore.setImageDrawable(null);
            binding.photoBefore.setBackgroundColor(placeholderColor);
            binding.replaceBefore.setText(R.string.upload_photo);
            binding.beforeClear.setVisibility(View.GONE);
            binding.photoBeforePlaceholder.setVisibility(View.VISIBLE);
        }

        if (!EmptyChecks.isEmptyString(photoAfterUrl)) {
            binding.replaceAfter.setText(R.string.change);
            binding.afterClear.setVisibility(View.VISIBLE);
            binding.photoAfterPlaceholder.setVisibility(View.GONE);
            binding.photoAfter.setBackground(null);
        } else {
            binding.photoAfter.setImageDrawable(null);
            binding.photoAfter.setBackgroundColor(placeholderColor);
            binding.replaceAfter.setText(R.string.upload_photo);
            binding.afterClear.setVisibility(View.GONE);
            binding.photoAfterPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends a busy state once a body measurement request finishes; pages 4 and 6 belong to the
     * after slot and 5 and 7 to the before slot, with 6 and 7 being the operations the clear
     * methods send.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(UserListRequest ev) {
        // Events that isForeignEvent flags for this requestId are ignored, so requests from other
        // screens do not touch these slots.
        if (isForeignEvent(ev, requestId)) {
            return;
        }

        switch (ev.page) {
            case 4:
            case 6:
                binding.progressAfter.setVisibility(View.GONE);
                binding.alphaAfter.setVisibility(View.GONE);
                binding.replaceAfter.setClickable(true);
                binding.afterClear.setClickable(true);
                // Replaces any temporary upload value with the profile's real URL, which is empty
                // after a successful clear.
                photoAfterUrl = profileHost.getProfile().getPhotoAfterUrl();
                updatePhotoViews();
                break;
            case 5:
            case 7:
                binding.progressBefore.setVisibility(View.GONE);
                binding.alphaBefore.setVisibility(View.GONE);
                binding.replaceBefore.setClickable(true);
                binding.beforeClear.setClickable(true);
                photoBeforeUrl = profileHost.getProfile().getPhotoBeforeUrl();
                updatePhotoViews();
                break;
            // Any other page only redraws both slots from the current fields, without lifting a
            // busy state.
            default:
                updatePhotoViews();
                break;
        }
    }

    /**
     * The reset runs only when both checks return true; reportError is called only if
     * hasAnyPermission returned true first.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnImageUploadEvent(ClientError ev) {
        // Ends the busy state of both slots and restores their URLs from the profile.
        if (ev.hasAnyPermission(getContext(), requestId) && ev.reportError(getActivity())) {
            binding.progressBefore.setVisibility(View.GONE);
            binding.progressAfter.setVisibility(View.GONE);
            binding.alphaBefore.setVisibility(View.GONE);
            binding.alphaAfter.setVisibility(View.GONE);
            binding.replaceBefore.setClickable(true);
            binding.beforeClear.setClickable(true);
            binding.replaceAfter.setClickable(true);
            binding.afterClear.setClickable(true);
            photoBeforeUrl = profileHost.getProfile().getPhotoBeforeUrl();
            photoAfterUrl = profileHost.getProfile().getPhotoAfterUrl();
            updatePhotoViews();
        }
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Listeners are attached when the binding is inflated, so every button is wired before the
        // view is shown.
        binding = FragmentTrainingBeforeAfterBinding.inflate(inflater, container, false);

        binding.replaceBefore.setOnClickListener(this::onBeforePhotoClick);
        binding.replaceAfter.setOnClickListener(this::onAfterPhotoClick);
        binding.beforeClear.setOnClickListener(this::onClearBeforeClick);
        binding.afterClear.setOnClickListener(this::onClearAfterClick);
    }

    private void onBeforePhotoClick(View v) {
        confirmReplaceBeforePhoto();
    }

    private void onAfterPhotoClick(View v) {
        confirmReplaceAfterPhoto();
    }

    private void onClearBeforeClick(View v) {
        confirmClearBeforePhoto();
    }

    private void onClearAfterClick(View v) {
        confirmClearAfterPhoto();
    }

    /**
     * A clear always asks for confirmation first; cancelling changes nothing.
     */
    private void confirmClearAfterPhoto() {
        new DialogBuilder(this)
                .setIcon(R.string.delete_photo_confirmation)
                .setPositiveButton(R.string.yes, this::clearAfterPhoto)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The Unit return type fits the Kotlin-typed callback that DialogBuilder takes, and returning
     * null satisfies it from Java.
     */
    private Unit clearAfterPhoto() {

        AnalyticsTracker.trackScreenOnResume(this, "Clear photo after");

        // The slot stays busy until onBodyMeasurementsEvent receives page 6 or
        // onOnImageUploadEvent resets everything.
        binding.progressAfter.setVisibility(View.VISIBLE);
        binding.alphaAfter.setVisibility(View.VISIBLE);
        binding.replaceAfter.setClickable(false);
        binding.afterClear.setClickable(false);

        // Operation 6 is the number that the after-slot case of onBodyMeasurementsEvent also
        // handles.
        AuthenticatedJob bmj = BodyMeasurementJob.newParams(requestId)
                .setOperation(6)
                .setUserId(currentUserId).build();
        runJob(bmj, false);
        return null;
    }

    private void confirmReplaceAfterPhoto() {
        // Checks the profile's stored URL rather than photoAfterUrl, so a slot that is still empty
        // in the profile opens the picker at once with no confirmation.
        if (EmptyChecks.isEmptyString(profileHost.getProfile().getPhotoAfterUrl())) {
            showAfterPhotoPicker();
        } else {
            new DialogBuilder(this)
                    .setIcon(R.string.replace_photo_are_you_sure)
                    .setPositiveButton(R.string.yes, this::replaceAfterPhoto)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    private Unit replaceAfterPhoto() {
        showAfterPhotoPicker();
        return null;
    }

    private void confirmClearBeforePhoto() {
        new DialogBuilder(this)
                .setIcon(R.string.delete_photo_confirmation)
                .setPositiveButton(R.string.yes, this::clearBeforePhoto)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private Unit clearBeforePhoto() {

        AnalyticsTracker.trackScreenOnResume(this, "Clear photo before");

        binding.progressBefore.setVisibility(View.VISIBLE);
        binding.alphaBefore.setVisibility(View.VISIBLE);
        binding.replaceBefore.setClickable(false);
        binding.beforeClear.setClickable(false);

        AuthenticatedJob bmj = BodyMeasurementJob.newParams(requestId)
                .setOperation(7)
                .setUserId(currentUserId).build();
        runJob(bmj, false);
        return null;
    }

    private void confirmReplaceBeforePhoto() {
        if (EmptyChecks.isEmptyString(profileHost.getProfile().getPhotoBeforeUrl())) {
            showBeforePhotoPicker();
        } else {
            new DialogBuilder(this)
                    .setIcon(R.string.replace_photo_are_you_sure)
                    .setPositiveButton(R.string.yes, this::replaceBeforePhoto)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    private Unit replaceBeforePhoto() {
        showBeforePhotoPicker();
        return null;
    }

    /**
     * Opens the image dialog in the child fragment manager; all of the work happens in the
     * listener once an image is chosen.
     */
    private void showAfterPhotoPicker() {
        BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), requestId)
                .type(FeedActionType.NO_ACTION_NO_TITLES)
                .configuration(profileSettings)
                .listener(new BaseImageUploadDialogFragment.EmptyImageUploadListener() {
                    @Override
                    public boolean isImageAllowed(Image image) {

                        // An empty image is accepted but nothing else happens: no upload starts
                        // and the slot keeps its state.
                        if (image.isEmpty()) {
                            return true;
                        }

                        AnalyticsTracker.trackScreenOnResume(BeforeAfterPhotosFragment.this, "Upload photo after");
                        // Shows the chosen image locally right away, before any upload result
                        // comes back.
                        ImageUtils.loadImageIntoView(getContext(), binding.photoAfter, image);

                        binding.progressAfter.setVisibility(View.VISIBLE);
                        binding.alphaAfter.setVisibility(View.VISIBLE);
                        binding.replaceAfter.setClickable(false);
                        binding.afterClear.setClickable(false);

                        // placeholder value so the view shows the uploaded state until the real URL arrives
                        photoAfterUrl = "123";
                        // The temporary URL must be set before this call; with an empty URL,
                        // updatePhotoViews would call setImageDrawable(null) and wipe the preview
                        // that was just loaded.
                        updatePhotoViews();

                        // The upload is tagged with requestId so that its result events can be
                        // matched to this fragment.
                        AbstractUploadService.newBuilder(requestId).image(image)
                                .id(currentUserId)
                                .type(FeedActionType.UPDATE_PHOTO_AFTER)
                                .start(getContext());

                        // Returns true for every non-empty image once its upload has started.
                        return true;
                    }
                })
                .show();
    }

    /**
     * Mirrors showAfterPhotoPicker for the before slot, using its own views and
     * UPDATE_PHOTO_BEFORE.
     */
    private void showBeforePhotoPicker() {
        BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), requestId)
                .type(FeedActionType.NO_ACTION_NO_TITLES)
                .configuration(profileSettings)
                .listener(new BaseImageUploadDialogFragment.EmptyImageUploadListener() {
                    @Override
                    public boolean isImageAllowed(Image image) {

                        if (image.isEmpty()) {
                            return true;
                        }

                        AnalyticsTracker.trackScreenOnResume(BeforeAfterPhotosFragment.this, "Upload photo before");
                        // Shows the local preview in the before slot first; the temporary URL set
                        // next keeps updatePhotoViews from clearing it.
                        ImageUtils.loadImageIntoView(getContext(), binding.photoBefore, image);

                        binding.progressBefore.setVisibility(View.VISIBLE);
                        binding.alphaBefore.setVisibility(View.VISIBLE);
                        binding.replaceBefore.setClickable(false);
                        binding.beforeClear.setClickable(false);

                        // placeholder value so the view shows the uploaded state until the real URL arrives
                        photoBeforeUrl = "123";
                        updatePhotoViews();

                        AbstractUploadService.newBuilder(requestId).image(image)
                                .id(currentUserId)
                                .type(FeedActionType.UPDATE_PHOTO_BEFORE)
                                .start(getContext());

                        return true;
                    }
                })
                .show();
    }

    @Override
    public String getScreenTitle() {
        return "Before and after photos";
    }
}
