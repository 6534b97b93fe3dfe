/*
 * Checks each static lookup in MATLABNotificationClientParams by setting the system properties
 * that the host services read, then comparing the lookup's value or its failure. Because system
 * properties are shared across the JVM, clearProperties runs after every test. Some tests also
 * call it midway to check the unset case. A failed lookup is expected to throw an exception whose
 * message names the lookup, with the underlying "<key> is not set" error as its cause.
 */
package com.mathworks.notification_client_util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.instutil.MachineInfo;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

public class MATLABNotificationClientParamsTest {

	@After
	public void clearProperties() {
		// stringPropertyNames returns a set that is not backed by the properties, so clearing
		// entries while looping over it is allowed.
		for (String name : System.getProperties().stringPropertyNames()) {
			// For example, host.root, matlab.ddux.installationId and http.proxyPort are removed.
			// https.proxyHost, java.io.tmpdir and os.name are kept, since "http" must be followed
			// by ".proxy".
			if (name.matches("(host|matlab)\\..*|http\\.proxy.*")) {
				System.clearProperty(name);
			}
		}
	}

	@Test
	public void urlsComeFromTheirOwnKeysAndFailuresNameTheLookup() throws Exception {
		System.setProperty("host.url.notifications", "https://notify.test");
		System.setProperty("host.url.authnz", "https://auth.test");
		assertEquals("https://notify.test", MATLABNotificationClientParams.getNotificationServerUrl());
		assertEquals("https://auth.test", MATLABNotificationClientParams.getNotificationAuthNZUrl());
		// Clearing removes both URL keys, so the next two lookups fail.
		clearProperties();
		assertLookupFails(MATLABNotificationClientParams::getNotificationServerUrl,
				"getNotificationServerUrl", "host.url.notifications");
		assertLookupFails(MATLABNotificationClientParams::getNotificationAuthNZUrl,
				"getNotificationAuthNZUrl", "host.url.authnz");
	}

	/**
	 * Callable accepts method references to lookups that throw checked exceptions.
	 */
	private static void assertLookupFails(Callable<String> lookup, String name, String key) {
		Exception e = assertThrows(Exception.class, lookup::call);
		assertTrue(e.getMessage(), e.getMessage().contains(name));
		// The cause carries the unset-key error, for example "host.url.authnz is not set".
		assertEquals(key + " is not set", e.getCause().getMessage());
	}

	@Test
	public void installationIdIsTheSettingOfflineAndFixedOnline() throws Exception {
		// When not running online, the id is the value of the matlab.ddux.installationId property.
		System.setProperty("matlab.ddux.installationId", "install-42");
		assertEquals("install-42", MATLABNotificationClientParams.getUniqueInstallationID());
		clearProperties();
		// The property is set after the clear, so no installation-id property exists. This shows
		// that the online result is a fixed value that does not need one.
		System.setProperty("host.online", "true");
		assertEquals("MATLAB_ONLINE", MATLABNotificationClientParams.getUniqueInstallationID());
	}

	@Test
	public void tokenWhenSignedInElseFailure() throws Exception {
		System.setProperty("host.login.token", "token-1");
		assertEquals("token-1", MATLABNotificationClientParams.getMwaToken());
		clearProperties();
		// Without host.login.token no user is signed in. The expected message is fixed text, not
		// the "is not set" form, and no cause is checked.
		Exception e = assertThrows(Exception.class, MATLABNotificationClientParams::getMwaToken);
		assertEquals("No login token found", e.getMessage());
	}

	@Test
	public void entitlementComesFromTheLicenceManager() throws Exception {
		// host.root is set because the install-folder lookup throws when it is unset. The temp
		// folder gives it a value.
		System.setProperty("host.root", System.getProperty("java.io.tmpdir"));
		System.setProperty("host.license.entitlement", "ent-7");
		assertEquals("ent-7", MATLABNotificationClientParams.getEntitlementID());
	}

	@Test
	public void proxyFromPropertiesElseTheJvmSelection() throws Exception {
		URL url = new URL("http://notify.test/api");
		// A proxy host in the properties selects the properties-based configuration. The port
		// "3128" is parsed to an int.
		System.setProperty("http.proxyHost", "proxy.test");
		System.setProperty("http.proxyPort", "3128");
		System.setProperty("http.proxyUser", "alice");
		System.setProperty("http.proxyPassword", "secret");
		ProxyInfo info = MATLABNotificationClientParams.getProxyInfo(url);
		assertEquals(Proxy.Type.HTTP, info.getProxy().type());
		InetSocketAddress address = (InetSocketAddress) info.getProxy().address();
		// The address is unresolved, so getHostString returns the host name as given, without a
		// DNS lookup.
		assertEquals("proxy.test:3128", address.getHostString() + ":" + address.getPort());
		PasswordAuthentication credentials = info.getPasswordAuthentication();
		assertEquals("alice", credentials.getUserName());
		// The password is a char array, so it is turned into a String before comparing.
		assertEquals("secret", new String(credentials.getPassword()));
		clearProperties();
		// With no proxy properties, the JVM's default selector decides. For this URL the test
		// expects NO_PROXY and no credentials.
		info = MATLABNotificationClientParams.getProxyInfo(url);
		assertEquals(Proxy.NO_PROXY, info.getProxy());
		assertNull(info.getPasswordAuthentication());
	}

	@Test
	public void clientInfoNeedsEntitlementAndSkipsMissingOptionalValues() throws Exception {
		System.setProperty("host.root", System.getProperty("java.io.tmpdir"));
		System.setProperty("host.license.entitlement", "ent-7");
		System.setProperty("host.license.option", "individual");
		// Four keys are expected. locale is the default locale's toString, such as "en_US", and os
		// is MachineInfo.getArch, such as "linux-amd64".
		assertEquals(Map.of("entitlement", "ent-7", "locale", Locale.getDefault().toString(),
				"os", MachineInfo.getArch(), "license_option", "individual"),
				MATLABNotificationClientParams.getClientInfo());
		// Without the licence option the key is left out, even though the licence manager throws
		// when reading it.
		System.clearProperty("host.license.option");
		assertEquals(Set.of("entitlement", "locale", "os"),
				MATLABNotificationClientParams.getClientInfo().keySet());
		// The entitlement is required, so its absence fails the whole call.
		System.clearProperty("host.license.entitlement");
		assertThrows(Exception.class, MATLABNotificationClientParams::getClientInfo);
	}
}
