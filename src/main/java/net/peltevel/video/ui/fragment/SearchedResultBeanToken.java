package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.SearchResultBean;

/**
 * Gson type token for SearchResultBean, constructed with a SearchedFragment reference.
 */
class SearchedResultBeanToken extends TypeToken<SearchResultBean> {
    final SearchedFragment fragment;


    SearchedResultBeanToken(SearchedFragment fragment) {
        this.fragment = fragment;
    }
}
