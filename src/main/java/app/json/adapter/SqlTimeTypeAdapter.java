package app.json.adapter;

import com.crrepa.b0.r_2;
import com.crrepa.b0.s_2;
import com.crrepa.b0.v_2;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Adapter for {@link java.sql.Time} values in the "hh:mm:ss a" format. */
public final class SqlTimeTypeAdapter extends r_2<Time> {
    /**
     * Matches the exact Time class only; any other type gets null.
     */
    public static final s_2 FACTORY = new s_2() {
      @Override public <T> r_2<T> a(com.crrepa.b0.e_2 gson, e1.a<T> typeToken) {
        return (r_2<T>) (typeToken.c() == Time.class ? new SqlTimeTypeAdapter() : null);
      }
    };

  /**
   * 12-hour clock with an AM/PM marker. The instance is shared, so both methods are synchronized.
   */
  private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public synchronized void c(g1.b_2 out, Time value) throws IOException {
    out.Y(value == null ? null : format.format(value));
  }

  @Override
  public synchronized Time b(g1.a in) throws IOException {
    if (in.i0() == com.crrepa.h0.c_2.NULL) {
      in.f0();
      return null;
    }
    try {
      Date date = format.parse(in.g0());
      // The date part comes from the parser's default, not the input.
      return new Time(date.getTime());
    } catch (ParseException e) {
      throw new v_2(e);
    }
  }
}
