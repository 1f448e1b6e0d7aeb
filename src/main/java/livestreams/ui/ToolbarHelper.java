/*
 * Styles the toolbar once, in the constructor, and sends every title change through the support
 * action bar when there is one. The constructor calls findViewById, so it must run after the
 * activity's content view is set. When the layout has no R.id.toolbar, the toolbar field stays
 * null and titles go to the activity's own title instead.
 */
package livestreams.ui;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.callback.ThemeStyle;
import de.aiFitness.R;

/**
 * Makes the activity's R.id.toolbar its action bar with an up button, styles it with the theme and
 * sets its title and subtitle.
 */
public class ToolbarHelper {

    public final Toolbar toolbar;
    private final AppCompatActivity activity;

    /**
     * A null theme skips the styling but still installs the toolbar and the up button.
     */
    public ToolbarHelper(AppCompatActivity activity, ThemeStyle theme) {
        this.activity = activity;
        this.toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            ActionBar bar = activity.getSupportActionBar();
            if (bar != null) bar.setDisplayHomeAsUpEnabled(true);
            if (theme != null) theme.styleToolbar(activity, toolbar, true);
        }
    }

    /**
     * Builds the helper and sets the title right away, so the caller needs only one call;
     * setupToolbar gives the same result.
     */
    public static ToolbarHelper setup(AppCompatActivity activity, ThemeStyle theme, @StringRes int titleRes) {
        ToolbarHelper helper = new ToolbarHelper(activity, theme);
        helper.setTitle(titleRes);
        return helper;
    }

    public static ToolbarHelper setupToolbar(AppCompatActivity activity, ThemeStyle theme, @StringRes int titleRes) {
        return setup(activity, theme, titleRes);
    }

    public void setTitle(CharSequence title) {
        setTitle(title, null);
    }

    public void setTitle(@StringRes int titleRes) {
        setTitle(activity.getString(titleRes));
    }

    public void setTitleRes(@StringRes int titleRes) {
        setTitle(titleRes);
    }

    /**
     * A null subtitle clears any subtitle shown before, because all the single-argument overloads
     * pass null.
     */
    public void setTitle(CharSequence title, CharSequence subtitle) {
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
            bar.setSubtitle(subtitle);
        } else {
            // Without an action bar, the subtitle is dropped and only the title is shown.
            activity.setTitle(title);
        }
    }
}
