// Stand-in for the host program's URL manager factory.
package com.mathworks.webservices.urlmanager;

public final class UrlManagerFactory {

	/** @return a new URL manager */
	public static UrlManager createUrlManager() {
		return new UrlManager();
	}
}
