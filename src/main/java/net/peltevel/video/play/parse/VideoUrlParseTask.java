/*
 * Resolves a playable address for the video held by a VideoParseLoader in the background, then
 * reports the outcome to that loader's listener on the main thread. The background step can
 * refresh the bean by referer, then parses the bean's api url through UpdateJarUtil, picks the
 * largest quality and writes its address to request.url. The main-thread step turns that url and
 * the bean into an Intent for the listener. Both steps share state only through the request's
 * fields, so the background step must finish writing url and videoBean before handleResult reads
 * them, which AsyncTask's ordering provides.
 */
package net.peltevel.video.play.parse;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.dex.UpdateJarUtil;
import net.peltevel.video.dex.bean.QualityDto;
import net.peltevel.video.dex.bean.Result;
import net.peltevel.video.dex.bean.StreamDto;
import net.peltevel.video.dex.bean.VideoDto;

/**
 * 提交解析视频 ，请求地址
 * 
 */
class VideoUrlParseTask extends AsyncTask<String, Integer, Result> {
    /**
     * Read for referer, context and videoBean and written for videoBean and url by the background
     * step; the main-thread step reads url and videoBean and calls its listener.
     */
    final VideoParseLoader request;

    public VideoUrlParseTask(final VideoParseLoader request) {
        this.request = request;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Result doInBackground(String... params) {
        return parseVideo(params);
    }

    /**
     * Returns the parse result unchanged, and the chosen address goes to request.url instead; a
     * null result, left when the parse call throws, takes the failure path in handleResult.
     */
    protected Result parseVideo(String... params) {
        // A non-null bean fetched by referer replaces request.videoBean before its api url is
        // read; any exception keeps the old bean.
        if (!TextUtils.isEmpty(request.referer)) {
            try {
                BaseVideoBean videoBean = RemoteApi.getAnchorLive(request.referer);
                if (videoBean != null) {
                    request.videoBean = videoBean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Result result = null;
        try {
            result = UpdateJarUtil.getParseObjectNew(request.context, request.videoBean.getApi_url());
            // initJar runs only after getParseObjectNew has returned, so if initJar throws, the
            // result already obtained is still kept and processed below.
            UpdateJarUtil.initJar(request.context);
        } catch (ClassNotFoundException c) {
            LogUtil.log("ParseVideoUrlUtils", "e " + c);
            c.printStackTrace();
        } catch (IndexOutOfBoundsException ex) {
            LogUtil.log("ParseVideoUrlUtils", "e " + ex);
            ex.printStackTrace();
        } catch (InstantiationException e) {
            LogUtil.log("ParseVideoUrlUtils", "e " + e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            LogUtil.log("ParseVideoUrlUtils", "e " + e);
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil.log("ParseVideoUrlUtils", "e " + e);
            e.printStackTrace();
        }

        if (result != null && result.isSuccess()) {
            LogUtil.log("ParseVideoUrlUtils", "isSuccess parseObject.parseResult:" + result.getVersion());
            VideoDto video = result.getVideo();

            if (video != null) {
                List<QualityDto> qualitys = video.getQualitys();
                if (qualitys != null && !qualitys.isEmpty()) {
                    // pick the quality with the largest size
                    long maxsize = 0;
                    // Only a strictly larger size wins, so ties keep the earliest entry, and a
                    // list whose sizes are all zero or below, or whose entries are null, stays at
                    // index 0; sizes 300, 800, 800 give index 1.
                    int index = 0;
                    for (int i = 0; i < qualitys.size(); i++) {
                        QualityDto qualityDto = qualitys.get(i);
                        if (qualityDto != null) {
                            long size = qualityDto.getSize();
                            if (maxsize < size) {
                                index = i;
                                maxsize = size;
                            }
                        }
                    }
                    QualityDto qualityDto = null;
                    try {
                        qualityDto = qualitys.get(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (qualityDto != null) {
                        // A non-null uris list is taken even when empty; then no url is set, the
                        // streams are not consulted, and request.url keeps whatever it held
                        // before.
                        if (qualityDto.getUris() != null) {
                            if (!qualityDto.getUris().isEmpty()) {
                                List<String> uris = qualityDto.getUris();
                                if (uris != null && !uris.isEmpty()) {
                                    request.url = uris.get(0);
                                    LogUtil.log("ParseVideoUrlUtils", "单段url:" + request.url);
                                }
                            }
                        } else {
                            // segmented video: first uri of each stream, joined by "|"
                            List<StreamDto> streams = qualityDto.getStreams();
                            if (streams != null && !streams.isEmpty()) {
                                StringBuilder urls = new StringBuilder();
                                for (int i = 0; i < streams.size(); i++) {
                                    StreamDto streamDto = streams.get(i);
                                    List<String> uris = streamDto.getUris();
                                    if (uris != null && !uris.isEmpty()) {
                                        String url = uris.get(0);
                                        if (url != null) {
                                            if (url.length() > 0) {
                                                // Each url gets a trailing separator, so first uris
                                                // a and b give "a|b|"; String.split drops the
                                                // trailing empty piece when PlayerService splits
                                                // this, and if no stream has a url the result is the
                                                // empty string, which handleResult reports as
                                                // failure.
                                                urls.append(url).append("|");
                                            }
                                        }
                                    }
                                }
                                request.url = urls.toString();
                                LogUtil.log("ParseVideoUrlUtils", "多段urls:" + request.url);
                            }
                        }
                    }
                }
            }

        } else {
            LogUtil.log("ParseVideoUrlUtils", " parseObject.parseResult false :");
        }
        return result;
    }

    @Override
    protected void onPostExecute(Result result) {
        handleResult(result);
    }

    /**
     * Every branch calls request.listener.onParseFinished once; only a successful result with a
     * non-empty url passes true, with the url as intent data and the bean, now carrying it as play
     * url, under the key "video".
     */
    protected void handleResult(Result result) {
        super.onPostExecute(result);
        Intent moveIntent = new Intent();

        if (result != null && result.isSuccess()) {

            // A successful result with an empty url is reported as a failure.
            if (!TextUtils.isEmpty(request.url)) {

                LogUtil.log("ParseVideoUrlUtils", " onPostExecute url:" + request.url);
                moveIntent.setData(Uri.parse(request.url));
                request.videoBean.setPlayUrl(request.url);
                LogUtil.log("ParseVideoUrlUtils", "Jar解析成功，准备播放");
                Bundle bundle = new Bundle();
                bundle.putSerializable("video", request.videoBean);
                moveIntent.putExtras(bundle);
                request.listener.onParseFinished(moveIntent, true);

            } else {
                request.listener.onParseFinished(moveIntent, false);
            }

        } else if (result != null && !result.isSuccess()
                && result.getErrorCode() == 201) {
            LogUtil.log("ParseVideoUrlUtils", " onPostExecute error 201");
            Bundle bundle = new Bundle();
            bundle.putInt("error", 201);
            moveIntent.putExtras(bundle);
            request.listener.onParseFinished(moveIntent, false);
        } else {
            request.listener.onParseFinished(moveIntent, false);
        }

    }

}
