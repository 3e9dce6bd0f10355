/*
 * Bridges Gson's tree-based JsonSerializer and JsonDeserializer to the streaming TypeAdapter API.
 * When a serializer or deserializer is present, the value passes through a JsonElement tree. When
 * either is missing, that direction is handed to a delegate adapter, found lazily as the next
 * adapter for the type after skipPast. TreeContext lets the user callbacks serialize or
 * deserialize nested values through the same Gson instance.
 */
package app.json.adapter;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;

/**
 * Adapts a tree-style serializer and deserializer, falling back to a delegate adapter.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
  private final JsonSerializer<T> serializer;
  private final JsonDeserializer<T> deserializer;
  private final Gson gson;
  private final TypeToken<T> typeToken;
  /**
   * The factory to skip when looking up the delegate, so the lookup returns the next adapter after
   * it rather than this one.
   */
  private final TypeAdapterFactory skipPast;
  private final TreeContext context = new TreeContext();

  /** The delegate is created lazily, only when it is needed. */
  private TypeAdapter<T> delegate;

  public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
      Gson gson, TypeToken<T> typeToken, TypeAdapterFactory skipPast) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.skipPast = skipPast;
  }

  @Override public T read(JsonReader in) throws IOException {
    if (deserializer == null) {
      return delegate().read(in);
    }

    // The whole value is parsed into a tree first. A JSON null arrives here as JsonNull and
    // returns null without calling the deserializer.
    JsonElement value = Streams.parse(in);
    if (value.isJsonNull()) {
      return null;
    }

    return deserializer.deserialize(value, typeToken.getType(), context);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    JsonSerializer<T> serializer = this.serializer;
    if (serializer == null) {
      // Without a serializer, the delegate writes the value, including null.
      delegate().write(out, value);
    } else if (value == null) {
      out.nullValue();
    } else {
        // The serializer builds a tree, which is then streamed to the writer.
        Streams.write(serializer.serialize(value, typeToken.getType(), context), out);
    }
  }

  /**
   * Looks the delegate up on first use and caches it in the field, so later calls reuse it.
   */
  private TypeAdapter<T> delegate() {
    TypeAdapter<T> d = delegate;
    return d != null
        ? d
        : (delegate = gson.getDelegateAdapter(skipPast, typeToken));
  }

  /**
   * Routes nested calls from the serializer and deserializer back through the owning Gson, so
   * registered adapters apply to nested values.
   */
  private final class TreeContext implements JsonSerializationContext, JsonDeserializationContext {
    @Override public JsonElement serialize(Object src) {
      return gson.toJsonTree(src);
    }

    @Override public JsonElement serialize(Object src, java.lang.reflect.Type typeOfSrc) {
      return gson.toJsonTree(src, typeOfSrc);
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    @Override public <R> R deserialize(JsonElement json, java.lang.reflect.Type typeOfT) {
      return gson.fromJson(json, typeOfT);
    }
  }
}
