package formatvisitors;

import com.fasterxml.jackson.databind.m;

/**
 * Every visitor in this package exposes its provider and lets it be replaced.
 */
public interface ProviderVisitor {
    m getProvider();

    void setProvider(m mVar);
}
