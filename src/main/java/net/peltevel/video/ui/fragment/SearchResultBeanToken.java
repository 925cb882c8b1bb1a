package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.SearchResultBean;

/**
 * Gson type token for SearchResultBean, built by SearchResultRequestListener to parse search
 * replies.
 */
class SearchResultBeanToken extends TypeToken<SearchResultBean> {

    final SearchResultRequestListener listener;

    SearchResultBeanToken(SearchResultRequestListener listener) {
        this.listener = listener;
    }
}
