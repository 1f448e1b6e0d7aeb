/*
 * View binding for a scan screen whose root is a ConstraintLayout holding a scan button, a results
 * list, a progress bar and two text views. inflate creates the layout and passes the root to bind.
 * bind looks up each required child by id and returns a binding only when all five exist. The
 * public final fields are fixed once bind returns.
 */
package de.syviFen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.layoutids.ViewIds;
import app.layoutids.ResourceIds;

public final class SyviFenScanBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final MaterialButton scanButton;
   public final RecyclerView resultsList;
   public final ProgressBar progressBar;
   public final AppCompatTextView titleText;
   public final AppCompatTextView statusText;

   private SyviFenScanBinding(ConstraintLayout rootView, MaterialButton scanButton, RecyclerView resultsList, ProgressBar progressBar, AppCompatTextView titleText, AppCompatTextView statusText) {
      this.rootView = rootView;
      this.scanButton = scanButton;
      this.resultsList = resultsList;
      this.progressBar = progressBar;
      this.titleText = titleText;
      this.statusText = statusText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static SyviFenScanBinding inflate(LayoutInflater inflater) {
      // With no parent, the root gets no layout params from a parent and is not attached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static SyviFenScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against the parent so the root gets its layout params, but with attachToParent
      // false; it is then added by hand when asked. With attachToParent true, parent must not be
      // null.
      View root = inflater.inflate(ResourceIds.syviFenScan, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static SyviFenScanBinding bind(View rootView) {
      // id always holds the id looked up last, so after a failed lookup it names the missing view.
      int id = ViewIds.scanButton;
      MaterialButton scanButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (scanButton != null) {
         id = ViewIds.resultsList;
         RecyclerView resultsList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
         if (resultsList != null) {
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
               id = ViewIds.titleText;
               AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (titleText != null) {
                  id = ViewIds.statusText;
                  AppCompatTextView statusText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                  if (statusText != null) {
                     // The root cast throws ClassCastException if the layout's root is not a
                     // ConstraintLayout.
                     return new SyviFenScanBinding((ConstraintLayout)rootView, scanButton, resultsList, progressBar, titleText, statusText);
                  }
               }
            }
         }
      }

      // If resultsList is not found, for example, id still holds ViewIds.resultsList and the
      // message ends with that view's resource name. Lookups stop at the first missing child, so
      // only one missing view is reported.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
