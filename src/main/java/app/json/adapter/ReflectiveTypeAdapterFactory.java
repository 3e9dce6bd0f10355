/*
 * Builds Gson type adapters that read and write an object's fields by reflection. create gathers
 * the fields of the class and of its superclasses up to Object into an ordered map from name to
 * BoundField, with generic field types resolved against the requested type. ReflectiveAdapter
 * walks that map to write each serialized field. On read, it looks up each incoming JSON name in
 * the map and sets the matching field on a new instance. Each BoundField picks its TypeAdapter
 * once, either from a JsonAdapter annotation through annotationFactory or from the Gson context.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

/**
 * Adapt an object's reflectively accessible fields to and from JSON.
 */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
  /**
   * Supplies the ObjectConstructor that create uses to build new instances during reads.
   */
  private final ConstructorConstructor constructorConstructor;
  /**
   * Gives the JSON name for fields that have no SerializedName annotation.
   */
  private final FieldNamingStrategy fieldNamingPolicy;
  /**
   * Decides, per class, per field and per direction, whether a field is bound.
   */
  private final Excluder excluder;
  private final AnnotationFactory annotationFactory;

  public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor, FieldNamingStrategy fieldNamingPolicy,
      Excluder excluder, AnnotationFactory annotationFactory) {
    this.constructorConstructor = constructorConstructor;
    this.fieldNamingPolicy = fieldNamingPolicy;
    this.excluder = excluder;
    this.annotationFactory = annotationFactory;
  }

  /**
   * Binds one field under one JSON name. If the field has a JsonAdapter annotation and
   * annotationFactory returns an adapter, writes use that adapter as it is. Otherwise writes go
   * through RuntimeTypeWrapper with the field's declared type.
   */
  private BoundField createBoundField(
      final Gson context, final Field field, final String name,
      final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
    // Primitive-typed fields never receive null on read, because Field.set with null on a
    // primitive field throws.
    final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
    JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
    TypeAdapter<?> mapped = null;
    if (annotation != null) {
        mapped = annotationFactory.getTypeAdapter(constructorConstructor, context, fieldType, annotation);
    }
    // Records whether the annotation supplied the adapter, because writes then skip
    // RuntimeTypeWrapper.
    final boolean jsonAdapterPresent = mapped != null;
    if (mapped == null) mapped = context.getAdapter(fieldType);

    final TypeAdapter<?> typeAdapter = mapped;
    return new BoundField(name, serialize, deserialize) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override void writeField(JsonWriter writer, Object value)
          throws IOException, IllegalAccessException {
        // The value is read reflectively from the owning object. The setAccessible call in
        // getBoundFields makes private fields reachable.
        Object fieldValue = field.get(value);
        TypeAdapter t =
            jsonAdapterPresent ? typeAdapter
                : new RuntimeTypeWrapper(context, typeAdapter, fieldType.getType());
        t.write(writer, fieldValue);
      }
      @Override void readField(JsonReader reader, Object value)
          throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.read(reader);
        // A null from the adapter leaves a primitive field holding whatever value the instance
        // already had.
        if (fieldValue != null || !isPrimitive) {
          field.set(value, fieldValue);
        }
      }
      @Override public boolean isSerialized(Object value) throws IOException, IllegalAccessException {
        if (!serialized) return false;
        return field.get(value) != value; // skip fields that refer back to the object itself
      }
    };
  }

  /**
   * Returns the names a field is bound under: the serialized name first, then each alternate. For
   * example, value "id" with alternates "ID" and "key" gives [id, ID, key]. Without the
   * annotation, the naming policy decides the single name.
   */
  private List<String> getFieldNames(Field f) {
    SerializedName annotation = f.getAnnotation(SerializedName.class);
    if (annotation == null) {
      return Collections.singletonList(fieldNamingPolicy.translateName(f));
    }

    String serializedName = annotation.value();
    String[] alternates = annotation.alternate();
    if (alternates.length == 0) {
      return Collections.singletonList(serializedName);
    }

    List<String> fieldNames = new ArrayList<>(alternates.length + 1);
    fieldNames.add(serializedName);
    for (String alternate : alternates) {
      fieldNames.add(alternate);
    }
    return fieldNames;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();

    // isAssignableFrom is false for primitive classes such as int.class, so they get no adapter
    // here. Returning null lets Gson try other factories.
    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    ObjectConstructor<T> constructor = constructorConstructor.get(type);
    return new ReflectiveAdapter<>(constructor, getBoundFields(context, type, raw));
  }

  /**
   * Fills a LinkedHashMap in declaration order, starting at the requested class and moving up the
   * superclasses, so a subclass's fields come before those it inherits. An interface gives an
   * empty map.
   */
  private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type,
      Class<?> raw) {
    Map<String, BoundField> result = new LinkedHashMap<>();
    if (raw.isInterface()) {
      return result;
    }

    Type declaredType = type.getType();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        // excludesField returns true when the field is kept for the given direction, so these two
        // values are include flags.
        boolean serialize = excludesField(field, true);
        boolean deserialize = excludesField(field, false);
        if (!serialize && !deserialize) {
          continue;
        }
        field.setAccessible(true);
        // Resolves type variables against the concrete type. For example, a field declared as T in
        // a class used as Box<String> is bound as String.
        Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        BoundField previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          // Alternate names are read-only, so each field is written under one name only.
          if (i != 0) serialize = false; // only serialize the default name
          BoundField boundField = createBoundField(context, field, name,
              TypeToken.get(fieldType), serialize, deserialize);
          // put returns any binding already stored under that name. The first such clash is kept
          // in previous and reported after all names are added. This also catches a superclass
          // field that shares a name with a subclass field.
          BoundField replaced = result.put(name, boundField);
          if (previous == null) previous = replaced;
        }
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
              + " declares multiple JSON fields named " + previous.name);
        }
      }
      // Moves up one class, resolving the superclass's generic signature against the current type
      // so inherited type variables stay bound.
      type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
      raw = type.getRawType();
    }
    return result;
  }

  public boolean excludesField(Field field, boolean serialize) {
    return isFieldExcluded(field, serialize, excluder);
  }

    /**
     * True only when neither the field's type nor the field itself is excluded for that direction.
     */
    static boolean isFieldExcluded(Field field, boolean serialize, Excluder excluder) {
        return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
  }

  /**
   * One bound name for one field, with fixed read and write flags. isSerialized can still skip a
   * write depending on the value.
   */
  abstract static class BoundField {
    final String name;
    final boolean serialized;
    final boolean deserialized;

    protected BoundField(String name, boolean serialized, boolean deserialized) {
      this.name = name;
      this.serialized = serialized;
      this.deserialized = deserialized;
    }
    abstract boolean isSerialized(Object value) throws IOException, IllegalAccessException;
    abstract void writeField(JsonWriter writer, Object value)
        throws IOException, IllegalAccessException;
    abstract void readField(JsonReader reader, Object target)
        throws IOException, IllegalAccessException;
  }

  /**
   * Adapter returned by create. RuntimeTypeWrapper checks for this class to tell reflective
   * adapters apart from the others.
   */
  public static final class ReflectiveAdapter<T> extends TypeAdapter<T> {
    private final ObjectConstructor<T> objectConstructor;
    private final Map<String, BoundField> boundFields;

    ReflectiveAdapter(ObjectConstructor<T> objectConstructor, Map<String, BoundField> boundFields) {
      this.objectConstructor = objectConstructor;
      this.boundFields = boundFields;
    }

    @Override
    public T read(JsonReader in) throws IOException {
      // A JSON null gives null without creating an instance.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      T instance = objectConstructor.construct();

      try {
        in.beginObject();
        while (in.hasNext()) {
          String name = in.nextName();
          BoundField field = boundFields.get(name);
          // Unknown names and write-only fields are skipped together with their whole value, so
          // extra JSON keys do not fail the read.
          if (field == null || !field.deserialized) {
            in.skipValue();
            continue;
          }
          field.readField(in, instance);
        }
      } catch (IllegalStateException e) {
        // Reader state errors are reported as malformed JSON.
        throw new JsonSyntaxException(e);
      } catch (IllegalAccessException e) {
        // Access failures are treated as impossible, since every bound field was made accessible.
        throw new AssertionError(e);
      }
      in.endObject();
      return instance;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      out.beginObject();
      try {
        // Fields are written in map order: subclass fields first, then inherited ones, each under
        // its default name only.
        for (BoundField boundField : boundFields.values()) {
          if (boundField.isSerialized(value)) {
            out.name(boundField.name);
            boundField.writeField(out, value);
          }
        }
      } catch (IllegalAccessException e) {
          throw new AssertionError(e);
      }
      out.endObject();
    }
  }
}
