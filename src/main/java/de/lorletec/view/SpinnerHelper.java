package de.lorletec.view;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

/**
 * Wraps a Spinner and its SpinnerArrayAdapter. When the hint is enabled, the last item is the
 * hint, and getCount hides it from the list.
 */
public class SpinnerHelper<TT>  {

    /**
     * Set by the touch listener and cleared after one selection is forwarded. Calls to
     * setSelection never set it, so the selections they cause are dropped.
     */
    private boolean userTouched;
    /**
     * The {@link Spinner} view which is controlled by this instance.
     */
    public Spinner spinner;

    /**
     * The {@link SpinnerArrayAdapter} associated with this instance.
     */
    public SpinnerArrayAdapter<TT> adapter;

    /**
     * Returns false so the touch is not consumed and the spinner still opens its dropdown.
     */
    private boolean onSpinnerTouch(View v, MotionEvent event) {
        userTouched = true;
        return false;
    }

    public List<TT> getItems() {
        return this.adapter.getItems();
    }

    public TT getItem(int position) {
        return this.adapter.getItem(position);
    }

    public TT getSelectedItem() {
        // Expects a selection to exist. With none, the position is -1 and the item lookup throws.
        return getItem(spinner.getSelectedItemPosition());
    }

    public Spinner getSpinner() {
        return spinner;
    }

    /**
     * Set the selected position based on whether or not the adapter's hint
     * is enabled.
     * <p/>
     * If the hint is enabled, the last item of the list of items is selected.
     * If the adapter's hint is disabled, the selected position will
     * be the first item in the array adapter.
     */
    public void selectDefaultPosition() {
        if (SpinnerArrayAdapter.isHintEnabled(adapter)) {
            // The hint sits last, so size - 1 selects it even though getCount hides that row. An
            // empty list gives -1.
            setSelectedPosition(getItems().size() - 1);
        } else {
            // select first
            setSelectedPosition(0);
        }
    }

    /**
     * Sets an item selection listener which only gets the selections
     * that follow a touch on the spinner.
     */
    public void setOnItemSelectedListener(final SpinnerHelper.ItemSelectedStub listener) {

        // Replaces any touch listener already set on the spinner.
        spinner.setOnTouchListener(this::onSpinnerTouch);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // ignore selections not caused by the user
                if (!isUserTouched()) {
                    return;
                }
                // Cleared before forwarding, so each touch passes on at most one selection.
                setUserTouched(false);
                listener.onItemSelected(parent, v, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private boolean isUserTouched() {
        return this.userTouched;
    }
    private void setUserTouched(boolean touched) {
        this.userTouched = touched;
    }

    /**
     * Set the selected item of the wrapped {@link Spinner}.
     *
     * @param position to set as selection
     */
    public void setSelectedPosition(int position) {
        setUserTouched(false);
        this.spinner.setSelection(position);
    }

    /**
     * Set the selected item's value of the wrapped {@link Spinner}.
     * Note: If the item is NOT valid it will select the first item in the list!
     *
     * @param item to look for in the {@link SpinnerArrayAdapter}
     */
    public void setSelectedItem(TT item) {
        // indexOf gives -1 for a missing item, and max() turns that into 0, the first item.
        final int position = Math.max(this.adapter.getPosition(item), 0);
        setUserTouched(false);
        this.spinner.setSelection(position);
    }

    /**
     * Creates a helper with a new {@link SpinnerArrayAdapter} holding
     * {@code listOfObjects}, no hint and the default Android spinner layouts.
     */
    public SpinnerHelper(Spinner spinner, List<TT> listOfObjects) {
        // Uses the default Android spinner layouts with the hint off, so nothing is preselected
        // here.
        this(spinner, listOfObjects, new SpinnerArrayAdapter<TT>(){}, false,
            android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * The adapter is fully configured before setAdapter, so the first getView already sees the
     * items, layouts and inflater.
     */
    private SpinnerHelper(Spinner spinner, List<TT> items, SpinnerArrayAdapter<TT> adapter, boolean hintEnabled, int layoutId, int dropDownLayoutId) {
        this.spinner = spinner;
        this.adapter = adapter;

        this.adapter.setItems(items);
        this.adapter.setResource(layoutId);
        this.adapter.setHintEnabled(hintEnabled);
        this.adapter.setDropDownResource(dropDownLayoutId);
        this.adapter.setInflater(LayoutInflater.from(spinner.getContext()));

        this.spinner.setAdapter(this.adapter);

        // Starts on the hint, the last item. Null or empty lists are skipped because size - 1
        // would be -1.
        if (hintEnabled && items!=null && !items.isEmpty()) {
            this.spinner.setSelection(items.size() - 1);
        }
    }


    /**
     * Builder class for this helper.
     */
    public static class SpinnerBuilder<TTT> {

        private int layoutResource = android.R.layout.simple_spinner_item;
        private int dropDownLayoutResource = android.R.layout.simple_spinner_dropdown_item;
        /**
         * MIN_VALUE marks "not set". Any other value, including negatives, is passed to the
         * adapter.
         */
        private int selectedPosition = Integer.MIN_VALUE;

        /**
         * Set by either setter, and passed to the helper as hintEnabled.
         */
        private boolean hasInitialSelection;

        private TTT selectedItem;
        private List<TTT> items;

        private final Spinner spinner;
        private SpinnerArrayAdapter<TTT> adapter;

        public SpinnerBuilder(Spinner spinner) {
            this.spinner = spinner;
        }

        /**
         * The {@link SpinnerArrayAdapter} which this {@link SpinnerHelper}
         * is meant to manage. If none is set, a new one is created.
         */
        public SpinnerBuilder<TTT> setAdapter(SpinnerArrayAdapter<TTT> adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * The layout that will be used for the spinner's items.
         */
        public SpinnerBuilder<TTT> setLayout(int layoutResource) {
            this.layoutResource = layoutResource;
            return this;
        }

        /**
         * The layout that will be used for the spinner's dropdown items.
         */
        public SpinnerBuilder<TTT> setDropDownLayout(int dropDownLayoutResource) {
            this.dropDownLayoutResource = dropDownLayoutResource;
            return this;
        }

        /**
         * Set the items to manage for the {@link SpinnerHelper}. They must be set
         * before {@link #build()} is called.
         */
        public SpinnerBuilder<TTT> setItems(List<TTT> items) {
            this.items = items;
            return this;
        }

        /**
         * The value is passed to the adapter's
         * {@link SpinnerArrayAdapter#setDropDownTextColor(int)} and enables the hint.
         */
        public SpinnerBuilder<TTT> setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            hasInitialSelection = true;
            return this;
        }

        /**
         * The {@link #selectedItem} is appended to the items as the hint,
         * which is then enabled.
         */
        public SpinnerBuilder<TTT> setSelectedItem(TTT selectedItem) {
            this.selectedItem = selectedItem;
            hasInitialSelection = true;
            return this;
        }

        /**
         * Build this thing!
         * @return the helper.
         * @throws IllegalStateException if no items were set
         */
        public SpinnerHelper<TTT> build() {

            if (adapter == null) {
                adapter = new SpinnerArrayAdapter<>();
            }

            if (selectedPosition!=Integer.MIN_VALUE) {
                adapter.setDropDownTextColor(selectedPosition);
            }

            // Runs after the adapter is created and configured, so a failed build still leaves
            // that adapter stored in the builder.
            if (items==null) {
                throw new IllegalStateException("objects must be set when adapter is provided");
            }

            if (selectedItem!=null) {
                // Appends to the caller's list in place, which makes the item last, the hint slot.
                // A list that does not support add throws here.
                items.add(selectedItem);
            }

            return new SpinnerHelper<>(this.spinner, items, adapter, hasInitialSelection, layoutResource, dropDownLayoutResource);
        }
    }

    /**
     * With the hint enabled, the last item is the hint. It is counted out of getCount and coloured
     * with getHintColor().
     */
    public static class SpinnerArrayAdapter<TT> extends BaseAdapter {

        private boolean hintEnabled;
        /**
         * Applied only after setDropDownTextColor is called; until then the layout's own text
         * colour is kept.
         */
        private int dropDownTextColor = -1;
        private boolean dropDownTextColorSet;
        /**
         * 0 means the layout root itself must be the TextView.
         */
        private int textResourceId = 0;

        private int resource;
        private int dropDownResource;
        protected List<TT> items;
        private LayoutInflater inflater;

        private final Object lock = new Object();

        /**
         * Used by the {@link SpinnerHelper} only.
         */
        static boolean isHintEnabled(SpinnerArrayAdapter<?> helper) {
            return helper.hintEnabled;
        }

        public SpinnerArrayAdapter() {
            super();
        }

        private View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {
            View view;
            TextView text;

            // Reuses the recycled row when the list offers one, and inflates only otherwise.
            if (convertView == null) {
                view = inflater.inflate(resource, parent, false);
            } else {
                view = convertView;
            }

            try {
                if (textResourceId == 0) {
                    //  If no custom field is assigned, assume the whole resource is a TextView
                    text = (TextView)view;
                } else {
                    //  Otherwise, find the TextView field within the layout
                    text = (TextView)view.findViewById(textResourceId);
                }
            } catch (ClassCastException e) {
                // A layout that is not a TextView is reported as IllegalStateException, wrapping
                // the cast failure.
                Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "ArrayAdapter requires the resource ID to be a TextView", e);
            }

            final CharSequence item = getItemText(position);
            text.setText(item);
            // Only the closed spinner view colours the hint. Dropdown rows get no colour handling.
            if (hintEnabled && position == items.size() - 1) {
                text.setTextColor(getHintColor());
            } else {
                if (dropDownTextColorSet) {
                    text.setTextColor(dropDownTextColor);
                }
            }
            return view;
        }

        private View createDropDownView(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {
            View view;
            TextView text;

            if (convertView == null) {
                view = inflater.inflate(resource, parent, false);
            } else {
                view = convertView;
            }

            try {
                if (textResourceId == 0) {
                    //  If no custom field is assigned, assume the whole resource is a TextView
                    text = (TextView)view;
                } else {
                    //  Otherwise, find the TextView field within the layout
                    text = (TextView) view.findViewById(textResourceId);
                }
            } catch (ClassCastException e) {
                Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "ArrayAdapter requires the resource ID to be a TextView", e);
            }

            final CharSequence item = getDropDownItemText(position);
            text.setText(item);

            return view;
        }

        public String getItemText(int position) {
            return this.items.get(position).toString();
        }

        public String getDropDownItemText(int position) {
            return this.items.get(position).toString();
        }

        public int getHintColor() {
            // Subclasses override this to give the hint its colour.
            return Integer.MIN_VALUE;
        }

        public List<TT> getItems() {
            return items;
        }

        /**
         * With the hint, 4 items give 3 rows. A single item still gives 1, so the spinner is never
         * shown empty. An empty list with the hint gives -1.
         */
        public int getCount() {
            int count = items.size();
            if (count == 1) {
                return 1;
            } else {
                return count - (hintEnabled ? 1 : 0);
            }
        }

        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return createDropDownView(inflater, position, convertView, parent, dropDownResource);
        }

        public TT getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            // The id is the position, so ids shift when the list changes.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return createView(inflater, position, convertView, parent, resource);
        }

        public int getPosition(TT item) {
            // Matches with equals(), and gives -1 when the item is absent.
            return items.indexOf(item);
        }

        public int getFallbackPosition(Object objectFromArray) {
            return -1;
        }

        public void setDropDownResource(int dropDownResource) {
            this.dropDownResource = dropDownResource;
        }
        public void setTextViewResource(int id) {
            textResourceId = id;
        }
        public void setHintEnabled(boolean be) {
            this.hintEnabled = be;
        }
        public void setDropDownTextColor(int color) {
            this.dropDownTextColor = color;
            this.dropDownTextColorSet = true;
        }
        public void setInflater(LayoutInflater inflater) {
            this.inflater = inflater;
        }
        public void setItems(List<TT> items) {
            // The list is kept by reference, and later changes to it show after
            // notifyDataSetChanged.
            this.items = items;
        }
        public void setResource(int resource) {
            this.resource = resource;
        }
    }

    /**
     * A stub implementation of the
     * {@link android.widget.AdapterView.OnItemSelectedListener}
     * interface which ignores the
     * {@link #onNothingSelected(AdapterView)} method.
     */
    public static class ItemSelectedStub implements AdapterView.OnItemSelectedListener {

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
        /**
         * Subclasses must override this. `throw null` raises a NullPointerException on the first
         * forwarded selection.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            throw null;
        }
    }
}
