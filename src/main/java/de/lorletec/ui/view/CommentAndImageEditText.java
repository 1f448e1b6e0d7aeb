/*
 * A comment input bar that inflates its own layout and combines a text field, an emoji button, a
 * photo/video attach button, a send button and a preview of one attached image or video. Text
 * length is capped in afterTextChanged. Tapping the photo button opens a picker through the
 * hosting ActivityResultCaller, and its result flows through onPhotoPicked into displayImages and
 * the image field. Send hands the trimmed text and the current image to the SendClickListener.
 * setup or setAnchorView creates the emoji popup helper, and setup also supplies the theme config
 * used by the picker and the tint of the close icon.
 */
package de.lorletec.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import de.aiFitness.R;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.utils.ImageCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;

import app.picker.ImagePicker;

import app.feed.ImageUtils;

import app.eventindex.StyleableAttrs;

import app.callback.ThemeStyle;

import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.SimpleTextWatcher;
import app.util2.ViewOutlineHelper;
import app.util2.ViewTints;

import vectordrawable.VectorDrawableCompat;

import mention.MentionWatcher;

import java.util.Collections;
import java.util.List;

public class CommentAndImageEditText extends RelativeLayout {

    /**
     * Read from attribute 0 with a default of 300; it stays 0 when no attributes are passed.
     */
    private int maxLength;

    private EditText editText;

    private ImageButton emotionsButton;
    private ImageButton photoButton;
    private ImageButton sendButton;

    private MentionWatcher emojiPopup;
    private SendClickListener sendClickListener;
    private int elevation;

    private ImageView imagePreview;
    private ImageView playIcon;
    private ImageView clearButton;
    private Drawable closeIcon;

    /**
     * The attachment handed to onSend; null means no attachment. displayImages and setImage set
     * it, and clearImage clears it.
     */
    private Image image;
    /**
     * Null until setup with a themed config or setSendButtonTint sets it. It is read only when the
     * close icon is first built.
     */
    private Integer tintColor;
    private FrameLayout imageFrame;
    private View anchorView;

    private boolean elevated;
    private int imageSize;
    /**
     * Kept so that setAnchorView hides the photo button again after disablePhotoButton.
     */
    private boolean photoEnabled;

    private ThemeStyle config;

    public CommentAndImageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Attributes are read before inflating, and the views are bound before the elevated branch.
     * That branch only changes this container's outline, and setClipToOutline clips the children
     * to the outline applied by ViewOutlineHelper.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        photoEnabled = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.commentEditText, 0, 0);
            try {
                maxLength = a.getInt(0, 300);
                elevated = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }
        }
        LayoutInflater.from(context).inflate(R.layout.view_comment_edit_text_new, this);
        bindViews();
        if (elevated) {
            elevation = AppUtils.getPixelDimension(getResources(), R.dimen.add_comment_elevation);
            ViewOutlineHelper.applyRoundOutline(this, 0, elevation / 2, 0, 0);
            setClipToOutline(true);
        }
    }

    /**
     * The casts assume the inflated layout holds these IDs with these types. A missing ID gives
     * null and fails at the first listener call, and a wrong type throws ClassCastException during
     * construction.
     */
    private void bindViews() {
        editText = (EditText) findViewById(R.id.comment);
        imagePreview = (ImageView) findViewById(R.id.image);
        playIcon = (ImageView) findViewById(R.id.play);
        clearButton = (ImageView) findViewById(R.id.image_clear);
        imageFrame = (FrameLayout) findViewById(R.id.image_frame);
        emotionsButton = (ImageButton) findViewById(R.id.emotions);
        photoButton = (ImageButton) findViewById(R.id.photo);
        sendButton = (ImageButton) findViewById(R.id.send);

        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                enforceMaxLength(s);
            }
        });
        photoButton.setOnClickListener(this::onPhotoClick);
        sendButton.setOnClickListener(this::onSendClick);
        clearButton.setOnClickListener(this::onClearImageClick);
    }

    private void onClearImageClick(View view) {
        clearImage();
    }

    private void onPhotoClick(View view) {
        Log.d("DBG", "onPhotoClick: " + getContext());
        // While the listener reports busy, the photo button does nothing.
        if (sendClickListener != null && sendClickListener.isBusy()) {
            return;
        }

        Context context = getContext();
        // The picker starts only when the hosting context is a ActivityResultCaller; otherwise the tap does
        // nothing.
        if (context instanceof ActivityResultCaller) {
            ImageUtils.startPickerForResult((ActivityResultCaller) context, getMediaParams(), this::onPhotoPicked);
        }
    }

    /**
     * Only the first picked item ends up attached; see displayImages.
     */
    private void onPhotoPicked(ActivityResult result) {
        List<Image> images = ImageCompat.fromPickerList(ImagePicker.getImages(result.getData()));
        displayImages(images);
    }

    private BaseImageUploadDialogFragment.MediaUploadParams getMediaParams() {
        BaseImageUploadDialogFragment.MediaUploadParams p = new BaseImageUploadDialogFragment.MediaUploadParams();
        p.showImages = true;
        p.showVideo = true;
        p.configuration(config);
        return p;
    }

    /**
     * Empty or whitespace-only text is not sent, while the image may be null. Nothing here clears
     * the input after sending.
     */
    private void onSendClick(View view) {
        if (sendClickListener != null) {
            String comment = editText.getText().toString().trim();
            if (!comment.isEmpty()) {
                sendClickListener.onSend(comment, image);
            }
        }
    }

    @Override
    public void clearFocus() {
        // Only the inner field loses focus; super.clearFocus is not called.
        editText.clearFocus();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The check ignores the key action, so the down and the up event of one back press each
        // call dismiss. Returning true keeps the event from reaching the keyboard.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void clearImage() {
        image = null;
        imageFrame.setVisibility(GONE);
    }

    /**
     * Only the first item is shown. Example: setImage(null) wraps null in a one-item list, so this
     * branch clears the attachment.
     */
    public void displayImages(List<Image> result) {
        // An empty list or a null first item hides the preview and clears the image field.
        if (EmptyChecks.isEmptyCollection(result) || result.get(0) == null) {
            image = null;
            imageFrame.setVisibility(GONE);
            playIcon.setVisibility(GONE);
            return;
        }

        imageFrame.setVisibility(VISIBLE);

        // The close icon is built once, with whatever tint is known at the first display, and
        // later tint changes leave it unchanged. Only the vector path named body is recolored.
        if (closeIcon == null) {
            int c = tintColor != null ? tintColor : ContextCompat.getColor(getContext(), R.color.primary);
            closeIcon = new VectorDrawableCompat(getContext(), R.drawable.ic_close_circle_whited);
            ((VectorDrawableCompat) closeIcon).findPathByName("body").setFillColor(c);
            clearButton.setImageDrawable(closeIcon);
        }

        this.image = result.get(0);

        // The video preview falls back from the preview URL to a frame read from the local uri or
        // file. If no frame can be read, it shows a tinted play icon instead.
        if (image.isVideo) {
            playIcon.setVisibility(VISIBLE);

            if (!EmptyChecks.isEmptyString(image.previewUrl)) {
                Glide.with(getContext()).load(image.previewUrl).override(getImageSize()).into(imagePreview);
            } else {
                Bitmap bmp = ImageUtils.videoFrame(getContext(), image.uri, image.file);
                if (bmp != null) {
                    imagePreview.setImageBitmap(bmp);
                } else {
                    imagePreview.setImageDrawable(ViewTints.getTintedDrawable(R.drawable.imagepicker_ic_play, R.color.primary, getContext()));
                }
            }
        } else {
            playIcon.setVisibility(GONE);

            // images are loaded at the preview size (88dp)
            if (!EmptyChecks.isEmptyString(image.previewUrl)) {
                Glide.with(getContext()).load(image.previewUrl).override(getImageSize()).into(imagePreview);
            } else if (!EmptyChecks.isEmptyString(image.url)) {
                Glide.with(getContext()).load(image.url).override(getImageSize()).into(imagePreview);
            } else {
                // With neither URL set, ImageUtils loads the preview from the image's other data.
                ImageUtils.loadImageIntoView(getContext(), imagePreview, image);
            }
        }
    }

    /**
     * Zero means the size has not been computed yet. The 88 dp size is converted once and then
     * cached.
     */
    private int getImageSize() {
        if (imageSize == 0) {
            imageSize = AppUtils.dpToPixelsFromMetrics(getResources().getDisplayMetrics(), 88);
        }
        return imageSize;
    }

    /**
     * - hides this view
     * - clears the input
     * - hides the keyboard
     */
    public void hide() {
        // Unlike dismiss, this does not notify the listener.
        setVisibility(GONE);
        clear();
    }

    /**
     * Example with maxLength 300: pasting text that makes it 305 characters keeps the first 300.
     * setText fires afterTextChanged again, but the text then fits, so the nested call changes
     * nothing.
     */
    private void enforceMaxLength(CharSequence s) {
        if (s.length() > maxLength) {
            editText.setText(s.toString().substring(0, maxLength));
            // move the cursor to the end of the shortened text
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * - clears the input
     * - hides the keyboard
     */
    public void clear() {
        // Leaves visibility and the listener untouched.
        editText.setText("");
        clearImage();
        AppUtils.hideSoftInput(getContext(), editText);
    }

    /**
     * Use this method to disable the photo button,
     * so users cannot attach a photo.
     * It is enabled by default.
     */
    public void disablePhotoButton() {
        photoEnabled = false;
        photoButton.setVisibility(GONE);
    }

    /**
     * The anchor is set before the config. tintColor is replaced only when the config is themed;
     * otherwise a color from setSendButtonTint stays.
     */
    public void setup(View anchorView, ThemeStyle config) {
        setAnchorView(anchorView);
        this.config = config;
        if (config.isThemed()) {
            tintColor = config.getTintColor();
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;

        // The popup helper is created once with the first anchor. Later calls store the new anchor
        // in the field but keep the existing helper.
        if (emojiPopup == null) {
            emojiPopup = new MentionWatcher(getContext(), this.anchorView, editText, emotionsButton);
        }
        if (!photoEnabled) {
            photoButton.setVisibility(GONE);
        }
    }

    /**
     * Hides the keyboard, clears the input and the image, hides this view
     * and notifies the listener.
     */
    public void dismiss() {
        AppUtils.hideSoftInput(getContext(), editText);
        editText.setText("");
        clearImage();
        setVisibility(GONE);
        if (sendClickListener != null) {
            sendClickListener.onDismiss();
        }
    }

    public void setImage(Image image) {
        // displayImages sets the field again from the list, and clears it when image is null.
        this.image = image;
        displayImages(Collections.singletonList(image));
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setOnSendClickListener(SendClickListener x) {
        this.sendClickListener = x;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        editText.setOnTouchListener(listener);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void show() {
        setVisibility(VISIBLE);

        editText.requestFocus();
        // The keyboard is requested 100 ms after the focus request, as a posted task on the field.
        editText.postDelayed(this::showKeyboard, 100);
    }

    private void showKeyboard() {
        AppUtils.showSoftInput(getContext(), editText);
    }

    public void setSendButtonTint(int color) {
        // Also stored so that a close icon built later uses the same color.
        this.tintColor = color;
        ViewTints.setImageTintColor(sendButton, color);
    }

    /**
     * Declares no methods, so subclasses must implement all three SendClickListener methods.
     */
    public static abstract class SimpleSendClickListener implements SendClickListener {
    }

    public interface SendClickListener {

        /**
         * Checked only by the photo button; a busy listener still receives onSend.
         */
        boolean isBusy();

        void onSend(String text, Image image);

        /**
         * Called from dismiss, which also runs on a back press.
         */
        void onDismiss();
    }

}
