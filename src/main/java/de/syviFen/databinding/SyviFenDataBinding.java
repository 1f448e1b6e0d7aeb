/*
 * Holds typed references to 70 views inside one inflated layout whose root is a ConstraintLayout:
 * 54 AppCompatTextViews, 6 CardViewConstraints, 5 AppCompatImageViews and 5 Spaces. Both inflate
 * overloads end in bind, which looks up every view by its ViewIds constant in a fixed order and
 * passes the results to the private constructor by position. The first lookup that returns null
 * ends bind with a NullPointerException naming that id, so a holder exists only when all 70 views
 * were found. Once built, nothing is reassigned; callers read the public final fields and getRoot.
 */
package de.syviFen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.view.cardViews.CardViewConstraint;

import app.layoutids.ViewIds;
import app.layoutids.ResourceIds;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and,
 * because bind checks each lookup before construction, non-null in any instance that exists.
 */
public final class SyviFenDataBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, whose return type narrows the ViewBinding contract from
     * View to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * The field order below matches both the constructor's parameter order and the lookup order in
     * bind, so adding or removing a view means changing all three places in step.
     */
    public final AppCompatTextView textView1;
    /**
     * In declaration order, each of the first five CardViewConstraint fields is directly followed
     * by an AppCompatImageView field; cardView6 is the exception.
     */
    public final CardViewConstraint cardView1;
    public final AppCompatImageView imageView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final AppCompatTextView textView7;
    /**
     * Space views are required just like the text views: a layout lacking spacer1 makes bind
     * throw, the same as any other missing view.
     */
    public final Space spacer1;
    public final AppCompatTextView textView8;
    public final AppCompatTextView textView9;
    public final AppCompatTextView textView10;
    public final AppCompatTextView textView11;
    public final AppCompatTextView textView12;
    public final AppCompatTextView textView13;
    public final AppCompatTextView textView14;
    public final AppCompatTextView textView15;
    public final CardViewConstraint cardView2;
    public final AppCompatImageView imageView2;
    public final AppCompatTextView textView16;
    public final AppCompatTextView textView17;
    public final AppCompatTextView textView18;
    public final AppCompatTextView textView19;
    public final AppCompatTextView textView20;
    public final AppCompatTextView textView21;
    public final AppCompatTextView textView22;
    public final AppCompatTextView textView23;
    public final AppCompatTextView textView24;
    public final Space spacer2;
    public final AppCompatTextView textView25;
    public final CardViewConstraint cardView3;
    public final AppCompatImageView imageView3;
    public final AppCompatTextView textView26;
    public final AppCompatTextView textView27;
    public final Space spacer3;
    public final AppCompatTextView textView28;
    public final AppCompatTextView textView29;
    public final AppCompatTextView textView30;
    public final AppCompatTextView textView31;
    public final AppCompatTextView textView32;
    public final CardViewConstraint cardView4;
    public final AppCompatImageView imageView4;
    public final AppCompatTextView textView33;
    public final AppCompatTextView textView34;
    public final AppCompatTextView textView35;
    public final AppCompatTextView textView36;
    public final AppCompatTextView textView37;
    public final AppCompatTextView textView38;
    public final AppCompatTextView textView39;
    public final AppCompatTextView textView40;
    public final AppCompatTextView textView41;
    public final Space spacer4;
    public final AppCompatTextView textView42;
    public final CardViewConstraint cardView5;
    public final AppCompatImageView imageView5;
    public final AppCompatTextView textView43;
    public final AppCompatTextView textView44;
    public final AppCompatTextView textView45;
    public final AppCompatTextView textView46;
    public final AppCompatTextView textView47;
    public final AppCompatTextView textView48;
    public final AppCompatTextView textView49;
    public final AppCompatTextView textView50;
    public final AppCompatTextView textView51;
    public final Space spacer5;
    public final AppCompatTextView textView52;
    public final CardViewConstraint cardView6;
    public final AppCompatTextView textView53;
    public final AppCompatTextView textView54;

    /**
     * Takes 71 arguments by position. Many share the type AppCompatTextView, so swapping two of
     * them still compiles and silently points a field at the wrong view.
     */
    private SyviFenDataBinding(ConstraintLayout rootView, AppCompatTextView textView1,
                                 CardViewConstraint cardView1, AppCompatImageView imageView1, AppCompatTextView textView2,
                                 AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
                                 AppCompatTextView textView6, AppCompatTextView textView7, Space spacer1,
                                 AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
                                 AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13,
                                 AppCompatTextView textView14, AppCompatTextView textView15, CardViewConstraint cardView2,
                                 AppCompatImageView imageView2, AppCompatTextView textView16, AppCompatTextView textView17,
                                 AppCompatTextView textView18, AppCompatTextView textView19, AppCompatTextView textView20,
                                 AppCompatTextView textView21, AppCompatTextView textView22, AppCompatTextView textView23,
                                 AppCompatTextView textView24, Space spacer2, AppCompatTextView textView25,
                                 CardViewConstraint cardView3, AppCompatImageView imageView3, AppCompatTextView textView26,
                                 AppCompatTextView textView27, Space spacer3, AppCompatTextView textView28,
                                 AppCompatTextView textView29, AppCompatTextView textView30, AppCompatTextView textView31,
                                 AppCompatTextView textView32, CardViewConstraint cardView4, AppCompatImageView imageView4,
                                 AppCompatTextView textView33, AppCompatTextView textView34, AppCompatTextView textView35,
                                 AppCompatTextView textView36, AppCompatTextView textView37, AppCompatTextView textView38,
                                 AppCompatTextView textView39, AppCompatTextView textView40, AppCompatTextView textView41,
                                 Space spacer4, AppCompatTextView textView42, CardViewConstraint cardView5,
                                 AppCompatImageView imageView5, AppCompatTextView textView43, AppCompatTextView textView44,
                                 AppCompatTextView textView45, AppCompatTextView textView46, AppCompatTextView textView47,
                                 AppCompatTextView textView48, AppCompatTextView textView49, AppCompatTextView textView50,
                                 AppCompatTextView textView51, Space spacer5, AppCompatTextView textView52,
                                 CardViewConstraint cardView6, AppCompatTextView textView53, AppCompatTextView textView54) {
        // Plain assignments with no null checks; bind has already rejected every null lookup
        // before calling this.
        this.rootView = rootView;
        this.textView1 = textView1;
        this.cardView1 = cardView1;
        this.imageView1 = imageView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.spacer1 = spacer1;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.cardView2 = cardView2;
        this.imageView2 = imageView2;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.spacer2 = spacer2;
        this.textView25 = textView25;
        this.cardView3 = cardView3;
        this.imageView3 = imageView3;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.spacer3 = spacer3;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.cardView4 = cardView4;
        this.imageView4 = imageView4;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.spacer4 = spacer4;
        this.textView42 = textView42;
        this.cardView5 = cardView5;
        this.imageView5 = imageView5;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView49 = textView49;
        this.textView50 = textView50;
        this.textView51 = textView51;
        this.spacer5 = spacer5;
        this.textView52 = textView52;
        this.cardView6 = cardView6;
        this.textView53 = textView53;
        this.textView54 = textView54;
    }

    public static SyviFenDataBinding bind(View root) {
        // id keeps the last looked-up view id so a missing view can be reported by name
        int id;
        missingId:
        {
            // Lookups run strictly in this order and stop at the first miss. If textView1 is found
            // but cardView1 is not, id holds ViewIds.cardView1 at the break, and textView2 through
            // textView54 are never searched, so each failure reports only one missing view even
            // when several are absent.
            id = ViewIds.textView1;
            // findChildViewById is generic, so this assignment casts its result. A view with this
            // id that is not an AppCompatTextView causes ClassCastException here instead of taking
            // the null path to the labeled break.
            AppCompatTextView textView1 = ViewBindings.findChildViewById(root, id);
            if (textView1 == null) {
                break missingId;
            }

            // This CardViewConstraint lookup follows the same null-then-break rule as the text
            // views; the declared type affects only the cast performed on assignment.
            id = ViewIds.cardView1;
            CardViewConstraint cardView1 = ViewBindings.findChildViewById(root, id);
            if (cardView1 == null) {
                break missingId;
            }

            // The first of five AppCompatImageView lookups; each one comes right after a
            // CardViewConstraint lookup in this sequence.
            id = ViewIds.imageView1;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(root, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = ViewIds.textView2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(root, id);
            if (textView2 == null) {
                break missingId;
            }

            id = ViewIds.textView3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(root, id);
            if (textView3 == null) {
                break missingId;
            }

            id = ViewIds.textView4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(root, id);
            if (textView4 == null) {
                break missingId;
            }

            id = ViewIds.textView5;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(root, id);
            if (textView5 == null) {
                break missingId;
            }

            id = ViewIds.textView6;
            AppCompatTextView textView6 = ViewBindings.findChildViewById(root, id);
            if (textView6 == null) {
                break missingId;
            }

            id = ViewIds.textView7;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(root, id);
            if (textView7 == null) {
                break missingId;
            }

            // The first of five Space lookups. A Space with this id that is missing from the
            // layout stops bind, just as a missing text view does.
            id = ViewIds.spacer1;
            Space spacer1 = ViewBindings.findChildViewById(root, id);
            if (spacer1 == null) {
                break missingId;
            }

            id = ViewIds.textView8;
            AppCompatTextView textView8 = ViewBindings.findChildViewById(root, id);
            if (textView8 == null) {
                break missingId;
            }

            id = ViewIds.textView9;
            AppCompatTextView textView9 = ViewBindings.findChildViewById(root, id);
            if (textView9 == null) {
                break missingId;
            }

            id = ViewIds.textView10;
            AppCompatTextView textView10 = ViewBindings.findChildViewById(root, id);
            if (textView10 == null) {
                break missingId;
            }

            id = ViewIds.textView11;
            AppCompatTextView textView11 = ViewBindings.findChildViewById(root, id);
            if (textView11 == null) {
                break missingId;
            }

            id = ViewIds.textView12;
            AppCompatTextView textView12 = ViewBindings.findChildViewById(root, id);
            if (textView12 == null) {
                break missingId;
            }

            id = ViewIds.textView13;
            AppCompatTextView textView13 = ViewBindings.findChildViewById(root, id);
            if (textView13 == null) {
                break missingId;
            }

            id = ViewIds.textView14;
            AppCompatTextView textView14 = ViewBindings.findChildViewById(root, id);
            if (textView14 == null) {
                break missingId;
            }

            id = ViewIds.textView15;
            AppCompatTextView textView15 = ViewBindings.findChildViewById(root, id);
            if (textView15 == null) {
                break missingId;
            }

            // Starts the second CardViewConstraint and AppCompatImageView pair. Moving a lookup
            // within this block changes which id is reported when several views are missing, but
            // not whether bind fails.
            id = ViewIds.cardView2;
            CardViewConstraint cardView2 = ViewBindings.findChildViewById(root, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = ViewIds.imageView2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(root, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = ViewIds.textView16;
            AppCompatTextView textView16 = ViewBindings.findChildViewById(root, id);
            if (textView16 == null) {
                break missingId;
            }

            id = ViewIds.textView17;
            AppCompatTextView textView17 = ViewBindings.findChildViewById(root, id);
            if (textView17 == null) {
                break missingId;
            }

            id = ViewIds.textView18;
            AppCompatTextView textView18 = ViewBindings.findChildViewById(root, id);
            if (textView18 == null) {
                break missingId;
            }

            id = ViewIds.textView19;
            AppCompatTextView textView19 = ViewBindings.findChildViewById(root, id);
            if (textView19 == null) {
                break missingId;
            }

            id = ViewIds.textView20;
            AppCompatTextView textView20 = ViewBindings.findChildViewById(root, id);
            if (textView20 == null) {
                break missingId;
            }

            id = ViewIds.textView21;
            AppCompatTextView textView21 = ViewBindings.findChildViewById(root, id);
            if (textView21 == null) {
                break missingId;
            }

            id = ViewIds.textView22;
            AppCompatTextView textView22 = ViewBindings.findChildViewById(root, id);
            if (textView22 == null) {
                break missingId;
            }

            id = ViewIds.textView23;
            AppCompatTextView textView23 = ViewBindings.findChildViewById(root, id);
            if (textView23 == null) {
                break missingId;
            }

            id = ViewIds.textView24;
            AppCompatTextView textView24 = ViewBindings.findChildViewById(root, id);
            if (textView24 == null) {
                break missingId;
            }

            // spacer2 sits between textView24 and textView25 in the lookup order; the local
            // variable names must stay unique within the block because all locals share one scope
            // up to the return.
            id = ViewIds.spacer2;
            Space spacer2 = ViewBindings.findChildViewById(root, id);
            if (spacer2 == null) {
                break missingId;
            }

            id = ViewIds.textView25;
            AppCompatTextView textView25 = ViewBindings.findChildViewById(root, id);
            if (textView25 == null) {
                break missingId;
            }

            // Third CardViewConstraint and AppCompatImageView pair; after a miss at any earlier
            // step this line is never reached.
            id = ViewIds.cardView3;
            CardViewConstraint cardView3 = ViewBindings.findChildViewById(root, id);
            if (cardView3 == null) {
                break missingId;
            }

            id = ViewIds.imageView3;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(root, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = ViewIds.textView26;
            AppCompatTextView textView26 = ViewBindings.findChildViewById(root, id);
            if (textView26 == null) {
                break missingId;
            }

            id = ViewIds.textView27;
            AppCompatTextView textView27 = ViewBindings.findChildViewById(root, id);
            if (textView27 == null) {
                break missingId;
            }

            // spacer3 comes only two text views after cardView3's image, so the Space lookups are
            // not spread evenly across the sequence.
            id = ViewIds.spacer3;
            Space spacer3 = ViewBindings.findChildViewById(root, id);
            if (spacer3 == null) {
                break missingId;
            }

            id = ViewIds.textView28;
            AppCompatTextView textView28 = ViewBindings.findChildViewById(root, id);
            if (textView28 == null) {
                break missingId;
            }

            id = ViewIds.textView29;
            AppCompatTextView textView29 = ViewBindings.findChildViewById(root, id);
            if (textView29 == null) {
                break missingId;
            }

            id = ViewIds.textView30;
            AppCompatTextView textView30 = ViewBindings.findChildViewById(root, id);
            if (textView30 == null) {
                break missingId;
            }

            id = ViewIds.textView31;
            AppCompatTextView textView31 = ViewBindings.findChildViewById(root, id);
            if (textView31 == null) {
                break missingId;
            }

            id = ViewIds.textView32;
            AppCompatTextView textView32 = ViewBindings.findChildViewById(root, id);
            if (textView32 == null) {
                break missingId;
            }

            // Fourth CardViewConstraint and AppCompatImageView pair, again checked in the same
            // fixed order as the fields are declared.
            id = ViewIds.cardView4;
            CardViewConstraint cardView4 = ViewBindings.findChildViewById(root, id);
            if (cardView4 == null) {
                break missingId;
            }

            id = ViewIds.imageView4;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(root, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = ViewIds.textView33;
            AppCompatTextView textView33 = ViewBindings.findChildViewById(root, id);
            if (textView33 == null) {
                break missingId;
            }

            id = ViewIds.textView34;
            AppCompatTextView textView34 = ViewBindings.findChildViewById(root, id);
            if (textView34 == null) {
                break missingId;
            }

            id = ViewIds.textView35;
            AppCompatTextView textView35 = ViewBindings.findChildViewById(root, id);
            if (textView35 == null) {
                break missingId;
            }

            id = ViewIds.textView36;
            AppCompatTextView textView36 = ViewBindings.findChildViewById(root, id);
            if (textView36 == null) {
                break missingId;
            }

            id = ViewIds.textView37;
            AppCompatTextView textView37 = ViewBindings.findChildViewById(root, id);
            if (textView37 == null) {
                break missingId;
            }

            id = ViewIds.textView38;
            AppCompatTextView textView38 = ViewBindings.findChildViewById(root, id);
            if (textView38 == null) {
                break missingId;
            }

            id = ViewIds.textView39;
            AppCompatTextView textView39 = ViewBindings.findChildViewById(root, id);
            if (textView39 == null) {
                break missingId;
            }

            id = ViewIds.textView40;
            AppCompatTextView textView40 = ViewBindings.findChildViewById(root, id);
            if (textView40 == null) {
                break missingId;
            }

            id = ViewIds.textView41;
            AppCompatTextView textView41 = ViewBindings.findChildViewById(root, id);
            if (textView41 == null) {
                break missingId;
            }

            // spacer4 is found before textView42 and cardView5, matching its position in the
            // constructor's parameter list.
            id = ViewIds.spacer4;
            Space spacer4 = ViewBindings.findChildViewById(root, id);
            if (spacer4 == null) {
                break missingId;
            }

            id = ViewIds.textView42;
            AppCompatTextView textView42 = ViewBindings.findChildViewById(root, id);
            if (textView42 == null) {
                break missingId;
            }

            // Fifth and last CardViewConstraint that is paired with an image view lookup.
            id = ViewIds.cardView5;
            CardViewConstraint cardView5 = ViewBindings.findChildViewById(root, id);
            if (cardView5 == null) {
                break missingId;
            }

            id = ViewIds.imageView5;
            AppCompatImageView imageView5 = ViewBindings.findChildViewById(root, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = ViewIds.textView43;
            AppCompatTextView textView43 = ViewBindings.findChildViewById(root, id);
            if (textView43 == null) {
                break missingId;
            }

            id = ViewIds.textView44;
            AppCompatTextView textView44 = ViewBindings.findChildViewById(root, id);
            if (textView44 == null) {
                break missingId;
            }

            id = ViewIds.textView45;
            AppCompatTextView textView45 = ViewBindings.findChildViewById(root, id);
            if (textView45 == null) {
                break missingId;
            }

            id = ViewIds.textView46;
            AppCompatTextView textView46 = ViewBindings.findChildViewById(root, id);
            if (textView46 == null) {
                break missingId;
            }

            id = ViewIds.textView47;
            AppCompatTextView textView47 = ViewBindings.findChildViewById(root, id);
            if (textView47 == null) {
                break missingId;
            }

            id = ViewIds.textView48;
            AppCompatTextView textView48 = ViewBindings.findChildViewById(root, id);
            if (textView48 == null) {
                break missingId;
            }

            id = ViewIds.textView49;
            AppCompatTextView textView49 = ViewBindings.findChildViewById(root, id);
            if (textView49 == null) {
                break missingId;
            }

            id = ViewIds.textView50;
            AppCompatTextView textView50 = ViewBindings.findChildViewById(root, id);
            if (textView50 == null) {
                break missingId;
            }

            id = ViewIds.textView51;
            AppCompatTextView textView51 = ViewBindings.findChildViewById(root, id);
            if (textView51 == null) {
                break missingId;
            }

            // spacer5 is the final Space lookup; only textView52, cardView6, textView53 and
            // textView54 remain after it.
            id = ViewIds.spacer5;
            Space spacer5 = ViewBindings.findChildViewById(root, id);
            if (spacer5 == null) {
                break missingId;
            }

            id = ViewIds.textView52;
            AppCompatTextView textView52 = ViewBindings.findChildViewById(root, id);
            if (textView52 == null) {
                break missingId;
            }

            // cardView6 is the only CardViewConstraint not followed by an AppCompatImageView
            // lookup; two text views come next instead.
            id = ViewIds.cardView6;
            CardViewConstraint cardView6 = ViewBindings.findChildViewById(root, id);
            if (cardView6 == null) {
                break missingId;
            }

            id = ViewIds.textView53;
            AppCompatTextView textView53 = ViewBindings.findChildViewById(root, id);
            if (textView53 == null) {
                break missingId;
            }

            // This is the last check. Passing it means all 70 lookups returned non-null, so
            // control falls through to the return and never reaches the throw after the block.
            id = ViewIds.textView54;
            AppCompatTextView textView54 = ViewBindings.findChildViewById(root, id);
            if (textView54 == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly. The cast
            // throws ClassCastException when root is not a ConstraintLayout, but only after every
            // child lookup has already succeeded.
            return new SyviFenDataBinding((ConstraintLayout) root, textView1, cardView1, imageView1,
                    textView2, textView3, textView4, textView5, textView6, textView7, spacer1, textView8,
                    textView9, textView10, textView11, textView12, textView13, textView14, textView15,
                    cardView2, imageView2, textView16, textView17, textView18, textView19, textView20,
                    textView21, textView22, textView23, textView24, spacer2, textView25, cardView3,
                    imageView3, textView26, textView27, spacer3, textView28, textView29, textView30,
                    textView31, textView32, cardView4, imageView4, textView33, textView34, textView35,
                    textView36, textView37, textView38, textView39, textView40, textView41, spacer4,
                    textView42, cardView5, imageView5, textView43, textView44, textView45, textView46,
                    textView47, textView48, textView49, textView50, textView51, spacer5, textView52,
                    cardView6, textView53, textView54);
        }
        // Reached only through break missingId, with id still set to the view that failed.
        // getResourceName turns that numeric id into its resource name so the message is readable.
        String names = root.getResources().getResourceName(id);
        // The method throws here instead of returning null, so callers of bind and of both inflate
        // overloads never receive a partly filled holder.
        throw new NullPointerException("Missing required view with ID: " + names);
    }

    /**
     * Inflates without a parent and leaves the result unattached; the caller must add getRoot() to
     * a container if it is to be shown.
     */
    public static SyviFenDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same ConstraintLayout object that bind received and passed to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null; with a null parent, addView throws
     * NullPointerException after inflation has finished.
     */
    public static SyviFenDataBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false keeps inflate returning the inflated view itself, which bind must search,
        // while parent still supplies layout parameters; true would make inflate return parent.
        View root = inflater.inflate(ResourceIds.layoutSecond, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If a view is missing, the root has already been
            // added to parent when bind throws.
            parent.addView(root);
        }
        // bind searches inside root, the newly inflated view, and not inside parent, so other
        // children of parent cannot satisfy the lookups.
        return bind(root);
    }
}
