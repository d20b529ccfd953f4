package com.eldavik.LiveMobileLocation.util;

/**
 * Mobile number series of Indian telecom circles, as PAZ_CheckLocationActivity.getInfo reads them.
 */
public class PAZ_SeriesViseAllList {
	/**
	 * Whitespace-separated tokens: a four-digit prefix, then a netWorkProvider key and a location
	 * key; a 9200-9499 prefix, whose provider is fixed, is followed by its location key alone.
	 */
	public static String phoneNumber = "8800 AT DL 9810 AT DL 9811 VF DL 9868 MT DL 9820 VF MU 9869 MT MU"
			+ " 9830 VF KO 9831 AT KO 9840 AT CH 9841 AC CH 9845 AT KA 9848 ID AP 9849 AT AP"
			+ " 9822 ID MH 9825 VF GJ 9829 AT RJ"
			+ " 9212 DL 9223 MU 9350 DL 9322 MU 9339 KO 9414 RJ 9415 UE 9443 TN 9447 KL 9448 KA";

	/** Rows of key, provider name and company. */
	public static String[][] netWorkProvider = {
			{"AT", "Airtel", "Bharti Airtel Ltd."},
			{"VF", "Vodafone", "Vodafone Idea Ltd."},
			{"ID", "Idea", "Vodafone Idea Ltd."},
			{"AC", "Aircel", "Aircel Ltd."},
			{"MT", "MTNL Dolphin", "Mahanagar Telephone Nigam Ltd."}};

	/** Rows of key, circle name, latitude and longitude. */
	public static String[][] location = {
			{"DL", "Delhi Metro", "28.6139", "77.2090"},
			{"MU", "Mumbai Metro", "19.0760", "72.8777"},
			{"KO", "Kolkata Metro", "22.5726", "88.3639"},
			{"CH", "Chennai", "13.0827", "80.2707"},
			{"KA", "Karnataka", "12.9716", "77.5946"},
			{"AP", "Andhra Pradesh", "17.3850", "78.4867"},
			{"MH", "Maharashtra & Goa", "18.5204", "73.8567"},
			{"GJ", "Gujarat", "23.0225", "72.5714"},
			{"RJ", "Rajasthan", "26.9124", "75.7873"},
			{"TN", "Tamil Nadu", "11.1271", "78.6569"},
			{"KL", "Kerala", "8.5241", "76.9366"},
			{"UE", "Uttar Pradesh (East)", "26.8467", "80.9462"}};

	/** One area name per location row, in the same order. */
	public static String[] trimmedLocations = {"Delhi", "Mumbai", "Kolkata", "Chennai", "Bengaluru",
			"Hyderabad", "Pune", "Ahmedabad", "Jaipur", "Tamil Nadu", "Thiruvananthapuram", "Lucknow"};
}
