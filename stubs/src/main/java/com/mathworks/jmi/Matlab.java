// Stand-in for the host program's engine: only its install folder, the host.root system property.
package com.mathworks.jmi;

public final class Matlab {

	/** @return the host's install folder; throws when host.root is unset */
	public static String matlabRoot() {
		String root = System.getProperty("host.root");
		if (root == null) {
			throw new IllegalStateException("host.root is not set");
		}
		return root;
	}
}
