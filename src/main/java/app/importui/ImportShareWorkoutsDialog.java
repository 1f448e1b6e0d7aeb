/*
 * Shows a confirm dialog for sharing imported workouts. The static show method stores the activity
 * ids and timeline flags in the fragment arguments and keeps the callback in a field. The session
 * is injected in onAttach, before onCreateView reads it. onCreateView builds a WOYM owned by the
 * session's poi id, turns the flags into a list of timeline codes and hands that list to a
 * TimelineSelector on the target view. Confirming starts the share import on that workout and
 * passes it to the callback, and either button dismisses.
 */
package app.importui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.aiFitness.R;
import de.lorletec.ui.woym.TimelineSelector;
import de.lorletec.ui.woym.model.WOYM;

import app.callback.UserSettings2;
import app.callback.ValueCallback2;
import app.di.Injector;
import app.util2.EmptyChecks;

import java.util.ArrayList;

public class ImportShareWorkoutsDialog extends DialogFragment  {
    /**
     * Package-private so the injector can set it. It stays null until onAttach runs, and
     * onCreateView and onConfirmClicked both read it.
     */
    UserSettings2 session;

    private boolean isManual;
    private ValueCallback2<WOYM> callback;
    private WOYM workout;
    private String[] activityIds;

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Without a callback this only dismisses, so the share import starts only when someone
     * receives the workout; it relies on workout and activityIds from onCreateView.
     */
    private void onConfirmClicked(View v) {
        if(callback != null) {
            workout.createShareImportStart(activityIds, session);

            callback.onSuccess(workout);
        }
        dismiss();
    }

    public static void show(FragmentManager fragmentManager, String[] activityIds, boolean onlyYourPrivateData, boolean landingAreas, boolean globalTimeline, boolean gymTimeline, boolean professionalTimeline, boolean isManual,
                            ValueCallback2<WOYM> workoutCallback) {
        // A null manager shows nothing, and the callback is never called.
        if (fragmentManager == null) {
            return;
        }

        ImportShareWorkoutsDialog importShareWorkoutsDialog = new ImportShareWorkoutsDialog();
        // The callback is kept only in this field, not in the arguments bundle.
        importShareWorkoutsDialog.callback = workoutCallback;
        Bundle args = new Bundle();
        args.putStringArray("EXTRA_ACTS", activityIds);
        args.putBoolean("EXTRA_IS_MANUAL", isManual);
        args.putBoolean("EXTRA_HAS_GLOBAL", onlyYourPrivateData);
        args.putBoolean("EXTRA_HAS_PROFESSIONALS", landingAreas);
        args.putBoolean("EXTRA_HAS_GYM", professionalTimeline);
        args.putBoolean("EXTRA_HAS_PROFILE", gymTimeline);
        args.putBoolean("EXTRA_HAS_GYMCHAIN", globalTimeline);
        importShareWorkoutsDialog.setArguments(args);
        importShareWorkoutsDialog.show(fragmentManager, "ImportShareWorkoutsDialog");
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Fills session before onCreateView reads settings and user from it.
        Injector.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public int getTheme() {
        return R.style.RoundedCorners16Dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.import_share_wo_dialog, container, false);

        TextView target = (TextView) v.findViewById(R.id.target);
        View yes = (TextView) v.findViewById(R.id.yes);
        View no = (TextView) v.findViewById(R.id.no);
        yes.setOnClickListener(this::onConfirmClicked);
        no.setOnClickListener(this::onCancelClicked);

        String userId = session.getSettings().getPoiId();
        workout = new WOYM();
        workout.poiId = userId;
        // Codes are added in the fixed order 0, 11, 2, 1, 3, each only when its flag is set.
        workout.timelines = new ArrayList<>();

        // timelines offered for sharing
        Bundle bundle = getArguments();
        if (bundle != null) {
            activityIds = bundle.getStringArray("EXTRA_ACTS");
            isManual = bundle.getBoolean("EXTRA_IS_MANUAL");

            boolean hasGlobal = bundle.getBoolean("EXTRA_HAS_GLOBAL");
            boolean hasProfessionals = bundle.getBoolean("EXTRA_HAS_PROFESSIONALS");
            boolean hasGym = bundle.getBoolean("EXTRA_HAS_GYM");
            boolean hasProfile = bundle.getBoolean("EXTRA_HAS_PROFILE");
            boolean hasGymchain = bundle.getBoolean("EXTRA_HAS_GYMCHAIN");

            // A private profile keeps at most codes 11 and 1. For example, all five flags set
            // gives [11, 1] instead of [0, 11, 2, 1, 3].
            if (session.getUser().isPrivateProfile()) {
                hasGymchain = false;
                hasGlobal = false;
                hasGym = false;
            }

            if(hasGlobal) {
                workout.timelines.add(0);
            }

            if(hasProfessionals) {
                workout.timelines.add(11);
            }

            if(hasGym) {
                workout.timelines.add(2);
            }

            if(hasProfile) {
                workout.timelines.add(1);
            }

            if(hasGymchain) {
                workout.timelines.add(3);
            }
        }

        // With no arguments, isManual stays false and the layout's default title is kept.
        if (isManual) {
            TextView title = (TextView) v.findViewById(R.id.title);
            title.setText(R.string.would_you_like_to_share_this);
        }

        // Also reached when arguments are null, so the selector never gets an empty list.
        if (EmptyChecks.isEmptyCollection(workout.timelines)) {
            // fall back to the profile timeline
            workout.timelines.add(1);
        }
        TimelineSelector selector = new TimelineSelector(workout.timelines, workout.type, getResources(), session);
        selector.attach(target, getContext());
        selector.updateLabel();

        return v;
    }
}
