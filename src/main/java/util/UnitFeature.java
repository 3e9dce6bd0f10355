package util;

/**
 * Whether the user may pick metric or imperial units: not in the China region, where the app
 * shows metric units only.
 */
public class UnitFeature {
    public static boolean isUnitSelectable() {
        return !ChinaRegionHelper.isChinaRegion();
    }
}
