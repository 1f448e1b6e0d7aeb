/*
 * Shows one ServiceItem. start() wraps the item into the launching intent; onCreate unwraps it and
 * fills the toolbar, image, title and description. The up button closes the screen. The screen
 * name includes the item title, so it depends on onCreate having run.
 */
package de.lorletec.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.Glide;

import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.databinding.ActivityServiceDetailsBinding;
import de.lorletec.ui.base.BaseActivity;

import org.parceler.Parcels;

import app.util2.ToolbarInsets;

public class ServiceDetailsActivity extends BaseActivity<ActivityServiceDetailsBinding> {

    /**
     * Sends the item as a Parcelable built by Parcels under "EXTRA_ITEM", the key and form
     * onCreate reads back. The result returns with request code 218.
     */
    public static void start(Activity activity, ServiceItem serviceItem) {
        Intent intent = new Intent(activity, ServiceDetailsActivity.class);
        intent.putExtra("EXTRA_ITEM", Parcels.wrap(serviceItem));
        activity.startActivityForResult(intent, 218);
    }

    /**
     * Set only in onCreate from the intent extra, and null until then.
     */
    private ServiceItem serviceItem;

    @Override
    public String getScreenClassName() {
        return "Service detail";
    }

    @Override
    public String getScreenName() {
        // Valid only after onCreate has set serviceItem.
        return getScreenClassName() + " (" + serviceItem.title + ")";
    }

    @Override
    protected void applyTheme() {
        // The collapsing toolbar is handed to the theme only when the theme is enabled.
        if (getThemeStyle().isEnabled()) {
            getThemeStyle().applyTo(binding.collapsingToolbar);
        }
    }

    @Override
    protected ActivityServiceDetailsBinding inflateBinding(LayoutInflater inflater) {
        return ActivityServiceDetailsBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Parcels.unwrap reverses the wrap done in start(), and the cast matches the type start()
        // wrapped.
        Parcelable item = getIntent().getParcelableExtra("EXTRA_ITEM");
        serviceItem = (ServiceItem) Parcels.unwrap(item);
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(serviceItem.imageUrl).into(binding.image);
        binding.title.setText(serviceItem.title);
        binding.description.setText(serviceItem.description);

        ToolbarInsets.applyToolbarInsets(binding.toolbar, binding.appbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes without setResult, so the caller's onActivityResult for request code 218
        // sees RESULT_CANCELED. The event is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
