// Stand-in for the host program's locale manager: it reports the JVM's default locale.
package com.mathworks.fl.i18n;

import java.util.Locale;

public final class MwLocaleManagementSystem {

	/** Categories of locale. */
	public enum MwLocaleCategory {
		messages
	}

	/** @return the JVM's default locale */
	public static Locale getGlobalLocale(MwLocaleCategory category) {
		return Locale.getDefault();
	}
}
