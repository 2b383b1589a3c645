/*
 * Finds which directories on the JVM's java.class.path hold the given file names, and returns a
 * map from each such directory to the names found in it. A first pass matches every class path
 * entry against every name, recording each name's directory and the set of directories. Names
 * never found are then reported on standard error. A second pass fills each directory's list.
 */
package com.ai.bmg.engine.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public class ClassPathGettingUtil {
	
	
	public static Map<String,List<String>> getClassPathByFileNames(List<String> fileNames){
		
		// Keyed by file name, so if a name sits under several entries the last one scanned wins,
		// and the name is listed under that directory only.
		Map<String,String> classPath=new HashMap<String,String>();
		
		// Keys are directories; their values stay null until the second pass fills them.
		Map<String,List<String>> fileClassPathMap= new HashMap<String,List<String>>();
		
       //当前classpath包含的内容放到这里
		Properties systemProperties=System.getProperties();
		String jarClassPath=systemProperties.getProperty("java.class.path");
		// Entries are split on the platform's separator: ";" on Windows, ":" elsewhere.
		String[] jarClassPaths=jarClassPath.split(File.pathSeparator);
		
		for (String filePath : jarClassPaths) {				
			for (String fileName : fileNames) {
				// Only the last path component is compared, so "lib/a.jar" matches "a.jar", but a
				// name containing a separator never matches.
				if(StringUtils.isNotEmpty(filePath)&&new File(filePath).getName().equals(fileName)){
	                // Without the "./" prefix, lastIndexOf would give 0, and substring(0, -1)
	                // would throw.
	                if(filePath.equals(fileName)){
	                	filePath="."+File.separator+filePath;
	                }
	                //去掉文件名及其前面的分隔符，得到文件所在目录
	                classPath.put(fileName, filePath.substring(0, (filePath.lastIndexOf(fileName)-1)));
	                // Cuts the name and the one separator before it: "C:\lib\a.jar" with "a.jar"
	                // gives "C:\lib"; "a.jar" alone, taken as "./a.jar" above, gives ".".
	                fileClassPathMap.put(filePath.substring(0, (filePath.lastIndexOf(fileName)-1)), null);
				}
								
			}
				
		}
		// Only warns; a missing name just appears in no list.
		checkFileIsInClassPath(classPath, fileNames);
		 Iterator fileClassPathiterator= fileClassPathMap.keySet().iterator();
		 while(fileClassPathiterator.hasNext()){
		    	List<String> fileNameList= new ArrayList<String>();
		    	String fileClassPathKey=(String) fileClassPathiterator.next();
		    	Iterator classPathiterator=classPath.entrySet().iterator();
		    	while(classPathiterator.hasNext()){
		    		Map.Entry<String,String> classPathEntry=(Map.Entry<String,String>)classPathiterator.next();
		    		String classPathEntryValue=classPathEntry.getValue();
		    		if(StringUtils.isNotEmpty(classPathEntryValue)&&StringUtils.isNotEmpty(fileClassPathKey)&&classPathEntryValue.equals(fileClassPathKey)){
		    			fileNameList.add(classPathEntry.getKey());
		    		}
		    	}
		    	//将文件名放到fileClassPathMap的value值中
		    	fileClassPathMap.put(fileClassPathKey, fileNameList);	
		    }
		 // Prints the whole result to standard output on every call.
		 System.out.println(fileClassPathMap.toString());
		return fileClassPathMap;
		
	}
	
	/**
	 * 检查文件是否在classPath下被发现
	 * @param classPath
	 * @param fileNames
	 */

	private static void checkFileIsInClassPath(Map<String, String> classPath, List<String> fileNames) {
		for (String fileName : fileNames) {
			if(!classPath.containsKey(fileName)){
				System.err.println("文件"+fileName+"在classPath下没有被发现！");
			}
		}
		
	}
	
	
	

}
