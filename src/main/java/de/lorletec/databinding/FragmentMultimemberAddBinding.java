/*
 * Gives typed access to the seventeen child views of the fragment_multimember_add layout, under a
 * ConstraintLayout root. An inflate overload builds the tree and passes its root to bind, or bind
 * is called on a tree built elsewhere. bind checks each id in the same order as the fields and
 * throws on the first one absent. Otherwise it builds a binding whose references never change.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.view.TextViewStrikethrough;

/**
 * All fields are public and final, so callers read the views directly but cannot replace them; the
 * binding holds no state beyond these references.
 */
public final class FragmentMultimemberAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addMember;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final View chooseFrame;

  @NonNull
  public final View chooseFrameBg;

  @NonNull
  public final AppCompatTextView chooseSize;

  @NonNull
  public final AppCompatTextView chooseTitle;

  /**
   * close and dash are typed as plain View, so only View methods such as click listeners and
   * visibility are available on them without a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final AppCompatTextView docName;

  @NonNull
  public final AppCompatTextView docSize;

  /**
   * The only EditText among the fields; bind fails with ClassCastException if the view under this
   * id is not an AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final View emailBottomLine;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final View fileFrame;

  @NonNull
  public final ProgressBar progress;

  /**
   * Bound as TextViewStrikethrough here, while the NFC popup binding maps the same R.id.title to
   * AppCompatTextView; the type comes from each layout, not from the shared id.
   */
  @NonNull
  public final TextViewStrikethrough title;

  @NonNull
  public final AppCompatTextView uploadLabel;

  /**
   * Takes the views in the same order as the fields and the lookups in bind, so a change to the
   * layout's views must be made in each of those places.
   */
  private FragmentMultimemberAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addMember, @NonNull MaterialButton cancel, @NonNull View chooseFrame,
      @NonNull View chooseFrameBg, @NonNull AppCompatTextView chooseSize,
      @NonNull AppCompatTextView chooseTitle, @NonNull View close, @NonNull View dash,
      @NonNull AppCompatTextView docName, @NonNull AppCompatTextView docSize,
      @NonNull AppCompatEditText email, @NonNull View emailBottomLine,
      @NonNull AppCompatTextView emailLabel, @NonNull View fileFrame,
      @NonNull ProgressBar progress, @NonNull TextViewStrikethrough title,
      @NonNull AppCompatTextView uploadLabel) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.cancel = cancel;
    this.chooseFrame = chooseFrame;
    this.chooseFrameBg = chooseFrameBg;
    this.chooseSize = chooseSize;
    this.chooseTitle = chooseTitle;
    this.close = close;
    this.dash = dash;
    this.docName = docName;
    this.docSize = docSize;
    this.email = email;
    this.emailBottomLine = emailBottomLine;
    this.emailLabel = emailLabel;
    this.fileFrame = fileFrame;
    this.progress = progress;
    this.title = title;
    this.uploadLabel = uploadLabel;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type instead of the interface's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller must place getRoot() into a hierarchy and
   * the root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentMultimemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultimemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater sizes the root for that parent but
    // returns the layout root itself. Attaching is then done by hand below, so bind never receives
    // the parent.
    View root = inflater.inflate(R.layout.fragment_multimember_add, parent, false);
    // attachToParent true with a null parent would fail at addView, so callers pass true only
    // together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultimemberAddBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error message.
    int id;
    // A break anywhere in this block skips the constructor call and reaches the throw after it.
    missingId: {
      // Order matters for the error: with add_member and upload_label both absent, the message
      // names add_member and the later ones are never looked up.
      id = R.id.add_member;
      MaterialButton addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose_frame;
      View chooseFrame = ViewBindings.findChildViewById(rootView, id);
      if (chooseFrame == null) {
        break missingId;
      }

      id = R.id.choose_frame_bg;
      View chooseFrameBg = ViewBindings.findChildViewById(rootView, id);
      if (chooseFrameBg == null) {
        break missingId;
      }

      id = R.id.choose_size;
      AppCompatTextView chooseSize = ViewBindings.findChildViewById(rootView, id);
      if (chooseSize == null) {
        break missingId;
      }

      id = R.id.choose_title;
      AppCompatTextView chooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitle == null) {
        break missingId;
      }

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

      id = R.id.doc_name;
      AppCompatTextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.doc_size;
      AppCompatTextView docSize = ViewBindings.findChildViewById(rootView, id);
      if (docSize == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_bottom_line;
      View emailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (emailBottomLine == null) {
        break missingId;
      }

      id = R.id.email_label;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.file_frame;
      View fileFrame = ViewBindings.findChildViewById(rootView, id);
      if (fileFrame == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewStrikethrough title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_label;
      AppCompatTextView uploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen views exist; the cast needs the root itself to be a
      // ConstraintLayout.
      return new FragmentMultimemberAddBinding((ConstraintLayout) rootView, addMember, cancel,
          chooseFrame, chooseFrameBg, chooseSize, chooseTitle, close, dash, docName, docSize, email,
          emailBottomLine, emailLabel, fileFrame, progress, title, uploadLabel);
    }
    // The full resource name, of the form package:id/entry, makes the exception say which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
