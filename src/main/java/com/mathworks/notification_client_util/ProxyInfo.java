package com.mathworks.notification_client_util;

import java.net.PasswordAuthentication;
import java.net.Proxy;

/**
 * 
 * Bean object class for Encapsulating a proxy and an associated
 * username/password
 */
public class ProxyInfo {

	/**
	 * The constructor stores its arguments as given, including null, so these defaults never
	 * survive construction.
	 */
	private Proxy proxy = Proxy.NO_PROXY;
	private PasswordAuthentication passwordAuthentication = null;

	/**
	 * Constructs an instance of ProxyInfo
	 * 
	 * @param aProxy
	 * @param aPasswordAuthentication
	 */
	public ProxyInfo(final Proxy aProxy, final PasswordAuthentication aPasswordAuthentication) {
		this.proxy = aProxy;
		this.passwordAuthentication = aPasswordAuthentication;
	}

	public Proxy getProxy() {
		return proxy;
	}

	/**
	 * A null result means no credentials go with the proxy.
	 */
	public PasswordAuthentication getPasswordAuthentication() {
		return passwordAuthentication;
	}

}
