/*
 * Pull-to-refresh callback that loads nothing itself; each pull gesture only calls the fragment's
 * cancelRefresh.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final EsBaseFragment fragment;

    FragmentRefreshListener(EsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.cancelRefresh();
    }
}
