package nodes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The vector element of a vector drawable: its viewport and base size, its top-level paths, clip
 * paths and groups, and the matrix that places the viewport in the drawable's bounds.
 */
public class RootNode {

    private String name;
    private float viewportWidth;
    private float viewportHeight;
    private float baseWidth;
    private float baseHeight;
    private float alpha = 1f;
    private float intrinsicScale = 1f;
    private Matrix matrix = new Matrix();
    private final Path rootPath = new Path();
    private final List<PathNode> paths = new ArrayList<>();
    private final List<GroupNode> groups = new ArrayList<>();
    private final List<ClipPathNode> clipPaths = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public float getViewportWidth() {
        return viewportWidth;
    }

    public void setViewportWidth(float viewportWidth) {
        this.viewportWidth = viewportWidth;
    }

    public float getViewportHeight() {
        return viewportHeight;
    }

    public void setViewportHeight(float viewportHeight) {
        this.viewportHeight = viewportHeight;
    }

    public float getBaseWidth() {
        return baseWidth;
    }

    public void setBaseWidth(float baseWidth) {
        this.baseWidth = baseWidth;
    }

    public float getBaseHeight() {
        return baseHeight;
    }

    public void setBaseHeight(float baseHeight) {
        this.baseHeight = baseHeight;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setIntrinsicScale(float intrinsicScale) {
        this.intrinsicScale = intrinsicScale;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    /** All paths of the vector joined, as parsed. */
    public Path getRootPath() {
        return rootPath;
    }

    public List<PathNode> getPaths() {
        return paths;
    }

    public List<GroupNode> getGroups() {
        return groups;
    }

    public void addPath(PathNode path) {
        paths.add(path);
    }

    public void addGroup(GroupNode group) {
        groups.add(group);
    }

    public void addClipPath(ClipPathNode clipPath) {
        clipPaths.add(clipPath);
    }

    /** A vector without a viewport takes its base size as viewport. */
    public void onVectorEnd() {
        if (viewportWidth <= 0) viewportWidth = baseWidth;
        if (viewportHeight <= 0) viewportHeight = baseHeight;
    }

    /** Draws the vector at the origin, scaled by scaleX and scaleY on top of the bounds' matrix. */
    public void draw(Canvas canvas, float originX, float originY, float scaleX, float scaleY) {
        Matrix m = new Matrix(matrix);
        m.postScale(scaleX, scaleY);
        m.postTranslate(originX, originY);
        float strokeScale = matrix.mapRadius(1f) * Math.min(scaleX, scaleY);
        int save = canvas.save();
        for (ClipPathNode c : clipPaths) {
            c.clip(canvas, m);
        }
        for (PathNode p : paths) {
            p.draw(canvas, m, strokeScale, alpha);
        }
        for (GroupNode g : groups) {
            g.draw(canvas, m, strokeScale, alpha);
        }
        canvas.restoreToCount(save);
    }
}
