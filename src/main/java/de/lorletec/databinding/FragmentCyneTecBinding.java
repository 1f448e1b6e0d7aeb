/*
 * Gives typed access to the fragment_checkin_history layout, whose root is a FrameLayout. inflate
 * passes the inflated root to bind. bind looks up nineteen required children: twelve TextViews
 * named after month abbreviations, two CardViews, two RecyclerViews, a Space and two
 * AppCompatTextViews. A twentieth field, layout, is taken from the root itself rather than looked
 * up, so it and getRoot() return the same object. Any missing child makes bind throw instead of
 * returning a binding.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentCyneTecBinding implements ViewBinding {
  /**
   * Rootview
   */
  @NonNull
  private final FrameLayout root;

  /**
   * The month TextViews are declared and looked up in alphabetical order of their names, not in
   * calendar order. A missing month is therefore reported by alphabet: if both jan and apr are
   * absent, apr is named.
   */
  @NonNull
  public final TextView apr;

  @NonNull
  public final TextView aug;

  @NonNull
  public final TextView dec;

  /**
   * detail and history are CardViews, and each has its own RecyclerView: details_list and
   * history_list.
   */
  @NonNull
  public final CardView detail;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TextView feb;

  @NonNull
  public final CardView history;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView jan;

  @NonNull
  public final TextView jul;

  @NonNull
  public final TextView jun;

  @NonNull
  public final TextView mar;

  @NonNull
  public final TextView may;

  @NonNull
  public final TextView nov;

  @NonNull
  public final TextView oct;

  /**
   * Holds the same FrameLayout instance as root, filled from rootView in bind without a lookup or
   * a null check.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView sep;

  /**
   * This Space is required like the visible views, so a layout without the stub ID makes bind
   * throw.
   */
  @NonNull
  public final Space stub;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView yearTitle;

  /**
   * Private, so bind is the only place that creates an instance, and it passes rootView both as
   * root and as layout.
   */
  private FragmentCyneTecBinding(@NonNull FrameLayout root, @NonNull TextView apr,
      @NonNull TextView aug, @NonNull TextView dec, @NonNull CardView detail,
      @NonNull RecyclerView detailsList, @NonNull TextView feb, @NonNull CardView history,
      @NonNull RecyclerView historyList, @NonNull TextView jan, @NonNull TextView jul,
      @NonNull TextView jun, @NonNull TextView mar, @NonNull TextView may, @NonNull TextView nov,
      @NonNull TextView oct, @NonNull FrameLayout layout, @NonNull TextView sep, @NonNull Space stub,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView yearTitle) {
    this.root = root;
    this.apr = apr;
    this.aug = aug;
    this.dec = dec;
    this.detail = detail;
    this.detailsList = detailsList;
    this.feb = feb;
    this.history = history;
    this.historyList = historyList;
    this.jan = jan;
    this.jul = jul;
    this.jun = jun;
    this.mar = mar;
    this.may = may;
    this.nov = nov;
    this.oct = oct;
    this.layout = layout;
    this.sep = sep;
    this.stub = stub;
    this.title = title;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCyneTecBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyneTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_checkin_history with attachment always false, so bind receives the
    // inflated root. If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_checkin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyneTecBinding bind(@NonNull View rootView) {
    int id;
    // A missing view stores its ID and breaks out of the labeled block to the throw. Lookups
    // follow field order, so only the first missing ID is reported.
    missingId: {
      TextView apr = ViewBindings.findChildViewById(rootView, R.id.apr);
      if (apr == null) {
        id = R.id.apr;
        break missingId;
      }
      TextView aug = ViewBindings.findChildViewById(rootView, R.id.aug);
      if (aug == null) {
        id = R.id.aug;
        break missingId;
      }
      TextView dec = ViewBindings.findChildViewById(rootView, R.id.dec);
      if (dec == null) {
        id = R.id.dec;
        break missingId;
      }
      CardView detail = ViewBindings.findChildViewById(rootView, R.id.detail);
      if (detail == null) {
        id = R.id.detail;
        break missingId;
      }
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, R.id.details_list);
      if (detailsList == null) {
        id = R.id.details_list;
        break missingId;
      }
      TextView feb = ViewBindings.findChildViewById(rootView, R.id.feb);
      if (feb == null) {
        id = R.id.feb;
        break missingId;
      }
      CardView history = ViewBindings.findChildViewById(rootView, R.id.history);
      if (history == null) {
        id = R.id.history;
        break missingId;
      }
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, R.id.history_list);
      if (historyList == null) {
        id = R.id.history_list;
        break missingId;
      }
      TextView jan = ViewBindings.findChildViewById(rootView, R.id.jan);
      if (jan == null) {
        id = R.id.jan;
        break missingId;
      }
      TextView jul = ViewBindings.findChildViewById(rootView, R.id.jul);
      if (jul == null) {
        id = R.id.jul;
        break missingId;
      }
      TextView jun = ViewBindings.findChildViewById(rootView, R.id.jun);
      if (jun == null) {
        id = R.id.jun;
        break missingId;
      }
      TextView mar = ViewBindings.findChildViewById(rootView, R.id.mar);
      if (mar == null) {
        id = R.id.mar;
        break missingId;
      }
      TextView may = ViewBindings.findChildViewById(rootView, R.id.may);
      if (may == null) {
        id = R.id.may;
        break missingId;
      }
      TextView nov = ViewBindings.findChildViewById(rootView, R.id.nov);
      if (nov == null) {
        id = R.id.nov;
        break missingId;
      }
      TextView oct = ViewBindings.findChildViewById(rootView, R.id.oct);
      if (oct == null) {
        id = R.id.oct;
        break missingId;
      }
      // The root is cast here, in the middle of the lookups and before sep is searched for. A root
      // that is not a FrameLayout therefore fails with ClassCastException even when sep, stub,
      // title or year_title is also missing.
      FrameLayout layout = (FrameLayout) rootView;
      TextView sep = ViewBindings.findChildViewById(rootView, R.id.sep);
      if (sep == null) {
        id = R.id.sep;
        break missingId;
      }
      Space stub = ViewBindings.findChildViewById(rootView, R.id.stub);
      if (stub == null) {
        id = R.id.stub;
        break missingId;
      }
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      AppCompatTextView yearTitle = ViewBindings.findChildViewById(rootView, R.id.year_title);
      if (yearTitle == null) {
        id = R.id.year_title;
        break missingId;
      }
      // This line is reached only once all nineteen children are found. Casting rootView a second
      // time cannot fail, because the cast above has already succeeded.
      return new FragmentCyneTecBinding((FrameLayout) rootView, apr, aug, dec, detail,
          detailsList, feb, history, historyList, jan, jul, jun, mar, may, nov, oct, layout, sep,
          stub, title, yearTitle);
    }
    // Resolves the int ID to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
