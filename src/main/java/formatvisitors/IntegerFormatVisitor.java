package formatvisitors;

/**
 * Visitor handed out for integer types; it adds nothing to the provider access of ProviderVisitor.
 */
public interface IntegerFormatVisitor extends ProviderVisitor {
}
