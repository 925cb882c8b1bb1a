/*
 * The contract of a service loaded at runtime: parse maps one JSON request string to one JSON
 * answer string, and version reports the implementation's number.
 */
package net.peltevel.videoplatform.service;

/**
 * The parse plug-in's service, loaded by UpdateJarUtil from videoplatform-android-impl.dex as
 * net.peltevel.videoplatform.service.impl.QualityServiceImpl. parse takes {"apiUrl","version"} as
 * JSON and answers the Result JSON (dex.bean.Result).
 */
public interface QualityService {

    String parse(String json);

    int version();
}
