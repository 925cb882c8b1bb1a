/*
 * Gson type token for ColumnListVo, used by HomeColumnDetailListLoader.parserResponse to
 * deserialize the column list response body.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.ColumnListVo;

class HomeColumnDetailTypeToken extends TypeToken<ColumnListVo> {
    final HomeColumnDetailListLoader loader;

    HomeColumnDetailTypeToken(HomeColumnDetailListLoader owner) {
        super();
        this.loader = owner;
    }
}
