package de.lorletec.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import de.lorletec.databinding.ActivitySimpleTextBinding;

import app.country.ThemeManager;

import javax.inject.Inject;

import app.util2.EmptyChecks;

/**
 * Shows a title and a block of plain or HTML text, with a back button.
 */
public class SimpleTextActivity extends BaseActivity<ActivitySimpleTextBinding> {

    @Inject
    ThemeManager themeController;

    public boolean showsBackButton() {
        return true;
    }

    @Override
    protected void applyTheme() {
        if (themeController.isEnabled()) {
            themeController.applyToActivity(this, binding.toolbar);
        }
    }

    @NonNull
    @Override
    protected ActivitySimpleTextBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivitySimpleTextBinding.inflate(inflater);
    }

    public static void start(@NonNull Context context, @NonNull String title, @NonNull String text, boolean isHtml) {
        Intent intent;
        boolean finishActivity = context instanceof Activity;
        if (finishActivity) {
            intent = new Intent(context, SimpleTextActivity.class);
        } else {
            intent = new Intent(context, SimpleTextActivity.class);
        }
        intent.putExtra("EXTRA_TITLE", title);
        // The title is also sent as the analytics screen name.
        intent.putExtra("analytics_screen", title);
        intent.putExtra("EXTRA_TEXT", text);
        intent.putExtra("EXTRA_HTML", isHtml);

        // The caller sees 230 as the request code in onActivityResult.
        if (finishActivity) {
            ((Activity) context).startActivityForResult(intent, 230);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        String title = i.getStringExtra("EXTRA_TITLE");
        String text = i.getStringExtra("EXTRA_TEXT");
        // When EXTRA_HTML is missing, the text is treated as HTML.
        boolean isHtml = i.getBooleanExtra("EXTRA_HTML", true);
        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(title);
        }

        // Null or empty text leaves the text view untouched.
        if (!EmptyChecks.isEmptyString(text)) {
            if (isHtml) {
                binding.text.setText(Html.fromHtml(text));
            }
            // Text not marked as HTML that starts with "<h" or contains "<br>" or "</p>" is still
            // rendered as HTML, and anything else is set raw. For example, "<h1>Hi</h1>" is
            // parsed, while "a < b" is shown as typed.
            else if (text.startsWith("<h") || text.contains("<br>") || text.contains("</p>")) {
                binding.text.setText(Html.fromHtml(text));
            } else {
                binding.text.setText(text);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, but the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
