/*
 * Screen where the user types a query and picks a suggested place; the chosen place's name goes
 * back to the caller as the activity result. start packs the key, language and toolbar colour into
 * an intent and launches it for a result. onCreate reads those extras, wires the search field to
 * PlacesAutocomplete, and lets that callback toggle the progress bar and fill the list. A row
 * click asks mgr for the place details, and onPlacePicked then sets the result and finishes. mgr
 * and mList are lateinit and are only assigned once onCreate gets past the API key check.
 */
package de.lorletec.common.places

import androidx.core.graphics.ColorUtils
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtils
import app.analytics.ScreenEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.Place
import androidx.activity.result.ActivityResultCaller
import app.util2.ViewTints
import app.intents.IntentLauncher
import app.intents.LocaleHelper
import app.intents.ResultListener
import app.paging.RecyclerAdapterHelper
import app.config2.DefaultsConfig
import app.config2.ResourceIds
import app.util.setInvisible
import app.util.setVisible

class PlacesAutocompleteActivity : AppCompatActivity(), AnalyticsTracker.TrackableScreen {

    private lateinit var mgr: PlacesAutocomplete
    private lateinit var progress: ProgressBar
    private lateinit var mList: RecyclerAdapterHelper<PlaceItem, CityListAdapter.CityViewHolder>

    override fun isTrackable(): Boolean {
        return AnalyticsUtils.isTrackingEnabled(this)
    }

    override fun getScreenName(): String? {
        return "Select city"
    }

    override fun hasScreenArguments(): Boolean {
        return AnalyticsUtils.isTrackingDisabled(this)
    }

    override fun getScreenEventInfo(): ScreenEvent? {
        return AnalyticsUtils.getScreenEvent(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(DefaultsConfig.AUTOCOMPLETE_ACTIVITY_LAYOUT)

        val search = findViewById<EditText>(ResourceIds.autocompleteSearch)!!
        val result = findViewById<RecyclerView>(ResourceIds.locationAutocompleteList)
        progress = findViewById<ProgressBar>(ResourceIds.progressBar)!!
        val tb = findViewById<Toolbar>(ResourceIds.toolbar)

        // Without an API key the activity finishes before mList and mgr are assigned. No result is
        // set, so the caller receives RESULT_CANCELED.
        val apiKey = intent.getStringExtra("EXTRA_API_KEY")
        if (apiKey == null) {
            finish()
            return
        }
        val language = intent.getStringExtra("EXTRA_LANGUAGE") ?: LocaleHelper.getSupportedLanguage()
        // -1 (opaque white) is used when the extra is missing. The second colour is the first
        // blended 25% toward opaque black, so -1 gives about 0xffbfbfbf and 0xff808080 gives
        // 0xff606060.
        val color = intent.getIntExtra("EXTRA_TOOLBAR_COLOR", -1)
        ViewTints.setToolbarColor(tb, this, color, ColorUtils.blendARGB(color, 0xff000000.toInt(), 0.25f))

        mList = RecyclerAdapterHelper(result, CityListAdapter())
        // Row clicks go to onItemClick with the activity passed explicitly, because that handler
        // lives in the companion object.
        mList.onItemChildClickListener = RecyclerAdapterHelper.OnItemChildClickListener { item, i, view, vh ->
            onItemClick(this, item, i, view, vh)
        }
        // Only these two hooks are overridden here. A query start shows the progress bar, and
        // suggestions hide it and replace the whole list contents.
        mgr = PlacesAutocomplete(this, apiKey, language, search, object : PlacesAutocomplete.PlacesCallback {
            override fun onQueryStarted() {
                progress.setVisible()
            }

            override fun onSuggestions(places: List<PlaceItem>) {
                progress.setInvisible()
                mList.setItems(places)
            }
        })
        search.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this)
    }

    override fun getScreenClassName(): String? {
        return AnalyticsUtils.getScreenNameOf(this)
    }


    companion object {

        /**
         * language null makes the screen fall back to LocaleHelper.getSupportedLanguage(). Request
         * code 237 is handed to IntentLauncher together with callback.
         */
        fun start(
            target: ActivityResultCaller,
            @ColorInt
            color: Int,
            apiKey: String,
            language: String? = null,
            callback: ResultListener
        ) {
            val i = IntentLauncher.createIntent(target, PlacesAutocompleteActivity::class.java)
            i.putExtra("EXTRA_API_KEY", apiKey)
            i.putExtra("EXTRA_LANGUAGE", language)
            i.putExtra("EXTRA_TOOLBAR_COLOR", color)
            IntentLauncher.startIntentForResult(target, i, 237, callback)
        }

        private fun onItemClick(
            activity: PlacesAutocompleteActivity,
            item: PlaceItem,
            position: Int,
            view: View?,
            viewHolder: RecyclerView.ViewHolder
        ) {
            // Completion is asynchronous: the activity stays open until mgr hands back the fetched
            // Place, which may be null.
            activity.mgr.fetchPlaceDetails(item) {
                onPlacePicked(activity, it)
            }
        }

        /**
         * Always sets RESULT_OK with the place name under KEY_CITY. A null place still gives
         * RESULT_OK, with a null KEY_CITY.
         */
        private fun onPlacePicked(activity: PlacesAutocompleteActivity, place: Place?) {
            val data = Intent()
            data.putExtra("KEY_CITY", place?.name)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }
}
