/*
 * Plain holder that links an origin Dimensions to an optional next one, with level and mode
 * integers, plus north, east and south fields that no constructor sets.
 */
package layout;

public class Box{

    
    public Dimensions origin;
    public Dimensions next;
    public int level;
    
    
    public Dimensions north;
    public Dimensions east;
    
    public Dimensions south;
    

    public int mode;

    
    public static Box fromOrigin(Dimensions o) {
        return new Box(o);
    }

    /**
     * Leaves next null and mode 0.
     */
    public static Box fromLevel(Dimensions o, int level) {
        return new Box(o,null, level, 0);
    }
    

    public Box() {
    }

    public Box(Dimensions o) {
        origin = o;
    }

    public Box(Dimensions o, Dimensions n, int level, int mode) {
        origin = o;
        this.level=level;
        next = n;
        this.mode=mode;
    }
}
