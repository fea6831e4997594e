/*
 * Asks PackageManager for the package's info: an answer means true, and NameNotFoundException
 * means false.
 */
package com.xt2.ads;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {
	/**
	 * Whether the package is installed on this device.
	 */
	public static boolean checkPackageExit(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
