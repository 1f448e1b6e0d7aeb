/*
 * Binds the add-to-vacation layout to typed fields for its keyboard area, two lists, progress bar,
 * search field and frame, shadow and toolbar. inflate inflates the layout, optionally adds it to a
 * parent, and passes it to bind. bind looks up each required child by id in a fixed order. The
 * first lookup that fails stops the chain and throws with that view's resource name, so a binding
 * is built only when all eight views are present.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityAddToVacationBinding implements ViewBinding {

    /**
     * The inflated layout itself, returned by getRoot. bind casts it to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final LinearLayout hideKeyboard;

    public final RecyclerView participantsList;

    public final RecyclerView profilesList;

    public final ProgressBar progressBar;

    public final EditText searchField;

    public final LinearLayout searchFrame;

    public final View shadow;

    public final Toolbar toolbar;

    private ActivityAddToVacationBinding(RelativeLayout rootView,
                                         LinearLayout hideKeyboard,
                                         RecyclerView participantsList,
                                         RecyclerView profilesList,
                                         ProgressBar progressBar,
                                         EditText searchField,
                                         LinearLayout searchFrame,
                                         View shadow,
                                         Toolbar toolbar) {
        this.rootView = rootView;
        this.hideKeyboard = hideKeyboard;
        this.participantsList = participantsList;
        this.profilesList = profilesList;
        this.progressBar = progressBar;
        this.searchField = searchField;
        this.searchFrame = searchFrame;
        this.shadow = shadow;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityAddToVacationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without a parent's layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    public static ActivityAddToVacationBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the returned view is the layout root and
        // not the parent. Attaching is done separately with addView.
        View root = inflater.inflate(R.layout.activity_add_to_vacation, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddToVacationBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after the block it names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.hide_keyboard;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when nothing matches.
            LinearLayout hideKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (hideKeyboard != null) {
                id = R.id.participants_list;
                RecyclerView participantsList = ViewBindings.findChildViewById(rootView, id);
                if (participantsList != null) {
                    id = R.id.profiles_list;
                    RecyclerView profilesList = ViewBindings.findChildViewById(rootView, id);
                    if (profilesList != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.search_field;
                            EditText searchField = ViewBindings.findChildViewById(rootView, id);
                            if (searchField != null) {
                                id = R.id.search_frame;
                                LinearLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
                                if (searchFrame != null) {
                                    id = R.id.shadow;
                                    View shadow = ViewBindings.findChildViewById(rootView, id);
                                    if (shadow != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // The root must be a RelativeLayout, or this cast
                                            // throws ClassCastException.
                                            return new ActivityAddToVacationBinding((RelativeLayout) rootView,
                                                    hideKeyboard, participantsList, profilesList, progressBar,
                                                    searchField, searchFrame, shadow, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message. An id
        // the resources do not know throws instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
