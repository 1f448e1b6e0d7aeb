/*
 * Shows a paged list of Measurement entries for one ProfileField and lets the user change an
 * entry's value or date, delete an entry, or open HistoricItemFragment to add one. Each change is
 * sent as a BodyMeasurementJob tagged with requestId, and the list is not changed directly.
 * Instead it is updated when onBodyMeasurementsEvent receives a UserListRequest carrying the same
 * requestId. historyList is created in onViewCreated, so paging, the event handler and the add
 * menu all depend on the view existing first. type comes from the arguments in onCreate and
 * selects both the "weight"/"fat" measurement type and the "kg"/"%" unit.
 */
package de.lorletec.ui.profile.edit.training

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bundle.BundleExtras
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import de.aiFitness.R
import de.lorletec.core.jobs.profile.BodyMeasurementJob
import de.lorletec.databinding.FragmentRecyclerViewBasicBinding
import de.lorletec.ui.base.BaseBindingFragment
import de.lorletec.ui.dialog.EditTextDialog
import de.lorletec.ui.profile.edit.BaseEditProfileActivity
import de.lorletec.ui.profile.edit.adapters.TrainingHistoricalDataAdapter
import app.ui.widget.DialogBuilder
import app.query.UserListRequest
import app.health.ProfileField
import app.model3.Measurement
import org.greenrobot.eventbus.ThreadMode
import app.paging.RecyclerAdapterHelper
import app.picker2.SublimeDatePickerFragment
import app.nav.PreferenceStore
import app.country.ThemeManager
import app.util2.Equality
import app.util2.NumberParser
import java.util.Calendar
import javax.inject.Inject

/**
 * Shows the measurement history of one profile field and edits, deletes or adds entries through
 * jobs tagged with requestId. Results come back through onBodyMeasurementsEvent.
 */
class TrainingHistoryFragment : BaseBindingFragment<FragmentRecyclerViewBasicBinding>(), TrainingHistoricalDataAdapter.OnItemActionListener {

    @Inject
    lateinit var prefs: PreferenceStore
    @Inject
    lateinit var configuration: ThemeManager

    /**
     * Read from "EXTRA_TYPE" in onCreate. Only training_weight selects weight and kg, and any
     * other value, including null, selects fat and %.
     */
    private var type: ProfileField? = null
    /**
     * Null until onViewCreated. It tracks the current page and the loaded items, and every later
     * use dereferences it with !!.
     */
    private var historyList: RecyclerAdapterHelper<Measurement, TrainingHistoricalDataAdapter.TrainingHistoricalDataViewHolder>? = null
    private var profileId: String? = null

    /**
     * Called on value edit intention
     * @param item
     */
    override fun onValueClicked(item: Measurement) {
        EditTextDialog(requireContext())
            .withTitle(R.string.edit_value)
            .withHint(type!!.titleRes)
            .withValue(item.value)
            .withInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .show { onValueEntered(item, it) }
    }

    /**
     * Null or blank input does nothing. Otherwise a change job is built that keeps the old date
     * and carries only the new value. When buildChangeJob returns null, nothing runs.
     */
    private fun onValueEntered(item: Measurement, value: String?) {
        if (value.isNullOrEmpty()) {
            return
        }

        val valueOnDecimal = NumberParser.parseFloatSafe(value)
        // If the parsed number equals item.value, no job is sent, so confirming the dialog without
        // changing anything causes no request.
        if (!Equality.objectsEqual(valueOnDecimal, item.value)) {
            val newItem = Measurement()
            newItem.date = item.date
            newItem.value = valueOnDecimal
            val job = BodyMeasurementJob.buildChangeJob(item, newItem, profileId, requestId)
            job?.let { runJob(it) }
        }
    }

    /**
     * Called on date selected intention
     * @param item
     */
    override fun onDateClicked(item: Measurement) {
        // The picker opens preselected on the entry's current date and takes the themed primary
        // colour only when custom colours are configured.
        val options = SublimeOptions(SublimeOptions.Picker.DATE_PICKER, 1, false, item.date)
        if (configuration.hasCustomColors()) {
            val color = configuration.primaryColor()
            options.setAccentColor(color)
        }

        // selectable range: from the epoch up to now
        options.setDateRange(0, Calendar.getInstance().time.time)
        // Only the selected date is used, and the two integer callback arguments are ignored.
        SublimeDatePickerFragment.showPicker(childFragmentManager, options) { selectedDate: SelectedDate, _: Int, _: Int ->
            onDatePicked(item, selectedDate)
        }
    }

    private fun onDatePicked(item: Measurement, selectedDate: SelectedDate) {
        // check if the selected date is the same as the old one
        val newDate = selectedDate.getStartDate()
        if (newDate != null) {
            val oldDateCal = Calendar.getInstance()
            oldDateCal.time = item.date
            // Only a change of calendar day counts, so picking the same day sends nothing. Picking
            // any other day sends a change job that keeps the old value and uses the start of the
            // new selection as the date.
            if (
                newDate[Calendar.YEAR] != oldDateCal[Calendar.YEAR] ||
                newDate[Calendar.MONTH] != oldDateCal[Calendar.MONTH] ||
                newDate[Calendar.DAY_OF_YEAR] != oldDateCal[Calendar.DAY_OF_YEAR]
            ) {
                val newItem = Measurement()
                newItem.date = newDate.time
                newItem.value = item.value
                val job = BodyMeasurementJob.buildChangeJob(item, newItem, profileId, requestId)
                job?.let { runJob(it) }
            }
        }
    }

    /**
     * Called on clear item intention
     * @param item
     * @param position
     */
    override fun onClearClicked(item: Measurement, position: Int) {
        DialogBuilder(this)
            .setIcon(R.string.are_you_sure_delete_entry)
            .setPositiveButton(R.string.yes) { deleteEntry(item) }
            .setNegativeButton(R.string.no)
            .show()
    }

    /**
     * The row is not removed here. It disappears only when the matching event arrives in branch 3
     * of onBodyMeasurementsEvent.
     */
    private fun deleteEntry(item: Measurement) {
        runJob(BodyMeasurementJob.newParams(requestId)
            .setOperation(3)
            .setUserId(profileId)
            .setTag(item.id)
            .build())
    }

    override fun getScreenName(): String = "Weight History"

    override fun stopRefreshing() {
        super.stopRefreshing()
        // The swipe indicator is cleared as well, so it does not keep spinning after a load
        // finishes.
        binding!!.swipeRefresh.isRefreshing = false
    }

    private fun reloadFromSwipe() {
        reload()
    }

    /**
     * Always restarts from page 1. Swipe refresh and several event branches use this.
     */
    override fun reload() {
        loadPage(1)
    }

    /**
     * Called on loadMore intention
     * @param page page to be loaded
     */
    private fun onPageRequested(page: Int) {
        loadPage(page)
    }

    private fun loadPage(page: Int) {
        // If the helper does not accept the page, no request is sent.
        if (!historyList!!.updatePage(page)) {
            return
        }
        // The measurement type string sent to the job follows the same training_weight rule as the
        // unit shown in the list.
        val params = BodyMeasurementJob.newParams(requestId)
            .setUserId(profileId)
            .setOperation(0)
            .setMeasurementType(if (type == ProfileField.training_weight) "weight" else "fat")
            .setPage(page)
            .build()
        runJob(params)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodyMeasurementsEvent(event: UserListRequest) {
        // Events carrying another requestId are dropped, so other screens' results on the same bus
        // do not touch this list.
        if (isForeignEvent(event, requestId)) {
            return
        }

        // Branches on event.page. Branch 0 replaces the list with value2 and its status code.
        // Branch 1 inserts the first element of value2, or reloads when value2 is null or empty.
        // Branch 2 reloads the whole list. Branch 3 removes the row whose id equals event.query.
        when (event.page) {
            0 -> {
                historyList!!.setNewData(event.value2, event.statusCode)
            }
            1 -> {
                val items = event.value2 as Collection<Measurement>?
                if (!items.isNullOrEmpty()) {
                    historyList!!.insertItem(event.value2!![0], true)
                } else {
                    reload()
                }
            }
            2 -> {
                reload()
            }
            3 -> {
                val fragmentAdapter = historyList!!.adapter as TrainingHistoricalDataAdapter
                fragmentAdapter.removeItemById(event.query)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or without that extra, type stays null.
        type = arguments?.let { BundleExtras.getSerializable(it, "EXTRA_TYPE", ProfileField::class.java) }
        // The profile id is read once here and is used for every job this screen sends.
        profileId = prefs.profileId
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            val fragment: Fragment = HistoricItemFragment()
            // set model data
            val data = Bundle()
            data.putString("EXTRA_TYPE", if (type == ProfileField.training_weight) "weight" else "fat")
            // When the list has rows, the value of the first row is passed as EXTRA_VALUE. An
            // empty list passes no value.
            if (!historyList!!.isItemsEmpty()) {
                data.putFloat("EXTRA_VALUE", historyList!!.items[0].value)
            }
            fragment.arguments = data
            (activity as BaseEditProfileActivity).addFragment(fragment, R.string.add_new)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /** set styles  */
        configuration.styleRefreshLayout(binding?.swipeRefresh)
        binding?.swipeRefresh?.setOnRefreshListener { this.reloadFromSwipe() }

        val recyclerView = binding!!.mainList
        val metric = if (type == ProfileField.training_weight) "kg" else "%"
        val adapter = TrainingHistoricalDataAdapter(this, metric)
        historyList = RecyclerAdapterHelper(recyclerView, adapter)
        // Load-more requests go through onPageRequested to loadPage, which asks the helper whether
        // that page may be loaded.
        historyList!!.setupDefaultLoadMore { page: Int -> onPageRequested(page) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentRecyclerViewBasicBinding.inflate(inflater, container, false)
    }
}
