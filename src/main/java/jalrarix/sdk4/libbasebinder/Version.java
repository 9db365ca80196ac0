/*
 * Holds the library version label and logs the caller's package name, which BaseBinder.getInstance
 * does on every call; a null context logs nothing.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.util.Log;

public class Version {
	public static final String JAR_VERSION_NAME = "BASE_2.2.18_d624T";
	
	public static String logTag = "Version";
	
	public static void showPackageName(Context context) {
		if(context == null)
			return;
		String name = context.getPackageName();
		Log.i(logTag,"PachageName = " + name);
	}
}
