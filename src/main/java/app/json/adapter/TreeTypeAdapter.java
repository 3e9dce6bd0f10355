package app.json.adapter;

import com.crrepa.b0.o_2;
import com.crrepa.b0.q_2;
import com.crrepa.b0.r_2;
import com.crrepa.b0.s_2;

import java.io.IOException;

/**
 * Adapts a tree-style serializer and deserializer, falling back to a delegate adapter.
 */
public final class TreeTypeAdapter<T> extends r_2<T> {
  private final q_2<T> serializer;
  private final com.crrepa.b0.i_2<T> deserializer;
  private final com.crrepa.b0.e_2 gson;
  private final e1.a<T> typeToken;
  private final s_2 skipPast;
  private final TreeContext context = new TreeContext();

  /** The delegate is created lazily, only when it is needed. */
  private r_2<T> delegate;

  public TreeTypeAdapter(q_2<T> serializer, com.crrepa.b0.i_2<T> deserializer,
      com.crrepa.b0.e_2 gson, e1.a<T> typeToken, s_2 skipPast) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.skipPast = skipPast;
  }

  @Override public T b(g1.a in) throws IOException {
    // Without a deserializer, reading is left entirely to the delegate.
    if (deserializer == null) {
      return delegate().b(in);
    }

    com.crrepa.b0.j_2 value = com.crrepa.d0.j_2.a(in);
    if (value.i()) {
      return null;
    }

    return deserializer.a(value, typeToken.d(), context);
  }

  @Override public void c(g1.b_2 out, T value) throws IOException {
    q_2<T> serializer = this.serializer;
    // Without a serializer, null handling is left to the delegate. With one, a null is written
    // directly and the serializer never sees it.
    if (serializer == null) {
      delegate().c(out, value);
    } else if (value == null) {
      out.e0();
    } else {
        com.crrepa.d0.j_2.c(serializer.a(value, typeToken.d(), context), out);
    }
  }

  /**
   * Created on first use and cached. There is no locking, so concurrent first calls may each
   * create one, and the last assignment stays.
   */
  private r_2<T> delegate() {
    r_2<T> d = delegate;
    return d != null
        ? d
        : (delegate = gson.c(skipPast, typeToken));
  }

  /**
   * One shared instance is passed to both the serializer and the deserializer.
   */
  private final class TreeContext implements o_2, com.crrepa.b0.h_2 {
  }
}
