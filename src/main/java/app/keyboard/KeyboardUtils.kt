/*
 * Provides soft keyboard helpers: detecting a submit key press, attaching submit listeners, hiding
 * or showing the IME, and laying content out edge to edge. setupKeyboardInsets attaches an
 * ImeInsetsAnimationCallback to the root view so that a button or edit field follows the keyboard.
 * applyInsetPadding only pads views by the system bars. hideKeyboard and showKeyboard use the
 * window insets controller when they reach an Activity, and otherwise fall back to
 * InputMethodManager.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.callback.SuccessCallback
import app.util2.AppUtils
import kotlin.jvm.JvmStatic

object KeyboardUtils {

    /**
     * Returns true for the Done action or for an Enter key down. The key up of the same press is
     * rejected, so one press submits once.
     */
    @JvmStatic
    fun isSubmitAction(actionId: Int, event: KeyEvent?): Boolean =
        actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null && event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER)

    @JvmStatic
    fun isEnterKeyDown(event: KeyEvent?): Boolean =
        event != null && event.action == KeyEvent.ACTION_DOWN &&
            event.keyCode == KeyEvent.KEYCODE_ENTER

    @JvmStatic
    fun setOnSubmitListener(editText: EditText, callback: SuccessCallback) {
        // Returning true marks the action as handled. Setting this listener replaces any editor
        // action listener set earlier on the view, including one from bindSubmitListener.
        editText.setOnEditorActionListener { _, actionId, event ->
            if (isSubmitAction(actionId, event)) {
                callback.onSuccess()
                true
            } else false
        }
    }

    /**
     * Oculta el teclado si está visible.
     */
    fun hideKeyboard(view: View) {
        // Below API 23 the compat root insets cannot report the keyboard, so it always tries to
        // hide it. On later versions it hides when the IME is visible or the insets are null,
        // because != false is also true for null.
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) != false
        ) {
            // AppUtils.getActivity resolves the view's context; only an Activity result takes the
            // insets controller path.
            val activity = AppUtils.getActivity(view.context)
            if (activity is Activity) {
                WindowCompat.getInsetsController(activity.window, view)?.hide(WindowInsetsCompat.Type.ime())
            } else {
                val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // HIDE_NOT_ALWAYS leaves a keyboard that was forced open on screen.
                manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Muestra el teclado si no hay uno.
     */
    fun showKeyboard(view: View) {
        // != true also lets null insets through. requestFocus runs only after that check passes,
        // and a view that cannot take focus gets no keyboard.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) != true)
            && view.requestFocus()
        ) {
            // Unlike hideKeyboard, this checks the context directly, so an Activity wrapped in
            // another context takes the InputMethodManager path.
            if (view.context is Activity) {
                WindowCompat.getInsetsController(
                    (view.context as Activity).window,
                    view
                )?.show(WindowInsetsCompat.Type.ime())
            } else {
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Configura padding dinámico por insets.
     * @param restButton Botón que se alza junto con el teclado.
     * @param restEditText Vista que reduce su altura cuando aparece el teclado.
     */
    @JvmStatic
    fun setupKeyboardInsets(activity: Activity?, root: View, restButton: View, restEditText: View?) {
        if (activity == null) return
        // Lets the window draw behind the system bars, so the root receives both the bar insets
        // and the IME insets to handle itself.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        // Antes de Android 11 la ventana se redimensiona con el teclado.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // One object is registered in both roles because the animation callback and the apply
        // listener share its isAnimating and lastInsets.
        val callback = ImeInsetsAnimationCallback(root, restButton, restEditText)
        ViewCompat.setWindowInsetsAnimationCallback(root, callback)
        ViewCompat.setOnApplyWindowInsetsListener(root, callback)
    }

    /**
     * Configura padding con insets simples (image/root).
     */
    fun applyInsetPadding(window: Window, root: View, image: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsType = WindowInsetsCompat.Type.systemBars()

        ViewCompat.setOnApplyWindowInsetsListener(root, object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                val bars = insets.getInsets(insetsType)
                if (bars != Insets.NONE) {
                    // The image is padded only at the sides, while the root also gets bottom
                    // padding. The top is left at 0, so content extends under the status bar.
                    image.setPadding(bars.left, 0, bars.right, 0)
                    root.setPadding(bars.left, 0, bars.right, bars.bottom)
                }
                // Consuming the insets keeps child views from applying them again.
                return WindowInsetsCompat.CONSUMED
            }
        })
    }

    /**
     * Configura listener para "Done" en el teclado.
     */
    @JvmStatic
    fun bindSubmitListener(editText: EditText, callback: SuccessCallback) {
        // Runs the same test as isSubmitAction, written out inline. Whichever of this and
        // setOnSubmitListener is called last on a view is the listener that stays.
        editText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                callback.onSuccess()
                true
            } else false
        }
    }
}
