/*
 * Inflates the two gym layouts, details and tab main, and exposes their views under role names. It
 * extends the bindGymDetails mappings of BasePoiActivityBinding and BaseDetailsActivityBinding.
 * The constructor first runs the gym details mapping, which reaches this class's override and,
 * through super calls, both parents; it then maps the rest of the tab layout. Many views can be
 * reached under two names, one from a parent and one from here, such as commentNew as both
 * commentInput and commentBox. A change made through either name affects the same view.
 */
package de.lorletec.ui.gyms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import de.lorletec.common.views.MapViewCompat;
import de.lorletec.databinding.ActivityGymDetailsBinding;
import de.lorletec.databinding.ActivityGymTabMainBinding;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.TextViewTintDrawable;
import de.lorletec.view.TouchableFrameLayout;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

public class GymDetailsActivityBinding extends BasePoiActivityBinding {
    /**
     * The base mapping makes the root of detailsBinding the rootView.
     */
    public final ActivityGymDetailsBinding detailsBinding;
    public ActivityGymTabMainBinding tabBinding;

    public GymDetailsActivityBinding(LayoutInflater inflater) {
        this.detailsBinding = ActivityGymDetailsBinding.inflate(inflater);
        this.tabBinding = ActivityGymTabMainBinding.inflate(inflater);
        // The tab root is inflated without a parent, so it has no layout params. Match-parent in
        // both directions lets it fill whatever container it is later added to.
        this.tabBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This call runs the override below, so all three levels of mapping happen here.
        // bindGymTabMain runs second and only fills fields declared in this class.
        bindGymDetails(detailsBinding, tabBinding);
        bindGymTabMain(tabBinding);
    }

    public View topPanel;

    public ImageView logoImage;
    public View headerTintView;
    public TextViewTintDrawable statusText;
    public TabLayoutAuto2 tabLayout;

    public ViewGroup detailsContainer;
    public ViewPager2 photoPager;

    public View reviewsSection;
    public View contactSection;
    public View locationSection;
    public View trainersPanel;
    public View classesPanel;
    public View priceSection;
    public View membershipPanel;
    public View eventsPanel;
    public View offersPanel;

    public TextView categoryText;
    public AppCompatTextView nameText;
    public AppCompatTextView addressLabel;
    public TextView descriptionLabel;
    public TextView membersText;
    public AppCompatTextView scheduleText;

    public TextView capacityText;
    public AppCompatTextView reviewCountText;
    public TextView openingHoursText;
    public AppCompatTextView membershipText;

    public AppCompatTextView distanceLabel;
    public TextView phoneText;
    public TextView websiteText;
    public TextView emailText;
    public AppCompatButton reserveButton;
    public AppCompatButton joinButton;

    public RecyclerView trainerList;
    public RecyclerView classList;
    public RecyclerView eventList;
    public RecyclerView offerList;

    public View bottomPanel;
    public CommentAndImageEditText commentBox;

    public MaterialButton bookButton;
    public MaterialButton callButton;
    public MaterialButton followButton;
    public MaterialButton messageButton;

    public TouchableFrameLayout touchLayer;
    public AppCompatButton impressumButton;
    public AppCompatImageButton favoriteButton2;
    public NestedScrollView mainScroll;
    public Space spacer;

    public View headerDivider;
    public View sideDivider;

    public MaterialButton chatButton;
    public MapViewCompat mapView;
    public RelativeLayout mapLayout;

    public ConstraintLayout headerLayout;

    /**
     * Every field set here is declared in this class, but several of these views also back parent
     * fields. For example, title is both scheduleText and titleText, photosList is both
     * trainerList and secondaryList, and privacy, terms and impressum are also hoursText,
     * distanceText and ratingLabel.
     */
    private void bindGymTabMain(ActivityGymTabMainBinding binding) {
        bookButton = binding.action;
        nameText = binding.addressTitle;
        callButton = binding.call;
        headerLayout = binding.contactButtons;
        categoryText = binding.description;
        spacer = binding.descriptionBottomPadding;
        followButton = binding.facebook;
        impressumButton = binding.impressum;
        priceSection = binding.info;
        messageButton = binding.instagram;
        mapView = binding.mapView;
        distanceLabel = binding.moreInformation;
        addressLabel = binding.openingTitle;
        trainerList = binding.photosList;
        websiteText = binding.photosSeeMore;
        emailText = binding.photosTitle;
        headerDivider = binding.newsShimmer;
        classList = binding.newsList;
        membersText = binding.newsTitle;
        eventList = binding.servicesList;
        capacityText = binding.servicesTitle;
        reserveButton = binding.privacy;
        offerList = binding.scheduleList;
        reviewCountText = binding.scheduleTitle;
        joinButton = binding.terms;
        scheduleText = binding.title;
        membershipText = binding.todayOpening;
        chatButton = binding.website;
    }

    @Override
    protected void bindGymDetails(ActivityGymDetailsBinding detailsBinding, ActivityGymTabMainBinding tabMainBinding) {
        // super runs first, so the parent fields are set before these assignments.
        // descriptionText, which the base gym mapping leaves unset, is filled here from
        // toolbarTitle.
        super.bindGymDetails(detailsBinding, tabMainBinding);
        topPanel = detailsBinding.bottomBottomBar;
        // camera also backs contentView from the base mapping, just as scrollView backs mainScroll
        // and header backs logoImage.
        bottomPanel = detailsBinding.camera;
        descriptionLabel = detailsBinding.checkedinCount;
        commentBox = detailsBinding.commentNew;
        phoneText = detailsBinding.commentReplyTo;
        favoriteButton2 = detailsBinding.commentReplyToClose;
        mapLayout = detailsBinding.commentView;
        // favorite also backs heroImage from BasePoiActivityBinding.
        sideDivider = detailsBinding.favorite;
        logoImage = detailsBinding.header;
        headerTintView = detailsBinding.headerTint;
        tabLayout = detailsBinding.mainTabs;
        offersPanel = detailsBinding.mainTabsDiv;
        photoPager = detailsBinding.mainTabsPager;
        // rateTitle also backs addressText.
        statusText = detailsBinding.rateTitle;
        descriptionText = detailsBinding.toolbarTitle;
        detailsContainer = detailsBinding.rootViewSecond;
        mainScroll = detailsBinding.scrollView;
        trainersPanel = detailsBinding.guestpassBottom;
        classesPanel = detailsBinding.guestpassBottomLabel;
        eventsPanel = detailsBinding.onlineMembershipBottom;
        membershipPanel = detailsBinding.onlineMembershipBottomLabel;
        reviewsSection = detailsBinding.contactBottom;
        contactSection = detailsBinding.contactBottomLabel;
        locationSection = detailsBinding.tencardsBottom;
        openingHoursText = detailsBinding.tencardsBottomLabel;
    }
}
