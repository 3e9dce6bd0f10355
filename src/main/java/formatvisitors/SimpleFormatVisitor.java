/*
 * Visitor told which simple JSON format type a value uses, such as string or number.
 */
package formatvisitors;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatTypes;

public interface SimpleFormatVisitor extends ProviderVisitor {
    void expectSimpleFormat(JsonFormatTypes jsonFormatTypes) throws JsonMappingException;
}
