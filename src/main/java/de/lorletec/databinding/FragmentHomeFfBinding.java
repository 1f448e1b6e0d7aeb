/*
 * Binds the fragment_home_ff layout, whose root must be a SwipeRefreshLayout, to typed fields.
 * inflate creates the tree and passes it to bind. bind looks up each required child by ID in a
 * fixed order, casts the root itself into rootLayout, and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The views are only stored, so any
 * behaviour such as refresh handling or WebView loading must be set up by the caller on these
 * fields.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.common.views.NestedScrollableWebView;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

public final class FragmentHomeFfBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; rootLayout holds the same SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Declared as plain View, so bind casts nothing for it and any view type with this ID satisfies
   * the lookup; the same holds for newsTabsDiv, topFrameBgDecor and topFrameBottomDecor.
   */
  @NonNull
  public final View bottomDecorShadow;

  @NonNull
  public final RecyclerView homeButtons;

  @NonNull
  public final ConstraintLayout innerRoot;

  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final TabLayoutAuto2 newsTabs;

  @NonNull
  public final View newsTabsDiv;

  @NonNull
  public final AppCompatTextView poi;

  @NonNull
  public final AppCompatImageView poiChange;

  @NonNull
  public final AppCompatTextView poiCheckinsValues;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final View topFrameBgDecor;

  @NonNull
  public final View topFrameBottomDecor;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final Space usernameBottomSpace;

  @NonNull
  public final NestedScrollableWebView webapp;

  @NonNull
  public final AppCompatTextView webappTitle;

  /**
   * Private and reached only through bind, so every argument is non-null; the values are stored in
   * the order they are given.
   */
  private FragmentHomeFfBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull View bottomDecorShadow,
      @NonNull RecyclerView homeButtons, @NonNull ConstraintLayout innerRoot,
      @NonNull ViewPager2 newsPager, @NonNull TabLayoutAuto2 newsTabs, @NonNull View newsTabsDiv,
      @NonNull AppCompatTextView poi, @NonNull AppCompatImageView poiChange,
      @NonNull AppCompatTextView poiCheckinsValues, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout rootLayout, @NonNull View topFrameBgDecor,
      @NonNull View topFrameBottomDecor, @NonNull AppCompatTextView username,
      @NonNull Space usernameBottomSpace, @NonNull NestedScrollableWebView webapp,
      @NonNull AppCompatTextView webappTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomDecorShadow = bottomDecorShadow;
    this.homeButtons = homeButtons;
    this.innerRoot = innerRoot;
    this.newsPager = newsPager;
    this.newsTabs = newsTabs;
    this.newsTabsDiv = newsTabsDiv;
    this.poi = poi;
    this.poiChange = poiChange;
    this.poiCheckinsValues = poiCheckinsValues;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.topFrameBgDecor = topFrameBgDecor;
    this.topFrameBottomDecor = topFrameBottomDecor;
    this.username = username;
    this.usernameBottomSpace = usernameBottomSpace;
    this.webapp = webapp;
    this.webappTitle = webappTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view gets no layout params from inflation, and the container
    // that adds it must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always sees the SwipeRefreshLayout root. attachToParent
    // must be paired with a non-null parent, or the addView call below throws.
    View root = inflater.inflate(R.layout.fragment_home_ff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed ID must be found under the root; the first lookup that returns null decides which
   * ID the exception reports.
   */
  @NonNull
  public static FragmentHomeFfBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches only below rootView, never rootView itself. A match of the
      // wrong type throws ClassCastException instead of the missing-view error.
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_decor_shadow;
      View bottomDecorShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomDecorShadow == null) {
        break missingId;
      }

      id = R.id.home_buttons;
      RecyclerView homeButtons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeButtons == null) {
        break missingId;
      }

      id = R.id.inner_root;
      ConstraintLayout innerRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerRoot == null) {
        break missingId;
      }

      id = R.id.news_pager;
      ViewPager2 newsPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (newsPager == null) {
        break missingId;
      }

      id = R.id.news_tabs;
      TabLayoutAuto2 newsTabs = (TabLayoutAuto2) ViewBindings.findChildViewById(rootView, id);
      if (newsTabs == null) {
        break missingId;
      }

      id = R.id.news_tabs_div;
      View newsTabsDiv = ViewBindings.findChildViewById(rootView, id);
      if (newsTabsDiv == null) {
        break missingId;
      }

      id = R.id.poi;
      AppCompatTextView poi = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (poi == null) {
        break missingId;
      }

      id = R.id.poi_change;
      AppCompatImageView poiChange = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiChange == null) {
        break missingId;
      }

      id = R.id.poi_checkins_values;
      AppCompatTextView poiCheckinsValues =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiCheckinsValues == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cannot be found by the child search, so it is cast directly, and a root that is
      // not a SwipeRefreshLayout throws ClassCastException at this point.
      SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) rootView;

      id = R.id.top_frame_bg_decor;
      View topFrameBgDecor = ViewBindings.findChildViewById(rootView, id);
      if (topFrameBgDecor == null) {
        break missingId;
      }

      id = R.id.top_frame_bottom_decor;
      View topFrameBottomDecor = ViewBindings.findChildViewById(rootView, id);
      if (topFrameBottomDecor == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_bottom_space;
      Space usernameBottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (usernameBottomSpace == null) {
        break missingId;
      }

      id = R.id.webapp;
      // NestedScrollableWebView is the app's own view class, so the element in the layout must use
      // that exact type, or this cast fails.
      NestedScrollableWebView webapp =
          (NestedScrollableWebView) ViewBindings.findChildViewById(rootView, id);
      if (webapp == null) {
        break missingId;
      }

      id = R.id.webapp_title;
      AppCompatTextView webappTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (webappTitle == null) {
        break missingId;
      }

      // Passes rootLayout both as the root and as the rootLayout field, so one object fills both
      // places.
      return new FragmentHomeFfBinding(rootLayout, avatar, bottomDecorShadow,
          homeButtons, innerRoot, newsPager, newsTabs, newsTabsDiv, poi, poiChange,
          poiCheckinsValues, scrollView, rootLayout, topFrameBgDecor, topFrameBottomDecor,
          username, usernameBottomSpace, webapp, webappTitle);
    }
    // Example: if webapp_title is the only missing view, every earlier check passes, id still
    // holds R.id.webapp_title, and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
