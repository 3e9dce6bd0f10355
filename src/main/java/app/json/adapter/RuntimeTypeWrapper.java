package app.json.adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

/**
 * Writes a value with the type adapter of its runtime type where that one is preferred over
 * the adapter of the declared type.
 */
final class RuntimeTypeWrapper<T> extends TypeAdapter<T> {
  private final Gson context;
  private final TypeAdapter<T> delegate;
  private final Type type;

  RuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
    this.context = context;
    this.delegate = delegate;
    this.type = type;
  }

  /**
   * Reading always uses the declared-type delegate; the runtime type only affects writing.
   */
  @Override public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    // Order of preference for choosing type adapters
    // First preference: a non-reflective type adapter for the runtime type
    // Second preference: a non-reflective type adapter for the declared type
    // Third preference: reflective type adapter for the runtime type
    // Otherwise: the type adapter for the declared type

    TypeAdapter chosen = delegate;
    // Differs from the declared type only for a non-null value declared as Object, a type
    // variable, or a class other than its own. For example, declared Number with an Integer value
    // gives Integer.
    Type runtimeType = getRuntimeType(type, value);
    if (runtimeType != type) {
      TypeAdapter<?> runtimeTypeAdapter = context.getAdapter(TypeToken.get(runtimeType));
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
    chosen.write(out, value);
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
