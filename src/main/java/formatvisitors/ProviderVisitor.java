/*
 * Shared accessors for the Jackson SerializerProvider that every visitor here carries.
 */
package formatvisitors;

import com.fasterxml.jackson.databind.SerializerProvider;

public interface ProviderVisitor {
    SerializerProvider getProvider();

    void setProvider(SerializerProvider mVar);
}
