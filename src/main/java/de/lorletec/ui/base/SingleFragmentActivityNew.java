package de.lorletec.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.aiFitness.R;
import de.lorletec.databinding.ActivitySingleFragmentNewBinding;

import app.callback.Checkable;
import app.country.ThemeManager;

import javax.inject.Inject;

/**
 * Hosts one fragment whose class arrives in EXTRA_CLASS. All extras, including that key, become
 * the fragment's arguments.
 */
public class SingleFragmentActivityNew extends BaseActivity<ActivitySingleFragmentNewBinding> implements ProgressHost {

    protected ActionBar actionBar;

    @Inject
    ThemeManager themeController;

    @Override
    public void setLoadingVisible(boolean loading) {
        ProgressBarProvider.setProgressVisible(this, loading);
    }

    @Override
    public boolean isNetworkCheckRequired() {
        return false;
    }

    @Override
    protected void applyTheme() {
        if (themeController.isEnabled()) {
            themeController.applyToActivity(this, binding.toolbar);
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        // Returns null until the binding exists.
        return binding == null ? null : binding.progressBar;
    }

    @NonNull
    @Override
    protected ActivitySingleFragmentNewBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivitySingleFragmentNewBinding.inflate(inflater);
    }

    public static void launch(@NonNull Context context, @NonNull Class<?> clazz) {
        launch(context, null, clazz);
    }

    /**
     * A caller-supplied bundle is modified in place, because EXTRA_CLASS is added to it. Reusing
     * that bundle later carries the class along.
     */
    public static void launch(@NonNull Context context, @Nullable Bundle b, @NonNull Class<?> clazz) {
        Intent i = new Intent(context, SingleFragmentActivityNew.class);
        if (null == b) b = new Bundle();
        b.putSerializable("EXTRA_CLASS", clazz);
        i.putExtras(b);
        context.startActivity(i);
    }

    /**
     * Returns null when extras are null, lack EXTRA_CLASS, or hold null under that key.
     */
    public Fragment createFragment(@Nullable Bundle extras) {
        prepareArguments(extras);
        Fragment f = null;
        if (null != extras && extras.containsKey("EXTRA_CLASS")) {
            Class<?> clazz = (Class<?>) extras.getSerializable("EXTRA_CLASS");
            if (null == clazz) {
                return null;
            }
            f = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), clazz.getName());
            // The fragment receives the whole extras bundle, EXTRA_CLASS and EXTRA_TITLE included.
            f.setArguments(extras);
        }
        return f;
    }

    /**
     * A Checkable fragment (e.g. the search) handles back itself first; true means it did.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_single_fragment_content);
        if (fragment instanceof Checkable && ((Checkable) fragment).isChecked()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Runs on the bundle before the fragment receives it: the title and the network check flag.
     */
    protected void prepareArguments(@Nullable Bundle extras) {
        if (null == extras) {
            return;
        }
        setTitleFromBundle(extras);
        // A missing key reads as false, so the inherited network check stays as it was.
        if (extras.getBoolean("EXTRA_DONT_CHECK_NETWORK")) {
            checkConnectivity = false;
        }
    }

    public Toolbar getToolbar() {
        return binding == null ? null : binding.toolbar;
    }

    /**
     * The title is left unchanged when EXTRA_TITLE is absent.
     */
    protected void setTitleFromBundle(@NonNull Bundle extras) {
        if (extras.containsKey("EXTRA_TITLE")) {
            actionBar.setTitle(extras.getString("EXTRA_TITLE"));
        }
    }

    @Override
    protected ViewGroup getContentGroup() {
        return binding.content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        // Intent extras take priority. Saved state is used only when there is no intent.
        Bundle extras;
        if (null != getIntent()) {
            extras = getIntent().getExtras();
        } else {
            extras = savedInstanceState;
        }
        if (null != savedInstanceState) {
            // On recreation the fragment manager restores the fragment; only title and flags apply.
            prepareArguments(extras);
        } else if (null != extras) {
            // The container content is set on first creation only.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_single_fragment_content, createFragment(extras))
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_single_fragment_content, createFragment(null))
                    .commit();
        }
    }
}
