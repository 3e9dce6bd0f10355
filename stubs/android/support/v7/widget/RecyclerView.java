/*
 * Stand-in for the support library's RecyclerView (com.android.support:recyclerview-v7, not
 * served here). material-dialogs 0.9.6, which the app's dialogs extend, is built against it: its
 * Builder names RecyclerView.Adapter and RecyclerView.LayoutManager, and its layout checks
 * whether a content view is a RecyclerView. Only list dialogs would use one; the app shows none.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Type only: list dialogs would hand one to the Builder. */
    public abstract static class Adapter<VH extends ViewHolder> {
    }

    /** Type only: list dialogs would hand one to the Builder. */
    public abstract static class LayoutManager {
    }

    /** Type only. */
    public abstract static class ViewHolder {
    }

    /** material-dialogs' root layout subclasses it; a stand-in RecyclerView never scrolls. */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
