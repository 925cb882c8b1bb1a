/*
 * Subclassing TypeToken keeps the type argument ItemsBean<String> at runtime, so getType can tell
 * Gson to parse a list of strings.
 */
package net.peltevel.video.ui.activity;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.ItemsBean;

class LabelTypeToken extends TypeToken<ItemsBean<String>>
  {
    final LabelRequestHandler handler;

    LabelTypeToken (LabelRequestHandler handler)
    {
      this.handler = handler;
    }
  }
