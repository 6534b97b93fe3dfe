// Stand-in for the host program's proxy configuration that follows the JVM's proxy selector.
package com.mathworks.webproxy;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;

public final class SystemProxyConfiguration implements ProxyConfiguration {

	/** @return the first proxy that the JVM's default selector picks for the URL */
	public Proxy findProxyForURL(URL url) {
		try {
			return ProxySelector.getDefault().select(url.toURI()).get(0);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public void accept(ProxyConfigurationVisitor visitor) {
		visitor.visit(this);
	}
}
