/*
 * Feeds the suggestion popup list, showing each AutoSuggestFilter's secondary text beside a tinted
 * icon for its type. The controller swaps the backing list with setItems and triggers refreshes
 * itself. Rows are recycled through a holder stored in each view's tag, and each icon is built
 * once and shared by all rows.
 */
package autosuggest;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.aiFitness.R;
import de.lorletec.api.model.AutoSuggestType;

import app.action.AutoSuggestFilter;
import app.util2.ViewTints;

import java.util.List;

public class SuggestionAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AutoSuggestFilter> items;
    private Drawable hashtagIcon, mapIcon, userIcon;
    private int tintColor;

    public SuggestionAdapter(Context context, int tintColorId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // tintColorId is a color resource, resolved to a color once here.
        this.tintColor = ContextCompat.getColor(context, tintColorId);
    }

    /**
     * setCompoundDrawablesRelative draws with a drawable's current bounds, so the bounds are set
     * to the intrinsic size here.
     */
    private Drawable createIcon(int resId) {
        Drawable icon = ViewTints.getTintedDrawableById(resId, context, tintColor);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        return icon;
    }

    private Drawable getMapIcon() {
        if (mapIcon == null) {
            mapIcon = createIcon(R.drawable.ic_map_24);
        }
        return mapIcon;
    }

    private Drawable getHashtagIcon() {
        if (hashtagIcon == null) {
            hashtagIcon = createIcon(R.drawable.ic_hashtag_24);
        }
        return hashtagIcon;
    }

    private Drawable getUserIcon() {
        if (userIcon == null) {
            userIcon = createIcon(R.drawable.ic_user_24);
        }
        return userIcon;
    }

    private SuggestionViewHolder createViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.suggestion_list_item, parent, false);
        SuggestionViewHolder holder = new SuggestionViewHolder(view);
        view.setTag(holder);
        return holder;
    }

    /**
     * Stores the list reference only; no change notification is sent.
     */
    public void setItems(List<AutoSuggestFilter> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Null before setItems; an out-of-range i throws from List.get.
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SuggestionViewHolder holder;
        // A recycled row carries its holder in its tag, set in createViewHolder.
        if (view == null) {
            holder = createViewHolder(viewGroup);
        } else {
            holder = (SuggestionViewHolder) view.getTag();
        }
        holder.bind(items.get(i));
        return holder.itemView;
    }

    private class SuggestionViewHolder {
        final View itemView;
        final TextView nameView;

        SuggestionViewHolder(View itemView) {
            this.itemView = itemView;
            this.nameView = itemView.findViewById(R.id.name);
        }

        public void bind(AutoSuggestFilter tag) {
            // A null entry hides the name instead of leaving a recycled row's old text visible.
            if (tag == null) {
                nameView.setVisibility(View.GONE);
                return;
            }
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(tag.secondary);
            // poi gets the map icon, tag the hashtag icon, and any other type the user icon.
            if (tag.type == AutoSuggestType.poi) {
                nameView.setCompoundDrawablesRelative(getMapIcon(), null, null, null);
            } else if (tag.type == AutoSuggestType.tag) {
                nameView.setCompoundDrawablesRelative(getHashtagIcon(), null, null, null);
            } else {
                nameView.setCompoundDrawablesRelative(getUserIcon(), null, null, null);
            }
        }
    }
}
