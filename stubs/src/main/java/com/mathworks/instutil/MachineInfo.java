// Stand-in for the host program's machine information: the platform name comes from the JVM.
package com.mathworks.instutil;

import java.util.Locale;

public final class MachineInfo {

	/** @return the platform name: os.name in lower case without spaces, a dash, os.arch */
	public static String getArch() {
		String os = System.getProperty("os.name").toLowerCase(Locale.ROOT).replace(" ", "");
		return os + "-" + System.getProperty("os.arch");
	}
}
