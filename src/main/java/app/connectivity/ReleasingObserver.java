/*
 * Forwards items to an emitter and calls release on a Releasable when the stream ends, by
 * completion or error, before passing that end signal on. The constructor hands itself to the
 * emitter's d method as its ft.c_2, whose cancel only sets the disposed flag. The subscription
 * callback a ignores its argument.
 */
package app.connectivity;

import java.util.concurrent.atomic.AtomicBoolean;

import app.queue.Releasable;

public class ReleasingObserver<T> implements ct.q_2<T>, ft.c_2 {
    private final ct.m_2<T> observer;
    private final Releasable releasable;
    private final AtomicBoolean disposed = new AtomicBoolean(false);

    public ReleasingObserver(ct.m_2<T> observer, Releasable releasable) {
        this.observer = observer;
        this.releasable = releasable;
        observer.d(this);
    }


    @Override
    public void a(dt.c_2 d) {
    }

    public synchronized boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public synchronized void cancel() {
        disposed.set(true);
    }

    @Override
    public void onComplete() {
        releasable.release();
        observer.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        releasable.release();
        observer.a(e);
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }
}
