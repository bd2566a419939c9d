/*
 * initLocationSdk has an empty body, so calling it has no effect.
 */
package com.obvomex.hermes.utils;

import android.content.Context;

public class GdLocationManager {
	
	public static void initLocationSdk(Context context){
	}
}
