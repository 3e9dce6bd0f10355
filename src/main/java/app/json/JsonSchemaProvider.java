package app.json;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.lang.reflect.Type;

public interface JsonSchemaProvider
{
    /**
     * Same as the three-argument form, without stating whether the property is optional.
     */
    public JsonNode getSchema(SerializerProvider provider, Type type)
            throws JsonMappingException;

    /**
     * Produces a JSON Schema node for the given type.
     *
     * @param provider Serializer provider used while building the schema.
     * @param type Type (class, parameterized type) that is to be described.
     * @param isOptional Whether the associated property is optional.
     */
    public JsonNode getSchema(SerializerProvider provider, Type type,
           boolean isOptional)
            throws JsonMappingException;
}
