package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for the support ViewPager: shows one adapter page at a time. A swipe left or right moves
 * one page; while it is dragged the transformer is given the page's offset, and each listener in d
 * is told of a page change.
 */
public class ViewPager extends FrameLayout {

    /** Told when the page changes. */
    public interface e {
        void a();
    }

    /** Transforms a page at an offset: 0 in place, 1 a whole page to the left, -1 to the right. */
    public interface f {
        void a(View page, float position);
    }

    public List<e> d;
    private Adapter adapter;
    private f transformer;
    private int currentItem;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Listeners are told of page 0 here, whereas the support ViewPager does not report the
        // first page when an adapter is set.
        show(0);
    }

    public void setPageTransformer$382b7817(f transformer) {
        this.transformer = transformer;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void show(int item) {
        currentItem = item;
        removeAllViews();
        addView(adapter.getView(item, null, this));
        if (d != null) {
            for (e listener : d) {
                listener.a();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes every touch, so page children never get clicks, whereas the support ViewPager
        // intercepts only drags.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dragged = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (transformer != null) {
                    transformer.a(getChildAt(0), -dragged / Math.max(getWidth(), 1));
                }
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                int item = currentItem + (dragged < -slop ? 1 : dragged > slop ? -1 : 0);
                if (item != currentItem && item >= 0 && item < adapter.getCount()) {
                    show(item);
                } else if (transformer != null) {
                    transformer.a(getChildAt(0), 0);
                }
                break;
        }
        return true;
    }
}
