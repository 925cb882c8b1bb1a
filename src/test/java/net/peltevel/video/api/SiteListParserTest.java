/*
 * Feeds raw JSON answers to SiteListParser.parseResponse and checks the GamePlatform pref
 * afterwards. An answer with success true has its items stored there as JSON; one with success
 * false leaves the pref unset. parseResponse returns null in both cases.
 */
package net.peltevel.video.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.bean.SiteListVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SiteListParser keeps the site list of an accepted answer in prefs GamePlatform, and nothing else. */
@RunWith(RobolectricTestRunner.class)
public class SiteListParserTest {

    @Test
    public void anAcceptedAnswerIsStoredAsGamePlatform() {
        Object result = new SiteListParser().parseResponse(
                "{\"success\":true,\"errorlog\":\"\",\"items\":[{\"host\":\"douyu.example\",\"name\":\"斗鱼\"},{\"host\":\"huya.example\",\"name\":\"虎牙\"}]}");

        assertNull(result);
        // The stored text is read back with Gson into SiteListVo. This checks that it has that
        // shape and that item order survives: douyu first, then huya.
        SiteListVo stored = new Gson().fromJson(SharedPrefs.getString("GamePlatform", ""), SiteListVo.class);
        assertEquals(2, stored.getItems().size());
        assertEquals("douyu.example", stored.getItems().get(0).getHost());
        assertEquals("虎牙", stored.getItems().get(1).getName());
    }

    @Test
    public void aRefusedAnswerStoresNothing() {
        Object result = new SiteListParser().parseResponse("{\"success\":false,\"errorlog\":\"unknown session_id\"}");

        assertNull(result);
        assertEquals("", SharedPrefs.getString("GamePlatform", ""));
    }
}
