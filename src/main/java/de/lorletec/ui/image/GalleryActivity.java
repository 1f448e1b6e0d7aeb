/*
 * Shows a swipeable full-screen gallery of images passed in the launching intent, can mix ad pages
 * in among them, and mirrors the selected image's like, rate, share and comment counts, owner and
 * description in an overlay. onCreate reads the extras, builds a GalleryPagerAdapter, lets
 * insertAdSlots map pager positions to image or ad indices, then calls setupPager to register the
 * page listener and select the start page. Overlay buttons delegate to the current
 * BaseImageFragment. EventBus handlers on the main thread pass request results back into the
 * adapter and re-enable the buttons. On back, home or destroy, the adapter's image list is
 * returned once as the activity result.
 */
package de.lorletec.ui.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.media.BaseImageFragment;
import app.media.GalleryPagerAdapter;
import app.media.PagePreloader;

import app.ads.AdManager;
import app.analytics.AnalyticsTracker;
import app.analytics.ScreenEvent;
import app.banner.Banner;
import app.banner.Section;
import app.callback.UserSettings2;
import app.feed.ImageUtils;
import app.feed.ImageUrls;
import app.request.PoiRequest;
import app.query.ProfileHoursRequest;
import app.util2.BundleUtils;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.ImageLoadListener;
import app.util2.TextHelper;

import api.request.MediaRequest2;

import de.aiFitness.R;
import de.lorletec.api.job.base.BaseJob;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.ActivityImageGalleryBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BindingActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivity;

import useractivity.request.ActivityCountRequest;
import useractivity.request.ActivityRequest;
import useractivity.request.ActivityUpdateRequest;
import useractivity.request.EmptyRequest;
import useractivity.request.UserActivityCreateRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.parceler.Parcels;

import images.GlideUtils;

import com.birbit.android.jobqueue.JobManager;

public class GalleryActivity extends BindingActivity<ActivityImageGalleryBinding>
        implements MediaListener, ViewPager.OnPageChangeListener {

    /**
     * Chooses which parts of the overlay setSocialOptions shows. NONE and NONE_WITH_REPORT hide
     * the user container, FULL shows all four social buttons, MEDIA drops the rate button, and
     * SHARE_ONLY makes rate, like and comment unclickable.
     */
    public enum GalleryMode {
        NONE, NONE_WITH_REPORT, FULL, MEDIA, SHARE_ONLY
    }

    JobManager jobManager;
    AdManager adManager;
    UserSettings2 session;
    GlideUtils imageLoader;
    private GalleryPagerAdapter pagerAdapter;

    /**
     * Gallery kind from EXTRA_TYPE. The value 21 makes viewEventRunnable log a
     * challenge_media_view screen event.
     */
    private int type;
    private String avatarUrl;
    private String username;
    /**
     * Selected pager position. insertAdSlots shifts it from an image index to a page index once ad
     * pages are counted, so the later calls in onCreate use the shifted value.
     */
    private int currentPosition;
    /**
     * Mode re-applied by onLoadingState each time the buttons are enabled, so it sets the overlay
     * layout for every non-ad page.
     */
    private GalleryMode socialOptions;
    private AuthenticatedJob imageJob;

    private String parentId;
    /**
     * Set when the user-name button is tapped and cleared once a POI or profile result opens a
     * screen. It stops results that arrive without a tap from starting new activities.
     */
    private boolean awaitingDetails;
    /**
     * Blocks a second profile screen when more than one profile result arrives. onStart resets it.
     */
    private boolean profileOpened;

    private List<Banner> adScreens;

    private PagePreloader preloader;

    private int parentCode;

    private Handler handler;

    private boolean resultSent = false;

    /**
     * Finally set only by whether adManager returns any ads for the screen. The SHOW_AD extra read
     * in onCreate is overwritten straight after.
     */
    private boolean hasAds = false;

    private boolean singleImage = false;

    /**
     * Number of real images, without ad pages. insertAdSlots raises it for a moment and then
     * restores it, so the "x of n" counter counts only images.
     */
    private int imageCount = 0;

    /**
     * Posted 100 ms after a page is selected whose position text could be shown. It runs on the
     * main handler, so it checks again that the activity is alive and a fragment exists before
     * refreshing the image view.
     */
    private Runnable viewEventRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            BaseImageFragment fragment = currentFragment();
            if (fragment == null) {
                return;
            }
            fragment.updateImageView();
            // challenge gallery
            if (type == 21) {
                Image img = fragment.getImage();
                if (img != null) {
                    AnalyticsTracker.logScreen(new ScreenEvent("challenge_media_view", null, new BundleUtils.BundleBuilder()
                            .addString("id", img.targetId)
                            .addInt("comments_count", img.commentCount)
                            .addInt("likes_count", img.likeCount)
                            .addString("user_id", img.ownerUserId)
                            .getBundle()));
                }
            }
        }
    };

    /**
     * Random per-instance id that onGetPoiByIdEvent passes to handleResult.
     */
    private String requestId = UUID.randomUUID().toString();

    /**
     * Chooses the pager positions that become ad pages and hands the adapter two maps: page to
     * image index, and page to ad index. Trace for currentPosition 12 and imageCount 20: two ads
     * go before the selection, so currentPosition becomes 14 and slots 9 and 5 are added. One ad
     * follows, at 5 + 0 + 14 = 19. The 23 pages map as 0–4, 6–8, 10–18 and 20–22 to images 0–19,
     * and image 12 lands on page 14.
     */
    private void insertAdSlots() {
        // Without ads the adapter gets no position maps and currentPosition stays an image index.
        if (!hasAds) {
            return;
        }
        Set<Integer> adSlots = new HashSet<>();

        // Keeps the original image index, because currentPosition is overwritten on the next
        // lines.
        int left = currentPosition;
        // One ad for each full five images before the selection. The selection moves forward by
        // that many pages.
        int adsBeforeSelected = currentPosition / 5;
        currentPosition += adsBeforeSelected;
        for (int i = 1; i <= adsBeforeSelected; ++i) {
            adSlots.add(currentPosition - (i * 5 - (i - 1)));
        }

        // Ads after the selection are counted from the images at and after it. Their slots start
        // after the shifted selection, since start equals the original index plus the ads already
        // placed.
        int adsAfterSelected = (imageCount - left) / 5;
        int start = left + adSlots.size();
        for (int i = 1; i <= adsAfterSelected; ++i) {
            adSlots.add(i * 5 + (i - 1) + start);
        }

        SparseIntArray imagePositions = new SparseIntArray(imageCount);
        SparseIntArray adSlotPositions = new SparseIntArray(adSlots.size());

        // Raised for a moment to the total page count so the loop below walks every page.
        imageCount += adSlots.size();

        // Each page is either an ad slot, which gets the next ad index, or an image, which gets
        // the next image index in order. So images keep their relative order around the ads.
        for (int i = 0, imagesPos = 0, adsPos = 0; i < imageCount; ++i) {
            if (adSlots.contains(i)) {
                int adIndex;
                // wrap around when all ads were used
                if ((adScreens.size() - 1) < adsPos) {
                    adIndex = 0;
                    adsPos = 0;
                } else {
                    adIndex = adsPos;
                }
                adsPos++;
                adSlotPositions.put(i, adIndex);
            } else {
                imagePositions.put(i, imagesPos++);
            }
        }

        imageCount = imageCount - adSlots.size();

        pagerAdapter.setImagePositions(imagePositions);
        pagerAdapter.setAdPositions(adSlotPositions);
    }

    /**
     * The fragment for currentPosition, or null before the adapter exists. Every button action
     * depends on this lookup.
     */
    private BaseImageFragment currentFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getFragment(currentPosition);
        }
        return null;
    }

    /**
     * Fades the overlay out over 300 ms and then removes it from layout with GONE. It does nothing
     * unless the overlay is VISIBLE, so a hidden overlay is not faded again.
     */
    private void hideOverlay() {
        if (binding.userContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        binding.userContainer.setAlpha(1.0f);
        binding.userContainer.animate().alpha(0.0f).setDuration(300L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.userContainer.setVisibility(View.GONE);
                binding.userContainer.setAlpha(0.0f);
            }
        }).start();
    }

    private void setupPager() {
        setupPager(false);
    }

    /**
     * Only setupPager(true) creates the preloader; it forwards page requests to loadPage. The
     * activity listener is removed before it is added so repeated calls register it only once.
     */
    private void setupPager(boolean createPreloader) {
        if (createPreloader && preloader == null && pagerAdapter != null) {
            preloader = new PagePreloader(pagerAdapter) {
                @Override
                public void loadPage(int page) {
                    GalleryActivity.this.loadPage(page);
                }
            };
            binding.viewPager.addOnPageChangeListener(preloader);
        }
        binding.viewPager.removeOnPageChangeListener(this);
        binding.viewPager.addOnPageChangeListener(this);
        // setCurrentItem to the page already shown fires no page-change callback, so
        // onPageSelected is called directly. That still updates the counter and posts the view
        // event.
        if (binding.viewPager.getCurrentItem() == currentPosition) {
            // force update
            onPageSelected(currentPosition);
        } else {
            binding.viewPager.setCurrentItem(currentPosition);
            updatePositionText(currentPosition);
        }
    }

    /**
     * With an adapter, the pager position is mapped through toImageIndex before it is compared
     * with currentPosition.
     */
    private boolean isCurrentPosition(int pos) {
        if (pagerAdapter == null) {
            return currentPosition == pos;
        }
        int mappedPos = pagerAdapter.toImageIndex(pos);
        return currentPosition == mappedPos;
    }

    public void setUsername(String username, int position) {
        setOwnerName(username, position);
    }

    @Override
    public String getScreenName() {
        return "Gallery";
    }

    @Override
    protected ActivityImageGalleryBinding inflateBinding(LayoutInflater inflater) {
        // Wires the overlay views to handlers. Each view runs the action its handler calls, not
        // the one its handler name suggests: likeLayout goes to commentImage, which toggles the
        // like, shareLayout to shareImage, rateLayout to the rate dialog, commentLayout to
        // fragment comments, galleryUser to openComments, and detailsReport to showInfo.
        binding = ActivityImageGalleryBinding.inflate(inflater);
        binding.detailsReport.setOnClickListener(this::onMenuClick);
        binding.likeLayout.setOnClickListener(this::onLikeClick);
        binding.shareLayout.setOnClickListener(this::onReportClick);
        binding.rateLayout.setOnClickListener(this::onShareClick);
        binding.commentLayout.setOnClickListener(this::onRateClick);
        binding.galleryUser.setOnClickListener(this::onCommentClick);
        return binding;
    }

    private void onMenuClick(View v) {
        showInfo();
    }

    private void onLikeClick(View v) {
        commentImage();
    }

    private void onReportClick(View v) {
        shareImage();
    }

    private void onShareClick(View v) {
        rateImage();
    }

    private void onRateClick(View v) {
        reportImage();
    }

    private void onCommentClick(View v) {
        openComments();
    }

    /**
     * Callback from a fragment once its image is known. Calls for pages other than the selected
     * one are dropped, so the overlay shows only the visible image. Images with disableSocial hide
     * the overlay through NONE; the others enable the buttons and fill in the counts, avatar,
     * owner and description.
     */
    @Override
    public void onImageSelected(Image image, int position) {
        if (image == null || !isCurrentPosition(position)) {
            return;
        }

        if (isFinishing()) {
            return;
        }
        if (image.disableSocial) {
            setSocialOptions(GalleryMode.NONE);
        } else {
            // activate social if it is not an ad
            onLoadingState(true, pagerAdapter != null && pagerAdapter.isLikeEnabled(currentPosition));
            setLikeState(image.isLiked, image.likeCount);
            setRateState(image.isRated, image.rateCount);
            setShareCount(image.shareCount);
            setCommentsCount(image.commentCount);
            loadAvatar(null, image.ownerAvatar, position);
            setOwnerName(image.ownerName, null);
            setDescription(image.description);
        }
    }


    /**
     * Reuses the single imageJob from onCreate: it sets the requested page on that object and
     * queues it in the background.
     */
    private void loadPage(int page) {
        ((BaseJob) imageJob).page = page;
        jobManager.addJobInBackground(imageJob);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public View getAnchorView() {
        return binding.userContainer;
    }


    /**
     * Each of these delegates to the current fragment and does nothing while no fragment is
     * available.
     */
    private void rateImage() {
        BaseImageFragment fragment = currentFragment();
        if (fragment == null) {
            return;
        }
        fragment.showRateDialog(getSupportFragmentManager());
    }

    private void commentImage() {
        BaseImageFragment fragment = currentFragment();
        if (fragment == null) {
            return;
        }
        fragment.toggleLike();
    }

    private void shareImage() {
        BaseImageFragment fragment = currentFragment();
        if (fragment == null) {
            return;
        }
        fragment.shareTo(session.getAppConfig());
    }

    private void showInfo() {
        BaseImageFragment fragment = currentFragment();
        if (fragment == null) {
            return;
        }
        fragment.shareImage();
    }

    private void reportImage() {
        BaseImageFragment fragment = currentFragment();
        if (fragment == null) {
            return;
        }
        fragment.openComments(this);
    }

    /**
     * awaitingDetails is set before the fragment check, so a POI or profile result that arrives
     * later can still open its screen. The owner profile opens only when no parent_id extra was
     * given.
     */
    private void openComments() {
        awaitingDetails = true;
        BaseImageFragment fragment = currentFragment();
        if (fragment != null) {
            if (EmptyChecks.isEmptyString(parentId)) {
                fragment.openOwnerProfile();
            }
        }
    }

    /**
     * Turns a pager position into the displayed number through toPageNumber. A result of -1 hides
     * the overlay and returns false, so onPageSelected posts no view event for that page.
     */
    private boolean updatePositionText(int position) {
        if (pagerAdapter != null) {
            position = pagerAdapter.toPageNumber(position);
        }
        if (position == -1) {
            hideOverlay();
            return false;
        }
        binding.galleryCount.setText(getString(R.string.image_position, position, imageCount));
        return true;
    }

    /**
     * Runs at most once, because resultSent is set first, even when there is no adapter. It is
     * reached from back, the home button and onDestroy, and the first of these sets the result.
     * The result code is the EXTRA_PARENT_CODE extra, not RESULT_OK.
     */
    private void returnResult() {
        if (resultSent) {
            return;
        }
        resultSent = true;
        if (pagerAdapter == null) {
            return;
        }
        ArrayList<Image> images = pagerAdapter.getImages();

        Intent resultIntent = new Intent();
        resultIntent.putExtra("EXTRA_IMAGES", Parcels.wrap(images));
        setResult(parentCode, resultIntent);
    }

    /**
     * Priority: a fixed avatarUrl extra always wins. Without it, a fixed username shows the
     * launcher icon in a square view. Otherwise the per-image avatar string is used, and failing
     * that the profile avatar, but only for the current page. With neither, the view is made
     * invisible.
     */
    private void loadAvatar(Profile profile, String avatar, int position) {
        if (EmptyChecks.isEmptyString(avatarUrl) && !EmptyChecks.isEmptyString(username)) {
            binding.avatarView.setOval(false);
            binding.avatarView.setVisibility(View.VISIBLE);
            binding.avatarView.setImageResource(R.mipmap.ic_launcher);
        } else if (EmptyChecks.isEmptyString(avatarUrl)) {
            if (!EmptyChecks.isEmptyString(avatar)) {
                binding.avatarView.setVisibility(View.VISIBLE);
                imageLoader.load(this, avatar, binding.avatarView);
            } else if (isCurrentPosition(position)) {
                if (profile != null) {
                    binding.avatarView.setVisibility(View.VISIBLE);
                    String url = ImageUrls.avatarUrl(profile.getSafeMedia(), profile.getId(), imageLoader.avatarSize);
                    imageLoader.load(this, url, binding.avatarView);
                } else {
                    binding.avatarView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            binding.avatarView.setVisibility(View.VISIBLE);
            imageLoader.load(this, avatarUrl, binding.avatarView);
        }
    }

    /**
     * Shows the overlay for every mode that displays social buttons. FULL restores the rate button
     * with a weight sum of 4 so four buttons share the row; MEDIA hides it with a weight sum of 3.
     * SHARE_ONLY changes clickability only and leaves visibility as it was.
     */
    public void setSocialOptions(GalleryMode socialOptions) {
        switch (socialOptions) {
            case NONE:
                binding.userContainer.setVisibility(View.INVISIBLE);
                break;
            case NONE_WITH_REPORT:
                binding.userContainer.setVisibility(View.INVISIBLE);
                binding.detailsReport.setVisibility(View.VISIBLE);
                break;
            case FULL:
                showOverlay();
                if (binding.rateLayout.getVisibility() == View.GONE) {
                    binding.rateLayout.setVisibility(View.VISIBLE);
                }
                binding.gallerySocials.setWeightSum(4);
                binding.galleryDescription.setVisibility(View.VISIBLE);
                binding.gallerySocials.setVisibility(View.VISIBLE);
                binding.detailsReport.setVisibility(View.VISIBLE);
                break;
            case MEDIA:
                showOverlay();
                binding.rateLayout.setVisibility(View.GONE);
                binding.gallerySocials.setWeightSum(3);
                binding.galleryDescription.setVisibility(View.VISIBLE);
                binding.gallerySocials.setVisibility(View.VISIBLE);
                binding.detailsReport.setVisibility(View.VISIBLE);
                break;
            case SHARE_ONLY:
                showOverlay();
                binding.rateLayout.setClickable(false);
                binding.likeLayout.setClickable(false);
                binding.commentLayout.setClickable(false);
                break;
        }
    }

    private void setCommentsCount(int count) {
        binding.commentsCounter.setText(TextHelper.twoDigits(count));
    }

    private void setDescription(String description) {
        binding.galleryDescription.setText(description);
    }

    /**
     * Picks the filled or outline icon from theme attributes resolved against
     * TransparentToolbarDarkActivityTheme and puts it as the right-hand drawable next to the
     * count.
     */
    private void setLikeState(boolean like, int count) {
        binding.likesCounter.setText(TextHelper.twoDigits(count));
        int resid;
        if (like) {
            resid = AppUtils.getStyledAttrResourceId(
                    this,
                    R.attr.favorite,
                    R.style.TransparentToolbarDarkActivityTheme);
        } else {
            resid = AppUtils.getStyledAttrResourceId(
                    this,
                    R.attr.favorite_outline,
                    R.style.TransparentToolbarDarkActivityTheme);
        }
        binding.likesCounter.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
    }

    /**
     * Same scheme as setLikeState, using the rate and rate_outline attributes.
     */
    private void setRateState(boolean rated, int count) {
        binding.rateCounter.setText(TextHelper.twoDigits(count));
        int resid;
        if (rated) {
            resid = AppUtils.getStyledAttrResourceId(
                    this,
                    R.attr.rate,
                    R.style.TransparentToolbarDarkActivityTheme);
        } else {
            resid = AppUtils.getStyledAttrResourceId(
                    this,
                    R.attr.rate_outline,
                    R.style.TransparentToolbarDarkActivityTheme);
        }
        binding.rateCounter.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
    }

    private void setShareCount(int shareCount) {
        binding.sharesCounter.setText(TextHelper.twoDigits(shareCount));
    }

    /**
     * Fades in from alpha 0 over 300 ms. INVISIBLE and GONE both count as hidden. Clearing the
     * listener keeps an earlier hideOverlay end action from setting GONE after this fade.
     */
    private void showOverlay() {
        if (binding.userContainer.getVisibility() != View.INVISIBLE &&
                binding.userContainer.getVisibility() != View.GONE) {
            return;
        }
        binding.userContainer.setAlpha(0.0f);
        binding.userContainer.setVisibility(View.VISIBLE);
        binding.userContainer.animate().alpha(1.0f).setDuration(300L).setListener(null).start();
    }

    /**
     * Ignored on ad pages, so ads never get the social overlay. Share and comment follow enabled,
     * while like and rate follow likeCommentEnabled. Only enabling re-applies the saved social
     * mode.
     */
    @Override
    public void onLoadingState(boolean enabled, boolean likeCommentEnabled) {
        if (pagerAdapter != null && pagerAdapter.isAdAt(currentPosition)) {
            return;
        }

        if (enabled) {
            setSocialOptions(socialOptions);
        }

        binding.shareLayout.setEnabled(enabled);
        binding.commentLayout.setEnabled(enabled);
        binding.likeLayout.setEnabled(likeCommentEnabled);
        binding.rateLayout.setEnabled(likeCommentEnabled);
    }

    /**
     * A fixed username extra always wins. The per-image name is shown only for the current page,
     * and a null position skips that check because onImageSelected has already checked it.
     */
    private void setOwnerName(String user, Integer position) {
        if (EmptyChecks.isEmptyString(username)) {
            if (position != null && !isCurrentPosition(position)) {
                return;
            }
            if (EmptyChecks.isEmptyString(user)) {
                binding.galleryUser.setVisibility(View.INVISIBLE);
            } else {
                binding.galleryUser.setVisibility(View.VISIBLE);
                binding.galleryUser.setText(user);
            }
        } else {
            binding.galleryUser.setVisibility(View.VISIBLE);
            binding.galleryUser.setText(username);
        }
    }

    public void showProfileAvatar(Profile profile, int position) {
        loadAvatar(profile, null, position);
    }

    /**
     * Tells the adapter first, so its position state is current before the counter text and the
     * delayed view event use it.
     */
    @Override
    public void onPageSelected(int currentPosition) {
        if (pagerAdapter != null) {
            pagerAdapter.setSelectedPosition(currentPosition);
        }
        this.currentPosition = currentPosition;
        if (updatePositionText(currentPosition)) {
            handler.postDelayed(viewEventRunnable, 100);
        }
    }

    @Override
    protected ViewGroup getContentGroup() {
        return binding.containerLayout;
    }


    /**
     * Forwarded only to the current fragment, so a result meant for a fragment on another page is
     * not delivered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pagerAdapter != null) {
            BaseImageFragment fragment = currentFragment();
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        returnResult();
        super.onBackPressed();
    }

    /**
     * Arguments come from the intent extras, and savedInstanceState is used only when there is no
     * intent. singleImage is read before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = savedInstanceState;
        if(getIntent() != null) {
            args = getIntent().getExtras();
        }
        if(args != null) {
            singleImage = args.getBoolean("EXTRA_SINGLE_IMAGE", false);
        }
        super.onCreate(savedInstanceState);

        // Single-image mode shows only the first image in a PhotoView and returns early: no pager,
        // handler, ads or listeners are set up. The enter transition waits until the image load
        // reports a result, and an empty list closes the screen.
        if (singleImage) {
            ActivityCompat.postponeEnterTransition(this);
            List<Image> images = Parcels.unwrap(args.getParcelable("EXTRA_IMAGES"));
            if (!images.isEmpty()) {
                PhotoView imageView = findViewById(R.id.image);
                imageView.setMaximumScale(5f);
                Glide.with(this)
                        .load(images.get(0).url)
                        .listener(new ImageLoadListener<Drawable>() {
                            @Override
                            public boolean handleResult(Drawable resource, Object model) {
                                ActivityCompat.startPostponedEnterTransition(GalleryActivity.this);
                                return super.handleResult(resource, model);
                            }
                        })
                        .into(imageView);
            } else {
                finish();
            }
            return;
        }
        setSupportActionBar(binding.toolbar);
        handler = new Handler(Looper.getMainLooper());

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Job that loadPage later fills with a page number and queues.
        imageJob = ImageUtils.getUploadJobs();

        ArrayList<Image> images;
        Section screen = null;

        if (args != null) {
            images = Parcels.unwrap(args.getParcelable("EXTRA_IMAGES"));
            currentPosition = args.getInt("current_position");
            // A missing social_options_state falls back to NONE, which hides the overlay.
            if (args.getSerializable("social_options_state") != null) {
                socialOptions = (GalleryMode) args.getSerializable("social_options_state");
            } else {
                socialOptions = GalleryMode.NONE;
            }
            avatarUrl = args.getString("avatar_url", null);
            type = args.getInt("EXTRA_TYPE", 0);
            username = args.getString("username", null);
            parentId = args.getString("parent_id", null);
            hasAds = args.getBoolean("SHOW_AD", false);
            parentCode = args.getInt("EXTRA_PARENT_CODE");
            String title = args.getString("EXTRA_TITLE");
            if (!EmptyChecks.isEmptyString(title)) {
                setTitle(title);
            }
            screen = (Section) args.getSerializable("EXTRA_AD_SCREEN");
        } else {
            images = null;
        }
        hasAds = false;
        adScreens = adManager.getAdsForLocation(screen);
        if (!adScreens.isEmpty()) {
            hasAds = true;
        }

        // The adapter, ad slots and start page are set up only for a non-empty list. Without
        // images pagerAdapter stays null, and the later handlers check for that.
        if (!EmptyChecks.isEmptyCollection(images)) {
            pagerAdapter = new GalleryPagerAdapter(this, getSupportFragmentManager(), this, images, adScreens, type);
            imageCount = images.size();
            insertAdSlots();
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(currentPosition);
        }

        // Applies the initial mode and fills the avatar and owner name from the fixed extras
        // before any image callback arrives. setupPager then selects the start page.
        setSocialOptions(socialOptions);
        showProfileAvatar(null, 0);
        setUsername(null, 0);
        setupPager();
    }

    /**
     * The error is shown before the adapter check. Successful activity data updates the adapter
     * with true, while an error only re-enables the buttons. A result without error and without
     * data changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(ActivityRequest event) {
        showErrorFrom(event);
        if (pagerAdapter == null) {
            return;
        }
        if (event.hasError() || event.activityData == null) {
            if (event.hasError()) {
                // enable all so user can still try again
                onLoadingState(true, pagerAdapter.isLikeEnabled(currentPosition));
            }
        } else {
            pagerAdapter.updateActivityState(event.activityData, true, currentPosition);
            // enable all since we have results
            onLoadingState(true, pagerAdapter.isLikeEnabled(currentPosition));
        }
    }

    /**
     * Mirrors onCreateActivityEvent but passes false to updateActivityState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(ActivityUpdateRequest event) {
        showErrorFrom(event);
        if (pagerAdapter == null) {
            return;
        }
        if (event.hasError() || event.payload == null) {
            if (event.hasError()) {
                // enable all so user can still try again
                onLoadingState(true, pagerAdapter.isLikeEnabled(currentPosition));
            }
        } else {
            pagerAdapter.updateActivityState(event.payload, false, currentPosition);
            // enable all since we have results
            onLoadingState(true, pagerAdapter.isLikeEnabled(currentPosition));
        }
    }

    /**
     * Calling returnResult after super.onDestroy sets the result even when no back or home action
     * was received. If one was, resultSent makes this call do nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // make sure we return result in case we do not receive an event
        returnResult();
    }

    /**
     * A successful result replaces the matching image in the adapter through updateImage and
     * re-enables the buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivity(UserActivityCreateRequest event) {
        showErrorFrom(event);
        if (pagerAdapter == null) {
            return;
        }
        if (event.hasError() || event.value2 == null) {
            if (event.hasError()) {
                // enable all so user can still try again
                onLoadingState(true, pagerAdapter.isLikeEnabled(currentPosition));
            }
        } else {
            pagerAdapter.updateImage(event.value2);
            // enable all since we have results
            onLoadingState(true, pagerAdapter.isLikeEnabled(currentPosition));
        }
    }

    /**
     * Failed media results are dropped silently, without showErrorFrom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(MediaRequest2 event) {
        if (pagerAdapter == null || event.hasError()) {
            return;
        }
        pagerAdapter.onMediaAdded(event.value2);
    }

    /**
     * When handleResult reports the event as handled for requestId, nothing else runs. Otherwise
     * gym details open only after a tap set awaitingDetails, and only once, because the flag is
     * cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(PoiRequest event) {
        if (handleResult(event, requestId)) {
            return;
        }
        if (awaitingDetails && !event.hasError() && event.value2 != null) {
            awaitingDetails = false;
            GymDetailsActivity.startWithPoi(this, event.value2);
        }
    }

    /**
     * profileOpened and awaitingDetails together stop a second profile screen from opening for the
     * same tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(ProfileHoursRequest event) {
        showErrorFrom(event);
        if (awaitingDetails && !event.hasError() && event.value2 != null && !profileOpened) {
            awaitingDetails = false;
            profileOpened = true;
            BaseProfileActivity.openProfile(this, event.value2, session.getUserId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            returnResult();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ends the progress indicator in any case. The confirmation toast appears only on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportMediaEvent(EmptyRequest event) {
        showProgress(false);
        if (!event.hasError()) {
            Toast.makeText(this, getString(R.string.post_report), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(ActivityCountRequest event) {
        showProgress(false);
        if (!event.hasError()) {
            Toast.makeText(this, getString(R.string.report_send), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the navigation guards each time the screen becomes visible again, so another tap can
     * open a profile or gym.
     */
    @Override
    protected void onStart() {
        super.onStart();
        awaitingDetails = false;
        profileOpened = false;
    }


}
