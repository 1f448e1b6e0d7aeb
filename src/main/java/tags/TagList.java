/*
 * Contract for tag lists that match keys, copy themselves and expose their source.
 */
package tags;

public interface TagList {

    boolean contains(String key);

    TagList copy();
    
    String getSource();

    @Override
    String toString();

}
