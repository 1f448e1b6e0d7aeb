/*
 * Collects stateless static helpers for Android apps: converting dp and resource dimensions to
 * pixels, reading theme attributes, hiding or showing the soft keyboard, setting window and system
 * UI flags, building intents, probing installed packages and connectivity, and formatting colors.
 * Several helpers are layered. All dp conversions end in dpToPixelsFromMetrics, scaleDensity and
 * multiplyFloat, and all system UI setters funnel into applySystemUiFlagsToWindow. No fields hold
 * mutable state; the only constants are the two flag bits used by pendingIntentFlags.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.callback.SuccessCallback;
import layout.Dimensions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUtils {
    /**
     * Bits ORed into PendingIntent flags by pendingIntentFlags, but only on SDK 31 and later;
     * earlier releases get the flags back unchanged.
     */
    private static final long PENDING_INTENT_MUTABLE_FLAG = 1L << 25;
    private static final long PENDING_INTENT_IMMUTABLE_FLAG = 1L << 26;




    /**
     * Returns a pair whose first value is size in dp scaled by display density, and whose second
     * is the pixel size of the dimension resource sizePixels; for example, size 24 at density 2.0
     * gives 48.
     */
    public static Dimensions getPixelSize(Resources res, int size, int sizePixels) {
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        return new Dimensions(dpToPixelsFromMetrics(displayMetrics, size), getPixelDimension(res, sizePixels));
    }

    public static int withImmutableFlag(int flags) {
        return pendingIntentFlags(flags, false);
    }

    /**
     * Adds exactly one of the two flag bits, chosen by mutable, when the device runs SDK 31 or
     * later; on older devices flags are returned as passed.
     */
    public static int pendingIntentFlags(int flags, boolean mutable) {
        if (Build.VERSION.SDK_INT >= 31) {
            return flags | (int) (mutable ? PENDING_INTENT_MUTABLE_FLAG : PENDING_INTENT_IMMUTABLE_FLAG);
        }
        return flags;
    }

    /**
     * Must match the authority of a FileProvider declared for this package, since
     * createFileShareChooser passes it to FileProvider.getUriForFile.
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getApplicationContext().getPackageName() + ".provider";
    }

    /**
     * Uses the real display metrics, so the width includes areas taken by system decorations,
     * unlike getScreenWidth, which reads the Resources display metrics.
     */
    public static int getActivityScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * References are resolved, so resourceId is the final resource id; it is 0 when the attribute
     * is missing from the theme or is not a reference.
     */
    public static int getThemeResourceId(Context context, int attrResource) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrResource, typedValue, true);
        return typedValue.resourceId;
    }

    public static int getRotationDegrees(Context context) {
        return rotationToDegrees(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation());
    }

    public static int getScreenWidth(Context context) {
        return getScreenWidthFromResources(context.getResources());
    }

    public static int getScreenWidthFromResources(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }

    /**
     * Builds a clear-top intent for currentTask that carries nextTask as an extra; a backStack of
     * -1 means the back-stack extra is left out entirely.
     */
    public static Intent createNextTaskIntent(Context context, Class<?> currentTask, Class<?> nextTask, int backStack) {
        Intent intent = createClearTopIntent(context, currentTask).putExtra("EXTRA_NEXT_TASK", nextTask);
        return backStack != -1 ? intent.putExtra("EXTRA_NEXT_TASK_BACKSTACK", backStack) : intent;
    }

    /**
     * Hides the keyboard from the focused view's window, falling back to the decor view when
     * nothing has focus so a window token is still available.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View currentFocus = activity.getCurrentFocus();
        hideSoftInput(activity, currentFocus == null ? activity.getWindow().getDecorView() : currentFocus);
    }

    /**
     * Returns false without acting on a null context or view, or when the input method service is
     * unavailable; otherwise returns the manager's own result.
     */
    public static boolean hideSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager;
        if (context == null || view == null || (inputMethodManager = (InputMethodManager) context.getSystemService("input_method")) == null) {
            return false;
        }
        return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Unlike hideSoftInput, this copes with a view whose window token is null: it looks up the
     * hosting Activity and uses its decor view's token, returning false if no Activity is found.
     */
    public static boolean hideSoftInputFromView(View view) {
        InputMethodManager ime;
        if (view == null || view.getContext() == null || (ime = (InputMethodManager) view.getContext().getSystemService("input_method")) == null) {
            return false;
        }
        IBinder windowToken = view.getWindowToken();
        if (windowToken == null) {
            Context activity = getActivity(view.getContext());
            if (!(activity instanceof Activity)) {
                return false;
            }
            windowToken = ((Activity) activity).getWindow().getDecorView().getWindowToken();
        }
        return ime.hideSoftInputFromWindow(windowToken, 0);
    }

    public static void hideSystemUi(Activity activity) {
        applySystemUiFlags(activity, getFullscreenFlags());
    }

    /**
     * On SDK 30 and later the installer comes from getInstallSourceInfo, earlier from
     * getInstallerPackageName; a null installer, one outside the two listed package names, or an
     * unknown package all yield false.
     */
    public static boolean isInstalledFromPlayStore(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String installingPackageName;
            if (Build.VERSION.SDK_INT >= 30) {
                installingPackageName = packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installingPackageName = packageManager.getInstallerPackageName(context.getPackageName());
            }
            List<String> int_installer = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            return installingPackageName != null && int_installer.contains(installingPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Treats the keyboard as shown when the gap between the view's bottom and the visible frame's
     * bottom exceeds 100 dp; at density 2.0 only a gap above 200 pixels counts.
     */
    public static boolean isKeyboardVisible(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return view.getBottom() - rect.bottom > metrics.density * 100.0f;
    }

    /**
     * Looks only at the active network; a null service or no active network both mean not
     * connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
        if (manager == null) {
            return false;
        }
        NetworkInfo currentNetworkInfo = manager.getActiveNetworkInfo();
        return currentNetworkInfo != null && currentNetworkInfo.isConnected();
    }

    public static boolean isPasswordInputType(int inputType) {
        // The mask keeps the class and variation bits and drops the flag bits: text password, web
        // password or number password.
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public static boolean isLandscape(Context context) {
        return isLandscapeConfig(context.getResources());
    }

    public static boolean isLandscapeConfig(Resources resources) {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isYouTubeInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Only the absence of the package matters here.
            pm.getPackageInfo("com.google.android.youtube", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. If none does, the innermost base
     * context is returned, which is not an Activity, so callers must check the type as
     * hideSoftInputFromView does.
     */
    public static Context getActivity(Context context) {
        if (context instanceof Activity) {
            return context;
        }
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity) {
                return context;
            }
        }
        return context;
    }

    /**
     * Starts from getApplicationContext rather than the given context and walks ContextWrapper
     * bases, returning the first Application; if none is found the innermost base context comes
     * back. A null argument throws.
     */
    public static Context getApplicationFromContext(Context _context) {
        if (_context instanceof Application) {
            return _context;
        }
        Context context = _context.getApplicationContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Application) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * Does nothing for a null context or when the package has no launch intent.
     */
    public static void restartApp(Context context) {
        if (context != null) {
            Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (mStartActivity != null) {
                context.startActivity(Intent.makeRestartActivityTask(mStartActivity.getComponent()));
                // Terminates the process right after queuing the new task, so code after a call to
                // restartApp does not run when a launch intent exists.
                System.exit(0);
            }
        }
    }

    /**
     * Any value other than Surface.ROTATION_90, ROTATION_180 and ROTATION_270 maps to 0.
     */
    public static int rotationToDegrees(int rotation) {
        if (rotation == Surface.ROTATION_90) {
            return 90;
        }
        if (rotation == Surface.ROTATION_180) {
            return 180;
        }
        if (rotation != Surface.ROTATION_270) {
            return 0;
        }
        return 270;
    }

    /**
     * Flags 0 suffice because only the presence of the application info is checked; a missing
     * package raises NameNotFoundException and yields false.
     */
    public static boolean isGmsInstalled(Context context) {
        try {
            if (context.getPackageManager().getApplicationInfo("com.google.android.gms", 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static void setKeepScreenOn(boolean keepScreenOn, Activity activity) {
        if (keepScreenOn) {
            keepScreenOn(activity);
        } else {
            clearKeepScreenOn(activity);
        }
    }

    /**
     * Returns false whenever either array is null, including when both are, so two nulls never
     * compare equal.
     */
    public static boolean arraysEqual(byte[] first, byte[] second) {
        if (first == null || second == null) {
            return false;
        }
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if (first[i] != second[i]) {
                return false;
            }
        }
        return true;
    }


    public static void hideSystemUiWindow(Window window) {
        applySystemUiFlagsToWindow(window, getFullscreenFlags());
    }

    /**
     * Rounds half up; for example scale 1.5 and 3 pixels gives 4.5, which rounds to 5.
     */
    public static int scaleToPixels(float scale, int pixels) {
        return Math.round((scale * pixels));
    }

    public static void setLayoutFullscreen(Activity activity) {
        // Content is laid out behind the bars while the bars stay visible.
        applySystemUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static int dpToPixelsFromContext(Context context, int dp) {
        return dpToPixels(context.getResources(), dp);
    }

    /**
     * Sets both translucent window flags and then the same layout flags as setLayoutFullscreen;
     * clearTranslucentFlags reverses both steps.
     */
    public static void setEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        applySystemUiFlagsToWindow(window, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    public static int dpToPixels(Resources resources, int dp) {
        return dpToPixelsFromMetrics(resources.getDisplayMetrics(), dp);
    }

    public static void clearTranslucentFlags(Activity activity) {
        Window window = activity.getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Resets the system UI visibility to zero, dropping every flag set by the fullscreen and
        // edge-to-edge helpers.
        applySystemUiFlagsToWindow(window, getNoUiFlags());
    }

    /**
     * Registers a global layout listener that checks the root view after each layout pass. It
     * removes itself on the first pass where the keyboard looks visible, so the callback runs at
     * most once, and it stays registered if the keyboard never appears.
     */
    public static void whenKeyboardVisible(final View view, final SuccessCallback callback) {
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (AppUtils.isKeyboardVisible(view.getRootView())) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }
    public static int dpToPixelsFromFragment(Fragment fragment, int dp) {
        return dpToPixels(fragment.getResources(), dp);
    }

    /**
     * On SDK 23 and later this replaces the whole system UI visibility with only the light status
     * bar flag, so flags set earlier by hideSystemUi or setLayoutFullscreen are cleared; older
     * releases are left unchanged.
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static float multiplyFloat(float value, int factor) {
        return value * factor;
    }

    public static void applySystemUiFlags(Activity activity, int flags) {
        applySystemUiFlagsToWindow(activity.getWindow(), flags);
    }
    public static float getDensityScaled(Context context, int dp) {
        return scaleDensity(context.getResources().getDisplayMetrics(), dp);
    }
    /**
     * Replaces rather than merges: the decor view's previous visibility flags are overwritten by
     * flags.
     */
    public static void applySystemUiFlagsToWindow(Window window, int flags) {
        window.getDecorView().setSystemUiVisibility(flags);
    }
    /**
     * Combines low profile, hidden navigation and status bars, layout behind the bars and sticky
     * immersive mode, so the bars stay hidden until the user swipes and then hide again.
     */
    public static int getFullscreenFlags() {
        return View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    private static int getNoUiFlags() {
        return 0;
    }
    /**
     * Ends the dp conversion chain used by dpToPixels and its variants: density times dp, rounded.
     * At density 2.625, 16 dp gives 42, and 10 dp gives 26.25, which rounds to 26.
     */
    public static int dpToPixelsFromMetrics(DisplayMetrics displayMetrics, int dp) {
        return Math.round(scaleDensity(displayMetrics, dp));
    }
    public static float scaleDensity(DisplayMetrics displayMetrics, int dp) {
        return multiplyFloat(displayMetrics.density, dp);
    }

    /**
     * Skips silently on a null context or a missing input method service; SHOW_IMPLICIT asks for
     * the keyboard without forcing it.
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager ime;
        if (context != null && (ime = (InputMethodManager) context.getSystemService("input_method")) != null) {
            ime.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Starts a vertical nested scroll and dispatches pre-scroll and scroll events to nested
     * scrolling parents before smooth-scrolling the view itself by the same amount.
     */
    public static void scrollNestedBy(NestedScrollView scrollView, int by) {
        if (scrollView == null) {
            return;
        }
        scrollView.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
        scrollView.dispatchNestedPreScroll(0, by, null, null);
        scrollView.dispatchNestedScroll(0, 0, 0, 0, new int[]{0, (-by)});
        scrollView.smoothScrollBy(0, by);
    }

    /**
     * The extra is added after the next-task extras, so an extraKey equal to one of those keys
     * overwrites that value.
     */
    public static void startNextTaskActivity(Context context, Class<?> currentTask, Class<?> nextTask, int backStack, String extraKey, String extraValue) {
        context.startActivity(createNextTaskIntent(context, currentTask, nextTask, backStack).putExtra(extraKey, extraValue));
    }

    /**
     * Resolves className within the given context's package.
     */
    public static Intent createClassNameIntent(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        return intent;
    }

    public static void clearKeepScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static CharSequence getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    /**
     * The translucent status flag is cleared first because a translucent status bar ignores the
     * color passed to setStatusBarColor.
     */
    public static void setStatusBarColor(Activity activity, int statusBarColorInt ) {
        Window window = activity.getWindow();
        window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor( statusBarColorInt );
    }

    public static String getStringResource(Resources resources, int resId) {
        return resources.getString(resId);
    }

    /**
     * Tries the YouTube app scheme first and falls back to the web watch URL when no activity
     * handles it; if the web URL also has no handler, that second ActivityNotFoundException
     * reaches the caller.
     */
    public static void openYouTubeVideo(Context context, String videoId) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + videoId));
        Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=" + videoId));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(webIntent);
        }
    }

    /**
     * NEW_TASK lets non-Activity contexts start it, CLEAR_TOP drops activities above an existing
     * instance, and TASK_ON_HOME puts home behind the task.
     */
    public static Intent createClearTopIntent(Context context, Class<?> activityClass) {
        return new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
    }

    /**
     * Keeps the low six hex digits and drops alpha, left-padding short values with zeros:
     * 0xFF112233 gives "112233" and 0xABC gives "000ABC".
     */
    public static String colorToHex(int color) {
        String hex = Integer.toHexString(color);
        if (hex.length() > 6) {
            hex = hex.substring(hex.length() - 6);
        }
        if (hex.length() < 6) {
            hex = "000000".substring(hex.length()) + hex;
        }
        return hex.toUpperCase();
    }

    /**
     * Clamps alpha times 255 to 0..255 and places it in the top byte over the low 24 bits of rgb.
     * Alpha 0.5 gives 127 after truncation, and values above 1 give 255. Addition acts like OR
     * here because the two parts never overlap.
     */
    public static int colorWithAlpha(float alpha, int rgb) {
        return (Math.min(255, Math.max(0, (int) ((alpha * 255.0f)))) << 24) + (rgb & 16777215);
    }

    public static int getPixelDimension(Resources res, int id) {
        return res.getDimensionPixelSize(id);
    }

    public static float getFloatResource(Resources rs, int id) {
        TypedValue typedValue = new TypedValue();
        rs.getValue(id, typedValue, true);
        return typedValue.getFloat();
    }

    /**
     * Resolves the theme attribute to a resource id first, then reads that dimension in pixels; an
     * unresolved attribute yields id 0, which getDimensionPixelSize rejects.
     */
    public static int getAttrDimension(Context context, int id) {
        return getPixelDimension(context.getResources(), getThemeResourceId(context, id));
    }

    /**
     * Reads attribute id from the style defStyleRes and recycles the TypedArray before returning;
     * 0 means the style does not set the attribute.
     */
    public static int getStyledAttrResourceId(Context context, int id, int defStyleRes) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(defStyleRes, new int[]{id});
        int resId = ta.getResourceId(0, 0);
        ta.recycle();
        return resId;
    }

    public static int getDefaultZero(Resources resources) {
        return 0;
    }

    /**
     * Wraps the file in a content URI from the FileProvider authority and grants read permission
     * to the chosen app; getUriForFile throws if the file lies outside the provider's configured
     * paths.
     */
    public static Intent createFileShareChooser(Context context, File file, String title, String mime) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri fileUri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), file);
        intent.setDataAndType(fileUri, mime);
        Intent chooser = Intent.createChooser(intent, title);
        return chooser;
    }

    public static Intent createUriChooser(Uri uri, String title, String mime) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mime);
        Intent chooser = Intent.createChooser(intent, title);
        return chooser;
    }

    /**
     * If minValue exceeds maxValue the result is always maxValue, since the upper bound is applied
     * last.
     */
    public static float clamp(float oldValue, float minValue, float maxValue) {
        return Math.min(maxValue, Math.max(minValue, oldValue));
    }
}
