/*
 * Marker for visitors of map-shaped types; it adds nothing beyond the provider accessors.
 */
package formatvisitors;

public interface MapFormatVisitor extends ProviderVisitor {
}
