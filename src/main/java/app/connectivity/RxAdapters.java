/*
 * Adapts emitters and single targets into lt.a_2 and lt.b_2 observers that forward each signal.
 * toObserver forwards next, complete and error one to one. toSingleObserver turns a success into
 * one onNext followed by onComplete, so the emitter sees a stream of exactly one item.
 * toSingleObserverFromSingle passes success and error straight to a ct.t_2. In every adapter,
 * errors go through the target's a method.
 */
package app.connectivity;

public class RxAdapters {
    public static <T> lt.a_2<T> toObserver(final ct.m_2<T> emitter) {
        return new lt.a_2<T>() {
            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                emitter.a(e);
            }

            @Override
            public void onNext(T it) {
                emitter.onNext(it);
            }
        };
    }

    public static <T> lt.b_2<T> toSingleObserver(final ct.m_2<T> emitter) {
        return new lt.b_2<T>() {
            @Override
            public void onSuccess(T t) {
                emitter.onNext(t);
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                emitter.a(e);
            }
        };
    }

    public static <T> lt.b_2<T> toSingleObserverFromSingle(final ct.t_2<T> single) {
        return new lt.b_2<T>() {
            @Override
            public void onSuccess(T t) {
                single.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                single.a(e);
            }
        };
    }
}
