/*
 * Shows a dialog for editing a training-partner filter and returns the edited filter through a
 * callback. show keeps the listener on the new fragment and puts the filter in its arguments.
 * onCreate builds the working filter from those arguments, and onViewCreated wires the city,
 * studio, gender and sport fields to it. Clear icons, place selections and studio picks write to
 * the filter at once, while typed text and the gender choice are copied in only on apply. Apply,
 * or the done action on the sport field, hands the filter to the listener and dismisses the
 * dialog; reset starts a fresh filter and empties the fields.
 */
package app.profile2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.callback.SuccessCallback;
import app.callback.ValueCallback2;
import app.country.ThemeManager;
import app.gyms.PoiTitleAdapter;
import app.intents.LocaleHelper;
import app.model3.Gender;
import app.request.ProfilePoiListRequest;
import app.selectable.SelectableOption;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.ViewTints;

import de.aiFitness.R;
import de.lorletec.common.places.PlaceItem;
import de.lorletec.common.places.PlacesAutocomplete;
import de.lorletec.databinding.TrainTogetherFilterDialogBinding;
import de.lorletec.ui.base.BaseBindingDialogFragment;
import de.lorletec.ui.profile.ProfilePoi;
import de.lorletec.ui.profile.TrainTogetherFilter;
import de.lorletec.view.SpinnerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.parceler.Parcels;

import androidx.appcompat.content.res.AppCompatResources;

import widgets.DrawableEditText;

public class TrainTogetherFilterDialog2 extends BaseBindingDialogFragment<TrainTogetherFilterDialogBinding> {
    /**
     * Must be assigned before the view is created, because onViewReady reads it without a null
     * check.
     */
    ThemeManager presenter;
    private SpinnerHelper<String> genderSpinner;
    private PlacesAutocomplete placesAutocomplete;
    private PoiTitleAdapter studioAdapter;

    /**
     * The filter instance that every field edits; it reaches the listener only on apply.
     */
    private TrainTogetherFilter filter;
    private ValueCallback2<TrainTogetherFilter> listener;
    /**
     * True after a place selection or the clear icon has set city and cityFull; apply then keeps
     * those values instead of reading the city text. It starts false, so a city typed without a
     * selection is taken from the text.
     */
    private boolean cityLocked;

    /**
     * A null manager shows nothing. The listener lives only in this instance's field, while a
     * non-null filter goes into the arguments under EXTRA_FILTER.
     */
    public static void show(FragmentManager fm, TrainTogetherFilter filter, ValueCallback2<TrainTogetherFilter> listener) {
        if (fm == null) {
            return;
        }
        TrainTogetherFilterDialog2 dialog = new TrainTogetherFilterDialog2();
        dialog.listener = listener;
        Bundle args = new Bundle();
        if (filter != null) {
            args.putParcelable("EXTRA_FILTER", Parcels.wrap(filter));
        }
        dialog.setArguments(args);
        dialog.show(fm, "TrainTogetherFilterDialog");
    }

    @Override
    public String getScreenName() {
        return "Training partner filter";
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = TrainTogetherFilterDialogBinding.inflate(inflater, container, false);
        binding.reset.setOnClickListener(v -> onResetClick(v));
        binding.apply.setOnClickListener(v -> onApplyClick(v));
        binding.close.setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    protected void onViewReady() {
        if (presenter.isThemed()) {
            ViewTints.setTextAndBackground(presenter.getPrimaryColor(), presenter.buttonTextColor, binding.apply);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Relies on the arguments set by show; the dialog edits the TrainTogetherFilter built from
        // the filter passed there.
        TrainTogetherFilter savedFilter = (TrainTogetherFilter) Parcels.unwrap(getArguments().getParcelable("EXTRA_FILTER"));
        filter = new TrainTogetherFilter(savedFilter);
        this.setStyle(STYLE_NO_TITLE, R.style.DefaultAlertDialogTheme);
    }

    @Override
    public void onDestroy() {
        // Nulling the autocomplete and the adapter after releasing them makes a late titles event
        // skip the adapter.
        if (placesAutocomplete != null) {
            placesAutocomplete.reset();
            placesAutocomplete = null;
        }
        if (studioAdapter != null) {
            studioAdapter.unregisterFromBus();
            studioAdapter = null;
        }
        super.onDestroy();
    }

    // Passes the loaded studio titles to the studio autocomplete adapter

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(ProfilePoiListRequest req) {
        // Ignores events that carry no titles and events that arrive after onDestroy has cleared
        // the adapter.
        if (req.value2 != null && studioAdapter != null) {
            studioAdapter.setPois(req.value2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();

        int inactiveColor = ContextCompat.getColor(getContext(), R.color.color_inactive);
        Drawable icon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_close);

        setupCityField(icon, inactiveColor);
        setupStudioField(icon, inactiveColor);
        setupGenderField();
        setupSportField(icon, inactiveColor);
    }

    private void onApplyClick(View v) {
        applyFilterValues();
    }

    private void onCancelClick(View v) {
        closeDialog();
    }

    private void onResetClick(View v) {
        resetFilter();
    }

    /**
     * Keeps the city locked, so apply does not overwrite the cleared values with the text still in
     * the field. The text watcher unlocks it once the text differs from the now empty cityFull.
     */
    private void clearCity() {
        filter.city = "";
        filter.cityFull = "";
        cityLocked = true;
    }

    private void clearSport() {
        filter.sport = "";
    }

    private void clearStudio() {
        // studioId stays null until another list item is picked, even though apply still copies
        // the field text into studioName.
        filter.studioId = null;
        filter.studioName = "";
    }

    // Apply all values from UI elements and close dialog

    private void applyFilterValues() {
        String selectedGender = genderSpinner.getSelectedItem();
        // Starts from null so the 'any' entry, which matches no Gender title, leaves gender unset;
        // otherwise the first Gender whose localized title equals the selected text is used.
        filter.gender = null;
        for (Gender gender : Gender.values()) {
            if (gender.getTitle(getContext()).equals(selectedGender)) {
                filter.gender = gender;
                break;
            }
        }

        // Studio name and sport always come from the field text; studioId changes only through a
        // list pick or the clear icon.
        filter.studioName = binding.studio.getText().toString();
        filter.sport = binding.sport.getText().toString();
        if (!cityLocked) {
            // With the city unlocked, the typed text fills both city and cityFull, so typing
            // 'Bonn' sets both to 'Bonn'.
            filter.city = binding.city.getText().toString();
            filter.cityFull = filter.city;
        }

        // Without a listener the edits are dropped, but the dialog still closes.
        if (listener != null) {
            listener.onSuccess(filter);
        }
        closeDialog();

    }

    // Hides the soft keyboard and dismisses the dialog

    private void closeDialog() {
        // The city field is the view passed for hiding the keyboard.
        AppUtils.hideSoftInput(getActivity(), binding.city);
        dismiss();
    }

    // Clear fields and reset to default values

    private void resetFilter() {
        // Builds a fresh filter but neither notifies the listener nor closes; the caller sees the
        // reset only if apply follows. cityLocked keeps its current value.
        filter = new TrainTogetherFilter();
        selectSpinnerItem(filter.gender, genderSpinner);
        // Forces position 0, the 'any' entry added first in setupGenderField. This also covers a
        // new filter with no gender, where selectSpinnerItem does nothing.
        genderSpinner.setSelectedPosition(0);
        binding.city.setText("");
        binding.studio.setText("");
        binding.sport.setText("");
    }

    // Selects the spinner entry whose text matches the given option's title

    private <T> void selectSpinnerItem(SelectableOption<T> itemToSelect, SpinnerHelper<String> spinnerHelper) {
        // A null option leaves the spinner unchanged, and so does a title that matches no item;
        // otherwise the first matching position is selected.
        if (itemToSelect != null) {
            List<String> items = spinnerHelper.getItems();
            String selectedItem;
            for (int i = 0; i < items.size(); i++) {
                selectedItem = items.get(i);
                if (itemToSelect.getTitle(getContext()).equals(selectedItem)) {
                    spinnerHelper.getSpinner().setSelection(i);
                    break;
                }
            }

        }
    }

    private void setupCityField(Drawable icon, int inactiveColor) {
        DrawableEditText field = new DrawableEditText(binding.city, icon, inactiveColor);
        field.setIconClickListener(() -> clearCity());

        String city = filter.city;
        if (city != null) {
            binding.city.setText(city);
        }

        binding.city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlocks once the field text no longer equals cityFull, so manual edits after a
                // selection or a clear are picked up on apply.
                if (cityLocked) {
                    if (!Equality.equalStrings(filter.cityFull, s.toString())) {
                        cityLocked = false;
                    }
                }

            }
        });

        // Starts from the filter's city and uses only the location-chosen callback; the other
        // callbacks are empty.
        placesAutocomplete = new PlacesAutocomplete(getContext(), R.string.places_api_key,
                LocaleHelper.getSupportedLanguage(), binding.city, filter.city, new PlacesAutocomplete.PlacesCallback() {
            @Override
            public void onQueryStarted() {

            }

            @Override
            public void onSuggestions(List<PlaceItem> lst) {
            }

            @Override
            public void onPlaceSelected(PlaceItem selection) {
            }

            @Override
            public void onLocationChosen(String city, String cityFull, String region) {
                // Locking here makes apply keep the chosen city and cityFull rather than the field
                // text.
                filter.cityFull = cityFull;
                filter.city = city;
                cityLocked = true;
            }
        });
    }

    private void setupGenderField() {
        // The order matters: 'any' sits at position 0, which resetFilter relies on, followed by
        // the male and female titles that applyFilterValues matches against Gender.
        String any = getString(R.string.any);
        ArrayList<String> items = new ArrayList<>();
        items.add(any);
        items.add(Gender.male.getTitle(getContext()));
        items.add(Gender.female.getTitle(getContext()));

        genderSpinner = new SpinnerHelper<>(binding.gender, items);

        selectSpinnerItem(filter.gender, genderSpinner);
    }

    private void setupSportField(Drawable icon, int inactiveColor) {
        DrawableEditText field = new DrawableEditText(binding.sport, icon, inactiveColor);
        // The done action applies the filter
        field.setOnDoneListener(new SuccessCallback() {
            @Override
            public void onSuccess() {
                // Takes the same path as the apply button, including dismissal.
                applyFilterValues();
            }
        });

        field.setIconClickListener(() -> clearSport());

        if (!EmptyChecks.isEmptyString(filter.sport)) {
            binding.sport.setText(filter.sport);
        }
    }

    private void setupStudioField(Drawable icon, int inactiveColor) {
        DrawableEditText field = new DrawableEditText(binding.studio, icon, inactiveColor);
        field.setIconClickListener(() -> clearStudio());
        studioAdapter = new PoiTitleAdapter(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1);

        // The studio name is shown only when a studio id is present, so a name without an id is
        // not written to the field.
        if (!EmptyChecks.isEmptyString(filter.studioId)) {
            binding.studio.setText(filter.studioName);
        }
        // Titles reach this adapter through onGetPoiTitlesListEvent.
        binding.studio.setAdapter(studioAdapter);
        binding.studio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProfilePoi p = studioAdapter.getPoiAt(position);
                // A position with no POI clears both the id and the name instead of keeping an
                // earlier pick.
                if (p == null) {
                    filter.studioId = null;
                    filter.studioName = null;
                } else {
                    filter.studioId = p.id;
                    filter.studioName = p.title;
                }
                AppUtils.hideSoftInput(getActivity(), binding.studio);
            }
        });
    }

}
