/*
 * Backs a RecyclerView whose items list is replaced by a single TimelineController for the
 * currently selected feed type. That controller is attached to a full-size FrameLayout each time
 * it is bound. The feed types are integers 0, 1, 2, 3 and 11, picked from session and style checks
 * in an order set by app flags, and the full constructor selects type 0 if it is present.
 * selectType releases the old controller before creating the new one and marks position 0, so the
 * next bind opens the shared comment input. Resume, activity results, target updates and destroy
 * are forwarded to the current controller, and one RecyclerExoPlayer is shared by all timelines.
 */
package de.lorletec.ui.home.community;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.TimelineCallbacks;
import de.lorletec.ui.home.TimelineController;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.ui.woym.model.WOYM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import layout.Box;
import layout.Dimensions;

import app.util2.AppUtils;
import app.util2.EmptyChecks;

import app.callback.ThemeStyle;
import app.callback.UserData;
import app.callback.UserSettings2;

import app.eventindex.BooleanConstants;

import app.paging.RecyclerAdapterHelper;

import app.player3.RecyclerExoPlayer;

import woym.types.WoymHelper;

public class CommunityStreamAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<TimelineController, CommunityStreamAdapter.ItemViewHolder> implements WOYM.Callback {
    private final Context c;
    private UserSettings2 session;
    private final UserData u;
    private final ThemeStyle settings;
    private FragmentManager fragmentManager;

    private Box imageSizes;
    private TimelineCallbacks callbacks;
    private LayoutInflater inflater;

    /**
     * Passed to each controller when it is created and pushed to existing ones as their
     * nested-scrolling flag.
     */
    private boolean compact;

    /**
     * Index into types; -1 means no type is selected yet, which keeps selectType from skipping the
     * request.
     */
    private int selectedIndex;
    /**
     * Ordered feed type ids from buildTypeList; selectedIndex and the names from getTypeNames both
     * refer to positions in this list.
     */
    private List<Integer> types;

    // comment stuff
    private ViewGroup commentContainer;
    private ImageButton replyCloseButton;
    private TextView replyToView;
    private CommentAndImageEditText commentEditText;
    private String userId;
    private RecyclerExoPlayer mediaHelper;

    /**
     * Adapter position whose next bind opens the comment input; -1 means none. selectType sets it
     * to 0, and the bind clears it.
     */
    private int pendingPosition;

    public class ItemViewHolder extends RecyclerAdapterHelper.GenericViewHolder<TimelineController> {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(TimelineController item, int position) {
            // Every bind reattaches the controller to this holder's frame using the shared
            // inflater, player and image sizes.
            item.attachTo((ViewGroup) itemView, inflater, mediaHelper, imageSizes);
            // Only the first bind after a selection opens the comment input, because the position
            // is reset to -1 before the input is shown.
            if (pendingPosition == position) {
                pendingPosition = -1;
                item.showCommentInput(commentContainer, replyCloseButton, replyToView, commentEditText);
            }
        }
    }

    /**
     * Sets only session-derived fields. The inflater, comment views, media helper and type list
     * come from the longer constructor, which the type-selection methods depend on.
     */
    public CommunityStreamAdapter(UserSettings2 session, Context c) {
        super(-1);
        this.c = c;
        this.session = session;
        this.u = session.getUser();
        // The settings email is later handed only to type 2 controllers.
        this.userId = session.getSettings().getEmail();
        this.settings = session.getStyle();
    }


    public CommunityStreamAdapter(LayoutInflater inflater, Context c, FragmentManager fm, UserSettings2 session, ViewGroup streamList, ViewGroup root, boolean compact, TimelineCallbacks callbacks) {
        this(session, c);
        this.inflater = inflater;
        this.fragmentManager = fm;

        this.callbacks = callbacks;

        this.compact = compact;

        // No bind opens the comment input until refreshTypes below selects a type and sets this to
        // 0.
        this.pendingPosition = -1;

        // The container holding the comment views looked up below; it and those views go to the
        // selected controller on its first bind.
        this.commentContainer = root;

        this.replyCloseButton = root.findViewById(R.id.comment_reply_to_close);
        this.replyToView = root.findViewById(R.id.comment_reply_to);
        this.commentEditText = root.findViewById(R.id.comment_new);

        // The send button is tinted with the tint's default colour only when the style is themed.
        if (settings.isThemed()) {
            commentEditText.setSendButtonTint(settings.getTint().getDefaultColor());
        }
        this.commentEditText.setAnchorView(streamList);

        // A single player is shared by every timeline, created with the style's player mode;
        // onDestroy releases it.
        this.mediaHelper = new RecyclerExoPlayer(c, settings.getPlayerMode());

        final Resources res = c.getResources();
        // image sizes used by the stream items
        imageSizes = StreamItem.defaultImageSizes(res);
        // The south slot has zero width and takes its height from the home_screen_news_height
        // dimension.
        imageSizes.south = new Dimensions(0,
                AppUtils.getPixelDimension(res, R.dimen.home_screen_news_height));
        // The weight is (mode minus 24dp in pixels) divided by the south height, computed in
        // float. For example, mode 1080, 24dp = 72px and height 300 give (1080 - 72) / 300 = 3.36.
        imageSizes.south.weight = (float) (imageSizes.mode - AppUtils.dpToPixels(res, 24)) / imageSizes.south.height;

        // Builds the type list and selects the first type with notify false, so no data-set change
        // is signalled from the constructor.
        refreshTypes();
    }

    private void addType11(List<Integer> res) {
        if (session.hasCommunity()) {
            res.add(11);
        }
    }

    private void addType0(List<Integer> res) {
        if (settings.isFeedVisible()) {
            res.add(0);
        }
    }

    private void addType1(List<Integer> res) {
        if (settings.isVisibleFor(u)) {
            res.add(1);
        }
    }

    private void addType2(List<Integer> res) {
        if (session.hasTraining()) {
            res.add(2);
        }
    }

    private void addType3(List<Integer> res) {
        if (session.hasMembership()) {
            res.add(3);
        }
    }

    /**
     * Each add only appends its id when its check passes, so the list may be empty. The order sets
     * the indices used by selectType. With health sync or flag05 the order is 3, 2, 0, 11, 1; a
     * beta build gives 11, 2, 0, 1 with no type 3; otherwise it is 0, 11, 2, 1. For example, a
     * plain build where only the feed and training checks pass yields [0, 2].
     */
    private List<Integer> buildTypeList() {
        List<Integer> res = new ArrayList<>();
        if (BaseApp.isHealthSyncEnabled()) {
            addType3(res);
            addType2(res);
            addType0(res);
            addType11(res);
            addType1(res);
            return res;
        }

        if (BooleanConstants.flag05) {
            addType3(res);
            addType2(res);
            addType0(res);
            addType11(res);
            addType1(res);
            return res;
        }

        if (BaseApp.isBetaBuild()) {
            addType11(res);
            addType2(res);
            addType0(res);
            addType1(res);
            return res;
        }

        addType0(res);
        addType11(res);
        addType2(res);
        addType1(res);
        return res;
    }

    /**
     * Only type 2 controllers receive the user id; every other type gets null.
     */
    private TimelineController createItem(int type) {
        if (type == 2) {
            return new TimelineController(type, c, fragmentManager, session, userId, compact, callbacks);
        } else {
            return new TimelineController(type, c, fragmentManager, session, null, compact, callbacks);
        }
    }

    /**
     * An empty list returns early and leaves selectedIndex and items untouched.
     */
    private void refreshTypes() {
        this.types = buildTypeList();
        if (EmptyChecks.isEmptyCollection(types)) {
            return;
        }

        // Resetting to -1 makes sure selectType does not treat the wanted index as already
        // selected.
        selectedIndex = -1;
        // prefer type 0 on first load
        int pos = types.indexOf(0);
        selectType(pos < 0 ? 0 : pos, false);
    }

    /**
     * Acts only while a type is selected and returns whatever the current controller's scrollToTop
     * reports.
     */
    public boolean onBackPressed(boolean force) {
        if (!EmptyChecks.isEmptyCollection(items)) {
            if (selectedIndex >= 0) {
                return items.get(0).scrollToTop(force);
            }
        }
        return false;
    }

    /**
     * Does nothing for the index already selected. A negative index is clamped to 0, and an index
     * at or past the end of types makes types.get throw. With notify false, the caller must
     * refresh the adapter itself.
     */
    public void selectType(int selectedIndex, boolean notify) {
        if (this.selectedIndex == selectedIndex) {
            return;
        }

        if (!EmptyChecks.isEmptyCollection(items)) {
            // The old controller is released before it is replaced.
            items.get(0).release();
        }
        this.selectedIndex = selectedIndex;
        if (selectedIndex < 0) {
            this.selectedIndex = 0;
        }
        // create the new one
        int timelineType = types.get(this.selectedIndex);
        if (timelineType == 1) {
            // Type 1 needs StreamItem initialised with the resources before its controller is
            // built.
            StreamItem.init(c.getResources());
        }
        // The items become an immutable one-element list.
        items = Collections.singletonList(createItem(timelineType));
        pendingPosition = 0;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Applies the flag to every current controller's loading state; onTypesChanged passes the
     * style's player mode here.
     */
    public void setActive(boolean playerMode) {
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setLoadingState(playerMode);
            }
        }
    }

    /**
     * Only an actual change is pushed; controllers created later read the field through
     * createItem.
     */
    public void setCompact(boolean compact) {
        if (this.compact == compact) {
            return;
        }

        this.compact = compact;

        if (!EmptyChecks.isEmptyCollection(items)) {
            for (TimelineController t : items) {
                t.setNestedScrolling(compact);
            }
        }
    }

    public void onDetach() {

    }

    /**
     * Refreshes the user id and hands the new session to the existing controllers. The type list
     * is not rebuilt here, and the user and style captured in the constructor stay as they were.
     */
    public void setSession(UserSettings2 session) {
        this.session = session;
        this.userId = session.getSettings().getEmail();
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (TimelineController t : items) {
                t.setSession(session);
            }
        }
    }

    public void onTypesChanged() {
        // c holds the count of types before the rebuild.
        int c = types.size();
        this.types = buildTypeList();
        // If the types were non-empty and are now empty, the controller is released, the items are
        // cleared and the adapter is notified.
        if (EmptyChecks.isEmptyCollection(types) && c > 0) {
            if (!EmptyChecks.isEmptyCollection(items)) {
                items.get(0).release();
            }
            items = Collections.emptyList();
            this.selectedIndex = 0;
            notifyDataSetChanged();
            return;
        }
        // still no types: there is nothing to select
        if (EmptyChecks.isEmptyCollection(types)) {
            return;
        }

        // nothing to do if the selected type is still shown
        if (!EmptyChecks.isEmptyCollection(items) && selectedIndex < types.size()
                && types.get(selectedIndex) == items.get(0).timelineType) {
            return;
        }

        // -1 forces selectType to rebuild even when the new index matches the old one.
        selectedIndex = -1;
        int pos = types.indexOf(0);
        selectType(pos < 0 ? 0 : pos, true);
        // The freshly built controller gets its loading state from the style's player mode.
        setActive(settings.getPlayerMode());
    }

    @Override
    public void onCreated(WOYM post) {
        WoymHelper.apply(this, post);
    }

    /**
     * Target strings map to types: TARGET_GYM to 2, TARGET_GLOBAL_APP to 3, TARGET_GLOBAL to 0 and
     * TARGET_PROFESSIONALS to 11. Type 1 never matches, and only the first matching controller is
     * told.
     */
    @Override
    public void onTargetUpdated(UserActivity a, WOYM woym, String target) {
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (TimelineController t : items) {
                if ((t.timelineType == 2 && "TARGET_GYM".equals(target))
                        || (t.timelineType == 3 && "TARGET_GLOBAL_APP".equals(target))
                        || (t.timelineType == 0 && "TARGET_GLOBAL".equals(target))
                        || (t.timelineType == 11 && "TARGET_PROFESSIONALS".equals(target))) {
                    t.notifyActivityUpdated(a, woym);
                    return;
                }
            }
        }
    }

    /**
     * Get selected index
     *
     * @return selected index
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Get selected type
     *
     * @return selected type
     */
    public int getSelectedType() {
        // Callers must check the type list is non-empty: after onTypesChanged empties it,
        // selectedIndex is 0 and this lookup throws.
        return types.get(selectedIndex);
    }

    /**
     * Builds a throwaway controller for each type only to resolve its title. The names follow the
     * types order, so a name's position is the index to pass to selectType; the result is null
     * when there are no types.
     */
    public List<String> getTypeNames() {
        if (EmptyChecks.isEmptyCollection(types)) {
            return null;
        }

        final List<String> res = new ArrayList<>();
        for (Integer t : types) {
            TimelineController tc = createItem(t);
            res.add(tc.resolveTitle(c));
        }
        return res;
    }

    public void onActivityResult(int timelineType, int requestCode, int resultCode, Intent data) {
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (TimelineController tc : items) {
                // Request codes 213 and 243 go to any controller whatever its type; other codes go
                // only to a controller of the given type. The loop stops at the first controller
                // whose forwardActivityResult returns true.
                if ((requestCode == 213
                        || requestCode == 243
                        || tc.timelineType == timelineType) && tc.forwardActivityResult(
                        requestCode, resultCode, data)) {
                    break;
                }
            }
        }
    }

    /**
     * Release all resources
     */
    public void onDestroy() {
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (TimelineController t : items) {
                t.release();
            }
        }
        // Nulling the player makes a second onDestroy and any later pauseMedia skip it.
        if (mediaHelper != null) {
            mediaHelper.release();
            mediaHelper = null;
        }
    }

    public void pauseMedia() {
        // Does nothing after onDestroy or when nothing is playing.
        if (mediaHelper != null && mediaHelper.isPlaying()) {
            mediaHelper.pause();
        }
    }

    public void onResume() {
        // Each resume asks the current controller to refresh its stream.
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (TimelineController t : items) {
                t.refreshStream();
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is a bare FrameLayout filling the parent, built in code whatever the
        // viewType. The controller attaches its own views into it on bind.
        FrameLayout frameLayout = new FrameLayout(c);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ItemViewHolder(frameLayout);
    }
}
