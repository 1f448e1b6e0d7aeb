package app.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;

import de.lorletec.api.modelnoproguard.base.BaseIdTitleModel;

import java.io.IOException;

import of.a_2;
import of.b_2;
import of.c_2;

/**
 * FACTORY serves only the exact raw type BaseIdTitleModel, not its subclasses.
 */
public class BaseIdTitleAdapter extends TypeAdapter<BaseIdTitleModel> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == BaseIdTitleModel.class) {
                return (TypeAdapter<T>) new BaseIdTitleAdapter();
            }
            return null;
        }
    };

    /**
     * Reads the first "_id" and "title" values of an object; other fields are skipped.
     *
     * @param in JSON reader
     * @return read object instance
     */
    @Override
    public BaseIdTitleModel read(a_2 in) throws MalformedJsonException {
        if (in.y0() == b_2.NULL) {
            in.c0();
            return null;
        }
        b_2 t = in.y0();
        if (t != b_2.BEGIN_OBJECT) return null;

        in.d();
        BaseIdTitleModel value = new BaseIdTitleModel();

        boolean found__id = false;
        boolean foundTitle = false;

        while (in.t()) {
            if (in.y0() != b_2.NAME) continue;
            String name = in.X();
            // The found flags send a repeated "_id" or "title" to U0, so a later duplicate never
            // overwrites the first value.
            if (!found__id && "_id".equals(name)) {
                found__id = true;
                value._id = in.s0();
                continue;
            }
            if (!foundTitle && "title".equals(name)) {
                foundTitle = true;
                value.title = in.s0();
                continue;
            }
            in.U0();
        }

        in.k();
        return value;
    }

    @Override
    public void write(c_2 out, BaseIdTitleModel value) throws IOException {
        if (value == null) {
            out.M();
            return;
        }
        out.h();

        // Only _id and title are written; any other model fields are left out.
        out.x("_id").N0(value._id);
        out.x("title").N0(value.title);

        out.k();
    }
}
