/*
 * Parses the search prompt-word response into an ItemsBean of PromptWord. It uses
 * PromptWordTypeToken so that Gson knows the generic element type, and it returns the bean
 * whatever its success flag.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.PromptWord;
import net.peltevel.video.bean.ResponseBean;

final class PromptWordParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        return parsePromptWord(response);
    }

    public ResponseBean parsePromptWord(String response) {
        // An anonymous Class cannot express ItemsBean<PromptWord>; the TypeToken subclass supplies
        // the full parameterized type.
        ItemsBean<PromptWord> temp = new Gson().fromJson(response, new PromptWordTypeToken(this).getType());
        // This check only gates the debug log; a failed or empty result is still returned to the
        // caller unchanged.
        if (temp != null && temp.isSuccess() && temp.getItems() != null) {
            LogUtil.debug("parserMethod", "getPromptWord:" + temp);
        }
        return temp;
    }
}
