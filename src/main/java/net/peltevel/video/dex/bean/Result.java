/*
 * The reply from the loaded parse service as Gson maps it: a success flag, an error code and
 * message, the package version and the video.
 */
package net.peltevel.video.dex.bean;

public class Result {


    private int errorCode;

    private VideoDto video;
    /**
     * Gson fills this only when the JSON key uses the same spelling as the field name.
     */
    private String errorMesssage;
    private int version;
    /**
     * Gson binds this to a JSON key named isSuccess, matching the field name rather than the
     * accessor.
     */
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMesssage() {
        return errorMesssage;
    }

    public int getVersion() { return version;}

    public VideoDto getVideo() {
        return video;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMesssage(String errorMesssage) { this.errorMesssage = errorMesssage;}

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVideo(VideoDto video) {
        this.video = video;
    }


}
