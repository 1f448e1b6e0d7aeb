/*
 * Lets the user add an exercise entry, either by picking a template from a searchable list or by
 * typing one in by hand with an optional custom image. On view creation it caps the sheet at 70%
 * of screen height, wires up the search box and loads the unfiltered templates. Tapping a list
 * item binds that template into the detail form, while the add button switches to manual entry.
 * One state field, changed only through setState, drives which views are visible and enabled.
 * Saving validates the form, builds a NewWorkoutModel and runs CreateWorkoutJob; the Keiser QR
 * path instead hands the model to WOActivity, and success signals the activity-scoped view model.
 */
package de.lorletec.ui.home.training

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.paging.RecyclerAdapterHelper
import app.ui.InjectedBottomSheetFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.picker2.SublimeDatePickerFragment
import de.aiFitness.R
import de.lorletec.core.jobs.exercises.CreateWorkoutJob
import de.lorletec.core.jobs.exercises.ExerciseListJob
import de.lorletec.databinding.DialogAddExercise2Binding
import de.lorletec.model.common.Image
import de.lorletec.ui.workouts.WOActivity
import de.lorletec.utils.ImageCompat
import app.util.screenHeightFragment
import app.util.screenWidthFragment
import app.util.setAllGone
import app.util.disableView
import app.util.enableView
import app.util.setGone
import app.util.setHeight
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.showLongToast
import app.util.showShortToast
import app.picker.ImagePicker
import images.GlideUtils
import org.parceler.Parcels
import app.keyboard.KeyboardUtils
import app.feed.ImageUtils
import app.callback.UserSettings2
import app.util2.AppUtils
import app.util2.AvatarLoader
import app.util2.BundleUtils
import app.util2.ButtonStyler
import app.util2.TimeFormat
import app.vision.VisionManager
import widgets.DrawableEditText
import app.workout2.ExerciseInfo
import app.workout2.WorkoutSummary
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * Create a new exercise
 */
class AddExerciseDialog : InjectedBottomSheetFragment<DialogAddExercise2Binding>() {

    companion object {
        // Enables debug logging
        private const val DEBUG = false
        /**
         * The class's simple name is used as the fragment tag, so findFragmentByTag with that name
         * finds the shown dialog.
         */
        fun show(fragmentManager: FragmentManager) {
            AddExerciseDialog().show(fragmentManager, AddExerciseDialog::class.java.simpleName)
        }
    }

    /**
     * Scoped to the activity, so signal() reaches observers in the host activity after a
     * successful save or QR flow.
     */
    private val viewModel: BooleanLiveDataViewModel by activityViewModels()
    /**
     * lateinit: it must be assigned before onViewCreated and onViewReady read it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: UserSettings2
    /**
     * Chooses the branch in buildNewWorkoutModel and validateInput; enableManualMode sets it to
     * true and bindExercise sets it to false.
     */
    private var manualMode: Boolean = false
    /**
     * Assigned only in bindExercise and never cleared, so it stays set after switching to manual
     * mode.
     */
    private var selectedExercise: ExerciseInfo? = null
    private var keiserEnabled: Boolean = false
    private var customImage: Image? = null
    private var keiserQrCode: String? = null
    /**
     * setState compares against this and ignores a request for the state that is already current.
     */
    private var state: AddExerciseState = AddExerciseState.InitState
    /**
     * Starts as the current instant, time of day included, until the date picker replaces it.
     */
    private var selectedDate = Date()
    private val placeholderDrawable = ColorDrawable(Color.LTGRAY)
    /**
     * 70% of the screen height, set in onViewCreated; the template list is sized to fill up to
     * this height.
     */
    private var maxHeight: Int = 0
    private var imageWidth: Int = 0
    private var exerciseAdapterHolder: RecyclerAdapterHelper<ExerciseInfo, ExerciseListAdapter.ExerciseViewHolder>? = null
    private var exerciseAdapter: ExerciseListAdapter? = null
    /**
     * Assigned in onExercisesLoaded before updateList reads it, which is the only reader.
     */
    private lateinit var mLoadedExercises: List<ExerciseInfo>
    /**
     * Each search takes the next number, and a callback whose number is no longer current is
     * dropped. Example: searches 1 and 2 start; if 1 returns after 2, 1 != 2 and its list is
     * ignored, so stale results never overwrite newer ones.
     */
    private var searchGeneration = 0

    private fun buildNewWorkoutModel(): NewWorkoutModel {
        // An empty or non-numeric sets field becomes 0, e.g. "3" gives 3 and "abc" gives 0; weight
        // and repeats are passed through as raw text.
        val ns = NewWorkoutModel(
                selectedDate,
                binding.sets.text.toString().let { if (it.isEmpty()) 0 else it.toIntOrNull() ?: 0 },
                binding.weight.text.toString(),
                binding.repeats.text.toString()
        )
        // Manual mode takes the title from the name field and copies image fields only if a custom
        // image was picked.
        if (manualMode) {
            ns.title = binding.exerciseNameEdit.text.toString()
            customImage?.let {
                ns.customDeleteFileAfterUpload = it.deleteFileAfterUpload
                ns.customUri = it.uri
                ns.customFile = it.file
                ns.customFilePath = it.filePath
            }
            if (DEBUG) Log.d("DBG.NewExercise2Dialog", "createNewExercise: deleteFileAfterUpload: ${ns.customDeleteFileAfterUpload}")
        } else {
            // Template mode copies the id, Keiser device and equipment, plus the header image
            // metadata; if nothing is selected, none of these fields are set here.
            selectedExercise?.let {
                ns.title = it.title
                ns.parentExerciseId = it.id
                ns.keiserMac = it.exercise_settings?.keiser_device
                ns.keiserEquipment = it.equipment?.equipment
                it.getHeader()?.let {
                    ns.templateCloudinaryId = it.cloudinary_id
                    ns.templateCloudinaryName = it.cloudinary_name
                    ns.templateWidth = it.width
                    ns.templateHeight = it.height
                }
            }
        }
        return ns
    }

    override fun getScreenName() = "Add Manual Exercise"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DialogAddExercise2Binding.inflate(inflater, container, false).also {
            it.addExercise.setOnClickListener { enableManualMode() }
            it.date.setOnClickListener { showDatePicker() }
            it.exerciseImage.setOnClickListener { pickImage() }
            it.save.setOnClickListener { saveExercise() }
            it.qr.setOnClickListener { scanKeiserDevice() }
            // Submitting from the keyboard on the weight field runs the same save path as the save
            // button.
            KeyboardUtils.bindSubmitListener(it.weight) {
                saveExercise()
            }
        }
    }

    override fun onViewReady() {
        val style = settings.configuration()
        // The configured style is applied to the progress view and save button only when it is
        // enabled.
        if (style.isEnabled) {
            style.applyTo(binding.progress, binding.save)
        }
    }

    private fun setupSearch() {
        DrawableEditText.DrawableEditTextBuilder(binding.search)
                .setEndIconRes(R.drawable.ic_search_thin)
                .setClearIconRes(R.drawable.ic_close)
                .tintIcons(R.color.hint_text)
                .setListener(object : DrawableEditText.DrawableEditTextListener {
                    override fun onEnterPressed() {
                        val s = binding.search.text.toString()
                        // Terms shorter than two characters start no search, so the list keeps its
                        // previous results.
                        if (s.length < 2) return
                        searchExercises(s)
                    }

                    override fun onTextChanged2(s: CharSequence) {
                        if (s.length < 2) return
                        searchExercises(s.toString())
                    }

                    override fun onIconClicked() {
                        binding.search.clearFocus()
                        AppUtils.hideSoftInput(activity, binding.search)
                        // Passing no term runs the unfiltered search, restoring the full template
                        // list.
                        searchExercises()
                    }
                })
                .build()

        val exercisesList = binding.exercisesList
        // The list height is maxHeight minus the list's top. Example: maxHeight 1400, top 300
        // gives 1100. When layout is still pending, top is not yet final, so the height is set on
        // the first layout change instead.
        if (exercisesList.isLaidOut && !exercisesList.isLayoutRequested) {
            exercisesList.setHeight(maxHeight - exercisesList.top)
        } else {
            exercisesList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on the first call so the height is applied only once.
                    view.removeOnLayoutChangeListener(this)
                    exercisesList.setHeight(maxHeight - exercisesList.top)
                }
            })
        }
    }

    private fun showDatePicker() {
        AppUtils.hideKeyboard(activity)
        // The picker range runs from one year ago up to today.
        val minDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
        }
        SublimeDatePickerFragment.newBuilder(childFragmentManager)
                .setColor(settings.styler.accentColor)
                .setSelectedDate(selectedDate)
                .setMaxDate(Calendar.getInstance())
                .setMinDate(minDate)
                .show {
                    TimeFormat.clearHours(it)
                    // selectedDate and the date label change only when the picked time differs
                    // from the current selection.
                    if (it.time != selectedDate) {
                        selectedDate = it.time
                        updateDateText()
                    }
                }
    }

    private fun pickImage() {
        ImageUtils.startPickerDefault(this, settings.styler) {
            val picked = ImageCompat.fromPickerListSingle(ImagePicker.getImages(it.data))
            // A cancelled or empty pick leaves any earlier custom image in place.
            if (picked == null) return@startPickerDefault
            customImage = picked
            // CENTER_CROP replaces the CENTER scale type that manual mode sets for the empty image
            // view.
            setImageCenterCrop()
            GlideUtils.loadImageIntoView(
                    context,
                    customImage,
                    binding.exerciseImage
            )
        }
    }

    private fun setImageCenter() {
        binding.exerciseImage.scaleType = ImageView.ScaleType.CENTER
    }

    private fun setImageCenterCrop() {
        binding.exerciseImage.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Start the Scan
     */
    private fun scanKeiserDevice() {
        //Validate Equipment
        selectedExercise?.equipment?.equipment?.let {
            // Only an equipment value that is present but empty is rejected here; a null value
            // passes this check.
            if (it.isEmpty()){
                showLongToast(context, R.string.keiser_equipment_error)
                return
            }
        }
        //Validate MAC
        if (selectedExercise?.exercise_settings?.keiser_device?.count { it == ':' }?.let { it >= 4 } != true){
            showLongToast(context, R.string.keiser_mac_error)
            return
        }
        // Form validation runs before the camera opens, so the scan never starts with an invalid
        // form.
        if (!validateInput()) return

        // The scan result comes back through onKeiserQrResult.
        VisionManager(requireActivity()).startVisionScan(256) { o, n -> onKeiserQrResult(o, n) }
    }

    private fun onKeiserQrResult(data: Intent, n: Int) {
        val code = data.getStringExtra("VISION_RESULT_CODE")
        if (code.isNullOrEmpty()){
            showLongToast(context, "Invalid QR code")
            return
        }
        keiserQrCode = code
        // The scanned code must match the selected exercise's equipment, ignoring case, before
        // WOActivity is launched with the built model under "KEY_MANUAL_EXERCISE".
        if (selectedExercise?.equipment?.equipment?.equals(code, ignoreCase = true) == true){
            WOActivity.launchWithBundle(this, "Create Exercise",
                BundleUtils.parcelableBundle("KEY_MANUAL_EXERCISE", Parcels.wrap(buildNewWorkoutModel())),
                ::onQrManualResult)
        }else{
            showShortToast(activity, R.string.keiser_qr_error)
        }
    }

    private fun onQrManualResult(res: ActivityResult) {
        // Only RESULT_OK signals the view model, but the dialog is dismissed whatever the result.
        if (res.resultCode == Activity.RESULT_OK) {
            viewModel.signal()
        }
        dismiss()
    }

    private fun saveExercise() {
        if (!validateInput()) return
        // This enters the saving state, which shows the button's loading indicator and disables
        // the inputs before the job starts.
        setState(AddExerciseState.SavingExerciseStartState)
        CreateWorkoutJob(this, buildNewWorkoutModel())
                .withOnFinish(::restoreSaveButton)
                .withErrorListener(::onSaveError)
                .runWithCallback(::onSaveSuccess)
    }

    private fun restoreSaveButton() {
        val save = binding.save
        // The animated loading icon is stopped before it is cleared from the button.
        if (save.icon is Animatable) {
            (save.icon as Animatable).stop()
        }
        save.icon = null
        save.isEnabled = true
    }

    private fun onSaveError(e: Throwable?, msg: String) {
        showLongToast(context, msg)
        // The error state re-enables the inputs, while the save button is re-enabled by
        // restoreSaveButton.
        setState(AddExerciseState.SavingExerciseErrorState)
    }

    private fun onSaveSuccess(m: WorkoutSummary?) {
        showShortToast(context, R.string.exercise_success)
        viewModel.signal()
        dismiss()
    }

    private fun searchExercises(searchTerm: String? = null) {
        setState(AddExerciseState.ExerciseTemplatesLoadingState)
        // The generation is captured before the job runs so its callback can tell whether a newer
        // search has started.
        val generation = ++searchGeneration
        ExerciseListJob(this)
            .setTrainingFilter(searchTerm)
            .runWithCallback { list -> if (generation == searchGeneration) onExercisesLoaded(list) }
    }

    private fun onExercisesLoaded(list: List<ExerciseInfo>?) {
        // A null result is treated as an empty list.
        mLoadedExercises = list ?: emptyList()
        updateList()
        // The list state is entered only while still loading, so results that arrive after the
        // user has chosen a template or manual mode do not bring the list back.
        if (state is AddExerciseState.ExerciseTemplatesLoadingState) {
            setState(AddExerciseState.ExerciseTemplatesShowListState)
        }
    }

    private fun setState(newState: AddExerciseState) {
        if (state == newState)
            return

        if (DEBUG) Log.d("DBG.NewExercise2Dialog", "setState: $newState")
        state = newState
        when (newState) {
            is AddExerciseState.ExerciseTemplatesLoadingState -> {
                binding.progress.setVisible()
                binding.exercisesList.setVisible()
                binding.search.setVisible()
                binding.addExercise.setVisible()
                binding.addExercise.disableView()
                binding.exerciseDetailsGroup.setGone()
            }
            is AddExerciseState.ExerciseTemplatesShowListState -> {
                binding.progress.setGone()
                binding.exercisesList.setVisible()
                binding.search.setVisible()
                binding.addExercise.setVisible()
                binding.addExercise.enableView()
                binding.exerciseDetailsGroup.setGone()
            }
            is AddExerciseState.AddExerciseFromTemplateState,
            is AddExerciseState.AddExerciseManualState -> {
                // The detail states lift the height cap set in onViewCreated, so the form is not
                // clipped.
                binding.root.maxHeight = Integer.MAX_VALUE
                binding.exerciseDetailsGroup.setVisible()
                if (newState is AddExerciseState.AddExerciseFromTemplateState) {
                    binding.exerciseImage.setGone()
                    // The template form hides the list, search, add button, name field and custom
                    // image view; the subtitle shows only when trained muscles are known.
                    setAllGone(binding.progress, binding.exercisesList, binding.search, binding.addExercise, binding.exerciseNameEdit)
                    binding.subTitle.setVisibleOrGone(!selectedExercise?.muscle?.trained.isNullOrEmpty())
                    updateDateText()
                } else {
                    binding.exerciseImageManual.setGone()
                    binding.exerciseVideo.setGone()
                    binding.title.setText(R.string.add_your_exercise)
                    // The manual form hides the template media views and subtitle and keeps the
                    // editable name and image views.
                    setAllGone(binding.progress, binding.exercisesList, binding.search, binding.addExercise, binding.subTitle)
                    updateDateText()
                }
            }
            is AddExerciseState.SavingExerciseStartState -> {
                AppUtils.hideSoftInput(activity, view)
                // While saving, the keyboard is hidden and tapping outside can no longer dismiss
                // the sheet.
                dialog?.setCanceledOnTouchOutside(false)
                val save = binding.save
                ButtonStyler.setLoading(save, ButtonStyler.loadingColor(save.context, save.textColors.defaultColor))
                save.isEnabled = false
                binding.exerciseImage.disableView()
                binding.exerciseNameEdit.disableView()
                binding.weight.disableView()
                binding.repeats.disableView()
                binding.sets.disableView()
                binding.date.disableView()
                binding.qr.disableView()
            }
            is AddExerciseState.SavingExerciseErrorState -> {
                // Outside-tap dismissal and the inputs come back so the user can correct the form
                // and retry.
                dialog?.setCanceledOnTouchOutside(true)
                binding.exerciseImage.enableView()
                binding.exerciseNameEdit.enableView()
                binding.sets.enableView()
                binding.weight.enableView()
                binding.repeats.enableView()
                binding.date.enableView()
                binding.qr.enableView()
            }
            else -> Unit
        }
    }

    private fun updateList() {
        val holder = exerciseAdapterHolder
        if (holder == null) {
            // The first call creates the adapter and helper and wires item clicks; later calls
            // only replace the items.
            exerciseAdapter = ExerciseListAdapter(this, mLoadedExercises)
            exerciseAdapterHolder = RecyclerAdapterHelper(binding.exercisesList, exerciseAdapter!!, false).also {
                it.setOnItemChildClickListener(::onItemClick)
            }
            return
        }
        holder.setItems(mLoadedExercises)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onItemClick(item: ExerciseInfo, pos: Int, clickedView: View, vh: RecyclerView.ViewHolder) {
        // The position and clicked views are not needed; tapping any item binds it as the selected
        // template.
        bindExercise(item)
    }

    private fun updateDateText() {
        binding.date.text = TimeFormat.formatDottedDate(selectedDate)
    }

    private fun validateInput(): Boolean {
        // Every check runs, so each empty mandatory field gets its own error message rather than
        // stopping at the first.
        var error = false
        if (manualMode) {
            if (binding.weight.text.toString().isEmpty()) {
                binding.weight.error = getString(R.string.this_field_is_mandatory)
                error = true
            }
            if (binding.exerciseNameEdit.text.toString().isEmpty()) {
                binding.exerciseNameEdit.error = getString(R.string.this_field_is_mandatory)
                error = true
            }
        } else {
            // In template mode, sets and repeats are mandatory only when the exercise has a
            // non-empty Keiser device.
            selectedExercise?.exercise_settings?.keiser_device?.takeIf { it.isNotEmpty() }?.let {
                if (binding.sets.text.toString().isEmpty()) {
                    binding.sets.error = getString(R.string.this_field_is_mandatory)
                    error = true
                }
                if (binding.repeats.text.toString().isEmpty()) {
                    binding.repeats.error = getString(R.string.this_field_is_mandatory)
                    error = true
                }
            }
        }
        // With no template selected, manual mode returns the field checks alone, while template
        // mode shows a toast and fails.
        selectedExercise ?: let {
            if (manualMode) return !error
            showLongToast(context, R.string.select_exercise_error)
            error = true
        }
        return !error
    }

    private fun enableManualMode() {
        // This switches the form to the manual layout; setState does not read manualMode, so
        // setting the flag afterwards is harmless.
        setState(AddExerciseState.AddExerciseManualState)
        manualMode = true
        setImageCenter()
    }

    private fun bindExercise(ei: ExerciseInfo) {
        manualMode = false
        selectedExercise = ei
        setState(AddExerciseState.AddExerciseFromTemplateState)
        // The form is prefilled from the first set in the settings; with no settings, the fields
        // keep whatever text they had.
        selectedExercise?.exercise_settings?.let { ex ->
            binding.sets.setText(ex.sets.toString())
            if (!ex.set_data.isNullOrEmpty()){
                binding.repeats.setText(ex.set_data?.get(0)?.repeats)
                binding.weight.setText(ex.set_data?.get(0)?.weight)
            }else{
                binding.repeats.setText("")
                binding.weight.setText("")
            }
        }

        // The QR button appears only when the user has Keiser enabled and the exercise has a
        // device.
        binding.qr.setVisibleOrGone(keiserEnabled && !ei.exercise_settings?.keiser_device.isNullOrEmpty())
        binding.title.text = ei.title
        val img = ei.getHeaderUrl()
        val thumb = ei.getVideoThumbUrl()
        // With a header URL, the video view plays it with its thumbnail; otherwise Glide loads the
        // video URL into the image view at a 16:9 size. Example: width 1080 gives height 1080 /
        // 1.777… = 607.5, truncated to 607.
        if (img != null && img.length > 0) {
            val loader = AvatarLoader(activity, RequestOptions().centerCrop())
            binding.exerciseImageManual.setGone()
            binding.exerciseVideo.setVisible()
            binding.exerciseVideo.playWithThumb(img, thumb, 0, 0, loader)
        } else {
            binding.exerciseImageManual.setVisible()
            binding.exerciseVideo.setGone()
            Glide.with(this).load(ei.getVideoUrl())
                    .apply(RequestOptions().centerCrop().placeholder(placeholderDrawable).error(placeholderDrawable)
                            .override(imageWidth, (imageWidth / (16f / 9f)).toInt()))
                    .into(binding.exerciseImageManual)
        }
        // The subtitle text changes only for a non-empty muscle list; otherwise setState has
        // already hidden it.
        ei.muscle?.trained?.takeIf { it.isNotEmpty() }?.let {
            binding.subTitle.text = ei.muscle?.trained ?: null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keiserEnabled = settings.getUserProfile().enableKeiser()
        // Sizes are computed before setupSearch, which reads maxHeight, and before the first
        // search fills the list.
        imageWidth = screenWidthFragment(this)
        maxHeight = (screenHeightFragment(this) * 0.7f).roundToInt()
        binding.root.maxHeight = maxHeight
        setupSearch()
        searchExercises()
    }
}
