/*
 * Visitor that receives each property of an object-shaped type, split into required and optional
 * properties.
 */
package formatvisitors;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface ObjectFormatVisitor extends ProviderVisitor {
    void optionalProperty(BeanProperty beanProperty) throws JsonMappingException;

    void property(BeanProperty beanProperty) throws JsonMappingException;
}
