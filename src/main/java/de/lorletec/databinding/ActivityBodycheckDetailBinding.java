/*
 * Binds the body-check detail layout: a list, a date text, a progress bar, a see-history button
 * and a material toolbar. bind resolves them by id one after another under a RelativeLayout root.
 * It throws with the resource name of the first one not found. Several fields have names that
 * differ from their ids.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class ActivityBodycheckDetailBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RecyclerView bodycheckList;

    /**
     * Bound from R.id.date.
     */
    public final AppCompatTextView dateText;

    /**
     * Bound from R.id.progress.
     */
    public final ProgressBar progressBar;

    /**
     * Bound from R.id.see_history.
     */
    public final MaterialButton seeHistoryButton;

    public final MaterialToolbar toolbar;

    private ActivityBodycheckDetailBinding(RelativeLayout rootView,
                                           RecyclerView bodycheckList,
                                           AppCompatTextView dateText,
                                           ProgressBar progressBar,
                                           MaterialButton seeHistoryButton,
                                           MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bodycheckList = bodycheckList;
        this.dateText = dateText;
        this.progressBar = progressBar;
        this.seeHistoryButton = seeHistoryButton;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityBodycheckDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityBodycheckDetailBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the root handed to bind is the layout itself;
        // attaching happens through addView.
        View root = inflater.inflate(R.layout.activity_bodycheck_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBodycheckDetailBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup, so the throw below can name the view that was
            // missing.
            id = R.id.bodycheck_list;
            RecyclerView bodycheckList = ViewBindings.findChildViewById(rootView, id);
            if (bodycheckList != null) {
                id = R.id.date;
                AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
                if (dateText != null) {
                    id = R.id.progress;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.see_history;
                        MaterialButton seeHistoryButton = ViewBindings.findChildViewById(rootView, id);
                        if (seeHistoryButton != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                return new ActivityBodycheckDetailBinding((RelativeLayout) rootView,
                                        bodycheckList, dateText, progressBar, seeHistoryButton, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the failing id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
