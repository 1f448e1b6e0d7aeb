/*
 * News type enum with a single constant, gym_news.
 */
package content;

public enum NewsType {
    gym_news
}
