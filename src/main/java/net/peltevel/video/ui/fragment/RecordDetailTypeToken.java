/*
 * Captures the generic type ItemsBean<BaseVideoBean> so that RecordDetailFragment can give Gson
 * the full type, including BaseVideoBean, through getType().
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class RecordDetailTypeToken extends TypeToken<ItemsBean<BaseVideoBean>> {
    final RecordDetailFragment fragment;

    RecordDetailTypeToken(RecordDetailFragment recordDetailFragment) {
        fragment = recordDetailFragment;
    }
}
