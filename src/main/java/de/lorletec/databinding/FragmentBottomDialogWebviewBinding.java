/*
 * Gives typed access to the fragment_bottom_dialog_webview layout, whose root is a RelativeLayout
 * with four required children. inflate builds the view tree and passes it to bind. bind fills the
 * fields only when every child is found, and throws otherwise.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentBottomDialogWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FragmentBottomDialogWebviewBinding(@NonNull RelativeLayout root, @NonNull View close,
      @NonNull View dash, @NonNull ProgressBar progress, @NonNull WebView webview) {
    this.root = root;
    this.close = close;
    this.dash = dash;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBottomDialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call, so bind gets the inflated root and not the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDialogWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup stores its ID and breaks out to the throw. With close missing, the
    // lookups for dash, progress and webview never run.
    missingId: {
      View close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }
      View dash = ViewBindings.findChildViewById(rootView, R.id.dash);
      if (dash == null) {
        id = R.id.dash;
        break missingId;
      }
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }
      // The root must be a RelativeLayout; any other root class throws ClassCastException here.
      return new FragmentBottomDialogWebviewBinding((RelativeLayout) rootView, close, dash,
          progress, webview);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
