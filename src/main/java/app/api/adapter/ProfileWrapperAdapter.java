package app.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import app.model3.SimpleProfileWrapper;

import of.a_2;
import of.b_2;
import of.c_2;

public class ProfileWrapperAdapter extends TypeAdapter<SimpleProfileWrapper> {

    /**
     * FACTORY serves only the exact raw type SimpleProfileWrapper and hands the adapter the Gson
     * instance it delegates to.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == SimpleProfileWrapper.class) {
                return (TypeAdapter<T>) new ProfileWrapperAdapter(gson);
            }
            return null;
        }
    };

    final private Gson gson;

    public ProfileWrapperAdapter(Gson gson) {
        this.gson = gson;
    }

    /**
     * Reads an object as a {@link SimpleProfile} and wraps it; anything else yields null.
     *
     * @param in JSON reader
     * @return read object instance
     */
    @Override
    public SimpleProfileWrapper read(a_2 in) throws MalformedJsonException {
        b_2 peek = in.y0();
        if (peek == b_2.BEGIN_OBJECT) {
            // Only this branch builds a wrapper; the object is read through gson.p as a
            // SimpleProfile.
            SimpleProfile p = gson.p(in, SimpleProfile.class);
            return new SimpleProfileWrapper(p);
        }
        else if (peek == b_2.NULL) {
            in.c0();
        }
        else {
            // skip if we can't understand
            in.U0();
        }
        return null;
    }

    @Override
    public void write(c_2 out, SimpleProfileWrapper value) {
    }
}
