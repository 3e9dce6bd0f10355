package formatvisitors;

/**
 * Visitor handed out for null types; it adds nothing to the provider access of ProviderVisitor.
 */
public interface NullFormatVisitor extends ProviderVisitor {
}
