package nodes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * A clip-path of a vector drawable: what its group (or the whole vector) draws is cut to it.
 */
public class ClipPathNode {

    private String name;
    private Path path = new Path();
    private boolean antiAlias = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPathData(String pathData) {
        path = pathData == null ? new Path() : PathParser.createPathFromPathData(pathData);
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    /** Cuts the canvas to this path, placed by the matrix. */
    public void clip(Canvas canvas, Matrix matrix) {
        Path placed = new Path(path);
        placed.transform(matrix);
        canvas.clipPath(placed);
    }
}
