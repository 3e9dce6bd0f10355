package formatvisitors;

/**
 * Visitor handed out for array types; it adds nothing to the provider access of ProviderVisitor.
 */
public interface ArrayFormatVisitor extends ProviderVisitor {
}
