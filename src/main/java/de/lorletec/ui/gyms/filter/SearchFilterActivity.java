/*
 * Screen where the user edits a gym search filter and hands it back to the caller. start launches
 * it with the current FilterModel wrapped under EXTRA_FILTER and request code 212. onCreate
 * unwraps that model or creates an empty one, then builds the radius spinner, place autocomplete
 * and clearable text fields, and loads services, plus categories when they are enabled, into
 * two-column checkbox grids. Place edits go straight into filterModel through autocomplete
 * callbacks, while radius, studio name, services and categories are read from the widgets only on
 * Apply. Apply wraps the model under the same key, sets RESULT_OK and finishes; Reset swaps in a
 * fresh model and clears views and selections.
 */
package de.lorletec.ui.gyms.filter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ServiceFilterAdapter;
import app.category.CategoryDbListRequest;
import app.eventindex.BooleanConstants;
import app.intents.LocaleHelper;
import app.jobcache.JobPresenter;
import app.paging.RecyclerAdapterHelper;
import app.country.ThemeManager;
import app.util2.EmptyChecks;
import app.util2.ViewTints;
import widgets.DrawableEditText;
import androidx.appcompat.content.res.AppCompatResources;
import org.parceler.Parcels;
import org.greenrobot.eventbus.Subscribe;
import de.aiFitness.R;
import de.lorletec.common.places.PlaceItem;
import de.lorletec.common.places.PlacesAutocomplete;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.jobs.category.PoiCategoriesJob;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.databinding.ActivitySearchFilterBinding;
import de.lorletec.ui.base.BaseBindingActivity;
import de.lorletec.ui.gyms.adapters.CategoriesFilterAdapter;
import de.lorletec.view.SpinnerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearchFilterActivity extends BaseBindingActivity<ActivitySearchFilterBinding> {

    /**
     * Working copy edited in place and returned on Apply; resetState replaces it with a new
     * instance.
     */
    private FilterModel filterModel;

    /**
     * Assigned from outside through SearchFilterActivityFields; onCreate calls it without a null
     * check.
     */
    JobPresenter serviceLoader;

    /**
     * Assigned from outside through SearchFilterActivityFields and used in applyTheme without a
     * null check.
     */
    ThemeManager adsController;

    private ActivitySearchFilterBinding binding;

    private RecyclerAdapterHelper<ServiceItem, ServiceFilterAdapter.ServiceFilterViewHolder> serviceList;
    private RecyclerAdapterHelper<CategoryDB, CategoriesFilterAdapter.CategoriesViewHolder> categoryList;

    /**
     * Localized label for the first spinner entry, which stands for a null radius.
     */
    private String anyLabel;
    /**
     * Spinner titles in display order, with index 0 always anyLabel; updateViews maps a radius
     * back to an index by matching these strings.
     */
    private ArrayList<String> radiusTitles;
    private SpinnerHelper<String> radiusSpinnerAdapter;
    private ServiceFilterAdapter servicesAdapter;
    private CategoriesFilterAdapter categoriesAdapter;
    private PlacesAutocomplete placesAutocomplete;


    private void onResetClicked(View sender) {
        resetFilters();
    }


    private void onApplyClicked(View sender) {
        applyFilters();
    }


    /**
     * A radius whose title matches none of the listed entries leaves the current spinner
     * selection. For example, km_10 selects index 2. Services and categories are not touched here.
     */
    protected void updateViews() {
        if (filterModel.radius != null) {
            String radiusLabel = filterModel.radius.getTitle(this);
            for (int i = 0; i < radiusTitles.size(); i++) {
                if (radiusLabel.equals(radiusTitles.get(i))) {
                    binding.radius.setSelection(i);
                    break;
                }
            }
        } else {
            binding.radius.setSelection(0);
        }

        binding.studioName.setText(filterModel.studioName);
        binding.place.setText(filterModel.placeCity);
    }


    /**
     * Clears the model only; applyFilters later overwrites studioName with whatever text the field
     * holds.
     */
    private void clearStudioName() {
        filterModel.studioName = "";
    }


    /**
     * All three place fields are cleared together so stale coordinates are not kept alongside
     * empty place text.
     */
    private void clearPlace() {
        filterModel.placeCityShort = "";
        filterModel.placeCity = "";
        filterModel.placeLatLng = null;
    }


    /**
     * Place fields are not read here because the autocomplete callbacks already wrote them into
     * filterModel.
     */
    private void applyFilters() {
        // radius
        String title = radiusSpinnerAdapter.getSelectedItem();
        // Radius is found by comparing the chosen title with each Distance title; if none matches,
        // the previous radius stays.
        if (!title.equals(anyLabel)) {
            for (UserSettings.Distance distance : UserSettings.Distance.values()) {
                if (distance.getTitle(this).equals(title)) {
                    filterModel.radius = distance;
                    break;
                }
            }
        } else {
            filterModel.radius = null;
        }

        // category
        if (BooleanConstants.categoriesEnabled) {
            // With categories disabled the incoming category list passes through unchanged.
            filterModel.categories = categoriesAdapter.getCheckedIds();
        }

        //studio name
        filterModel.studioName = binding.studioName.getText().toString();

        //services
        filterModel.services = servicesAdapter.getSelectedIds();

        //done
        Intent intent = new Intent();
        // Uses the same key that start uses, so the caller can unwrap the result with Parcels.
        intent.putExtra("EXTRA_FILTER", Parcels.wrap(filterModel));
        setResult(RESULT_OK, intent);
        finish();
    }


    private void resetFilters() {
        resetState();
    }


    /**
     * The new model has empty strings and null radius, lists and coordinates; updateViews then
     * shows Any and blank fields, and both adapters get empty selections.
     */
    private void resetState() {
        filterModel = new FilterModel();
        updateViews();
        categoriesAdapter.applyCheckedIds(new ArrayList<>(), true);
        servicesAdapter.applySelection(new ArrayList<>(), true);
    }


    /**
     * The autocomplete starts from filterModel.placeCity. A selected place stores its coordinates,
     * and a chosen location stores its short and long names; the third name is not kept.
     */
    private void setupPlacesAutocomplete() {
        placesAutocomplete = new PlacesAutocomplete(this, R.string.places_api_key,
                LocaleHelper.getSupportedLanguage(),
                binding.place, filterModel.placeCity,
                new PlacesAutocomplete.PlacesCallback() {

            @Override
            public void onQueryStarted() {

            }

            @Override
            public void onPlaceSelected(PlaceItem place) {
                filterModel.placeLatLng = place.getLatLng();
            }

            @Override
            public void onLocationChosen(String shortLoc, String longLoc, String loc) {
                filterModel.placeCityShort = shortLoc;
                filterModel.placeCity = longLoc;
            }

            @Override
            public void onSuggestions(List<PlaceItem> list) {

            }
        });
        placesAutocomplete.fetchLatLng();
    }


    /**
     * The order added here fixes the spinner indexes; anyLabel must already be set, which onCreate
     * does before calling this.
     */
    private void setupRadiusSpinner() {
        radiusTitles = new ArrayList<>();
        radiusTitles.add(anyLabel);
        radiusTitles.add(UserSettings.Distance.km_5.getTitle(this));
        radiusTitles.add(UserSettings.Distance.km_10.getTitle(this));
        radiusTitles.add(UserSettings.Distance.km_25.getTitle(this));
        radiusTitles.add(UserSettings.Distance.km_50.getTitle(this));
        radiusTitles.add(UserSettings.Distance.km_100.getTitle(this));

        radiusSpinnerAdapter = new SpinnerHelper<>(binding.radius, radiusTitles);
    }


    /**
     * 212 is the request code the calling fragment receives in its activity result.
     */
    public static void start(Fragment fragment, FilterModel filterModel) {
        Intent intent = new Intent(fragment.getActivity(), SearchFilterActivity.class);
        intent.putExtra("EXTRA_FILTER", Parcels.wrap(filterModel));
        fragment.startActivityForResult(intent, 212);
    }


    @Override
    public String getScreenName() {
        return "Gyms Filter";
    }


    /**
     * Colors the toolbar and Apply button only when the theme manager reports a theme.
     */
    @Override
    protected void applyTheme() {
        if (adsController.isThemed()) {
            adsController.applyToActivity(this, binding.toolbar);
            ViewTints.setTextAndBackground(adsController.getBaseColor(), adsController.buttonTextColor, binding.apply);
        }
    }


    /**
     * Keeps its own binding reference, which the rest of this class uses for every view.
     */
    @Override
    protected void setupBinding() {
        binding = ActivitySearchFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.reset.setOnClickListener(this::onResetClicked);
        binding.apply.setOnClickListener(this::onApplyClicked);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(!BooleanConstants.categoriesEnabled) {
            skipCheck = true;
        }

        super.onCreate(savedInstanceState);

        if(!BooleanConstants.categoriesEnabled) {
            binding.categoriesTitle.setVisibility(View.GONE);
            binding.categories.setVisibility(View.GONE);
        }

        Intent intent = getIntent();

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.search_filters);
        }

        // Unwraps the caller's filter; a null result is replaced by an empty model so later code
        // never sees null.
        filterModel = Parcels.unwrap(intent.getParcelableExtra("EXTRA_FILTER"));
        if (filterModel == null) {
            filterModel = new FilterModel();
        }

        int imgColor = ContextCompat.getColor(this, R.color.color_inactive);
        Drawable closeDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_close);
        // The close icon clears only model fields through clearStudioName and clearPlace.
        new DrawableEditText(binding.studioName, closeDrawable, imgColor)
                .setIconClickListener(() -> clearStudioName());
        new DrawableEditText(binding.place, closeDrawable, imgColor)
                .setIconClickListener(() -> clearPlace());

        // Must be set before setupRadiusSpinner, which puts it first in the titles.
        anyLabel = getString(R.string.any);
        setupPlacesAutocomplete();
        setupRadiusSpinner();
        updateViews();

        // Both adapters exist before the service callback and the category event use them.
        servicesAdapter = new ServiceFilterAdapter();
        categoriesAdapter = new CategoriesFilterAdapter();

        serviceLoader.loadDefaultServices(new JobPresenter.JobCallback<ArrayList<ServiceItem>>() {
            @Override
            public void onResult(ArrayList<ServiceItem> list, int count, boolean more) {
                // An empty or null service list hides the whole services section.
                if (EmptyChecks.isEmptyCollection(list)) {
                    binding.services.setVisibility(View.GONE);
                    binding.servicesTitle.setVisibility(View.GONE);
                    return;
                }

                GridLayoutManager layoutManager =
                        new GridLayoutManager(SearchFilterActivity.this, 2, GridLayoutManager.VERTICAL, false);

                // Pre-checks the ids already in filterModel.services.
                servicesAdapter.setItems(list, filterModel.services, false);

                serviceList = new RecyclerAdapterHelper<>(binding.services,
                        servicesAdapter.layoutResId, servicesAdapter, false, true, layoutManager);

                serviceList.setFixedSize(false);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Releases the autocomplete and drops the loader callbacks registered in onCreate before
     * destruction completes.
     */
    @Override
    protected void onDestroy() {
        if (placesAutocomplete != null) {
            placesAutocomplete.reset();
            placesAutocomplete = null;
        }
        if(serviceLoader != null) {
            serviceLoader.clearCallbacks();
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(CategoryDbListRequest request) {
        // Events for which checkActivity with this requestId returns true are ignored.
        if (request.checkActivity(this, requestId)) {
            return;
        }

        // An empty category list hides the categories section.
        if (EmptyChecks.isEmptyCollection(request.value2)) {
            binding.categoriesTitle.setVisibility(View.GONE);
            binding.categories.setVisibility(View.GONE);
            return;
        }

        // The first non-empty result builds the grid with filterModel.categories pre-checked;
        // later results only replace the adapter's items.
        if (categoryList == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            categoriesAdapter.setCategories(request.value2, filterModel.categories, false);
            categoryList = new RecyclerAdapterHelper<>();
            categoryList.fixedSize = true;

            binding.categoriesTitle.setVisibility(View.VISIBLE);
            binding.categories.setVisibility(View.VISIBLE);
            categoryList.setupInner(binding.categories, categoriesAdapter.layoutResId,
                    categoriesAdapter, false, true, layoutManager);
        } else {
            categoriesAdapter.setCategories(request.value2, filterModel.categories, true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reset menu item resets the filter and still passes the item on to the base handler.
        if(item.getItemId() == R.id.action_reset) {
            resetFilters();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Category loading runs on every start when enabled; its result arrives in
        // onGetCategoryListEvent under the same requestId.
        if(BooleanConstants.categoriesEnabled) {
            // categories
            runJob(new PoiCategoriesJob(requestId), false);
        }
    }
}
