/*
 * Shows a full-screen dialog for choosing profiles, either to start a one-to-one chat, a group
 * chat or a video call, or to change the members of an existing conversation. The mode field
 * drives each step: onCreate reads it with owner and conversation from the arguments or saved
 * state and takes the owner out of the member list, then onActivityCreated builds the member
 * adapter and starts the first search. Typing queues a friend query on a main-thread handler, and
 * its results come back through an event-bus subscriber matched by requestId. Next either reports
 * member changes to the listener, opens a chat for a single profile, or switches to a participants
 * screen for naming a group; back leaves that screen or dismisses.
 */
package de.lorletec.ui.messages;

import app.country.ThemeManager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.query.ProfileByNameRequest;

import de.aiFitness.R;
import de.lorletec.core.jobs.conversation.ConversationMembersJob;
import de.lorletec.core.jobs.profile.QueryFriendsJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.FragmentDialogChatChooserBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.BindingDialogFragment;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.nav.PreferenceStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.BitmapUtils;
import app.util2.EmptyChecks;
import app.util2.SimpleTextWatcher;
import app.util2.ViewTints;

import app.media3.FeedActionType;

import app.feed.ImageUtils;

import app.paging.RecyclerAdapterHelper;

/**
 * Holds the whole selection flow in one instance, so switching between the selection list and the
 * participants screen keeps the adapters and the chosen profiles.
 */
public class ChatChooserDialogFragment extends BindingDialogFragment<FragmentDialogChatChooserBinding> {
    /**
     * These keys are used both by showChatChooser for the arguments and by onSaveInstanceState, so
     * onCreate can read either bundle the same way.
     */
    private static final String EXTRA_MODE = "EXTRA_MODE";
    private static final String EXTRA_VIDEO_CALL = "EXTRA_VIDEO_CALL";

    public static final int MODE_FOLLOWER = 0;
    /**
     * The participants mode is never written to the saved state; onSaveInstanceState stores it as
     * MODE_FOLLOWER.
     */
    public static final int MODE_PARTICIPANTS = 1;
    public static final int MODE_FOLLOWING_EXCEPT_MEMBERS = 2;
    public static final int MODE_MEMBERS_ONLY = 3;
    /**
     * One of the MODE_ constants
     */
    private int mode;

    /**
     * Profile id; profiles with this id are removed from memberProfiles, and isOwner compares it
     * with the conversation owner.
     */
    private String owner;

    /**
     * In case we do a group-chat we set the selected participants here
     */
    private ArrayList<Profile> selectedProfiles;

    private Drawable clearIcon;
    /**
     * Width of the strip at the end of the search field where a tap clears the text: the icon's
     * intrinsic width plus the field's end padding.
     */
    private int clearIconTouchWidth;

    /**
     * Latest search text; it stays null until the first edit, and searchRunnable then sends an
     * empty query.
     */
    private CharSequence searchQuery;

    private Conversation conversation;
    /**
     * This is the list of all members of the current conversation.
     * The owner is not part of the list
     */
    private ArrayList<Profile> memberProfiles;
    /**
     * Hashed {@link #memberProfiles list} without owner!
     */
    private HashMap<String, Profile> memberProfileMap;
    /**
     * Adapter for {@link #MODE_FOLLOWER}, {@link #MODE_FOLLOWING_EXCEPT_MEMBERS} or {@link #MODE_MEMBERS_ONLY}
     */
    private MemberSelectionAdapter memberAdapter;
    private GroupCreateAdapter groupAdapter;
    private RecyclerAdapterHelper<Profile, GroupCreateAdapter.ViewHolder> selectionHelper;
    /**
     * If true the chat is a video-call
     */
    private boolean videoCall;
    /**
     * Created on the first scheduleSearch call that can search, and bound to the main looper.
     */
    private Handler handler;
    /**
     * Stays null until the image picker accepts an image; it is passed to the chat that startChat
     * opens.
     */
    private Image uploadedImage;
    /**
     * Built once on the first entry into the participants screen and reused after that.
     */
    private Bitmap placeholderBitmap;

    /**
     * Private and not put into the saved state, so only showChatChooser sets it and a recreated
     * instance starts with it null, which makes submit take the new-chat path.
     */
    private MembersChangeListener listener;

    /**
     * Package-private so ChatChooserInjector can assign it.
     */
    @Inject
    ThemeManager config;
    @Inject
    PreferenceStore prefs;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentDialogChatChooserBinding.inflate(inflater, container, false);

        binding.groupImage.setOnClickListener(this::onPhotoClick);
        binding.backLabel.setOnClickListener(this::onBackClick);
        binding.nextLabel.setOnClickListener(this::onNextClick);
        // The touch listener only detects taps on the clear icon and leaves every other touch to
        // the field.
        binding.searchField.setOnTouchListener(this::onClearIconTouch);
        binding.searchField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the text, reschedules the search with a 500 ms delay and shows
                // or hides the clear icon.
                applySearchText(s);
            }
        });
    }

    @Override
    protected void bindViewData() {
        // Only a themed configuration recolours the next button.
        if (config.isThemed()) {
            ViewTints.setTextBackground(binding.nextLabel, config.getPrimaryColor(), config.primaryTextColor);
        }
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The member adapter exists only in these three modes; memberProfiles is null without a
        // conversation, and memberProfileMap is set only in MODE_FOLLOWING_EXCEPT_MEMBERS.
        if (mode == MODE_FOLLOWER || mode == MODE_FOLLOWING_EXCEPT_MEMBERS || mode == MODE_MEMBERS_ONLY) {
            memberAdapter = new MemberSelectionAdapter(getActivity(), canSearchMembers(), memberProfiles, memberProfileMap, mode);
            // The helper is not stored; goBack builds a new one for the same adapter when it
            // leaves the participants screen.
            new RecyclerAdapterHelper<>(binding.profileList, memberAdapter);
        }

        AppUtils.showSoftInput(getContext(), binding.searchField);

        // A delay of 0 posts the search at once, so the list fills before the user types.
        scheduleSearch(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the arguments because onSaveInstanceState writes the
        // same keys.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (args != null) {
            this.mode = args.getInt(EXTRA_MODE);
            this.owner = args.getString("owner");
            this.conversation = args.getParcelable("conversation");
            this.videoCall = args.getBoolean(EXTRA_VIDEO_CALL, false);

            if (conversation != null) {
                memberProfiles = new ArrayList<>();
                // Owner removals below act on this copy, not on the conversation's own list.
                memberProfiles.addAll(conversation.getMemberProfiles());

                if (mode == MODE_FOLLOWING_EXCEPT_MEMBERS) {
                    // The capacity is the member count minus the owner.
                    memberProfileMap = new HashMap<>(memberProfiles.size() - 1);
                    // Every entry matching owner is removed, and the remaining profiles are keyed
                    // by id for the adapter.
                    for (Iterator<Profile> it = memberProfiles.iterator(); it.hasNext(); ) {
                        Profile profile = it.next();
                        if (profile.getId().equals(owner)) {
                            it.remove();
                        } else {
                            memberProfileMap.put(profile.getId(), profile);
                        }
                    }
                } else {
                    // remove owner
                    for (Iterator<Profile> it = memberProfiles.iterator(); it.hasNext(); ) {
                        Profile profile = it.next();
                        if (profile.getId().equals(owner)) {
                            it.remove();
                            break;
                        }
                    }
                }
                // Members-only mode starts with all non-owner members selected.
                if (mode == MODE_MEMBERS_ONLY) {
                    selectedProfiles = new ArrayList<>(memberProfiles);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryFollowersEvent(ProfileByNameRequest event) {
        // Results are applied only when the adapter exists and checkContext returns false for this
        // context and requestId.
        if (memberAdapter != null && !event.checkContext(getContext(), requestId)) {
            memberAdapter.setItems(event.value2);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("owner", owner);
        outState.putParcelable("conversation", conversation);
        // Participants mode is saved as follower because the group selection is not saved, so a
        // restored dialog reopens on the selection list.
        outState.putInt(EXTRA_MODE, mode == MODE_PARTICIPANTS ? MODE_FOLLOWER : mode);
        outState.putBoolean(EXTRA_VIDEO_CALL, videoCall);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Resets the window to full screen on every start.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        clearIcon = ViewTints.getTintedDrawable(R.drawable.ic_close, R.color.hint_text, getContext());
        // Bounds of 18 dp set the drawn size that setCompoundDrawables uses in updateClearIcon.
        int size = AppUtils.dpToPixels(getResources(), 18);
        clearIcon.setBounds(0, 0, size, size);

        clearIconTouchWidth = clearIcon.getIntrinsicWidth() + binding.searchField.getPaddingEnd();

        binding.profileList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Without search (an existing conversation in follower or participants mode), the search
        // field and next button are hidden.
        if (!canSearchMembers()) {
            binding.nextLabel.setVisibility(View.GONE);
            binding.searchField.setVisibility(View.GONE);
        }

        refreshModeUi();
    }

    @Override
    public int getTheme() {
        return R.style.DefaultAlertDialogTheme;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // No title bar, and the window resizes when the soft keyboard opens.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable may fire after the dialog has gone, so it stops when detached or when
            // the activity is missing or finishing.
            if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // requestId tags the query so onQueryFollowersEvent can match its result.
            submitJob(new QueryFriendsJob(EmptyChecks.isEmptyText(searchQuery) ? "" : searchQuery.toString(), requestId));
        }
    };

    /**
     * Is it allowed to search for members.
     */
    private boolean canSearchMembers() {
        // either we create a new conversation - then we can search followers
        // or we add/remove members from the conversation
        return conversation == null || mode == MODE_FOLLOWING_EXCEPT_MEMBERS || mode == MODE_MEMBERS_ONLY;
    }

    /**
     * In case we do a group chat we init this adapter
     */
    private void initGroupAdapter() {
        // Created on every entry into MODE_PARTICIPANTS, so it holds the current selection.
        groupAdapter = new GroupCreateAdapter(getContext(), selectedProfiles);
        // Created on every entry into the participants screen, with the current selectedProfiles
        // list.
        selectionHelper = new RecyclerAdapterHelper<>(binding.profileList, groupAdapter, false, false);
        // Child-view clicks in the participants list remove that profile.
        selectionHelper.setOnItemChildClickListener(this::onParticipantRemoved);
    }

    private boolean isOwner() {
        // True only when a conversation exists, owner is non-empty and the conversation owner
        // equals it; submit edits members only in that case.
        return conversation != null && !EmptyChecks.isEmptyString(owner) && conversation.getOwner().equals(owner);
    }

    @MainThread
    private void onPhotoClick(View v) {
        pickGroupImage();
    }

    @MainThread
    private void onBackClick(View v) {
        goBack();
    }

    @MainThread
    private void onNextClick(View v) {
        submit();
    }

    /**
     * Called when the user removes a participant from {@link #groupAdapter}
     */
    private void onParticipantRemoved(Profile item, int position, View view, RecyclerView.ViewHolder holder) {
        selectedProfiles.remove(item);
        // Refreshes the count after removal, for example from 3 to 2.
        binding.participantsLabel.setText(getString(R.string.participants) + ": " + selectedProfiles.size());
    }

    /**
     * Searches after the given delay, or at once if the delay is 0 or the query is empty.
     * If searching is not allowed, the members are shown instead.
     */
    private void scheduleSearch(long delay) {
        // MODE_MEMBERS_ONLY is static
        if(mode == MODE_MEMBERS_ONLY) {
            // The member list in this mode is fixed, so no query runs.
            return;
        }

        if(!canSearchMembers()) {
            // Without search, the conversation's members are shown instead of query results.
            memberAdapter.setItems(memberProfiles);
        } else {
            if (handler != null) {
                // Cancels a pending search, so only the last scheduled one runs.
                handler.removeCallbacks(searchRunnable);
            } else {
                handler = new Handler(Looper.getMainLooper());
            }

            // An empty query skips the delay: clearing the field searches at once, while typing
            // waits 500 ms.
            if (delay == 0 || EmptyChecks.isEmptyText(searchQuery)) {
                handler.post(searchRunnable);
            } else {
                handler.postDelayed(searchRunnable, delay);
            }
        }
    }

    @MainThread
    private void goBack() {
        if (mode == MODE_PARTICIPANTS) {
            // Leaving the participants screen always returns to follower mode, and the existing
            // memberAdapter is reused rather than rebuilt.
            mode = MODE_FOLLOWER;
            // init adapter
            new RecyclerAdapterHelper<>(binding.profileList, memberAdapter);
            // show UIObjects
            refreshModeUi();
        } else {
            dismiss();
        }
    }

    @MainThread
    private void pickGroupImage() {
        // Opens the image picker as a child fragment tagged with requestId.
        BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), requestId).
                type(FeedActionType.NO_ACTION_NO_TITLES).
                configuration(config).
                listener(new BaseImageUploadDialogFragment.EmptyImageUploadListener() {
                    @Override
                    public boolean isImageAllowed(Image result) {
                        // Stores the accepted image, removes the placeholder border and shows it;
                        // returning true accepts it.
                        uploadedImage = result;
                        binding.groupImage.setBorderWidth(0);
                        ImageUtils.loadImageIntoView(getContext(), binding.groupImage, result);
                        return true;
                    }
                }).show();
    }

    @MainThread
    private void submit() {
        // A listener means member editing: non-owners and unchanged selections just dismiss.
        if (listener != null) {
            if (isOwner()) {

                Map<String, Profile> selectedProfiles;
                if (mode == MODE_MEMBERS_ONLY) {
                    // In members-only mode the adapter's current items are the kept members, keyed
                    // by id.
                    if (memberAdapter.isItemsEmpty()) {
                        selectedProfiles = new HashMap<>(0);
                    } else {
                        selectedProfiles = new HashMap<>(memberAdapter.getItems2().size());
                        for (Profile p : memberAdapter.getItems2()) {
                            selectedProfiles.put(p.getId(), p);
                        }
                    }
                } else {
                    // In other modes the adapter's own selection map is used.
                    selectedProfiles = memberAdapter.selectedProfiles;
                }

                // An empty selection shows a hint and keeps the dialog open.
                if (EmptyChecks.isEmptyMap(selectedProfiles)) {
                    Toast.makeText(getContext(), R.string.please_select_at_least_one_user, Toast.LENGTH_SHORT).show();
                    return;
                }

                boolean hasChanged = false;
                ArrayList<Profile> added = new ArrayList<>();
                ArrayList<Profile> removed = new ArrayList<>();

                // Ids of the current members, owner excluded.
                Set<String> ids = new HashSet<>(memberProfiles.size());
                for (Profile p : memberProfiles) {
                    ids.add(p.getId());
                }

                for (Map.Entry<String, Profile> entry : selectedProfiles.entrySet()) {
                    if (!ids.contains(entry.getKey())) {
                        added.add(entry.getValue());
                        hasChanged = true;
                    }
                }

                // Example: members A and B with B and C selected gives added [C] and removed [A].
                for (Profile p : memberProfiles) {
                    if (!selectedProfiles.containsKey(p.getId())) {
                        removed.add(p);
                        hasChanged = true;
                    }
                }

                // The job and the listener run only when something changed.
                if (hasChanged) {
                    submitJob(new ConversationMembersJob(conversation.getId(), added, removed, requestId));
                    listener.onMembersChanged(added, removed);
                }
            }

            // Dismisses whether or not anything was submitted.
            dismiss();

            return;
        }

        if (mode == MODE_PARTICIPANTS) {
            // The group name text becomes the chat subject.
            startChat(binding.groupName.getText().toString());
        } else {
            // Copies the adapter's selection into the list that startChat and the participants
            // screen read.
            selectedProfiles = new ArrayList<>(memberAdapter.selectedProfiles.values());
            if (EmptyChecks.isEmptyCollection(selectedProfiles)) {
                Toast.makeText(getContext(), R.string.please_select_at_least_one_user, Toast.LENGTH_SHORT).show();
            } else if (selectedProfiles.size() == 1 && !videoCall) {
                startChat(null);
            } else {
                // Two or more profiles, or a video call, switch to the participants screen for
                // naming the group.
                mode = MODE_PARTICIPANTS;
                initGroupAdapter();
                refreshModeUi();
            }
        }
    }

    private void applySearchText(CharSequence text) {
        searchQuery = text;
        scheduleSearch(500);
        updateClearIcon();
    }

    private boolean onClearIconTouch(View v, MotionEvent event) {
        // Only the initial press is checked; other actions pass through.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Example: a 600 px field with a 60 px strip clears on a press past x = 540, and only
        // while focused; clearing fires the text watcher, which searches at once.
        if (event.getX() > v.getWidth() - clearIconTouchWidth) {
            if (binding.searchField.hasFocus()) {
                binding.searchField.setText("");
                updateClearIcon();
                return true;
            }
        }
        return false;
    }

    private void refreshModeUi() {
        // There is no default case, so an unknown mode leaves the views unchanged.
        switch (this.mode) {
            case MODE_FOLLOWER:
                showInitialUi();
                break;
            case MODE_PARTICIPANTS:
                showParticipantsUi();
                break;
            case MODE_FOLLOWING_EXCEPT_MEMBERS:
                showSearchUi();
                break;
            case MODE_MEMBERS_ONLY:
                showSaveUi();
                break;
        }
    }

    private void showSearchUi() {
        binding.searchField.setVisibility(View.VISIBLE);
        binding.addImageTitle.setVisibility(View.GONE);
        binding.participantsLabel.setVisibility(View.GONE);
        binding.groupName.setVisibility(View.GONE);
        binding.groupImage.setVisibility(View.GONE);
        binding.divider1.setVisibility(View.GONE);
        binding.divider2.setVisibility(View.GONE);
        binding.backLabel.setVisibility(View.VISIBLE);

        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) binding.profileList.getLayoutParams();
        // Anchors the list below the search field.
        p.topToBottom = R.id.search;
        binding.backLabel.setText(R.string.close);

        binding.nextLabel.setText(R.string.next);
    }

    private void showParticipantsUi() {
        binding.searchField.setVisibility(View.GONE);
        binding.addImageTitle.setVisibility(View.VISIBLE);
        binding.participantsLabel.setVisibility(View.VISIBLE);
        binding.groupName.setVisibility(View.VISIBLE);
        binding.groupImage.setVisibility(View.VISIBLE);

        if (placeholderBitmap == null) {
            // Placeholder width is a fifth of the dialog view's width, for example 216 px for 1080
            // px; the view must already be laid out.
            int max = (int) (getView().getWidth() * 0.2f);
            placeholderBitmap = BitmapUtils.drawableToBitmap(AppCompatResources.getDrawable(
                    getContext(), R.drawable.ic_outline_people_24), max, AppUtils.dpToPixels(getResources(), 16));
        }
        // The 12 dp border frames the placeholder; pickGroupImage sets it to 0 once an image is
        // chosen.
        binding.groupImage.setBorderWidth((float) AppUtils.dpToPixels(getResources(), 12));
        binding.groupImage.setImageBitmap(placeholderBitmap);

        binding.divider1.setVisibility(View.VISIBLE);
        binding.divider2.setVisibility(View.VISIBLE);

        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) binding.profileList.getLayoutParams();
        // Anchors the list below the participants count.
        p.topToBottom = R.id.participants;
        binding.backLabel.setText(R.string.back);

        binding.nextLabel.setText(R.string.create);

        // Shows how many profiles go into the group.
        binding.participantsLabel.setText(getString(R.string.participants) + ": " + selectedProfiles.size());
    }

    /**
     * The save-mode hides everything except the list, the save-button and the close-button
     */
    private void showSaveUi() {
        // The back label's text is not set here, so it keeps whatever text it had.
        binding.searchField.setVisibility(View.GONE);
        binding.addImageTitle.setVisibility(View.GONE);
        binding.participantsLabel.setVisibility(View.GONE);
        binding.groupName.setVisibility(View.GONE);
        binding.groupImage.setVisibility(View.GONE);
        binding.divider1.setVisibility(View.GONE);
        binding.divider2.setVisibility(View.GONE);
        binding.backLabel.setVisibility(View.VISIBLE);

        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) binding.profileList.getLayoutParams();
        // Anchors the list below the search field's position even though the field is hidden.
        p.topToBottom = R.id.search;

        binding.nextLabel.setText(R.string.save_first_capital);
    }

    private void showInitialUi() {
        binding.searchField.setVisibility(View.VISIBLE);
        binding.addImageTitle.setVisibility(View.GONE);
        binding.participantsLabel.setVisibility(View.GONE);
        binding.groupName.setVisibility(View.GONE);
        binding.groupImage.setVisibility(View.GONE);
        binding.divider1.setVisibility(View.GONE);
        binding.divider2.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) binding.profileList.getLayoutParams();
        p.topToBottom = R.id.search;
        // The initial screen closes the dialog from back, while the participants screen goes back
        // to it.
        binding.backLabel.setText(R.string.close);

        binding.nextLabel.setText(R.string.next);
    }

    /**
     * Shows the dialog that a new chat can be created.
     * One or more users can be selected.
     *
     * @param manager fragment manager
     * @param owner   the creator
     * @param mess    set if an existing chat gets an additional user
     */
    public static void showChatChooser(FragmentManager manager, @NonNull String owner,
                                       @Nullable Conversation mess, boolean videoCall, int mode, String analyticsScreen,
                                       @Nullable MembersChangeListener listener) {
        Bundle args = new Bundle();
        // Conversation may be null for a new chat; onCreate only builds member lists when it is
        // set.
        args.putParcelable("conversation", mess);
        args.putString("owner", owner);
        args.putBoolean(EXTRA_VIDEO_CALL, videoCall);
        args.putInt(EXTRA_MODE, mode);
        args.putString("analytics_screen", analyticsScreen);

        ChatChooserDialogFragment chatChooser = new ChatChooserDialogFragment();
        chatChooser.setArguments(args);
        // The listener is set on the instance, not put in the bundle.
        chatChooser.listener = listener;
        chatChooser.show(manager, "chat_chooser_tag");
    }

    public static void showChatChooserForOwner(FragmentManager manager, @NonNull String owner, boolean videoCall, String analyticsScreen) {
        // Starts a new chat with no conversation and no listener.
        showChatChooser(manager, owner, null, videoCall, MODE_FOLLOWER, analyticsScreen, null);
    }

    /**
     * Starts the chat with the selected profiles
     *
     * @param subject the group title, null for a chat with a single user
     */
    private void startChat(String subject) {
        // The subject is null for a single-profile chat; both paths receive the same selection and
        // image.
        if (videoCall) {
            VideoChat.startWithProfiles(getActivity(), subject, uploadedImage, selectedProfiles);
        } else {
            ChatActivity.startWithParticipants(getActivity(), subject, uploadedImage, selectedProfiles);
        }
        dismiss();
    }

    /**
     * Gets the profiles added and removed when an owner's edit changes the members.
     */
    public interface MembersChangeListener {
        void onMembersChanged(ArrayList<Profile> added, ArrayList<Profile> removed);
    }

    public void updateClearIcon() {
        // The clear icon shows only while the field has text.
        if (EmptyChecks.isEmptyString(binding.searchField.getText().toString())) {
            binding.searchField.setCompoundDrawables(null, null, null, null);
        } else {
            binding.searchField.setCompoundDrawables(null, null, clearIcon, null);
        }
    }

}
