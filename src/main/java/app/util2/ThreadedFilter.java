package app.util2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

public abstract class ThreadedFilter<T> {
    private static final String LOG_TAG = "Filter";

    /**
     * Arbitrary distinct message codes. They only need to differ from each other.
     */
    private static final int FILTER_TOKEN = -791613427;
    private static final int FINISH_TOKEN = -559038737;
    private static final int PUBLISH_FILTER_TOKEN = 286331153;

    private Handler workerHandler;
    private Handler resultHandler;
    /**
     * Guards creation, use and teardown of workerHandler, which the worker thread sets to null
     * when it quits.
     */
    private final Object lock = new Object();

    /**
     * Listener accepted by {@link #filter(CharSequence, FilterListener)}.
     */
    public interface FilterListener {
    }

    /**
     * <p>Performs the actual filtering operation. This method is invoked
     * in a worker thread.</p>
     *
     * @param constraint the constraint used to filter the data
     */
    protected abstract FilterResults performFiltering2( CharSequence constraint );

    /**
     * <p>Publishes the results of the filtering operation. This method is invoked
     * on the thread that created this filter.</p>
     *
     * @param constraint the constraint used to filter the data
     * @param results    the results of the filtering operation
     *
     * @see ThreadedFilter.FilterResults
     * @see #performFiltering2(CharSequence)
     */
    protected abstract void publishFiltering( CharSequence constraint, FilterResults<T> results );

    /**
     * <p>Handles an object passed to {@link #publishResults(Object)}. This method is
     * invoked in the worker thread.</p>
     * @param object the object passed to {@link #publishResults(Object)}
     */
    protected void onPublishResults( Object object ) {
    }

    /**
     * <p>Holds the results of a filtering operation.</p>
     */
    public static class FilterResults<T> {
        /**
         * Contains all the values computed by the filtering operation.
         */
        public T value;

        public FilterResults() {
        }

        public FilterResults( T object ) {
            value = object;
        }
    }

    /**
     * Used by subclasses to create a new filter.
     */
    public ThreadedFilter( int threadDelayOnCompleted ) {
        filterDelay = threadDelayOnCompleted;
        // The no-argument Handler binds to the constructing thread's Looper. Results are published
        // there, so construct on a thread that has a Looper.
        resultHandler = new ResultHandler();
    }

    /**
     * Create the necessary worker thread if it does not exists. This method is invoked
     * whenever a request is posted to the worker.
     */
    private void ensureWorker() {
        // The thread quits after three idle seconds and is recreated on demand.
        if (workerHandler == null) {
            HandlerThread workerThread = new HandlerThread( LOG_TAG,
                  Process.THREAD_PRIORITY_BACKGROUND );
            workerThread.start();
            workerHandler = new WorkerHandler(workerThread.getLooper());
        }
    }

    /**
     * <p>Starts an asynchronous filtering operation without a listener.</p>
     *
     * @param constraint the constraint used to filter the data
     *
     * @see #filter(CharSequence, FilterListener)
     */
    public final void filter(CharSequence constraint) {
        filter(constraint, null);
    }

    /**
     * <p>Starts an asynchronous filtering operation. Calling this method
     * cancels all previous non-executed filtering requests and posts a new
     * filtering request that will be executed later.</p>
     *
     * @param constraint the constraint used to filter the data
     * @param listener   not used
     *
     * @see #filter(CharSequence)
     * @see #performFiltering2(CharSequence)
     * @see #publishFiltering(CharSequence, FilterResults)
     */
    public final void filter(CharSequence constraint, FilterListener listener) {
        synchronized (lock) {
            ensureWorker();

            Message message = workerHandler.obtainMessage( FILTER_TOKEN );
            FilterRequest requestParams = new FilterRequest();
            requestParams.text = constraint != null ? constraint.toString() : null;
            message.obj = requestParams;
            // Debounces requests: only the latest constraint survives, and it waits filterDelay
            // ms. Removing FINISH_TOKEN keeps the thread alive for it.
            workerHandler.removeMessages( FILTER_TOKEN );
            workerHandler.removeMessages( FINISH_TOKEN );
            workerHandler.sendMessageDelayed( message, filterDelay );
        }
    }

    private class ResultHandler extends Handler {

        @Override
        public void handleMessage( Message msg ) {
            FilterRequest request = (FilterRequest)msg.obj;
            publishFiltering( request.text, request.results );
        }
    }

    private int filterDelay;

    private class WorkerHandler extends Handler {

        /**
         * <p>Handler bound to the looper of the worker thread.</p>
         */
        public WorkerHandler( Looper looper ) {
            super( looper );
        }

        /**
         * <p>Received incoming filtering requests.</p>
         *
         * <p>After a filtering request, the worker thread is set to expire
         * through a delayed {@link ThreadedFilter#FINISH_TOKEN} message.</p>
         */
        @Override
        public void handleMessage( Message msg ) {
            switch( msg.what ) {
                case FILTER_TOKEN:
                    FilterRequest request = (FilterRequest)msg.obj;
                    try {
                        request.results = performFiltering2( request.text );
                    } catch ( Exception e ) {
                        // A failed filter still publishes, but with an empty FilterResults whose
                        // value is null.
                        request.results = new FilterResults<T>();
                        Log.w( LOG_TAG, "An exception occurred during performFiltering()!", e );
                    } finally {
                        // Results go back with the same message code. ResultHandler ignores the
                        // code.
                        Message message = resultHandler.obtainMessage( msg.what );
                        message.obj = request;
                        message.sendToTarget();
                    }
                    synchronized( lock ) {
                        if( workerHandler != null) {
                            Message finishMessage = workerHandler.obtainMessage( FINISH_TOKEN );
                            // Schedules the idle shutdown. A new filter() call removes it before
                            // it fires.
                            workerHandler.sendMessageDelayed( finishMessage, 3000 );
                        }
                    }
                    break;
                case PUBLISH_FILTER_TOKEN:
                    onPublishResults( msg.obj );
                    synchronized( lock ) {
                        if( workerHandler != null && !workerHandler.hasMessages( FINISH_TOKEN ) ) {
                            workerHandler.sendMessageDelayed( workerHandler.obtainMessage( FINISH_TOKEN ), 3000 );
                        }
                    }
                    break;
                case FINISH_TOKEN:
                    synchronized (lock) {
                        if (workerHandler != null && !workerHandler.hasMessages( FILTER_TOKEN )
                              && !workerHandler.hasMessages( PUBLISH_FILTER_TOKEN )) {
                            // Nulled under the lock so the next request starts a fresh thread
                            // instead of posting to a dead looper.
                            workerHandler.getLooper().quit();
                            workerHandler = null;
                        }
                    }
                    break;
            }
        }
    }
    private static class FilterRequest {
        CharSequence text;
        FilterResults results;
    }

    public void publishResults( Object results ) {
        synchronized( lock ) {
            ensureWorker();
            // Only the latest pending object is delivered to onPublishResults on the worker
            // thread.
            workerHandler.removeMessages( PUBLISH_FILTER_TOKEN );
            Message message = workerHandler.obtainMessage( PUBLISH_FILTER_TOKEN, results );
            workerHandler.sendMessage( message );
        }
    }
}
