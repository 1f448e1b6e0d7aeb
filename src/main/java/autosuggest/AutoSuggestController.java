/*
 * Drives tag and mention suggestions for text inputs through one shared ListPopupWindow and a
 * threaded filter. In chip mode (attachInput), typed text filters the cached suggestions, and
 * either picking one or submitting text adds an AutoSuggestFilter to selectedTags plus a matching
 * Chip in the ChipGroup; closing a chip removes its tag again. In mention mode (bindInput, then
 * setupPopup), the word after the last word-initial '@' is filtered, and a picked item goes to the
 * AutoSuggestCallback instead of becoming a chip. Candidates arrive through setSuggestions,
 * matches fill SuggestionAdapter, and the popup is shown, resized or dismissed on the main thread.
 * Whichever of setupPopup or focus gain on the chip input ran last owns the popup's anchor and
 * item-click handler.
 */
package autosuggest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.aiFitness.R;
import de.lorletec.api.model.AutoSuggestType;

import app.action.AutoSuggestFilter;
import app.paging.RecyclerAdapterHelper;
import app.keyboard.KeyboardUtils;
import app.text2.TouchableSpan;
import app.util2.EmptyChecks;
import app.util2.ReflectUtils;
import app.util2.SimpleTextWatcher;
import app.util2.ThreadedFilter;
import app.res.DrawableLoader;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestController {
    private Context context;
    /**
     * Main-looper handler: popup updates and scheduled searches are posted here, so they run on
     * the main thread whatever thread the filter publishes from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * container where chips are added as user selects them
     */
    private @Nullable
    ChipGroup chipGroup;

    /**
     * list of selected tags, or new ones
     */
    private @Nullable
    List<AutoSuggestFilter> selectedTags;

    /**
     * listener for monitoring chips/tags
     */
    private @Nullable
    SuggestionListener chipListener;

    /**
     * inflater, used to get new items for the `chipGroup`
     */
    private LayoutInflater inflater;
    /**
     * Single popup shared by both input modes; setupPopup and focus gain on the chip input each
     * replace its anchor and click handler.
     */
    private ListPopupWindow popupWindow;
    private SuggestionAdapter suggestionAdapter;
    /**
     * Chip icons, loaded on first use by the load methods and reused for every chip.
     */
    private Drawable hashtagIcon, mapIcon, userIcon;
    private ColorStateList chipBackgroundColor;

    /**
     * an editText for the chipGroup
     */
    private @Nullable
    EditText editText;

    /**
     * used to build the popupMenu properly
     */
    private int maxPopupHeight, verticalPadding;
    /**
     * prefix shown before the tag text on chips
     */
    private String tagPrefix;

    /**
     * selects the layout used for inflated chips
     */
    private int layoutVariant;

    /* local state variables */
    private boolean suppressSuggestions;

    /**
     * if true, new tags can be added
     */
    public boolean allowNewTags;

    /**
     * if the input loses focus, commit all text to chips
     */
    public boolean submitOnFocusLoss;

    /**
     * icon drawable to show as `end` drawable
     */
    private @Nullable
    Drawable endDrawable;

    /**
     * runnable posted when a search is scheduled
     */
    private RecyclerAdapterHelper.ScrollToPositionTask searchRunnable;

    /**
     * width of the touch area at the end of the input that clears it, 0 disables it
     */
    private int clearIconWidth;

    /**
     * input in which "@" mentions are searched, the popup is anchored to it
     */
    private AppCompatEditText inputView;

    /**
     * position passed to the search runnable in `setupPopup`
     */
    private int suggestionThreshold;

    /**
     * callback for text changes and selected suggestions
     */
    private AutoSuggestCallback selectionCallback;

    /**
     * Filters the last supplied candidate list; performFiltering2 computes matches and
     * publishFiltering pushes them into the adapter and the popup.
     */
    private ThreadedFilter<List<AutoSuggestFilter>> searchTask;
    private TextWatcher textWatcher;
    private PopupWindow innerPopup;

    public AutoSuggestController(Context context,
                                 @Nullable String tagPrefix,
                                 @Nullable List<AutoSuggestFilter> selectedTags,
                                 int tintSuggestion,
                                 int maxPopupHeight,
                                 int verticalPadding,
                                 ColorStateList chipBackgroundColor,
                                 @Nullable SuggestionListener chipListener) {
        this.selectedTags = selectedTags;
        this.context = context;
        this.tagPrefix = tagPrefix;
        this.chipListener = chipListener;
        this.maxPopupHeight = maxPopupHeight;
        this.verticalPadding = verticalPadding;
        this.chipBackgroundColor = chipBackgroundColor;
        this.suggestionAdapter = new SuggestionAdapter(context, tintSuggestion);
        this.popupWindow = new ListPopupWindow(context);
        // The ListPopupWindow's inner PopupWindow, read from its "mPopup" field by reflection;
        // updatePopup uses it for isAboveAnchor and calls show only when it is non-null.
        this.innerPopup = (PopupWindow) ReflectUtils.getDeclaredFieldValue(ListPopupWindow.class, popupWindow, "mPopup");

        popupWindow.setAdapter(suggestionAdapter);

        this.searchTask = new ThreadedFilter<List<AutoSuggestFilter>>(250) {
            // Candidate cache, replaced whenever a List reaches onPublishResults; filtering only
            // ever narrows this list.
            private List<AutoSuggestFilter> suggestions;

            // Runs on the main thread. It sizes the popup from the result count, places it under
            // the caret on first show, then shows or refreshes it; show == false dismisses it
            // instead.
            private void updatePopup(boolean show, FilterResults<List<AutoSuggestFilter>> fr) {
                if (show) {
                    // More than three results get the fixed maxPopupHeight, so the list scrolls;
                    // for example 4 results use maxPopupHeight while 2 results wrap their content.
                    if (fr.value.size() > 3) {
                        popupWindow.setHeight(AutoSuggestController.this.maxPopupHeight);
                    } else {
                        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Already visible: only the list needs refreshing, because width and offset
                    // were set on the first show.
                    if (popupWindow.isShowing()) {
                        suggestionAdapter.notifyDataSetChanged();
                    } else {
                        final EditText anchor = (EditText) popupWindow.getAnchorView();
                        // No anchor yet, because neither setupPopup nor focus gain has run, so
                        // there is nothing to position against and nothing is shown.
                        if (anchor == null) {
                            return;
                        }
                        popupWindow.setContentWidth(anchor.getWidth());
                        int position = anchor.getSelectionStart();
                        Layout layout = anchor.getLayout();
                        int line = layout.getLineForOffset(position);
                        int baseline = layout.getLineBottom(line);
                        // ListPopupWindow drops below the anchor, so this offset pulls it up to
                        // just under the caret's line. With anchor height 120, line bottom 60, top
                        // padding 10 and verticalPadding 8, the offset is -120 + 60 + 10 + 8 =
                        // -42.
                        popupWindow.setVerticalOffset(-anchor.getHeight() + baseline + anchor.getPaddingTop() + verticalPadding);
                    }
                    if (innerPopup != null) {
                        // above anchor is set at the time of calling `show`, reset offset if this is true
                        if (innerPopup.isAboveAnchor()) {
                            popupWindow.setVerticalOffset(0);
                        }
                        // context must be an Activity here or the cast throws; show is skipped
                        // while the activity is finishing.
                        Activity activity = (Activity) context;
                        if (activity != null && !activity.isFinishing()) {
                            popupWindow.show();
                        }
                    }
                } else {
                    dismissPopup();
                }
            }

            @Override
            protected FilterResults<List<AutoSuggestFilter>> performFiltering2(CharSequence text) {
                // Empty text yields null, which publishFiltering treats as "leave adapter and
                // popup unchanged".
                if (EmptyChecks.isEmptyText(text)) {
                    return null;
                }
                String sequence = text.toString();
                List<AutoSuggestFilter> filtered = new ArrayList<>();
                if (!EmptyChecks.isEmptyCollection(suggestions)) {
                    // The query is lowercased and matched as a prefix of each candidate's
                    // tertiary, and entries with a null tertiary never match. For example, the
                    // query "Ru" against "running", "rugby" and "swim" keeps the first two.
                    String seq = sequence.toLowerCase();
                    for (AutoSuggestFilter filter : suggestions) {
                        if (filter.tertiary != null && filter.tertiary.startsWith(seq)) {
                            filtered.add(filter);
                        }
                    }
                }
                // The listener receives every filtered list, including an empty one; its default
                // implementation forwards to AutoSuggestHelper.
                if (chipListener != null) {
                    chipListener.onSuggestionsFiltered(filtered, sequence);
                }
                return new FilterResults<>(filtered);
            }

            @Override
            protected void publishFiltering(CharSequence cs, FilterResults<List<AutoSuggestFilter>> fr) {
                if (fr == null) {
                    return;
                }
                // The adapter's items are swapped before the popup update is posted; setItems does
                // not notify, so updatePopup refreshes the list when the popup is already showing.
                suggestionAdapter.setItems(fr.value);
                final boolean show = !EmptyChecks.isEmptyCollection(fr.value);
                handler.post(() -> updatePopup(show, fr));
            }

            @Override
            protected void onPublishResults(Object results) {
                // Results that are not a List are ignored, and the previous cache stays in place.
                if (results instanceof List) {
                    suggestions = (List<AutoSuggestFilter>) results;
                }
            }
        };
    }

    private Drawable loadMapIcon() {
        if (mapIcon == null) {
            mapIcon = DrawableLoader.getDrawable(context, R.drawable.ic_map_24);
        }
        return mapIcon;
    }

    private Drawable loadHashtagIcon() {
        if (hashtagIcon == null) {
            hashtagIcon = DrawableLoader.getDrawable(context, R.drawable.ic_hashtag_24);
        }
        return hashtagIcon;
    }

    private Drawable loadUserIcon() {
        if (userIcon == null) {
            userIcon = DrawableLoader.getDrawable(context, R.drawable.ic_user_24);
        }
        return userIcon;
    }

    /**
     * Created on the first chip inflation and reused afterwards.
     */
    private LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    /**
     * True when i lies before the start of the text or holds a space or newline, meaning an '@' at
     * i + 1 starts a word. Only ' ' and '\n' count, so a tab does not.
     */
    private boolean isWordBoundary(String sequence, int i) {
        return i < 0 || sequence.charAt(i) == ' ' || sequence.charAt(i) == '\n';
    }

    /**
     * Close-icon handler. It needs chipGroup from attachInput, hides the group once its last chip
     * is gone, and removes the chip's tag from selectedTags by equality.
     */
    private void removeChip(View v) {
        chipGroup.removeView(v);
        if (chipGroup.getChildCount() == 0) {
            chipGroup.setVisibility(View.GONE);
        }
        AutoSuggestFilter tag = (AutoSuggestFilter) v.getTag();
        if (tag != null && selectedTags != null) {
            selectedTags.remove(tag);
        }
    }

    /**
     * Inflates a chip for tag without touching selectedTags, so callers keep the list in step.
     * layoutVariant 0 picks the first chip layout and any other value the second; the text is
     * tagPrefix, when set, followed by tag.secondary.
     */
    private void addChipView(final AutoSuggestFilter tag) {
        Chip chip = (Chip) getInflater().inflate(layoutVariant == 0 ?
                R.layout.item_woym_tag : R.layout.item_woym2_tag, chipGroup, false);
        chip.setTag(tag);
        if (this.tagPrefix != null) {
            chip.setText(this.tagPrefix + tag.secondary);
        } else {
            chip.setText(tag.secondary);
        }
        // poi gets the map icon, profile the user icon, and every other type the hashtag icon.
        if (tag.type == AutoSuggestType.poi) {
            chip.setChipIcon(loadMapIcon());
        } else if (tag.type == AutoSuggestType.profile) {
            chip.setChipIcon(loadUserIcon());
        } else {
            chip.setChipIcon(loadHashtagIcon());
        }
        chip.setChipBackgroundColor(chipBackgroundColor);
        // The listener sees the chip before it joins the group, and the close handler set below
        // replaces any close handler the listener installs.
        if (chipListener != null) {
            chipListener.onChipCreated(chip);
        }
        chip.setOnCloseIconClickListener(v -> removeChip(v));
        chipGroup.setVisibility(View.VISIBLE);
        chipGroup.addView(chip);
    }

    /**
     * Keeps the list and the chips in step, creating the list on first use; a tag already
     * contained (by equals) is ignored and no chip is added.
     */
    private void addTag(@NonNull AutoSuggestFilter tag) {
        if (this.selectedTags == null) {
            this.selectedTags = new ArrayList<>();
        } else if (selectedTags.contains(tag)) {
            // do not allow adding the same tag multiple times
            return;
        }
        // we have the current instance or a new one
        this.selectedTags.add(tag);
        addChipView(tag);
    }

    /**
     * Mention-mode item click. Unlike the chip-mode handler, it neither clears the input nor adds
     * a chip; it hands the item to selectionCallback. suppressSuggestions makes the next change
     * seen by bindInput's watcher return early once, which also clears the flag.
     */
    private void onSuggestionClicked(AdapterView adapterView, View view, int position, long id) {
        dismissPopup();
        suppressSuggestions = true;
        if (selectionCallback != null) {
            AutoSuggestFilter filter = (AutoSuggestFilter) suggestionAdapter.getItem(position);
            selectionCallback.onTagSelected(filter);
        }
    }

    /**
     * posts the search runnable with the given position after a short delay
     *
     * @param hashCode position handed to the search runnable
     */
    private void scheduleSearch(int hashCode) {
        // Does nothing until setSearchRunnable has supplied a task.
        if (searchRunnable == null) return;
        searchRunnable.position = hashCode;
        // Removing the pending post first means calls within 150 ms collapse into one run carrying
        // the latest position.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, 150);
    }

    /**
     * Needs editText from attachInput. The end icon is shown only while there is text, and
     * clearing the text drops all compound drawables.
     */
    private void updateEndDrawable() {
        if (endDrawable == null) return;
        final boolean hasText = !EmptyChecks.isEmptyString(editText.getText().toString());
        if (!hasText) {
            editText.setCompoundDrawables(null, null, null, null);
        } else {
            editText.setCompoundDrawablesRelative(null, null, endDrawable, null);
        }
    }

    /**
     * Removes only the watcher created by attachInput; the watcher added in bindInput is not kept,
     * so it stays attached.
     */
    public void detachTextWatcher(EditText editText) {
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }
    }

    @Nullable
    public List<AutoSuggestFilter> getSelectedTags() {
        return this.selectedTags;
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isEditTextFocused() {
        // False before attachInput has set editText.
        return editText == null ? false : editText.hasFocus();
    }

    /**
     * Call after bindInput: this anchors the shared popup to inputView, routes item clicks to
     * onSuggestionClicked and schedules a search with the stored trigger position.
     */
    public void setupPopup() {
        popupWindow.setAnchorView(inputView);
        popupWindow.setOnItemClickListener(((parent, view, position, id) ->
                onSuggestionClicked(parent, view, position, id)));
        scheduleSearch(suggestionThreshold);
    }

    public void setSuggestions(List<AutoSuggestFilter> results) {
        // Hands a new candidate list to the filter; a List that reaches onPublishResults replaces
        // the cache used by later filtering.
        this.searchTask.publishResults(results);
    }

    public void setLayoutVariant(int layoutVariant) {
        this.layoutVariant = layoutVariant;
    }

    public void setSearchRunnable(RecyclerAdapterHelper.ScrollToPositionTask r) {
        this.searchRunnable = r;
    }

    /**
     * commit the current text in the editText to a chip if there's any
     *
     * @return true if there was text, false otherwise
     */
    public boolean commitText() {
        // Needs attachInput. Clearing the input fires the text watcher, which dismisses the popup
        // because the length drops below 2. Returns true even when addTag ignores a duplicate.
        String text = editText.getText().toString();
        if (EmptyChecks.isEmptyString(text)) {
            return false;
        }
        editText.getText().clear();
        addTag(new AutoSuggestFilter(text));
        return true;
    }

    /**
     * attach the controller for the given input
     *
     * @param input          edittext to attach
     * @param container      chip group that displays tags
     * @param presentDelay   position handed to the search runnable when the input gains focus
     * @param end            icon to show at `END` for the editText, null if none needed
     * @param clearDrawWidth width of the touch area at the end of the input that clears it
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attachInput(EditText input, ChipGroup container, final int presentDelay, @Nullable Drawable end, int clearDrawWidth) {
        this.endDrawable = end;
        this.clearIconWidth = clearDrawWidth;
        this.editText = input;
        this.chipGroup = container;
        // The group is shown even with no chips; only removeChip hides it again.
        this.chipGroup.setVisibility(View.VISIBLE);
        if (!EmptyChecks.isEmptyCollection(selectedTags)) {
            // if we are preserving selections add all our previous instances first
            chipGroup.removeAllViews();
            for (AutoSuggestFilter tag : selectedTags) {
                addChipView(tag);
            }
        }
        // Listeners are installed only when the input has no focus listener. The focus listener
        // set here makes any later attachInput on the same input skip this block, so the first set
        // of listeners and the first watcher remain.
        if (input.getOnFocusChangeListener() == null) {
            input.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                // Chip-mode item click: clears the typed text and its end icon, then adds the
                // picked suggestion as a tag, ignoring duplicates.
                private void onItemClicked(AdapterView adapterView, View view, int position, long id) {
                    dismissPopup();
                    editText.getText().clear();
                    if (endDrawable != null) {
                        editText.setCompoundDrawables(null, null, null, null);
                    }
                    addTag((AutoSuggestFilter) suggestionAdapter.getItem(position));
                }

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Focus gain takes the shared popup over from setupPopup, so anchor and
                        // click handler now point at this input, and a search is scheduled with
                        // presentDelay.
                        popupWindow.setAnchorView(editText);
                        popupWindow.setOnItemClickListener((parent, view, position, id) ->
                                onItemClicked(parent, view, position, id));
                        scheduleSearch(presentDelay);
                    } else {
                        // submitOnFocusLoss is read at every focus loss, so it can be changed
                        // after attachInput.
                        if (submitOnFocusLoss) {
                            commitText();
                        }
                    }
                }
            });
            // allowNewTags is read only here, at attach time; changing it later has no effect on
            // this input.
            if (allowNewTags) {
                input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        if (KeyboardUtils.isSubmitAction(actionId, event)) {
                            // With no text, returning false leaves the editor action to its
                            // default handling.
                            if (!commitText()) {
                                return false;
                            }
                            // For an Enter key event, the input requests focus again after 300 ms;
                            // the action is consumed in both cases.
                            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.requestFocus();
                                        view.requestFocusFromTouch();
                                    }
                                }, 300);
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
            // A clearIconWidth above zero enables a tap-to-clear strip along the input's right
            // edge.
            if (clearIconWidth > 0) {
                input.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() != MotionEvent.ACTION_DOWN) {
                            return false;
                        }
                        // For example, with width 400 and clearIconWidth 48, a down-press at x
                        // above 352 clears the input, but only while it is focused and non-empty.
                        // Other touches return false and reach the EditText as usual.
                        if (event.getX() > v.getWidth() - clearIconWidth &&
                                editText.hasFocus() &&
                                editText.getText().length() != 0) {
                            editText.getText().clear();
                            editText.setCompoundDrawables(null, null, null, null);
                            dismissPopup();
                            return true;
                        }
                        return false;
                    }
                });
            }
            this.textWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    updateEndDrawable();
                    // A single character or an empty input closes the popup instead of filtering.
                    if (editText.getText().length() < 2) {
                        dismissPopup();
                        return;
                    }
                    // filter the adapter
                    String sequence = editText.getText().toString();
                    // remove the `@` from search
                    if (sequence.startsWith("@")) {
                        // Only one leading '@' is stripped, so "@ru" searches "ru", and "@r"
                        // passes the length check and searches "r".
                        sequence = sequence.substring(1);
                    }
                    final String seq = sequence;
                    searchTask.filter(seq);
                }
            };
            input.addTextChangedListener(this.textWatcher);
        }
    }

    /**
     * Mention mode: stores the input, trigger position and callback, then adds a watcher that
     * searches the word after the last '@'. Each call adds one more watcher.
     */
    public void bindInput(AppCompatEditText input, CharSequence startText, int triggerPoint, AutoSuggestCallback callback) {
        this.inputView = input;
        this.suggestionThreshold = triggerPoint;
        this.selectionCallback = callback;
        // The start text is set before the watcher is added, so it triggers neither a search nor
        // the callback.
        if (!EmptyChecks.isEmptyText(startText)) {
            inputView.setText(startText);
        }
        inputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable str) {
                // Set by onSuggestionClicked; exactly one change is skipped, and the callback is
                // skipped for it as well.
                if (suppressSuggestions) {
                    suppressSuggestions = false;
                    return;
                }
                if (selectionCallback != null) {
                    // pass the text to the callback
                    selectionCallback.onTextChanged(str);
                }

                if (str.length() < 2) {
                    dismissPopup();
                    return;
                }
                String text = str.toString();
                int atIndex = text.lastIndexOf('@');
                // search if "@" is not the last character, starts a word and is not inside a span
                if (atIndex >= 0 && atIndex < text.length() - 1 && isWordBoundary(text, atIndex - 1)
                        && EmptyChecks.isEmptyArray(str.getSpans(atIndex, atIndex, TouchableSpan.class))) {
                    // The query is everything after that '@'. For example, "hi @jo" gives atIndex
                    // 3 with a space before it and the query "jo"; "a@jo" fails the boundary
                    // check.
                    final String seq = text.substring(atIndex + 1);
                    // A one-character query, or one ending in a newline, closes the popup; for
                    // example, "hi @j" yields "j" and no search.
                    if (seq.length() <= 1 || seq.charAt(seq.length() - 1) == '\n') {
                        dismissPopup();
                        return;
                    }
                    searchTask.filter(seq);
                } else {
                    dismissPopup();
                }
            }
        });
    }

    /**
     * Mention-mode callback: onTextChanged receives each change that is not suppressed, and
     * onTagSelected receives the item clicked in the popup.
     */
    public static interface AutoSuggestCallback {
        void onTextChanged(CharSequence str);

        void onTagSelected(AutoSuggestFilter tag);
    }

    /**
     * Chip-mode hooks, called from addChipView and from filtering; chipListener may be null, in
     * which case neither hook runs.
     */
    public static interface SuggestionListener {
        /**
         * called for each chip that is added to the chip group
         */
        void onChipCreated(Chip view);

        /**
         * called with the filtered suggestions and the text they were filtered by
         *
         * @param results filtered suggestions
         * @param filter  text used for filtering
         */
        default void onSuggestionsFiltered(List<AutoSuggestFilter> results, String filter) {
            AutoSuggestHelper.dispatchSuggestions(this, results, filter);
        }
    }
}
