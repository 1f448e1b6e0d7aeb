/*
 * Shows a list of AutoSuggest entries, one TextView row each, using the suggestion_list_item
 * layout. Two drawables are tinted with secondary_text once, in the constructor, and every holder
 * shares them. bindData puts the ic_map_20 drawable at the start of the text for poi suggestions
 * and the ic_user_24 drawable for every other type.
 */
package de.lorletec.ui.woym.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.aiFitness.R;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.core.model.AutoSuggest;

import app.util2.ViewTints;

import app.paging.RecyclerAdapterHelper.GenericViewHolder;
import app.paging.RecyclerAdapterHelper.BaseQuickAdapter;

public class SuggestionListAdapter extends BaseQuickAdapter<AutoSuggest, SuggestionListAdapter.SuggestionViewHolder> {

    private Drawable mapIcon;
    private Drawable userIcon;

    public SuggestionListAdapter(Context context) {
        super(R.layout.suggestion_list_item);

        // Tinting here rather than in bindData does the work once per adapter instead of once per
        // bound row.
        this.userIcon = ViewTints.getTintedDrawable(R.drawable.ic_user_24,
                R.color.secondary_text, context);
        this.mapIcon = ViewTints.getTintedDrawable(R.drawable.ic_map_20,
                R.color.secondary_text, context);
    }

    public class SuggestionViewHolder extends GenericViewHolder<AutoSuggest> {

        TextView nameView;

        @Keep
        public SuggestionViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.name);

            // The click listener comes from the base adapter's createClickListener and is bound to
            // this holder.
            view.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(AutoSuggest suggest) {
            // A null item hides the text so a recycled row shows no stale title; the next non-null
            // bind makes it visible again.
            if (suggest == null) {
                nameView.setVisibility(View.GONE);
                return;
            }

            nameView.setVisibility(View.VISIBLE);

            nameView.setText(suggest.title);
            if (suggest.type == AutoSuggestType.poi) {
                nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(mapIcon, null, null, null);
            } else {
                nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(userIcon, null, null, null);
            }
        }
    }
}
