/*
 * Background job that turns location search results into map marker icons and cluster items.
 * compute first fills the shared icon map. Each premium location whose image URL is not yet mapped
 * has its logo loaded synchronously and cropped into plain and selected marker shapes through the
 * two Watermark settings. Failed loads and all other locations fall back to one default icon built
 * from bundled drawables. A second pass creates one cluster item per location and pairs it with
 * the icon under its key; createEvent wraps results in a LocationLoader tagged with eventId.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;
import de.lorletec.core.model.poi.SearchResultPoi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import layout.Dimensions;

import app.util2.EmptyChecks;

import app.feed.ImageUtils;

import app.message.ResultGuard;

public class GymMapIconTask extends AuthenticatedJob<ClusterResult> {
    /**
     * Copied in the constructor, but the location objects inside are the caller's; compute
     * rewrites imgSrc on those whose logo fails.
     */
    private ArrayList<SearchResultPoi> locations;
    /**
     * Held by reference and returned as result.icons, so icons built here stay in the caller's
     * map. Keys are image URLs plus "DEFAULT_THUMB".
     */
    private HashMap<String, MapIcon> existingIcons;
    /**
     * Reused for every premium location; compute sets its overlayBitmap each time, so after a run
     * it still holds the last logo.
     */
    private ImageUtils.Watermark markerMergeParams;
    private ImageUtils.Watermark markerMergeParamsSelected;
    /**
     * Width and height requested from the image loader for each logo.
     */
    private Dimensions targetImageSize;

    public GymMapIconTask(ArrayList<SearchResultPoi> locations, HashMap<String, MapIcon> existingIcons, ImageUtils.Watermark markerMergeParams, ImageUtils.Watermark markerMergeParamsSelected, Dimensions targetImageSize, String transactionId) {
        super(transactionId);
        this.locations = new ArrayList<>(locations);
        this.markerMergeParams = markerMergeParams;
        this.markerMergeParamsSelected = markerMergeParamsSelected;
        this.targetImageSize = targetImageSize;
        this.existingIcons = existingIcons;
    }

    private void addDefaultThumb() {
        // Builds the default icon only when the map lacks it, so calling this once per location
        // still costs one build per map.
        MapIcon mapIcon = existingIcons.get("DEFAULT_THUMB");
        if (mapIcon == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;

            Context context = getApplicationContext();
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_gyms_vector);
            // Wrapping and mutating gives this drawable its own state, so drawing it here does not
            // alter the shared drawable state of the same resource.
            drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();

            // Both decodes share the mutable options; the two bitmaps are the plain and selected
            // marker shapes that the icon is cropped into.
            Bitmap marker = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.map_marker_black, options);

            Bitmap markerSelected = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.map_marker_selected_black, options);

            // The vector icon is rasterized at its intrinsic size into an ARGB bitmap, which
            // serves as the overlay for both marker states.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            // No tint mode is passed, so createMergeParams applies no tint to the default markers.
            ImageUtils.Watermark params = createMergeParams(marker, false, null);
            ImageUtils.Watermark paramsSelected = createMergeParams(markerSelected, true, null);
            params.overlayBitmap = bitmap;
            paramsSelected.overlayBitmap = bitmap;
            marker = ImageUtils.cropCircleShader(params);
            markerSelected = ImageUtils.cropCircleShader(paramsSelected);

            MapIcon thumbIcon = new MapIcon("DEFAULT_THUMB");
            // A null crop leaves that descriptor unset rather than failing; the icon is stored
            // either way.
            if (marker != null) {
                thumbIcon.descriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(marker);
            }
            if (markerSelected != null) {
                thumbIcon.descriptorSelected = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(markerSelected);
            }
            existingIcons.put("DEFAULT_THUMB", thumbIcon);
        }
    }

    /**
     * Result wrapper returned by createEvent, tagged with the job's id.
     */
    public static class LocationLoader extends ResultGuard<ClusterResult> {
        public LocationLoader(String id) {
            super(id);
        }
    }

    /**
     * Selected markers use a width ratio of 0.16 (through getWidthRatio) and a height ratio of
     * 0.09; plain markers use 0.2 and 0.14 below.
     */
    private float getSelectedWidthRatio() {
        return getWidthRatio();
    }

    private float getWidthRatio() {
        return 0.16f;
    }

    private float getSelectedHeightRatio() {
        return 0.09f;
    }

    @Override
    protected ResultGuard<ClusterResult> createEvent() {
        return new LocationLoader(eventId);
    }

    @Override
    protected ClusterResult compute() {
        ClusterResult result = new ClusterResult();
        ArrayList<GymMapClusterItem> items = new ArrayList<>();
        result.icons = existingIcons;
        result.pairs = new ArrayList<>();
        result.items = items;
        // Created lazily, so a run with no premium logos to load never touches Glide.
        RequestManager glide = null;
        for (SearchResultPoi loc : locations) {
            // icon already exists
            if (existingIcons.containsKey(loc.imgSrc)) continue;
            // premium and logo exists
            if (loc.isPremium && !EmptyChecks.isEmptyString(loc.imgSrc)) {
                if (glide == null) {
                    glide = Glide.with(getApplicationContext());
                }
                try {
                    // get blocks this job's thread until the bitmap is loaded at targetImageSize.
                    // It throws if the load fails or the thread is interrupted.
                    Bitmap logo = glide.asBitmap().load(loc.imgSrc).submit(targetImageSize.width, targetImageSize.height).get();

                    if (logo != null) {
                        // params is the same object as markerMergeParams, not a copy, so the logo
                        // is set on the shared settings before both crops read them.
                        ImageUtils.Watermark params = markerMergeParams;
                        params.overlayBitmap = logo;
                        markerMergeParamsSelected.overlayBitmap = logo;
                        logo = ImageUtils.cropCircleShader(params);
                        Bitmap logoSelected = ImageUtils.cropCircleShader(markerMergeParamsSelected);
                        MapIcon thumbIcon = new MapIcon(loc.imgSrc);
                        if (logo != null) {
                            thumbIcon.descriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(logo);
                        }
                        if (logoSelected != null) {
                            thumbIcon.descriptorSelected = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(logoSelected);
                        }
                        // Stored under the icon's imgUrl; the second pass looks icons up by
                        // loc.imgSrc.
                        result.icons.put(thumbIcon.imgUrl, thumbIcon);
                    } else {
                        // The location is rewritten to the default key, so the second pass pairs
                        // it with the default icon.
                        loc.imgSrc = "DEFAULT_THUMB";
                        addDefaultThumb();
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag cleared by the blocking get, then stops loading;
                    // locations not yet reached get no icon built.
                    Thread.currentThread().interrupt();
                    loc.imgSrc = "DEFAULT_THUMB";
                    addDefaultThumb();
                    break;
                } catch (ExecutionException e) {
                    loc.imgSrc = "DEFAULT_THUMB";
                    addDefaultThumb();
                }
                // Premium locations with a URL skip the default build below, whether or not their
                // logo loaded.
                continue;
            }

            //set default map pin icon
            addDefaultThumb();

        }
        // Runs over every location, including those skipped above, producing one item and one pair
        // per location in list order.
        for (SearchResultPoi loc : locations) {
            GymMapClusterItem item = new GymMapClusterItem(loc);
            // premium and logo exists
            String idRef;
            // A premium location whose logo failed still enters here, since imgSrc now holds
            // "DEFAULT_THUMB": its image id becomes loc.id and idRef becomes "DEFAULT_THUMB". A
            // non-premium location, or one with an empty URL, gets "DEFAULT_THUMB" for both.
            if (loc.isPremium && !EmptyChecks.isEmptyString(loc.imgSrc)) {
                item.setImageId(loc.id);
                idRef = loc.imgSrc;
            } else {
                item.setImageId("DEFAULT_THUMB");
                idRef = "DEFAULT_THUMB";
            }
            items.add(item);
            // get returns null for a key never added, such as a premium URL left unloaded after
            // the interrupt break; the pair then carries a null icon.
            result.pairs.add(new ClusterIconPair(item, result.icons.get(idRef)));
        }
        return result;
    }

    private float getDefaultWidthRatio() {
        return 0.2f;
    }

    private float getDefaultHeightRatio() {
        return 0.14f;
    }

    /**
     * For a 100×120 marker, the plain offsets are round(0.2×100)=20 and round(0.14×120)=17, giving
     * overlay 100−40=60. The selected offsets are 16 and round(10.8)=11, giving overlay 100−32=68.
     */
    protected ImageUtils.Watermark createMergeParams(Bitmap marker, boolean selected, PorterDuff.Mode tintMode) {
        ImageUtils.Watermark params = new ImageUtils.Watermark();
        params.baseBitmap = marker;
        if (marker != null) {
            params.baseWidth = marker.getWidth();
            params.baseHeight = marker.getHeight();
        }
        if (selected) {
            params.offsetX = Math.round(getSelectedWidthRatio() * params.baseWidth);
            params.offsetY = Math.round(getSelectedHeightRatio() * params.baseHeight);
            // Both branches apply the same black tint when a mode is given; only the offset ratios
            // differ.
            if (tintMode != null) {
                params.setTint(getApplicationContext(), R.color.black, tintMode);
            }
        } else {
            params.offsetX = Math.round(getDefaultWidthRatio() * params.baseWidth);
            params.offsetY = Math.round(getDefaultHeightRatio() * params.baseHeight);
            if (tintMode != null) {
                params.setTint(getApplicationContext(), R.color.black, tintMode);
            }
        }
        // The overlay spans the base width less the horizontal offset on each side.
        params.overlaySize = (int) (params.baseWidth - 2 * params.offsetX);
        return params;
    }
}
