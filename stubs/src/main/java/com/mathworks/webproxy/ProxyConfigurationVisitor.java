// Stand-in for the host program's proxy configuration visitor.
package com.mathworks.webproxy;

public interface ProxyConfigurationVisitor {

	/** Visits a proxy given by properties. */
	void visit(PropertiesProxyConfiguration configuration);

	/** Visits the JVM's proxy selection. */
	void visit(SystemProxyConfiguration configuration);
}
