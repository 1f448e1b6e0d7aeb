/*
 * Binds the views of fragment_steps_details, rooted in a LinearLayout, to typed fields: div, a
 * ViewPager2, a TabLayout and a title text. The inflate overloads build the layout and hand its
 * root to bind. bind looks up the four ids in order and throws with the name of the first one
 * missing, so a returned binding has no null field. Nothing here connects the tabs to the pager.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.aiFitness.R;

public final class FragmentStepsDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Bound as a plain View with no cast, so a widget of any class carrying the div id satisfies
   * bind.
   */
  public final View div;

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public final AppCompatTextView title;

  private FragmentStepsDetailsBinding(LinearLayout rootView, View div,
      ViewPager2 pager, TabLayout tabs, AppCompatTextView title) {
    this.rootView = rootView;
    this.div = div;
    this.pager = pager;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentStepsDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStepsDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_steps_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStepsDetailsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.pager;
      // A view with the pager id that is not a ViewPager2 fails this cast with a
      // ClassCastException rather than being reported as missing.
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // bind searches only below this rootView, so the title found belongs to this layout even
      // though other layouts use the same id.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentStepsDetailsBinding((LinearLayout) rootView, div, pager, tabs, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
