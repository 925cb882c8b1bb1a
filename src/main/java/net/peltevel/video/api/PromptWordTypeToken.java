/*
 * Captures ItemsBean<PromptWord> as a runtime Type for Gson, because subclassing TypeToken keeps
 * the generic argument that erasure would otherwise drop.
 */
package net.peltevel.video.api;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.PromptWord;

class PromptWordTypeToken extends TypeToken<ItemsBean<PromptWord>> {
    final PromptWordParser parent;

    PromptWordTypeToken(PromptWordParser promptWordParser) {
        this.parent = promptWordParser;
    }
}
