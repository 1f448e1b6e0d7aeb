package app.gyms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.eventindex.BooleanConstants;
import app.di.Injector;
import app.nav.PreferenceStore;
import app.payload.SortOption;
import app.request.ProfilePoiListRequest;

import de.lorletec.BaseApp;
import de.lorletec.core.jobs.poi.SearchPoiTitlesJob;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * Autocomplete adapter for poi titles. Filtering starts a search job, and the results arrive
 * through onGetPoiTitlesListEvent instead of publishResults.
 */
public class PoiTitleAdapter extends BaseAdapter implements Filterable {

    org.greenrobot.eventbus.EventBus eventBus;
    JobManager searchService;
    PreferenceStore appSettings;

    /**
     * Generated once per adapter and passed to every search job as its request id.
     */
    protected String requestId = UUID.randomUUID().toString();
    private final LayoutInflater inflater;

    private List<ProfilePoi> profilePois;

    /**
     * The layout resource this adapter will inflate
     */
    private int resource;
    /**
     * The view id for getting the poi title
     */
    private int titleViewId;

    public String userId;

    public ProfilePoi getPoiAt(int position) {
        return profilePois.get(position);
    }

    /**
     * @param context        the context for which to create the adapter
     * @param resource       the layout resource to inflate
     * @param titleViewId    the view id for getting the poi title
     */
    public PoiTitleAdapter(Context context, int resource, int titleViewId) {
        // Must run first, because appSettings and eventBus are used below.
        Injector.inject(this, context);
        this.resource = resource;
        this.titleViewId = titleViewId;
        // userId is null in beta builds, the stored user id when flag04 is set, and an empty
        // string otherwise.
        if(BaseApp.isBetaBuild()) {
            userId = null;
        } else if (BooleanConstants.flag04) {
            userId = appSettings.getUserId();
        } else {
            userId = "";
        }

        inflater = LayoutInflater.from(context);
        profilePois = new ArrayList<>();
        // Stays registered on the bus until unregisterFromBus is called.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Copies the given items into the adapter's own list. A null argument throws on addAll.
     */
    public void setPois(List<ProfilePoi> pois) {
        if(profilePois==null) {
            profilePois = new ArrayList<>();
        }
        profilePois.clear();
        profilePois.addAll(pois);
        notifyDataSetChanged();
    }

    /**
     * Unregisters object from the event bus
     */
    public void unregisterFromBus() {
        org.greenrobot.eventbus.EventBus eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public int getCount() {
        return profilePois.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Anything that is not a ProfilePoi is shown as an empty string.
                return resultValue instanceof ProfilePoi ? ((ProfilePoi)resultValue).title : "";
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // A null constraint starts no search. Otherwise it asks for the first 10 title
                // matches, sorted by title.
                if (constraint != null) {
                    // the event will be handled at the onGetPoiTitlesListEvent method
                    SearchPoiTitlesJob.SearchPoiTitlesJobParams params = SearchPoiTitlesJob.newParams(requestId);
                    params.userId = userId;
                    searchService.addJobInBackground(params
                            .setQuery(constraint.toString())
                            .setPushKey("title")
                            .setLimit(10)
                            .setPage(1)
                            .setQueryFrom(SortOption.TITLE)
                            .build());
                }

                // the publishResults method will not take care of the result display on the list,
                // we will use onGetPoiTitlesListEvent method for that
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // not used, see performFiltering
            }
        };
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setPois reorders the list.
        return position;
    }

    @Override
    public ProfilePoi getItem(int position) {
        return profilePois.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // inflates the view
            convertView = inflater.inflate(resource, parent, false);
            // creates the tag
            holder = new ViewHolder(convertView, titleViewId);
            // puts the tag on the view
            convertView.setTag(holder);
        }

        // sets the title
        holder.title.setText(getItem(position).title);

        return convertView;
    }

    /**
     * Runs on the main thread. A ProfilePoiListRequest with data and this adapter's request id
     * replaces the list. Null data or another request id leaves the list unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(ProfilePoiListRequest evt) {
        Object data = evt.value2;
        if(data != null && evt.hasPermission(requestId)) {
            setPois((List) data);
        }
    }

    /**
     * Used to improve the list view performance, by reusing the view components and avoiding recreate and reinflate them
     */
    static class ViewHolder {
        /**
         * The view, which has the poi title
         */
        TextView title;

        /**
         * Constructor
         * @param view resource layout for particular item in the list
         * @param titleViewId the view id for getting the poi title
         */
        public ViewHolder(View view, int titleViewId) {
            title = (TextView)view.findViewById(titleViewId);
        }
    }
}
