/*
 * Turns a conversation's user activities into chat rows for a RecyclerView: day headers, received
 * messages on the left and the current user's messages on the right. setActivities runs
 * buildMessages, which may prepend a bot greeting and inserts a header wherever the calendar day
 * changes. It then maps each activity through ConversationMessage.fromUserActivity and hands the
 * list to the base adapter. Binding reads the shared profiles map, conversationType and bot
 * fields, and reports missing profiles and newly seen messages through ChatActionListener.
 * setConversation runs inside the constructor, so conversationInfo is in place before the first
 * build.
 */
package app.chat2;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.core.model.activity.Settings;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.conversation.ConversationMessage;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.ImageResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import app.di.Injector;
import images.GlideUtils;
import app.feed.ImageUrls;
import app.streammessage.MessageAuthor;
import app.chat.model.ConversationType;
import app.paging.RecyclerAdapterHelper;
import app.util2.CollectionUtils;
import app.util2.DrawableUtils;
import app.util2.EmptyChecks;

public class ConversationAdapter2 extends RecyclerAdapterHelper.BaseQuickAdapter<ConversationMessage, RecyclerAdapterHelper.BaseViewHolder> {
    private static final Pattern URL_PATTERN = Pattern.compile(
            "(https{0,1}://.+\\.(png|jpg))"
    );

    /**
     * View types returned by getItemViewType; any message type other than OWN or SENDER is drawn
     * as a day header.
     */
    private static final int TYPE_DAY_HEADER     = 0;
    private static final int TYPE_MESSAGE_LEFT   = 1;
    private static final int TYPE_MESSAGE_RIGHT  = 2;

    private static final int LAYOUT_LEFT  = R.layout.view_chat_item_left;
    private static final int LAYOUT_RIGHT = R.layout.view_chat_item_right;

    /**
     * Callbacks raised during binding: a long press on a received row, a row that has just become
     * read, and a received message whose owner has no entry in profiles.
     */
    public interface ChatActionListener {
        void onMessageLongClick(ConversationMessage message, View anchor);
        void onMessageRead(UserActivity sourceMessage);
        void onProfileMissing(String ownerId);
    }

    private final ChatActionListener listener;
    public ConversationInfo conversationInfo;
    private String currentUserId;
    private ConversationType conversationType;
    /**
     * Profiles keyed by id, used for the avatars and group usernames of received rows.
     */
    private HashMap<String, Profile> profiles = new HashMap<>();
    /**
     * Filled by Injector.inject in the constructor, and can be set again through
     * AdapterBinder.bind.
     */
    @Inject
    GlideUtils imageLoader;
    private RequestManager requestManager;
    private int avatarSize;
    private String deliveredLabel;
    private String receivedLabel;
    private String seenLabel;
    private String sendingLabel;
    private String sentLabel;
    private String botAvatarUrl;
    /**
     * When true, received rows show the bundled chatbot image unless botAvatarUrl is set, and
     * buildMessages may prepend botText as a greeting.
     */
    private boolean isBotMode;
    private String botText;
    private Activity activity;

    public ConversationAdapter2(Activity activity,
                                ChatActionListener listener,
                                String currentUserId,
                                Conversation conversation,
                                ArrayList<Profile> profiles,
                                boolean botMode,
                                String messageForBot,
                                String avatarUrlForBot) {
        super(LAYOUT_RIGHT);

        // Runs first, so imageLoader is set before any bind.
        Injector.inject(this, activity);
        // Avatar pixel size passed to ImageUrls.getAvatarUrl; the float dimension is truncated to
        // an int.
        this.avatarSize = (int) activity.getResources().getDimension(R.dimen.avatar_small_size);
        this.isBotMode = botMode;
        this.botText = messageForBot;
        this.botAvatarUrl = avatarUrlForBot;
        this.activity = activity;
        this.listener = listener;
        this.requestManager = Glide.with(activity);

        this.seenLabel      = activity.getString(R.string.seen);
        this.receivedLabel  = activity.getString(R.string.received);
        this.deliveredLabel = activity.getString(R.string.delivered);
        this.sendingLabel   = activity.getString(R.string.sending);
        this.sentLabel      = activity.getString(R.string.sent);

        this.currentUserId = currentUserId;
        // Duplicate ids in the given list keep the last profile, unlike addProfile, which keeps
        // the first; a null or empty list leaves the empty map from the field initializer.
        if (!EmptyChecks.isEmptyCollection(profiles)) {
            this.profiles = new HashMap<>();
            for (Profile profile : profiles) {
                this.profiles.put(profile.getId(), profile);
            }
        }

        // Last step, so conversationInfo and conversationType are known before any message is
        // built.
        setConversation(conversation);
    }

    @Override
    public RecyclerAdapterHelper.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_MESSAGE_RIGHT and any unknown type fall through to the own-message holder, built
        // from the base adapter's layoutResId.
        if (viewType == TYPE_DAY_HEADER) {
            return new HeaderViewHolder(parent, R.layout.view_chat_header);
        } else if (viewType == TYPE_MESSAGE_LEFT) {
            return new ReceivedViewHolder(parent, LAYOUT_LEFT);
        }
        return new OwnViewHolder(parent, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        final ConversationMessage message = items.get(position);

        // Only OWN and SENDER map to bubbles; every other author type becomes a header row.
        switch(message.getType()) {
        case OWN:
            return TYPE_MESSAGE_RIGHT;

        case SENDER:
            return TYPE_MESSAGE_LEFT;

        default:
            return TYPE_DAY_HEADER;
        }
    }

    @Override
    public void onBindItem(RecyclerAdapterHelper.BaseViewHolder holder, int position, ConversationMessage item) {
        if (holder == null) {
            return;
        }

        final ConversationMessage message = item;

        // The cast requires the header layout's root view to be a TextView, because the header
        // holder caches no child views.
        if (getItemViewType(position) == TYPE_DAY_HEADER) {
            ((TextView)((HeaderViewHolder) holder).itemView).setText(message.getText());

            // Reports a row once: setRead right after the callback makes shouldMarkRead false on
            // the next bind.
            if (shouldMarkRead(message)) {
                listener.onMessageRead(message.getUserActivity());
                message.setRead();
            }
        } else if (getItemViewType(position) == TYPE_MESSAGE_LEFT) {
            final ReceivedViewHolder receivedHolder = (ReceivedViewHolder) holder;

            // An image from the message's media, or a .png/.jpg URL found in its text, replaces
            // the text bubble.
            boolean hasImageData = bindImage(ReceivedViewHolder.getImageView(receivedHolder), message);

            ReceivedViewHolder.getMessageView(receivedHolder).setVisibility(hasImageData ? View.GONE : View.VISIBLE);
            if (!hasImageData) {
                ReceivedViewHolder.getMessageView(receivedHolder).setText(message.getText());
            }
            ReceivedViewHolder.getTimestampView(receivedHolder).setText(message.getTimestamp());

            // A missing profile triggers onProfileMissing on every bind of such a row until
            // addProfile supplies it; the avatar URL then stays null.
            Profile profile = profiles.get(message.getOwnerId());
            if (profile == null) {
                listener.onProfileMissing(message.getOwnerId());
            }
            String imageUrl = null;
            if (profile != null) {
                imageUrl = ImageUrls.getAvatarUrl(profile.getMedia(), profile.getId(), avatarSize);

                // Usernames appear only in GROUP conversations.
                if (conversationType == ConversationType.GROUP) {
                    ReceivedViewHolder.getUsernameView(receivedHolder).setVisibility(View.VISIBLE);
                    ReceivedViewHolder.getUsernameView(receivedHolder).setText(profile.getUsername());
                } else {
                    ReceivedViewHolder.getUsernameView(receivedHolder).setVisibility(View.GONE);
                }
            }

            // Avatar precedence: a non-empty botAvatarUrl wins, then the bundled chatbot drawable
            // in bot mode, then the sender's profile avatar.
            if (!EmptyChecks.isEmptyString(botAvatarUrl)) {
                imageLoader.loadImage(requestManager, botAvatarUrl, ReceivedViewHolder.getAvatarView(receivedHolder));
            }
            else if (isBotMode) {
                ReceivedViewHolder.getAvatarView(receivedHolder).setImageResource(R.drawable.assets_chatbot);
            } else {
                imageLoader.loadImage(requestManager, imageUrl, ReceivedViewHolder.getAvatarView(receivedHolder));
            }

            if (shouldMarkRead(message)) {
                listener.onMessageRead(message.getUserActivity());
                message.setRead();
            }
        } else if (getItemViewType(position) == TYPE_MESSAGE_RIGHT) {
            final OwnViewHolder ownHolder = (OwnViewHolder) holder;

            boolean hasImageData = bindImage(OwnViewHolder.getImageView(ownHolder), message);

            bindText(hasImageData, OwnViewHolder.getMessageView(ownHolder), message.getText());
            OwnViewHolder.getTimestampView(ownHolder).setText(message.getTimestamp());

            // Example: with five rows only position 4 gets a status and earlier own rows hide
            // theirs, so after an append the previous last row must be rebound, as addSentMessage
            // does.
            if (position == items.size() - 1) {
                // The last message of the list - show the status
                if (message.isRead()) {
                    OwnViewHolder.getStatusView(ownHolder).setText(seenLabel);
                    OwnViewHolder.getStatusView(ownHolder).setVisibility(View.VISIBLE);
                } else if (message.isReceived()) {
                    OwnViewHolder.getStatusView(ownHolder).setText(receivedLabel);
                    OwnViewHolder.getStatusView(ownHolder).setVisibility(View.VISIBLE);
                } else if (message.isDelivered()) {
                    OwnViewHolder.getStatusView(ownHolder).setText(deliveredLabel);
                    OwnViewHolder.getStatusView(ownHolder).setVisibility(View.VISIBLE);
                } else if (message.isSent()) {
                    OwnViewHolder.getStatusView(ownHolder).setText(sentLabel);
                    OwnViewHolder.getStatusView(ownHolder).setVisibility(View.VISIBLE);
                } else if (message.isSending()) {
                    OwnViewHolder.getStatusView(ownHolder).setText(sendingLabel);
                    OwnViewHolder.getStatusView(ownHolder).setVisibility(View.VISIBLE);
                } else {
                    OwnViewHolder.getStatusView(ownHolder).setVisibility(View.GONE);
                }
            } else {
                // Only the last message shows a status
                OwnViewHolder.getStatusView(ownHolder).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the first profile seen for an id and refreshes no rows; addProfiles notifies once
     * after the whole batch.
     */
    public void addProfile(Profile profile) {
        if (!profiles.containsKey(profile.getId())) {
            profiles.put(profile.getId(), profile);
        }
    }

    public void addProfiles(List<Profile> aProfiles) {
        for (Profile profile : aProfiles) {
            addProfile(profile);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns rows in list order; the input is copied into activityList, so the caller's list is
     * never modified.
     */
    public List<ConversationMessage> buildMessages(List<UserActivity> activities) {
        ArrayList<UserActivity> activityList = null;
        if (!EmptyChecks.isEmptyCollection(activities)){
            activityList = new ArrayList(activities);
        }

        // The greeting is prepended unless the first activity already is the bot's initial
        // message, so rebuilding from a list that contains it does not add a second one.
        if (isBotMode && !EmptyChecks.isEmptyString(botText)) {
            if (EmptyChecks.isEmptyCollection(activities) || (!EmptyChecks.isEmptyCollection(activities) && (activities.get(0) == null || !activities.get(0).isChatBotInitialMessage()))) {
                UserActivity messageItem = createBotInitialMessage();
                if (activityList == null) {
                    activityList = new ArrayList<>();
                }
                activityList.add(0, messageItem);
            }
        }

        if (!EmptyChecks.isEmptyCollection(activityList)) {
            // One reference time for every header, so all relative labels agree.
            long now = org.joda.time.DateTime.now().getMillis();
            // Insert a day header wherever the date changes between two messages
            for (int index = activityList.size() - 1; index > 0; index--) {
                UserActivity current = activityList.get(index);

                // A row without an id is never separated from the row before it.
                if (EmptyChecks.isEmptyString(current.getId())) {
                    continue;
                }

                UserActivity previous = activityList.get(index - 1);

                DateTime currentDate = new DateTime(current.getLatestDate());
                DateTime previousDate = new DateTime(previous.getLatestDate());

                // Compares calendar days in the JVM's default time zone, so two messages a few
                // minutes apart around midnight fall on different days.
                if (currentDate.getDayOfYear() !=  previousDate.getDayOfYear()
                        || currentDate.getMonthOfYear() != previousDate.getMonthOfYear()
                        || currentDate.getYear() != previousDate.getYear()) {
                    UserActivity head = new UserActivity();
                    // The header is dated at the start of that day, ahead of every message of the
                    // day.
                    head.setCreated(currentDate.withTimeAtStartOfDay().toDate());
                    head.setBody(getRelativeTime(currentDate.getMillis(), now));
                    activityList.add(index, head);
                }
            }

            // The first row always gets a header; it uses getCreated, while the loop above uses
            // getLatestDate, and LocalDate drops the time of day.
            if (!activityList.isEmpty()) {
                UserActivity first = activityList.get(0);
                Date firstCreated = first.getCreated();
                UserActivity head = new UserActivity();
                head.setCreated(new LocalDate(firstCreated).toDate());
                head.setBody(getRelativeTime(firstCreated.getTime(), now));
                activityList.add(0, head);
            }
        }

        // Each activity becomes a ConversationMessage built with the current conversationInfo and
        // user id.
        return CollectionUtils.mapToList(activityList, ConversationAdapter2.this::toConversationMessage);
    }

    /**
     * A null conversation changes nothing. Without ConversationInfo but with lastReadAt, a minimal
     * info carrying only lastReadAt is built, so toConversationMessage still receives it.
     */
    public void setConversation(Conversation conversation) {
        if (conversation != null) {
            this.conversationType = conversation.getConversationType();

            this.conversationInfo = conversation.getConversationInfo();
            if (this.conversationInfo == null && conversation.lastReadAt != null) {
                this.conversationInfo = new ConversationInfo();
                this.conversationInfo.lastReadAt = conversation.lastReadAt;
            }
        }
    }

    /** When switching into bot mode. */
    public void enableBotMode(String text) {
        // Takes effect on the next buildMessages and bind; existing rows are not refreshed here.
        isBotMode = true;
        botText = text;
    }

    /**
     * Appends a newly sent message.
     * - **null**: Ignored.
     * - If the last item is an own message with a non-zero status, its status is reset first.
     */
    public void addSentMessage(ConversationMessage sentItem) {
        if (sentItem == null) {
            return;
        }

        // On an empty list the message is simply appended and no status is reset.
        if (EmptyChecks.isEmptyCollection(items)) {
            appendItem(sentItem);
            return;
        }

        int lastIndex = items.size() - 1;
        ConversationMessage lastItem = items.get(lastIndex);
        // Clears the status and rebinds the old last row before the append.
        if (lastItem.getType() == MessageAuthor.OWN && lastItem.status != 0) {
            lastItem.status = 0;
            notifyItemChanged(lastIndex);
        }
        appendItem(sentItem);
    }

    public void addOrReplacePending(ConversationMessage messageToSendOrSent) {
        if (messageToSendOrSent == null) {
            return;
        }

        if (EmptyChecks.isEmptyCollection(items)) {
            appendItem(messageToSendOrSent);
            return;
        }

        // Replace an own message without id that has the same text, else append
        for (int index = 0; index < items.size(); index++) {
            ConversationMessage diskMessage = items.get(index);
            if (diskMessage.getType() != MessageAuthor.OWN) {
                continue;
            }
            // Example: an OWN row owned by currentUserId, with an empty id and the text "hi", is
            // replaced in place by an incoming "hi"; only the first such match is replaced.
            if (!diskMessage.getOwnerId().equals(currentUserId)) {
                continue;
            }
            if (!EmptyChecks.isEmptyString(diskMessage.getId())) {
                continue;
            }
            if (!messageToSendOrSent.getText().equals(diskMessage.getText())) {
                continue;
            }

            replaceItemAt(messageToSendOrSent, index);
            return;
        }

        appendItem(messageToSendOrSent);
    }

    public void setActivities(List<UserActivity> list) {
        List<ConversationMessage> messages = buildMessages(list);
        setItemsInternal(messages, false);
    }

    /**
     * Returns the index of the first row with a matching id that was not yet read. It returns -1
     * for an empty id, an empty list, no match or an already read row, and does not notify, so the
     * caller must.
     */
    public int markReadById(String messageId) {
        if (EmptyChecks.isEmptyString(messageId) || EmptyChecks.isEmptyCollection(items)) {
            return -1;
        }

        for (int index = 0; index < items.size(); index++) {
            ConversationMessage message = items.get(index);
            if (messageId.equals(message.getId())) {
                if (message.isRead()) {
                    return -1;
                }

                // Set read, and direct the caller to notify about the change on this exact cell.
                message.setRead();
                return index;
            }
        }
        return -1;
    }

    /**
     * Same contract as markReadById, applied to the received state.
     */
    public int markReceivedById(String messageId) {
        if (EmptyChecks.isEmptyString(messageId) || EmptyChecks.isEmptyCollection(items)) {
            return -1;
        }

        for (int index = 0; index < items.size(); index++) {
            ConversationMessage message = items.get(index);
            if (messageId.equals(message.getId())) {
                if (message.isReceived()) {
                    return -1;
                }

                // Set received, and direct the caller to notify about the change on this exact cell.
                message.setReceived();
                return index;
            }
        }
        return -1;
    }

    /**
     * Dated at conversationInfo.created when known, so its day header matches the conversation's
     * start; otherwise it is dated now.
     */
    private UserActivity createBotInitialMessage() {
        UserActivity messageItem = new UserActivity();
        messageItem._id = "botInitialMessage";
        messageItem.settings = new Settings();
        messageItem.settings.isChatBotMessage = true;
        messageItem.setBody(botText);
        if (conversationInfo != null && conversationInfo.created != null) {
            messageItem.setCreated(conversationInfo.created);
        } else {
            messageItem.setCreated(new Date());
        }
        return messageItem;
    }

    /**
     * Builds a day-resolution phrase for stamp, measured against now, with abbreviated names and
     * the date and weekday allowed in the output.
     */
    private String getRelativeTime(long stamp, long now) {
        return DateUtils.getRelativeTimeSpanString(stamp, now, DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY).toString();
    }

    /**
     * Returns true when the row shows an image and hides the view otherwise; visibility is changed
     * only when it differs.
     */
    private boolean bindImage(ImageView imageView, ConversationMessage message) {
        String imageUrl = resolveImageUrl(message);
        if (!EmptyChecks.isEmptyString(imageUrl)) {
            if (imageView.getVisibility() != View.VISIBLE) {
                imageView.setVisibility(View.VISIBLE);
            }

            // Integer.MIN_VALUE is Glide's original-size marker, so the image is not resized to
            // the view.
            requestManager
                    .load(imageUrl)
                    .override(Integer.MIN_VALUE)
                    .into(imageView);

            // Set on every bind, so a recycled view opens the gallery for its current message; a
            // hidden view keeps its old listener but cannot be tapped while GONE.
            imageView.setOnClickListener(view -> openGallery(message, view));
            return true;
        } else {
            if (imageView.getVisibility() != View.GONE) {
                imageView.setVisibility(View.GONE);
            }
            return false;
        }
    }

    private void openGallery(ConversationMessage message, View view) {
        new ImageResults.GalleryLauncher(activity)
                .imagesFromActivity(message.getUserActivity())
                .setSocialMode(GalleryActivity.GalleryMode.NONE_WITH_REPORT)
                .launch();
    }

    private ConversationMessage toConversationMessage(UserActivity userActivity) {
        return ConversationMessage.fromUserActivity(
                userActivity, activity, conversationInfo, currentUserId
        );
    }

    /**
     * A row counts as newly seen only when it is not a system message, has an id and is not yet
     * read.
     */
    private boolean shouldMarkRead(ConversationMessage message) {
        return message != null && !message.isSystem && !EmptyChecks.isEmptyString(message.getId()) && !message.isRead();
    }

    private String extractUrl(String message) {
        if (EmptyChecks.isEmptyString(message)) {
            return null;
        }

        Matcher matcher = URL_PATTERN.matcher(message);
        // Returns the first match found in the text, or null when there is none.
        while (matcher.find()) {
            String url = matcher.group();
            if (!EmptyChecks.isEmptyString(url)) {
                return url;
            }
        }

        return null;
    }

    /**
     * Media attached to the message take precedence over a URL found in its text.
     */
    private String resolveImageUrl(ConversationMessage message) {
        String imageUrl = ImageUrls.getImageUrl(message.getMedia());
        if (EmptyChecks.isEmptyString(imageUrl)) {
            imageUrl = extractUrl(message.getText());
        }
        return imageUrl;
    }

    /**
     * Own rows use this; received rows do the same steps inline in onBindItem.
     */
    private void bindText(boolean hasImageData, TextView messageView, String text) {
        if (hasImageData) {
            if (messageView.getVisibility() != View.GONE) {
                messageView.setVisibility(View.GONE);
            }
            return;
        }

        if (messageView.getVisibility() != View.VISIBLE) {
            messageView.setVisibility(View.VISIBLE);
        }

        messageView.setText(text);
    }

    /**
     * Looks up the own-bubble views once per inflated row, so binding needs no further lookups.
     */
    public static class OwnViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        private final TextView timestampView;
        private final TextView messageView;
        private final TextView statusView;
        private final ImageView imageView;

        public OwnViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            this.timestampView = itemView.findViewById(R.id.adapter_chat_tv_timestamp);
            this.messageView = itemView.findViewById(R.id.adapter_chat_tv_message);
            this.statusView = itemView.findViewById(R.id.adapter_chat_tv_status);
            this.imageView = itemView.findViewById(R.id.adapter_chat_image);

            DrawableUtils.enableAutoMirror(itemView.findViewById(R.id.bubble_root));
        }

        static ImageView getImageView(OwnViewHolder holder) {
            return holder.imageView;
        }

        static TextView getMessageView(OwnViewHolder holder) {
            return holder.messageView;
        }

        static TextView getStatusView(OwnViewHolder holder) {
            return holder.statusView;
        }

        static TextView getTimestampView(OwnViewHolder holder) {
            return holder.timestampView;
        }
    }

    /**
     * Not static, because the long-click handler reaches the adapter's listener.
     */
    public class ReceivedViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        private final TextView usernameView;
        private final TextView messageView;
        private final RoundedImageView avatarView;
        private final ImageView imageView;
        private final TextView timestampView;

        public ReceivedViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            this.usernameView = itemView.findViewById(R.id.adapter_chat_tv_username);
            this.messageView = itemView.findViewById(R.id.adapter_chat_tv_message);
            this.avatarView = itemView.findViewById(R.id.adapter_chat_riv_avatar);
            this.imageView = itemView.findViewById(R.id.adapter_chat_image);
            this.timestampView = itemView.findViewById(R.id.adapter_chat_tv_timestamp);

            DrawableUtils.enableAutoMirror(itemView.findViewById(R.id.bubble_root));

            // Only received rows react to a long press.
            itemView.setOnLongClickListener(this::onLongClick);
        }

        static ImageView getImageView(ReceivedViewHolder holder) {
            return holder.imageView;
        }

        static RoundedImageView getAvatarView(ReceivedViewHolder holder) {
            return holder.avatarView;
        }

        static TextView getMessageView(ReceivedViewHolder holder) {
            return holder.messageView;
        }

        static TextView getTimestampView(ReceivedViewHolder holder) {
            return holder.timestampView;
        }

        static TextView getUsernameView(ReceivedViewHolder holder) {
            return holder.usernameView;
        }

        /**
         * Returns false, leaving the event unhandled, when no item is found for this holder.
         */
        private boolean onLongClick( View v) {
            ConversationMessage item = getItem3(this);
            if (item == null){
                return false;
            }
            listener.onMessageLongClick(item, v);
            return true;
        }
    }

    /**
     * Needs no cached views, because onBindItem sets the header text on itemView directly.
     */
    public static class HeaderViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        public HeaderViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }
}
