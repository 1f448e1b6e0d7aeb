package app.api.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import app.util2.DateUtil;

import of.a_2;
import of.b_2;
import of.c_2;

/**
 * FACTORY serves only the exact raw type Date; both directions go through DateUtil.
 */
public final class DateAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == Date.class) {
                return (TypeAdapter<T>) new DateAdapter();
            }
            return null;
        }
    };

    private Date readDate(a_2 in) throws MalformedJsonException {
        // A ParseException from DateUtil becomes JsonSyntaxException carrying the value and the
        // path from in.P().
        String date = in.s0();
        try {
            // lets the compiler accept the ParseException catch below
            if (false) {
                throw (ParseException) null;
            }
            return DateUtil.parseDate(date);
        }
        catch (ParseException e) {
            throw new JsonSyntaxException(
                  "Failed parsing '" + date + "' as Date; at path " + in.P(), e);
        }
    }

    @Override
    public Date read(a_2 in) throws MalformedJsonException {
        if (in.y0() == b_2.NULL) {
            in.c0();
            return null;
        }
        return readDate(in);
    }

    @Override
    public void write(c_2 out, Date value) throws IOException {
        if (value == null) {
            out.M();
            return;
        }
        // The output must stay parseable by DateUtil.parseDate so written dates read back.
        out.N0(DateUtil.formatDate(value, true));
    }
}
