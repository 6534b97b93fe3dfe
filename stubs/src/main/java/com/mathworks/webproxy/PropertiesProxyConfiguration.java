// Stand-in for the host program's proxy configuration given by the http.proxyHost, http.proxyPort,
// http.proxyUser and http.proxyPassword properties.
package com.mathworks.webproxy;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.util.Properties;

public final class PropertiesProxyConfiguration implements ProxyConfiguration {

	private final Properties settings;

	/** A configuration over the given proxy properties. */
	public PropertiesProxyConfiguration(Properties settings) {
		this.settings = settings;
	}

	/** @return the HTTP proxy at the given host and port (80 when no port is given) */
	public Proxy findProxyForURL(URL url) {
		int port = Integer.parseInt(settings.getProperty("http.proxyPort", "80"));
		return new Proxy(Proxy.Type.HTTP,
				InetSocketAddress.createUnresolved(settings.getProperty("http.proxyHost"), port));
	}

	/** @return the proxy's user and password, or null when no user is given */
	public PasswordAuthentication getPasswordAuthentication() {
		String user = settings.getProperty("http.proxyUser");
		if (user == null) {
			return null;
		}
		return new PasswordAuthentication(user,
				settings.getProperty("http.proxyPassword", "").toCharArray());
	}

	@Override
	public void accept(ProxyConfigurationVisitor visitor) {
		visitor.visit(this);
	}
}
