package com.dravelio.ring.health.zennevik;

/**
 * The daily tag categories, in the order the tag screens show them.
 */
public enum ZenneVikType {
    FEELINGS,
    EAT,
    ENTERTAINMENT,
    EXERCISE,
    SYMPTOMS
}
