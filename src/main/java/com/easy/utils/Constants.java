/*
 * Keeps three fixed string values, two callback names and one object name, in one place.
 */
package com.easy.utils;

public class Constants {

	public static final String INTERSTITIAL_LOAD_CALLBACK = "OnInterstitialLoad";
	public static final String INTERSTITIAL_SHOW_CALLBACK = "OnInterstitialPresent";
	public static final String UNITY_BRIDGE_OBJECT = "MEDIATION_UNDESTROY_GAMEOBJECT";

}
