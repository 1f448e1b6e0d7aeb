/*
 * Converts java.sql.Timestamp to and from JSON strings for Gson, using DateUtil's date text so
 * Timestamp fields are written like Date fields. A JSON null reads as null, and so does any text
 * for which DateUtil.parseDate returns null, because toTimestamp passes the null through.
 */
package app.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import app.util2.DateUtil;

/**
 * FACTORY serves only the exact raw type Timestamp (DateAdapter serves only Date itself); both
 * directions go through DateUtil, as for Date.
 */
public final class TimestampAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Neither plain Date nor any subclass of Timestamp matches here; both get null, so
            // Gson looks in its other factories.
            return type.getRawType() == Timestamp.class ? (TypeAdapter<T>) new TimestampAdapter() : null;
        }
    };

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Only the millisecond value of the parsed Date is carried into the new Timestamp.
        return toTimestamp(DateUtil.parseDate(in.nextString()));
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Timestamp extends Date, so the value goes straight to DateUtil.formatDate with no
        // conversion.
        out.value(DateUtil.formatDate(value, true));
    }

    private static Timestamp toTimestamp(Date date) {
        return date == null ? null : new Timestamp(date.getTime());
    }
}
