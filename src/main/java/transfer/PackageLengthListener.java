package transfer;

/**
 * Told the package length the ring accepts for a firmware transfer.
 */
public interface PackageLengthListener {
    void onPackageLength(int length);
}
