/*
 * On a thumbnail tap, passes the Integer position from the view's tag to the adapter's item
 * callback, if one is set.
 */
package net.peltevel.video.adapter;

import android.view.View;

class SearchHistoryClickListener implements android.view.View.OnClickListener {

    final SearchHistoryAdapter adapter;

    SearchHistoryClickListener(SearchHistoryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null)
        {
            adapter.itemClickListener.onItemClick((Integer)v.getTag());
        }
    }
}
