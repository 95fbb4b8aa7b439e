package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support grid layout manager: how many columns a RecyclerView lays out. */
public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
