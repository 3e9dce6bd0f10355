/*
 * Reads and writes java.sql.Time values as text in the pattern "hh:mm:ss a". Its factory offers
 * this adapter only for the Time class. JSON null maps to null in both directions.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

/** Adapter for {@link java.sql.Time} values in the "hh:mm:ss a" format. */
public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
      @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Any other raw type yields null, so other factories are tried.
        return (TypeAdapter<T>) (typeToken.getRawType() == Time.class ? new SqlTimeTypeAdapter() : null);
      }
    };

  /**
   * hh is the 12-hour clock from 01 to 12, and a is the AM/PM marker, whose text follows the
   * default locale. The formatter is shared by both methods under synchronized.
   */
  private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public synchronized void write(JsonWriter out, Time value) throws IOException {
    out.value(value == null ? null : format.format(value));
  }

  @Override
  public synchronized Time read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      // Only time fields are parsed, so the resulting milliseconds carry the formatter's default
      // date part. A string that does not match raises a JsonSyntaxException.
      Date date = format.parse(in.nextString());
      return new Time(date.getTime());
    } catch (ParseException e) {
      throw new JsonSyntaxException(e);
    }
  }
}
