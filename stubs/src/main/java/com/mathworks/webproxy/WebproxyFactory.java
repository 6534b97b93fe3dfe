// Stand-in for the host program's proxy factory: it reads the JVM's proxy properties.
package com.mathworks.webproxy;

import java.util.Properties;

public final class WebproxyFactory {

	/** @return those of http.proxyHost, http.proxyPort, http.proxyUser, http.proxyPassword that are set */
	public static Properties createSystemProxySettings() {
		Properties settings = new Properties();
		for (String name : new String[] { "http.proxyHost", "http.proxyPort", "http.proxyUser",
				"http.proxyPassword" }) {
			if (System.getProperty(name) != null) {
				settings.setProperty(name, System.getProperty(name));
			}
		}
		return settings;
	}

	/** @return a configuration over the settings when they give a proxy host, else the JVM's selection */
	public static ProxyConfiguration createDefaultProxyConfiguration(Properties settings) {
		if (settings.getProperty("http.proxyHost") != null) {
			return new PropertiesProxyConfiguration(settings);
		}
		return new SystemProxyConfiguration();
	}
}
