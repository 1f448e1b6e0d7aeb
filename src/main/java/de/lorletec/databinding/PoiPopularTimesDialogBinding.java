/*
 * Inflates or wraps the poi_popular_times_dialog layout and exposes seven children as final fields
 * over a ConstraintLayout root, among them a BarChartCompat chart, a ProgressBar and a no-data
 * text. The inflate overloads inflate without attaching, optionally add the root to parent, then
 * call bind. bind looks up each child by id and constructs the binding only if none is missing.
 * Any missing child ends bind with a NullPointerException naming the first absent id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.charts.BarChartCompat;

import de.aiFitness.R;

public final class PoiPopularTimesDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View close;

  public final View dash;

  public final BarChartCompat hours;

  public final TextView noData;

  public final ProgressBar progress;

  public final AppCompatTextView subTitle;

  public final AppCompatTextView title;

  private PoiPopularTimesDialogBinding(ConstraintLayout rootView, View close,
      View dash, BarChartCompat hours, TextView noData,
      ProgressBar progress, AppCompatTextView subTitle,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.dash = dash;
    this.hours = hours;
    this.noData = noData;
    this.progress = progress;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PoiPopularTimesDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PoiPopularTimesDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.poi_popular_times_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run close, dash, hours, no_data, progress, sub_title, title in that order; only the
   * first absent one is reported.
   */
  public static PoiPopularTimesDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.hours;
      // The view with id hours must be a BarChartCompat or one of its subclasses; anything else
      // throws ClassCastException here.
      BarChartCompat hours = (BarChartCompat) ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven children are non-null at this point, so every public field of the new binding is
      // set.
      return new PoiPopularTimesDialogBinding((ConstraintLayout) rootView, close, dash, hours,
          noData, progress, subTitle, title);
    }
    // For a missing progress view, id is R.id.progress and the message ends in the package name
    // followed by :id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
