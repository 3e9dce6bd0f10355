package app.json.adapter;

import com.crrepa.b0.r_2;
import com.crrepa.b0.s_2;
import com.crrepa.b0.v_2;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Adapter for {@link java.sql.Date} values in the "MMM d, yyyy" format. */
public final class SqlDateTypeAdapter extends r_2<java.sql.Date> {
    /**
     * Matches the exact class only; subclasses and other types get null.
     */
    public static final s_2 FACTORY = new s_2() {
      @Override public <T> r_2<T> a(com.crrepa.b0.e_2 gson, e1.a<T> typeToken) {
        return (r_2<T>) (typeToken.c() == java.sql.Date.class
            ? new SqlDateTypeAdapter() : null);
      }
    };

  /**
   * SimpleDateFormat keeps mutable state, hence both methods are synchronized on this adapter. It
   * uses the default locale and time zone.
   */
  private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override
  public synchronized void c(g1.b_2 out, java.sql.Date value) throws IOException {
    out.Y(value == null ? null : format.format(value));
  }

  @Override
  public synchronized Date b(g1.a in) throws IOException {
    if (in.i0() == com.crrepa.h0.c_2.NULL) {
      in.f0();
      return null;
    }
    try {
      java.util.Date date = format.parse(in.g0());
      // Only the parsed milliseconds are kept.
      return new java.sql.Date(date.getTime());
    } catch (ParseException e) {
      throw new v_2(e);
    }
  }
}
