package app.profile.adapter;

import ui.profile.feed.ProfileMode;

/**
 * Callbacks for profile actions. ProInfoHolder forwards its five contact buttons here; the adapter
 * calls no other method. ProfileView calls the header's members at the end.
 */
public interface StreamActions {

    void openFacebookPage();
    void openInstagramPage();
    void openWebsiteUrl();
    void refreshProfile();
    void shareProfile();
    void openSettings();
    void openHelp();
    void openDetails();
    void openGallery();
    void openMailApp();
    void dialPhone();
    void setSelectionMode(boolean isSelect);
    void setVisible(boolean b);
    void openFilter();
    void openSearch();
    void openProfileMode(ProfileMode mode);
    void openAddPhoto();

    // The profile header's rows (ProfileView); the profile screen implements them.
    void onAvatarClick();
    void openFollowers();
    void openFollowing();
    void openPhotos();
    void openVideos();
    void openTrainers();
    void selectPoi(boolean forHomeTab);
    void openGymDetails(boolean renewal);
    void onModeChanged(ProfileMode mode);
    void restorePendingTab();
    void loadFollowers();

    // The profile screen's own actions, which BaseProfileActivity implements.
    void onProfileUnavailable();
    void onRefresh();
    void onEditProfileClick();
    void onFollowClick(boolean enabled);
    void onMessageClick();
    void onNotificationsToggled(boolean enabled);
    void onFollowersClick();
    void onFollowingClick();
    void onPhotosClick();
    void onVideosClick();
    void onSettingsClick();
}
