package mvp;

import java.lang.ref.WeakReference;

/**
 * Holds the view it drives without keeping the screen alive; work that ends after the screen is
 * gone finds no view attached.
 */
public abstract class BasePresenter<V extends BaseView> {

    private WeakReference<V> view;

    public void attach(V view) {
        this.view = new WeakReference<>(view);
    }

    public V getView() {
        return view == null ? null : view.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
