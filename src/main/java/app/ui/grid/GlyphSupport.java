/*
 * Checks whether a default Paint can draw a string, and filters grid items down to those whose
 * labels it can draw.
 */
package app.ui.grid;

import android.graphics.Paint;
import android.os.Build;

import java.util.ArrayList;

import app.items.GridItem;

public class GlyphSupport {

    public static boolean hasGlyph(Paint paint, String string) {
        if (Build.VERSION.SDK_INT >= 23) {
            return paint.hasGlyph(string);
        } else {
            // a supported glyph is rendered wider than the non-character U+FFFE
            return (paint.measureText(string) > paint.measureText("\uFFFE"));
        }
    }

    public static GridItem[] filterSupported(GridItem[] all) {
        ArrayList<GridItem> list = new ArrayList<>();
        // One Paint with default settings serves every check, so results reflect the default
        // typeface.
        Paint paint = new Paint();
        for (GridItem i : all) {
            if (hasGlyph(paint, i.getLabel())) list.add(i);
        }

        // Keeps the input order; an empty input gives an empty array.
        return list.toArray(new GridItem[0]);
    }
}
