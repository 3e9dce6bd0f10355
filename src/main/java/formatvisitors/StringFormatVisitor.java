package formatvisitors;

/**
 * Visitor handed out for string types; it adds nothing to the provider access of ProviderVisitor.
 */
public interface StringFormatVisitor extends ProviderVisitor {
}
