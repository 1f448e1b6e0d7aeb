/*
 * Filter screen for livestream searches. start passes in a LivestreamsFilterModel, which onCreate
 * unwraps into filterModel; an empty model is used when none arrives. setupSpinners builds the
 * type and duration pickers, updateViews copies the model into the widgets, and a background
 * CategoriesJob later fills the category grid through a CategoryListRequest event. Apply writes
 * the widgets back into the model and returns it with RESULT_OK, while reset swaps in a fresh
 * model and refreshes the views. The start and end spinners snap back whenever a pick would make
 * start exceed end.
 */
package de.lorletec.ui.livestreams;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import content.ContentCategory;
import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.jobs.category.CategoriesJob;
import de.lorletec.databinding.ActivityLivestreamsFilterBinding;
import de.lorletec.model.courses.TitleValueImpl;
import de.lorletec.ui.base.BaseBindingActivity;
import de.lorletec.ui.gyms.adapters.CategoriesFilterAdapter;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;
import de.lorletec.view.SpinnerHelper;
import app.category.CategoryListRequest;
import org.parceler.Parcels;
import app.paging.RecyclerAdapterHelper;
import androidx.appcompat.content.res.AppCompatResources;
import app.callback.UserSettings2;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TimeFormat;
import app.util2.ViewTints;
import widgets.DrawableEditText;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class LivestreamsFilterActivity extends BaseBindingActivity<ActivityLivestreamsFilterBinding> {

	/**
	 * Read in applyTheme, onCreate and setupSpinners, so it must be set before those run or they
	 * throw NullPointerException.
	 */
	UserSettings2 account;

	/**
	 * Working copy edited by this screen. After onCreate it is never null, and reset replaces it
	 * wholesale.
	 */
	private LivestreamsFilterModel filterModel;

	private SpinnerHelper<TitleValue> typeSpinner;
	private ArrayList<TitleValue> typeItems;

	private SpinnerHelper<TitleValue> startSpinner;
	private ArrayList<TitleValue> startDurations;

	private SpinnerHelper<TitleValue> endSpinner;
	private ArrayList<TitleValue> endDurations;

	/**
	 * Last accepted positions of the start and end spinners, used to undo a selection that breaks
	 * start ≤ end.
	 */
	private int startIndex;
	private int endIndex;

	private String hourShort;
	private String minShort;

	/**
	 * Stays null until the first non-empty category list arrives, which is why every use below
	 * checks for null.
	 */
	private CategoriesFilterAdapter categoriesAdapter;
	private RecyclerAdapterHelper<CategoryDB, CategoriesFilterAdapter.CategoriesViewHolder> categoriesController;

	private boolean showGymCategories;
	private boolean showFnCategories;

	/**
	 * The result arrives in the fragment under request code 246. The filter is wrapped with
	 * Parcels here and unwrapped in onCreate.
	 */
	public static void start(Fragment fragment, final LivestreamsFilterModel filter, final boolean showGymCategories, final boolean showFnCategories) {
		Intent intent = new Intent(fragment.getContext(), LivestreamsFilterActivity.class);
		intent.putExtra("EXTRA_FILTER", Parcels.wrap(filter));
		intent.putExtra("EXTRA_FN_CATS", showFnCategories);
		intent.putExtra("EXTRA_GYM_CATS", showGymCategories);
		fragment.startActivityForResult(intent, 246);
	}

	@Override
	public String getScreenName() {
		return "Livestreams Filter";
	}


	@Override
	protected ActivityLivestreamsFilterBinding inflateBinding(LayoutInflater inflater) {
		binding = ActivityLivestreamsFilterBinding.inflate(inflater);
		// Listeners are set here because binding exists only once inflation has happened.
		binding.resetButton.setOnClickListener(v -> onResetClick(v));
		binding.applyButton.setOnClickListener(v -> onApplyClick(v));
		return binding;
	}

	@Override
	protected void applyTheme() {
		// Without enabled branding the toolbar and apply button keep their default theme.
		if (account.getBranding().isEnabled()) {
			account.getBranding().applyTo(this, binding.toolbar);
			ViewTints.setTintStates(account.getBranding().getPrimaryColor(), account.getBranding().getAccentColor(), null, binding.applyButton);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();

		setSupportActionBar(binding.toolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setTitle(R.string.search_filters);
		}

		showFnCategories = intent.getBooleanExtra("EXTRA_FN_CATS", false);
		showGymCategories = intent.getBooleanExtra("EXTRA_GYM_CATS", false);

		filterModel = (LivestreamsFilterModel) Parcels.unwrap(intent.getParcelableExtra("EXTRA_FILTER"));
		// Falls back to an empty model, so the code below can read its fields without a null
		// check.
		if (filterModel == null) {
			filterModel = new LivestreamsFilterModel();
		}

		int labelColor = ContextCompat.getColor(this, R.color.color_inactive);
		Drawable clearDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_close);
		new DrawableEditText(binding.name, clearDrawable, labelColor);

		// setupSpinners must run first, because updateViews reads typeSpinner, the duration lists
		// and both duration spinners.
		setupSpinners();
		updateViews();

		// The results arrive later in onGetCategoryListEvent. The two intent flags decide whether
		// project and sub-project categories are requested.
		jobManager.addJobInBackground(CategoriesJob.newParams(requestId)
			.setType(ContentCategory.course)
			.onlyActive(true)
			.setWithProjectCategories(showFnCategories)
			.setWithSubProjects(showGymCategories)
			.scope(account.getCategoryScope())
			.allLevels()
			.skipCache()
			.build());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetCategoryListEvent(final CategoryListRequest event) {
		// checkActivity is given this activity and the requestId used in onCreate's job, and a
		// true result ends handling here.
		if (event.checkActivity(this, requestId)) {
			return;
		}

		// event.value2 must be an ArrayList, or this cast throws ClassCastException.
		ArrayList<CategoryDB> categories = (ArrayList<CategoryDB>) event.value2;

		showCategories(categories);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The menu's reset item does the same as the reset button, and the call still goes on to
		// the superclass.
		if (item.getItemId() == R.id.action_reset) {
			resetFilter();
		}
		return super.onOptionsItemSelected(item);
	}

	private void onResetClick(final View v) {
		resetFilter();
	}

	private void onApplyClick(final View v) {
		applyFilter();
	}

	private void applyFilter() {
		hideKeyboardForActivity();

		TitleValue selectedItem = typeSpinner.getSelectedItem();
		// Spinner values are string resource ids, so each flag compares the selected id with one
		// of the three. Picking on demand, for example, sets loadOnDemand true and the other two
		// false.
		filterModel.loadOnDemand = R.string.on_demand == selectedItem.getValue();
		filterModel.loadLivestreams = R.string.livestreams == selectedItem.getValue();
		filterModel.loadPrograms = R.string.programs == selectedItem.getValue();

		TitleValue startSelectedItem = startSpinner.getSelectedItem();
		// Both durations are stored even when livestreams is selected and their spinners are
		// hidden.
		filterModel.durationStart = startSelectedItem.getValue();

		TitleValue endSelectedItem = endSpinner.getSelectedItem();
		filterModel.durationEnd = endSelectedItem.getValue();

		if (categoriesAdapter != null) {
			// Without an adapter, that is when no categories have loaded, the model keeps the
			// categories it arrived with.
			filterModel.categories = this.categoriesAdapter.getCheckedIds();
		}

		filterModel.name = binding.name.getText().toString();

		Intent resultIntent = new Intent();
		// Uses the same EXTRA_FILTER key and Parcels wrapping as start, so the caller unwraps it
		// the same way.
		resultIntent.putExtra("EXTRA_FILTER", Parcels.wrap(filterModel));
		setResult(Activity.RESULT_OK, resultIntent);
		finish();
	}

	private void resetFilter() {
		filterModel = new LivestreamsFilterModel();
		updateViews();
	}

	protected void updateViews() {
		binding.name.setText(filterModel.name);

		// If none of the three load flags is set, the type spinner and the visibility of the
		// durations are left as they are. The positions 1, 0 and 2 follow the order in which
		// setupSpinners adds the items.
		if (filterModel.loadOnDemand) {
			typeSpinner.setSelectedPosition(1);
			setDurationsVisible(true);
		} else if (filterModel.loadLivestreams) {
			typeSpinner.setSelectedPosition(0);
			setDurationsVisible(false);
		} else if (filterModel.loadPrograms) {
			typeSpinner.setSelectedPosition(2);
			setDurationsVisible(true);
		}

		// Start duration by default is always '0'

		if (filterModel.durationStart != null) {
			// Finds the entry whose minute value equals durationStart; durationStart 90, for
			// example, selects index 9. When nothing matches, the spinner keeps its current
			// position.
			for (int i = 0; i < startDurations.size(); i++) {
				if (filterModel.durationStart == startDurations.get(i).getValue()) {
					startSpinner.setSelectedPosition(i);
					break;
				}
			}
		} else {
			startIndex = 0;
			startSpinner.setSelectedPosition(0);
		}

		if (filterModel.durationEnd != null) {
			for (int i = 0; i < endDurations.size(); i++) {
				// Same lookup for the end spinner. durationEnd 600 matches the last entry, index
				// 28.
				if (filterModel.durationEnd == endDurations.get(i).getValue()) {
					endSpinner.setSelectedPosition(i);
					break;
				}
			}
		} else {
			// Select the last (longest) end duration
			endIndex = endDurations.size() - 1;
			endSpinner.setSelectedPosition(endIndex);
		}

		if (categoriesAdapter != null) {
			// Applied only once the adapter exists. Otherwise showCategories passes
			// filterModel.categories in when it creates the adapter.
			this.categoriesAdapter.applyCheckedIds(filterModel.categories, true);
		}
	}

	private void setupSpinners() {
		typeItems = new ArrayList<>();
		// The order livestreams, on demand, programs fixes the positions that updateViews selects.
		typeItems.add(new TitleValueImpl(R.string.livestreams, getResources()));
		typeItems.add(new TitleValueImpl(R.string.on_demand, getResources()));
		if (account.isProgramsEnabled()) {
			typeItems.add(new TitleValueImpl(R.string.programs, getResources()));
		}

		typeSpinner = new SpinnerHelper<>(binding.type, typeItems);
		typeSpinner.setOnItemSelectedListener(new SpinnerHelper.ItemSelectedStub() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				TitleValue typeValue = typeItems.get(position);

				// Compares resource ids, the same values applyFilter checks.
				final boolean programsSelected = typeValue.getValue() == R.string.programs;
				boolean previewsSelected = typeValue.getValue() == R.string.on_demand;
				// durations are only shown for on demand and programs
				setDurationsVisible(programsSelected || previewsSelected);

				if (categoriesAdapter != null) {
					categoriesAdapter.setShowHidden(programsSelected);
				}
			}
		});

		// Must be loaded before fillDurations, which formats every label with these unit strings.
		hourShort = getString(R.string.hour_short2);
		minShort = getString(R.string.min_short);

		startDurations = new ArrayList<>();
		fillDurations(startDurations);
		startSpinner = new SpinnerHelper<>(binding.minTime, startDurations);
		startIndex = 0;
		startSpinner.setOnItemSelectedListener(new SpinnerHelper.ItemSelectedStub() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				TitleValue startItemSelected = startDurations.get(position);
				TitleValue endItemSelected = endSpinner.getSelectedItem();

				// Equal values are allowed. With the end at 60 minutes, picking a start of 90
				// restores startIndex instead of accepting the pick.
				if (startItemSelected.getValue() > endItemSelected.getValue()) {
					startSpinner.setSelectedPosition(startIndex);
					return;
				}

				// Recorded only after the check passes, so startIndex always points at a start no
				// greater than the end.
				startIndex = position;
			}
		});

		endDurations = new ArrayList<>();
		fillDurations(endDurations);
		endSpinner = new SpinnerHelper<>(binding.maxTime, endDurations);
		// Set position to highest to match in updateViews
		endIndex = endDurations.size() - 1;
		endSpinner.setSelectedPosition(endIndex);

		endSpinner.setOnItemSelectedListener(new SpinnerHelper.ItemSelectedStub() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				TitleValue endItemSelected = endDurations.get(position);
				TitleValue startItemSelected = startSpinner.getSelectedItem();

				// Mirror of the start check. An end below the selected start reverts to endIndex.
				if (endItemSelected.getValue() < startItemSelected.getValue()) {
					endSpinner.setSelectedPosition(endIndex);
					return;
				}

				endIndex = position;
			}
		});
	}

	private void setDurationsVisible(boolean visible) {
		// Hides or shows both duration spinners together with their titles, so no title is left
		// standing alone.
		binding.minTime.setVisibility(visible ? View.VISIBLE : View.GONE);
		binding.maxTime.setVisibility(visible ? View.VISIBLE : View.GONE);
		binding.minTimeTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
		binding.maxTimeTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void fillDurations(ArrayList<TitleValue> durations) {
		// Values are minutes: 0 to 110 in steps of 10 (12 entries), then 120 to 600 in steps of 30
		// (17 entries). That is 29 entries, with the last index 28 holding 600, and both spinners
		// get identical lists.
		for (int i = 0; i < 60; i += 10) {
			durations.add(new TitleValueImpl(TimeFormat.formatDurationMinutes(i, hourShort, minShort), i));
		}
		for (int i = 60; i < 120; i += 10) {
			durations.add(new TitleValueImpl(TimeFormat.formatDurationMinutes(i, hourShort, minShort), i));
		}
		for (int i = 120; i <= 600; i += 30) {
			durations.add(new TitleValueImpl(TimeFormat.formatDurationMinutes(i, hourShort, minShort), i));
		}
	}

	private void showCategories(ArrayList<CategoryDB> items) {

		// No categories hide the grid and its title and leave the adapter untouched, so
		// applyFilter keeps the model's categories.
		if (EmptyChecks.isEmptyCollection(items)) {
			binding.categories.setVisibility(View.GONE);
			binding.categoriesTitle.setVisibility(View.GONE);
			return;
		}

		binding.categories.setVisibility(View.VISIBLE);
		binding.categoriesTitle.setVisibility(View.VISIBLE);

		// no adapter yet: create it
		if (categoriesAdapter == null) {
			categoriesAdapter = new CategoriesFilterAdapter();
			// A vertical grid with two columns.
			final GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
			// Pre-checks the categories already stored in the filter when the grid is first
			// created.
			categoriesAdapter.setCategories(items, filterModel.categories, false);

			categoriesController = new RecyclerAdapterHelper<>(binding.categories, categoriesAdapter.layoutResId, categoriesAdapter, false, true, manager);
			categoriesController.setFixedSize(false);

			return;
		}

		// adapter exists: replace data if it changed
		if (!Equality.objectsEqual(categoriesAdapter.getItems2(), items)) {
			// Replaces the data only when the list differs from the adapter's items, again passing
			// the model's checked ids.
			categoriesAdapter.setCategories(items, filterModel.categories, true);
		}
	}
}
