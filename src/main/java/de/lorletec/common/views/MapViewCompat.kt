/*
 * Hosts a Google MapView that is only created in initialize and drives it from a LifecycleOwner
 * observer. initialize creates the MapView, adds it as a child, requests the GoogleMap
 * asynchronously and registers the observer that forwards lifecycle events. On destroy, the
 * observer tears the map down and unregisters itself. Touch handling keeps parent containers from
 * stealing gestures while a finger is on the map. The host forwards low-memory and state-saving
 * calls itself.
 */
package de.lorletec.common.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import app.util.contextFromOwner

/**
 * Wraps a MapView that exists only after initialize(); until then, and after onDestroy,
 * every forwarded call is a no-op.
 */
class MapViewCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    private var callbacks: Callbacks? = null

    /**
     * Null before initialize and after the owner's onDestroy, when every forwarded call does
     * nothing.
     */
    private var mapView: MapView? = null

    interface Callbacks {
        fun onTouchDown(mapViewCompat: MapView?)
        fun onMapReady(mapViewCompat: GoogleMap)
    }

    private fun setupLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // No saved state bundle is passed on creation.
                mapView?.onCreate(null)
            }

            override fun onStart(owner: LifecycleOwner) {
                mapView?.onStart()
            }

            override fun onResume(owner: LifecycleOwner) {
                mapView?.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                mapView?.onPause()
            }

            override fun onStop(owner: LifecycleOwner) {
                mapView?.onStop()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The reference is cleared and the observer removed, so later events and forwarded
                // calls do nothing.
                mapView?.onDestroy()
                mapView = null
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    fun initialize(lifecycleOwner: LifecycleOwner,
                   gmOptions: GoogleMapOptions, callbacks: Callbacks) {

        // The Maps SDK is initialized before the MapView is constructed.
        MapsInitializer.initialize(lifecycleOwner.contextFromOwner())
        this.mapView = MapView(lifecycleOwner.contextFromOwner(), gmOptions)
        addView(this.mapView)
        // The lambda reads this.callbacks when the map is delivered, so assigning callbacks just
        // below still reaches onMapReady.
        this.mapView?.getMapAsync { googleMap -> this.callbacks?.onMapReady(googleMap) }

        this.callbacks = callbacks

        // A lifecycle observer added after the owner has started is still sent the earlier events
        // up to the current state, so the MapView catches up to that state.
        setupLifecycle(lifecycleOwner)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops parents such as scroll containers from intercepting the gesture until UP
                // or CANCEL releases it.
                parent.requestDisallowInterceptTouchEvent(true)
                callbacks?.onTouchDown(mapView)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        // The event is still delivered to the MapView after these adjustments.
        return super.dispatchTouchEvent(ev)
    }

    fun onLowMemory() {
        mapView?.onLowMemory()
    }

    fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
    }
}
