// Stand-in for the host program's URL manager: each key names the system property that holds its URL.
package com.mathworks.webservices.urlmanager;

public final class UrlManager {

	/** Key of the notification server's URL. */
	public static final String APS_NOTIFICATIONS = "host.url.notifications";

	/** Key of the authentication server's URL. */
	public static final String APS_AUTHNZ = "host.url.authnz";

	/** @return the URL for the key; throws when it is unset */
	public String getUrl(String key) {
		String url = System.getProperty(key);
		if (url == null) {
			throw new IllegalStateException(key + " is not set");
		}
		return url;
	}
}
