/*
 * Reads the version-check JSON by hand with org.json into a fresh UpdateBean. Fields are filled
 * only when success is present and true; otherwise the bean keeps its defaults.
 */
package net.peltevel.video.api;

import net.peltevel.video.bean.UpdateBean;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateParser {
    public static UpdateBean parseUpdate(String json) throws JSONException {
        UpdateBean updateBean = new UpdateBean();
        JSONObject update = new JSONObject(json);
        // A missing or JSON-null success leaves every field at its default, which callers see as
        // no update.
        if (!update.isNull("success")) {
            updateBean.success = update.getBoolean("success");
            if (updateBean.success) {
                if (!update.isNull("code")) {
                    // code is read as a string and then converted, so "12" or 12 both give 12;
                    // non-numeric text throws NumberFormatException instead of JSONException.
                    updateBean.code = Integer.valueOf(update.getString("code"));
                }
                if (!update.isNull("name")) {
                    updateBean.name = update.getString("name");
                }
                if (!update.isNull("url")) {
                    updateBean.url = update.getString("url");
                }
                if (!update.isNull("desc")) {
                    updateBean.desc = update.getString("desc");
                }
                if (!update.isNull("forced")) {
                    // Boolean.valueOf is true only for "true" in any letter case; "1" or "yes"
                    // gives false.
                    updateBean.forced = Boolean.valueOf(update.getString("forced"));
                }
            }
        }
        return updateBean;
    }
}
