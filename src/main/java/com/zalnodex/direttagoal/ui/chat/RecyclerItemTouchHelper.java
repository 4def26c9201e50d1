/*
 * Swipe callback for RecyclerView items whose holders are ChatRoomAdapter.Holder. Each finished
 * swipe is passed, with its adapter position, to a RecyclerItemTouchHelperListener. Selection,
 * drawing and clearing are routed through the default UI util to the holder's viewForeground, so
 * only that layer is translated during the gesture.
 */
package com.zalnodex.direttagoal.ui.chat;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reports every move as accepted without changing the adapter; it only matters when
        // dragDirs is non-zero.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position may be RecyclerView.NO_POSITION when the holder is no longer bound to an
        // item.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when the gesture ends and the state returns to
        // idle.
        if(viewHolder != null){
            final RelativeLayout view = ((ChatRoomAdapter.Holder) viewHolder).viewForeground;

            getDefaultUIUtil().onSelected(view);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Every holder is cast to ChatRoomAdapter.Holder, so the callback must only be attached to
        // a RecyclerView using that adapter.
        final RelativeLayout view = ((ChatRoomAdapter.Holder)viewHolder).viewForeground;
        getDefaultUIUtil().onDrawOver(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final RelativeLayout view = ((ChatRoomAdapter.Holder)viewHolder).viewForeground;
        getDefaultUIUtil().clearView(view);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout view = ((ChatRoomAdapter.Holder)viewHolder).viewForeground;
        getDefaultUIUtil().onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
    }
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
