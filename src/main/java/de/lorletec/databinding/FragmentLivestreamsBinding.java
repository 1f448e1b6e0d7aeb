/*
 * Binds the fragment_livestreams layout: it holds typed references to fifteen views found by id
 * under a ConstraintLayout root, plus the root itself. Both inflate overloads inflate that layout
 * and hand the result to bind, which can also be called on a root inflated elsewhere. bind checks
 * the ids one after another in a fixed order. The first one not found stops the lookups and raises
 * a NullPointerException naming that id, so any binding it returns has every field set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.aiFitness.R;

public final class FragmentLivestreamsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public root field refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout coursesFrame;

  @NonNull
  public final RecyclerView days;

  /**
   * div1 to div3 are typed as plain View, so a view of any class with these ids satisfies bind.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView livestreams;

  @NonNull
  public final RecyclerView months;

  @NonNull
  public final TextView noLivestreams;

  @NonNull
  public final TextView onDemand;

  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Set by casting the root view, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A ConstraintLayout helper, yet bind finds it by id like any other child, so it must carry the
   * top_buttons_barrier id in the layout.
   */
  @NonNull
  public final Barrier topButtonsBarrier;

  /**
   * Private: only bind creates instances, after every view has been found.
   */
  private FragmentLivestreamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout coursesFrame, @NonNull RecyclerView days, @NonNull View div1,
      @NonNull View div2, @NonNull View div3, @NonNull RecyclerView list,
      @NonNull TextView livestreams, @NonNull RecyclerView months, @NonNull TextView noLivestreams,
      @NonNull TextView onDemand, @NonNull LinearProgressIndicator progress,
      @NonNull ConstraintLayout root, @NonNull TextView schedule,
      @NonNull AppCompatImageButton searchButton, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Barrier topButtonsBarrier) {
    this.rootView = rootView;
    this.coursesFrame = coursesFrame;
    this.days = days;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.list = list;
    this.livestreams = livestreams;
    this.months = months;
    this.noLivestreams = noLivestreams;
    this.onDemand = onDemand;
    this.progress = progress;
    this.root = root;
    this.schedule = schedule;
    this.searchButton = searchButton;
    this.swipeRefresh = swipeRefresh;
    this.topButtonsBarrier = topButtonsBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivestreamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivestreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params here. Attachment happens below, so bind
    // always receives the layout's own root view rather than parent.
    View root = inflater.inflate(R.layout.fragment_livestreams, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivestreamsBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the exception after the labelled block can name
    // it.
    int id;
    missingId: {
      id = R.id.courses_frame;
      // Each lookup returns null when no descendant has the id, which breaks out of the block. A
      // view of the wrong class with that id throws ClassCastException at this assignment instead.
      FrameLayout coursesFrame = ViewBindings.findChildViewById(rootView, id);
      if (coursesFrame == null) {
        break missingId;
      }

      id = R.id.days;
      RecyclerView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.livestreams;
      TextView livestreams = ViewBindings.findChildViewById(rootView, id);
      if (livestreams == null) {
        break missingId;
      }

      id = R.id.months;
      RecyclerView months = ViewBindings.findChildViewById(rootView, id);
      if (months == null) {
        break missingId;
      }

      id = R.id.no_livestreams;
      TextView noLivestreams = ViewBindings.findChildViewById(rootView, id);
      if (noLivestreams == null) {
        break missingId;
      }

      id = R.id.on_demand;
      TextView onDemand = ViewBindings.findChildViewById(rootView, id);
      if (onDemand == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. Because this
      // cast comes after the progress lookup, a missing progress view is reported before a wrong
      // root type would be.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.search_button;
      AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_buttons_barrier;
      Barrier topButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topButtonsBarrier == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups succeeded.
      return new FragmentLivestreamsBinding((ConstraintLayout) rootView, coursesFrame, days, div1,
          div2, div3, list, livestreams, months, noLivestreams, onDemand, progress, root, schedule,
          searchButton, swipeRefresh, topButtonsBarrier);
    }
    // For example, if schedule is absent, id still holds R.id.schedule here and the message ends
    // with its full resource name, in the form package:id/schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
