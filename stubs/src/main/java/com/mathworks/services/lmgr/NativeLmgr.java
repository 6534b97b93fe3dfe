// Stand-in for the host program's licence manager: it reports the host.license.entitlement and
// host.license.option system properties, and grants nothing.
package com.mathworks.services.lmgr;

public final class NativeLmgr {

	/** @param binDir the folder that the native licence manager loads from */
	public NativeLmgr(String binDir) {
	}

	/** @return the licence entitlement id; throws when it is unset */
	public String getEntitlementId() {
		return required("host.license.entitlement");
	}

	/** @return the licence option; throws when it is unset */
	public String getLicenseOption() {
		return required("host.license.option");
	}

	private static String required(String property) {
		String value = System.getProperty(property);
		if (value == null) {
			throw new IllegalStateException(property + " is not set");
		}
		return value;
	}
}
