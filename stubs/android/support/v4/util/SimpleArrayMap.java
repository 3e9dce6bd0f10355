/*
 * Stand-in for the support library's SimpleArrayMap (com.android.support:support-compat; its
 * resources clash with androidx core's, so it cannot be linked here). material-dialogs 0.9.6 keeps
 * its typeface cache in one; androidx's SimpleArrayMap does the work.
 */
package android.support.v4.util;

public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
}
