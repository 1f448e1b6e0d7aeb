/*
 * Shows the user's conversations in a paged RecyclerView and keeps the list current. Each network
 * action is queued on jobManager as a job carrying this instance's requestId, and each result
 * event is passed through its own check against that id before the list is touched. Live updates
 * from PusherManager arrive through three listeners that are added in onStart and removed in
 * onStop; each either patches the adapter on the UI thread or queues a reload. The helper's
 * item-child click opens a chat, while the adapter's position callback opens an action dialog for
 * mute, leave, profile and block. Subclasses fill the two empty hooks called at the end of
 * onViewCreated.
 */
package de.lorletec.ui.messages;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.UserSettings2;
import app.feed.ConversationUtils;
import app.model3.PresenceStatus;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.pusher.PusherManager;
import app.util2.EmptyChecks;

import conversation.request.ConversationFlagRequest;
import conversation.request.ConversationListRequest;
import conversation.request.ConversationTextRequest;
import useractivity.request.UserActivityRequest;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.conversation.ConversationLeaveJob;
import de.lorletec.core.jobs.conversation.ConversationListJob;
import de.lorletec.core.jobs.conversation.ConversationLoadJob;
import de.lorletec.core.jobs.conversation.ConversationMuteJob;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.FragmentMessagesBinding;
import de.lorletec.model.courses.TitleValueImpl;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.dialog.ItemListDialogFragment;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.profile.BaseProfileActivity;
import swipe.SwipeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessengerFragment extends BaseBindingFragment<FragmentMessagesBinding> {

    /**
     * Injected fields are package-visible so MessengerFragmentInjector can assign them;
     * sessionStore is read in onCreate, so it must be set before then.
     */
    @Inject
    PreferenceStore sessionStore;
    /**
     * Read when the adapter is built and each time the action dialog checks whether the partner is
     * blocked.
     */
    @Inject
    UserSettings2 userService;

    /**
     * The PusherManager that supplies conversation, message and presence pushes; a received
     * activity is also marked on it.
     */
    @Inject
    PusherManager conversationEventBus;

    /**
     * Created in onViewCreated, so the list-page handler relies on the view already existing.
     */
    private RecyclerAdapterHelper<Conversation, ConversationAdapter.ConversationViewHolder> pagedAdapterHelper;
    /**
     * Null until onViewCreated, which is why the Pusher listeners check it before use.
     */
    private ConversationAdapter conversationAdapter;
    /**
     * A new random id for each instance; every job queued here carries it, and every event handler
     * passes it to the event's check. Protected so the support subclass can tag its own job with
     * it.
     */
    protected String requestId = UUID.randomUUID().toString();
    /**
     * Filled in onCreate from the session store and compared with member ids to find the other
     * participant or a lone member.
     */
    private String currentUserId;
    /**
     * Lets only one action dialog open at a time; cleared when an item is picked or the dialog is
     * cancelled.
     */
    private boolean menuOpen;
    /**
     * Its open rows are closed after every action-dialog outcome.
     */
    private SwipeHelper swipeHelper;

    @Override
    public String getScreenName() {
        return "Messenger";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the new-chat item never appears.
        setHasOptionsMenu(true);
        currentUserId = sessionStore.getLegacyToken();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_messages, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMessagesBinding.inflate(inflater, container, false);
    }

    /**
     * Has no threadMode, so EventBus calls it on the posting thread, which is why the adapter
     * notifications go through runOnUiThreadSafely. If moveConversationToTop returns an old index,
     * say 3, row 3 is reported removed and row 0 inserted. A negative result means the
     * conversation is not in the list, and page 1 is reloaded instead. In both cases the activity
     * is then marked received.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onGetActivityByIdEvent(UserActivityRequest event) {
        if (event.checkFragment(this, requestId)) {
            return;
        }

        int position = conversationAdapter.moveConversationToTop(event.value2);
        if (position >= 0) {
            runOnUiThreadSafely(() -> refreshConversationAt(position));
        } else {
            runOnUiThreadSafely(this::reloadFirstPage);
        }
        conversationEventBus.markReceived(event.value2);
    }

    /**
     * Swaps the matching row for the conversation the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(ConversationFlagRequest event) {
        if (event.checkContext(getContext(), requestId)) {
            return;
        }
        conversationAdapter.replaceItem(event.value2);
    }

    /**
     * statusCode goes to the helper together with the page size of 16 that loadConversationsPage
     * requests. The empty view shows only when statusCode is 1 and the list is empty: an empty
     * result with 1 shows it, an empty result with 3 hides it. Both the loading state set in
     * loadConversationsPage and the refresh spinner end here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationsEvent(ConversationListRequest event) {
        if (event.checkContext(getContext(), requestId)) {
            return;
        }
        pagedAdapterHelper.setDataWithPage(event.value2, event.statusCode, 16);
        if (event.statusCode.intValue() == 1 && EmptyChecks.isEmptyCollection(event.value2)) {
            binding.noConversations.setVisibility(View.VISIBLE);
        } else {
            binding.noConversations.setVisibility(View.GONE);
        }

        setLoading(false);
        binding.messagesSrl.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveConversationEvent(ConversationTextRequest event) {
        if (event.checkContext(getContext(), requestId)) {
            return;
        }
        // Drops the row named by the event's value.
        conversationAdapter.removeConversation(event.value2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteConversationEvent(ConversationMuteJob.MuteTask event) {
        if (event.checkContext(getContext(), requestId)) {
            return;
        }
        // Applies the mute flag from the event to the named conversation, which completes the
        // toggle that sendMuteRequest sent.
        conversationAdapter.setMuted(event.conversationId, event.value2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_messages_new_chat) {
            Activity a = getActivity();
            // The popup is anchored on the toolbar item, so the host activity must be a
            // SingleFragmentActivityNew for this cast to hold.
            View view = ((SingleFragmentActivityNew) a).getToolbar().findViewById(R.id.menu_messages_new_chat);

            PopupMenu popup = new PopupMenu(getContext(), view);
            Menu menu = popup.getMenu();
            // String resource ids double as item ids, and onNewChatMenuItemClicked switches on
            // them.
            menu.add(0, R.string.group_chat, 0, R.string.group_chat);
            menu.add(0, R.string.live_session, 0, R.string.live_session);
            popup.setOnMenuItemClickListener(this::onNewChatMenuItemClicked);
            popup.show();

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both choices open the chat chooser for the current user; live session passes true and group
     * chat passes false. Any other id returns false and is left unhandled.
     */
    private boolean onNewChatMenuItemClicked(MenuItem item) {
        switch (item.getItemId()) {
            case R.string.live_session:
                ChatChooserDialogFragment.showChatChooserForOwner(getChildFragmentManager(), currentUserId,
                        true, "New Live-Session");

                return true;

            case R.string.group_chat:
                ChatChooserDialogFragment.showChatChooserForOwner(getChildFragmentManager(), currentUserId,
                        false, "New Group Chat");
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.messenger);
        // The adapter's position callback leads to onConversationClicked, while the helper's
        // child-click listener below opens chats.
        conversationAdapter = new ConversationAdapter(getActivity(), currentUserId, false, userService.isProfessional(),
                androidx.core.content.ContextCompat.getColor(requireContext(), R.color.main_flavour_color), this::onConversationClicked);

        pagedAdapterHelper = new RecyclerAdapterHelper<>(binding.messagesList, conversationAdapter);
        pagedAdapterHelper.setOnItemChildClickListener(this::onConversationItemClicked);
        pagedAdapterHelper.setupLoadMore(5, this::onLoadMore);
        // Pull-to-refresh always reloads from page 1.
        binding.messagesSrl.setOnRefreshListener(this::refreshConversations);
        swipeHelper = new SwipeHelper(0.4f, new SwipeHelper.SwipeCallback(0, 4));
        swipeHelper.attachToRecyclerView(binding.messagesList);
        // The hooks run last, once binding and adapter exist; they do nothing here, and
        // SupportMessengerFragment overrides both.
        setupRefresh();
        loadSupportPoi();
    }

    /**
     * Styles the pull-to-refresh; the support messenger themes it.
     */
    protected void setupRefresh() {
    }

    /**
     * Loads the studio's support entry above the list; only the support messenger has one.
     */
    protected void loadSupportPoi() {
    }

    /**
     * The checks run in order. A video call opens VideoChat even if it is also a bot chat. A bot
     * chat opens ChatActivity in bot mode with the poi id, opening message, bot name, avatar and
     * project. Anything else opens ChatActivity on the conversation itself.
     */
    private void onConversationItemClicked(Conversation conversation, int position, View view, RecyclerView.ViewHolder holder) {
        if (conversation.is_video_call) {
            VideoChat.startWithConversation(getActivity(), conversation);
            return;
        }
        if (conversation.isBotChat) {
            new ChatActivity.ChatIntentBuilder(this).asBotChat()
                    .setBot(conversation.getPoiId(), conversation.initialMessage, conversation.botName, true)
                    .setRequestProject(conversation.request_project).setBotAvatar(conversation.botAvatar).start();
            return;
        }
        new ChatActivity.ChatIntentBuilder(this).setConversation(conversation).start();
    }

    private void showMemberProfile(Conversation conversation) {
        // The other participant is found by leaving out currentUserId; the dialog only offers this
        // action when that lookup returns someone.
        Profile baseModel = ConversationUtils.getOtherProfile(conversation.getMemberProfiles(), currentUserId);
        BaseProfileActivity.openProfile(getContext(), baseModel, currentUserId);
    }

    /**
     * The options depend on state: mute or unmute only when conversation info exists, leave
     * always, and visit-profile plus block or unblock only when another member is found. For a
     * muted chat whose partner is not blocked, the list reads Unmute, Leave, Visit profile, Block
     * user.
     */
    private void onConversationClicked(int position) {
        // ignore if menu is open or invalid position
        if (menuOpen || position < 0 || position >= conversationAdapter.getItemCountValue()) {
            return;
        }

        // Set before the dialog opens, so further clicks are ignored until onItemSelected or
        // onCancel clears it.
        menuOpen = true;
        Conversation conversation = conversationAdapter.getItemAt(position);
        if (conversation != null) {
            List<TitleValue> actions = new ArrayList<>();

            // sendMuteRequest reads this info without a null check, so mute is only offered when
            // it exists.
            if (conversation.getConversationInfo() != null) {
                if (conversation.getConversationInfo().muted) {
                    actions.add(new TitleValueImpl(R.string.unmute, getResources()));
                } else {
                    actions.add(new TitleValueImpl(R.string.mute, getResources()));
                }
            }
            actions.add(new TitleValueImpl(R.string.leave_conversation, getResources()));

            BaseModel p = ConversationUtils.getOtherProfile(conversation.getMemberProfiles(), currentUserId);
            if (p != null) {
                actions.add(new TitleValueImpl(R.string.visit_profile, getResources()));
                // Block state is looked up on the signed-in user's record by the partner's id.
                boolean blocked = userService.getUser().isBlocked(p.getId());
                if (blocked) {
                    actions.add(new TitleValueImpl(R.string.unblock_user, getResources()));
                } else {
                    actions.add(new TitleValueImpl(R.string.block_user, getResources()));
                }
            }

            Conversation finalConversation = conversation;
            // Each item carries its string resource id as its value, and the switch below matches
            // on it.
            ItemListDialogFragment.showItemList(getChildFragmentManager(), 0, actions, true, new ItemListDialogFragment.ItemClickListener() {
                @Override
                public void onItemSelected(TitleValue item) {
                    switch (item.getValue()) {
                        case R.string.mute:
                        case R.string.unmute:
                            sendMuteRequest(finalConversation);
                            break;
                        case R.string.leave_conversation:
                            sendLeaveRequest(finalConversation);
                            break;
                        case R.string.block_user:
                            sendBlockRequest(finalConversation);
                            break;
                        case R.string.unblock_user:
                            sendUnblockRequest(finalConversation);
                            break;
                        case R.string.visit_profile:
                            showMemberProfile(finalConversation);
                            break;
                    }
                    // Every outcome closes open swipe rows and clears menuOpen, so the next click
                    // is accepted.
                    swipeHelper.closeAll();
                    menuOpen = false;
                }

                @Override
                public void onCancel(DialogInterface dialog) {
                    swipeHelper.closeAll();
                    menuOpen = false;
                }
            });
        }
    }

    private void onLoadMore(int page) {
        // When updatePage returns false, no page is fetched and load-more is switched back on
        // instead.
        if (pagedAdapterHelper.updatePage(page)) {
            loadConversationsPage(page);
        } else {
            pagedAdapterHelper.setLoadMoreEnabled(true);
        }
    }

    private void refreshConversations() {
        loadConversationsPage(1);
    }

    private void sendUnblockRequest(Conversation conversation) {
        BaseModel p = ConversationUtils.getOtherProfile(conversation.getMemberProfiles(), currentUserId);
        if (p != null) {
            jobManager.addJobInBackground(new UnblockUserJob(p.getId(), requestId));
        }
    }

    private void sendBlockRequest(Conversation conversation) {
        BaseModel p = ConversationUtils.getOtherProfile(conversation.getMemberProfiles(), currentUserId);
        if (p != null) {
            jobManager.addJobInBackground(new BlockUserJob(p.getId(), requestId));
        }
    }

    private void sendLeaveRequest(Conversation conversation) {
        List<Profile> members = conversation.getMemberProfiles();
        // The job's flag is true only when the sole member is the current user. An empty list, two
        // or more members, or a single other member gives false: members [me] gives true, [me,
        // other] gives false.
        if (EmptyChecks.isEmptyCollection(members) || members.size() != 1 || !members.get(0).getId().equals(currentUserId)) {
            jobManager.addJobInBackground(new ConversationLeaveJob(conversation, false, requestId));
        } else {
            jobManager.addJobInBackground(new ConversationLeaveJob(conversation, true, requestId));
        }
    }

    /**
     * Sends the opposite of the current flag, so a muted conversation sends false and an unmuted
     * one sends true. It requires non-null conversation info, which onConversationClicked ensures.
     */
    private void sendMuteRequest(Conversation conversation) {
        ConversationInfo info = conversation.getConversationInfo();
        jobManager.addJobInBackground(new ConversationMuteJob(conversation.getId(), info.getId(), !info.muted, requestId));
    }

    private void loadActivityById(String id) {
        // Asks only for the listed fields of the activity and tags the job with requestId.
        jobManager.addJobInBackground(GetActivityByIdJob.paramsFor(requestId)
                .withFields("settings.is_system_message,updated,owner,body_str,target,media.photo.cloudinary_id")
                .withId(id).build());
    }

    /**
     * Queued when a push names an updated conversation, with a new RequestParams from
     * createRequestParams.
     */
    private void loadConversation(String id) {
        jobManager.addJobInBackground(new ConversationLoadJob(id, false, false, createRequestParams(), requestId));
    }

    private RequestParams createRequestParams() {
        return new RequestParams();
    }

    private void reloadFirstPage() {
        loadConversationsPage(1);
    }

    /**
     * Reports that the moved row left its old index and now sits at index 0, without a full
     * reload.
     */
    private void refreshConversationAt(int position) {
        conversationAdapter.notifyItemRemoved(position);
        conversationAdapter.notifyItemInserted(0);
    }

    /**
     * Every list load goes through here. Loading is switched on here and off in
     * onGetConversationsEvent, and the page size of 16 must match the one given to
     * setDataWithPage.
     */
    private void loadConversationsPage(int page) {
        setLoading(true);
        jobManager.addJobInBackground(new ConversationListJob(page, 16, requestId));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Page 1 is reloaded on every start. The three listeners added here are removed in
        // matching pairs in onStop, so pushes are only handled while the fragment is started.
        loadConversationsPage(1);
        conversationEventBus.addConversationListener(memberListener);
        conversationEventBus.addIncomingListener(activityListener);
        conversationEventBus.addStatusListener(messageListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        conversationEventBus.removeConversationListener(memberListener);
        conversationEventBus.removeIncomingListener(activityListener);
        conversationEventBus.removeStatusListener(messageListener);
    }

    /**
     * Presence pushes are ignored when the fragment is gone, the adapter is not built or it has no
     * rows; otherwise the member's status is set on the UI thread.
     */
    private PusherManager.StatusListener messageListener = new PusherManager.StatusListener() {
        private void applyPresence(String userId, PresenceStatus status) {
            conversationAdapter.setMemberStatus(userId, status);
        }

        @Override
        public void onStatusUpdated(String userId, PresenceStatus status) {
            if (isFragmentGone() || conversationAdapter == null || conversationAdapter.isItemsEmpty()) {
                return;
            }
            runOnUiThreadSafely(() -> applyPresence(userId, status));
        }
    };

    /**
     * An update queues a reload of that single conversation. A delete or a kick both remove its
     * row on the UI thread, and are skipped when there is nothing to remove.
     */
    private PusherManager.ConversationListener memberListener = new PusherManager.ConversationListener() {
        @Override
        public void onConversationUpdated(String conversationId) {
            if (isFragmentGone()) {
                return;
            }
            loadConversation(conversationId);
        }

        @Override
        public void onConversationDeleted(String conversationId) {
            if (isFragmentGone() || conversationAdapter == null || conversationAdapter.isItemsEmpty()) {
                return;
            }

            runOnUiThreadSafely(() -> deleteConversation(conversationId));
        }

        @Override
        public void onConversationKicked(String conversationId) {
            if (isFragmentGone() || conversationAdapter == null || conversationAdapter.isItemsEmpty()) {
                return;
            }

            runOnUiThreadSafely(() -> kickFromConversation(conversationId));
        }

        private void deleteConversation(String id) {
            conversationAdapter.removeConversation(id);
        }

        private void kickFromConversation(String id) {
            conversationAdapter.removeConversation(id);
        }
    };

    /**
     * A removed activity is fetched again by id. An incoming message moves its conversation to the
     * top when the adapter finds it. A null activity, a missing adapter or an unknown conversation
     * falls back to reloading page 1.
     */
    private PusherManager.IncomingListener activityListener = new PusherManager.IncomingListener() {
        @Override
        public void onActivityRemoved(String conversationId, String activityId) {
            if (isFragmentGone() || conversationAdapter == null) {
                return;
            }
            loadActivityById(activityId);
        }

        @Override
        public void onMessageIncoming(String conversationId, UserActivity activity) {
            if (isFragmentGone()) {
                return;
            }
            if (activity != null && conversationAdapter != null) {
                int position = conversationAdapter.moveConversationToTop(activity);
                if (position >= 0) {
                    runOnUiThreadSafely(() -> notifyConversationMoved(position));
                    return;
                }
            }
            runOnUiThreadSafely(this::reloadPage);
        }

        private void reloadPage() {
            loadConversationsPage(1);
        }

        private void notifyConversationMoved(int position) {
            conversationAdapter.notifyItemRemoved(position);
            // move the conversation to top
            conversationAdapter.notifyItemInserted(0);
        }
    };

    /**
     * True when the fragment is detached or has no live activity; the listeners use it to drop
     * pushes that arrive after the screen is gone.
     */
    private boolean isFragmentGone() {
        if (isDetached()) {
            return true;
        }
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    /**
     * Exposes the id this fragment tags its jobs with.
     */
    public String getRequestId() {
        return requestId;
    }
}
