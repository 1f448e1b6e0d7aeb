/*
 * A compound chat input bar, inflated from a configured layout, with an attach button, a message
 * field, and send and mic buttons. Construction inflates the layout, looks up the four views and
 * applies styled attributes for button visibility and an outline. setListener then routes clicks,
 * the enter key and text changes to a single Listener. The send button follows both the field's
 * text and the view's enabled state, through updateSendButtonState. The mic methods switch its
 * icon between idle, active and a loading spinner.
 */
package de.lorletec.common.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.text.Editable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.IndeterminateDrawable
import de.aiFitness.R
import app.config2.ColorRes
import app.config2.DefaultsConfig
import app.config2.ResourceIds
import app.config2.ThemeAttrs
import app.util2.ButtonStyler
import app.util2.SimpleTextWatcher
import app.util2.ViewOutlineHelper
import app.keyboard.KeyboardUtils
import app.util.setVisible
import app.util.setVisibleOrGone

/**
 * Chat input bar with attach, microphone and send buttons.
 */
class ChatEditTextView(context: Context, attrs: AttributeSet?,
                       defStyleAttr: Int, defStyleRes: Int) :
        LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The four view fields are assigned in initViews during init. The !! makes construction fail
     * if the layout lacks one of the ids.
     */
    private lateinit var attachButton: ImageView

    private lateinit var messageField: EditText

    private lateinit var sendButton: ImageView

    private lateinit var micButton: ImageView

    /**
     * Null until setListener is called. The handlers read this field when an event fires, so a
     * later setListener redirects them.
     */
    private var listener: Listener? = null

    companion object {
        /**
         * Being a const false, it keeps the Log.d call in setEnabled from ever running.
         */
        private const val debugLogging = false
    }

    interface Listener {
        /**
         * The returned Boolean becomes the editor-action result when enter is pressed. The send
         * button ignores it.
         */
        fun onSendMessage(content: String): Boolean
        fun onAttachClick()
        fun onTyping()
        fun onMicClick()
    }

    /**
     * This is the two-argument form that XML inflation uses. It chains down to the four-argument
     * constructor with zero style values.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Because init runs with the primary constructor, every constructor inflates and binds the
     * views.
     */
    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated children are added directly to this LinearLayout.
        LayoutInflater.from(context).inflate(DefaultsConfig.chatLayout, this, true)

        attachButton = findViewById(ResourceIds.attachId)!!
        messageField = findViewById(ResourceIds.messageId)!!
        sendButton = findViewById(ResourceIds.sendId)!!
        micButton = findViewById(ResourceIds.micId)!!

        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ChatEditTextView, 0, 0).apply {
            try {
                // Both buttons default to false when the attribute is not set in XML.
                attachButton.setVisibleOrGone(getBoolean(R.styleable.ChatEditTextView_attachVisible, false))
                micButton.setVisibleOrGone(getBoolean(R.styleable.ChatEditTextView_micVisible, false))

                // apply default outline
                if (getBoolean(R.styleable.ChatEditTextView_applyOutline, true)) {
                    // Converts 2dp to pixels. For example, at density 3.0 padding is 6, so the
                    // outline receives 12 and 6.
                    val padding = (2 * resources.displayMetrics.density).toInt()
                    ViewOutlineHelper.applyOutline(this@ChatEditTextView, 0, padding * 2, 0, padding, 0f, 0.7f)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }
    }

    fun clearMessage() {
        // The sequence ends with an empty field that holds focus again.
        messageField.text.clear()
        messageField.clearFocus()
        messageField.requestFocus()
    }

    fun setMicIdle() {
        micButton.clearColorFilter()
        (micButton.drawable as? Animatable)?.stop()
        micButton.isEnabled = true
        micButton.setImageResource(ThemeAttrs.micIdleIcon)
    }

    fun setMicActive() {
        // The active state uses a fixed tint, which setMicIdle clears again.
        micButton.setColorFilter(Color.parseColor("#3F51B5"))
        (micButton.drawable as? Animatable)?.stop()
        micButton.isEnabled = true
        micButton.setImageResource(ThemeAttrs.micActiveIcon)
    }

    fun showMicLoading() {
        val color = ContextCompat.getColor(micButton.context, ColorRes.secondColorId)
        val indeterminateSpec = ButtonStyler.loadingColor(micButton.context, color)
        // A new spinner drawable is built on each call, tinted with the configured second color.
        val indeterminateDrawable = IndeterminateDrawable.createCircularDrawable(micButton.context, indeterminateSpec)
        indeterminateDrawable.setVisible(true, true)
        micButton.setImageDrawable(indeterminateDrawable)
        // The mic stays disabled while loading, so it cannot be clicked.
        micButton.isEnabled = false
    }

    fun hideMicLoading() {
        // This only makes the button visible. The icon and enabled state are restored by
        // setMicIdle or setMicActive.
        micButton.setVisible()
    }

    private fun updateSendButtonState() {
        // Empty text always disables send. Non-empty text enables it only when the whole view is
        // enabled, and otherwise leaves it unchanged.
        if (messageField.text.isEmpty()) {
            sendButton.isEnabled = false
        } else {
            if (isEnabled) {
                sendButton.isEnabled = true
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (debugLogging) {
            Log.d("DBG.ChatEditTextView", "setEnabled: $enabled")
        }
        attachButton.isEnabled = enabled
        // Send is enabled here first and then corrected. For example, setEnabled(true) with an
        // empty field ends with send disabled.
        sendButton.isEnabled = enabled
        micButton.isEnabled = enabled
        updateSendButtonState()
    }

    /**
     * Click listeners are replaced on each call, but a new text watcher is added each time.
     * Earlier watchers remain, yet they notify whichever listener is current.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
        attachButton.setOnClickListener {
            this.listener?.onAttachClick()
        }
        micButton.setOnClickListener {
            this.listener?.onMicClick()
        }
        sendButton.setOnClickListener {
            // The raw text is sent, and the field is not cleared here. Callers use clearMessage
            // for that.
            val drafted = messageField.text.toString()
            this.listener?.onSendMessage(drafted)
        }
        messageField.setOnEditorActionListener { _, _, event ->
            if (this.listener != null && KeyboardUtils.isEnterKeyDown(event)) {
                this.listener?.onSendMessage(messageField.text.toString()) ?: false
            } else {
                false
            }
        }
        messageField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateSendButtonState()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This fires for every text change, including setText and clearMessage.
                this@ChatEditTextView.listener?.onTyping()
            }
        })
    }

    fun setText(text: CharSequence) {
        // Blank text is ignored, so this method cannot empty the field.
        if (text.isBlank()) {
            return
        }

        messageField.setText(text)
        KeyboardUtils.showKeyboard(messageField)
        // Places the cursor after the inserted text.
        messageField.setSelection(text.length)
    }
}
