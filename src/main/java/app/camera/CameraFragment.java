/*
 * Hosts a camera preview that captures a photo, writes an oriented, aspect-matched JPEG on a
 * background thread, and shows it in a crop view so it can be returned as a cropped media item.
 * Capture runs in a fixed order: the camera callback clears preview mode, a decode thread crops,
 * rotates, mirrors and saves the picture, then two main-thread posts adopt the result and swap the
 * preview for the crop view. The preview-mode flag and the captured item are shared between these
 * steps, and each of them rechecks that state so that a capture cancelled midway is discarded.
 * Files that are not kept are deleted on cancel, on destroy, or when a result is returned.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.cameraview.CameraView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;

import app.util2.PermissionsManager;
import app.util2.AppUtils;
import app.feed.ImageUtils;
import app.util2.ViewTints;
import app.util2.EmptyChecks;
import app.io.FileUtils;

import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import media.MediaItem;

public class CameraFragment extends BaseFragment {

	protected CameraView mCameraView;
	protected AppCompatImageButton mFlashButton;
	protected AppCompatImageButton mSwitchCameraButton;
	protected View mShutterView;

	/**
	 * True while the live preview is shown; set false when a picture arrives and back to true by
	 * cancelCapture or takePicture.
	 */
	protected boolean mIsPreviewMode = true;
	/**
	 * Latest captured photo; onDestroy deletes its file unless getResultItems has marked it kept.
	 */
	protected MediaItem mCapturedMedia;
	private View mUCropView;

	private Handler mDecodeHandler;
	private Handler mMainHandler;

	private int mAccentColor;

	/**
	 * Target size for choosing a decode sample size; taken from the screen width on first use and
	 * then cached.
	 */
	private int mSizeForSampleCalculation;
	/**
	 * Orientation reported with the last picture; read on the decode thread by computeCropRect and
	 * orientBitmap.
	 */
	private int mRotation;

	/**
	 * Stops requestPermission from starting a second request before the first one is answered.
	 */
	private boolean mPermissionRequestPending;

	private void onShutterClick(View v) {
		takePicture();
	}

	protected Handler getMainHandler() {
		if (mMainHandler == null) {
			mMainHandler = new Handler(Looper.getMainLooper());
		}
		return mMainHandler;
	}

	private void onSwitchClick(View v) {
		// In preview this button flips the camera; once a photo is shown it leaves the crop frame
		// free instead.
		if (mIsPreviewMode) {
			switchFacing();
		} else {
			//It is in crop mode
			enterCropMode();
		}
	}

	private void onFlashClick(View v) {
		toggleFlash();
	}

	protected int getLayoutId() {
		return LayoutRes.fragment_ucrop_camera;
	}

	protected int getPermissionRequestCode() {
		return StringRes.permission_request_camera;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The retained instance keeps the captured item and the decode thread across configuration
		// changes.
		setRetainInstance(true);

		Bundle bundle = getArguments();
		if (bundle != null) {
			mAccentColor = bundle.getInt("EXTRA_COLOR_ACCENT");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		mCameraView = view.findViewById(IdRes.cameraView);
		mUCropView = view.findViewById(IdRes.ucrop);

		mSwitchCameraButton = view.findViewById(IdRes.id_switch_camera);
		mFlashButton = view.findViewById(IdRes.id_flash);

		mShutterView = view.findViewById(IdRes.id_shutter);
		// An accent of 0, including when no arguments were given, leaves the shutter icon
		// untinted.
		if (mAccentColor != 0 && mShutterView instanceof ImageView) {
			ViewTints.setImageTintColor((ImageView) mShutterView, mAccentColor);
		}
		mShutterView.setOnClickListener(this::onShutterClick);
		mSwitchCameraButton.setOnClickListener(this::onSwitchClick);
		mFlashButton.setOnClickListener(this::onFlashClick);
		mCameraView.addCallback(createCameraListener());

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mDecodeHandler != null) {
			// Quitting the looper ends the decode HandlerThread; a later getDecodeHandler call
			// would start a new one.
			mDecodeHandler.getLooper().quit();
			mDecodeHandler = null;
		}
		if (mCapturedMedia != null && false == mCapturedMedia.kept) {
			if (mCapturedMedia.file != null && mCapturedMedia.file.exists())
				mCapturedMedia.file.delete();
		}
	}

	@Override
	public void onPause() {
		mCameraView.stop();
		super.onPause();
	}

	public void resumeCamera() {
		if (mCameraView != null && mCameraView.isCameraOpened())
			mCameraView.stop();
	}

	protected void deleteStaleFiles(File current) {
		// With a null or missing current file nothing is deleted, so getResultItems without a
		// capture leaves the directory untouched.
		if (current == null || !current.exists())
			return;
		File photoDir = FileUtils.getDirectory(getActivity(), getPhotoDirName());
		if (photoDir == null || !photoDir.exists())
			return;
		final String currentName = current.getName();
		// The filter keeps every entry whose name differs from the current photo, so only that
		// photo survives.
		File[] stale = photoDir.listFiles((dir, name) -> !currentName.equals(name));
		if (!EmptyChecks.isEmptyArray(stale)) {
			for (final File file : stale) {
				file.delete();
			}
		}
	}

	/**
	 * Name of the directory whose other files are removed once a photo is taken.
	 */
	protected String getPhotoDirName() {
		return "Photo";
	}

	@Override
	public java.util.ArrayList<MediaItem> getResultItems() {
		ArrayList<MediaItem> items = new ArrayList<>(1);
		if (mCapturedMedia != null) {
			// Marking the item kept stops onDestroy from deleting the file that is being returned.
			mCapturedMedia.kept = true;
			mCapturedMedia.edited = true;

			// The crop chosen in the view is copied into the item before applyCrop, so the result
			// reflects what the user framed.
			mCapturedMedia.setCropState(((UCropView) mUCropView).getState());
			mCapturedMedia.applyCrop(getContext());
			mCapturedMedia.selected = true;
			items.add(mCapturedMedia);

			deleteStaleFiles(mCapturedMedia.file);
		} else {
			deleteStaleFiles(null);
		}

		return items;
	}

	/**
	 * Returns Unit (null) only to satisfy the Kotlin function type that the permission manager
	 * expects.
	 */
	private Unit onPermissionGranted() {
		mPermissionRequestPending = false;
		//restore preview mode
		if (mUCropView != null) {
			mUCropView.setVisibility(View.INVISIBLE);
		}
		mCameraView.setVisibility(View.VISIBLE);
		mFlashButton.setVisibility(View.VISIBLE);
		mSwitchCameraButton.setImageResource(DrawableRes.ucrop_ic_camera_front);
		mSwitchCameraButton.setVisibility(View.VISIBLE);

		restorePreviewUi();
		return null;
	}

	private Unit onPermissionDenied() {
		mPermissionRequestPending = false;
		return null;
	}

	public void requestPermission() {
		// Requests are skipped while a photo is shown, before the view exists, or while an earlier
		// request is still open.
		if (!mIsPreviewMode || mCameraView == null || mPermissionRequestPending) {
			return;
		}

		mPermissionRequestPending = true;
		new PermissionsManager(requireActivity()).requestCameraPermission(
				getPermissionRequestCode(),
				this::onPermissionGranted,
				this::onPermissionDenied
		);
	}

	public boolean cancelCapture() {
		if (mCapturedMedia != null) {
			// Deleting the file here drops a capture the user did not keep.
			if (mCapturedMedia.file.exists()) {
				mCapturedMedia.file.delete();
			}
			mCapturedMedia = null;
		}
		// Returns true only when a shown photo was dismissed and the preview restored, which
		// takePicture uses to treat the shutter as a retake.
		if (!mIsPreviewMode) {
			mIsPreviewMode = true;
			restorePreviewUi();

			//restore preview mode
			if (mUCropView != null) {
				mUCropView.setVisibility(View.INVISIBLE);
			}
			mCameraView.setVisibility(View.VISIBLE);
			mFlashButton.setVisibility(View.VISIBLE);
			mSwitchCameraButton.setImageResource(DrawableRes.ucrop_ic_camera_front);
			mSwitchCameraButton.setVisibility(View.VISIBLE);

			return true;
		} else {
			return false;
		}
	}

	protected CameraView.Callback createCameraListener() {
		return new CameraView.Callback() {
			@Override
			public void onCameraOpened(CameraView cameraView) {
				// Posted to the main looper so the controls fade in over one second on the UI
				// thread.
				getMainHandler().post(new Runnable() {
					@Override
					public void run() {
						mSwitchCameraButton.animate().alpha(1).setDuration(1000l).start();
						mFlashButton.animate().alpha(1).setDuration(1000l).start();
						mShutterView.animate().alpha(1).setDuration(1000l).start();
					}
				});
			}

			@Override
			public void onPictureTaken(CameraView cameraView, final byte[] data, final int rawWidth, final int rawHeight, final int orientation) {
				// Cleared before decoding starts so that a cancel during decoding, which sets it
				// back to true, can be detected afterwards.
				mIsPreviewMode = false;
				setRotation(CameraFragment.this, orientation);
				// Read on the main thread now so that the decode thread can reuse the earlier
				// photo's file and not create a new one.
				final MediaItem previous = mCapturedMedia;

				getDecodeHandlerOf(CameraFragment.this).post(new Runnable() {
					@Override
					public void run() {
						File file;
						if (null != previous && previous.file != null && previous.file.exists()) {
							file = previous.file;
						} else {
							file = FileUtils.createFile(getActivity(), "Camera", ".jpg", "Photo");
						}
						final Bitmap bitmap = decodeCapturedPhoto(data, rawWidth, rawHeight, file);

						final MediaItem item = new MediaItem();
						item.type = 1;
						item.file = file;
						item.uri = Uri.fromFile(file);
						item.width = rawWidth;
						item.height = rawHeight;

						// Both posts go to the same main looper in order, so this one adopts the
						// item before the display post below checks it.
						getMainHandler().post(new Runnable() {
							@Override
							public void run() {
								// If the capture was cancelled while decoding, the new file is
								// deleted and the item is never adopted.
								if (mIsPreviewMode) {
									if (item.file.exists()) {
										item.file.delete();
									}
									return;
								}
								mCapturedMedia = item;
							}
						});

						if (bitmap != null) {
							getMainHandler().post(new Runnable() {
								@Override
								public void run() {
									// Skips display when the item was discarded above or replaced
									// by a newer capture.
									if (mCapturedMedia != item) {
										return;
									}
									mSwitchCameraButton.setVisibility(View.INVISIBLE);
									((UCropView) getCropView(CameraFragment.this)).showBitmap(bitmap, new UCropView.LoadCallback() {
										@Override
										public void onCropReady() {
											// The switch button stays hidden until the crop view
											// finishes loading, so a crop reset cannot happen
											// mid-load.
											mSwitchCameraButton.setVisibility(View.VISIBLE);
										}

										@Override
										public void onImageShown() {
										}
									});
									getCropView(CameraFragment.this).setVisibility(View.VISIBLE);
									mCameraView.setVisibility(View.INVISIBLE);
									mFlashButton.setVisibility(View.INVISIBLE);
									// With a photo shown, the switch button turns into a
									// crop-reset control, as onSwitchClick does.
									mSwitchCameraButton.setImageResource(DrawableRes.ucrop_ic_redo);
								}
							});
						}
					}
				});
			}
		};
	}

	private static View getCropView(CameraFragment input) {
		return input.mUCropView;
	}

	private static void setRotation(CameraFragment input, int rotation) {
		input.mRotation = rotation;
	}

	private static Handler getDecodeHandlerOf(CameraFragment input) {
		return input.getDecodeHandler();
	}

	public Bitmap decodeCapturedPhoto(byte[] data, int rawWidth, int rawHeight, File file) {
		// The rect is worked out before decoding so that only the part matching the crop view's
		// shape is loaded.
		Rect rect = computeCropRect(rawWidth, rawHeight);
		final Bitmap bitmap = decodeRegionToFile(data, file, rect, rawWidth, rawHeight);
		return bitmap;
	}

	private Bitmap decodeRegionToFile(byte[] data, File file, Rect rect, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (mSizeForSampleCalculation == 0)
			mSizeForSampleCalculation = AppUtils.getScreenWidth(requireContext());
		// The sample size reduces the decode to roughly screen size, which keeps large sensor
		// images within memory.
		final int sampleSize = ImageUtils.calculateInSampleSize(width, height,
				mSizeForSampleCalculation,
				mSizeForSampleCalculation);
		if (sampleSize > 1) {
			options.inSampleSize = sampleSize;
			options.inJustDecodeBounds = false;
		}
		BitmapRegionDecoder decoder = null;
		Bitmap region;
		try {
			decoder = BitmapRegionDecoder.newInstance(data, 0, data.length, true);
			region = decoder.decodeRegion(rect, options);
		} catch (IOException | IllegalArgumentException e) {
			e.printStackTrace();
			// fall back to decoding the whole image
			region = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} finally {
			if (decoder != null) decoder.recycle();
		}
		// Rotation and mirroring are applied after the region is cut, since the rect is given in
		// raw sensor coordinates.
		region = orientBitmap(region);

		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			region.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
		} catch (IOException e) {
			e.printStackTrace();
			// If writing fails, the caller gets a full-size decode of the raw data, not the
			// cropped bitmap.
			region = BitmapFactory.decodeByteArray(data, 0, data.length);
		} finally {
			FileUtils.closeQuietly(fileOutputStream);
		}
		return region;
	}

	// Region of the raw picture that matches the crop view's aspect ratio, taking the rotation into account.
	private Rect computeCropRect(int rawWidth, int rawHeight) {
		// Example: a 1000x500 view gives ratio 2, so with rotation 0 and a 4000x3000 picture the
		// rect is (0,0,4000,2000), the top band.
		final float previewAspectRatio = (float) mUCropView.getWidth() / mUCropView.getHeight();
		// For 90 and 270 the preview width lies along the raw height, so that side sets the rect
		// size.
		int width = (mRotation != 90 && mRotation != 270) ? rawWidth : rawHeight;
		Rect rect = new Rect(0, 0, width, Math.round(width / previewAspectRatio));
		switch (mRotation) {
			case 90:
				// At 90 the width and height of the rect are swapped so that the band sits along
				// the left edge of the raw picture.
				int temp = rect.right;
				rect.right = rect.bottom;
				rect.bottom = temp;
				break;
			case 180:
				// Example: with rotation 180, the 4000x2000 band moves to the bottom, giving top
				// 1000 and bottom 3000 for a 3000-high picture.
				rect.top = rawHeight - rect.bottom;
				rect.bottom = rawHeight;
				break;
			case 270:
				// At 270 the band is moved to the right edge, and its width is the length computed
				// for the crop view.
				rect.right = rawWidth;
				rect.left = rawWidth - rect.bottom;
				rect.bottom = rawHeight;
				break;
		}
		return rect;
	}

	private Handler getDecodeHandler() {
		if (mDecodeHandler == null) {
			// Lazily starts a single background looper; every decode is queued on it and handled
			// in order.
			HandlerThread thread = new HandlerThread("camera-decode-bitmap");
			thread.start();
			mDecodeHandler = new Handler(thread.getLooper());
		}
		return mDecodeHandler;
	}

	protected void startOrStopCamera() {
		if (mCameraView.isCameraOpened()) {
			// An opened camera only has its preview restarted, which keeps its current flash and
			// facing.
			mCameraView.startPreview();
		} else {
			// Flash and facing are reset to off and back each time start() is called from here.
			mCameraView.setFlash(0); // off
			mCameraView.setFacing(0); // back
			mCameraView.setAutoFocus(true);
			mCameraView.start();
		}
	}

	protected void restorePreviewUi() {
		startOrStopCamera();
	}

	protected void switchFacing() {
		// Facing 0 is back and 1 is front; moving to the front disables the flash button, and both
		// directions reset flash to off.
		if (mCameraView.getFacing() == 0) {
			mFlashButton.setEnabled(false);
			mCameraView.setFacing(1);
			mCameraView.setFlash(0);
			updateFlashIcon(0);
		} else {
			mFlashButton.setEnabled(true);
			mCameraView.setFacing(0);
			mCameraView.setAutoFocus(true);
			mCameraView.setFlash(0);
			updateFlashIcon(0);
		}
	}

	protected void updateFlashIcon(int flashMode) {
		mFlashButton.setImageResource(flashMode == 0
				? DrawableRes.ucrop_ic_flash_off : DrawableRes.ucrop_ic_flash_on);
	}

	protected void toggleFlash() {
		int flash = mCameraView.getFlash();
		// Any mode other than 0 is treated as on and turns into off, so only off and on are ever
		// set here.
		mCameraView.setFlash(flash == 0 ? 1 : 0);
		updateFlashIcon(flash == 0 ? 1 : 0);
	}

	protected void takePicture() {
		// A shutter press while a photo is shown discards it and returns to the preview without
		// taking a new one.
		if (cancelCapture()) {
			return;
		}
		mIsPreviewMode = true;

		mCameraView.takePicture(true);
	}

	protected void enterCropMode() {
		((UCropView) mUCropView).getCropImageView().setTargetAspectRatio(0);
		((UCropView) mUCropView).getCropImageView().requestLayout();
		mSwitchCameraButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public String getTitle() {
		return "Camera";
	}

	private Bitmap orientBitmap(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		boolean needsMatrix = false;
		switch (mRotation) {
			case 90:
			case 180:
			case 270:
				needsMatrix = true;
				// Rotation is set first so that the mirror below is applied to the already rotated
				// image.
				matrix.setRotate(mRotation);
				break;
		}

		int facing = mCameraView.getFacing();
		// mirror pictures from the front camera
		if (facing == 1) {
			if (!needsMatrix) {
				matrix.setScale(-1, 1);
			} else {
				matrix.postScale(-1, 1); //should call after setRotation
			}
			needsMatrix = true;
		}
		if (needsMatrix) {
			// The source bitmap is recycled after filtering into a new one, so callers must only
			// use the returned bitmap.
			final Bitmap ret = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			bitmap.recycle();
			return ret;
		}
		return bitmap;
	}
}
