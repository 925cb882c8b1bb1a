/*
 * Captures the generic type ItemsBean<String> so that MySearchFragment can decode a list of
 * strings with Gson through getType().
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.ItemsBean;

class SearchStringTypeToken extends TypeToken<ItemsBean<String>> {
    final MySearchFragment fragment;

    SearchStringTypeToken(MySearchFragment mySearchFragment) {
        fragment = mySearchFragment;
    }
}
