// Stand-in for the host program's proxy configuration type.
package com.mathworks.webproxy;

public interface ProxyConfiguration {

	/** Calls the visitor's visit method for this kind of configuration. */
	void accept(ProxyConfigurationVisitor visitor);
}
