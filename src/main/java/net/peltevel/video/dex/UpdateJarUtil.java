/*
 * Keeps a parser package as a file in the app's private "dex" directory and loads a service class
 * from it at run time. The file comes either from bundled assets or from bytes fetched through
 * RemoteApi.getParseJar. downloadJar writes those bytes and records their version in SharedPrefs
 * under "parser_package_version". The loaders build a DexClassLoader over the file, using the
 * "outdex" directory for optimized output, and instantiate a class by its fixed name. If the file
 * or class is missing, they trigger a fetch and return null. initJar seeds the file from assets,
 * reads the loaded version, then checks for an update.
 */
package net.peltevel.video.dex;

import android.content.Context;

import com.google.gson.Gson;

import dalvik.system.DexClassLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.ParseJarBean;
import net.peltevel.video.dex.bean.Result;
import net.peltevel.video.play.parse.RemoteApi;
import net.peltevel.videoplatform.service.QualityService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 自更新jar
 */
public class UpdateJarUtil {

    /**
     * The version argument is only logged. The request uses the version saved in SharedPrefs, or
     * ApiUrls.parserPackageVersion when none has been saved. Any exception is logged and
     * swallowed, so callers cannot tell whether a fetch happened.
     */
    public static void checkJarUpNew(final Context context, int version) {


        try {

            LogUtil.debug("jar", "checkJarUpNew: version:" + version);

            UpdateJarUtil.downloadJar(RemoteApi.getParseJar(String.valueOf(SharedPrefs.getInt("parser_package_version", ApiUrls.parserPackageVersion))),context, 0);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug("jar", "e checkJarUpNew:" + e);
        }

    }

    /**
     * 将下载到的包数据写入内部存储，并保存其版本号
     */
    public static void downloadJar(ParseJarBean upDateBean, Context context, int type) {

        // 第一个参数便是我们自己存储数据的目录
        File dexInternalStoragePath = new File(context.getDir("dex", 0), "videoplatform-android-impl.dex");

        // A missing or failed response returns early and leaves the existing file untouched, so
        // the previously installed package stays in place.
        if (upDateBean == null || !upDateBean.isSuccess() ) {

            LogUtil.debug("jar", " downloadJar 包下载失败");

            return;
        }

        // An empty payload is skipped too, so a zero-length file never replaces a working package.
        if(upDateBean.data == null || upDateBean.data.length == 0){
            return;
        }

        OutputStream out = null;
        try {
            // FileOutputStream truncates the target, so the new bytes replace the whole old file.
            out = new BufferedOutputStream(new FileOutputStream(dexInternalStoragePath));
            out.write(upDateBean.data, 0, upDateBean.data.length);
            out.flush();
            // The version is saved only after the write and close finish without an IOException,
            // so a failed write keeps the older version number.
            out.close();
            //存储版本
            SharedPrefs.putInt("parser_package_version",upDateBean.getVersion());

        } catch (IOException e) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }

        // Reached on both the written path and the IOException path, because the catch block does
        // not return.
        LogUtil.debug("jar", " downloadJar 包下载成功");

    }

    /**
     * Copies the bundled asset parseurl.jar into the dex directory in 1 KB chunks, overwriting any
     * earlier copy. This is the file that getLibraryInterface loads.
     */
    public static void getParseUrlJar(final Context context) {

        File dexInternalStoragePath = new File(context.getDir("dex", 0),"parseurl.jar");

        OutputStream out = null;
        InputStream in = null;

        try {
            in = context.getAssets().open("parseurl.jar");

            out = new BufferedOutputStream(new FileOutputStream(dexInternalStoragePath));
            byte[] data = new byte[1024];
            int len;
            // read returns -1 at end of stream. Each pass writes only len bytes, so a short final
            // chunk is not padded with stale buffer data.
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
            out.flush();
            out.close();
            in.close();

            LogUtil.debug("jar", "getParseUrlJar:");


        } catch (IOException e) {

            // On failure, each stream that was opened is closed. The target may be left partly
            // written.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e.printStackTrace();
                }

            }

            e.printStackTrace();
        }

    }



    /**
     * Does the same copy as getParseUrlJar, but for videoplatform-android-impl.dex. That is the
     * file downloadJar replaces and that getLibraryInterfaceNew and getVersion load. initJar calls
     * this only when the file is absent.
     */
    public static void getParseUrlJarAssets(final Context context) {

        File dexInternalStoragePath = new File(context.getDir("dex", 0),"videoplatform-android-impl.dex");

        OutputStream out = null;
        InputStream in = null;

        try {
            in = context.getAssets().open("videoplatform-android-impl.dex");

            out = new BufferedOutputStream(new FileOutputStream(dexInternalStoragePath));
            byte[] data = new byte[1024];
            int len;
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
            out.flush();
            out.close();
            in.close();

            LogUtil.debug("jar", "getParseUrlJarAssets:");


        } catch (IOException e) {

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e.printStackTrace();
                }

            }

            e.printStackTrace();
        }

    }



    /**
     * Returns the file's MD5 as lowercase hex, or null for a non-file or any read error.
     * BigInteger with signum 1 treats the digest as unsigned, and toString(16) drops leading
     * zeros. For example, a digest whose first byte is 0x0a yields a 31-character string starting
     * with "a".
     */
    public static String getFileMD5(File file)    {
        if (!file.isFile())    {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try    {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1)    {
                digest.update(buffer, 0, len);
            }
            in.close();
        }    catch (Exception e)    {
            e.printStackTrace();
            return null;
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }


    /**
     * Loads ParseURL from parseurl.jar as a LibraryInterface. Returns null if the file still does
     * not exist after the fetch attempt, or if the class is not found. Instantiation and access
     * errors propagate to the caller.
     */
    public static LibraryInterface getLibraryInterface(Context context)
            throws IllegalAccessException, InstantiationException, JSONException {

        // 第一个参数便是我们自己存储数据的目录
        File dexInternalStoragePath = new File(context.getDir("dex", 0), "parseurl.jar");

        File dexOutputPath = context.getDir("outdex", 0);

        if (!dexInternalStoragePath.exists()) {
            LogUtil.debug("jar", "1 getLibraryInterface dexInternalStoragePath not exist");

            // Requests package version "0" rather than the stored version.
            UpdateJarUtil.downloadJar(RemoteApi.getParseJar("0"),context, 0);
        } else {
            LogUtil.debug("jar", "1 getLibraryInterface dexInternalStoragePath exist " +
                    " dexInternalStoragePath.length():"+dexInternalStoragePath.length());
        }

        if (dexInternalStoragePath.exists() ) {

            try {
                // The loader's parent is the app class loader, so LibraryInterface resolves to the
                // app's own type and the cast below holds.
                DexClassLoader cl = new DexClassLoader(dexInternalStoragePath.getAbsolutePath(), dexOutputPath.getAbsolutePath(),
                        null, context.getClassLoader());
                Class libProviderClazz = cl.loadClass("net.peltevel.video.dex.ParseURL");
                return (LibraryInterface) libProviderClazz.newInstance();

            } catch (ClassNotFoundException e) {
                // After a ClassNotFoundException, another version-0 fetch is made and the method
                // falls through to return null. The caller must call again to use any new file.
                UpdateJarUtil.downloadJar(RemoteApi.getParseJar("0"),context, 0);
                LogUtil.debug("jar", " 2 dexInternalStoragePath.length():"+dexInternalStoragePath.length());
            }
        }

        return null;
    }


    /**
     * Loads QualityServiceImpl from videoplatform-android-impl.dex and runs checkJarUpNew first if
     * the file is missing. Each call builds a new class loader and returns a new instance. Returns
     * null if the file still does not exist or the class is absent; in the absent-class case
     * another update check runs.
     */
    public static QualityService getLibraryInterfaceNew(Context context)
            throws IllegalAccessException, InstantiationException {

        // 第一个参数便是我们自己存储数据的目录
        File dexInternalStoragePath = new File(context.getDir("dex", 0), "videoplatform-android-impl.dex");


        File dexOutputPath = context.getDir("outdex", 0);

        if (dexInternalStoragePath.exists()) {
            LogUtil.debug("jar", "1 getLibraryInterfaceNew dexInternalStoragePath exist " +
                    " dexInternalStoragePath.length():"+dexInternalStoragePath.length());
        } else {

            LogUtil.debug("jar", "1 getLibraryInterfaceNew dexInternalStoragePath not exist");

            UpdateJarUtil.checkJarUpNew(context,0);


        }

        if (dexInternalStoragePath.exists() ) {

            try {

                // The MD5 serves only this log line, yet it reads the whole file before every
                // load.
                LogUtil.debug("jar","dexInternalStoragePath md5:"+UpdateJarUtil.getFileMD5(dexInternalStoragePath));

                DexClassLoader cl = new DexClassLoader(dexInternalStoragePath.getAbsolutePath()
                        , dexOutputPath.getAbsolutePath(),
                        null, context.getClassLoader());
                Class libProviderClazz = cl.loadClass("net.peltevel.videoplatform.service.impl.QualityServiceImpl");
                return (QualityService) libProviderClazz.newInstance();

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                UpdateJarUtil.checkJarUpNew(context,0);
                LogUtil.debug("jar", " 2 getLibraryInterfaceNew dexInternalStoragePath.length():"+dexInternalStoragePath.length());
            }
        }

        return null;
    }


    /**
     * 通过动态加载的解析服务解析apiUrl，返回解析结果
     */
    public static Result getParseObjectNew(Context context, String apiUrl)
            throws IllegalAccessException, InstantiationException, ClassNotFoundException {

        // A null service makes this method return null without calling parse.
        QualityService lib = getLibraryInterfaceNew(context);

        Map<String, String> params = new HashMap<>();
        params.put("apiUrl", apiUrl);
        // The request carries the compiled-in ApiUrls.parserPackageVersion, not the saved one.
        // Because the map holds strings, the JSON looks like {"apiUrl":"...","version":"3"} with
        // the version quoted.
        params.put("version", String.valueOf(ApiUrls.parserPackageVersion));
        JSONObject param = new JSONObject(params);

        Result result = null;
        if (lib != null && param != null) {
            LogUtil.debug("getParseObjectNew apiurl:", apiUrl);
            String json = lib.parse(param.toString());
            // Gson maps the reply onto Result by field name. A null or empty reply string gives a
            // null result.
            result = new Gson().fromJson(json, Result.class);
            LogUtil.debug("getParseObjectNew success", "parse:" + json);
        }

        return result;
    }



    /**
     * Removes the downloaded dex and the outdex directory. File.delete removes a directory only
     * when it is empty, so outdex remains if it holds optimized files. The saved
     * parser_package_version is left unchanged.
     */
    public static void deleteJar(Context context) {
        // 第一个参数便是我们自己存储数据的目录
        File dexInternalStoragePath = new File(context.getDir("dex", 0), "videoplatform-android-impl.dex");
        File dexOutputPath = context.getDir("outdex", 0);

        if (dexInternalStoragePath.exists()) {
            dexInternalStoragePath.delete();
        }
        if (dexOutputPath.exists()) {
            dexOutputPath.delete();
        }
    }


    /**
     * Startup order: make sure the dex exists, copying the bundled one if needed, then read the
     * version from the loaded package, then ask for an update.
     */
    public static void initJar(final Context context) {

        File dexInternalStoragePath = new File(context.getDir("dex", 0), "videoplatform-android-impl.dex");
        if(dexInternalStoragePath.exists()){
            LogUtil.debug("initJar", "jar exists");
        }else{
            getParseUrlJarAssets(context);
            LogUtil.debug("initJar", "asserts jar");
        }

        int version = getVersion(context);

        UpdateJarUtil.checkJarUpNew(context,version);

    }


    /**
     * Loads QualityServiceImpl and returns its version(). It does not check first that the file
     * exists, and any failure to load or instantiate the class leaves the result at 0.
     */
    public static int getVersion(Context context){

        int version = 0;

        File dexInternalStoragePath = new File(context.getDir("dex", 0), "videoplatform-android-impl.dex");
        File dexOutputPath = context.getDir("outdex", 0);


        try {

            DexClassLoader cl = new DexClassLoader(dexInternalStoragePath.getAbsolutePath(), dexOutputPath.getAbsolutePath(),
                    null, context.getClassLoader());
            Class libProviderClazz = cl.loadClass("net.peltevel.videoplatform.service.impl.QualityServiceImpl");

            try {
                QualityService lib = (QualityService) libProviderClazz.newInstance();

                if(lib != null){
                    version = lib.version();
                }

            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }


        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }
}
