/*
 * Converts java.util.Date values to and from JSON strings in the text format DateUtil defines, and
 * FACTORY offers it to Gson for the Date class. A JSON null maps to a null Date and a null Date to
 * a JSON null. Parse failures surface as Gson's JsonSyntaxException, carrying the offending text
 * and the reader path.
 */
package app.api.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import app.util2.DateUtil;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class DateAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Exact match only, so Date subclasses are not matched by this factory.
            if (type.getRawType() == Date.class) {
                return (TypeAdapter<T>) new DateAdapter();
            }
            return null;
        }
    };

    private Date readDate(JsonReader in) throws IOException {
        // A ParseException from DateUtil becomes JsonSyntaxException carrying the value and the
        // path from in.getPath().
        String date = in.nextString();
        try {
            // lets the compiler accept the ParseException catch below
            if (false) {
                throw (ParseException) null;
            }
            return DateUtil.parseDate(date);
        }
        catch (ParseException e) {
            throw new JsonSyntaxException(
                  "Failed parsing '" + date + "' as Date; at path " + in.getPath(), e);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return readDate(in);
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(DateUtil.formatDate(value, true));
    }
}
