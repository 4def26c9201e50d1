/*
 * Lets a RecyclerView report taps and long presses on its rows by adapter position. Every touch
 * reaches onInterceptTouchEvent first. It finds the row under the finger and, unless a child view
 * there has its own click listener, passes the event to a GestureDetector. A finished tap makes
 * the interceptor call onItemClick and claim the event. Long presses reach onLongItemClick from
 * the detector's own callback once the press has lasted long enough.
 */
package com.zalnodex.direttagoal.ui.listaPartite;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap or a long press on a row of the RecyclerView with the row's adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true only for tap-up means the detector answers true at the moment a
                // tap finishes. Down and move events return false, so they are not intercepted and
                // scrolling still works.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The position may be RecyclerView.NO_POSITION (-1) if the row is being laid out
                // again, so the listener must check it.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    /**
     * A tap is taken here, so the row's own views don't see it, except a view of the row with its
     * own click listener (the bell of a tournament header).
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // child.getX() includes any translation, so the tap is turned into the row's own
        // coordinates. For example, a row at x 100 tapped at x 130 is checked at x 30.
        // Short-circuiting means the detector sees no events over such a child, so no long press
        // starts there either.
        if (child != null && !listenerAt(child, e.getX() - child.getX(), e.getY() - child.getY())
                && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            // Returning true intercepts the gesture; the RecyclerView then stops scrolling and the
            // row's own views get a cancel.
            return true;
        }
        return false;
    }

    /** Whether a view inside v under (x, y), in v's coordinates, has a click listener. */
    private static boolean listenerAt(View v, float x, float y) {
        // A plain View has no children to test. Whether the row itself has a listener is not
        // checked here; only its descendants are.
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            // Left and top edges count as inside, right and bottom do not. Translation is ignored,
            // unlike the row test above. The recursion moves the point into each child's
            // coordinates, so a view nested at any depth is found.
            if (c.getVisibility() == View.VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop()
                    && y < c.getBottom() && (c.hasOnClickListeners() || listenerAt(c, x - c.getLeft(), y - c.getTop()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Left empty because the interceptor claims only the final tap-up. Nothing is left to handle
     * once an event is taken.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
