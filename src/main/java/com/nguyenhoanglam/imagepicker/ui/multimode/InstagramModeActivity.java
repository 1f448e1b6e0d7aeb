/*
 * Hosts an image-picking screen made of a toolbar, tabs and a ViewPager whose pages come from an
 * ImagePagerAdapter built from the MediaConfig in the intent. When a page settles, the adapter is
 * told which page to activate. Back presses on tabs 1 and 2 go to the adapter first. The done
 * action returns the current page's selected images as the activity result. The current page is
 * remembered in onPause and reactivated in onResume.
 */
package com.nguyenhoanglam.imagepicker.ui.multimode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.intents.LocaleHelper;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

import colors.ColorMixer;

import pager.ImagePagerAdapter;

import resources.IdRes;
import resources.LayoutRes;
import resources.MenuRes;
import resources.StringRes;

import media.MediaConfig;
import media.MediaItem;

public class InstagramModeActivity extends AppCompatActivity {


    /**
     * Static accessor the anonymous page listener uses to reach the adapter field.
     */
    static ImagePagerAdapter getAdapter(InstagramModeActivity m) {
        return m.adapter;
    }

    private TabLayout tabLayout;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private MediaConfig config;
    private ImagePagerAdapter adapter;
    private boolean stateSaved;
    private int savedPosition;

    private void setupViewPager() {
        adapter = new ImagePagerAdapter(getSupportFragmentManager(), config);
        viewPager.setAdapter(adapter);
        // ViewPager keeps up to three pages on each side of the current one alive, so nearby pages
        // are not destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
                // offset == 0 => settled
                if (offset == 0) {
                    // Page 0 gets its own callback. Any other settled page first has every page
                    // deactivated and then only itself activated, so the deactivate-then-activate
                    // order matters.
                    if (page == 0) {
                        getAdapter(InstagramModeActivity.this).onFirstPageSelected();
                    } else {
                        getAdapter(InstagramModeActivity.this).deactivatePages();
                        getAdapter(InstagramModeActivity.this).activatePage(page);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {

            }
        });

        // Tabs are filled from the pager's adapter and follow its selection.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applySupportedLocale(newBase));
    }

    @Override
    public void onBackPressed() {

        int tab = tabLayout.getSelectedTabPosition();
        // tabs 1 and 2 may consume the back press themselves
        if (tab == 1 || tab == 2) {
            if (adapter.handleBack(tab)) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            // The config is read and its theme applied before super.onCreate, so the theme is in
            // effect when the activity's views are created.
            config = intent.getParcelableExtra("ImagePickerConfig");
            setTheme(config.theme);
        }

        super.onCreate(savedInstanceState);
        // super.onCreate must run even when the activity is finishing, so the null-intent exit
        // comes after it.
        if (intent == null) {
            finish();
            return;
        }
        setContentView(LayoutRes.activity_instagram_mode);
        tabLayout = findViewById(IdRes.tab_layout);
        toolbar = findViewById(IdRes.toolbar);

        // toolbar color
        int barColor = config.toolbarColor;
        // A toolbar color of 0 leaves the toolbar and tab colors as the layout sets them.
        // Otherwise the result of ColorMixer.blend with black and 0.25f is passed as a second
        // toolbar color, and the tabs get config.tabColor plus a fixed color literal.
        if (barColor != 0) {
            int darker = ColorMixer.blend(barColor, Color.BLACK, 0.25f);
            ViewTints.setToolbarColor(toolbar, this, barColor, darker);
            ViewTints.setTabColors(tabLayout, config.tabColor, Color.parseColor("#727272"));
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringRes.instagram_mode_title);
        }
        viewPager = findViewById(IdRes.view_pager);
        setupViewPager();
        stateSaved = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuRes.menu_instagram_mode, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == IdRes.action_done) {
            ArrayList<MediaItem> selectedImages = adapter.getSelectedImages(viewPager.getCurrentItem());
            // With nothing selected, the activity finishes without calling setResult, so the
            // caller receives RESULT_CANCELED and no data.
            if (EmptyChecks.isEmptyCollection(selectedImages)) {
                finish();
                return true;
            }
            Intent intent = new Intent();
            intent.putExtra("ImagePickerImages", selectedImages);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Consumed in onResume, which reactivates this page and then resets the position to -1 so
        // it is applied once.
        savedPosition = viewPager.getCurrentItem();
        stateSaved = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a fresh onCreate, stateSaved is false, so only a resume that follows a pause
        // reactivates a page.
        if (stateSaved && savedPosition >= 0) {
            stateSaved = false;
            adapter.activatePage(savedPosition);
            savedPosition = -1;
        }
    }
}
