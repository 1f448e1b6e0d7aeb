/*
 * Builds and binds a RecyclerView list of ProfileItem rows for viewing and editing a user profile,
 * choosing a row layout and view holder from each item's view type. Items are appended or removed
 * through the add and remove helpers. Each row is then bound either by a typed holder's bind
 * method or, for BasicViewHolder rows, by onBindItem and the item's own bind callback, with
 * subclass hooks named onBind... for custom content. The holders share adapter state: editMode and
 * readOnly, the required-field list, lazily built colors and text watchers, and
 * pendingFocusPosition with highlightPending. Those last two let highlightItem, focusField or the
 * enter key mark a row so its next bind flashes it, focuses its editor or clicks it. User edits
 * flow back into the items, directly or through applyCheckedState and setItemCheckedValue, and
 * validateFields later checks the required ones.
 */
package de.lorletec.ui.profile.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.view.DecimalLimitWatcher;
import de.lorletec.view.SwitchOnOff;

import java.util.List;

import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import app.health.ProfileField;
import app.health.ProfileItem;
import app.paging.RecyclerAdapterHelper;
import app.paging.RecyclerAdapterHelper.GenericViewHolder;
import app.selectable.PopupPicker;
import app.selectable.SelectableOption;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.text2.SpanTouchMovement;
import app.callback.ThemeStyle;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.SimpleTextWatcher;
import app.util2.ViewTints;

public class EditProfileAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<ProfileItem, RecyclerAdapterHelper.BaseViewHolder> {
    /**
     * Callback for a choice made in the picker opened by showChooser, which gets the selected
     * option.
     */
    public interface ItemActionListener<T> {
        void onAction(SelectableOption<T> option);
    }

    /**
     * One shared empty filter array, so clearing a text field's filters allocates nothing.
     */
    private static final InputFilter[] EMPTY_FILTERS = new InputFilter[0];
    protected LifecycleOwner owner;
    protected ThemeStyle viewStyler;
    protected Context context;
    protected AuthDataStore actions;
    protected PreferenceStore fieldsProvider;
    public UserProfile profile;
    protected List<ProfileField> requiredFields;
    protected boolean editMode;
    protected boolean readOnly;
    /**
     * Row position to highlight or focus on its next bind; -1 means none is pending.
     */
    private int pendingFocusPosition;
    /**
     * True when the pending row should also flash its background. Only highlightItem and
     * focusField set it, so focus moved by the enter key does not flash.
     */
    private boolean highlightPending;
    private int clearIconPadding;
    /**
     * The two digit-limit watchers are created once and shared by every text field in the list.
     * That is why configureEditor removes a watcher before adding it, so a recycled field never
     * holds the same one twice.
     */
    private TextWatcher integerWatcher;
    private TextWatcher decimalWatcher;
    private ColorStateList secondaryTextColors;
    /**
     * Lazily computed cap for label width in pixels; 0 means not computed yet.
     */
    private int maxLabelWidth;
    private int primaryTextColor;
    private int inactiveTextColor;
    private int selectableBackground;
    private ColorStateList errorTintColors;

    public EditProfileAdapter(Context context, UserProfile profile, ThemeStyle viewStyler, PreferenceStore fieldsProvider) {
        this(context, profile, viewStyler, fieldsProvider, null);
    }

    public EditProfileAdapter(Context context, UserProfile profile, ThemeStyle viewStyler, PreferenceStore fieldsProvider, AuthDataStore actions) {
        super(R.layout.activity_edit_profile_basic_list_item);
        initialize(context, profile, viewStyler, fieldsProvider, actions);
    }

    /**
     * When the owner is a Context it is cast to Activity; a Fragment supplies its context through
     * requireContext. For any other owner, initialize is not called.
     */
    public EditProfileAdapter(LifecycleOwner owner, ThemeStyle viewStyler, PreferenceStore fieldsProvider, UserProfile profile) {
        super(R.layout.activity_edit_profile_basic_list_item);
        this.owner = owner;
        if (owner instanceof Context) {
            initialize((Activity) owner, profile, viewStyler, fieldsProvider, null);
        } else if (owner instanceof Fragment) {
            initialize(((Fragment) owner).requireContext(), profile, viewStyler, fieldsProvider, null);
        }
    }

    /**
     * Resolves the two label colors first, then stores the collaborators before calling the
     * onContextReady hook. An override of that hook can therefore read context and profile.
     * pendingFocusPosition is reset to -1 afterwards, so no row starts out highlighted.
     */
    private void initialize(Context context, UserProfile profile, ThemeStyle viewStyler, PreferenceStore fieldsProvider, AuthDataStore actions) {
        primaryTextColor = ContextCompat.getColor(context, R.color.primary_text);
        inactiveTextColor = ContextCompat.getColor(context, R.color.color_inactive);
        this.viewStyler = viewStyler;
        this.actions = actions;
        this.fieldsProvider = fieldsProvider;
        this.profile = profile;
        this.context = context;
        onContextReady(context);
        pendingFocusPosition = -1;
    }

    public void onContextReady(Context context) {
        // override if needed
    }

    public void onReady() {
        // override if needed
    }

    /**
     * Resolves the theme's selectableItemBackground once and caches it; 0 is treated as not yet
     * resolved.
     */
    public int getSelectableBackground() {
        if (selectableBackground == 0) {
            selectableBackground = AppUtils.getThemeResourceId(context, R.attr.selectableItemBackground);
        }
        return selectableBackground;
    }

    protected ColorStateList getSecondaryTextColors() {
        if (secondaryTextColors == null) {
            secondaryTextColors = ContextCompat.getColorStateList(context, R.color.secondary_text);
        }
        return secondaryTextColors;
    }

    protected ColorStateList getErrorTintColors() {
        if (errorTintColors == null) {
            errorTintColors = ContextCompat.getColorStateList(context, R.color.md_red_700);
        }
        return errorTintColors;
    }

    @Override
    public int getItemViewType(int position) {
        ProfileItem item = items.get(position);
        if (item == null) {
            return 0;
        }
        if (item.highlighted) {
            return 1;
        }
        return item.viewType;
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Base holder for most row types. It finds the optional label and description views and sends
     * row clicks to the adapter's child-click listener. The binding flag is raised by subclasses
     * while they fill views, so their change listeners can ignore those updates.
     */
    public class BaseViewHolder extends HighlightViewHolder {
        public TextView labelView;
        public TextView descriptionView;
        protected boolean binding;

        public BaseViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            bindViews();
        }

        public BaseViewHolder(View view) {
            super(view);
            bindViews();
        }

        private void bindViews() {
            labelView = (TextView) itemView.findViewById(R.id.label);
            descriptionView = (TextView) itemView.findViewById(R.id.description);
            bindClickListener();
        }

        public void bindClickListener() {
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        /**
         * Does nothing without a child-click listener. The listener is called before the
         * onItemClicked hook, and only when an item exists at the holder's current position.
         */
        private void onItemClick(View view) {
            if (itemChildClickListener == null) {
                return;
            }
            int pos = getBindingAdapterPosition();
            ProfileItem item = getItemFor(this, pos);
            if (item != null) {
                itemChildClickListener.onItemChildClick(item, pos, view, this);
                onItemClicked(item, pos, view, this);
            }
        }

        /**
         * Input type, length filter and hint apply only to an EditText. The digit watchers can be
         * attached to any TextView. decimalLimit 0 removes both watchers, 1 attaches only the
         * integer watcher, and 2 attaches only the decimal watcher. Any other value leaves the
         * attached watchers unchanged. With inputType 0 the field falls back to plain text without
         * suggestions.
         */
        private void configureEditor(TextView v, int inputType, int lenLimit, int decimalLimit, CharSequence hint) {
            if (v instanceof EditText) {
                if (inputType != 0) {
                    v.setInputType(inputType);
                } else {
                    v.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                }
                // For example, lenLimit 4 installs a LengthFilter(4). Zero or a negative value
                // installs the empty array, which drops a filter left from an earlier row on a
                // recycled view.
                if (lenLimit > 0) {
                    v.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenLimit)});
                } else {
                    v.setFilters(EMPTY_FILTERS);
                }
                if (!EmptyChecks.isEmptyText(hint)) {
                    v.setHint(hint);
                } else {
                    v.setHint(null);
                }
            }
            if (decimalLimit == 0) {
                if (integerWatcher != null) {
                    v.removeTextChangedListener(integerWatcher);
                }
                if (decimalWatcher != null) {
                    v.removeTextChangedListener(decimalWatcher);
                    return;
                }
                return;
            }
            if (decimalLimit == 1) {
                v.removeTextChangedListener(getDecimalWatcher());
                v.removeTextChangedListener(getIntegerWatcher());
                v.addTextChangedListener(getIntegerWatcher());
            } else if (decimalLimit == 2) {
                v.removeTextChangedListener(getIntegerWatcher());
                v.removeTextChangedListener(getDecimalWatcher());
                v.addTextChangedListener(getDecimalWatcher());
            }
        }

        /**
         * Configures the field before setting the text, so a length filter and digit watcher are
         * already in place when the value is set.
         */
        protected void bindTextView(TextView v, CharSequence text, int descr, int inputType, int lenLimit, int decimalLimit, CharSequence hint) {
            configureEditor(v, inputType, lenLimit, decimalLimit, hint);
            v.setText(text);
            setDescriptionRes(descr);
        }

        @Override
        public void bind(ProfileItem item, int position) {
            if (item.bindHint(this)) {
                return;
            }
            bindLabel(labelView, item);
        }

        /**
         * A resource id of 0 hides the description.
         */
        protected void setDescriptionRes(int res) {
            if (descriptionView == null) {
                return;
            }
            if (res == 0) {
                descriptionView.setVisibility(View.GONE);
                return;
            }
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(res);
        }

        /**
         * Picks the description in order: the given text, then the field's descr string, then its
         * descrRes. A descrRes of 0 hides the view.
         */
        public void setDescriptionFor(ProfileField field, CharSequence text) {
            if (!EmptyChecks.isEmptyText(text)) {
                setDescriptionText(text);
            } else if (!EmptyChecks.isEmptyText(field.descr)) {
                setDescriptionText(field.descr);
            } else {
                setDescriptionRes(field.descrRes);
            }
        }

        public void setDescriptionText(CharSequence text) {
            if (descriptionView == null) {
                return;
            }
            if (EmptyChecks.isEmptyText(text)) {
                descriptionView.setVisibility(View.GONE);
                return;
            }
            descriptionView.setVisibility(View.VISIBLE);
            // Spannable text gets SpanTouchMovement as its movement method. Plain text leaves the
            // movement method already on the view unchanged.
            if (text instanceof Spannable) {
                descriptionView.setMovementMethod(SpanTouchMovement.getInstance());
            }
            descriptionView.setText(text);
        }

        public void setEnabledState(boolean availableForUser) {
            if (labelView != null) {
                labelView.setTextColor(availableForUser ? primaryTextColor : inactiveTextColor);
            }
        }

        /**
         * The title comes from the item title when there is no field, then from the string
         * resource in index when it is non-zero, then from the item title, then from the field. A
         * field listed in requiredFields gets " *" appended, e.g. "Weight" becomes "Weight *".
         */
        public void bindLabel(TextView label, ProfileItem thisItem) {
            if (label != null) {
                CharSequence title;
                if (thisItem.type == null) {
                    title = thisItem.title;
                } else if (thisItem.index != 0) {
                    title = itemView.getContext().getString(thisItem.index);
                } else if (thisItem.title != null) {
                    title = thisItem.title;
                } else {
                    title = thisItem.type.getTitle(itemView.getContext());
                }
                if (requiredFields == null || !requiredFields.contains(thisItem.type)) {
                    label.setText(title);
                } else {
                    label.setText(title + " *");
                }
            }
        }
    }

    public void scrollToField(ProfileField field, RecyclerView listView) {
        if (!EmptyChecks.isEmptyCollection(items) && field != null) {
            for (int pos = 0; pos < items.size(); pos++) {
                ProfileField itemField = items.get(pos).type;
                if (itemField != null && itemField.equals(field)) {
                    int position = pos;
                    // Posted to the list so the scroll and rebind run after any layout pass in
                    // progress, during which RecyclerView rejects change notifications. Only the
                    // first row of the field is scrolled to and rebound.
                    listView.post(() -> {
                        listView.scrollToPosition(position);
                        refreshItem(position);
                    });
                    return;
                }
            }
        }
    }

    /**
     * Rebinds only the first row of the field; a field absent from the list changes nothing.
     */
    public void notifyFieldChanged(ProfileField field) {
        if (!EmptyChecks.isEmptyCollection(items) && field != null) {
            for (int pos = 0; pos < items.size(); pos++) {
                ProfileField itemField = items.get(pos).type;
                if (itemField != null && itemField.equals(field)) {
                    notifyItemChanged(pos);
                    return;
                }
            }
        }
    }

    private void refreshItem(int pos) {
        notifyItemChanged(pos);
    }

    protected void onItemClicked(ProfileItem item, int position, View v, BaseViewHolder holder) {
        // override if needed
    }

    /**
     * After the base constructor sets the holder's own click listener, the holder is also passed
     * to the adapter's bindClickListener.
     */
    public class MainViewHolder extends BaseViewHolder {
        public MainViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            EditProfileAdapter.this.bindClickListener(this);
        }
    }

    /**
     * Shared highlight behavior for rows marked through pendingFocusPosition. Each of the three
     * view getters returns null here, so a holder that overrides none of them can only flash its
     * background.
     */
    private class HighlightViewHolder extends GenericViewHolder<ProfileItem> {
        public HighlightViewHolder(View view) {
            super(view);
        }

        public HighlightViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        protected View getEditableView() {
            return null;
        }

        protected View getValueView() {
            return null;
        }

        protected View getAttentionView() {
            return null;
        }

        /**
         * Two ARGB color animations on the row background run one after the other, from the first
         * color to the second and then back. The return leg starts after a 200 ms delay and each
         * leg uses the default duration.
         */
        private void flashBackground(View view) {
            ValueAnimator.AnimatorUpdateListener backgroundUpdate = animation -> view.setBackgroundColor((Integer) animation.getAnimatedValue());
            ValueAnimator colorErrorAnimation = ValueAnimator.ofInt(new int[]{-1, -3355444});
            colorErrorAnimation.setEvaluator(ArgbEvaluator.getInstance());
            colorErrorAnimation.addUpdateListener(backgroundUpdate);
            ValueAnimator colorNormalAnimation = ValueAnimator.ofInt(new int[]{-3355444, -1});
            colorNormalAnimation.setEvaluator(ArgbEvaluator.getInstance());
            colorNormalAnimation.addUpdateListener(backgroundUpdate);
            colorNormalAnimation.setStartDelay(200);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(new Animator[]{colorErrorAnimation, colorNormalAnimation});
            animatorSet.start();
        }

        /**
         * Fades the attention view from fully opaque to transparent over 1500 ms. It is made
         * visible when the fade starts and gone when it ends, so it leaves no empty space behind.
         */
        private void fadeOutAttention() {
            View view = getAttentionView();
            if (view != null) {
                view.setAlpha(1.0f);
                view.animate().alpha(0.0f).setDuration(1500).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        /**
         * Succeeds only for a visible editor. It requests focus both normally and from touch, then
         * opens the soft keyboard.
         */
        private boolean focusEditor() {
            View view = getEditableView();
            if (view == null || view.getVisibility() != View.VISIBLE) {
                return false;
            }
            view.requestFocus();
            view.requestFocusFromTouch();
            AppUtils.showSoftInput(context, view);
            return true;
        }

        /**
         * Succeeds when the value view is visible and simulates a tap on the whole row, which runs
         * the row's current click listener.
         */
        private boolean clickFirstItem() {
            View view = getValueView();
            if (view == null || view.getVisibility() != View.VISIBLE) {
                return false;
            }
            itemView.performClick();
            return true;
        }

        /**
         * Runs only on the bind of the pending position. It clears that position first, so the
         * action happens once. The row flashes if a flash was requested. It then tries, in order,
         * to focus the editor, to click the row, or to fade in and out the attention view,
         * stopping at the first that applies.
         */
        protected void highlightIfPending(int position) {
            if (pendingFocusPosition < 0 || position != pendingFocusPosition) {
                return;
            }
            pendingFocusPosition = -1;
            if (highlightPending) {
                highlightPending = false;
                flashBackground(itemView);
            }
            if (!focusEditor()) {
                if (!clickFirstItem()) {
                    fadeOutAttention();
                }
            }
        }
    }

    /**
     * The checkbox carries the label itself, and a user toggle is written to the item through
     * applyCheckedState.
     */
    public class CheckBoxViewHolder extends BaseViewHolder {
        CheckBox checkBox;

        public CheckBoxViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            checkBox = (CheckBox) itemView.findViewById(R.id.value_checkbox);
            checkBox.setOnCheckedChangeListener((button, isChecked) -> onCheckChanged(button, isChecked));
        }

        private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
            notifyChecked(isChecked);
        }

        private void notifyChecked(boolean isChecked) {
            // Ignores changes caused by setting the checkbox during bind, so only user toggles
            // reach the item.
            if (binding) {
                return;
            }
            applyCheckedState(this, isChecked);
        }

        @Override
        public void bind(ProfileItem thisItem, int position) {
            binding = true;
            bindLabel(checkBox, thisItem);
            onBindCheckBox(this, thisItem, position);
            binding = false;
        }
    }

    protected void onBindCheckBox(CheckBoxViewHolder holder, ProfileItem item, int pos) {
        // override if needed
    }

    public class ValueViewHolder extends BaseViewHolder {
        public TextView valueView;

        public ValueViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            valueView = (TextView) itemView.findViewById(R.id.value);
        }

        @Override
        public void bind(ProfileItem item, int position) {
            binding = true;
            super.bind(item, position);
            if (item.bindValueText(this)) {
                return;
            }
            onBindValue(this, item, position);
            binding = false;
        }

        /**
         * Also swaps the edit pen icon and end padding on the value through applyEditIcon.
         */
        @Override
        public void setEnabledState(boolean availableForUser) {
            super.setEnabledState(availableForUser);
            valueView.setTextColor(availableForUser ? primaryTextColor : inactiveTextColor);
            applyEditIcon(valueView, availableForUser);
        }

        public void setValueText(CharSequence text) {
            setValueTextWithValue(text, null);
        }

        /**
         * Without an item, the value gets no description, plain text input and no length or digit
         * limits. With an item, they come from its field, and the item subtitle becomes the hint.
         */
        public void setValueTextWithValue(CharSequence text, ProfileItem thisItem) {
            if (thisItem == null) {
                bindTextView(valueView, text, 0, 0, 0, 0, null);
            } else {
                ProfileField field = thisItem.type;
                bindTextView(valueView, text, field.descrRes, field.inputType, field.lenLimit, field.decimalLimit, thisItem.subtitle);
            }
        }

        public void limitLines() {
            valueView.setMaxLines(3);
        }
    }

    /**
     * An editable field shows the pen icon with no padding. A non-editable one drops the icon and
     * pads its end by a cached 24 dp instead.
     */
    public void applyEditIcon(TextView tv, boolean editable) {
        if (editable) {
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_edit_pen_20, 0);
            tv.setPadding(0, 0, 0, 0);
            return;
        }
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        tv.setPadding(0, 0, getClearIconPadding(tv.getResources()), 0);
    }

    /**
     * Converted once and cached; 0 means not yet computed.
     */
    private int getClearIconPadding(Resources res) {
        if (clearIconPadding == 0) {
            clearIconPadding = AppUtils.dpToPixels(res, 24);
        }
        return clearIconPadding;
    }

    protected void onBindValue(ValueViewHolder holder, ProfileItem item, int pos) {
        // override if needed
    }

    public class MoreViewHolder extends BaseViewHolder {
        public View iconView;

        public MoreViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            iconView = itemView.findViewById(R.id.icon);
        }

        @Override
        public void bind(ProfileItem thisItem, int position) {
            super.bind(thisItem, position);
            onBindMore(this, thisItem, position);
        }
    }

    protected void onBindMore(MoreViewHolder holderBase, ProfileItem item, int pos) {
        // override if needed
    }

    /**
     * Value row for a picker-style field. An empty value is shown as "---", and the description
     * follows setDescriptionFor.
     */
    public class DropdownViewHolder extends BaseViewHolder {
        public TextView valueView;

        public DropdownViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            valueView = (TextView) itemView.findViewById(R.id.value);
        }

        @Override
        public void bind(ProfileItem thisItem, int position) {
            binding = true;
            super.bind(thisItem, position);
            onBindDropdown(this, thisItem, position);
            binding = false;
        }

        public void setDropdownValue(String value, ProfileItem thisItem) {
            if (EmptyChecks.isEmptyString(value)) {
                valueView.setText("---");
            } else {
                valueView.setText(value);
            }
            setDescriptionFor(thisItem.type, thisItem.hint);
        }
    }

    protected void onBindDropdown(DropdownViewHolder holder, ProfileItem item, int pos) {
        // override if needed
    }

    /**
     * Row with a SwitchOnOff. The root starts unclickable; onSwitchChanged later makes it
     * clickable to match the switch. switchEnabled remembers setSwitchEnabled across binds, so
     * each bind can combine it with readOnly.
     */
    public class SwitchViewHolder extends BaseViewHolder {
        public ViewGroup rootView;
        public SwitchOnOff switchView;
        public View changeView;
        private boolean switchEnabled = true;

        public SwitchViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            rootView = (ViewGroup) itemView.findViewById(R.id.root);
            switchView = (SwitchOnOff) itemView.findViewById(R.id.value_switch);
            changeView = itemView.findViewById(R.id.change);
            rootView.setClickable(false);
        }

        private void bindDescription(ProfileField field, CharSequence hint) {
            setDescriptionFor(field, hint);
            if (descriptionView != null) {
                descriptionView.setTextColor(getSecondaryTextColors());
            }
        }

        /**
         * In editMode the new state is stored as the item's value. Otherwise it goes to
         * setItemCheckedValue, which stores it as text and in editable.
         */
        private void onSwitchToggled(ProfileItem item, int pos, CompoundButton buttonView, boolean isChecked) {
            if (editMode) {
                item.setValue(isChecked);
            } else {
                setItemCheckedValue(item, pos, isChecked);
            }
        }

        @Override
        public void bind(final ProfileItem thisItem, final int position) {
            binding = true;
            bindLabel(switchView.getLabel(), thisItem);
            switchView.setOnCheckedChanged((buttonView, isChecked) -> onSwitchToggled(thisItem, position, buttonView, isChecked));
            bindDescription(thisItem.type, thisItem.hint);
            if (editMode) {
                switchView.setChecked((Boolean) thisItem.getValue());
            }
            onBindSwitch(this, thisItem, position);
            highlightIfPending(position);
            binding = false;
            boolean enabled;
            if (!(switchEnabled && !readOnly)) {
                enabled = false;
            } else {
                enabled = true;
            }
            switchView.setEnabled(enabled);
        }

        public void setSwitchValue(Boolean value, ProfileItem thisItem) {
            switchView.setChecked(value);
            bindDescription(thisItem.type, thisItem.hint);
        }

        /**
         * The disabled label comes first and the enabled label second, the same order as
         * setSwitchLabels.
         */
        public void setSwitchValueWithText(Boolean value, ProfileItem thisItem, int labelDisabled, int labelEnabled) {
            switchView.setChecked(value);
            switchView.setEnabledText(itemView.getContext().getString(labelEnabled));
            switchView.setDisabledText(itemView.getContext().getString(labelDisabled));
            bindDescription(thisItem.type, thisItem.hint);
        }

        /**
         * Stored so the next bind reapplies it; read-only still wins.
         */
        public void setSwitchEnabled(boolean enabled) {
            switchEnabled = enabled;
            switchView.setEnabled(enabled && !readOnly);
        }

        /**
         * Takes the same order as setSwitchValueWithText: disabled label, then enabled label.
         */
        public void setSwitchLabels(int labelDisabled, int labelEnabled) {
            switchView.setEnabledText(itemView.getContext().getString(labelEnabled));
            switchView.setDisabledText(itemView.getContext().getString(labelDisabled));
        }
    }

    protected void onBindSwitch(SwitchViewHolder holder, ProfileItem item, int pos) {
        // override if needed
    }

    /**
     * Keeps the item's editable flag, the root's clickability and the shown switch state in step
     * with one toggle.
     */
    protected void onSwitchChanged(SwitchViewHolder holder, ProfileItem<?> item, boolean isChecked) {
        item.editable = isChecked;
        holder.rootView.setClickable(isChecked);
        holder.setSwitchValue(isChecked, item);
    }

    /**
     * Row with a TextInputLayout-wrapped EditText and an optional chip group. Typed text reaches
     * the item through a watcher that is added once in the constructor and so survives recycling.
     */
    public class EditableViewHolder extends BaseViewHolder {
        public EditText editText;
        public TextInputLayout inputLayout;
        public ChipGroup tagsGroup;

        public EditableViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            inputLayout = (TextInputLayout) itemView.findViewById(R.id.value_editable_layout);
            editText = (EditText) itemView.findViewById(R.id.value_editable);
            tagsGroup = (ChipGroup) itemView.findViewById(R.id.tags_list);
            if (labelView != null) {
                ViewGroup.LayoutParams lp = labelView.getLayoutParams();
                if (lp instanceof ConstraintLayout.LayoutParams) {
                    // Caps the label through matchConstraintMaxWidth. The layout params are set
                    // again only when the value changes, which spares a relayout.
                    int max = getMaxLabelWidth();
                    ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) lp;
                    if (constraintParams.matchConstraintMaxWidth != max) {
                        constraintParams.matchConstraintMaxWidth = max;
                        labelView.setLayoutParams(lp);
                    }
                }
            }
            if (editText != null) {
                editText.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        handleTextChanged();
                    }
                });
            }
        }

        /**
         * Skips text set during bind or when no item is bound. In editMode the text is stored as
         * the item's value; otherwise it goes to the onTextChanged hook.
         */
        private void handleTextChanged() {
            if (binding || editText == null) {
                return;
            }
            ProfileItem item = getItem3(this);
            if (item == null) {
                return;
            }
            String text = editText.getText().toString();
            if (editMode) {
                item.setValue(text);
                return;
            }
            onTextChanged(this, item, text);
        }

        @Override
        public void bind(ProfileItem thisItem, int position) {
            binding = true;
            super.bind(thisItem, position);
            setDescriptionFor(thisItem.type, thisItem.hint);
            if (editMode) {
                int inputType = thisItem.type.inputType;
                if (inputType != 0) {
                    applyInputType(inputType);
                }
                editText.setText(thisItem.getText());
            }
            onBindEditable(this, thisItem, position);
            binding = false;
        }

        @Override
        public void setEnabledState(boolean availableForUser) {
            super.setEnabledState(availableForUser);
            if (editText != null) {
                editText.setEnabled(availableForUser);
                editText.setTextColor(availableForUser ? primaryTextColor : inactiveTextColor);
                applyEditIcon(editText, availableForUser);
            }
        }

        public void setNumberValue(Number number, ProfileItem thisItem) {
            setTextWithValue(String.valueOf(number), thisItem);
        }

        public void setTextValue(String text) {
            setTextWithValue(text, null);
        }

        public void setTextWithRes(String text, int description) {
            setTextWithDescription(text, null, description);
        }

        public void setTextWithValue(String text, ProfileItem thisItem) {
            if (thisItem == null) {
                setTextWithDescription(text, null, 0);
            } else {
                setTextWithDescription(text, thisItem, thisItem.type.descrRes);
            }
        }

        /**
         * Without an item, the editor gets plain text input and no limits. With one, the field's
         * hintRes, when set, wins over the item subtitle as the hint.
         */
        public void setTextWithDescription(String text, ProfileItem thisItem, int description) {
            if (thisItem == null) {
                bindTextView(editText, text, description, 0, 0, 0, null);
            } else if (thisItem.type.hintRes != 0) {
                bindTextView(editText, text, description, thisItem.type.inputType, thisItem.type.lenLimit, thisItem.type.decimalLimit, itemView.getContext().getString(thisItem.type.hintRes));
            } else {
                bindTextView(editText, text, description, thisItem.type.inputType, thisItem.type.lenLimit, thisItem.type.decimalLimit, thisItem.subtitle);
            }
        }

        /**
         * A password type shows the visibility toggle, removes the row's vertical padding, centers
         * the label vertically (either layout kind) and aligns the text to the end and center. Any
         * other type just removes the end icon.
         */
        public void applyInputType(int inputType) {
            if (editText != null) {
                editText.setInputType(inputType);
            }
            if (inputLayout == null) {
                return;
            }
            ViewGroup.LayoutParams params;
            if (AppUtils.isPasswordInputType(inputType)) {
                inputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                int start = itemView.getPaddingStart();
                int end = itemView.getPaddingEnd();
                itemView.setPaddingRelative(start, 0, end, 0);
                params = labelView.getLayoutParams();
                if (params instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_VERTICAL);
                } else if (params instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) params;
                    lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                return;
            }
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
    }

    /**
     * Editable row whose text goes to an auto-complete view instead of editText. setTextWithValue
     * passes description 0, so the field's descrRes is not shown here, and hintRes is not used.
     */
    public class AutoCompleteViewHolder extends EditableViewHolder {
        public AppCompatAutoCompleteTextView autoCompleteView;

        public AutoCompleteViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            autoCompleteView = (AppCompatAutoCompleteTextView) itemView.findViewById(R.id.value_editable_auto);
        }

        @Override
        public void setTextWithValue(String text, ProfileItem thisItem) {
            setTextWithDescription(text, thisItem, 0);
        }

        @Override
        public void setTextWithDescription(String text, ProfileItem thisItem, int description) {
            if (thisItem == null) {
                bindTextView(autoCompleteView, text, description, 0, 0, 0, null);
            } else {
                bindTextView(autoCompleteView, text, description, thisItem.type.inputType, thisItem.type.lenLimit, thisItem.type.decimalLimit, thisItem.subtitle);
            }
        }
    }

    protected void onBindEditable(EditableViewHolder holder, ProfileItem item, int pos) {
        // override if needed
    }

    /**
     * Row with a separate action view. A tap on it goes to the child-click listener with the
     * action view as the clicked view. The primary tint is applied only when a styler exists and
     * reports itself themed.
     */
    public class ActionViewHolder extends BaseViewHolder {
        public TextView actionView;

        public ActionViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            actionView = (TextView) itemView.findViewById(R.id.change);
            actionView.setOnClickListener(view -> onActionClick(view));
            onBindActionView(actionView, this);
            if (!(viewStyler == null || !viewStyler.isThemed())) {
                viewStyler.applyPrimaryTint(actionView);
            }
        }

        private void onActionClick(View view) {
            if (itemChildClickListener == null) {
                return;
            }
            int pos = getBindingAdapterPosition();
            ProfileItem item = getItemFor(this, pos);
            if (item != null) {
                itemChildClickListener.onItemChildClick(items.get(pos), pos, view, this);
                onItemClicked(item, pos, view, this);
            }
        }

        @Override
        public void bind(ProfileItem thisItem, int position) {
            super.bind(thisItem, position);
            onBindAction(thisItem, position, this);
        }
    }

    protected void onBindAction(ProfileItem item, int position, ActionViewHolder holder) {
        // override if needed
    }

    protected void onTextChanged(RecyclerAdapterHelper.BaseViewHolder holderBase, ProfileItem item, String text) {
        // override if needed
    }

    protected void onBindActionView(TextView action, ActionViewHolder holder) {
        // override if needed
    }

    /**
     * Button row: only the label takes clicks, not the whole row. View type 41 also tints the
     * label background, while types 4 and 41 share the same layout.
     */
    public class ButtonViewHolder extends BaseViewHolder {
        public ButtonViewHolder(ViewGroup parent, int viewType, int layout) {
            super(parent, layout);
            if (labelView != null) {
                labelView.setOnClickListener(view -> onButtonClick(view));
            }
            if (viewType == 41) {
                labelView.setBackgroundTintList(ContextCompat.getColorStateList(parent.getContext(), R.color.main_menu_icon_color));
            }
        }

        private void onButtonClick(View view) {
            if (itemChildClickListener == null) {
                return;
            }
            int pos = getBindingAdapterPosition();
            ProfileItem item = getItemAt(pos);
            if (item != null) {
                itemChildClickListener.onItemChildClick(item, pos, view, this);
                onItemClicked(item, pos, view, this);
            }
        }
    }

    /**
     * For example, a 1080 px wide screen gives a cap of 648 px, 60 percent of the width truncated
     * to an int.
     */
    private int getMaxLabelWidth() {
        if (maxLabelWidth == 0) {
            maxLabelWidth = (int) (((double) AppUtils.getScreenWidth(context)) * 0.6d);
        }
        return maxLabelWidth;
    }

    /**
     * Created on first use and shared by every row with decimalLimit 1.
     */
    private TextWatcher getIntegerWatcher() {
        if (integerWatcher == null) {
            integerWatcher = new DecimalLimitWatcher(1);
        }
        return integerWatcher;
    }

    /**
     * Created on first use and shared by every row with decimalLimit 2 and by float fields bound
     * in bindNumberField.
     */
    private TextWatcher getDecimalWatcher() {
        if (decimalWatcher == null) {
            decimalWatcher = new DecimalLimitWatcher(2);
        }
        return decimalWatcher;
    }

    @Override
    public RecyclerAdapterHelper.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return super.onCreateViewHolder(parent, viewType);
            case 2:
                return new MainViewHolder(parent, R.layout.activity_edit_profile_main_list_item);
            case 3:
                return new BaseViewHolder(parent, R.layout.activity_edit_profile_list_text_item);
            case 4:
            case 41:
                return new ButtonViewHolder(parent, viewType, R.layout.activity_edit_profile_button_list_item);
            case 5:
                return new EditableViewHolder(parent, R.layout.activity_edit_profile_edit_list_item);
            case 6:
                return new ValueViewHolder(parent, R.layout.activity_edit_profile_edit_value_list_item);
            case 7:
                return new AutoCompleteViewHolder(parent, R.layout.activity_edit_profile_edit_auto_item);
            case 9:
                return new SwitchViewHolder(parent, R.layout.activity_edit_profile_switch_list_item);
            case 10:
                return new CheckBoxViewHolder(parent, R.layout.activity_edit_profile_checkbox_list_item);
            case 11:
                return new DropdownViewHolder(parent, R.layout.activity_edit_profile_dropdown_list_item);
            case 12:
                return new MoreViewHolder(parent, R.layout.activity_edit_profile_more_list_item);
            case 13:
                return new ValueViewHolder(parent, R.layout.activity_edit_profile_nonedit_list_item);
            case 14:
                return new MoreViewHolder(parent, R.layout.activity_edit_profile_more_icon_list_item);
            case 15:
                return new ActionViewHolder(parent, R.layout.activity_edit_profile_list_text_with_action_item);
            case 16:
                return new BaseViewHolder(parent, R.layout.activity_edit_profile_list_mini_item);
            case 17:
                return new BaseViewHolder(parent, R.layout.activity_edit_profile_list_header_item);
            case 18:
                return new WebViewHolder(parent, R.layout.activity_edit_profile_list_item_web);
            default:
                return new BaseViewHolder(parent, R.layout.activity_edit_profile_basic_list_item_header);
        }
    }

    /**
     * A header is a text-field item carrying the given title.
     */
    protected void addHeader(CharSequence title) {
        items.add(new ProfileItem(title, ProfileField.text));
    }

    protected void addField(ProfileField field) {
        items.add(new ProfileItem(field));
    }

    protected <T> void addField(ProfileField field, EditableValue<T> value) {
        addTypedField(field, value);
    }

    /**
     * An empty value adds the field without a value rather than with empty text.
     */
    protected void addTextField(ProfileField field, CharSequence value) {
        if (EmptyChecks.isEmptyText(value)) {
            items.add(new ProfileItem(field));
        } else {
            items.add(new ProfileItem(field, value));
        }
    }

    /**
     * When valid is false, nothing is added.
     */
    protected void addStringField(ProfileField field, String value, boolean valid) {
        if (valid) {
            items.add(new ProfileItem(field, value));
        }
    }

    protected void addFieldIf(ProfileField field, boolean add) {
        addIndexedFieldIf(field, 0, add);
    }

    /**
     * Only a positive index uses the indexed item; 0 or a negative index adds the plain field.
     */
    protected void addIndexedFieldIf(ProfileField field, int index, boolean add) {
        if (add) {
            if (index > 0) {
                items.add(new ProfileItem(field, index));
            } else {
                items.add(new ProfileItem(field));
            }
        }
    }

    /**
     * The hint is stored only when it has text, so an empty hint leaves the item's description to
     * its field.
     */
    protected void addFieldWithDescription(ProfileField field, String title, CharSequence hint) {
        ProfileItem item = new ProfileItem<>(field);
        if (EmptyChecks.isEmptyText(hint)) {
            items.add(item);
            return;
        }
        item.hint = hint;
        items.add(item);
    }

    // removes the first field and the directly following fields of the group
    protected void removeFieldGroup(ProfileField... fields) {
        // After the first field is removed at i, the loop looks for fields[j] at position (i -
        // removed) + j. For example, with items [A, B, X] and fields (A, B, C): A is removed, B is
        // found at i and removed, then C is compared with X at i and skipped. A position past the
        // end or a row without a field stops the scan. Fields are compared by identity.
        if (!EmptyChecks.isEmptyCollection(items)) {
            ProfileField main = fields[0];
            int i = 0;
            while (i < items.size()) {
                ProfileField field = items.get(i).type;
                if (field != null && field == main) {
                    items.remove(i);
                    notifyItemRemoved(i);
                    int removed = 1;
                    for (int j = 1; j < fields.length; j++) {
                        int next = (i - removed) + j;
                        if (next >= items.size()) {
                            break;
                        }
                        field = items.get(next).type;
                        if (field == null) {
                            break;
                        } else if (field == fields[j]) {
                            items.remove(next);
                            notifyItemRemoved(next);
                            removed++;
                        }
                    }
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Returns the first matching position, or -1 for a null field or an empty list.
     */
    protected int indexOfField(ProfileField field) {
        if (EmptyChecks.isEmptyCollection(items) || field == null) {
            return -1;
        }
        for (int j = 0; j < items.size(); j++) {
            if (field.equals(items.get(j).type)) {
                return j;
            }
        }
        return -1;
    }

    protected void prepareEditor(BasicViewHolder holder) {
        EditText editView = holder.editView;
    }

    /**
     * The picker's listener keeps the adapter, the caller's listener and the row position, so the
     * chosen option can be applied through runActionOn and the row then rebound.
     */
    protected <T> void showChooser(int position, View anchor, List<SelectableOption<T>> options, ItemActionListener<T> listener) {
        PopupPicker.showPopup(owner, anchor, options, new SettingsItemClickListener(this, listener, position));
    }

    /**
     * The item is built with both flags false and the value provider; when add is false nothing is
     * added.
     */
    protected void addActionFieldIf(ProfileField field, boolean add, ProfileValueProvider pv) {
        if (add) {
            ProfileItem item = new ProfileItem(field, false, false, pv);
            items.add(item);
        }
    }

    protected void addFieldWithListener(ProfileField field, ProfileValueProvider pv) {
        addActionFieldIf(field, true, pv);
    }

    public void disableField(ProfileField field) {
        setFieldEnabled(field, false);
    }

    /**
     * Changes only the first row of the field and rebinds it so the holder can show the new state.
     */
    public void setFieldEnabled(ProfileField field, boolean enabled) {
        for (int j = 0; j < items.size(); j++) {
            ProfileItem item = items.get(j);
            if (item.type != null && item.type.equals(field)) {
                item.editable = enabled;
                notifyItemChanged(j);
                return;
            }
        }
    }

    @Override
    public BasicViewHolder createViewHolderWithView(View view, int viewType) {
        return new BasicViewHolder(view);
    }

    /**
     * Stores the state twice, as the text "true" or "false" and in the editable flag; a null item
     * is ignored.
     */
    protected void setItemCheckedValue(ProfileItem item, int pos, boolean checked) {
        if (item == null) {
            return;
        }
        item.text = "" + checked;
        item.editable = checked;
    }

    protected int removeFieldAndNotify(ProfileField field) {
        return removeField(field, true);
    }

    protected <T> void addTypedField(ProfileField type, EditableValue<T> value) {
        items.add(new ProfileItem(type, value));
    }

    protected String getFormattedString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    private class WebViewHolder extends GenericViewHolder<ProfileItem> {
        public WebView webView;
        public ProgressBar progressBar;

        public WebViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            webView = (WebView) itemView.findViewById(R.id.webview);
            webView.setBackgroundColor(-1);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            if (!(viewStyler == null || !viewStyler.isThemed())) {
                viewStyler.applyPrimaryTint(progressBar);
            }
        }

        @Override
        public void bindData(ProfileItem item) {
            onBindWeb(webView, progressBar, item);
        }
    }

    protected void onBindWeb(WebView web, ProgressBar progress, ProfileItem item) {
        // override if needed
    }

    public void onRefresh() {
        // override if needed
    }

    /**
     * Returns the position just after fieldAfter. If that position already holds field, nothing is
     * inserted. For example, [A, B] with fieldAfter A and field C gives [A, C, B] and returns 1;
     * repeating the call returns 1 without inserting again. It returns -1 when fieldAfter is
     * absent or the list is empty.
     */
    protected int insertAfterField(ProfileField fieldAfter, ProfileField field) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return -1;
        }
        int pos = -1;
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).type.equals(fieldAfter)) {
                pos = j + 1;
                break;
            }
        }
        if (pos == -1) {
            return -1;
        }
        if (pos < items.size()) {
            if (items.get(pos).type.equals(field)) {
                return pos;
            }
        }
        items.add(pos, new ProfileItem(field));
        notifyItemInserted(pos);
        return pos;
    }

    /**
     * An index of 0 matches any row of the field; a non-zero index must equal the item's index.
     * Only the first match is removed, and its old position is returned, or -1 when none matched.
     */
    protected int removeFieldItem(ProfileField field, int index, boolean notify) {
        int j = 0;
        while (j < items.size()) {
            ProfileItem item = items.get(j);
            if (item.type == null || !item.type.equals(field) || index != 0 && item.index != index) {
                j++;
                continue;
            }
            items.remove(j);
            if (notify) {
                notifyItemRemoved(j);
            }
            return j;
        }
        return -1;
    }

    protected int removeField(ProfileField field, boolean notify) {
        return removeFieldItem(field, 0, notify);
    }

    /**
     * Empty text or text Float.parseFloat rejects yields 0; for example "abc" gives 0 and "2.5"
     * gives 2.5.
     */
    protected float parseFloatOrZero(String text) {
        if (EmptyChecks.isEmptyString(text)) {
            return 0.0f;
        }
        try {
            return Float.parseFloat(text);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    /** Marks the row at position for the background flash, which happens when it rebinds. */
    public void highlightItem(int position) {
        pendingFocusPosition = position;
        highlightPending = true;
        notifyItemChanged(position);
    }

    /**
     * Like highlightItem, but locates the first row of the field. Returns its position, or -1
     * without changing any pending state when the field is absent.
     */
    public int focusField(ProfileField field) {
        for (int j = 0; j < items.size(); j++) {
            ProfileField itemField = items.get(j).type;
            if (itemField != null && itemField.equals(field)) {
                pendingFocusPosition = j;
                highlightPending = true;
                notifyItemChanged(j);
                return j;
            }
        }
        return -1;
    }

    /**
     * Walks the rows in list order and stops at the first required field whose value is empty,
     * showing its message and returning false. With no required list, every row passes.
     */
    public boolean validateFields() {
        for (ProfileItem item : items) {
            if (requiredFields != null) {
                if (requiredFields.contains(item.type)) {
                    if (EmptyChecks.isEmpty(getValue(item))) {
                        showValidationError(item);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * bindEditor runs first because it resets the input type to plain text; the number type set
     * afterwards replaces it. A Float gets decimal input and the shared decimal watcher, removed
     * first so it is never attached twice. Other numbers get whole-number input.
     */
    public void bindNumberField(Number number, BasicViewHolder holder, boolean allowZero) {
        bindEditor(holder, true);
        prepareEditor(holder);
        if (holder.editView != null) {
            if (number instanceof Float) {
                holder.editView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                holder.editView.removeTextChangedListener(getDecimalWatcher());
                holder.editView.addTextChangedListener(getDecimalWatcher());
            } else {
                holder.editView.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        holder.setNumberValue(number, allowZero);
    }

    /**
     * The underage confirmation field has its own short message; every other field shares one
     * longer message.
     */
    private void showValidationError(ProfileItem item) {
        if (item.type == ProfileField.underage_confirmation) {
            Toast.makeText(context, getString(R.string.please_update_your_profile_info_over16), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getString(R.string.mandatory_fields_info), Toast.LENGTH_LONG).show();
        }
    }

    public String getStringValue(ProfileField field) {
        for (ProfileItem item : items) {
            if (item.type != null && field.equals(item.type)) {
                return (String) getValue(item);
            }
        }
        return null;
    }

    /**
     * By default an item's value is its text; subclasses can override this, and getStringValue
     * casts the result to String.
     */
    protected Object getValue(ProfileItem item) {
        return item.text;
    }

    protected void addFieldOfType(ProfileField type, int pos) {
        items.add(new ProfileItem(type, pos));
    }

    public void bindEditor(BasicViewHolder holder, boolean editable) {
        bindEditState(holder, editable, true);
    }

    /**
     * Resets the row to its label only, then shows either the editor or the plain value. The
     * editor path clears the hint, makes the editor focusable unless read-only, forces plain text
     * input, and turns a row tap into editor focus. The value path restores the row click listener
     * and updates the clear icon according to allowRemoval. The switch is always hidden.
     */
    public void bindEditState(BasicViewHolder holder, boolean editable, boolean allowRemoval) {
        if (holder.changeView != null) {
            holder.changeView.setVisibility(View.GONE);
        }
        if (holder.labelView != null) {
            holder.labelView.setVisibility(View.VISIBLE);
        }
        if (holder.descriptionView != null) {
            holder.descriptionView.setVisibility(View.GONE);
        }
        if (editable) {
            if (holder.editView != null) {
                holder.editView.setVisibility(View.VISIBLE);
                holder.editView.setHint("");
                if (!readOnly) {
                    holder.editView.setFocusable(true);
                    holder.editView.setFocusableInTouchMode(true);
                }
                holder.editView.setEnabled(true);
                if (holder.editView.getInputType() != InputType.TYPE_CLASS_TEXT) {
                    holder.editView.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                holder.focusEditorOnClick();
            }
            if (holder.valueView != null) {
                holder.valueView.setVisibility(View.GONE);
            }
        } else {
            if (holder.editView != null) {
                holder.editView.setVisibility(View.GONE);
                holder.bindClickListener();
            }
            if (holder.valueView != null) {
                holder.valueView.setVisibility(View.VISIBLE);
            }
            holder.updateClearIcon(allowRemoval);
        }
        if (holder.switchView != null) {
            holder.switchView.setVisibility(View.GONE);
        }
    }

    /**
     * General row holder built on a given view, which may contain any combination of value,
     * editor, switch, checkbox and action views. Listeners are attached only to the views the
     * layout actually has. boundItem is the item from the last onBindItem, which the clear touch
     * writes to.
     */
    public class BasicViewHolder extends BaseViewHolder {
        public TextView valueView;
        public View changeView;
        public View attentionView;
        public SwitchOnOff switchView;
        public TextView switchLabelView;
        public AppCompatCheckBox checkBoxView;
        public EditText editView;
        public AppCompatAutoCompleteTextView autoCompleteView;
        public ImageView moreView;
        public Drawable clearIcon;
        public ProfileItem boundItem;
        public boolean updatingFromBinding;
        protected int clearIconWidth;

        public BasicViewHolder(View view) {
            super(view);
            findViews();
        }

        private void findViews() {
            valueView = (TextView) itemView.findViewById(R.id.value);
            changeView = itemView.findViewById(R.id.change);
            attentionView = itemView.findViewById(R.id.attention);
            switchView = (SwitchOnOff) itemView.findViewById(R.id.value_switch);
            switchLabelView = (TextView) itemView.findViewById(R.id.switch_label);
            checkBoxView = (AppCompatCheckBox) itemView.findViewById(R.id.value_checkbox);
            editView = (EditText) itemView.findViewById(R.id.value_editable);
            autoCompleteView = (AppCompatAutoCompleteTextView) itemView.findViewById(R.id.value_editable_auto);
            moreView = (ImageView) itemView.findViewById(R.id.more);
            if (checkBoxView != null) {
                checkBoxView.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(buttonView, isChecked));
            }
            if (valueView != null) {
                valueView.setOnTouchListener((v, event) -> onTouchClear(v, event));
            }
            if (editView != null) {
                editView.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
            }
            if (changeView != null) {
                changeView.setOnClickListener(v -> onChangeClick(v));
            }
            // The tint applies only when a styler exists and reports itself themed.
            if (!(viewStyler == null || !viewStyler.isThemed())) {
                viewStyler.applyPrimaryTint(checkBoxView, switchView, changeView);
            }
            // readOnly is read once, when the holder is created. Holders built while it is true
            // keep their editors unclickable and unfocusable and get no row click listener.
            if (!readOnly) {
                bindClickListener();
            } else {
                if (editView != null) {
                    editView.setClickable(false);
                    editView.setFocusable(false);
                    editView.setFocusableInTouchMode(false);
                }
                if (autoCompleteView != null) {
                    autoCompleteView.setClickable(false);
                    autoCompleteView.setFocusable(false);
                    autoCompleteView.setFocusableInTouchMode(false);
                }
            }
            if (switchView != null) {
                switchView.setOnCheckedChanged(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        applyCheckedState(BasicViewHolder.this, isChecked);
                    }
                });
            }
            setupClearIcon();
        }

        private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
            onCheckedValueChanged(isChecked);
        }

        private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return onEnterPressed(actionId, event);
        }

        private void onChangeClick(View view) {
            onChangeAction();
        }

        /**
         * Uses the same child-click listener and onItemClicked hook as the base holder, but looks
         * the item up with getItemAt.
         */
        private void onRowClick(View view) {
            if (itemChildClickListener != null) {
                int pos = getAdapterPosition();
                ProfileItem item = getItemAt(pos);
                if (item != null) {
                    itemChildClickListener.onItemChildClick(item, pos, view, this);
                    onItemClicked(item, pos, view, this);
                }
            }
        }

        /**
         * Used as the row click listener in edit state, so tapping anywhere on the row focuses the
         * editor and opens the keyboard, as long as the editor is visible.
         */
        private void requestEditorFocus(View ignored) {
            if (editView.getVisibility() != View.VISIBLE) {
                return;
            }
            editView.requestFocus();
            editView.requestFocusFromTouch();
            AppUtils.showSoftInput(editView.getContext(), editView);
        }

        /**
         * Ignores clicks with no listener or at a stale position, outside 0 to size minus 1. The
         * listener receives null for both the view and the holder.
         */
        private void onChangeAction() {
            int adapterPosition = getAdapterPosition();
            if (itemChildClickListener == null || adapterPosition < 0 || adapterPosition >= items.size()) {
                return;
            }
            itemChildClickListener.onItemChildClick(items.get(adapterPosition), adapterPosition, null, null);
        }

        private void onCheckedValueChanged(boolean isChecked) {
            applyCheckedState(this, isChecked);
        }

        // the "next" IME action or the enter key moves the focus to the following row
        private boolean onEnterPressed(int actionId, KeyEvent event) {
            // Returns false for other actions, so the editor handles them itself. Otherwise the
            // next position is marked pending and rebound, and its highlightIfPending then focuses
            // its editor. For example, enter on row 3 marks row 4.
            if (actionId != EditorInfo.IME_ACTION_NEXT && (event == null || event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                return false;
            }
            int position = getAdapterPosition();
            pendingFocusPosition = position + 1;
            notifyItemChanged(pendingFocusPosition);
            return true;
        }

        // a touch on the clear icon at the end of the value clears it
        private boolean onTouchClear(View view, MotionEvent event) {
            if (readOnly) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // The relative compound drawables array has four slots; the touch is handled only if
            // at least one holds a drawable.
            Drawable[] drawables = valueView.getCompoundDrawablesRelative();
            if (drawables.length == 0) {
                return false;
            }
            if (drawables[0] != null || drawables[1] != null || drawables[2] != null || drawables[3] != null) {
                // The touch counts as hitting the icon when its x lies within clearIconWidth of
                // the view's right edge. For example, a width of 600 and clearIconWidth of 60
                // means x must exceed 540. The view and boundItem text are then emptied, and the
                // icon is refreshed so it disappears for the empty value.
                if (event.getX() > ((float) (view.getWidth() - clearIconWidth))) {
                    valueView.setText("");
                    boundItem.text = "";
                    updateClearIcon(true);
                    return true;
                }
            }
            return false;
        }

        @Override
        public void bind(ProfileItem item, int position) {
            super.bind(item, position);
            if (item.bindSubtitle(this)) {
                highlightIfPending(position);
                return;
            }
            bindHolderValue(this, item, position);
            highlightIfPending(position);
        }

        @Override
        public void bindClickListener() {
            itemView.setOnClickListener(view -> onRowClick(view));
        }

        /**
         * The tinted icon is sized to 18 dp. Its touch width, the editor's end padding plus the
         * icon's intrinsic width, is computed only when the row has an editor.
         */
        protected void setupClearIcon() {
            clearIcon = ViewTints.getTintedDrawable(R.drawable.ic_close_circle, R.color.color_inactive, itemView.getContext());
            int size = AppUtils.dpToPixels(itemView.getResources(), 18);
            clearIcon.setBounds(0, 0, size, size);
            if (editView != null) {
                clearIconWidth = editView.getPaddingEnd() + clearIcon.getIntrinsicWidth();
            }
        }

        public void focusEditorOnClick() {
            itemView.setOnClickListener(view -> requestEditorFocus(view));
        }

        /**
         * Null or zero shows an empty field unless defValue is true; for example, 0 with defValue
         * false shows "" and 72 shows "72". The text is set only when it differs, so an unchanged
         * value does not retrigger text watchers.
         */
        public void setNumberValue(Number number, boolean defValue) {
            if (editView != null) {
                String current = editView.getText().toString();
                String text;
                if (number != null && number.doubleValue() != 0 || defValue) {
                    text = String.valueOf(number);
                } else {
                    text = "";
                }
                if (!Equality.equalStrings(current, text)) {
                    editView.setText(text);
                }
            }
        }

        /**
         * The icon is shown only when removal is allowed, the adapter is not read-only and the
         * value has text.
         */
        public void updateClearIcon(boolean allowRemoval) {
            if (valueView == null) {
                return;
            }
            if (!allowRemoval || readOnly || EmptyChecks.isEmptyString(valueView.getText().toString())) {
                valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon, null);
            }
        }

        /**
         * These overrides let highlightIfPending focus the editor, click the value row or fade the
         * attention view of this holder.
         */
        @Override
        protected View getAttentionView() {
            return attentionView;
        }

        @Override
        protected View getEditableView() {
            return editView;
        }

        @Override
        protected View getValueView() {
            return valueView;
        }
    }

    @Override
    public void onBindItem(RecyclerAdapterHelper.BaseViewHolder holder, int position, ProfileItem item) {
        if (holder instanceof BasicViewHolder) {
            BasicViewHolder basicHolder = (BasicViewHolder) holder;
            basicHolder.boundItem = item;
            CharSequence title;
            if (item.type == null) {
                title = item.title;
            } else {
                title = item.type.getTitle(basicHolder.itemView.getContext());
            }
            if (requiredFields != null && requiredFields.contains(item.type)) {
                basicHolder.labelView.setText(title + " *");
            } else {
                basicHolder.labelView.setText(title);
            }
            basicHolder.itemView.setTag(item);
            basicHolder.updatingFromBinding = true;
            bindHolderValue(basicHolder, item, position);
            // keep the item's value in sync with the view that shows it
            if (basicHolder.editView != null && basicHolder.editView.getVisibility() == View.VISIBLE) {
                item.text = basicHolder.editView.getText().toString();
            } else if (basicHolder.valueView.getVisibility() == View.VISIBLE) {
                item.text = basicHolder.valueView.getText().toString();
            } else if (basicHolder.switchView != null && basicHolder.switchView.getVisibility() == View.VISIBLE) {
                item.editable = basicHolder.switchView.isChecked();
            } else if (basicHolder.checkBoxView != null && basicHolder.checkBoxView.getVisibility() == View.VISIBLE) {
                item.editable = basicHolder.checkBoxView.isChecked();
            }
            basicHolder.updatingFromBinding = false;
        }
    }

    /**
     * Lets the item choose how to fill the holder, calling back into this adapter as needed.
     */
    protected void bindHolderValue(BasicViewHolder holder, ProfileItem item, int position) {
        item.bind(this, holder);
    }

    /**
     * Static bridge that lets a picker callback run the chosen action on its row.
     */
    static void runActionOn(EditProfileAdapter adapter, ItemActionListener listener, int position, SelectableOption option) {
        adapter.dispatchAction(listener, position, option);
    }

    /**
     * The listener applies the option first; the row is rebound afterwards so it shows the result.
     */
    private void dispatchAction(ItemActionListener listener, int position, SelectableOption option) {
        listener.onAction(option);
        notifyItemChanged(position);
    }

    /**
     * Uses the holder's binding position and ignores positions outside 0 to size minus 1, which
     * covers a holder that is no longer bound.
     */
    private void applyCheckedState(RecyclerView.ViewHolder holder, boolean checked) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position > items.size() - 1) {
            return;
        }
        setItemCheckedValue(items.get(position), position, checked);
    }
}
