/*
 * Reads and writes key=value properties files at absolute paths through java.util.Properties. Both
 * file methods create the file when it is missing. They log I/O and format errors through AppLog
 * instead of throwing, and close their streams with IoUtils in finally blocks.
 */
package net.peltevel.lib.basecommon.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.peltevel.lib.basecommon.util.data.IoUtils;

/**
 * 属性文件读写工具类
 * 属性文件格式“key=value”，每项占一行
 *
 */
public class PropertiesFileUtils {
	
	/**
	 * 读取指定文件名的Properties文件
	 * @param name - Properties文件绝对路径
	 */
	public static Map<String, String> loadProperties(String name, String encoding){
		Map<String,String> propertyMap = null;
    	if(!StringUtils.isEmpty(name)) {
	    	File file = new File(name);
	    	FileInputStream fis = null;
	    	try {
	    		// A missing path becomes an empty file, so a first load returns an empty map. Null
	    		// comes back only for an empty name or an I/O or format error.
	    		if (!file.exists() || !file.isFile()) {
	    			file.createNewFile();
	    		}
	    		fis = new FileInputStream(file);
	    		Properties pro = new Properties();
	    		pro.load(fis);
	    		// Entries are copied into a new HashMap, so the result is detached from the
	    		// Properties object.
	    		propertyMap = new HashMap<String, String>((Map)pro);
			} catch (IllegalArgumentException ie) {
				AppLog.logThrowable(ie);
				propertyMap = null;
	    	} catch (IOException e) {
	    		AppLog.logThrowable(e);
				propertyMap = null;
	    	} finally{
	    		IoUtils.close(fis);
	    	}
    	}
    	return propertyMap;
	}

	/**
     * 保存到指定文件名的Properties文件中，isLoad为false时覆盖原内容
     * @param name - Properties文件绝对路径
     */
	public static void saveProperties(String name, Map<String,String> dataMap, boolean isLoad,
		String comments){
		if(dataMap == null || dataMap.size() == 0 || StringUtils.isEmpty(name)) return;
    	File propFile = new File(name);
    	FileInputStream fis = null;
    	FileOutputStream fos = null;
		try {
			if (!propFile.exists() || !propFile.isFile()) {
				propFile.createNewFile();
			}
			
    		
			Properties pro = new Properties();
			// The file is read before the output stream opens, because opening that stream
			// truncates the file. With isLoad false, the old contents are lost.
			if(isLoad) {
				fis = new FileInputStream(propFile);
				pro.load(fis);
			}
			
			// Caller values override loaded ones for duplicate keys. Properties is a Hashtable and
			// rejects null keys or values with a NullPointerException that is not caught here.
			pro.putAll(dataMap);
			fos = new FileOutputStream(propFile);
			pro.store(fos, comments);
			
		} catch (IllegalArgumentException ie) {
			AppLog.logThrowable(ie);
    	} catch (IOException fe) {
    		AppLog.logThrowable(fe);
    	} finally{
    		IoUtils.close(fis);
    		IoUtils.close(fos);
    	}
	}
	
	/** 
     * Checks if external storage is available for reading 
     */  
    public static boolean isExternalStorageReadable() {  
        String state = Environment.getExternalStorageState();  
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ||  
        		Environment.MEDIA_MOUNTED.equals(state)) {  
            return true;  
        }  
        return false;  
    }  
	
}
