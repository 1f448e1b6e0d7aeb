/*
 * Keeps a set of map items in a clustering algorithm and keeps the map's cluster markers in step
 * with the camera. Item changes go through the algorithm under its own lock and do not redraw
 * anything; recluster() starts a background task that asks the algorithm for clusters at the
 * current zoom and hands them to the renderer when it completes. onCameraIdle decides when that
 * happens: on every movement, or only on zoom changes. Marker and info-window clicks are forwarded
 * to the MarkerManager, while the click listeners are held here so they survive a renderer swap.
 */
package app.cluster;

import android.content.Context;
import android.os.AsyncTask;

import algo.Algorithm;
import algo.DistanceBasedAlgorithm;
import algo.PreCachingAlgorithm;
import algo.ScreenBasedAlgorithm;
import algo.ScreenBasedAlgorithmAdapter;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import maps.MapHandle;
import markers.MarkerManager;
import model.MapMarker;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ClusterManager<T extends ClusterItem> implements MapHandle.CameraIdleListener, MapHandle.MarkerClickListener, MapHandle.MarkerInfoListener {
    /**
     * Used only as a write lock in recluster, so two callers cannot interleave cancelling the
     * running task and replacing it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private ClusterRenderer<T> renderer;
    private MapHandle map;
    /**
     * The default pipeline built in the constructor; getAlgorithm exposes it as a plain Algorithm.
     */
    private ScreenBasedAlgorithm<T> inner;
    /**
     * Camera position at the last zoom-triggered recluster; it is null until the first
     * onCameraIdle, so that first call always reclusters.
     */
    private CameraPosition cameraPosition;
    private final MarkerManager markerManager;
    private final MarkerManager.MarkerCollection markerCollection;
    private final MarkerManager.MarkerCollection clusterMarkerCollection;
    /**
     * The latest background task; it is replaced rather than reused, because an AsyncTask can run
     * only once.
     */
    private ClusterManager<T>.ReclusterTask clusterTask;
    /**
     * Kept here as well as on the renderer so setRenderer can hand both listeners to a replacement
     * renderer.
     */
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, MapHandle map) {
        // Builds its own MarkerManager for the map.
        this(context, map, new MarkerManager(map));
    }

    public ClusterManager(Context context, MapHandle map, MarkerManager markerManager) {
        this.map = map;
        this.markerManager = markerManager;
        // Two collections from the same manager; setRenderer clears both.
        this.markerCollection = markerManager.newCollection();
        this.clusterMarkerCollection = markerManager.newCollection();
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
        // Distance-based clustering is wrapped in a pre-caching layer and then in a screen-based
        // adapter, which is the layer onCameraIdle talks to.
        this.inner = new ScreenBasedAlgorithmAdapter<>(new PreCachingAlgorithm<>(new DistanceBasedAlgorithm<>()));
        // An unstarted task, so the first recluster() has something to cancel.
        this.clusterTask = new ReclusterTask();
        // Called last, after the collections and the algorithm exist.
        this.renderer.onAdd();
    }

    @Override
    public boolean onMarkerClick(MapMarker marker) {
        // Delegated wholly to the MarkerManager; its result is returned unchanged.
        return this.getMarkerManager().onMarkerClick(marker);
    }

    @Override
    public void onCameraIdle() {
        // The renderer is told first, so it sees the idle camera before any new clusters arrive.
        if (this.renderer instanceof MapHandle.CameraIdleListener) {
            ((MapHandle.CameraIdleListener) this.renderer).onCameraIdle();
        }

        // The algorithm gets the new position before it is asked whether movement alone should
        // recluster.
        this.inner.onCameraChange(this.map.getCameraPosition());
        if (this.inner.shouldReclusterOnMapMovement()) {
            this.recluster();
        } else if (this.cameraPosition == null || this.cameraPosition.zoom != this.map.getCameraPosition().zoom) {
            // Otherwise recluster only when the zoom level has changed
            this.cameraPosition = this.map.getCameraPosition();
            this.recluster();
        }

    }

    @Override
    public void onMarkerInfoWindowClick(MapMarker marker) {
        this.getMarkerManager().onMarkerInfoWindowClick(marker);
    }

    /**
     * This only changes the algorithm's data, and the map is not redrawn until recluster() runs.
     * It takes the same algorithm lock that doInBackground holds, so an add cannot overlap a
     * cluster computation.
     */
    public boolean addItem(T myItem) {
        Algorithm<T> algorithm = this.getAlgorithm();
        algorithm.lock();
        boolean result;
        try {
            result = algorithm.addItem(myItem);
        } finally {
            algorithm.unlock();
        }

        return result;
    }

    public boolean addItems(Collection<T> items) {
        Algorithm<T> algorithm = this.getAlgorithm();
        algorithm.lock();
        boolean result;
        try {
            result = algorithm.addItems(items);
        } finally {
            algorithm.unlock();
        }

        return result;
    }

    /**
     * Same locking as addItem; cleared items stay drawn until the next recluster.
     */
    public void clearItems() {
        Algorithm<T> algorithm = this.getAlgorithm();
        algorithm.lock();
        try {
            algorithm.clearItems();
        } finally {
            algorithm.unlock();
        }

    }

    public void recluster() {
        this.lock.writeLock().lock();

        try {
            // cancel(true) may interrupt a running task, and a cancelled AsyncTask does not call
            // onPostExecute, so clusters for an older zoom never reach the renderer.
            this.clusterTask.cancel(true);
            this.clusterTask = new ReclusterTask();
            // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queueing behind other
            // AsyncTasks. The zoom is read now, on the calling thread, and arrives as zoom[0].
            this.clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.map.getCameraPosition().zoom);
        } finally {
            this.lock.writeLock().unlock();
        }

    }

    public Algorithm<T> getAlgorithm() {
        return this.inner;
    }

    public MarkerManager.MarkerCollection getMarkerCollection() {
        return this.markerCollection;
    }

    public MarkerManager.MarkerCollection getClusterMarkerCollection() {
        return this.clusterMarkerCollection;
    }

    public MarkerManager getMarkerManager() {
        return this.markerManager;
    }

    /**
     * Same locking as addItem; the removal shows only after a recluster.
     */
    public boolean removeItem(T item) {
        Algorithm<T> algorithm = this.getAlgorithm();
        algorithm.lock();
        boolean result;
        try {
            result = algorithm.removeItem(item);
        } finally {
            algorithm.unlock();
        }

        return result;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
        this.renderer.setOnClusterClickListener(listener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.itemClickListener = listener;
        this.renderer.setOnClusterItemClickListener(listener);
    }

    /**
     * Order matters here. The old renderer loses its listeners and its markers before onRemove,
     * and the new one is added before listeners are set on it. The final recluster gives it
     * clusters to draw.
     */
    public void setRenderer(ClusterRenderer<T> view) {
        this.renderer.setOnClusterClickListener(null);
        this.renderer.setOnClusterItemClickListener(null);
        this.markerCollection.clear();
        this.clusterMarkerCollection.clear();
        this.renderer.onRemove();
        this.renderer = view;
        this.renderer.onAdd();
        this.renderer.setOnClusterClickListener(this.clusterClickListener);
        // Info-window listeners are not stored by this class, so the new renderer gets null for
        // all four.
        this.renderer.setOnClusterInfoWindowClickListener(null);
        this.renderer.setOnClusterInfoWindowLongClickListener(null);
        this.renderer.setOnClusterItemClickListener(this.itemClickListener);
        this.renderer.setOnClusterItemInfoWindowClickListener(null);
        this.renderer.setOnClusterItemInfoWindowLongClickListener(null);
        this.recluster();
    }

    /**
     * Runs the cluster query off the UI thread and delivers the result on the UI thread through
     * onPostExecute.
     */
    private class ReclusterTask extends AsyncTask<Float, Void, Set<? extends Cluster<T>>> {

        @Override
        protected Set<? extends Cluster<T>> doInBackground(Float... zoom) {
            Algorithm<T> algorithm = ClusterManager.this.getAlgorithm();
            algorithm.lock();

            Set<? extends Cluster<T>> clusters;
            try {
                // The zoom is recluster's single argument.
                clusters = algorithm.getClusters(zoom[0]);
            } finally {
                algorithm.unlock();
            }

            return clusters;
        }

        @Override
        protected void onPostExecute(Set<? extends Cluster<T>> clusters) {
            // Runs on the UI thread, and only for tasks that were not cancelled.
            ClusterManager.this.renderer.onClustersChanged(clusters);
        }
    }

    public interface ClusterInfoListener<T extends ClusterItem> {
    }

    public interface ClusterItemInfoListener<T extends ClusterItem> {
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface ClusterItemListener<T extends ClusterItem> {
    }

    public interface ClusterListener<T extends ClusterItem> {
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }
}
