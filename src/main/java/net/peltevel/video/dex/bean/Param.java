/*
 * Request bean holding an API URL and an integer version, the same keys getParseObjectNew puts
 * into its JSON.
 */
package net.peltevel.video.dex.bean;

public class Param {


    private String apiUrl;

    private int    version;

    public String getApiUrl() {
        return apiUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
