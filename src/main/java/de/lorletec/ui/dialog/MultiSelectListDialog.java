/*
 * Shows a full-screen dialog with a checkbox list, and optionally a free-text row, and hands the
 * chosen values to a Listener on OK. show turns TitleValueStr options into parallel title and
 * value lists and passes them, with the current selection, through the fragment arguments.
 * onCreate reads the arguments back, and onViewCreated builds one Item per option; values left
 * over from the selection become the free-text row's text. The nested adapter's view holders write
 * checkbox and text changes straight into those shared Item objects, and submitResult collects
 * them as a set or as one joined string.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValueStr;
import de.lorletec.databinding.MultiselectListDialogBinding;
import de.lorletec.ui.base.BaseBindingDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.country.ThemeManager;
import app.paging.RecyclerAdapterHelper;
import parsing.ListParser;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.SimpleTextWatcher;
import app.util2.ViewTints;

/**
 * Dialog to select multiple values from a list, optionally with an editable custom value.
 *
 * Use static {@link #show(FragmentManager, Context, String, ArrayList, Set, Listener)} to show.
 */
public class MultiSelectListDialog extends BaseBindingDialogFragment<MultiselectListDialogBinding> {

    /**
     * When the theme is active, it tints the OK button text and each row's checkbox and text
     * field.
     */
    ThemeManager styleProvider;

    private String title;
    private String customValueHint;
    private ArrayList<String> titles;
    private ArrayList<String> values;
    /**
     * onViewCreated empties this list. Each value that matches an option is removed from it, so
     * only values that match no option remain.
     */
    private ArrayList<String> selectedValues;
    private boolean showCustomValue;
    private boolean resultAsSet;
    private MultiSelectListDialogAdapter adapter;
    private RecyclerAdapterHelper<Item, MultiSelectListDialogAdapter.MultiSelectListDialogViewHolder> recyclerHelper;

    private Listener listener;

    public interface Listener {
        void onResult(Set<String> selectedValues);
        void onCustomValue(String value);
    }

    private void onConfirmClick(View v) {
        submitResult();

    }

    private void onCancelClick(View v) {
        close();
    }

    private void close() {
        dismiss();
    }

    /**
     * With resultAsSet the listener gets the selected values as a set. Otherwise it gets them
     * joined by ListParser into one string through onCustomValue. The dialog closes either way.
     */
    private void submitResult() {
        if (listener != null) {
            if (resultAsSet) {
                listener.onResult(adapter.getSelectedValueSet());
            } else {
                listener.onCustomValue(adapter.getSelectedValues());
            }
        }

        dismiss();
    }

    private void setListener(Listener callbacks) {
        listener = callbacks;
    }

    /**
     * Runs from onStart, when getDialog has a dialog. It makes the window fill the screen and lets
     * an outside touch close it.
     */
    private void configureDialogWindow() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Show a dialog.
     * The <code>listener</code> gets the selected values as a set.
     *
     * @param fm Used to show the {@link MultiSelectListDialog}
     * @param context Used to get the {@link TitleValueStr#getTitle(Context)}
     * @param title The label above the list
     * @param options A list of {@link TitleValueStr} to get title and value from
     * @param selectedValues The currently selected values
     * @param listener The listener to attach
     */
    public static void show(FragmentManager fm, Context context, String title, ArrayList<TitleValueStr> options, Set<String> selectedValues, Listener listener) {
        // Titles and values are filled in one loop, so index i of both lists belongs to the same
        // option. onViewCreated relies on that.
        ArrayList<String> titles = new ArrayList<>(options.size());
        ArrayList<String> values = new ArrayList<>(options.size());
        for (TitleValueStr tv : options) {
            titles.add(tv.getTitle(context));
            values.add(tv.getValue());
        }
        // An empty or null selection is stored as null, and onViewCreated later swaps it for an
        // empty list.
        ArrayList<String> selected = !EmptyChecks.isEmptyCollection(selectedValues) ? new ArrayList<>(selectedValues) : null;

        MultiSelectListDialog dlg = new MultiSelectListDialog();
        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_TITLE", title);
        arguments.putString("analytics_screen", title);
        // show always asks for a set result and never sets EXTRA_SHOW_CUSTOM_VALUE, which then
        // reads as false, so dialogs opened here have no free-text row.
        arguments.putBoolean("EXTRA_RESULT_AS_SET", true);
        arguments.putStringArrayList("EXTRA_ALL_VALUES", values);
        arguments.putStringArrayList("EXTRA_ALL_TITLES", titles);
        arguments.putStringArrayList("EXTRA_SELECTED_VALUES", selected);
        dlg.setArguments(arguments);
        // The listener is held only in a field, not in the arguments. A fragment recreated from
        // arguments has none, and onCreate then closes it.
        dlg.setListener(listener);
        dlg.show(fm, "MultiSelectListDialog");
    }

    @Override
    protected void inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        binding = MultiselectListDialogBinding.inflate(layoutInflater, parent, false);
        binding.ok.setOnClickListener(view -> onConfirmClick(view));
        binding.cancel.setOnClickListener(view -> onCancelClick(view));
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && listener == null) {
            // Recreated without a listener: a confirmed selection could not be delivered.
            dismiss();
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // Keys that show does not set, such as the custom hint, read as null or false.
        title = arguments.getString("EXTRA_TITLE");
        customValueHint = arguments.getString("EXTRA_CUSTOM_VALUE_HINT");
        titles = arguments.getStringArrayList("EXTRA_ALL_TITLES");
        values = arguments.getStringArrayList("EXTRA_ALL_VALUES");
        selectedValues = arguments.getStringArrayList("EXTRA_SELECTED_VALUES");
        showCustomValue = arguments.getBoolean("EXTRA_SHOW_CUSTOM_VALUE");
        resultAsSet = arguments.getBoolean("EXTRA_RESULT_AS_SET");
    }

    @Override
    public void onStart() {
        super.onStart();
        configureDialogWindow();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (styleProvider.isThemed()) {
            binding.ok.setTextColor(styleProvider.getPrimaryColor());
        }
        binding.title.setText(title);
        // titles must be present, and values must be at least as long, because both are read by
        // the same index.
        ArrayList<Item> items = new ArrayList<>(titles.size());
        if (selectedValues == null) {
            selectedValues = new ArrayList<>();
        }
        for (int i = 0; i < titles.size(); i++) {
            Item item = new Item();
            item.title = titles.get(i);
            item.value = values.get(i);
            // remove returns whether the value was found, and it consumes it. Values [a, b, c]
            // with selection [b, x] give b checked and leave [x].
            item.selected = selectedValues.remove(item.value);

            items.add(item);
        }

        if (showCustomValue) {
            // Add the custom value
            Item item = new Item();
            item.isCustom = true;
            items.add(item);

            // Only the first leftover value fills the free-text row. In the example above it shows
            // x, and any further leftovers are dropped.
            if (!selectedValues.isEmpty()) {
                item.title = selectedValues.get(0);
                item.value = selectedValues.get(0);
            }
        }

        adapter = new MultiSelectListDialogAdapter(getContext(), items, customValueHint);
        recyclerHelper = new RecyclerAdapterHelper<>(binding.list, adapter, true);
    }

    /**
     * Holds the state of one row; the view holders change these fields in place.
     */
    private static class Item {
        public String title;
        public String value;
        public boolean selected;
        public boolean isCustom;
    }

    public class MultiSelectListDialogAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Item, MultiSelectListDialogAdapter.MultiSelectListDialogViewHolder> {

        private String customValueHint;
        private Drawable clearIcon;
        private int clearIconSize;

        /**
         * clearIconSize is the width, measured from the right edge of the text field, that
         * onEditTouch treats as the clear button.
         */
        public MultiSelectListDialogAdapter(Context context, ArrayList<Item> items, String customValueHint) {
            super(R.layout.multiselect_list_dialog_item);
            this.items = items;
            this.customValueHint = customValueHint;
            clearIcon = ViewTints.getTintedDrawable(R.drawable.ic_close_circle, R.color.color_inactive, context);
            int iconSizeSmall = AppUtils.dpToPixelsFromContext(context, 18);
            clearIcon.setBounds(0, 0, iconSizeSmall, iconSizeSmall);
            clearIconSize = clearIcon.getIntrinsicWidth();
        }

        /**
         * Collects every checked row plus a non-empty free-text value, in list order, and joins
         * them with ListParser.
         */
        public String getSelectedValues() {
            ArrayList<String> selectedIds = new ArrayList<>();
            for (Item item : items) {
                if (item.selected || (item.isCustom && !EmptyChecks.isEmptyString(item.value))) {
                    selectedIds.add(item.value);
                }
            }
            return ListParser.join(selectedIds);
        }

        /**
         * Uses the same rule as getSelectedValues, but a HashSet drops duplicates and loses the
         * order.
         */
        public HashSet<String> getSelectedValueSet() {
            HashSet<String> selected = new HashSet<>();
            for (Item item : items) {
                if (item.selected || (item.isCustom && !EmptyChecks.isEmptyString(item.value))) {
                    selected.add(item.value);
                }
            }
            return selected;
        }

        public class MultiSelectListDialogViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Item> {
            CheckBox checkBox;
            EditText editText;
            TextInputLayout editTextHint;

            /**
             * Set on a touch-down and cleared by the next checked change. Without it, the
             * setChecked call in bindData would also write into the item.
             */
            private boolean editing;

            @Keep
            public MultiSelectListDialogViewHolder(final View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
                editText = (EditText) itemView.findViewById(R.id.edit_text);
                editTextHint = (TextInputLayout) itemView.findViewById(R.id.edit_text_hint);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> this.onCheckedChanged(buttonView, isChecked));
                checkBox.setOnTouchListener((v, event) -> this.onCheckTouch(v, event));
                editText.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        MultiSelectListDialogViewHolder.this.updateFromText();
                    }
                });
                editText.setOnTouchListener((v, event) -> this.onEditTouch(v, event));
                if (styleProvider.isThemed()) {
                    styleProvider.applyBaseTint(checkBox, editTextHint);
                }
            }

            /**
             * Clears the field when the touch-down lands in the icon zone. With a width of 300 px
             * and clearIconSize 54, any x above 246 clears it and consumes the event.
             */
            private boolean onEditTouch(View view, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // a touch on the clear icon at the right end empties the field
                if (event.getX() > view.getWidth() - clearIconSize) {
                    editText.setText("");
                    return true;
                }
                return false;
            }

            /**
             * Also runs when bindData sets the text. Only value is updated and title keeps its
             * bound text. With no item, only the icon changes.
             */
            private void updateFromText() {
                updateClearIcon();

                Item item = getItem3(this);
                if (item == null) {
                    return;
                }
                // Only update the value
                item.value = editText.getText().toString();
            }

            /**
             * Only a change that follows a touch is written into the item, and the flag is reset
             * so the next programmatic change is ignored.
             */
            private void applyChecked(boolean isChecked) {
                if (!editing) {
                    // only apply changes that came from a user touch
                    return;
                }
                editing = false;
                Item item = getItem3(this);
                if (item == null) {
                    return;
                }
                // When updating the checked, only set "selected"
                item.selected = isChecked;
            }

            private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyChecked(isChecked);
            }

            private boolean onCheckTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only apply checks if the user really did the touch
                    editing = true;
                }
                // Returning false lets the checkbox still handle the touch and toggle.
                return false;
            }

            /**
             * setCompoundDrawables draws with the drawable's own bounds, which the adapter
             * constructor set to 18 dp.
             */
            void updateClearIcon() {
                if (EmptyChecks.isEmptyString(editText.getText().toString())) {
                    editText.setCompoundDrawables(null, null, null, null);
                    return;
                }
                editText.setCompoundDrawables(null, null, clearIcon, null);
            }

            @Override
            public void bindData(Item item) {
                // The free-text row shows its title as text and hides the checkbox. Option rows
                // show the checkbox with the stored selection.
                if (item.isCustom) {
                    checkBox.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);

                    editText.setText(item.title);
                    editTextHint.setHint(customValueHint);
                } else {
                    editText.setVisibility(View.GONE);
                    checkBox.setVisibility(View.VISIBLE);

                    checkBox.setText(item.title);
                    checkBox.setChecked(item.selected);
                }
            }
        }
    }
}
