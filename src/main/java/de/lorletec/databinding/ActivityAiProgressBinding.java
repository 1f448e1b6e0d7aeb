/*
 * Gives typed access to the AI progress layout: logo, photo with its gradient background and top
 * spacer, progress view and its card frame, and the retry, subtitle and title texts. Both inflate
 * overloads end in bind. bind resolves the nine required children in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws an exception that names the missing
 * id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.view.FancyProgressView;
import de.lorletec.view.RadialGradientView;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class ActivityAiProgressBinding implements ViewBinding {

    /**
     * The layout root, exposed through getRoot and cast to FrameLayout in bind.
     */
    private final FrameLayout rootView;

    public final AppCompatImageView logo;

    public final RoundedImageView photo;

    /**
     * Bound from R.id.photo_bg.
     */
    public final RadialGradientView photoBackground;

    public final Space photoPaddingTop;

    public final FancyProgressView progress;

    public final CardViewConstraint progressFrame;

    /**
     * Bound from R.id.retry.
     */
    public final AppCompatTextView retryText;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    private ActivityAiProgressBinding(FrameLayout rootView, AppCompatImageView logo,
                                      RoundedImageView photo, RadialGradientView photoBackground,
                                      Space photoPaddingTop, FancyProgressView progress,
                                      CardViewConstraint progressFrame, AppCompatTextView retryText,
                                      AppCompatTextView subtitle, AppCompatTextView title) {
        this.rootView = rootView;
        this.logo = logo;
        this.photo = photo;
        this.photoBackground = photoBackground;
        this.photoPaddingTop = photoPaddingTop;
        this.progress = progress;
        this.progressFrame = progressFrame;
        this.retryText = retryText;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityAiProgressBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityAiProgressBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the layout root is what bind receives. addView below attaches it
        // only when asked.
        View root = inflater.inflate(R.layout.activity_ai_progress, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAiProgressBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Every failed null check falls out of the nested ifs to the throw below, with id
            // still set to the id of that lookup.
            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo != null) {
                id = R.id.photo;
                RoundedImageView photo = ViewBindings.findChildViewById(rootView, id);
                if (photo != null) {
                    id = R.id.photo_bg;
                    RadialGradientView photoBackground = ViewBindings.findChildViewById(rootView, id);
                    if (photoBackground != null) {
                        id = R.id.photo_padding_top;
                        Space photoPaddingTop = ViewBindings.findChildViewById(rootView, id);
                        if (photoPaddingTop != null) {
                            id = R.id.progress;
                            FancyProgressView progress = ViewBindings.findChildViewById(rootView, id);
                            if (progress != null) {
                                id = R.id.progress_frame;
                                CardViewConstraint progressFrame = ViewBindings.findChildViewById(rootView, id);
                                if (progressFrame != null) {
                                    id = R.id.retry;
                                    AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, id);
                                    if (retryText != null) {
                                        id = R.id.subtitle;
                                        AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitle != null) {
                                            id = R.id.title;
                                            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                                            if (title != null) {
                                                // The root must be a FrameLayout, or this cast
                                                // throws ClassCastException.
                                                return new ActivityAiProgressBinding((FrameLayout) rootView, logo,
                                                        photo, photoBackground, photoPaddingTop, progress,
                                                        progressFrame, retryText, subtitle, title);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the last id tried, which is the first view
        // that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
