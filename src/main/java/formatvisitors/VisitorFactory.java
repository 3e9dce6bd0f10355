/*
 * Interface with one method per JSON shape that Jackson may ask about: array, object, map, string,
 * any, number, enum, null and integer. Each method returns a visitor for that shape. The nested
 * default implementation only stores the provider and answers every shape with null.
 */
package formatvisitors;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;

public interface VisitorFactory extends ProviderVisitor {
    ArrayFormatVisitor expectArrayFormat(JavaType javaType) throws JsonMappingException;

    ObjectFormatVisitor expectObjectFormat(JavaType javaType) throws JsonMappingException;

    MapFormatVisitor expectMapFormat(JavaType javaType) throws JsonMappingException;

    StringFormatVisitor expectStringFormat(JavaType javaType) throws JsonMappingException;

    AnyFormatVisitor expectAnyFormat(JavaType javaType) throws JsonMappingException;

    NumberFormatVisitor expectNumberFormat(JavaType javaType) throws JsonMappingException;

    /**
     * Enum types get a SimpleFormatVisitor, the visitor that receives a JsonFormatTypes through
     * expectSimpleFormat.
     */
    SimpleFormatVisitor expectEnumFormat(JavaType javaType) throws JsonMappingException;

    NullFormatVisitor expectNullFormat(JavaType javaType) throws JsonMappingException;

    IntegerFormatVisitor expectIntegerFormat(JavaType javaType) throws JsonMappingException;

    /**
     * Keeps the provider given to the constructor or to setProvider. Every expect method returns
     * null, so a subclass must override each shape it needs to visit.
     */
    public static class DefaultVisitorFactory implements VisitorFactory {
        protected SerializerProvider provider;

        public DefaultVisitorFactory(SerializerProvider provider) {
            this.provider = provider;
        }

        @Override
        public SerializerProvider getProvider() {
            return this.provider;
        }

        @Override
        public ArrayFormatVisitor expectArrayFormat(JavaType javaType) throws JsonMappingException {
            return null;
        }

        @Override
        public ObjectFormatVisitor expectObjectFormat(JavaType javaType) throws JsonMappingException {
            return null;
        }

        @Override
        public MapFormatVisitor expectMapFormat(JavaType javaType) throws JsonMappingException {
            return null;
        }

        @Override
        public StringFormatVisitor expectStringFormat(JavaType javaType) throws JsonMappingException {
            return null;
        }

        @Override
        public AnyFormatVisitor expectAnyFormat(JavaType javaType) throws JsonMappingException {
            return null;
        }

        @Override
        public NumberFormatVisitor expectNumberFormat(JavaType javaType) throws JsonMappingException {
            return null;
        }

        @Override
        public void setProvider(SerializerProvider mVar) {
            this.provider = mVar;
        }

        @Override
        public SimpleFormatVisitor expectEnumFormat(JavaType javaType) throws JsonMappingException {
            return null;
        }

        @Override
        public NullFormatVisitor expectNullFormat(JavaType javaType) throws JsonMappingException {
            return null;
        }

        @Override
        public IntegerFormatVisitor expectIntegerFormat(JavaType javaType) throws JsonMappingException {
            return null;
        }
    }
}
