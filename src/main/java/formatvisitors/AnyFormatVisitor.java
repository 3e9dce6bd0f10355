package formatvisitors;

/**
 * Visitor handed out for any types; it adds nothing to the provider access of ProviderVisitor.
 */
public interface AnyFormatVisitor extends ProviderVisitor {
}
