/*
 * Runs a camera dialog for making a post: the user takes a photo or video, or picks one from the
 * gallery, chooses a post type and a timeline, and hands the result to a shared view model. An
 * integer status from -1 to 7 drives the screen. changeStatus stores a new value, and updateStatus
 * then sets which controls are visible and enabled, starts or stops the camera, and decides
 * whether the back callback is active. Camera results arrive through the CameraCallback passed to
 * CameraManager.bind, which happens only after camera permission is granted. Gallery results
 * arrive through the photo picker launcher.
 */
package de.lorletec.ui.woym

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.ListPopupWindow
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import app.camera3.CameraManager
import com.bumptech.glide.Glide
import de.aiFitness.R
import de.lorletec.databinding.WoymCameraFragmentBinding
import de.lorletec.ui.base.BaseBindingDialogFragment
import app.ui.widget.DialogBuilder
import app.util2.PermissionsManager
import app.callback.UserSettings2
import app.util.disableView
import app.util.enableView
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.setVisibleOrInvisible

class WoymCameraFragment : BaseBindingDialogFragment<WoymCameraFragmentBinding>() {

    // 0 = post, 1 = nutrition, 2 = workout
    private var woymType = 0

    // 0 = photo, 1 = video
    private var mode = 0
    /**
     * Registered in initPhotoPicker and null until then, so launchPhotoPicker's safe call does
     * nothing if it runs earlier.
     */
    private var photoPicker: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * The last captured or picked media, with isVideo describing it. The save callbacks and the
     * picker result set both together, and submitWoym sends them on.
     */
    private var mediaUri: Uri? = null
    private var isVideo: Boolean = false
    private var permissionsManager: PermissionsManager? = null
    /**
     * Must be assigned before onViewCreated, because initTimelinePopup reads it and an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var settings: UserSettings2

    /**
     * Enabled only while captured or picked media is shown (status 3 to 6). updateStatus clears it
     * at the start of every call and turns it back on only for those states.
     */
    private lateinit var mBackDispatcher: OnBackPressedCallback

    private lateinit var mTimelinesManager: TimelineSelector
    /**
     * Created in initTimelinePopup. It is dismissed on pause, on back and after a selection.
     */
    private var timelinePopup: ListPopupWindow? = null

    private val viewModel by activityViewModels<WoymCameraViewModel>()
    /**
     * bind is called on it only after camera permission is granted, and bindToLifecycle only from
     * updateStatus states 0 and 7.
     */
    private val cameraController = CameraManager(this)

    /**
     * Screen state from -1 (not set) to 7 (error); statusName lists the meanings. Change it only
     * through changeStatus so that updateStatus runs. timeline starts at 1, the same default
     * readArguments uses.
     */
    private var status = -1
    private var timeline = 1

    companion object {
        /**
         * Gates every Log call in this class. As declared it is false, so none of them run.
         */
        private val DEBUG = false
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup?) {
        binding = WoymCameraFragmentBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * The popup is a separate window anchored to a view, so it is closed whenever the fragment
     * pauses.
     */
    override fun onPause() {
        super.onPause()
        timelinePopup?.dismiss()
    }

    /**
     * Arguments are read before the update calls so that the type selection and timeline icon show
     * the passed values. initBackDispatcher must run before updateStatus, which writes
     * mBackDispatcher.isEnabled. With status still -1, updateStatus leaves the shutter gone and
     * the controls disabled until permission leads to changeStatus(0).
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        binding.cameraModeFlash.setOnClickListener { onFlashClick(it) }
        binding.cameraModePhoto.setOnClickListener { onPhotoTabClick(it) }
        binding.cameraModeVideo.setOnClickListener { onVideoTabClick(it) }
        binding.cameraSwitch.setOnClickListener { onSwitchCameraClick(it) }
        binding.takePhotoVideo.setOnClickListener { onShutterClick(it) }
        binding.postTimelines.setOnClickListener { onTimelineButtonClick(it) }
        binding.next.setOnClickListener { onSubmitClick(it) }
        binding.lastPhoto.setOnClickListener { onGalleryClick(it) }
        binding.menuPost.setOnClickListener { onFirstTypeClick(it) }
        binding.menuNutrition.setOnClickListener { onSecondTypeClick(it) }
        binding.menuWorkout.setOnClickListener { onThirdTypeClick(it) }

        arguments?.let { readArguments(it) }

        initTimelinePopup()
        initBackDispatcher()
        updateTypeSelection()
        updateFlashIcon()
        updateModeViews()
        updateTimelineIcon()

        initPhotoPicker()

        updateStatus()
        requestCameraPermission()
    }

    /**
     * Lets a host route a back press here. It returns true and runs the callback only when the
     * callback is enabled, which is while media is shown in states 3 to 6. Otherwise it returns
     * false.
     */
    fun handleBackPressed(): Boolean {
        if (mBackDispatcher.isEnabled) {
            mBackDispatcher.handleOnBackPressed()
            return true
        }
        return false
    }

    /**
     * Missing keys fall back to type 0 (post) and timeline 1.
     */
    private fun readArguments(args: Bundle) {
        woymType = args.getInt("EXTRA_WOYM_TYPE", 0)
        timeline = args.getInt("EXTRA_WOYM_TIMELINE", 1)
    }

    /**
     * The manager is kept in a field because setMode later uses it to ask for audio permission in
     * video mode. Its callback runs onPermissionGranted, the only path to binding the camera.
     */
    private fun requestCameraPermission() {
        val permissionsManager = PermissionsManager(requireActivity()).also {
            this.permissionsManager = it
        }
        permissionsManager.requestWithCode(
            R.string.permission_camera_required_post_photo,
        ) { onPermissionGranted() }
    }

    private fun onPermissionGranted() {
        if (DEBUG) {
            Log.d("DBG.WOYMCameraFragment", "onViewCreated: ")
        }
        // The callback below maps camera events onto status: photo saved goes to 3, video saved
        // goes to 4, and errors go to 7.
        cameraController.bind(
            anchorView = binding.cameraViewAnchor,
            viewfinderView = binding.viewfinderView,
            callback = object : CameraManager.CameraCallback {
                // Status 2 disabled the shutter. Enabling it here lets the user press it again
                // during recording.
                override fun onRecordingStarted() {
                    enableView(binding.takePhotoVideo)
                    // blendARGB with ratio 0.55 takes 45% red and 55% white. Per channel that is
                    // red 255, and green and blue 0×0.45 + 255×0.55 ≈ 140, a light red.
                    binding.takePhotoVideo.setInnerCircleColor(
                        ColorUtils.blendARGB(
                            Color.RED,
                            Color.WHITE,
                            0.55f,
                        ),
                    )
                    // The second argument evaluates to 180000 (3 × 60000).
                    binding.takePhotoVideo.startProgress(100, 3 * 60000L)
                }

                // Stores the URI and its kind for submitWoym and shows the preview. Status 3 then
                // stops the camera and shows the next button.
                override fun onPhotoSaved(uri: Uri) {
                    mediaUri = uri
                    isVideo = false
                    showMediaPreview(uri, false)
                    changeStatus(3)
                }

                override fun onVideoSaved(uri: Uri) {
                    mediaUri = uri
                    isVideo = true
                    showMediaPreview(uri, true)
                    changeStatus(4)
                }

                // The isVideo parameter here shadows the field of the same name.
                override fun onCaptureError(error: String, isVideo: Boolean, code: Int) {
                    if (DEBUG) {
                        Log.d("DBG.WOYMCameraFragment", "onCameraError: $error, isVideo: $isVideo, code: $code")
                    }
                    // When the fragment is not visible, no dialog is shown, but the status still
                    // moves to the error state.
                    if (!isVisible) {
                        changeStatus(7)
                        return
                    }
                    // A video failure with code 3 shows the storage message instead of the generic
                    // one.
                    if (isVideo && code == 3) {
                        showError(R.string.error_insufficient_storage)
                        return
                    }
                    showError(R.string.something_went_wrong)
                    changeStatus(7)
                }

                // When busy, the shutter's red recording fill and progress are cleared; when not
                // busy, the shutter is greyed.
                override fun setBusy(busy: Boolean) {
                    if (busy) {
                        resetRecordProgress()
                    } else {
                        binding.takePhotoVideo.setInnerCircleColor(Color.LTGRAY)
                    }
                }

                // Same busy branch as setBusy, but here the not-busy case returns the shutter to
                // white.
                override fun onCaptureDone(busy: Boolean) {
                    if (busy) {
                        resetRecordProgress()
                    } else {
                        // restore button to idle state
                        binding.takePhotoVideo.setInnerCircleColor(Color.WHITE)
                    }
                }
            },
        )
        // Runs once the callback is bound. Status 0 binds the camera to the lifecycle and enables
        // the controls.
        changeStatus(0)
    }

    /**
     * The next button that triggers this is visible only in states 3 to 6, where a capture or pick
     * callback has set mediaUri and isVideo.
     */
    private fun submitWoym() {
        viewModel.postResult(
            uri = mediaUri,
            isVideo = isVideo,
            woymType = woymType,
            timeline = timeline,
        )
    }

    /**
     * The third, second and first menu entries map to types 2, 1 and 0, matching woymType's
     * encoding and updateTypeSelection.
     */
    private fun onThirdTypeClick(v: View) {
        setWoymType(2)
    }

    private fun onSecondTypeClick(v: View) {
        setWoymType(1)
    }

    private fun onFirstTypeClick(v: View) {
        setWoymType(0)
    }

    private fun onGalleryClick(v: View) {
        launchPhotoPicker()
    }

    private fun onSubmitClick(v: View) = submitWoym()

    private fun onTimelineButtonClick(v: View) {
        showTimelinePopup()
    }

    private fun onShutterClick(v: View) {
        toggleRecording()
    }

    private fun onSwitchCameraClick(v: View) {
        switchCamera()
    }

    private fun onVideoTabClick(v: View) {
        setMode(1)
    }

    private fun onPhotoTabClick(v: View) {
        setMode(0)
    }

    private fun onFlashClick(v: View) {
        toggleFlash()
    }

    /**
     * The mode is read back from the controller after toggling, so the icon shows the state the
     * controller actually ended in.
     */
    private fun toggleFlash() {
        cameraController.toggleFlashMode()
        updateFlashIcon()
    }

    /**
     * Only the three ImageCapture flash constants are mapped; any other value leaves the current
     * icon as it is.
     */
    private fun updateFlashIcon() {
        when (cameraController.getFlashMode()) {
            ImageCapture.FLASH_MODE_AUTO -> binding.cameraModeFlash.setImageResource(
                R.drawable.ic_flash_auto,
            )

            ImageCapture.FLASH_MODE_ON -> binding.cameraModeFlash.setImageResource(
                R.drawable.ic_flash_on,
            )

            ImageCapture.FLASH_MODE_OFF -> binding.cameraModeFlash.setImageResource(
                R.drawable.ic_flash_off,
            )
        }
    }

    /**
     * Choosing the current mode again returns early, so the audio permission request runs only on
     * a switch into video. The empty lambda ignores that request's result.
     */
    private fun setMode(newMode: Int) {
        if (mode == newMode) return

        this.mode = newMode
        updateModeViews()
        if (this.mode == 1) {
            permissionsManager?.requestAudioPermission(false) { }
        }
    }

    /**
     * Since setMode only receives 0 or 1, exactly one indicator is shown.
     */
    private fun updateModeViews() {
        setVisibleOrInvisible(binding.cameraModePhotoSelected, mode == 0)
        setVisibleOrInvisible(binding.cameraModeVideoSelected, mode == 1)
    }

    private fun switchCamera() {
        cameraController.switchCamera()
    }

    /**
     * A press while recording finds status already 2, so changeStatus does nothing and only the
     * controller's toggleRecording runs.
     */
    private fun toggleRecording() {
        val mode = mode
        if (mode == 0) {
            changeStatus(1)
            cameraController.takePicture()
        } else {
            changeStatus(2)
            cameraController.toggleRecording()
        }
    }

    private fun resetRecordProgress() {
        binding.takePhotoVideo.setInnerCircleColor(Color.WHITE)
        binding.takePhotoVideo.resetProgress()
    }

    /**
     * A repeat of the current state is ignored. For example, a second error while already in 7
     * does not restart the camera again.
     */
    private fun changeStatus(newState: Int) {
        if (status == newState) return
        status = newState
        updateStatus()
    }

    /**
     * Each branch sets the full set of visibilities and enabled states, so the result does not
     * depend on the previous state.
     */
    private fun updateStatus() {
        if (DEBUG) {
            Log.d("DBG.WOYMCameraFragment", "updateStatus: currentState=${statusName(status)}")
        }
        mBackDispatcher.isEnabled = false
        when (status) {
            // not set
            -1 -> {
                updateControlsByMode()
                setGone(binding.takePhotoVideo)
                setInvisible(binding.next)
                setGone(binding.imagePreview)
                setGone(binding.imagePlay)
            }

            // init completed
            0 -> {
                // Binding happens only on entering 0 or 7. Going back from a preview (3 to 6, then
                // 0) therefore restarts the camera that those states stopped.
                cameraController.bindToLifecycle()
                hideControlsByMode()
                setVisible(binding.takePhotoVideo)

                binding.takePhotoVideo.setInnerCircleColor(Color.WHITE)
                binding.takePhotoVideo.resetProgress()
                setInvisible(binding.next)
                setGone(binding.imagePreview)
                setGone(binding.imagePlay)
            }

            // photo started
            1 -> {
                // While a capture runs, all controls including the shutter are disabled. The
                // camera callbacks then re-enable the shutter or move the status on.
                setVisible(binding.takePhotoVideo)
                updateControlsByMode()
                setInvisible(binding.next)
                setGone(binding.imagePreview)
                setGone(binding.imagePlay)
            }

            // video started
            2 -> {
                setVisible(binding.takePhotoVideo)
                updateControlsByMode()
                setInvisible(binding.next)
                setGone(binding.imagePreview)
                setGone(binding.imagePlay)
            }

            // photo taken
            3 -> {
                // States 3 to 6 differ only in imagePlay, which is shown for videos (4 and 6).
                mBackDispatcher.isEnabled = true

                updateControlsByMode()
                setInvisible(binding.takePhotoVideo)
                // The camera stays stopped while the preview is up and is rebound when back leads
                // to status 0.
                cameraController.stopCamera()
                setVisible(binding.next)
                setVisible(binding.imagePreview)
                setGone(binding.imagePlay)
            }

            // photo picked
            5 -> {
                mBackDispatcher.isEnabled = true

                updateControlsByMode()
                setInvisible(binding.takePhotoVideo)
                cameraController.stopCamera()
                setVisible(binding.next)
                setVisible(binding.imagePreview)
                setGone(binding.imagePlay)
            }

            // video taken
            4 -> {
                mBackDispatcher.isEnabled = true

                updateControlsByMode()
                setInvisible(binding.takePhotoVideo)
                cameraController.stopCamera()
                setVisible(binding.next)
                setVisible(binding.imagePreview)
                setVisible(binding.imagePlay)
            }

            // video picked
            6 -> {
                mBackDispatcher.isEnabled = true

                updateControlsByMode()
                setInvisible(binding.takePhotoVideo)
                cameraController.stopCamera()
                setVisible(binding.next)
                setVisible(binding.imagePreview)
                setVisible(binding.imagePlay)
            }

            // error
            7 -> {
                // The error state restarts the camera and enables the controls again.
                cameraController.stopCamera()
                cameraController.bindToLifecycle()
                hideControlsByMode()
                setVisible(binding.takePhotoVideo)

                binding.takePhotoVideo.setInnerCircleColor(Color.WHITE)
                binding.takePhotoVideo.resetProgress()
                setInvisible(binding.next)
                setGone(binding.imagePreview)
                setGone(binding.imagePlay)
            }

            else -> {}
        }
    }

    /**
     * Used only in debug logging. Values outside -1 to 7 print as UNKNOWN_STATUS with the number.
     */
    private fun statusName(status: Int): String {
        return when (status) {
            -1 -> "STATUS_NOT_SET"
            0 -> "STATUS_INIT_COMPLETED"
            1 -> "STATUS_PHOTO_STARTED"
            2 -> "STATUS_VIDEO_STARTED"
            3 -> "STATUS_PHOTO_TAKEN"
            4 -> "STATUS_VIDEO_TAKEN"
            5 -> "STATUS_PHOTO_PICKED"
            6 -> "STATUS_VIDEO_PICKED"
            7 -> "STATUS_ERROR"
            else -> "UNKNOWN_STATUS($status)"
        }
    }

    /**
     * Enables the shutter, the flash and both mode tabs; only states 0 and 7 call it.
     */
    private fun hideControlsByMode() {
        enableView(binding.takePhotoVideo)
        enableView(binding.cameraModeFlash)
        enableView(binding.cameraModePhoto)
        enableView(binding.cameraModeVideo)
    }

    /**
     * Disables the same four views; states -1, 1, 2 and 3 to 6 call it.
     */
    private fun updateControlsByMode() {
        disableView(binding.takePhotoVideo)
        disableView(binding.cameraModeFlash)
        disableView(binding.cameraModePhoto)
        disableView(binding.cameraModeVideo)
    }

    /**
     * Tapping the already selected type returns early.
     */
    private fun setWoymType(newType: Int) {
        if (woymType == newType) return
        woymType = newType
        updateTypeSelection()
    }

    private fun updateTypeSelection() {
        binding.menuPost.isSelected = woymType == 0
        binding.menuNutrition.isSelected = woymType == 1
        binding.menuWorkout.isSelected = woymType == 2
    }

    /**
     * The callback is created disabled, and updateStatus toggles isEnabled. Registering it with
     * viewLifecycleOwner removes it when the view is destroyed.
     */
    private fun initBackDispatcher() {
        mBackDispatcher =
            object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    // taken or picked media: go back to the camera
                    if (status == 3 ||
                        status == 4 ||
                        status == 5 ||
                        status == 6
                    ) {
                        // Back from a preview returns to status 0, which rebinds the camera and
                        // hides the preview.
                        changeStatus(0)
                    }
                    // The popup is closed on every back press this callback handles.
                    timelinePopup?.dismiss()
                }
            }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            mBackDispatcher,
        )
    }

    /**
     * A null URI from a cancelled pick changes nothing.
     */
    private fun initPhotoPicker() {
        photoPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                context?.contentResolver?.also { cr ->
                    try {
                        // Persist permission in case you need the URI later
                        cr.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } catch (e: Throwable) {
                        // A failed persistable grant is swallowed, so the pick still goes ahead.
                        if (DEBUG) {
                            Log.e("DBG.WOYMCameraFragment", "photoPicker.launch.result: ", e)
                        }
                    }

                    // The kind comes from the provider's mime_type column: "video/mp4" gives true
                    // and status 6, "image/jpeg" gives false and status 5. A null cursor, an empty
                    // cursor or a missing column leaves false, so the media is treated as a photo.
                    var isVideo = false
                    cr.query(uri, arrayOf("mime_type"), null, null, null)?.use { cursor ->
                        val mimeIdx = if (cursor.moveToFirst()) {
                            cursor.getColumnIndex("mime_type")
                        } else {
                            -1
                        }
                        val mime = if (mimeIdx != -1) {
                            cursor.getString(mimeIdx)
                        } else {
                            null
                        }
                        isVideo = mime?.contains("video") == true
                    }

                    mediaUri = uri
                    // Qualified so that it writes the field rather than the local variable of the
                    // same name.
                    this@WoymCameraFragment.isVideo = isVideo

                    // Load preview according to type
                    showMediaPreview(uri, isVideo)

                    changeStatus(
                        if (isVideo) {
                            6
                        } else {
                            5
                        },
                    )
                }
            }
        }
        // Sets the grey placeholder on the large preview at startup; the gallery thumbnail keeps
        // its layout image.
        showMediaPreview(null, false)
    }

    /**
     * Lets the user choose both images and videos; the result handler works out which kind was
     * picked.
     */
    private fun launchPhotoPicker() {
        val builder = PickVisualMediaRequest.Builder()
        builder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        photoPicker?.launch(builder.build())
    }

    /**
     * A non-null URI is loaded into both the gallery thumbnail and the large preview, so the
     * thumbnail shows the latest capture or pick. A null URI fills only the preview, with
     * grey_200.
     */
    fun showMediaPreview(uri: Uri?, isVideo: Boolean) {
        // Show thumbnail
        if (uri != null) {
            Glide.with(this)
                .load(uri)
                .into(binding.lastPhoto)

            Glide.with(this)
                .load(uri)
                .into(binding.imagePreview)
        } else {
            binding.imagePreview.setImageDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.grey_200)),
            )
        }
    }

    /**
     * The dialog has a single OK button to dismiss it and returns no result.
     */
    private fun showError(resMessage: Int) {
        DialogBuilder(this)
            .setTitle(R.string.camera_error)
            .setMessage(resMessage)
            .setNegativeButton(R.string.ok)
            .show()
    }

    /**
     * TimelineSelector is built from settings, so settings must be assigned first. The adapter
     * reads mTimelinesManager.selected afresh on each call.
     */
    private fun initTimelinePopup() {
        mTimelinesManager = TimelineSelector(resources, settings)

        timelinePopup = ListPopupWindow(requireContext()).also {
            it.anchorView = binding.postTimelines
            it.setOnItemClickListener { parent, view, position, id ->
                onTimelineSelected(parent, view, position, id)
            }
            it.setBackgroundDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.shape_black_65_rounded_16),
            )
            it.setAdapter(object : BaseAdapter() {
                override fun getCount(): Int {
                    return mTimelinesManager.selected.size
                }

                override fun getItem(position: Int): Int {
                    return mTimelinesManager.selected[position]
                }

                override fun getItemId(position: Int): Long {
                    return position.toLong()
                }

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // A recycled row is reused only when it is a ViewGroup; otherwise a new row is
                    // inflated.
                    val page = if (convertView is ViewGroup) {
                        convertView
                    } else {
                        layoutInflater.inflate(
                            R.layout.view_woym2_timeline_spinner_dropdown_text_item,
                            parent,
                            false,
                        )
                    }
                    val text = page.findViewById<TextView>(R.id.text)!!
                    val divider = page.findViewById<View>(R.id.divider)
                    text.text = mTimelinesManager.getLabel(getItem(position))

                    // Every row but the last shows its divider. With 3 timelines, positions 0 and
                    // 1 show it and position 2 hides it.
                    setVisibleOrInvisible(
                        divider,
                        position < mTimelinesManager.selected.size - 1,
                    )

                    return page
                }
            })

            // The width is measured once, when the popup is built, and is not recalculated
            // afterwards.
            it.setContentWidth(measureTimelineMaxWidth())
        }
    }

    private fun showTimelinePopup() {
        timelinePopup?.show()
    }

    /**
     * Returns the widest label plus the text view's start and end padding. Labels of 80 and 120 px
     * with 16 px padding on each side give 152. An empty list yields the fold seed, -1.
     */
    private fun measureTimelineMaxWidth(): Int {
        // The row is inflated without a parent only to read the TextView's paint and padding; it
        // is never shown.
        val rowView = layoutInflater
            .inflate(R.layout.view_woym2_timeline_spinner_dropdown_text_item, null)
        val text = rowView.findViewById<TextView>(R.id.text)!!
        val paint = text.paint
        val horizontalPadding = text.paddingStart + text.paddingEnd

        return mTimelinesManager.selected.fold(-1) { acc, type ->
            val width = paint.measureText(
                mTimelinesManager.getLabel(type),
            ).toInt() + horizontalPadding
            if (width > acc) {
                width
            } else {
                acc
            }
        }
    }

    private fun onTimelineSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        timelinePopup?.dismiss()
        // position indexes the same selected list the adapter displays, so the stored timeline is
        // the value of the tapped row.
        timeline = mTimelinesManager.selected[position]
        updateTimelineIcon()
    }

    /**
     * Only timeline 1 maps to ic_people_3. Every other value, including any value read from
     * arguments, shows ic_people_solid.
     */
    private fun updateTimelineIcon() {
        if (timeline == 1) {
            binding.postTimelines.setImageResource(R.drawable.ic_people_3)
        } else {
            binding.postTimelines.setImageResource(R.drawable.ic_people_solid)
        }
    }
}
