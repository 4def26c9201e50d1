/*
 * Adds nothing to SwipeRefreshLayout but its own type names. OnRefreshListener extends the parent
 * listener unchanged, so any implementation of it can be passed to the inherited
 * setOnRefreshListener.
 */
package com.zalnodex.direttagoal.utility.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh around one scrolling child, on SwipeRefreshLayout (setOnRefreshListener and
 * setRefreshing come from there).
 */
public class PullToRefreshView extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
