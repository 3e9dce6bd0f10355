package app.json.adapter;

import com.crrepa.b0.r_2;
import com.crrepa.b0.s_2;
import com.crrepa.b0.v_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapt an object's reflectively accessible fields to and from JSON.
 */
public final class ReflectiveTypeAdapterFactory implements s_2 {
  private final com.crrepa.d0.c_2 constructorConstructor;
  private final com.crrepa.b0.c_2 fieldNamingPolicy;
  private final com.crrepa.d0.d_2 excluder;
  private final AnnotationFactory annotationFactory;

  public ReflectiveTypeAdapterFactory(com.crrepa.d0.c_2 constructorConstructor, com.crrepa.b0.c_2 fieldNamingPolicy,
      com.crrepa.d0.d_2 excluder, AnnotationFactory annotationFactory) {
    this.constructorConstructor = constructorConstructor;
    this.fieldNamingPolicy = fieldNamingPolicy;
    this.excluder = excluder;
    this.annotationFactory = annotationFactory;
  }

  /**
   * Binds one field under one JSON name. If the field has an x0.b_2 annotation and
   * annotationFactory returns an adapter, writes use that adapter as it is. Otherwise writes go
   * through RuntimeTypeWrapper with the field's declared type.
   */
  private BoundField createBoundField(
      final com.crrepa.b0.e_2 context, final Field field, final String name,
      final e1.a<?> fieldType, boolean serialize, boolean deserialize) {
    final boolean isPrimitive = com.crrepa.d0.i_2.b(fieldType.c());
    x0.b_2 annotation = field.getAnnotation(x0.b_2.class);
    r_2<?> mapped = null;
    if (annotation != null) {
        mapped = annotationFactory.getTypeAdapter(constructorConstructor, context, fieldType, annotation);
    }
    final boolean jsonAdapterPresent = mapped != null;
    if (mapped == null) mapped = context.d(fieldType);

    final r_2<?> typeAdapter = mapped;
    return new BoundField(name, serialize, deserialize) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override void writeField(g1.b_2 writer, Object value)
          throws IOException, IllegalAccessException {
        Object fieldValue = field.get(value);
        r_2 t =
            jsonAdapterPresent ? typeAdapter
                : new RuntimeTypeWrapper(context, typeAdapter, fieldType.d());
        t.c(writer, fieldValue);
      }
      @Override void readField(g1.a reader, Object value)
          throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.b(reader);
        // A null read is never stored into a primitive field, which keeps its current value.
        // Reference fields do receive the null.
        if (fieldValue != null || !isPrimitive) {
          field.set(value, fieldValue);
        }
      }
      // False when the field is excluded from writing. Also false when the field holds the very
      // same instance as the object (identity, not equals), so a direct self-reference is skipped.
      @Override public boolean isSerialized(Object value) throws IOException, IllegalAccessException {
        if (!serialized) return false;
        return field.get(value) != value; // skip fields that refer back to the object itself
      }
    };
  }

  /**
   * The first name is the one written. The rest are read-only alternates. For example, value "id"
   * with alternates {"uid", "user_id"} gives [id, uid, user_id]. Without the annotation, the
   * naming policy supplies the single name.
   */
  private List<String> getFieldNames(Field f) {
    x0.c_2 annotation = f.getAnnotation(x0.c_2.class);
    if (annotation == null) {
      return Collections.singletonList(fieldNamingPolicy.a(f));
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
  public <T> r_2<T> a(com.crrepa.b0.e_2 context, e1.a<T> type) {
    Class<? super T> raw = type.c();

    // A primitive class is not assignable to Object, so primitives get null here.
    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    com.crrepa.d0.g_2<T> constructor = constructorConstructor.a(type);
    return new ReflectiveAdapter<>(constructor, getBoundFields(context, type, raw));
  }

  private Map<String, BoundField> getBoundFields(com.crrepa.b0.e_2 context, e1.a<?> type,
      Class<?> raw) {
    // Insertion order is the write order: fields in declaration order, subclass before superclass.
    Map<String, BoundField> result = new LinkedHashMap<>();
    // Interfaces have no instance fields to bind, so the map stays empty.
    if (raw.isInterface()) {
      return result;
    }

    Type declaredType = type.d();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        // True means the field is kept for that direction. A field kept for neither direction is
        // skipped entirely.
        boolean serialize = excludesField(field, true);
        boolean deserialize = excludesField(field, false);
        if (!serialize && !deserialize) {
          continue;
        }
        // Needed so private fields can be read and written without IllegalAccessException.
        field.setAccessible(true);
        Type fieldType = com.crrepa.d0.b_2.h(type.d(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        BoundField previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          // Only the first name writes; every name reads.
          if (i != 0) serialize = false; // only serialize the default name
          BoundField boundField = createBoundField(context, field, name,
              e1.a.b(fieldType), serialize, deserialize);
          BoundField replaced = result.put(name, boundField);
          // Remembers only the first clash for this field, which is enough for the error.
          if (previous == null) previous = replaced;
        }
        // Any name, alternates included, already bound by an earlier field throws. That includes a
        // subclass field visited earlier with the same name as a superclass field.
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
              + " declares multiple JSON fields named " + previous.name);
        }
      }
      // Moves up to the superclass. The walk ends at Object, which contributes no fields.
      type = e1.a.b(com.crrepa.d0.b_2.h(type.d(), raw, raw.getGenericSuperclass()));
      raw = type.c();
    }
    return result;
  }

  /**
   * Returns true when the field is not rejected by either excluder check for this direction.
   */
  public boolean excludesField(Field field, boolean serialize) {
    return isFieldExcluded(field, serialize, excluder);
  }

    static boolean isFieldExcluded(Field field, boolean serialize, com.crrepa.d0.d_2 excluder) {
        return !excluder.d(field.getType(), serialize) && !excluder.e(field, serialize);
  }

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
    abstract void writeField(g1.b_2 writer, Object value)
        throws IOException, IllegalAccessException;
    abstract void readField(g1.a reader, Object target)
        throws IOException, IllegalAccessException;
  }

  public static final class ReflectiveAdapter<T> extends r_2<T> {
    private final com.crrepa.d0.g_2<T> objectConstructor;
    private final Map<String, BoundField> boundFields;

    ReflectiveAdapter(com.crrepa.d0.g_2<T> objectConstructor, Map<String, BoundField> boundFields) {
      this.objectConstructor = objectConstructor;
      this.boundFields = boundFields;
    }

    @Override
    public T b(g1.a in) throws IOException {
      // A JSON null is consumed and yields null without constructing an instance.
      if (in.i0() == com.crrepa.h0.c_2.NULL) {
        in.f0();
        return null;
      }

      // Fields absent from the JSON keep whatever the constructor left in them.
      T instance = objectConstructor.a();

      try {
        in.o();
        while (in.X()) {
          String name = in.e0();
          BoundField field = boundFields.get(name);
          // Unknown names and read-excluded fields have their values skipped so the reader stays
          // positioned.
          if (field == null || !field.deserialized) {
            in.o0();
            continue;
          }
          field.readField(in, instance);
        }
      } catch (IllegalStateException e) {
        throw new v_2(e);
      } catch (IllegalAccessException e) {
        // Fields were made accessible when bound, so this is not expected to occur.
        throw new AssertionError(e);
      }
      in.V();
      return instance;
    }

    @Override
    public void c(g1.b_2 out, T value) throws IOException {
      if (value == null) {
        out.e0();
        return;
      }

      out.U();
      try {
        for (BoundField boundField : boundFields.values()) {
          if (boundField.isSerialized(value)) {
            out.o(boundField.name);
            boundField.writeField(out, value);
          }
        }
      } catch (IllegalAccessException e) {
          throw new AssertionError(e);
      }
      out.Z();
    }
  }
}
