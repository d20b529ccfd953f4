package com.eldavik.LiveMobileLocation.util;

/**
 * The last tracked number's result: PAZ_CheckLocationActivity sets it and
 * PAZ_MobileTrckarActivity shows it.
 */
public class PAZ_APPConstants {
	public static double latitude;
	public static double longitude;
	public static String networkProviderName;
	public static String locationName;
	public static String mobile;
}
