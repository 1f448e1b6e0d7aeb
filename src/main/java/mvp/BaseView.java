package mvp;

/**
 * A screen a presenter drives.
 */
public interface BaseView {
}
