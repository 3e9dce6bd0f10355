/*
 * Stand-in for the support library's LinearLayoutManager (com.android.support:recyclerview-v7,
 * which cannot be linked beside androidx here). material-dialogs 0.9.6 checks a list dialog's
 * layout manager against this type when it builds any dialog; the app shows no list dialog.
 */
package android.support.v7.widget;

/** Type only. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
}
