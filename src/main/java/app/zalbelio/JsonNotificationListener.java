/*
 * Base for MDS notification listeners that want parsed objects: onNotification turns the JSON
 * string into the subclass's type argument with the injected Gson and passes it to onSuccess.
 */
package app.zalbelio;

import com.google.gson.Gson;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsNotificationListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonNotificationListener<T> implements MdsNotificationListener {

    public Gson gson;

    public abstract void onSuccess(T data);

    @Override
    public void onNotification(String data) {

        // A missing gson goes to onError; ElnoroManager's subscribe methods set it first.
        if (gson == null) {
            onError(new MdsException("Gson is NULL"));
            return;
        }

        // The direct superclass must be parameterized, as in an anonymous new
        // JsonNotificationListener<HRData>() {...}; a raw subclass makes this cast throw.
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        Type typeInfo = superclass.getActualTypeArguments()[0];

        T resultData = gson.fromJson(data, typeInfo);
        onSuccess(resultData);
    }
}
