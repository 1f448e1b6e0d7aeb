/*
 * Wraps one object as a ResourceHandle whose class is the object's runtime class and whose size is
 * always 1; recycle here does nothing.
 */
package app.resource;

import engine.ResourceHandle;
import util.Checks;

public class SimpleResource<T> implements ResourceHandle<T> {
    protected final T data;

    public SimpleResource(T data) {
        this.data = Checks.checkValue(data);
    }

    @Override
    public final T get() {
        return this.data;
    }

    @Override
    public Class<T> getResourceClass() {
        return (Class<T>) this.data.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
