package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

/**
 * Stand-in for the support RecyclerView: holds one item view per adapter position, laid out in the
 * layout manager's columns. Views are not recycled.
 */
public class RecyclerView extends GridLayout {

    /** The adapter: a(ViewGroup, int) makes a holder, a(u, int) binds it, a() counts the items. */
    public abstract static class a {
        public abstract u a(ViewGroup parent, int viewType);

        public abstract void a(u holder, int position);

        public abstract int a();
    }

    /** The holder of one item view. */
    public abstract static class u {
        public final View itemView;
        int position;

        public u(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position that this holder shows. */
        public final int d() {
            return position;
        }
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Every item here keeps its size; nothing to do. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setColumnCount(layoutManager.spanCount);
    }

    public void setAdapter(a adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            // The view type is always 0 here, whereas the support RecyclerView asks the adapter's
            // getItemViewType for each position.
            u holder = adapter.a(this, 0);
            holder.position = position;
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }
}
