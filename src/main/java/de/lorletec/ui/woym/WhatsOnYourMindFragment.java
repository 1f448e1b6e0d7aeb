/*
 * Runs a compose screen for a text post with an optional picked image or video and @-mention
 * autocomplete. Each text edit goes through checkForMention, which can show the suggestion list
 * and queue a QueryAutoSuggestJob tagged with requestToken. Results come back over the EventBus to
 * onAutosuggestEvent, and tapping a suggestion swaps the typed mention for an AutoSuggestSpan.
 * Picker results arrive in onActivityResult and are previewed. On send, createPostModel builds a
 * WOYM from the text, attachments and parent source and hands it to the host activity if it
 * implements PostListener.
 */
package de.lorletec.ui.woym;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import app.ui.BindingFragment;

import com.bumptech.glide.Glide;

import de.aiFitness.R;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.core.jobs.profile.QueryAutoSuggestJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.databinding.FragmentHomeWhatsOnYourMindBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.woym.adapters.SuggestionListAdapter;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ImageCompat;

import app.di.Injector;

import images.GlideUtils;

import mention.MentionWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import logging.Logger2;

import app.feed.ImageUrls;
import app.feed.ImageUtils;

import app.mention.MentionSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.picker.ImagePicker;

import app.nav.PreferenceStore;

import com.birbit.android.jobqueue.JobManager;

import app.paging.RecyclerAdapterHelper;

import app.callback.UserSettings2;

import app.text2.TouchableSpan;

import app.country.ThemeManager;

import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.SimpleTextWatcher;
import app.util2.ViewTints;

public class WhatsOnYourMindFragment extends BindingFragment<FragmentHomeWhatsOnYourMindBinding> {

    /**
     * Implemented by the host activity to receive the finished post; home navigation from a
     * "PROFILE" parent calls it with null instead of a post.
     */
    public interface PostListener {
        void onPost(WOYM post);
    }

    /**
     * These dependency fields are package-private so WoymFieldInjector can assign them; onAttach
     * calls Injector.inject before anything else uses them.
     */
    EventBus eventBus;

    ThemeManager mediaHelper;

    GlideUtils avatarLoader;

    JobManager bus;

    PreferenceStore userSession;

    UserSettings2 profileService;

    /**
     * Null until the picker returns and again after clearAttachments; only element 0 is previewed,
     * but the whole list goes into the post.
     */
    private ArrayList<Image> images;

    /**
     * Used as both target width and height when decoding previews: screen width minus 44 scaled
     * units, so a 1080-pixel screen with density 3 gives 1080 - 132 = 948.
     */
    private int imageSize;
    private float density;

    private MentionWatcher mentionWatcher;
    private RecyclerAdapterHelper<AutoSuggest, SuggestionListAdapter.SuggestionViewHolder> suggestionPopup;
    /**
     * Holds the requested state and is set at once, not after the fade, so repeated show or hide
     * calls are skipped.
     */
    private boolean suggestionsVisible;
    /**
     * Random per fragment instance and sent with every autosuggest job, so events can be matched
     * against this token in onAutosuggestEvent.
     */
    private String requestToken = UUID.randomUUID().toString();

    private String profileId;
    /**
     * A clickableColor of 0 means the colors have not been resolved yet.
     */
    private int clickableColor, clickedColor;

    /**
     * Comes from the arguments; if still null at onStart, it is fetched from the current user.
     */
    public String avatarUrl;
    private String parentSource;

    /**
     * Besides inflating, wires every text change to the mention check and the photo and clear
     * buttons to the picker and clearAttachments.
     */
    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomeWhatsOnYourMindBinding.inflate(inflater, container, false);
        binding.woymText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkForMention();
            }
        });

        binding.photo.setOnClickListener(v -> {
            onImageButtonClick(v);
        });

        binding.imageClear.setOnClickListener(v -> {
            onRemoveImageClick(v);
        });
    }

    /**
     * Drops all attachments and hides the preview, clear button and play badge inside one animated
     * layout transition.
     */
    public void clearAttachments() {

        images = null;
        TransitionManager.beginDelayedTransition(binding.relativeLayout);
        binding.image.setVisibility(View.GONE);
        binding.imageClear.setVisibility(View.GONE);
        binding.play.setVisibility(View.GONE);
    }

    /**
     * Shows only the first attachment. A video gets a play badge and a frame from the file or uri,
     * falling back to a tinted play icon. An image is loaded from the first source present, in the
     * order file, uri, filePath, url, cloudinaryId; if none is set, the view keeps whatever it
     * showed before.
     */
    private void updateImagePreview() {

        if (EmptyChecks.isEmptyCollection(images)) {
            binding.image.setVisibility(View.GONE);
            binding.imageClear.setVisibility(View.GONE);
            binding.play.setVisibility(View.GONE);
            return;
        }

        binding.image.setVisibility(View.VISIBLE);
        binding.imageClear.setVisibility(View.VISIBLE);

        Image media = images.get(0);

        if (media.isVideo) {
            binding.play.setVisibility(View.VISIBLE);

            Bitmap thumb = ImageUtils.videoFrame(getContext(), media.uri, media.file);
            if (thumb != null) {
                binding.image.setImageBitmap(thumb);
            } else {
                binding.image.setImageDrawable(
                        ViewTints.getTintedDrawable(R.drawable.imagepicker_ic_play, R.color.primary, getContext()));

            }
        } else {
            binding.play.setVisibility(View.GONE);
            if (media.file != null) {
                ImageUtils.decodeFileIntoView(binding.image, media.file,
                        media, imageSize, imageSize);
            } else if (media.uri != null) {
                ImageUtils.decodeUriIntoView(requireContext(), binding.image, media.uri,
                        null, this.imageSize, this.imageSize);
            } else if (!EmptyChecks.isEmptyString(media.filePath)) {
                // Storing the File on the media makes later previews take the file branch.
                media.file = new File(media.filePath);
                ImageUtils.decodeFileIntoView(binding.image, media.file,
                        media, imageSize, imageSize);
            } else if (!EmptyChecks.isEmptyString(media.url)) {
                Glide.with(this).load(media.url).into(binding.image);
            } else if (!EmptyChecks.isEmptyString(media.cloudinaryId)) {
                Glide.with(this)
                        .load(ImageUrls.getCloudinaryUrl(media.cloudinaryId, media.cloudinaryName)).into(binding.image);
            }
        }
    }

    /**
     * Runs on each qualifying mention. Bus registration is checked every time because onStop
     * unregisters, and this must happen before the job is queued; the adapter, colors and
     * profileId are set up only on the first call.
     */
    private void initSuggestions() {

        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        if (suggestionPopup != null) {
            return;
        }

        profileId = userSession.getLegacyToken();
        loadColors();

        binding.suggestionList.setNestedScrollingEnabled(false);
        suggestionPopup = new RecyclerAdapterHelper<>(binding.suggestionList,
                new SuggestionListAdapter(getContext()), true);
        suggestionPopup.setOnItemChildClickListener(new RecyclerAdapterHelper.OnItemChildClickListener<AutoSuggest>() {
            public void onItemChildClick(AutoSuggest item, int position, View view, RecyclerView.ViewHolder holder) {
                Editable text = binding.woymText.getText();
                // Everything from the last '@' to the end is replaced, so the mention is assumed
                // to be at the end: in "hi @an", offsets 3 to 6 become the span.
                int mentionIndex = text.toString().lastIndexOf('@');
                // Places use their title and other suggestions their username, each falling back
                // to the id when empty.
                String content = item.type == AutoSuggestType.poi
                        ? (EmptyChecks.isEmptyString(item.title) ? item.id : item.title)
                        : EmptyChecks.isEmptyString(item.username) ? item.id : item.username;
                AutoSuggestSpan span = new AutoSuggestSpan(item, content, clickableColor, clickedColor);
                text.replace(mentionIndex, text.length(), span);
                setSuggestionsShown(false);
            }
        });
    }

    /**
     * Resolves the two span colors once; the zero check makes later calls return at once.
     */
    private void loadColors() {
        if (clickableColor != 0) {
            return;
        }

        clickableColor = ContextCompat.getColor(getContext(), R.color.feed_clickable);
        clickedColor = ContextCompat.getColor(getContext(), R.color.feed_clicked_bg);
    }


    private boolean isWordBoundary(String text, int idx, int prev) {
        return (prev < 0) || (text.charAt(prev) == ' ' || text.charAt(prev) == '\n');
    }

    private void onImageButtonClick(View v) {
        launchImagePicker();
    }

    private void onRemoveImageClick(View v) {
        clearAttachments();
    }

    private void launchImagePicker() {
        ImageUtils.launchPicker(this, mediaHelper);
    }

    private void checkForMention() {
        if (binding.woymText.getText().length() < 2) {
            setSuggestionsShown(false);
            return;
        }

        Spanned spanned = binding.woymText.getText();
        String string = spanned.toString();
        // find mention string (starting with @)
        int mentionIndex = string.lastIndexOf('@');
        if (mentionIndex >= 0 && mentionIndex < string.length() - 1 && isWordBoundary(string, mentionIndex, mentionIndex - 1)) {
            // A zero-width range returns spans covering that offset, so an '@' inside already
            // marked text does not start a new lookup.
            TouchableSpan[] touchableSpans = spanned.getSpans(mentionIndex, mentionIndex, TouchableSpan.class);
            if (EmptyChecks.isEmptyArray(touchableSpans)) {
                String mention = string.substring(mentionIndex + 1);
                if (mention.length() > 1) {
                    boolean lastCh = mention.charAt(mention.length() - 1) != '\n';
                    if (lastCh) {
                        setSuggestionsShown(true);
                        initSuggestions();
                        // One job is queued per qualifying edit; replies are told apart only by
                        // requestToken.
                        bus.addJobInBackground(new QueryAutoSuggestJob(mention, requestToken));
                        return;
                    }
                }
            }
        }
        setSuggestionsShown(false);
    }

    /**
     * Showing sizes the spacer above the list to the bottom of the caret's line, so the list sits
     * just below the line being typed, then fades it in over 200 ms. Hiding fades it out and only
     * then makes it INVISIBLE, which keeps its layout space.
     */
    @SuppressWarnings("deprecation")
    private void setSuggestionsShown(boolean shown) {
        if (shown == suggestionsVisible) {
            return;
        }
        if (shown) {
            int selStart = binding.woymText.getSelectionStart();
            Layout layout = binding.woymText.getLayout();
            int lineForSel = layout.getLineForOffset(selStart);
            int lineBottom = layout.getLineBottom(lineForSel);

            ViewGroup.LayoutParams layoutParams = binding.suggestionTopPadding.getLayoutParams();
            layoutParams.height = lineBottom;
            binding.suggestionTopPadding.setLayoutParams(layoutParams);

            suggestionsVisible = true;

            binding.suggestionList.setVisibility(View.VISIBLE);
            binding.suggestionList.setAlpha(0.0f);
            binding.suggestionList.animate().alpha(1.0f).setDuration(200).setListener(null);
        } else {
            suggestionsVisible = false;
            binding.suggestionList.animate().alpha(0.0f).setDuration(200).setListener(new
                    AnimatorListenerAdapter() {
                        public void onAnimationEnd(Animator animation) {
                            binding.suggestionList.setVisibility(View.INVISIBLE);
                        }
                    }).start();
        }
    }

    /**
     * profileId is read from the session here too, because initSuggestions may never have run.
     * Timelines get a single value: 1 for a "PROFILE" parent, 3 for "MAIN_APP", 0 otherwise.
     */
    public WOYM createPostModel() {
        if (EmptyChecks.isEmptyString(profileId)) {
            profileId = userSession.getLegacyToken();
        }

        WOYM post = new WOYM();
        post.profileId = profileId;
        ArrayList<Integer> timelines = new ArrayList<>(1);
        if ("PROFILE".equals(parentSource)) {
            timelines.add(1);
        } else if ("MAIN_APP".equals(parentSource)) {
            timelines.add(3);
        } else {
            timelines.add(0);
        }
        post.timelines = timelines;
        // textSpanned keeps the live Editable with its spans, while text is a plain copy that the
        // loop below rewrites.
        post.textSpanned = binding.woymText.getText();
        post.text = binding.woymText.getText().toString();

        // set invisible id (mention) of any mention span in final string
        Object[] spans = ((Spannable) post.textSpanned).getSpans(0, post.textSpanned.length(), MentionSpan.class);
        Arrays.sort(spans, (a, b) -> Integer.compare(((Spannable) post.textSpanned).getSpanStart(a),
                ((Spannable) post.textSpanned).getSpanStart(b)));
        // Each MentionSpan's shown text is replaced by "@" plus its mentionText. For example, "hi
        // Anna!" with a span on "Anna" (offsets 3 to 7) and mentionText "x1" becomes "hi @x1!". The spans
        // are sorted into text order and replaced from the last, so each earlier span's offsets still hold.
        for (int i = spans.length - 1; i >= 0; i--) {
            MentionSpan span = (MentionSpan) spans[i];
            int s = ((Spannable) post.textSpanned).getSpanStart(span);
            int e = ((Spannable) post.textSpanned).getSpanEnd(span);
            post.text = post.text.substring(0, s) + "@" + span.mentionText + post.text.substring(e);
        }

        post.images = images;
        return post;
    }

    /**
     * Returns whether it started hiding the list, so a caller can tell it handled the action;
     * during a fade-out the view is still VISIBLE, so a second call also returns true.
     */
    public boolean dismissSuggestions() {
        if (binding.suggestionList.getVisibility() == View.VISIBLE) {
            setSuggestionsShown(false);
            return true;
        }
        return false;
    }

    /**
     * A picker result replaces any earlier attachments instead of adding to them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ImagePicker.isPickerResult(requestCode, resultCode, data)) {
            ArrayList imageItems = data.getParcelableArrayListExtra("ImagePickerImages");
            if (imageItems != null) {
                images = ImageCompat.fromPickerList(imageItems);
                updateImagePreview();
            }
        }
    }

    /**
     * Injection runs before super.onAttach so the fields are set before any other lifecycle code.
     */
    @Override
    public void onAttach(Context context) {
        Injector.inject(this);
        super.onAttach(context);
    }

    /**
     * Also enables the options menu and reads the avatar URL and parent source from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            this.avatarUrl = bundle.getString("EXTRA_AVATAR_URL");
            this.parentSource = bundle.getString("EXTRA_PARENT");
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = AppUtils.scaleDensity(metrics, 1);
        imageSize = (int) (metrics.widthPixels - 44 * density);
    }

    /**
     * Delivered on the main thread in posting order. When checkActivity returns true, the event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAutosuggestEvent(QueryAutoSuggestJob.AutoSuggestRequest event) {
        if (event.checkActivity(getActivity(), requestToken)) {
            return;
        }
        suggestionPopup.setItems(event.value2);
    }


    /**
     * Clears the menu first so only the send menu is shown.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_send, menu);
    }

    /**
     * The keyboard is hidden for every item, even ones passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();

        AppUtils.hideSoftInput(getContext(), binding.woymText);

        switch (menuId) {
            // Outside a "PROFILE" parent, home is consumed without any callback.
            case android.R.id.home:
                if ("PROFILE".equals(parentSource)) {
                    PostListener prof = (PostListener) getActivity();
                    if (prof != null) {
                        prof.onPost(null);
                    }
                }
                return true;
            case R.id.action_send:
                // Empty text stops sending with a "field is required" toast; a host that is not a
                // PostListener gets nothing, but the item still counts as handled.
                if (EmptyChecks.isEmptyString(binding.woymText.getText().toString())) {
                    Toast.makeText(getContext(), getString(R.string.s_field_is_required, "Comment"), Toast.LENGTH_SHORT).show();
                    return true;
                }

                FragmentActivity activity = getActivity();
                if (activity instanceof PostListener) {
                    PostListener listener = (PostListener) activity;
                    WOYM post = createPostModel();
                    listener.onPost(post);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the edit and photo items if other menus have added them.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Prevent other options from showing..
        MenuItem item = menu.findItem(R.id.edit);
        if (item != null) {
            item.setVisible(false);
        }

        item = menu.findItem(R.id.photo);
        if (item != null) {
            item.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Registration errors are logged instead of thrown. The avatar is loaded here only when no URL
     * came from the arguments.
     */
    @Override
    public void onStart() {
        super.onStart();

        try {

            if (eventBus != null && !eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        } catch (EventBusException e) {
            Logger2.error(e);
        }

        if (avatarUrl == null) {
            avatarUrl = profileService.getUser().getAvatarUrl();
            avatarLoader.loadAvatar(this, avatarUrl, binding.woymAvatar);
        }
    }

    /**
     * Unregisters so no suggestion events reach a stopped fragment, and hides the keyboard.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        AppUtils.hideSoftInput(getContext(), binding.woymText);
    }

    /**
     * Loads the avatar with whatever URL is known at this point, shows the username, then focuses
     * the text field and opens the keyboard.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mentionWatcher = new MentionWatcher(getContext(), binding.relativeLayout,
                binding.woymText, binding.emotions);
        avatarLoader.loadAvatar(this, avatarUrl, binding.woymAvatar);
        binding.username.setText(profileService.getUser().getUsername());


        binding.woymText.requestFocusFromTouch();
        AppUtils.showSoftInput(getActivity(), binding.woymText);
    }
}
