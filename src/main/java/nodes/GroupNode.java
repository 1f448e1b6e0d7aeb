/*
 * Holds one group of a parsed vector drawable and draws it. draw builds the group's matrix from
 * pivot, scale, rotation and translation and composes it with the outer matrix. It then clips with
 * the group's clip paths, draws its own paths, and recurses into inner groups with the composed
 * matrix, so nested transforms add up. findPath searches the same tree depth-first. The parent
 * link is only stored; drawing does not use it.
 */
package nodes;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of a vector drawable: its paths, clip paths and inner groups, moved, scaled and rotated
 * around its pivot as Android's vector groups are.
 */
public class GroupNode {

    private String name;
    private float pivotX;
    private float pivotY;
    private float rotation;
    /**
     * Scales start at 1 so a group with no scale attributes draws unchanged; a 0 would collapse
     * it.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float translateX;
    private float translateY;
    private GroupNode parent;
    private final List<PathNode> paths = new ArrayList<>();
    private final List<GroupNode> groups = new ArrayList<>();
    private final List<ClipPathNode> clipPaths = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public GroupNode getParent() {
        return parent;
    }

    public void setParent(GroupNode parent) {
        this.parent = parent;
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

    /** The first path of that name in this group, its own paths before its inner groups'. */
    public PathNode findPath(String name) {
        for (PathNode p : paths) {
            // A null name matches nothing, so the whole tree is searched and null comes back.
            if (name != null && name.equals(p.getName())) {
                return p;
            }
        }
        for (GroupNode g : groups) {
            PathNode p = g.findPath(name);
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /** Draws the group with its own transform applied before the outer matrix. */
    public void draw(Canvas canvas, Matrix outer, float strokeScale, float alpha) {
        // The steps run in order: move the pivot to the origin, scale, rotate, then move back and
        // translate. With pivot (12,12) and rotation 90, the point (24,12) becomes (12,0), then
        // (0,12), then (12,24).
        Matrix m = new Matrix();
        m.postTranslate(-pivotX, -pivotY);
        m.postScale(scaleX, scaleY);
        m.postRotate(rotation);
        m.postTranslate(translateX + pivotX, translateY + pivotY);
        m.postConcat(outer);
        // The clips added below last only until restoreToCount, so they cut this group and its
        // children but not its siblings.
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
