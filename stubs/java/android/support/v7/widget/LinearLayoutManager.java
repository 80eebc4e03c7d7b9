// Stand-in for the support library's LinearLayoutManager: reports the rows of the RecyclerView
// stand-in that it is set on.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    RecyclerView list;

    /**
     * Orientation and reverseLayout are ignored, so the rows always run top to bottom.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    public int getItemCount() {
        return list.getCount();
    }

    public int findLastVisibleItemPosition() {
        return list.getLastVisiblePosition();
    }
}
