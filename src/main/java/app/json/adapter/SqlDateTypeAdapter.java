/*
 * Reads and writes java.sql.Date values as text in the pattern "MMM d, yyyy". Its factory offers
 * this adapter for that exact class only. JSON null maps to null in both directions.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

/** Adapter for {@link java.sql.Date} values in the "MMM d, yyyy" format. */
public final class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {
    /**
     * Matches only the exact raw class. Any other type gets null, so Gson moves on to other
     * factories.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
      @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return (TypeAdapter<T>) (typeToken.getRawType() == java.sql.Date.class
            ? new SqlDateTypeAdapter() : null);
      }
    };

  /**
   * One SimpleDateFormat per adapter, built with the default locale, so month abbreviations follow
   * that locale. Its parse and format share mutable state, which the synchronized methods guard.
   */
  private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override
  public synchronized void write(JsonWriter out, java.sql.Date value) throws IOException {
    out.value(value == null ? null : format.format(value));
  }

  @Override
  public synchronized Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      // A string that does not match the pattern becomes a JsonSyntaxException. The parsed instant
      // is kept as milliseconds in a java.sql.Date.
      java.util.Date date = format.parse(in.nextString());
      return new java.sql.Date(date.getTime());
    } catch (ParseException e) {
      throw new JsonSyntaxException(e);
    }
  }
}
