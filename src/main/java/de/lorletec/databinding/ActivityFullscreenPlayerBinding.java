/*
 * Binds the view tree of activity_fullscreen_player, which has a root ConstraintLayout. Under it
 * are an ExoPlayerView, an AppCompatImageView, a further LinearLayout, and four pairs of a
 * LinearLayout with an AppCompatTextView. inflate produces the tree, and bind looks up eleven ids
 * in order, casting the root between report and socials. The first id not found ends binding with
 * a NullPointerException naming it.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;

import de.aiFitness.R;

/**
 * ViewBinding for activity_fullscreen_player.xml.
 * Provides type-safe access to all views in the layout.
 */
public final class ActivityFullscreenPlayerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * The fullscreen_comment, _like, _rate and _share ids each name a LinearLayout, and the same
     * name with a trailing s names an AppCompatTextView; these eight fields follow that pattern.
     */
    @NonNull
    public final LinearLayout fullscreenComment;

    @NonNull
    public final AppCompatTextView fullscreenComments;

    @NonNull
    public final LinearLayout fullscreenLike;

    @NonNull
    public final AppCompatTextView fullscreenLikes;

    @NonNull
    public final LinearLayout fullscreenRate;

    @NonNull
    public final AppCompatTextView fullscreenRates;

    @NonNull
    public final LinearLayout fullscreenShare;

    @NonNull
    public final AppCompatTextView fullscreenShares;

    @NonNull
    public final AppCompatImageView report;

    /**
     * Same object as root; both are the ConstraintLayout handed to bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout socials;

    /**
     * Only a reference is kept; the binding calls nothing on it, so any player setup and release
     * falls to the code holding the binding.
     */
    @NonNull
    public final ExoPlayerView video;

    /**
     * Thirteen parameters: root, the eight fullscreen fields in pairs, then report, rootLayout,
     * socials and video. Neighbours share types, so an order slip in bind's call would still
     * compile.
     */
    private ActivityFullscreenPlayerBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout fullscreenComment,
            @NonNull AppCompatTextView fullscreenComments,
            @NonNull LinearLayout fullscreenLike,
            @NonNull AppCompatTextView fullscreenLikes,
            @NonNull LinearLayout fullscreenRate,
            @NonNull AppCompatTextView fullscreenRates,
            @NonNull LinearLayout fullscreenShare,
            @NonNull AppCompatTextView fullscreenShares,
            @NonNull AppCompatImageView report,
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout socials,
            @NonNull ExoPlayerView video) {
        this.root = root;
        this.fullscreenComment = fullscreenComment;
        this.fullscreenComments = fullscreenComments;
        this.fullscreenLike = fullscreenLike;
        this.fullscreenLikes = fullscreenLikes;
        this.fullscreenRate = fullscreenRate;
        this.fullscreenRates = fullscreenRates;
        this.fullscreenShare = fullscreenShare;
        this.fullscreenShares = fullscreenShares;
        this.report = report;
        this.rootLayout = rootLayout;
        this.socials = socials;
        this.video = video;
    }

    @NonNull
    public static ActivityFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout's ConstraintLayout. It
        // joins parent only when attachToParent is true, and parent must then not be null.
        View root = inflater.inflate(R.layout.activity_fullscreen_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullscreenPlayerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it is the first missing id, which
        // the throw reports.
        int id;
        missingId: {
            id = R.id.fullscreen_comment;
            // Lookups run in alphabetical id order, so when several views are missing, only the
            // first one in that order is reported.
            LinearLayout fullscreenComment = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenComment == null) {
                break missingId;
            }

            id = R.id.fullscreen_comments;
            // The generic lookup is cast to AppCompatTextView on assignment, so a mismatched class
            // throws ClassCastException instead of reaching the NullPointerException path.
            AppCompatTextView fullscreenComments = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenComments == null) {
                break missingId;
            }

            id = R.id.fullscreen_like;
            LinearLayout fullscreenLike = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenLike == null) {
                break missingId;
            }

            id = R.id.fullscreen_likes;
            AppCompatTextView fullscreenLikes = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenLikes == null) {
                break missingId;
            }

            id = R.id.fullscreen_rate;
            LinearLayout fullscreenRate = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenRate == null) {
                break missingId;
            }

            id = R.id.fullscreen_rates;
            AppCompatTextView fullscreenRates = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenRates == null) {
                break missingId;
            }

            id = R.id.fullscreen_share;
            LinearLayout fullscreenShare = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenShare == null) {
                break missingId;
            }

            id = R.id.fullscreen_shares;
            AppCompatTextView fullscreenShares = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenShares == null) {
                break missingId;
            }

            id = R.id.report;
            AppCompatImageView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            // The root view itself is the layout's ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.socials;
            LinearLayout socials = ViewBindings.findChildViewById(rootView, id);
            if (socials == null) {
                break missingId;
            }

            // Last lookup: if only the video view is missing, every earlier view was found and the
            // exception names video.
            id = R.id.video;
            ExoPlayerView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // rootView is cast a second time for root, so getRoot and rootLayout give back the
            // same ConstraintLayout.
            return new ActivityFullscreenPlayerBinding((ConstraintLayout) rootView, fullscreenComment,
                    fullscreenComments, fullscreenLike, fullscreenLikes, fullscreenRate, fullscreenRates,
                    fullscreenShare, fullscreenShares, report, rootLayout, socials, video);
        }
        // getResourceName converts the int id into its full resource name. For example, breaking
        // at fullscreen_rates reports that name instead of the number stored in id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
