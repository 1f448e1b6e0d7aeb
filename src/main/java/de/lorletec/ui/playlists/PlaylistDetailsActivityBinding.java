/*
 * Exposes the views of two different generated layouts through one set of public fields, so screen
 * code can read the same fields whichever layout is shown. The constructor's auto flag picks the
 * layout, inflates it and calls the matching bind method. That method first lets the base class
 * bind its own views from the same binding, then copies references into these fields. Nine fields,
 * from progressBar to coverImage, are filled by both layouts; every other field is filled by only
 * one of them and stays null in the other mode.
 */
package de.lorletec.ui.playlists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alsavio.ui.ExoPlayerView;

import de.lorletec.databinding.ActivityPlaylistAutoBinding;
import de.lorletec.databinding.ActivityPlaylistBinding;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;
import de.lorletec.view.ClockTextView;
import de.lorletec.view.TextViewPercentage;

import eightbitlab.com.blurview.BlurView;

public class PlaylistDetailsActivityBinding extends BaseDetailsActivityBinding {
    /**
     * The nine fields from here to coverImage are set in both bind methods; callers must
     * null-check any field below them or know which layout is active.
     */
    public ProgressBar progressBar;
    public TextView titleText2;
    public ExoPlayerView playerView;
    public Button playButton;
    public ViewGroup headerContainer;
    public ViewGroup headerFrame;
    public View divider;
    public TextView nameText;
    public ImageView coverImage;
    /**
     * The four ratings and statsGroup are filled only from the auto layout's timer views.
     */
    public TextViewPercentage ratingOne;
    public TextViewPercentage ratingTwo;
    public TextViewPercentage ratingThree;
    public TextViewPercentage ratingFour;
    public Group statsGroup;
    public ViewGroup extraContainer;
    public TextView durationText;
    public TextView levelText;
    public TextView countText;
    public TextView categoryText;
    public TextView authorText;
    public ViewGroup actionContainer;
    public ViewGroup tagContainer;
    public ViewGroup timerContainer;
    public ClockTextView clockText;
    public TextView subtitleText2;
    public TextView descriptionText2;
    public TextView infoText;
    public View separator;
    public TextView timeText;
    public TextView distanceText;
    public TextView priceText2;
    public TextView ownerText;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView shareIcon;
    public WebView webView;
    public BlurView blurView;

    /**
     * Exactly one bind method runs per instance, so the object always reflects a single inflated
     * layout.
     */
    public PlaylistDetailsActivityBinding(boolean auto, LayoutInflater inflater) {
        if (auto) {
            bindPlaylistAuto(ActivityPlaylistAutoBinding.inflate(inflater));
        } else {
            bindPlaylist(ActivityPlaylistBinding.inflate(inflater));
        }
    }

    @Override
    protected void bindPlaylist(ActivityPlaylistBinding b) {
        // The base class binds its part first; the references below are then copied from the same
        // binding object.
        super.bindPlaylist(b);
        this.progressBar = b.progressBar;
        this.titleText2 = b.message;
        this.playerView = b.player;
        this.playButton = b.play;
        this.headerContainer = b.titleGradient;
        this.headerFrame = b.headerFrame;
        this.divider = b.clickableFrame;
        this.nameText = b.title2;
        this.coverImage = b.playIcon;

        // These text views, containers and icons exist only in the non-auto layout; they remain
        // null when auto is true.
        this.durationText = b.clock;
        this.levelText = b.round;
        this.countText = b.interval;
        this.categoryText = b.workRest;
        this.authorText = b.workRestTitle;
        this.actionContainer = b.timerFrame;
        this.tagContainer = b.hrFrame;

        this.timeText = b.name;
        this.distanceText = b.time;

        this.priceText2 = b.hr;
        this.ownerText = b.calories;

        this.leftIcon = b.avatar;
        this.rightIcon = b.hrIcon;
        this.shareIcon = b.calIcon;
    }

    @Override
    protected void bindPlaylistAuto(ActivityPlaylistAutoBinding b) {
        // Same order as bindPlaylist: base binding first, then this class's references.
        super.bindPlaylistAuto(b);
        this.progressBar = b.progressBar;
        this.titleText2 = b.message;
        this.playerView = b.player;
        this.playButton = b.play;
        this.headerContainer = b.titleGradient;
        this.headerFrame = b.headerFrame;
        this.divider = b.clickableFrame;
        this.nameText = b.title2;
        this.coverImage = b.playIcon;

        // Everything from here on exists only in the auto layout and stays null when the non-auto
        // layout is used.
        this.ratingOne = b.timerTitle;
        this.ratingTwo = b.timerDuration;
        this.ratingThree = b.timerWorkRest;
        this.ratingFour = b.timerSetsRepeats;
        this.statsGroup = b.timerGroup;

        this.extraContainer = b.contentFrame;
        this.timerContainer = b.timerFrame2;
        this.clockText = b.timer1;
        this.subtitleText2 = b.timer2;
        this.descriptionText2 = b.timer3;
        this.infoText = b.timer4;
        this.separator = b.timer4ContentBottom;
        this.webView = b.descriptionWeb;
        this.blurView = b.blurView;
    }
}
