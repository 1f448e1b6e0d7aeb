/*
 * Gathers the views of several detail screens under one set of shared field names, so common code
 * can reach a toolbar, header, title or comment box whichever layout was inflated. Each bind
 * method copies views from one generated binding into these fields. Fields a method does not
 * assign keep their previous value, which is null on a new instance. The field names describe a
 * role and often differ from the source view ids; for example, descriptionText takes the
 * toolbarTitle view. getRoot returns rootView, so it is null until a bind method has run.
 */
package de.lorletec.ui.gyms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lorletec.databinding.ActivityCourseDetailsBinding;
import de.lorletec.databinding.ActivityGymDetailsBinding;
import de.lorletec.databinding.ActivityGymTabMainBinding;
import de.lorletec.databinding.ActivityMagazineDetailsBinding;
import de.lorletec.databinding.ActivityPlaylistAutoBinding;
import de.lorletec.databinding.ActivityPlaylistBinding;
import de.lorletec.databinding.ActivityWodDetailsBinding;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.TintButton;

public class BaseDetailsActivityBinding implements ViewBinding {
    public ViewGroup rootView;
    /**
     * container is set only by bindGymDetails, from the details layout's comment view.
     */
    public ViewGroup container;
    public NestedScrollView scrollView;
    public Toolbar toolbar;
    public ImageButton shareButton;
    public ImageButton favoriteButton;
    public TextView titleText;
    public View headerView;
    public ImageView headerImage;
    public View overlayView;
    public TintButton overlayHandler;
    public TextView descriptionText;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public RatingBar ratingBar;
    public TextView subtitleText;
    public AppCompatButton actionButton;
    public TextView shareCountText;
    public View mainPanel;
    public View contentView;
    public TextView infoPanel;
    public TextView likeCountText;
    public TextView priceText;
    public TextView addressText;
    public View videosPanel;
    public View reviewsPanel;
    public RatingBar userRatingBar;
    public CommentAndImageEditText commentInput;
    public View bottomBar;
    public RecyclerView recyclerView;
    public View galleryPanel;
    public View toolbarPanel;
    public RecyclerView galleryList;
    public View footerView;
    public View emptyView;
    public View photosPanel;

    public RecyclerView photoList;
    public RecyclerView secondaryList;
    public RecyclerView tertiaryList;
    /** The "who is going" list and its panel; none of the layouts above has them. */
    public RecyclerView recyclerProfiles;
    public View profilesPanel;

    /**
     * headerImage and headerView are both set to the same header view. This method sets no rating
     * bar, price, address or gallery fields.
     */
    protected void bindCourseDetails(ActivityCourseDetailsBinding binding) {
        toolbar = binding.toolbar;
        rootView = binding.getRoot();
        scrollView = binding.scrollView;
        headerImage = binding.header;
        titleText = binding.title;
        appBar = binding.appbar;
        collapsingToolbar = binding.collapsingToolbar;
        descriptionText = binding.toolbarTitle;
        actionButton = binding.addComment;
        headerView = binding.header;
        mainPanel = binding.descriptionWrapper;
        infoPanel = binding.description;
        recyclerView = binding.commentsList;
        likeCountText = binding.likeCount;
        shareCountText = binding.shareCount;
        favoriteButton = binding.like;
        commentInput = binding.commentNew;
        reviewsPanel = binding.commentsWrapper;
        shareButton = binding.share;
    }

    /**
     * Reads from two bindings. rootView, scrollView, toolbar and the comment input come from the
     * details layout, while title, description and photos come from the tab layout; the tab
     * binding's own root is not stored. BasePoiActivityBinding and GymDetailsActivityBinding
     * override this method and call super first.
     */
    protected void bindGymDetails(ActivityGymDetailsBinding binding, ActivityGymTabMainBinding tabMainBinding) {
        rootView = binding.getRoot();
        contentView = binding.camera;
        scrollView = binding.scrollView;
        toolbarPanel = tabMainBinding.photosSeeMore;
        headerImage = binding.header;
        toolbar = binding.toolbar;
        titleText = tabMainBinding.title;
        addressText = binding.rateTitle;
        priceText = tabMainBinding.addressTitle;
        infoPanel = tabMainBinding.description;
        galleryPanel = tabMainBinding.photosTitle;
        secondaryList = tabMainBinding.photosList;
        commentInput = binding.commentNew;
        container = binding.commentView;
    }

    /**
     * Fills most shared fields, including the rating bar, the photo list as secondaryList and the
     * video list as tertiaryList. Unlike the course and WOD mappings, it leaves actionButton
     * unset.
     */
    protected void bindMagazineDetails(ActivityMagazineDetailsBinding binding) {
        toolbar = binding.toolbar;
        rootView = binding.getRoot();
        toolbarPanel = binding.photosSeeMore;
        scrollView = binding.scrollView;
        headerImage = binding.header;
        titleText = binding.title;
        ratingBar = binding.giveRate;
        subtitleText = binding.rateAverage;
        addressText = binding.rateTitle;
        appBar = binding.appBar;
        collapsingToolbar = binding.collapsingToolbar;
        descriptionText = binding.toolbarTitle;
        headerView = binding.header;
        mainPanel = binding.descriptionWrapper;
        infoPanel = binding.description;
        recyclerView = binding.commentsList;
        shareButton = binding.share;
        likeCountText = binding.likeCount;
        shareCountText = binding.shareCount;
        favoriteButton = binding.like;
        videosPanel = binding.videosWrapper;
        galleryPanel = binding.photosTitle;
        secondaryList = binding.photosList;
        tertiaryList = binding.videosList;
        commentInput = binding.commentNew;
        reviewsPanel = binding.commentsWrapper;
    }

    /**
     * Minimal mapping for playlist screens: only the root, toolbar, header image, title and
     * infoPanel are set, and all other fields stay as they were.
     */
    protected void bindPlaylist(ActivityPlaylistBinding binding) {
        rootView = binding.getRoot();
        toolbar = binding.toolbar;
        headerImage = binding.header;
        titleText = binding.title;
        infoPanel = binding.description;
    }

    /**
     * Same as bindPlaylist, but without infoPanel.
     */
    protected void bindPlaylistAuto(ActivityPlaylistAutoBinding binding) {
        rootView = binding.getRoot();
        toolbar = binding.toolbar;
        headerImage = binding.header;
        titleText = binding.title;
    }

    /**
     * The widest mapping. videosWrapper backs both videosPanel and overlayView, and header backs
     * both headerImage and headerView.
     */
    protected void bindWodDetails(ActivityWodDetailsBinding binding) {
        toolbar = binding.toolbar;
        // container is the same view as binding.getRoot().
        rootView = binding.container;
        contentView = binding.camera;
        scrollView = binding.scrollView;
        headerImage = binding.header;
        titleText = binding.title;
        ratingBar = binding.giveRate;
        subtitleText = binding.rateAverage;
        addressText = binding.rateTitle;
        appBar = binding.appbar;
        collapsingToolbar = binding.collapsingToolbar;
        descriptionText = binding.toolbarTitle;
        actionButton = binding.addComment;
        headerView = binding.header;
        mainPanel = binding.descriptionWrapper;
        infoPanel = binding.description;
        recyclerView = binding.commentsList;
        shareButton = binding.share;
        likeCountText = binding.likeCount;
        shareCountText = binding.shareCount;
        favoriteButton = binding.like;
        videosPanel = binding.videosWrapper;
        photosPanel = binding.photosWrapper;
        galleryPanel = binding.photosTitle;
        secondaryList = binding.photosList;
        tertiaryList = binding.videosList;
        commentInput = binding.commentNew;
        reviewsPanel = binding.commentsWrapper;
        overlayView = binding.videosWrapper;
    }

    /**
     * Satisfies ViewBinding with the root stored by the last bind method that ran.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
