package de.lorletec.ui.messages.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.view.CollageView;
import de.lorletec.view.CachedDrawableSpan;
import de.lorletec.view.TypefaceCache;

import app.callback.ValueCallback2;
import app.country.ThemeManager;
import app.di.Injector;
import app.feed.ConversationUtils;
import app.feed.ImageUrls;
import app.model3.PresenceStatus;
import app.paging.RecyclerAdapterHelper;
import app.profile.ProfileStore;
import app.util2.CollectionUtils;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

import androidx.appcompat.content.res.AppCompatResources;
import images.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.feed.DateFormatter;

import swipe.SwipeViewHolder;

/**
 * Shows the user's conversations. When filterProChats or isProfessional is set, a bot chat is
 * always kept as the first item.
 */
public class ConversationAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Conversation, ConversationAdapter.ConversationViewHolder> {

    private final Drawable onlineDrawable;
    private final Drawable offlineDrawable;
    private final Drawable videoDrawable;
    private final boolean showStatus;
    private final boolean filterProChats;
    private final boolean isProfessional;
    private final Activity activity;
    private final RequestManager requestBuilder;
    private final String userId;
    private final ColorStateList secondaryTextColorList;
    private final ColorStateList whiteColorList;
    private final ColorDrawable mainBackgroundDrawable;
    private final ColorDrawable highlightDrawable;

    @Inject
    GlideUtils glideUtils;
    @Inject
    DateFormatter dateFormatter;
    @Inject
    ThemeManager themeManager;
    @Inject
    ProfileStore profileStore;

    private final ValueCallback2<Integer> callback;


    private ImageSpan mutedIconSpan;

    public ConversationAdapter(FragmentActivity activity, String userId, boolean filterProChats,
                               boolean isProfessional,
                               @ColorInt int color, ValueCallback2<Integer> callback) {
        super(R.layout.view_profile_group_messages_item);
        this.activity = activity;
        this.requestBuilder = Glide.with(activity);
        // Must run before themeManager, glideUtils, dateFormatter or profileStore are used. The
        // theme check just below reads themeManager.
        Injector.injectConversationAdapter(this, activity);
        this.userId = userId;
        this.callback = callback;
        onlineDrawable = ContextCompat.getDrawable(activity, R.drawable.circle_status_online);
        offlineDrawable = ContextCompat.getDrawable(activity, R.drawable.circle_status_offline);
        // A custom theme color takes precedence over the color passed in for the video icon.
        if (themeManager.isThemed()) {
            videoDrawable = ViewTints.tintDrawable(
                    AppCompatResources.getDrawable(activity, R.drawable.ic_video),
                    themeManager.getPrimaryColor());
        } else {
            videoDrawable = ViewTints.getTintedDrawableById(R.drawable.ic_video, activity, color);
        }
        this.showStatus = true;
        this.filterProChats = filterProChats;
        this.isProfessional = isProfessional;
        this.secondaryTextColorList = ContextCompat.getColorStateList(activity, R.color.secondary_text_dark);
        this.whiteColorList = ContextCompat.getColorStateList(activity, R.color.white);
        this.mainBackgroundDrawable = new ColorDrawable(ContextCompat.getColor(activity, R.color.main_background));
        this.highlightDrawable = new ColorDrawable(color);

    }

    /**
     * Mutates and returns the given list. If neither flag is set, the list is returned untouched,
     * even when null. A null list becomes a new list holding only the bot chat. An existing bot
     * chat (the last one found) is moved rather than duplicated, so a bot chat is only created
     * when none is present.
     */
    private List<Conversation> addChatbotConversation(List<Conversation> list) {
        if (filterProChats || isProfessional) {
            Conversation botChat = null;
            if (list == null) {
                list = new ArrayList<>();
            } else {
                botChat = CollectionUtils.removeLastMatch(list, conversation -> conversation.isBotChat);
            }
            if (botChat == null) {
                if (isProfessional) {
                    botChat = Conversation.createProfessionalChatbotConversation(activity, profileStore.getCurrentProfessional());
                } else {
                    botChat = Conversation.createAileanChatbotConversation();
                }
            }
            // bot is added as first item
            list.add(0, botChat);
        }
        return list;
    }

    @Override
    public void setItemsInternal(List<Conversation> newItems, boolean notify) {
        // Every item set goes through the bot insertion, so callers never add the bot chat
        // themselves.
        super.setItemsInternal(addChatbotConversation(newItems), notify);
    }


    /**
     * Removes only the first conversation with this id. Ids of stored conversations are assumed
     * non-null. An unknown id, or a null list, changes nothing.
     */
    public void removeConversation(String conversationId) {
        if (items != null) {
            for (int i = 0; i < items.size(); ++i) {
                Conversation conversation = items.get(i);

                if (conversation.getId().equals(conversationId)) {
                    items.remove(conversation);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    /**
     * Finds the {@link Conversation} with an id that matches the target id in the given message,
     * updates its last message data and moves it to the top of the list. Unless the message is
     * hidden, the conversation's unread message count is increased.
     *
     * @param message Message that belongs to the conversation.
     * @return The previous position of the {@link Conversation} that was moved to the top, or -1
     * if no {@link Conversation} was found.
     */
    public int moveConversationToTop(UserActivity message) {
        // Does not notify the adapter. The caller must report the move from the returned index to
        // 0. For example, a match at index 3 returns 3 and now sits at index 0.
        if (EmptyChecks.isEmptyCollection(items)) {
            return -1;
        }

        final String targetId = message.getTargetId();
        if (EmptyChecks.isEmptyString(targetId)) {
            return -1;
        }

        for (int i = 0; i < items.size(); ++i) {
            Conversation conversation = items.get(i);

            if (conversation.getId().equals(targetId)) {
                conversation.lastMessageDate = message.getLatestDate();
                // Hidden messages still update the date and move the conversation up. They leave
                // the unread count, text and image flag unchanged.
                if (!message.isHiddenMessage()) {
                    conversation.unreadCount++;
                    conversation.lastMessageText = message.getBody();
                    conversation.hasImage = message.getMedia() != null && message.getMedia().getPhoto() != null;

                }

                items.remove(i);
                items.add(0, conversation);
                return i;
            }
        }

        return -1;
    }

    public void setMuted(String targetId, Boolean updatedMute) {
        if (items != null) {
            for (int i = 0; i < items.size(); ++i) {
                Conversation conversation = items.get(i);
                if (conversation.getId().equals(targetId)) {
                    // Rebinds only when the mute state actually changes. Searching stops at the
                    // first matching id either way.
                    if (conversation.muted != updatedMute) {
                        conversation.muted = updatedMute;
                        if (conversation.getConversationInfo() != null) {
                            conversation.getConversationInfo().muted = updatedMute;
                        }
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Only conversations with one or two members are checked. This skips groups and lists with no
     * members. Every such conversation containing the profile is updated, because the break only
     * leaves the inner loop.
     */
    public void setMemberStatus(String targetId, PresenceStatus status) {
        if (items != null) {

            for (int i = 0; i < items.size(); ++i) {
                List<Profile> profiles = items.get(i).getMemberProfiles();
                if (EmptyChecks.isEmptyCollection(profiles) || profiles.size() > 2) continue;
                for (Profile profile : profiles) {
                    if (profile.getId().equals(targetId)) {
                        profile.setStatus(status);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void replaceItem(Conversation t) {
        // Items that are null, have a null id, or have no match are ignored. This only replaces
        // existing items and never adds them.
        if (t != null && t.getId() != null && items != null) {
            for (int i = 0; i < items.size(); ++i) {
                Conversation item = items.get(i);
                if (t.getId().equals(item.getId())) {
                    items.set(i, t);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    ///
    /// VIEW HOLDER
    ///
    public class ConversationViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Conversation> implements SwipeViewHolder {


        private final TextView usernameText;
        private final ImageView avatarImage;
        private final CollageView avatarCollage;

        private final TextView timestampText;
        private final TextView messageText;
        private final TextView unreadCountText;
        private final ImageView statusImage;
        private final ViewGroup rootView;

        @Keep
        public ConversationViewHolder(View view) {
            super(view);

            usernameText = view.findViewById(R.id.adapter_profile_messages_tv_username);
            avatarImage = view.findViewById(R.id.adapter_profile_messages_riv_avatar);
            avatarCollage = view.findViewById(R.id.adapter_profile_messages_cv_avatar);

            timestampText = view.findViewById(R.id.adapter_profile_messages_tv_timestamp);
            messageText = view.findViewById(R.id.adapter_profile_messages_tv_message);
            unreadCountText = view.findViewById(R.id.unread_count);
            statusImage = view.findViewById(R.id.adapter_profile_messages_iv_status);
            rootView = view.findViewById(R.id.root);

            avatarImage.setOnClickListener(this::onAvatarClick);
            view.findViewById(R.id.more).setOnClickListener(this::onMoreClick);
            // The whole row opens the conversation. The avatar and the "more" button have their
            // own handlers.
            rootView.setOnClickListener(createClickListener(this));

            // The unread badge is tinted once per holder, because the theme color does not change
            // while the adapter exists.
            if (themeManager.isThemed()) {
                ViewTints.setBackgroundColorTint(themeManager.getPrimaryColor(), unreadCountText);
            }
        }


        private void onAvatarClick(View v) {
            openOneToOneProfile();
        }

        private void onMoreClick(View v) {
            notifyCallback();
        }

        /**
         * Only one-to-one conversations open a profile. Tapping a group avatar does nothing.
         */
        private void openOneToOneProfile() {
            Conversation conversation = items.get(getAdapterPosition());
            if (conversation.isOneToOneType()) {
                BaseProfileActivity.openProfile(activity,
                        ConversationUtils.getOtherProfile(conversation.getMemberProfiles(), userId),
                        userId);
            }
        }

        private void notifyCallback() {
            if (callback != null) {
                // Reports the holder's adapter position at click time. The receiver maps it back
                // to an item.
                callback.onSuccess(getAdapterPosition());
            }
        }

        private void setGroupAvatars(List<Profile> memberProfiles) {
            // the single avatar is hidden, the collage shows the members if there are any
            avatarImage.setVisibility(View.INVISIBLE);
            if (!EmptyChecks.isEmptyCollection(memberProfiles)) {
                avatarCollage.setProfilesAvatars(memberProfiles);

                avatarCollage.setVisibility(View.VISIBLE);
                // Gives the collage a white backdrop behind the member avatars.
                avatarCollage.setBackgroundColor(Color.WHITE);
            } else {
                avatarCollage.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public boolean canSwipe() {
            // With filtering off, every row can be swiped. Otherwise rows with no bound item and
            // pro chats cannot be swiped.
            if (!filterProChats) {
                // swiping is always allowed
                return true;
            }
            Conversation item = ConversationAdapter.this.getItem3(this);
            if (item == null) {
                return false;
            }
            // pro chats cannot be swiped
            return !item.isProChat;
        }

        @Override
        public View getSwipeView() {
            return rootView;
        }

        @Override
        public View contentView() {
            return itemView;
        }

        @Override
        public void bindData(Conversation item) {
            Profile otherProfile = null;
            // Tags the row with the conversation id so it can be found by id from the view.
            itemView.setTag(item.getId());

            // The bot row ends early with white text on the highlight color. Later binds of normal
            // rows must undo this.
            if (item.isBotChat) {
                avatarCollage.setVisibility(View.INVISIBLE);
                avatarImage.setVisibility(View.VISIBLE);
                unreadCountText.setVisibility(View.GONE);
                statusImage.setVisibility(View.GONE);
                // add title
                usernameText.setText(item.title);
                if (item.isProChat) {
                    usernameText.setTypeface(TypefaceCache.SANS_SERIF_MEDIUM);
                } else {
                    usernameText.setTypeface(Typeface.DEFAULT);
                }
                // add date
                if (item.lastMessageDate != null) {
                    timestampText.setVisibility(View.VISIBLE);
                    timestampText.setText(dateFormatter.format(item.lastMessageDate));
                } else {
                    timestampText.setVisibility(View.GONE);
                }
                // add bot avatar
                if (!EmptyChecks.isEmptyString(item.botAvatar)) {
                    glideUtils.loadImage(requestBuilder, item.botAvatar, avatarImage);
                } else {
                    avatarImage.setImageResource(R.drawable.assets_chatbot);
                }
                messageText.setText(R.string.get_advice_on_nutrition_training_etc);
                messageText.setTextColor(whiteColorList);
                rootView.setBackground(highlightDrawable);
                return;
            }

            // The text color only differs after this holder showed a bot row. In that case the
            // background is also reset. Both values are restored together, so they stay paired.
            if (!messageText.getTextColors().equals(secondaryTextColorList)) {
                messageText.setTextColor(secondaryTextColorList);
                rootView.setBackground(mainBackgroundDrawable);
            }

            String title;
            String imgLink;

            List<Profile> memberProfiles = item.getMemberProfiles();

            if (item.isGroup()) {
                // A group uses its own thumbnail if it has one, otherwise a collage of its
                // members.
                imgLink = item.getThumb(glideUtils.imageSettings);

                if (EmptyChecks.isEmptyString(imgLink)) {
                    setGroupAvatars(memberProfiles);
                } else {
                    avatarCollage.setVisibility(View.INVISIBLE);
                    avatarImage.setVisibility(View.VISIBLE);

                    glideUtils.loadImage(requestBuilder, imgLink, avatarImage);
                }

                // An empty title falls back to one built from the member names, excluding the
                // current user.
                if (EmptyChecks.isEmptyString(item.getTitle())) {
                    title = ConversationUtils.getConversationTitle(memberProfiles, userId);
                } else {
                    title = item.getTitle();
                }
            } else {
                avatarCollage.setVisibility(View.INVISIBLE);
                avatarImage.setVisibility(View.VISIBLE);

                Poi poi = item.getReferencesPoi();
                otherProfile = ConversationUtils.getOtherProfile(memberProfiles, userId);

                // A referenced POI supplies the title. It also replaces the other member's media,
                // which changes that shared Profile object and so its avatar URL below.
                if (poi != null) {
                    if (otherProfile != null) {
                        otherProfile.setMedia(poi.getMedia());
                    }
                    title = poi.getTitle();
                } else if (EmptyChecks.isEmptyString(item.getTitle())) {
                    title = ConversationUtils.getConversationTitle(memberProfiles, userId);
                } else {
                    title = item.getTitle();
                }

                imgLink = item.getThumb(glideUtils.imageSettings);

                // Without a thumbnail, the avatar comes from the other member's media. With no
                // other member, a null URL is loaded instead.
                if (EmptyChecks.isEmptyString(imgLink)) {
                    if (otherProfile == null) {
                        glideUtils.loadImage(requestBuilder, null, avatarImage);
                    } else {
                        imgLink = ImageUrls.buildUrl(otherProfile.getMedia(), otherProfile.getId(), glideUtils.imageSettings);
                        glideUtils.loadImage(requestBuilder, imgLink, avatarImage);
                    }
                } else {
                    glideUtils.loadImage(requestBuilder, imgLink, avatarImage);
                }
            }

            // Mute icon
            if (item.muted) {

                // Built once and shared by all rows. Its size comes from the text size of the
                // first row that shows a muted chat.
                if (mutedIconSpan == null) {
                    Drawable drawableMute = ViewTints.getTintedDrawable(R.drawable.ic_sound_off, R.color.color_inactive, itemView.getContext());
                    int size = (int) usernameText.getTextSize();
                    drawableMute.setBounds(0, 0, size, size);
                    mutedIconSpan = new CachedDrawableSpan(drawableMute, DynamicDrawableSpan.ALIGN_BOTTOM);
                }
                // Two spaces are appended and the icon replaces the second one, leaving one space
                // as a gap. For example, "Anna" becomes "Anna  " (length 6), and the span covers
                // index 5 to 6.
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                builder.append("  ");
                builder.setSpan(mutedIconSpan, title.length() + 1, title.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                usernameText.setText(builder);
            } else {
                usernameText.setText(title);
            }

            // A count of zero hides the badge, and any other value is shown as is.
            if (item.unreadCount == 0) {
                unreadCountText.setVisibility(View.GONE);
            } else {
                unreadCountText.setVisibility(View.VISIBLE);
                unreadCountText.setText(Integer.toString(item.unreadCount));
            }

            // Without a last message date, the row shows the "no messages" text even if a message
            // text is stored.
            if (item.lastMessageDate != null) {
                // Image messages show a fixed label instead of their body.
                if (item.hasImage) {
                    messageText.setText(R.string.image);
                } else {
                    messageText.setText(item.lastMessageText);
                }
                timestampText.setVisibility(View.VISIBLE);
                timestampText.setText(dateFormatter.format(item.lastMessageDate));
            } else {
                messageText.setText(R.string.no_messages);
                timestampText.setVisibility(View.GONE);
            }

            // The online or offline dot for a one-to-one chat takes precedence over the video call
            // icon. Rows with neither hide the status image.
            if (otherProfile != null) {
                if (otherProfile.isOnline()) {
                    statusImage.setImageDrawable(onlineDrawable);
                } else {
                    statusImage.setImageDrawable(offlineDrawable);
                }

                statusImage.setVisibility(showStatus ? View.VISIBLE : View.GONE);
            } else if (item.is_video_call) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(videoDrawable);
            } else {
                statusImage.setVisibility(View.GONE);
            }
        }

    }
}
