package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.banner.Banner;
import app.banner.Section;
import app.callback.AppConfig;
import app.callback.ValueCallback2;
import app.config.PromoBanner;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.api.model.AdResult;

/**
 * Stand-in for the app's ad display (an ad service is not rebuilt): it keeps the banners and
 * one-time offers the ad jobs fetch from the project's API and shows the banners in a screen's
 * banner view, one image each, opening the banner's address on a click. One-time offer popups
 * are kept but not shown.
 */
public class AdManager {

    private List<Banner> ads = Collections.emptyList();
    private List<PromoBanner> popups = Collections.emptyList();
    private boolean enablePopups;

    /**
     * Keeps the fetched lists; popups only while they are enabled. Returns false when nothing
     * came, so the caller drops the result.
     */
    public synchronized boolean updateAds(List<Banner> ads, List<PromoBanner> popups) {
        if (ads == null && popups == null) {
            return false;
        }
        this.ads = ads != null ? new ArrayList<>(ads) : Collections.<Banner>emptyList();
        this.popups = enablePopups && popups != null ? new ArrayList<>(popups) : Collections.<PromoBanner>emptyList();
        return true;
    }

    /** The lists held, or null before any came. */
    public synchronized AdResult getAdResult() {
        if (ads.isEmpty() && popups.isEmpty()) {
            return null;
        }
        AdResult result = new AdResult();
        result.ads = new ArrayList<>(ads);
        result.popups = new ArrayList<>(popups);
        return result;
    }

    public synchronized void applySettings(ProjectSettings settings) {
        enablePopups = settings != null && settings.enableOneTimeOffer;
    }

    public synchronized void setEnablePopups(AppConfig settings) {
        enablePopups = settings != null && settings.enablePopups();
    }

    /** The banners for a screen; none without a screen. */
    public synchronized List<Banner> getAdsForLocation(Section location) {
        return location == null ? new ArrayList<Banner>() : new ArrayList<>(ads);
    }

    /**
     * Shows the banners for the screen in adBanner, or hides it when there are none, then reports
     * how many it shows.
     */
    public void bindAds(Fragment fragment, ViewGroup adBanner, Section location, ValueCallback2<Integer> callback) {
        List<Banner> banners = getAdsForLocation(location);
        adBanner.removeAllViews();
        adBanner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        for (Banner banner : banners) {
            ImageView image = new ImageView(adBanner.getContext());
            image.setAdjustViewBounds(true);
            adBanner.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(fragment).load(banner.imageUrl).into(image);
            if (banner.url != null) {
                image.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.url))));
            }
        }
        if (callback != null) {
            callback.onSuccess(banners.size());
        }
    }

    /** The one-time offers of a gym would show here as popups; the stand-in shows none. */
    public void loadAds(Activity activity, FragmentManager fragmentManager, String poiId) {
    }
}
