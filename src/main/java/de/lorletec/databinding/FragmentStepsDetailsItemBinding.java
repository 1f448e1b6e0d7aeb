/*
 * Binds the views of fragment_steps_details_item, rooted in a LinearLayout, to typed fields: a
 * CardView, a BarChartCompat chart and three AppCompatTextView fields. The inflate overloads build
 * the layout and forward its root to bind. bind looks up history, history_list, stepsValue,
 * subtitle_steps and title in that order and throws with the first id it cannot find. Every field
 * is therefore non-null in any returned binding.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.charts.BarChartCompat;

import de.aiFitness.R;

public final class FragmentStepsDetailsItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView history;

  /**
   * Looked up from rootView, not from inside history, so bind does not check that the chart
   * actually sits within the card.
   */
  public final BarChartCompat historyList;

  public final AppCompatTextView stepsValue;

  public final AppCompatTextView subtitleSteps;

  public final AppCompatTextView title;

  private FragmentStepsDetailsItemBinding(LinearLayout rootView, CardView history,
      BarChartCompat historyList, AppCompatTextView stepsValue,
      AppCompatTextView subtitleSteps, AppCompatTextView title) {
    this.rootView = rootView;
    this.history = history;
    this.historyList = historyList;
    this.stepsValue = stepsValue;
    this.subtitleSteps = subtitleSteps;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentStepsDetailsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStepsDetailsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root is returned; attaching, when asked for,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_steps_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStepsDetailsItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.history;
      CardView history = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_list;
      // A view with the history_list id of another class fails here with a ClassCastException, not
      // the missing-view error.
      BarChartCompat historyList = (BarChartCompat) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // Example: if stepsValue is absent, history and history_list pass, this lookup returns null
      // and the message names stepsValue; subtitle_steps and title are never checked.
      id = R.id.stepsValue;
      AppCompatTextView stepsValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsValue == null) {
        break missingId;
      }

      id = R.id.subtitle_steps;
      AppCompatTextView subtitleSteps = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleSteps == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed.
      return new FragmentStepsDetailsItemBinding((LinearLayout) rootView, history, historyList,
          stepsValue, subtitleSteps, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
