/*
 * Picks the conversation to show from the intent extras in a fixed order: a conversation or its
 * id, then a studio id, then a member list; with none of them the screen closes. An id alone loads
 * messages at once and, alongside, the conversation that names the chat. A studio id runs
 * ConversationMessagesJob for both. A member list queues ConversationStartJob and waits on the bus
 * for the started conversation. The conversation and its id are shared state that loading,
 * sending, read marking and realtime matching all read, and they stay empty until one of these
 * paths fills them.
 */
package de.lorletec.ui.messages;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import app.callback.UserSettings2;
import app.chat2.ConversationAdapter2;
import app.country.CountrySettings;
import app.country.ThemeManager;
import app.feed.ConversationUtils;
import app.paging.RecyclerAdapterHelper;
import app.pusher.PusherManager;
import app.streammessage.MessageAuthor;
import app.util2.EmptyChecks;
import conversation.request.ConversationDetailRequest;
import conversation.request.ConversationFlagRequest;
import de.lorletec.common.views.ChatEditTextView;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.jobs.conversation.ConversationLoadJob;
import de.lorletec.core.jobs.conversation.ConversationMessagesJob;
import de.lorletec.core.jobs.conversation.ConversationReadJob;
import de.lorletec.core.jobs.profile.ConversationMessageJob;
import de.lorletec.core.jobs.profile.ConversationStartJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationMessage;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityChatBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseActivity;

/**
 * Chat of one conversation: a conversation given by id, one started with the given members, or the
 * conversation with a studio or its bot, found or started on opening. Sent messages are added to
 * the list at once.
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding> implements ChatEditTextView.Listener,
        ConversationAdapter2.ChatActionListener, PusherManager.IncomingListener {

    ThemeManager uploadConfig;
    JobManager jobManager;
    CountrySettings messageStore;
    /**
     * Added as incoming listener in onStart and removed in onStop, so realtime messages are added
     * only while the screen is started.
     */
    PusherManager realtimeService;
    /**
     * Supplies the own user id to the adapter, the chat title and incoming messages.
     */
    UserSettings2 session;

    /**
     * Random per screen instance and handed to the load, start and send jobs and to checkActivity,
     * so two open chats carry different tags.
     */
    private final String eventId = UUID.randomUUID().toString();
    private ConversationAdapter2 adapter;
    /**
     * Null until it comes in the intent or is loaded; nameChat, the adapter and sending read it.
     */
    private Conversation conversation;
    /**
     * Null or empty while no conversation exists yet; loadMessages and onSendMessage then do
     * nothing beyond stopping the refresh.
     */
    private String conversationId;
    private String poiId;
    /**
     * Together with poiId, goes into RequestParams.conversation for loading, sending and read
     * marking.
     */
    private String project;

    /**
     * Builds the intent of each kind of chat; start opens the screen.
     */
    public static class ChatIntentBuilder {
        private final Context context;
        private final Intent intent;

        /**
         * The setters below add extras to this one intent; start fires it from the context given
         * here.
         */
        public ChatIntentBuilder(Context context) {
            this.context = context;
            this.intent = new Intent(context, ChatActivity.class);
        }

        public ChatIntentBuilder(Fragment fragment) {
            // requireContext throws when the fragment is not attached, so build from an attached
            // fragment.
            this(fragment.requireContext());
        }

        public ChatIntentBuilder setConversation(Conversation conversation) {
            // Wins over every other extra: onPostSetup takes the conversation id from it and skips
            // the studio and member branches.
            intent.putExtra("EXTRA_CONVERSATION", conversation);
            return this;
        }

        /**
         * The studio's conversation, with its manager as the other member.
         */
        public ChatIntentBuilder setPoi(String poiId, String title, Profile manager) {
            intent.putExtra("EXTRA_POI", poiId);
            intent.putExtra("EXTRA_TITLE", title);
            // Without a manager no member list is put. With one, the studio branch still runs
            // first, so the list only shapes the adapter and the title.
            if (manager != null) {
                ArrayList<Profile> profiles = new ArrayList<>();
                profiles.add(manager);
                intent.putExtra("EXTRA_PROFILES", profiles);
            }
            return this;
        }

        public ChatIntentBuilder asBotChat() {
            intent.putExtra("EXTRA_BOT", true);
            return this;
        }

        /**
         * The support chat is answered by the studio's bot.
         */
        public ChatIntentBuilder asSupportChat() {
            return asBotChat();
        }

        /**
         * The studio's bot conversation, opened with the bot's greeting.
         */
        public ChatIntentBuilder setBot(String poiId, String initialMessage, String botName, boolean botChat) {
            // putExtra overwrites by key: asBotChat followed by setBot with botChat false leaves
            // the flag false, and the bot name replaces any earlier title.
            intent.putExtra("EXTRA_POI", poiId);
            intent.putExtra("EXTRA_INITIAL_MESSAGE", initialMessage);
            intent.putExtra("EXTRA_TITLE", botName);
            intent.putExtra("EXTRA_BOT", botChat);
            return this;
        }

        public ChatIntentBuilder setRequestProject(String project) {
            intent.putExtra("EXTRA_PROJECT", project);
            return this;
        }

        public ChatIntentBuilder setBotAvatar(String avatar) {
            intent.putExtra("EXTRA_AVATAR", avatar);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }
    }

    public static void startWithProfile(Context context, Profile profile) {
        ArrayList<Profile> profiles = new ArrayList<>();
        profiles.add(profile);
        // No subject is given, so with this single member nameChat names the chat after the
        // member's username.
        startWithParticipants(context, null, null, profiles);
    }

    /**
     * Starts a new conversation with the given members, titled with subject for a group. The group
     * picture is not sent: the conversation job takes an upload result, not an image.
     */
    public static void startWithParticipants(Context context, String subject, Image image, ArrayList<Profile> profiles) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("EXTRA_TITLE", subject);
        intent.putExtra("EXTRA_PROFILES", profiles);
        context.startActivity(intent);
    }

    @Override
    protected ActivityChatBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityChatBinding.inflate(layoutInflater);
    }

    @Override
    public String getScreenName() {
        return "Chat";
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostSetup() {
        Intent intent = getIntent();
        // Both this and the member-list read below return null when the extra is absent, which the
        // branch tests further down rely on.
        conversation = intent.getParcelableExtra("EXTRA_CONVERSATION");
        // A given conversation's id wins; otherwise an id may come alone as EXTRA_TARGET_ID.
        conversationId = conversation != null ? conversation.getId() : intent.getStringExtra("EXTRA_TARGET_ID");
        poiId = intent.getStringExtra("EXTRA_POI");
        project = intent.getStringExtra("EXTRA_PROJECT");
        ArrayList<Profile> profiles = (ArrayList<Profile>) intent.getSerializableExtra("EXTRA_PROFILES");
        String title = intent.getStringExtra("EXTRA_TITLE");

        setSupportActionBar(binding.toolbar);
        // Named from the intent before any load; only the load of an id-only conversation renames
        // it later.
        nameChat(title, profiles);

        // The conversation may still be null here; onConversationLoaded hands it over once known.
        // The bot flag defaults to false.
        adapter = new ConversationAdapter2(this, this, session.getUserId(), conversation, profiles,
                intent.getBooleanExtra("EXTRA_BOT", false), intent.getStringExtra("EXTRA_INITIAL_MESSAGE"),
                intent.getStringExtra("EXTRA_AVATAR"));
        new RecyclerAdapterHelper<>(binding.chatList, adapter, false);
        binding.messageEditText.setListener(this);
        // Pull to refresh goes through loadMessages, which with no id yet only stops the spinner.
        binding.chatRefreshLayout.setOnRefreshListener(this::loadMessages);
        binding.typingIndicator.setVisibility(View.GONE);

        // Order decides: an intent with both a studio and members, as setPoi with a manager
        // builds, takes the studio branch; one with neither an id, a studio nor members closes.
        if (!EmptyChecks.isEmptyString(conversationId)) {
            if (conversation == null) {
                // opened by its id alone (a message notification's tap): the conversation is loaded to name
                // the chat, registered before the load is queued as for a started chat
                EventBus.getDefault().register(this);
                jobManager.addJobInBackground(new ConversationLoadJob(conversationId, false, false,
                        RequestParams.conversation(project, poiId), eventId));
            }
            // Messages load at once from the id, without waiting for the conversation load.
            loadMessages();
        } else if (!EmptyChecks.isEmptyString(poiId)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // The job reports the conversation and its messages through two callbacks; Java
            // lambdas standing in for Kotlin functions that return Unit must return Unit.INSTANCE.
            new ConversationMessagesJob(this)
                    .withPoi(poiId, project, loaded -> {
                        onConversationLoaded(loaded);
                        return Unit.INSTANCE;
                    }, messages -> {
                        onMessagesLoaded(messages);
                        return Unit.INSTANCE;
                    })
                    .run();
        } else if (!EmptyChecks.isEmptyCollection(profiles)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // registered before the start is queued: its result may come before onStart
            EventBus.getDefault().register(this);
            // The title goes along as the group subject; the progress stays shown until
            // onConversationStarted handles the result.
            jobManager.addJobInBackground(ConversationStartJob.newParams(eventId)
                    .setTitle(title)
                    .setParticipants(profiles)
                    .createJob());
        } else {
            // With no id, studio or members there is nothing to open.
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onPostSetup may already have registered, and EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        realtimeService.addIncomingListener(this);
    }

    @Override
    protected void onStop() {
        realtimeService.removeIncomingListener(this);
        // onStart registers in every case, so this unregister always has a match.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void nameChat(String title, List<Profile> profiles) {
        // A studio reference counts only for a one-to-one conversation; a group keeps its own
        // title.
        Poi poi = conversation != null && !conversation.isGroup() ? conversation.getReferencesPoi() : null;
        // Once a conversation is known, the intent title is never used. Example: a one-to-one
        // conversation referencing a studio shows the studio title even if it has a title of its
        // own; a group with an empty title falls to the member-based title.
        String shown = poi != null ? poi.getTitle() : conversation != null ? conversation.getTitle() : title;
        // As its messenger row is, a studio's chat is named after the studio, and a one-to-one chat
        // without a title after the other member; one being started holds that member alone.
        setTitle(!EmptyChecks.isEmptyString(shown) ? shown : conversation != null
                ? ConversationUtils.getConversationTitle(conversation.getMemberProfiles(), session.getUserId())
                : profiles != null && profiles.size() == 1 ? profiles.get(0).getUsername() : null);
    }

    private void loadMessages() {
        // The refresh spinner is stopped here because no load will run to stop it.
        if (EmptyChecks.isEmptyString(conversationId)) {
            binding.chatRefreshLayout.setRefreshing(false);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // Each load replaces the whole list through onMessagesLoaded, including messages that were
        // added locally after sending or arriving.
        new ConversationMessagesJob(this).withConversation(conversationId, true, messages -> {
            onMessagesLoaded(messages);
            return Unit.INSTANCE;
        }).run();
    }

    private void onConversationLoaded(Conversation loaded) {
        conversation = loaded;
        // Later sends, read marks and realtime matching use the id set here; the title is not
        // redone.
        conversationId = loaded.getId();
        adapter.setConversation(loaded);
    }

    private void onMessagesLoaded(List<? extends ConversationMessage> messages) {
        binding.progressBar.setVisibility(View.GONE);
        binding.chatRefreshLayout.setRefreshing(false);
        adapter.setItems(new ArrayList<>(messages));
        // Example: 20 messages scroll to position 19; an empty list skips the scroll, which would
        // ask for position -1.
        if (!messages.isEmpty()) {
            binding.chatList.scrollToPosition(messages.size() - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationStarted(ConversationDetailRequest event) {
        // checkActivity, given this screen and its tag, decides whether the event is skipped.
        if (event.checkActivity(this, eventId)) {
            return;
        }
        // Hidden on any result that passes the check; a null conversation leaves no id, so sending
        // stays refused.
        binding.progressBar.setVisibility(View.GONE);
        if (event.value2 != null) {
            onConversationLoaded(event.value2);
            loadMessages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationFetched(ConversationFlagRequest event) {
        if (event.checkActivity(this, eventId) || event.value2 == null) {
            return;
        }
        onConversationLoaded(event.value2);
        // With a null title and no members, nameChat uses only the loaded conversation's studio,
        // title or member names.
        nameChat(null, null);
    }

    @Override
    public boolean onSendMessage(String content) {
        // Nothing is sent before the conversation exists.
        if (EmptyChecks.isEmptyString(conversationId) || EmptyChecks.isEmptyString(content)) {
            return false;
        }
        // The type is null while only an id is known and its conversation has not loaded yet.
        jobManager.addJobInBackground(new ConversationMessageJob(conversationId,
                conversation != null ? conversation.getConversationType() : null, content,
                RequestParams.conversation(project, poiId), eventId));
        // Shown at once as the own message with the current time, without waiting for the job.
        adapter.addSentMessage(new ConversationMessage(MessageAuthor.OWN, content, new Date()));
        // The last row sits at the item count minus one.
        binding.chatList.scrollToPosition(adapter.getItemCount() - 1);
        binding.messageEditText.clearMessage();
        return true;
    }

    /** A message of this conversation that arrives through the realtime connection is shown at once. */
    @Override
    public void onMessageIncoming(String channelId, UserActivity model) {
        // Adapter and list views are touched only on the UI thread, whatever thread calls back. A
        // message whose target differs from this conversation, or one arriving before an id is
        // known, is dropped.
        runOnUiThread(() -> {
            if (conversationId != null && conversationId.equals(model.getTargetId())) {
                adapter.addSentMessage(new ConversationMessage(model, this, session.getUserId()));
                binding.chatList.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public void onActivityRemoved(String channelId, String activityId) {
    }

    @Override
    public void onAttachClick() {
    }

    @Override
    public void onTyping() {
    }

    @Override
    public void onMicClick() {
    }

    @Override
    public void onMessageLongClick(ConversationMessage message, View anchor) {
    }

    @Override
    public void onMessageRead(UserActivity sourceMessage) {
        // The given message is not passed on; the read job gets only the conversation id and the
        // request params.
        jobManager.addJobInBackground(new ConversationReadJob(conversationId, RequestParams.conversation(project, poiId)));
    }

    @Override
    public void onProfileMissing(String ownerId) {
    }
}
