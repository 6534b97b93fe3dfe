// Stand-in for the host program's install resources: the release name is the host.release system property.
package com.mathworks.instutil;

public enum InstutilResourceKeys {
	RELEASE;

	/** @return the release name, or null when host.release is unset */
	public String getString() {
		return System.getProperty("host.release");
	}
}
