/*
 * Adapter for list widgets that shows a list of string pairs, rendering only the second value of
 * each pair in one text view per row. setItems swaps the backing list reference and does not
 * notify observers. getView recycles rows by keeping a view holder in each inflated view's tag, so
 * a recycled row only works if createViewHolder made it.
 */
package de.lorletec.ui.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.aiFitness.R;

import java.util.List;

import kotlin.Pair;

public class SuggestionListAdapter2 extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Null until setItems is called; getCount and getItem treat null as an empty list.
     */
    private List<Pair<String, String>> items;

    private static class SuggestionViewHolder {
        private final View itemView;
        private final TextView nameView;

        SuggestionViewHolder(View view) {
            this.itemView = view;
            this.nameView = (TextView) view.findViewById(R.id.name);
        }

        static View getItemView(SuggestionViewHolder suggestionViewHolder) {
            return suggestionViewHolder.itemView;
        }

        /**
         * A null pair hides the text view instead of clearing it, and because rows are recycled,
         * the visible path has to reset any GONE left by an earlier null.
         */
        public void bind(Pair<String, String> suggestion) {
            if (suggestion == null) {
                nameView.setVisibility(View.GONE);
                return;
            }
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(suggestion.getSecond());
        }
    }

    public SuggestionListAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
    }

    private SuggestionViewHolder createViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.suggestion_list_item, parent, false);
        SuggestionViewHolder holder = new SuggestionViewHolder(view);
        view.setTag(holder);
        return holder;
    }

    public void setItems(List<Pair<String, String>> items) {
        this.items = items;
    }

    public int getCount() {
        List<Pair<String, String>> list = items;
        return list ==  null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        List<Pair<String, String>> list = items;
        return list ==  null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionViewHolder holder;
        if (convertView == null) {
            holder = createViewHolder(parent);
        } else {
            holder = (SuggestionViewHolder) convertView.getTag();
        }
        holder.bind(items.get(position));
        return SuggestionViewHolder.getItemView(holder);
    }
}
