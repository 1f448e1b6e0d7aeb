/*
 * Gives typed access to the views of the fragment_dialog_image_upload layout, whose root is a
 * ScrollView. The inflate overloads feed the inflated root to bind. Bind collects the description
 * and location inputs with their TextInputLayout wrappers, plus the image list, submit button and
 * title text. It throws NullPointerException naming the first absent ID. The root ScrollView is
 * stored twice, as rootView and as scrollContainer.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;

public final class FragmentDialogImageUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final AutoCompleteTextView location;

  @NonNull
  public final TextInputLayout locationLayout;

  /**
   * Same object as the root returned by getRoot, not a separate nested ScrollView.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * scrollContainer sits between descriptionLayout and imageList, mirroring the order in which
   * bind obtains the views; with two TextInputLayout arguments, swapping them would compile
   * unnoticed.
   */
  private FragmentDialogImageUploadBinding(@NonNull ScrollView rootView,
      @NonNull EditText description, @NonNull TextInputLayout descriptionLayout,
      @NonNull ScrollView scrollContainer, @NonNull RecyclerView imageList,
      @NonNull AutoCompleteTextView location, @NonNull TextInputLayout locationLayout,
      @NonNull AppCompatButton submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.scrollContainer = scrollContainer;
    this.imageList = imageList;
    this.location = location;
    this.locationLayout = locationLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; when attachToParent is true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogImageUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_layout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup or null check; a root of another type throws
      // ClassCastException here, before the remaining IDs are checked.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.images;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.location;
      // Assigned as AutoCompleteTextView, so the view with this ID must be that type or a subclass
      // or the assignment throws ClassCastException.
      AutoCompleteTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentDialogImageUploadBinding((ScrollView) rootView, description,
          descriptionLayout, scrollContainer, imageList, location, locationLayout, submitButton,
          titleText);
    }
    // Reached by a break only; id names the lookup that returned null, such as R.id.submit when
    // only the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
