/*
 * Caches strings, colors, pixel dimensions and drawables looked up through one Context, keyed by
 * resource id, so repeated lookups skip the resource system. An id of 0 returns 0 or null without
 * touching the caches. Entries are never evicted and live as long as this object.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import app.callback.StreamItemContext;

public class ResourceCache implements StreamItemContext {
    private Context context;
    private Map<Integer, String> stringCache;
    private Map<Integer, Integer> colorCache;
    //dimension sizes;
    private Map<Integer, Integer> dimensionCache;
    /**
     * Created lazily by the first drawable request and shared by getDrawable and getSizedDrawable,
     * so whichever method loads an id first decides what both return for that id.
     */
    private Map<Integer, Drawable> drawableCache;

    public ResourceCache(Context context) {
        this.context = context;
        stringCache = new HashMap<>();
        colorCache = new HashMap<>();
        dimensionCache = new HashMap<>();
    }

    public int getColor(int colorId) {
        if (colorId == 0) return 0;
        Integer color = colorCache.get(colorId);
        if (color == null) {
            color = ContextCompat.getColor(context, colorId);
            colorCache.put(colorId, color);
        }
        return color;
    }

    /**
     * Caches the result of getDimensionPixelSize, so the dimension is already converted to whole
     * pixels.
     */
    public int getDimensionSize(int dimensionId) {
        if (dimensionId == 0) return 0;
        Integer size = dimensionCache.get(dimensionId);
        if (size == null) {
            size = context.getResources().getDimensionPixelSize(dimensionId);
            dimensionCache.put(dimensionId, size);
        }
        return size;
    }

    /**
     * The same Drawable instance goes to every caller, so changing its tint or bounds in one place
     * shows everywhere that id is used.
     */
    public Drawable getDrawable(int drawableId) {
        if (drawableId == 0) return null;
        if (drawableCache == null) {
            drawableCache = new HashMap<>();
            Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
            drawableCache.put(drawableId, drawable);
            return drawable;
        }
        Drawable drawable = drawableCache.get(drawableId);
        if (drawable == null) {
            drawable = AppCompatResources.getDrawable(context, drawableId);
            drawableCache.put(drawableId, drawable);
        }
        return drawable;
    }

    public String getString(int strId) {
        if (strId == 0) return null;
        String text = stringCache.get(strId);
        if (text == null) {
            text = context.getString(strId);
            stringCache.put(strId, text);
        }
        return text;
    }

    /**
     * The size matters only on the first load of an id; later calls return the cached drawable
     * whatever size they pass.
     */
    public Drawable getSizedDrawable(int drawableId, int size) {
        if (drawableId == 0) return null;
        if (drawableCache == null) {
            drawableCache = new HashMap<>();
            Drawable drawable = ViewTints.getTintedDrawable(drawableId, size, context);
            drawableCache.put(drawableId, drawable);
            return drawable;
        }
        Drawable drawable = drawableCache.get(drawableId);
        if (drawable == null) {
            drawable = ViewTints.getTintedDrawable(drawableId, size, context);
            drawableCache.put(drawableId, drawable);
            return drawable;
        }
        return drawable;
    }
}
