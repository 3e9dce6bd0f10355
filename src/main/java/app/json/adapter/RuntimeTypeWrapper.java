package app.json.adapter;

import com.crrepa.b0.r_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes a value with the type adapter of its runtime type where that one is preferred over
 * the adapter of the declared type.
 */
final class RuntimeTypeWrapper<T> extends r_2<T> {
  private final com.crrepa.b0.e_2 context;
  private final r_2<T> delegate;
  private final Type type;

  RuntimeTypeWrapper(com.crrepa.b0.e_2 context, r_2<T> delegate, Type type) {
    this.context = context;
    this.delegate = delegate;
    this.type = type;
  }

  /**
   * Reading always uses the declared-type delegate; the runtime type only affects writing.
   */
  @Override public T b(g1.a in) throws IOException {
    return delegate.b(in);
  }

  @Override public void c(g1.b_2 out, T value) throws IOException {
    // Order of preference for choosing type adapters
    // First preference: a non-reflective type adapter for the runtime type
    // Second preference: a non-reflective type adapter for the declared type
    // Third preference: reflective type adapter for the runtime type
    // Otherwise: the type adapter for the declared type

    r_2 chosen = delegate;
    // Differs from the declared type only for a non-null value declared as Object, a type
    // variable, or a class other than its own. For example, declared Number with an Integer value
    // gives Integer.
    Type runtimeType = getRuntimeType(type, value);
    if (runtimeType != type) {
      r_2<?> runtimeTypeAdapter = context.d(e1.a.b(runtimeType));
      // Any adapter that is not exactly a ReflectiveAdapter counts as non-reflective here,
      // including wrappers around one.
      if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.ReflectiveAdapter)) {
        // The runtime type has a non-reflective type adapter, so we will use that
        chosen = runtimeTypeAdapter;
      } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.ReflectiveAdapter)) {
        // The declared type has a non-reflective type adapter, so we prefer it over the
        // reflective type adapter for the runtime type
        chosen = delegate;
      } else {
        // Use the type adapter for runtime type
        chosen = runtimeTypeAdapter;
      }
    }
    chosen.c(out, value);
  }

  /**
   * Uses the value's runtime class when the declared type is Object, a type variable or a class.
   */
  private Type getRuntimeType(Type type, Object value) {
    // Parameterized declared types such as List<String> are kept even when the value is a
    // subclass.
    if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
      type = value.getClass();
    }
    return type;
  }
}
