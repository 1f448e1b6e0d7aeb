/*
 * Binds a list of data export requests to rows that show when each request was created and a
 * status label. The constructor reads the colours and the download label once, from the theme or
 * from resources. onBindItem then picks the text, colour and clickability from the lower-cased
 * status. Only a "done" status marks the label clickable. A click goes through the view holder,
 * which looks up the item at its current adapter position and passes it to the adapter's
 * item-child click listener.
 */
package de.lorletec.ui.profile.adapters;

import app.country.ThemeManager;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.util2.EmptyChecks;

import de.aiFitness.R;
import de.lorletec.core.model.user.DataExportRequest;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.paging.RecyclerAdapterHelper;

public class ExportPrivacyDataAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<DataExportRequest, ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder> {

    /**
     * The pattern gives a two-digit day and month, a four-digit year and 24-hour time. Locale.US
     * keeps the output the same whatever the device locale is.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);

    private int clickableColor;
    private int primaryTextColor;
    private String downloadLabel;

    public ExportPrivacyDataAdapter(Resources r, ThemeManager tm) {
        super(R.layout.view_item_data_export);
        // A themed app colours the download link with the theme's primary dark colour. Otherwise
        // it uses the fixed feed_clickable colour.
        if (tm.isThemed()) clickableColor = tm.getPrimaryDarkColor();
        else clickableColor = r.getColor(R.color.feed_clickable);
        primaryTextColor = r.getColor(R.color.primary_text);
        downloadLabel = r.getString(R.string.download);
    }

    @Override
    public void onBindItem(ExportPrivacyDataViewHolder holder, int position, DataExportRequest item) {
        holder.dateView.setText(DATE_FORMAT.format(item.created));
        // Lower-casing with Locale.ROOT lets "DONE", "Done" and "done" reach the same case without
        // locale rules, and a null status throws here. Every branch sets colour, text and
        // clickability, because a recycled holder still carries the previous row's state.
        switch (item.status.toLowerCase(Locale.ROOT)) {
            case "done": // data generation was done, link available
                holder.statusView.setTextColor(clickableColor);
                holder.statusView.setText(downloadLabel);
                holder.statusView.setClickable(true);
                break;
            case "open": // Export was requested
                holder.statusView.setTextColor(primaryTextColor);
                holder.statusView.setText(R.string.pending);
                holder.statusView.setClickable(false);
                break;
            case "inprogress": // Data generation has begun
                holder.statusView.setTextColor(primaryTextColor);
                holder.statusView.setText(R.string.in_progress);
                holder.statusView.setClickable(false);
                break;
            // Any other status is shown as it arrives, unlocalised, in the normal text colour.
            default:
                holder.statusView.setTextColor(primaryTextColor);
                holder.statusView.setText(item.status);
                holder.statusView.setClickable(false);
        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is the hash code of the request's id, so it stays the same for a request as
        // rows move.
        return items.get(position).id.hashCode();
    }

    /**
     * This is an inner, non-static class, so a click can reach the adapter's items and its child
     * click listener.
     */
    public class ExportPrivacyDataViewHolder extends RecyclerAdapterHelper.BaseViewHolder {

        TextView dateView;
        TextView statusView;

        @Keep
        public ExportPrivacyDataViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
            statusView = itemView.findViewById(R.id.status);
            statusView.setOnClickListener(v -> onStatusClick(v));
        }

        private void onStatusClick(View v) {
            int position = getAdapterPosition();
            // A negative position means the holder has no current place in the list. Such clicks
            // are dropped, as are clicks while the item list is empty.
            if (position >= 0 && !EmptyChecks.isEmptyCollection(ExportPrivacyDataAdapter.this.items)) {
                ExportPrivacyDataAdapter.this.itemChildClickListener.onItemChildClick(ExportPrivacyDataAdapter.this.items.get(position), position, v, null);
            }
        }
    }
}
