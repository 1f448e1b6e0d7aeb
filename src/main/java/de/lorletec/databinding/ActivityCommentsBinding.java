/*
 * Gives typed access to the views of the activity_comments layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child, passes them to the private constructor, and throws as soon as one is
 * missing. The fields are final and set once, so the binding keeps pointing at the views found
 * during bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.ui.view.CommentEditText;

public final class ActivityCommentsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CommentEditText commentEt;

  public final RecyclerView commentsList;

  public final SwipeRefreshLayout commentsSrl;

  public final ProgressBar progressBar;

  /**
   * This is the same object as the root view. bind takes it by a cast rather than by an id lookup,
   * so it can never be the view reported missing.
   */
  public final RelativeLayout layout;

  public final Toolbar toolbar;

  private ActivityCommentsBinding(RelativeLayout rootView, CommentEditText commentEt,
      RecyclerView commentsList, SwipeRefreshLayout commentsSrl, ProgressBar progressBar,
      RelativeLayout layout, Toolbar toolbar) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.commentsList = commentsList;
    this.commentsSrl = commentsSrl;
    this.progressBar = progressBar;
    this.layout = layout;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCommentsBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root
    // element's layout_ attributes are ignored until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  public static ActivityCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; the parent is still
    // passed so the root gets layout params fitting it. With attachToParent true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommentsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comment_et;
      CommentEditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.comments_srl;
      SwipeRefreshLayout commentsSrl = ViewBindings.findChildViewById(rootView, id);
      if (commentsSrl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException instead
      // of the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCommentsBinding((RelativeLayout) rootView, commentEt, commentsList,
          commentsSrl, progressBar, layout, toolbar);
    }
    // Example: if comment_et is found but comments_list is not, id still holds R.id.comments_list
    // and the message ends in id/comments_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
