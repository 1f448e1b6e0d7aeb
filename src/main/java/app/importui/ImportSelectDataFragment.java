/*
 * Lets the user choose what to import. An ImportDataAdapter of SampleRecord rows is wrapped in a
 * RecyclerAdapterHelper that routes child clicks to onItemClick. The period row opens a
 * 1/3/7/30-day popup. The allow-all row checks every row. Other rows persist their flag, and the
 * start button is enabled while any row is flagged. Start tells the host this step is done. For
 * Health Connect the title is set, and the start button's initial state comes from saved
 * HealthConnectSettings.
 */
package app.importui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.aiFitness.R;
import de.lorletec.databinding.ImportSelectDataFragmentBinding;
import de.gartenex.healthconnect.HealthConnectSettings;

import java.util.ArrayList;

import app.country.ThemeManager;

import app.health.ProfileField;

import app.nav.PreferenceStore;

import app.paging.RecyclerAdapterHelper;

import app.workout.SampleRecord;

import search.DayTab;

import decoration.SpacingDecoration;

import ui.workout.ImportDataAdapter;

import app.popup.PopupMenuHelper;

public class ImportSelectDataFragment extends BaseImportFragment<ImportSelectDataFragmentBinding> {
  PreferenceStore userRepo;
  ThemeManager importSession;

  private RecyclerAdapterHelper<SampleRecord, ImportDataAdapter.ImportDataViewHolder> selectionAdapter;
  private ImportDataAdapter adapter;

  @Override
  protected void inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    binding = ImportSelectDataFragmentBinding.inflate(layoutInflater, viewGroup, false);
    // The listener is set when the view is inflated, before onViewCreated builds the adapter.
    binding.start.setOnClickListener(this::onSelectButtonClick);
  }

  private void onSelectButtonClick(final View view) {
    finishWithResult();
  }

  @Override
  public String getScreenName() {
    return "Runtastic select data";
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter needs importSource, which super.onViewCreated has just read from the host.
    adapter = new ImportDataAdapter(importSource, userRepo);
    selectionAdapter = new RecyclerAdapterHelper<>(binding.importData, adapter, false, true);
    selectionAdapter.setOnItemChildClickListener(this::onItemClick);

    binding.importData.addItemDecoration(new SpacingDecoration(getResources(), 6));

    switch (importSource) {
      case health_connect:
        setupHealthConnectUi();
        break;
    }
  }

  @Override
  protected void onViewReady() {
    if (importSession.isThemed()) {
      importSession.styleMaterialButton(binding.start);
    }
  }

  /**
   * Menu item ids are the day counts of the DayTab options. The count is saved under the row's
   * source name, and the matching label resource goes into item.position. Example: choosing 7
   * saves 7 and shows period_7day. An id outside 1, 3, 7 and 30 is saved but leaves the label
   * unchanged.
   */
  private boolean onPeriodSelected(SampleRecord item, int position, MenuItem menuItem) {
    int period = menuItem.getItemId();
    userRepo.putInt(item.source.name(), period);

    switch (period) {
      case 1:
        item.position = R.string.period_day;
        break;
      case 3:
        item.position = R.string.period_3day;
        break;
      case 7:
        item.position = R.string.period_7day;
        break;
      case 30:
        item.position = R.string.period_30day;
        break;
    }

    adapter.notifyItemChanged(position);
    return true;
  }

  private void onItemClick(SampleRecord record, int position, View view, RecyclerView.ViewHolder viewHolder) {
    if (record.source == ProfileField.gfit_import_period) {
      // Without an anchor view no popup is shown.
      if (view == null) {
        return;
      }

      ArrayList<DayTab> options = new ArrayList<>();
      options.add(new DayTab(getString(R.string.period_day), 1));
      options.add(new DayTab(getString(R.string.period_3day), 3));
      options.add(new DayTab(getString(R.string.period_7day), 7));
      options.add(new DayTab(getString(R.string.period_30day), 30));

      PopupMenuHelper.show(requireContext(), view, options, menuItem -> onPeriodSelected(record, position, menuItem));
      return;
    }

    if (record.source == ProfileField.gfit_import_allow_all) {
      // The start button follows the allow-all state.
      adapter.setAllChecked(record.flagged);
      binding.start.setEnabled(record.flagged);
      return;
    }

    // Each ordinary row's flag is persisted under its source name.
    userRepo.setBoolean(record.source.name(), record.flagged);

    if (record.flagged) {
      binding.start.setEnabled(true);
      return;
    }

    // After an uncheck, start stays enabled if any row in the list is still flagged.
    for (SampleRecord sampleRecord : selectionAdapter.getItems()) {
      if (sampleRecord.flagged) {
        binding.start.setEnabled(true);
        return;
      }
    }

    binding.start.setEnabled(false);
  }

  private void finishWithResult() {
    host.onFragmentDone(this, null);
  }

  private void setupHealthConnectUi() {
    binding.title2.setText(getString(R.string.health_connect) + " " + getString(R.string.data));
    final HealthConnectSettings settings = new HealthConnectSettings(userRepo.getSharedPreferences());
    // Initial enablement comes from the saved settings, not from the rows.
    binding.start.setEnabled(settings.hasAnyEnabled());
  }

  public void refreshData() {
    adapter.reloadHealthConnectItems();
  }
}
