/*
 * Holds edge coordinates plus layer, position, depth and size. equals and hashCode use only layer,
 * position and depth, so regions that differ only in size or edges are equal.
 */
package app.crop;

public class Region {
    public int top;
    public int left;
    public int right;
    public int bottom;
    public int layer;
    public int position;
    public int depth;
    public int size;

    public Region() {
    }

    public Region(int layer, int position, int depth, int size) {
        this.layer = layer;
        this.position = position;
        this.depth = depth;
        this.size = size;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Region region = (Region) o;

        if (layer != region.layer) return false;
        if (position != region.position) return false;
        return depth == region.depth;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31; for example, layer 1, position 2 and depth
        // 3 give (1*31+2)*31+3 = 1026.
        int result = layer;
        result = 31 * result + position;
        result = 31 * result + depth;
        return result;
    }
}
