/*
 * Response counterpart of JsonNotificationListener: onSuccess(String, MdsHeader) parses the
 * response body with the injected Gson into the subclass's type argument and hands the result to
 * the abstract onSuccess(T).
 */
package app.zalbelio;

import com.google.gson.Gson;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsHeader;
import com.elnoro.mds.MdsResponseListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonResponseListener<T> implements MdsResponseListener {

    public Gson gson;

    public abstract void onSuccess(T data);

    @Override
    public void onSuccess(String data) {
        // Delegates to the interface's default for the string-only callback; parsing happens only
        // in the header overload below.
        MdsResponseListener.super.onSuccess(data);
    }

    @Override
    public void onSuccess(String data, MdsHeader header) {

        // A missing gson is reported through onError rather than thrown;
        // ElnoroManager.getBatteryInfo sets it.
        if (gson == null) {
            onError(new MdsException("Gson is NULL"));
            return;
        }

        // As in JsonNotificationListener, the direct superclass must fix T, e.g.
        // JsonResponseListener<BatteryInfo>, or this cast throws.
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        Type typeInfo = superclass.getActualTypeArguments()[0];

        T resultData = gson.fromJson(data, typeInfo);
        onSuccess(resultData);
    }
}
