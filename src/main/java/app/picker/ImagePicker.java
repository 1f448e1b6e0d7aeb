/*
 * Builds a MediaConfig through a fluent builder and launches InstagramModeActivity with it under
 * the "ImagePickerConfig" extra, always with request code 100. Three entry points choose how to
 * launch: from an Activity, from a Fragment, or through an ActivityResultCaller whose callback is
 * handed to IntentLauncher. BaseBuilder fills in defaults, the Builder setters change them, and
 * start sends the intent. Results are checked with isPickerResult and read with getImages from the
 * "ImagePickerImages" extra.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.fragment.app.Fragment;

import app.intents.IntentLauncher;

import com.nguyenhoanglam.imagepicker.ui.multimode.InstagramModeActivity;

import java.util.ArrayList;
import java.util.List;

import media.MediaConfig;
import media.MediaItem;
import media.MediaMode;

import pickerres.StringRes;

public class ImagePicker {

    /**
     * Matches only a successful result with non-null data for request code 100, the code every
     * start path here uses.
     */
    public static boolean isPickerResult(int requestCode, int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && requestCode == 100 && data != null;
    }

    public static List<MediaItem> getImages(Intent intent) {
        if (intent == null) return null;
        // Yields null when the intent carries no such extra.
        return intent.getParcelableArrayListExtra("ImagePickerImages");
    }

    public static Builder withActivity(Activity activity) {
        return new ActivityBuilder(activity);
    }

    public static Builder withFragment(Fragment fragment) {
        return new FragmentBuilder(fragment);
    }

    /**
     * Creates a builder that opens the picker through the given result caller.
     */
    public static Builder withLauncher(ActivityResultCaller launcher, ActivityResultCallback<ActivityResult> callback) {
        // Uses the ActivityBuilder constructor that leaves activity null, so start always takes
        // the launcher branch.
        return new ActivityBuilder(launcher, callback);
    }

    static class FragmentBuilder extends Builder {

        private Fragment fragment;

        public FragmentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void start() {
            Intent intent = createIntent();

            // Both branches start the same intent; when animations are disabled, the host
            // activity's pending transition is overridden first.
            if (!config.isAnimationDisabled()) {
                fragment.startActivityForResult(intent, 100);
            }
            else {
                fragment.getActivity().overridePendingTransition(0, 0);
                fragment.startActivityForResult(intent, 100);
            }
        }

        public Intent createIntent() {
            // The NO_ANIMATION flag is added on every launch, whatever isAnimationDisabled says.
            return new Intent(fragment.getActivity(), InstagramModeActivity.class)
                    .putExtra("ImagePickerConfig", config)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
    }

    static class ActivityBuilder extends Builder {

        private Activity activity;

        private ActivityResultCaller launcher;
        private ActivityResultCallback<ActivityResult> callback;

        public ActivityBuilder(Activity activity) {
            this.activity = activity;
        }

        public ActivityBuilder(ActivityResultCaller launcher, ActivityResultCallback<ActivityResult> callback) {
            this.launcher = launcher;
            this.callback = callback;
        }

        @Override
        public void start() {
            // The launcher path takes precedence when set; if IntentLauncher returns no intent,
            // start returns without launching anything.
            if (launcher != null) {
                Intent intent = IntentLauncher.createIntent(launcher, InstagramModeActivity.class);
                if (intent == null) return;
                intent.putExtra("ImagePickerConfig", config)
                      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                // The caller's callback is handed to IntentLauncher together with the intent and
                // request code 100.
                IntentLauncher.launchIntentForResult(launcher, intent, 100, callback);
                return;
            }

            Intent intent = createIntent();

            if (!config.isAnimationDisabled()) {
                activity.startActivityForResult(intent, 100);
            }
            else {
                activity.overridePendingTransition(0, 0);
                activity.startActivityForResult(intent, 100);
            }
        }

        public Intent createIntent() {
            return new Intent(activity, InstagramModeActivity.class)
                  .putExtra("ImagePickerConfig", config)
                  .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
    }

    public static abstract class BaseBuilder {
        protected MediaConfig config;

        public BaseBuilder() {
            // Defaults set before any setter runs: multi-select on, images and video included,
            // MediaMode.ALL, GIFs excluded, folder and camera-only modes off, plus the default
            // string resources.
            config = new MediaConfig();
            config.setFolderMode(false);
            config.setMultiSelect(true);
            config.setIncludeImages(true);
            config.setIncludeVideo(true);
            config.setMaxSize(Integer.MAX_VALUE);
            config.setDoneTitle(StringRes.ef_done);
            config.setLimitMessage(StringRes.ef_error_limit_reached);
            config.setSelectOriginalMessage(StringRes.ef_error_select_original);
            config.setImageNotExistMessage(StringRes.ef_error_image_not_exist);
            config.setMediaMode(MediaMode.ALL);
            config.setIncludeGif(false);
            config.setCameraOnly(false);
            // Each builder gets its own empty list, so separate builders never share pre-selected
            // images.
            config.setSelectedImages(new ArrayList<MediaItem>());
        }
    }

    /**
     * Each setter writes straight into config and returns the same builder for chaining; a later
     * call to the same setter overwrites an earlier one.
     */
    public abstract static class Builder extends BaseBuilder {

        public Builder setMode(int mode) {
            config.setMode(mode);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            config.setShowCamera(showCamera);
            return this;
        }

        public Builder setLimit(int limit) {
            config.setLimit(limit);
            return this;
        }

        public Builder setShowNumbers(boolean flag) {
            config.setShowNumbers(flag);
            return this;
        }

        public Builder setSingleMode(boolean singleMode) {
            config.setSingleMode(singleMode);
            return this;
        }

        public Builder setToolbarColor(int color) {
            config.setToolbarColor(color);
            return this;
        }

        public Builder theme(int theme) {
            // theme and tabColor are assigned as config fields directly, not through setters.
            config.theme = theme;
            return this;
        }

        public Builder includeImages(boolean include) {
            config.setIncludeImages(include);
            return this;
        }

        public Builder includeVideo(boolean include) {
            config.setIncludeVideo(include);
            return this;
        }

        /**
         * Sets the same multi-select flag that BaseBuilder turns on by default.
         */
        public Builder multipleMode(boolean multiple) {
            config.setMultiSelect(multiple);
            return this;
        }

        /** The toolbar's colour. */
        public Builder primaryColor(int color) {
            // Delegates to setToolbarColor, so the two calls are interchangeable.
            return setToolbarColor(color);
        }

        /** The colour of the selected tab and the camera's shutter. */
        public Builder accentColor(int color) {
            config.tabColor = color;
            return this;
        }

        /**
         * Shows the image picker's activity.
         */
        public abstract void start();
    }
}
