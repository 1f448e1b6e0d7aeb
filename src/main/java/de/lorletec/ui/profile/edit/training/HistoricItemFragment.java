/*
 * Form for adding one dated measurement value, filled in from its arguments and today's date.
 * Tapping the date opens a date picker limited to the past, tapping the value opens a numeric text
 * dialog, and save submits either a Bodycheck sync job or a BodyMeasurementJob. The outcome of
 * either job arrives as an event; when it belongs to this fragment, isChecked is called on the
 * host activity if that activity implements Checkable.
 */
package de.lorletec.ui.profile.edit.training;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.callback.Checkable;
import app.callback.UserSettings2;
import app.model3.Measurement;
import app.nav.PreferenceStore;
import app.picker2.SublimeDatePickerFragment;
import app.query.UserListRequest;
import app.util2.EmptyChecks;
import app.util2.NumberParser;
import app.util2.TimeFormat;
import app.util2.ViewTints;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.core.jobs.profile.BodycheckSyncJob;
import de.lorletec.databinding.FragmentTrainingNewHistoricItemBinding;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.dialog.EditTextDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * profileRepository and profileStore must be assigned, as HistoricItemSetters does, before
 * onCreate, which reads profileRepository.
 */
public class HistoricItemFragment extends BaseBindingFragment<FragmentTrainingNewHistoricItemBinding> {

    // region injection

    PreferenceStore profileRepository;

    UserSettings2 profileStore;

    //endregion

    //region attributes

    private String userId;
    /**
     * Holds the value being edited whatever measurementType is; it stays null when the arguments
     * are missing or empty.
     */
    private Float weight;
    /**
     * Starts as the current moment and changes only when the date picker returns a first date.
     */
    private Date date;
    /**
     * "weight" selects the weight title and allows the Bodycheck path; any other value gets the
     * body fat title.
     */
    private String measurementType;
    /**
     * Set in onViewCreated and used as the hint of the value dialog, which can only open after the
     * view exists.
     */
    private int titleRes;

    //endregion

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTrainingNewHistoricItemBinding.inflate(inflater, container, false);

        // Touch listeners are used instead of click listeners, and both act only on finger lift;
        // SuppressLint silences the accessibility lint check this triggers.
        binding.date.setOnTouchListener(this::onDateTouch);
        binding.value.setOnTouchListener(this::onWeightTouch);
        binding.save.setOnClickListener(this::onSaveClick);
    }

    @Override
    protected void applyTheme() {
        // Colours are applied to the save button only when the style is themed; otherwise the
        // layout's own colours stay.
        if (profileStore.getStyle().isThemed()) {
            ViewTints.setTextAndBackground(profileStore.getStyle().getPrimaryColor()
                    , profileStore.getStyle().getSecondaryColor(), binding.save);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null && !args.isEmpty()) {
            measurementType = args.getString("EXTRA_TYPE");
            // Bundle.getFloat yields 0 when EXTRA_VALUE is absent from non-empty arguments, so the
            // form then starts at 0,0.
            weight = args.getFloat("EXTRA_VALUE");
        }
        date = new Date();
        userId = profileRepository.getLegacyToken();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows today's date; the field date also holds the current moment at this point.
        binding.date.setText(TimeFormat.formatDottedDate(new Date()));
        // The German locale uses a comma and one decimal place, so 72.5 is shown as "72,5".
        binding.value.setText(String.format(Locale.GERMAN, "%.1f", weight));

        // measurementType is assumed to be set here, since equals is called on it directly.
        titleRes = measurementType.equals("weight") ? R.string.weight_kg : R.string.body_fat_percent;
        binding.typeTitle.setText(titleRes);
    }

    //region events

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(UserListRequest ev) {
        if (isForeignEvent(ev, requestId)) {
            return;
        }

        FragmentActivity act = getActivity();
        // Calls isChecked on the host activity when it implements Checkable; with any other host
        // nothing happens.
        if (act instanceof Checkable) {
            ((Checkable) act).isChecked();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(BodycheckSyncJob.BodycheckSyncTask ev) {
        if (isForeignEvent(ev, requestId)) {
            return;
        }
        FragmentActivity act = getActivity();
        if (act instanceof Checkable) {
            ((Checkable) act).isChecked();
        }
    }

    private boolean onDateTouch(View view, MotionEvent motionEvent) {
        // Returning false for every action except the lift leaves those events to the view's own
        // handling; the lift itself is consumed by returning true.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // The picker opens preselected on the current value of date.
        SublimeOptions op = new SublimeOptions(SublimeOptions.Picker.DATE_PICKER, 1, false, date);
        // The range runs from epoch 0 to the current moment, so future dates cannot be picked.
        op.setDateRange(0L, new Date().getTime());
        SublimeDatePickerFragment.showPicker(getChildFragmentManager(), op, new SublimeDatePickerFragment.OnDateChangedListener() {
            @Override
            public void onDateChanged(com.appeaser.sublimepickerlibrary.datepicker.SelectedDate selectedDate, int years, int months) {
                Calendar cal = selectedDate.getFirstDate();
                // If the picker returns no first date, date and its label stay unchanged.
                if (cal != null) {
                    date = cal.getTime();
                    binding.date.setText(TimeFormat.formatDottedDate(date));
                }
            }
        });
        return true;
    }

    /**
     * Weight edit
     */
    private boolean onWeightTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        new EditTextDialog(getContext())
                .withTitle(R.string.edit_value)
                .withHint(titleRes)
                .withValue(weight)
                .withInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | InputType.TYPE_CLASS_NUMBER)
                .show(new EditTextDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String newValue) {
                        // An empty input is ignored, so the previous value and its label are kept.
                        if (EmptyChecks.isEmptyString(newValue)) {
                            return;
                        }
                        // The parsed value replaces the field, and the label is reformatted from
                        // that value rather than from the raw text.
                        weight = NumberParser.parseFloatSafe(newValue);
                        binding.value.setText(String.format(Locale.GERMAN, "%.1f", weight));
                    }
                });
        return true;
    }

    private void onSaveClick(View v) {
        submitValue();
    }

    /**
     * Submit value to api
     */
    private void submitValue() {

        // The Bodycheck path is taken only for weight, with Bodycheck enabled in the config, and
        // only if the profile read below has a non-empty bodycheckId.
        if ("weight".equals(measurementType) && profileStore.getConfig().enableBodycheck()) {

            // The profile is refreshed before bodycheckId is read, so the check uses its current
            // state.
            profileStore.getUser().refreshProfile();
            if (!EmptyChecks.isEmptyString(profileStore.getUser().getProfile().bodycheckId())) {
                // The new weight is written into the profile so that the appearance data passed to
                // the sync job carries it.
                profileStore.getUser().getProfile().setWeight(weight);

                runJob(BodycheckSyncJob.createParams(requestId)
                        .setMode(2)
                        .setAppearanceData((UserProfileAppearanceData) profileStore.getUser().getProfile()).build());
                // Returns here so that no BodyMeasurementJob is also sent; the result arrives in
                // onBodycheckJobEvent.
                return;
            }
        }

        // In every other case, operation 1 sends a single Measurement of the type, date and value,
        // and its result arrives in onBodyMeasurementsEvent.
        AuthenticatedJob bmj = BodyMeasurementJob.newParams(requestId)
                .setUserId(userId).setOperation(1)
                .setMeasurement(new Measurement(measurementType, date, weight)).build();
        runJob(bmj);
    }

    //endregion
}
