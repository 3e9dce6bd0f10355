package formatvisitors;

/**
 * Visitor handed out for number types; it adds nothing to the provider access of ProviderVisitor.
 */
public interface NumberFormatVisitor extends ProviderVisitor {
}
