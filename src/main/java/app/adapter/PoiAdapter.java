/*
 * Lists search-result points of interest, one SearchResultPoi per row, with image, title, address
 * lines, services, rating, a favorite marker, avatars and up to three action buttons. onBindItem
 * hands each item to its holder's bindPoi, which sets every view on each bind so recycled rows
 * keep nothing from earlier items. Button clicks look up the holder's current item through
 * getItem3 and pass it to the PoiClickListener. All holders read the adapter's highlightId,
 * useGuestPass, defaultAccess and themeManager, and setHighlightId rebinds every row so the
 * favorite marker moves.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.view.ratingbar.BaseRatingBar;

import app.country.ThemeManager;
import app.paging.RecyclerAdapterHelper;
import app.search.MediaItemAdapter;
import app.util2.ButtonStyler;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;
import app.util2.ViewTints;
import images.GlideUtils;
import com.bumptech.glide.request.RequestOptions;

public class PoiAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<SearchResultPoi, PoiAdapter.PoiViewHolder> {
    private ThemeManager themeManager;
    private RequestManager imageManager;
    /**
     * Id of the one POI whose row shows the favorite icon; rows are matched against it by string
     * equality.
     */
    private String highlightId;
    private PoiClickListener listener;
    private Fragment fragment;
    /**
     * When true, each item's enableGuestpass decides whether its trial button shows; when false,
     * defaultAccess decides it for all rows.
     */
    private boolean useGuestPass;
    private boolean defaultAccess;

    public PoiAdapter(Fragment fragment, ThemeManager themeManager, String highlightId, boolean useGuestPass, boolean defaultAccess, PoiClickListener listener) {
        super(R.layout.fragment_gyms_locations_list_item);
        this.highlightId = highlightId;
        this.themeManager = themeManager;
        this.fragment = fragment;
        this.listener = listener;
        this.imageManager = Glide.with(fragment);
        // Every image loaded through this manager shows the stub drawable until its own image
        // arrives.
        imageManager.applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_image_photo_stub));
        this.useGuestPass = useGuestPass;
        this.defaultAccess = defaultAccess;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the hash of the POI id string, so equal id strings always give equal row
        // ids.
        return items.get(position).id.hashCode();
    }

    @Override
    public void onBindItem(PoiViewHolder holder, int position, SearchResultPoi item) {
        holder.bindPoi(item);
    }

    @Override
    public PoiViewHolder createViewHolderWithView(View view, int viewType) {
        return new PoiViewHolder(view);
    }

    /**
     * A full refresh is needed because every row's favorite icon depends on the highlighted id, so
     * both the old row and the new one must rebind.
     */
    public void setHighlightId(String id) {
        this.highlightId = id;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the three row buttons; each one gets the row's item and the clicked view.
     */
    public interface PoiClickListener {
        /**
         * defaultAccess here is the value resolved for this item, using the same rule that decides
         * whether the trial button shows.
         */
        void onTrialClick(SearchResultPoi item, View view, boolean defaultAccess);

        void onMemberClick(SearchResultPoi item, View view);

        void onTicketClick(SearchResultPoi item, View view);
    }

    public class PoiViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        private final ImageView image;
        private final TextView title;
        private final TextView address;
        private final TextView secondaryAddress;
        private final TextView services;
        private final BaseRatingBar ratingBar;
        private final TextView ratingTitle;
        private final RecyclerView avatars;
        private final ImageView favoriteIcon;
        private final Button trialButton;
        private final Button ticketButton;
        private final Button memberButton;


        private final MediaItemAdapter avatarsAdapter;

        public PoiViewHolder(View root) {
            super(root);
            this.image = root.findViewById(R.id.image);
            this.title = root.findViewById(R.id.title);
            this.address = root.findViewById(R.id.address1);
            this.secondaryAddress = root.findViewById(R.id.address2);
            this.services = root.findViewById(R.id.services);
            this.ratingBar = root.findViewById(R.id.rate);
            this.ratingTitle = root.findViewById(R.id.rate_title);
            this.avatars = root.findViewById(R.id.avatars);
            this.favoriteIcon = root.findViewById(R.id.favorite);
            this.trialButton = root.findViewById(R.id.trial);
            this.ticketButton = root.findViewById(R.id.ticket);
            this.memberButton = root.findViewById(R.id.member);

            // Click listeners are set once per holder and read the current item at click time, so
            // they stay correct after the holder is recycled.
            trialButton.setOnClickListener(this::onTrialClick);
            ticketButton.setOnClickListener(this::onTicketClick);
            memberButton.setOnClickListener(this::onMemberClick);
            root.setOnClickListener(createClickListener(this));

            // Each row has its own avatar adapter; the helper's layout manager is cast to
            // LinearLayoutManager and stacks its content from the end.
            avatarsAdapter = new MediaItemAdapter(fragment);
            ((LinearLayoutManager) new RecyclerAdapterHelper<>(avatars, avatarsAdapter, false, false).layoutManager).setStackFromEnd(true);

            // Buttons are tinted only for a themed manager; with a null or unthemed manager they
            // keep their layout styling.
            if (themeManager != null && themeManager.isThemed()) {
                int highlightColor = themeManager.getHighlightColor();
                ViewTints.setButtonTint(highlightColor, trialButton, ticketButton, memberButton);
            }
        }


        private void onMemberClick(View v) {
            // With no listener, clicks do nothing; a null item from getItem3 also ends the click
            // without a callback.
            if (listener != null) {
                SearchResultPoi item = getItem3(this);
                if (item == null) return;
                listener.onMemberClick(item, v);
            }
        }

        private void onTicketClick(View v) {
            if (listener != null) {
                SearchResultPoi item = getItem3(this);
                if (item == null) return;
                listener.onTicketClick(item, v);
            }
        }

        private void onTrialClick(View v) {
            if (listener != null) {
                SearchResultPoi item = getItem3(this);
                if (item == null) return;
                // Worked case: useGuestPass true and enableGuestpass false give false, while
                // useGuestPass false gives defaultAccess whatever the item says.
                boolean defaultAccessTrial = useGuestPass ? item.enableGuestpass : defaultAccess;
                listener.onTrialClick(item, v, defaultAccessTrial);
            }

        }

        /**
         * Sets VISIBLE again in the non-empty case because a recycled row may have been hidden for
         * an earlier item with no text.
         */
        private void setTextOrHide(TextView textView, String text) {
            if (EmptyChecks.isEmptyString(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }

        public void bindPoi(SearchResultPoi item) {
            boolean showTicketButton = item.enableTencard;
            boolean showMemberButton = item.enableOnlineMembership;
            // Same rule as in onTrialClick, so a visible trial button and its callback always
            // agree on access.
            boolean showTrialButton = useGuestPass ? item.enableGuestpass : defaultAccess;


            ButtonStyler.setVisible(trialButton, showTrialButton);
            ButtonStyler.setVisible(ticketButton, showTicketButton);
            ButtonStyler.setVisible(memberButton, showMemberButton);

            GlideUtils.loadImage(imageManager, item.imgSrc, image, true);
            setTextOrHide(title, item.title);
            setTextOrHide(address, item.address);
            setTextOrHide(secondaryAddress, item.cityZip);
            setTextOrHide(services, item.services);

            ratingBar.setRating(item.ratingAvg);
            // The rating text is built from the average, the count and the localized reviews
            // label.
            ratingTitle.setText(TextHelper.formatFloatWithCount(item.ratingAvg, item.ratingCount, itemView.getResources().getString(R.string.reviews)));

            // Only the row whose id matches highlightId shows the icon, and every other row hides
            // it explicitly.
            if (Equality.equalStrings(item.id, highlightId)) {
                favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                favoriteIcon.setVisibility(View.GONE);
            }

            // Avatars are replaced on every bind so a recycled row never keeps another POI's
            // avatars; the list is then hidden when empty.
            avatarsAdapter.setItems(item.avatars);

            if (EmptyChecks.isEmptyCollection(item.avatars)) {
                avatars.setVisibility(View.GONE);
            } else {
                avatars.setVisibility(View.VISIBLE);
            }

        }
    }
}
