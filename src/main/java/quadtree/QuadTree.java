/*
 * Stores point items in a region tree that splits a leaf into four equal quadrants once it holds
 * more than 50 items, down to depth 40. insert and remove first check the root bounds, then
 * descend by comparing the item's point with each node's midpoints, so only leaves hold items.
 * query visits each node whose bounds meet the range, taking a whole leaf when the range covers it
 * and otherwise testing each point. An item must keep the same point between insert and remove,
 * because both use that point to find its leaf.
 */
package quadtree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import geometry.Point2;
import geometry.Rect2;

public class QuadTree<T extends QuadTree.Bounded> {

    /**
     * Null for a leaf; after subdivision it holds four children in the order given above
     * subdivide.
     */
    private List<QuadTree<T>> children = null;
    private final Rect2 bounds;
    /**
     * Created on the first insert; keeps insertion order and ignores an item equal to one already
     * stored.
     */
    private Set<T> items;
    private final int depth;
    private static final int CAPACITY = 50;
    /**
     * A leaf at depth 40 keeps growing past CAPACITY, which stops endless splitting when many
     * items share one point.
     */
    private static final int MAX_DEPTH = 40;

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Rect2(minX, maxX, minY, maxY));
    }

    private void insertAt(double lng, double lat, T item) {
        if (children != null) {
            // A point exactly on a midpoint goes to the higher quadrant: lng equal to midX goes to
            // child 1 or 3.
            if (lat < bounds.midY) {
                if (lng < bounds.midX) children.get(0).insertAt(lng, lat, item);
                else children.get(1).insertAt(lng, lat, item);
            } else {
                if (lng < bounds.midX) children.get(2).insertAt(lng, lat, item);
                else children.get(3).insertAt(lng, lat, item);
            }
            return;
        }
        if (items == null) {
            items = new LinkedHashSet<>();
        }
        items.add(item);
        // With CAPACITY 50, the 51st item in a leaf triggers the split.
        if (items.size() > CAPACITY && depth < MAX_DEPTH) {
            subdivide();
        }
    }

    private boolean removeAt(double lng, double lat, T item) {
        if (children != null) {
            if (lat < bounds.midY) {
                return lng < bounds.midX ? children.get(0).removeAt(lng, lat, item) : children.get(1).removeAt(lng, lat, item);
            } else {
                return lng < bounds.midX ? children.get(2).removeAt(lng, lat, item) : children.get(3).removeAt(lng, lat, item);
            }
        }
        // Follows the same descent as insertAt, so it finds only an item whose point has not
        // changed since it was inserted.
        return items != null && items.remove(item);
    }

    private void collectInto(Rect2 r, Collection<T> found) {
        if (!bounds.intersects(r)) return;
        if (children != null) {
            for (QuadTree<T> child : children) {
                child.collectInto(r, found);
            }
            return;
        }
        if (items == null) return;
        // A leaf lying entirely inside the range adds all its items without testing each point.
        if (r.containsRect(bounds)) {
            found.addAll(items);
            return;
        }
        for (T item : items) {
            if (r.containsPoint(item.getBounds())) {
                found.add(item);
            }
        }
    }

    // Child order: (x < midX, y < midY), (x >= midX, y < midY), (x < midX, y >= midY), (x >= midX, y >= midY)
    private void subdivide() {
        children = new ArrayList<>(4);
        children.add(new QuadTree<>(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
        children.add(new QuadTree<>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
        children.add(new QuadTree<>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
        children.add(new QuadTree<>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));
        // Items are reinserted after children has been set, so each one drops into a child; a
        // child that receives them all can split again in turn.
        Set<T> old = items;
        items = null;
        for (T item : old) {
            Point2 point = item.getBounds();
            insertAt(point.x, point.y, item);
        }
    }

    public void insert(T item) {
        Point2 point = item.getBounds();
        // An item whose point lies outside the root bounds is not stored.
        if (bounds.contains(point.x, point.y)) {
            insertAt(point.x, point.y, item);
        }
    }

    /**
     * Drops every child and empties the root's own set, leaving an empty leaf.
     */
    public void clear() {
        children = null;
        if (items != null) {
            items.clear();
        }
    }

    public boolean remove(T item) {
        Point2 point = item.getBounds();
        if (bounds.contains(point.x, point.y)) {
            return removeAt(point.x, point.y, item);
        }
        return false;
    }

    public Collection<T> query(Rect2 range) {
        // A new list is built for each call.
        List<T> found = new ArrayList<>();
        collectInto(range, found);
        return found;
    }

    public QuadTree(Rect2 bounds) {
        this(bounds, 0);
    }

    private QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Rect2(minX, maxX, minY, maxY), depth);
    }

    /**
     * The root has depth 0 and each level of children adds one.
     */
    private QuadTree(Rect2 bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public interface Bounded {
        Point2 getBounds();
    }
}
