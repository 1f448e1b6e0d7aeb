/*
 * Binds the fragment_magazine layout: a RelativeLayout root holding a LinearLayout, a ViewPager2
 * and a TabLayout. The inflate overloads inflate the layout and pass it to bind. bind looks up
 * ad_banner, categories_pager and categories_tabs in that order and throws a NullPointerException
 * naming the first id not found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.aiFitness.R;

public final class FragmentMagazineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adBanner;

  @NonNull
  public final ViewPager2 categoriesPager;

  @NonNull
  public final TabLayout categoriesTabs;

  private FragmentMagazineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adBanner, @NonNull ViewPager2 categoriesPager,
      @NonNull TabLayout categoriesTabs) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.categoriesPager = categoriesPager;
    this.categoriesTabs = categoriesTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflating, so bind gets the layout root; when attachToParent is true,
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazineBinding bind(@NonNull View rootView) {
    // Keeps the id being resolved for the error message below.
    int id;
    missingId: {
      id = R.id.ad_banner;
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.categories_pager;
      ViewPager2 categoriesPager = ViewBindings.findChildViewById(rootView, id);
      if (categoriesPager == null) {
        break missingId;
      }

      id = R.id.categories_tabs;
      TabLayout categoriesTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTabs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all three lookups succeed.
      return new FragmentMagazineBinding((RelativeLayout) rootView, adBanner, categoriesPager,
          categoriesTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
