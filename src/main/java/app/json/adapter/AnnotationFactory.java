/*
 * Turns a JsonAdapter annotation into the TypeAdapter Gson uses for a type. It instantiates the
 * annotation's class and adapts it according to the Gson interface that class implements.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

/**
 * The adapter a field's JsonAdapter annotation names: a TypeAdapter, a TypeAdapterFactory, or a
 * JsonSerializer/JsonDeserializer pair, built through the constructor constructor. Null-safe
 * unless the annotation turns that off.
 */
public class AnnotationFactory {
  @SuppressWarnings({"unchecked", "rawtypes"})
  TypeAdapter<?> getTypeAdapter(ConstructorConstructor constructorConstructor, Gson gson,
      TypeToken<?> type, JsonAdapter annotation) {
    // The named class is instantiated through the given ConstructorConstructor, not by plain
    // reflection here.
    Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
    TypeAdapter<?> typeAdapter;
    if (instance instanceof TypeAdapter) {
      typeAdapter = (TypeAdapter<?>) instance;
    } else if (instance instanceof TypeAdapterFactory) {
      // A factory may return null for this type; that null skips the nullSafe wrap and is returned
      // as is.
      typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
    } else if (instance instanceof JsonSerializer || instance instanceof JsonDeserializer) {
      // An object implementing both interfaces fills both roles; one implementing only one of them
      // leaves the other null for TreeTypeAdapter.
      JsonSerializer<?> serializer = instance instanceof JsonSerializer ? (JsonSerializer<?>) instance : null;
      JsonDeserializer<?> deserializer = instance instanceof JsonDeserializer ? (JsonDeserializer<?>) instance : null;
      typeAdapter = new TreeTypeAdapter(serializer, deserializer, gson, type, null);
    } else {
      throw new IllegalArgumentException("Invalid attempt to bind an instance of "
          + instance.getClass().getName() + " as a @JsonAdapter for " + type
          + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
          + " JsonSerializer or JsonDeserializer.");
    }
    // nullSafe wraps the adapter so that JSON null and Java null pass through without reaching it.
    if (typeAdapter != null && annotation.nullSafe()) {
      typeAdapter = typeAdapter.nullSafe();
    }
    return typeAdapter;
  }
}
