/*
 * Receives either the parsed response object or the exception that ended a request.
 */
package net.peltevel.lib.request;

public interface RequestCallback {
    void onSuccess(Object data);

    void onFailure(Exception error);
}
