/*
 * Shows a dialog that edits a FilterModel for the gym search and hands the result to a callback.
 * show() puts the filter into the arguments, and onCreate unwraps it or starts a blank model.
 * onViewCreated builds the controls from that model, loads services through the injected
 * JobPresenter and, when categories are enabled, submits a job whose result arrives as a
 * CategoryDbListRequest event. All controls share the one filterModel field: the place callbacks
 * and clear icons change it at once, while distance, name, categories and services are read only
 * on Apply. Reset swaps in a new empty model, and Close dismisses without calling the callback.
 */
package app.search;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import app.adapter.ServiceFilterAdapter;
import app.callback.ValueCallback2;
import app.category.CategoryDbListRequest;
import app.country.ThemeManager;
import app.eventindex.BooleanConstants;
import app.intents.LocaleHelper;
import app.jobcache.JobPresenter;
import org.parceler.Parcels;
import app.paging.RecyclerAdapterHelper;
import androidx.appcompat.content.res.AppCompatResources;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

import de.aiFitness.R;
import de.lorletec.common.places.PlaceItem;
import de.lorletec.common.places.PlacesAutocomplete;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.jobs.category.PoiCategoriesJob;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.databinding.ActivitySearchFilterFragmentBinding;
import de.lorletec.ui.base.BindingDialogFragment;
import de.lorletec.ui.gyms.adapters.CategoriesFilterAdapter;
import de.lorletec.ui.gyms.filter.FilterModel;
import de.lorletec.view.SpinnerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import widgets.DrawableEditText;

/**
 * Filter Dialog
 */
public class SearchFilterFragment extends BindingDialogFragment<ActivitySearchFilterFragmentBinding> {

    /**
     * Set only by show(). Apply passes it the dialog's filterModel instance, once, right before
     * dismissing.
     */
    public ValueCallback2<FilterModel> callback;

    /**
     * The localized "any" text. It sits at spinner index 0 and stands for a null radius. It is
     * assigned in onViewCreated before setupDistanceSpinner reads it.
     */
    private String anyLabel;

    /**
     * Reset replaces this with a new instance. The places callback reads the field each time, so
     * it always writes into the current model.
     */
    private FilterModel filterModel;

    /**
     * Built only when the service load returns a non-empty list.
     */
    private RecyclerAdapterHelper<ServiceItem, ServiceFilterAdapter.ServiceFilterViewHolder> serviceAdapter;

    /**
     * Stays null until the first non-empty category event. While it is null,
     * onGetCategoryListEvent builds the list instead of refreshing it.
     */
    private RecyclerAdapterHelper<CategoryDB, CategoriesFilterAdapter.CategoriesViewHolder> categoryAdapter;

    /**
     * Spinner labels in display order: anyLabel, then the km_5 to km_100 titles. updateViews turns
     * a radius into an index by searching this list.
     */
    private ArrayList<String> distanceTitles;

    private SpinnerHelper<String> distanceSpinner;

    private PlacesAutocomplete placesHelper;
    /**
     * Both id-holding adapters are created in onViewCreated, so Apply and Reset need the view to
     * exist.
     */
    private ServiceFilterAdapter servicesAdapter;
    private CategoriesFilterAdapter categoriesAdapter;

    /**
     * Only the filter goes into the arguments, wrapped by Parcels under EXTRA_FILTER. The
     * callback is a plain field, so a dialog recreated by the system has none, and applyFilters
     * then skips it.
     */
    public static void show(Fragment target, FilterModel filterModel, ValueCallback2<FilterModel> callback) {
        SearchFilterFragment dialog = new SearchFilterFragment();
        dialog.callback = callback;
        Bundle b = new Bundle();
        // This key must match the one onCreate reads.
        b.putParcelable("EXTRA_FILTER", Parcels.wrap(filterModel));
        dialog.setArguments(b);
        // Uses the target's child fragment manager, under the tag "SearchFilterFragmentDialog".
        dialog.show(target.getChildFragmentManager(), SearchFilterFragment.class.getSimpleName() + "Dialog");

    }

    @Override
    public String getScreenName() {
        return "Gyms Filter";
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ActivitySearchFilterFragmentBinding.inflate(inflater, container, false);
        binding.reset.setOnClickListener(v -> onResetClicked(v));
        binding.apply.setOnClickListener(v -> onApplyClicked(v));
        binding.close.setOnClickListener(v -> onCancelClicked(v));
    }

    private void onResetClicked(View v) {
        resetFilter();
    }

    private void onApplyClicked(View v) {
        applyFilters();
    }

    private void onCancelClicked(View v) {
        cancelFilters();
    }

    //clear values
    private void clearStudioName() {
        // Apply overwrites studioName from the text field anyway, so this value only matters until
        // then.
        filterModel.studioName = "";
    }

    //clear values
    private void clearPlaceCity() {
        // All three place values are cleared together, so a stale coordinate can't outlive the
        // city text. Apply never reads these from the view.
        filterModel.placeCityShort = "";
        filterModel.placeCity = "";
        filterModel.placeLatLng = null;
    }

    /**
     * Apply new filter selection and close fragment.
     */
    private void applyFilters() {
        // distance
        String selection = distanceSpinner.getSelectedItem();
        // Label-to-enum lookup over every Distance value. For example, a selection equal to the
        // km_10 title sets radius to km_10. A label that matches no title leaves the previous
        // radius in place.
        if (!selection.equals(anyLabel)) {
            for (UserSettings.Distance d : UserSettings.Distance.values()) {
                if (d.getTitle(getContext()).equals(selection)) {
                    filterModel.radius = d;
                    break;
                }
            }
        } else {
            filterModel.radius = null;
        }
        //category
        if (BooleanConstants.categoriesEnabled) {
            // With categories disabled, the incoming category ids stay untouched.
            filterModel.categories = categoriesAdapter.getCheckedIds();
        }
        filterModel.studioName = binding.studioName.getText().toString();
        filterModel.services = servicesAdapter.getSelectedIds();
        // Set after the other fields, so isEmpty() judges the values just written.
        filterModel.onlyPremium = filterModel.isEmpty();

        if (callback != null) {
            callback.onSuccess(filterModel);
        }

        // The keyboard is hidden before dismiss, while the text view is still attached.
        AppUtils.hideSoftInput(getActivity(), binding.studioName);
        dismiss();
    }

    private void cancelFilters() {
        AppUtils.hideSoftInput(getActivity(), binding.studioName);
        dismiss();
    }

    private void resetFilter() {
        createEmptyFilter();
    }

    private void createEmptyFilter() {
        // The new model must be in place before updateViews reads it. Its null radius puts the
        // spinner back to index 0. Both adapters are then given empty id lists, so no box stays
        // checked.
        filterModel = new FilterModel();
        updateViews();
        categoriesAdapter.applyCheckedIds(new ArrayList<>(), true);
        servicesAdapter.applySelection(new ArrayList<>(), true);
    }

    private void setupPlacesAutocomplete() {
        // The field is seeded with the current placeCity. Choosing a place writes the coordinate
        // and the city names straight into filterModel, without waiting for Apply.
        placesHelper = new PlacesAutocomplete(getContext(), R.string.places_api_key, LocaleHelper.getSupportedLanguage(), binding.place, filterModel.placeCity, new PlacesAutocomplete.PlacesCallback() {


            @Override
            public void onQueryStarted() {
            }

            @Override
            public void onPlaceSelected(PlaceItem placeItem) {
                filterModel.placeLatLng = placeItem.getLatLng();
            }

            @Override
            public void onSuggestions(List<PlaceItem> suggestions) {
            }

            @Override
            public void onLocationChosen(String city, String fullOrCountry, String countryOrZip) {
                filterModel.placeCityShort = city;
                filterModel.placeCity = fullOrCountry;
            }
        });
        placesHelper.fetchLatLng();
    }

    private void setupDistanceSpinner() {
        distanceTitles = new ArrayList<>();
        distanceTitles.add(anyLabel);
        // Only these five distances are offered, in this order after "any", at indexes 1 to 5.
        for (UserSettings.Distance dist : new UserSettings.Distance[]
                {
                        UserSettings.Distance.km_5, UserSettings.Distance.km_10, UserSettings.Distance.km_25, UserSettings.Distance.km_50, UserSettings.Distance.km_100
                }) {
            distanceTitles.add(dist.getTitle(getContext()));
        }

        distanceSpinner = new SpinnerHelper.SpinnerBuilder<String>(binding.radius).setItems(distanceTitles).setLayout(R.layout.view_simple_spinner_text_item).setDropDownLayout(R.layout.view_simple_spinner_dropdown_text_item).build();
    }

    protected void updateViews() {
        // Matching goes by localized title, not ordinal. A radius whose title isn't in
        // distanceTitles leaves the spinner where it was. distanceTitles must already be built.
        if (filterModel.radius != null) {
            String value = filterModel.radius.getTitle(getContext());
            for (int i = 0; i < distanceTitles.size(); i++) {
                String item = distanceTitles.get(i);
                if (value.equals(item)) {
                    binding.radius.setSelection(i);
                    break;
                }
            }
        } else {
            binding.radius.setSelection(0);
        }


        binding.studioName.setText(filterModel.studioName);
        // The field shows the long name, placeCity, not placeCityShort.
        binding.place.setText(filterModel.placeCity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the feature flag is off, the category section is hidden before any data loads.
        if (!BooleanConstants.categoriesEnabled) {
            binding.categoriesTitle.setVisibility(View.GONE);
            binding.categories.setVisibility(View.GONE);
        }

        int color = ContextCompat.getColor(getContext(), R.color.color_inactive);
        Drawable clear = AppCompatResources.getDrawable(getContext(), R.drawable.ic_close);
        DrawableEditText drawableStudioName = new DrawableEditText(binding.studioName, clear, color);
        drawableStudioName.setIconClickListener(this::clearStudioName);

        DrawableEditText drawablePlace = new DrawableEditText(binding.place, clear, color);
        drawablePlace.setIconClickListener(this::clearPlaceCity);

        // Must come before setupDistanceSpinner, which places this label at index 0.
        anyLabel = getString(R.string.any);

        // Order matters: the places field reads the model from onCreate, and updateViews needs the
        // spinner built first.
        setupPlacesAutocomplete();
        setupDistanceSpinner();
        updateViews();

        // Both adapters exist before the service callback and the category event, which use them
        // without null checks.
        servicesAdapter = new ServiceFilterAdapter();
        categoriesAdapter = new CategoriesFilterAdapter();

        serviceLoader.loadDefaultServices(new JobPresenter.JobCallback<ArrayList<ServiceItem>>() {
            @Override
            public void onResult(ArrayList<ServiceItem> services, int totals, boolean hasMore) {
                // A null or empty service list hides both the list and its title.
                if (EmptyChecks.isEmptyCollection(services)) {
                    binding.services.setVisibility(View.GONE);
                    binding.servicesTitle.setVisibility(View.GONE);
                } else {
                    // Services show as a two-column vertical grid, pre-checked from the model's
                    // service ids.
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, OrientationHelper.VERTICAL, false);
                    servicesAdapter.setItems(services, filterModel.services, false);

                    serviceAdapter = new RecyclerAdapterHelper<>(binding.services, R.layout.activity_search_filter_service_item_fn, servicesAdapter, false, true, layoutManager);
                    serviceAdapter.setFixedSize(false);
                }
            }
        });

        // With a themed look, the Apply button takes the theme's primary and button text colors.
        if (premiumHelper.isThemed()) {
            ViewTints.setTextAndBackground(premiumHelper.getPrimaryColor(), premiumHelper.buttonTextColor, binding.apply);
        }

        if (BooleanConstants.categoriesEnabled) {
            // The result comes back on the main thread as a CategoryDbListRequest, handled by
            // onGetCategoryListEvent.
            submitJob(new PoiCategoriesJob(getRequestId()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!BooleanConstants.categoriesEnabled) {
            // No category event is awaited: set before super.onCreate, the base skips the bus.
            registered = true;
        }

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);


        // Reads the key written by show(). It needs arguments to be set, as show() does. A null
        // unwrapped filter becomes a fresh FilterModel.
        if ((filterModel = (FilterModel) Parcels.unwrap(getArguments().getParcelable("EXTRA_FILTER"))) == null) {
            filterModel = new FilterModel();
        }

        // No title bar; the dialog uses the app's default alert dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.DefaultAlertDialogTheme);
    }


    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The menu's reset action does the same as the Reset button.
        if (item.getItemId() == R.id.action_reset) {
            createEmptyFilter();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * categories loaded
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(CategoryDbListRequest r) {
        // When showErrorToast returns true, handling ends and the category views stay as they
        // were.
        if (r.showErrorToast(getContext())) return;
        // An empty or null category list hides the whole category section.
        if (EmptyChecks.isEmptyCollection(r.value2)) {

            binding.categoriesTitle.setVisibility(View.GONE);
            binding.categories.setVisibility(View.GONE);
            return;
        }

        // The first non-empty result builds a two-column grid with fixed size, unlike the services
        // list. Later results refresh the same adapter, passing true instead of false.
        if (categoryAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, OrientationHelper.VERTICAL, false);
            categoriesAdapter.setCategories(r.value2, filterModel.categories, false);
            categoryAdapter = new RecyclerAdapterHelper<>();
            categoryAdapter.fixedSize = true;
            binding.categoriesTitle.setVisibility(View.VISIBLE);
            binding.categories.setVisibility(View.VISIBLE);

            categoryAdapter.setupInner(binding.categories, R.layout.activity_search_filter_service_item_fn, categoriesAdapter, false, true, layoutManager);
        } else {
            categoriesAdapter.setCategories(r.value2, filterModel.categories, true);
        }
    }

    @Override
    public void onDestroy() {
        // The places helper is reset and the field nulled, so a repeated call skips it. The
        // service loader's callbacks are cleared before the base class tears down.
        if (placesHelper != null) {
            placesHelper.reset();
            placesHelper = null;
        }

        if (serviceLoader != null) {
            serviceLoader.clearCallbacks();
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, when the dialog window exists: full width, with height fitting the
            // content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Injected through SearchFilterFragmentBinder. onViewCreated calls it without a null check,
     * while onDestroy checks for null.
     */
    JobPresenter serviceLoader;

    /**
     * Also injected by the binder; onViewCreated reads it unchecked to tint the Apply button.
     */
    ThemeManager premiumHelper;
}
