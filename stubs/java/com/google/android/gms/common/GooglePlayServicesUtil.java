// Stand-in for Google Play services' GooglePlayServicesUtil: the services count as available when
// their package com.google.android.gms is installed on the device.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GooglePlayServicesUtil {
	/**
	 * Asks PackageManager for com.google.android.gms; SERVICE_MISSING when it is not installed.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		try {
			// No version or enabled check is made, though the library makes both.
			context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			return ConnectionResult.SUCCESS;
		} catch (PackageManager.NameNotFoundException e) {
			return ConnectionResult.SERVICE_MISSING;
		}
	}
}
