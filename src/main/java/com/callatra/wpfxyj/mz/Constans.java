/*
 * Holds public static, reassignable string fields naming ad slots and the app id, readable and
 * writable from anywhere in the app.
 */
package com.callatra.wpfxyj.mz;

public class Constans {
	public  static String VIVO_APPID = "";
	public static String SPLASH_POSITION_ID="";
	public static String VIVO_BANNER_ID = "";
	public static String VIVO_INTERSTIAL_ID = "";
	public static String NATIVE_POSITION_ID = "";
	public static String VIDEO_POSITION_ID = "";
}
