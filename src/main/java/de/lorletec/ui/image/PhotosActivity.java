package de.lorletec.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ProgressBar;

import de.aiFitness.R;
import app.country.ThemeManager;
import app.photos.OwnPhotosFragment;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.ActivityPhotosBinding;
import de.lorletec.ui.base.BindingActivity;
import de.lorletec.ui.base.ProgressBarProvider;
import de.lorletec.ui.base.ProgressHost;
import livestreams.ui.ToolbarHelper;

/**
 * Hosts OwnPhotosFragment for one profile. Progress is shown through the layout's progress bar.
 */
public class PhotosActivity extends BindingActivity<ActivityPhotosBinding> implements ProgressHost {

    /** The screen shows its own toolbar (ToolbarHelper.setup in onCreate). */
    private boolean useToolbar;

    ThemeManager repository;

    /**
     * Starts the photos activity with some profile.
     *
     * @param activity      The starting activity
     * @param profileId     Id of the profile
     * @param profileName   Name of the profile
     * @param profileAvatar Avatar of profile
     */
    public static void startWithProfile(Activity activity, String profileId, String profileName, String profileAvatar) {
        Intent intent = new Intent(activity, PhotosActivity.class);
        intent.putExtra("INTENT_PROFILE_ID", profileId);
        intent.putExtra("INTENT_PROFILE_NAME", profileName);
        intent.putExtra("INTENT_PROFILE_AVATAR", profileAvatar);
        // The caller receives the result under request code 228.
        activity.startActivityForResult(intent, 228);
    }

    @Override
    protected ActivityPhotosBinding inflateBinding(LayoutInflater inflater) {
        return ActivityPhotosBinding.inflate(inflater);
    }

    @Override
    public void setLoadingVisible(boolean shown) {
        ProgressBarProvider.setProgressVisible(this, shown);
    }

    @Override
    public String getScreenName() {
        return "Profile Photos";
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs.
        useToolbar = true;
        super.onCreate(savedInstanceState);

        ToolbarHelper.setup(this, repository, R.string.photos_first_capital);

        Bundle b = getIntent().getExtras();
        // Without extras only the toolbar is shown and no fragment is added.
        if (b == null) {
            return;
        }

        // A full Profile parcel takes priority over the separate id, name and avatar strings.
        if (b.containsKey("INTENT_PROFILE")) {
            Profile profile = b.getParcelable("INTENT_PROFILE");
            // After recreation the fragment manager restores the earlier fragment. Adding it again
            // would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                    .add(binding.photosFrame.getId(), OwnPhotosFragment.newInstance(profile))
                    .commit();
            }
        } else {
            // Missing keys give null strings.
            String profileId = b.getString("INTENT_PROFILE_ID");
            String profileName = b.getString("INTENT_PROFILE_NAME");
            String profileAvatar = b.getString("INTENT_PROFILE_AVATAR");
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                    .add(binding.photosFrame.getId(), OwnPhotosFragment.newInstanceFromIds(profileId, profileName, profileAvatar))
                    .commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
