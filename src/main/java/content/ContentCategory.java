/*
 * Plain list of content category constants with no attached data.
 */
package content;

public enum ContentCategory {
    poi,
    news,
    course,
    exercise,
    playlist,
    menu,
    category_id

}
