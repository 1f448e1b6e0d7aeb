/*
 * Shows the data types that can be imported from the health_connect or runtastic source as switch
 * rows whose initial state comes from the preference store. The constructor builds the rows for
 * the given source; health_connect also gets an allow-all row first and a period row last. Tapping
 * a row or its switch toggles it through onItemClicked. For runtastic, onItemClicked keeps pace
 * consistent with duration and distance, and it reports each changed row to the child click
 * listener. setAllChecked switches every data row at once and stores the new values.
 */
package ui.workout;

import android.view.View;
import android.widget.CompoundButton;

import de.aiFitness.R;
import de.lorletec.databinding.ImportDataListItemBinding;

import java.util.ArrayList;

import app.health.ProfileField;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import androidx.annotation.Keep;
import app.util2.EmptyChecks;
import app.workout.DataSource;
import app.workout.SampleRecord;

public class ImportDataAdapter extends RecyclerAdapterHelper.BindingQuickAdapter<SampleRecord, ImportDataAdapter.ImportDataViewHolder> {

    private final PreferenceStore settings;
    private final DataSource source;

    public ImportDataAdapter(DataSource source, PreferenceStore settings) {
        this.settings = settings;
        this.source = source;
        // Any other source leaves the rows untouched.
        switch (source) {
            case health_connect: {
                addGfitItems();
                break;
            }
            case runtastic: {
                addRuntasticItems();
                break;
            }
        }
    }

    /**
     * A row starts switched on when the store holds any entry under the field's name, whatever
     * that entry's value.
     */
    private void addItems(ProfileField[] fields) {
        for (ProfileField field : fields) {
            items.add(new SampleRecord(field, settings.hasKey(field.name())));
        }
    }

    private void addGfitItems() {
        ProfileField[] fields = ProfileField.gfitFields();


        // Allow-all starts on and turns off at the first field missing from the store; with no
        // fields at all it stays on.
        final SampleRecord allowAll = new SampleRecord(ProfileField.gfit_import_allow_all, R.string.allow_all);
        allowAll.flagged = true;
        for (ProfileField field : fields) {
            if (!settings.hasKey(field.name())) {
                allowAll.flagged = false;
                break;
            }
        }


        // The capacity covers the allow-all and period rows on top of the fields.
        items = new ArrayList<>(fields.length + 2);
        items.add(allowAll);
        addItems(fields);

        // period item, labelled by the stored import period in days
        int period = settings.getIntValue(ProfileField.gfit_import_period.name(), 30);
        switch (period) {
            case 1: {
                items.add(new SampleRecord(ProfileField.gfit_import_period, R.string.period_day));
                break;
            }
            case 3: {
                items.add(new SampleRecord(ProfileField.gfit_import_period, R.string.period_3day));
                break;
            }
            case 7: {
                items.add(new SampleRecord(ProfileField.gfit_import_period, R.string.period_7day));
                break;
            }
            case 30: {
                items.add(new SampleRecord(ProfileField.gfit_import_period, R.string.period_30day));
                break;
            }
        }
    }

    private void addRuntasticItems() {
        ProfileField[] fields = ProfileField.runtasticFields();
        // The runtastic source has no allow-all or period row.
        items = new ArrayList<>(fields.length);
        addItems(fields);
    }

    public void setAllChecked(boolean isChecked) {
        for (int i = 0; i < items.size(); i++) {
            SampleRecord item = items.get(i);
            // The allow-all and period rows are skipped, and rows already in the wanted state are
            // neither stored nor redrawn.
            if (item.source == ProfileField.gfit_import_allow_all) continue;
            if (item.source == ProfileField.gfit_import_period) continue;
            if (item.flagged == isChecked) continue;
            item.flagged = isChecked;
            settings.setBoolean(item.source.name(), isChecked);
            notifyItemChanged(i);
        }
    }

    public class ImportDataViewHolder extends RecyclerAdapterHelper.BindingQuickAdapter.DataBindingViewHolder<ImportDataListItemBinding, SampleRecord> {

        @Keep
        public ImportDataViewHolder(ImportDataListItemBinding binding) {
            super(binding);
            // A switch change is turned into a row click, so both paths run the same toggle logic.
            binding.data.setOnCheckedChanged(this::onCheckedChanged);
            itemView.setOnClickListener(this::onItemClicked);
            binding.dropdown.setOnClickListener(createClickListener(this));
        }

        private void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            itemView.performClick();
        }

        private void onItemClicked(View view) {
            if (EmptyChecks.isEmptyCollection(items)) return;
            final int pos = getBindingAdapterPosition();
            // Ignores clicks on a holder that is no longer bound to a valid position.
            if (pos < 0 || pos > (items.size() - 1)) return;
            SampleRecord item = items.get(pos);
            if (item == null) return;

            item.flagged = !item.flagged;
            notifyItemChanged(pos);

            // Runtastic: pace needs duration and distance; enabling pace enables both,
            // disabling duration or distance disables pace
            if (source == DataSource.runtastic) {
                ProfileField field = item.source;
                boolean deactivatePace = false;
                boolean activatePace = false;
                if (field == ProfileField.settings_runtastics_pace) {
                    // Example: switching pace on while duration is off also turns duration on and
                    // reports it to the listener, before the pace row itself is reported.
                    activatePace = item.flagged;
                } else if (field == ProfileField.settings_runtastics_duration || field == ProfileField.settings_runtastics_distance) {
                    deactivatePace = !item.flagged;
                }

                for (int i = 0; i < items.size(); i++) {
                    SampleRecord s = items.get(i);
                    // The clicked row is skipped because it was already toggled above.
                    if (s.source == item.source) continue;
                    if (activatePace && !s.flagged && (s.source == ProfileField.settings_runtastics_duration || s.source == ProfileField.settings_runtastics_distance)) {
                        s.flagged = true;
                        if (itemChildClickListener != null) {
                            itemChildClickListener.onItemChildClick(s, 0, null, null);
                        }
                        notifyItemChanged(i);
                    } else if (deactivatePace && s.flagged && s.source == ProfileField.settings_runtastics_pace) {
                        s.flagged = false;
                        if (itemChildClickListener != null) {
                            itemChildClickListener.onItemChildClick(s, 0, null, null);
                        }
                        notifyItemChanged(i);
                    }
                }
            }


            // The clicked row is reported last, after any rows changed by the pace rule.
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(item, 0, null, null);
            }
        }

        @Override
        public void bindData(SampleRecord item) {
            binding.data.setText(item.source.titleRes);
            // The period row shows a dropdown labelled with the row's position value and hides the
            // switch; every other row shows its switch in its current state.
            if (item.source == ProfileField.gfit_import_period) {
                binding.dropdown.setText(item.position);
                binding.dropdown.setVisibility(View.VISIBLE);
                binding.data.setSwitchVisible(false);
            } else if (item.source == ProfileField.gfit_import_allow_all) {
                binding.dropdown.setVisibility(View.GONE);
                binding.data.setSwitchVisible(true);
                binding.data.setChecked(item.flagged);

            } else {
                binding.dropdown.setVisibility(View.GONE);
                binding.data.setSwitchVisible(true);
                binding.data.setChecked(item.flagged);
            }
        }
    }

    public void reloadHealthConnectItems() {
        if (source == DataSource.health_connect) {
            // addGfitItems creates a new list, re-reading every switch state and the period from
            // the store, and then the whole list is redrawn.
            items = null;
            addGfitItems();
            notifyDataSetChanged();
        }
    }

}
