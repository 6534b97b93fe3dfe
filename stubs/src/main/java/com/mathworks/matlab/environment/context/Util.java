// Stand-in for the host program's environment check: online when the host.online system property is true.
package com.mathworks.matlab.environment.context;

public final class Util {

	/** @return whether the host runs online */
	public static boolean isMATLABOnline() {
		return Boolean.getBoolean("host.online");
	}
}
