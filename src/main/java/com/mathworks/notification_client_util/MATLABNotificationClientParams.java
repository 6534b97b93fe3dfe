/*
 * Gathers the values a notification client needs: service URLs from a URL manager, an installation
 * ID, a login token, license entitlement data, proxy settings and a client-info map. Every method
 * is static and keeps no state, so each value is looked up again on every call. License values
 * come from a native license manager built on the install root's bin directory for the current
 * architecture. Proxy lookup uses a visitor that the default system proxy configuration calls back
 * while the visitor is being constructed.
 */
package com.mathworks.notification_client_util;

import com.mathworks.fl.i18n.MwLocaleManagementSystem;
import com.mathworks.instutil.InstutilResourceKeys;
import com.mathworks.instutil.MachineInfo;
import com.mathworks.jmi.Matlab;
import com.mathworks.matlab.environment.context.Util;
import com.mathworks.matlab_login.LoginInfo;
import com.mathworks.matlab_login.MatlabLogin;
import com.mathworks.mvm.MVM;
import com.mathworks.mvm.context.MvmContext;
import com.mathworks.services.lmgr.NativeLmgr;
import com.mathworks.services.settings.Setting;
import com.mathworks.services.settings.SettingPath;
import com.mathworks.webproxy.PropertiesProxyConfiguration;
import com.mathworks.webproxy.ProxyConfigurationVisitor;
import com.mathworks.webproxy.SystemProxyConfiguration;
import com.mathworks.webproxy.WebproxyFactory;
import com.mathworks.webservices.urlmanager.UrlManager;
import com.mathworks.webservices.urlmanager.UrlManagerFactory;

import java.io.File;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class MATLABNotificationClientParams {

	/**
	 * Retrieves the notification server URL
	 * @return
	 * @throws Exception
	 */
	public static String getNotificationServerUrl() throws Exception {
		try {
			// Each call creates a new URL manager through getUrlFromUrlManager before resolving
			// the key.
			return getUrlFromUrlManager(UrlManager.APS_NOTIFICATIONS);
		} catch (Exception e1) {
			// Wrapping keeps the original failure as the cause while the message names which
			// getter failed.
			throw new Exception("Error in retrieving getNotificationServerUrl ",
					e1);
		}
	}

	/**
	 * Retrieves Authentication URL for notification Service
	 * @return
	 * @throws Exception
	 */
	public static String getNotificationAuthNZUrl() throws Exception {
		try {
			return getUrlFromUrlManager(UrlManager.APS_AUTHNZ);
		} catch (Exception e) {
			throw new Exception(
					"Error in retrieving getNotificationAuthNZUrl", e);
		}
	}

	/**
	 * Returns the installation id, or "MATLAB_ONLINE" when running in MATLAB Online
	 * @return
	 * @throws Exception
	 */
	public static String getUniqueInstallationID() throws Exception {
		String uniqueID = "";
		// In the online environment the fixed string "MATLAB_ONLINE" is returned and settings are
		// never read.
		if (isMatlabOnline()) {
			uniqueID = "MATLAB_ONLINE";
		} else {
			MVM mvm = MvmContext.get();
			SettingPath root = new SettingPath(mvm);
			SettingPath ddux = new SettingPath(root, new String[] { "matlab", "ddux" });
			Setting installationId = new Setting(ddux, "installationId");
			// The cast requires the setting to hold a String; any other type raises
			// ClassCastException.
			uniqueID = (String) installationId.get();
		}
		return uniqueID;
	}

	/**
	 * Returns the user access token
	 * @return
	 * @throws Exception
	 */
	public static String getMwaToken() throws Exception {
		Integer version = 2;
		// The client identifier is "NTCA-" followed by the release string, checked against login
		// version 2.
		String client = "NTCA-" + InstutilResourceKeys.RELEASE.getString();
		LoginInfo loginInfo = MatlabLogin.isUserLoggedIn(version, client);
		if (loginInfo.getLogInStatus()) {
			return loginInfo.getToken();
		} else {
			// When no user is logged in this throws rather than returning null, so callers must
			// handle the exception.
			throw new Exception("No login token found");
		}
	}

	/**
	 * Returns the user entitlement information
	 * @return
	 * @throws Exception
	 */
	public static String getEntitlementID() throws Exception {
		// Builds the path root/bin/arch; getCanonicalPath resolves it and may throw an
		// IOException.
		File binDir = FileUtils.getFile(new String[] { Matlab.matlabRoot(),
				"bin", MachineInfo.getArch() });
		NativeLmgr lmgr = new NativeLmgr(binDir.getCanonicalPath());
		return lmgr.getEntitlementId();
	}

	/**
	 * Returns the proxy information if available in the system
	 * @param serviceUrl
	 * @return
	 * @throws Exception
	 */
	public static ProxyInfo getProxyInfo(final URL serviceUrl)
			throws Exception {
		// The visitor resolves the proxy inside its constructor, so its result is ready straight
		// away.
		UtilityParamsProxyConfigurationVisitor visitor = new UtilityParamsProxyConfigurationVisitor(
				serviceUrl);
		return visitor.getProxyInfo();
	}
	
	/**
	 * Returns the client information
	 * @return
	 * @throws Exception
	 */
	public static Map<String, String> getClientInfo()
			throws Exception {
		
		Map<String,String> clientInfo = new HashMap<String,String>();
		NativeLmgr lmgr = getLicenseManager(); 
		// This lookup sits outside the try, so an entitlement failure propagates to the caller.
		clientInfo.put(ClientInfoKeys.ENTITLEMENT.value, lmgr.getEntitlementId());
		try {    
			// The first failing put skips every later one, so the map may end up holding only some
			// of these entries.
			clientInfo.put(ClientInfoKeys.LOCALE.value, getLocale());
			clientInfo.put(ClientInfoKeys.OS.value, getOS());
			clientInfo.put(ClientInfoKeys.LICENSE_OPTION.value, lmgr.getLicenseOption());
		} 
		//If the optional info cannot be retrieved, it should not fail the app.
		catch(Exception e) {
			
		}

		return clientInfo;
	}

	private static String getUrlFromUrlManager(String serviceKey)
			throws Exception {
		UrlManager manager = UrlManagerFactory.createUrlManager();
		return manager.getUrl(serviceKey);
	}

	private static boolean isMatlabOnline() throws Exception {
		return Util.isMATLABOnline();
	}
	
	/**
	 * Nested class which will return the available proxy information 
	 *
	 */
	private static final class UtilityParamsProxyConfigurationVisitor implements
			ProxyConfigurationVisitor {
		/**
		 * These defaults are returned unchanged if neither visit overload runs.
		 */
		private Proxy fProxy = Proxy.NO_PROXY;
		private PasswordAuthentication fPasswordAuthentication = null;

		private URL serviceUrl;

		public UtilityParamsProxyConfigurationVisitor(final URL aUrl) {
			// serviceUrl must be set before accept, because the visit callbacks triggered by
			// accept read it.
			serviceUrl = aUrl;
			// accept dispatches to the visit overload that matches the concrete configuration
			// type.
			WebproxyFactory
					.createDefaultProxyConfiguration(WebproxyFactory
							.createSystemProxySettings())
					.accept(this);
		}

		public void visit(final PropertiesProxyConfiguration aProxyConfiguration) {
			// Only a properties-based configuration supplies credentials along with the proxy.
			fProxy = aProxyConfiguration.findProxyForURL(serviceUrl);
			fPasswordAuthentication = aProxyConfiguration
					.getPasswordAuthentication();
		}

		public void visit(final SystemProxyConfiguration aProxyConfiguration) {
			// A system configuration supplies only the proxy, so the password authentication stays
			// null.
			fProxy = aProxyConfiguration.findProxyForURL(serviceUrl);
		}

		public ProxyInfo getProxyInfo() {
			return new ProxyInfo(fProxy, fPasswordAuthentication);
		}
	}
	
	/**
	 * Enum for the Client Info keys
	 */
	private enum ClientInfoKeys {
	
		/**
		 * Each constant's string becomes a map key in getClientInfo.
		 */
		ENTITLEMENT("entitlement"),
		LOCALE("locale"),
    	OS("os"),
    	UPDATE_VERSION("update_version"),
    	LICENSE_OPTION("license_option");
    	
    	private String value;
    	
    	private ClientInfoKeys(String key){
    		value = key;
    	}
	}
	
	/**
	 * @return locale
	 */
	private static String getLocale() {
		return MwLocaleManagementSystem.getGlobalLocale(MwLocaleManagementSystem.MwLocaleCategory.messages).toString();
	}
	
	/**
	 * @return OS
	 */
	private static String getOS() {
		// The "os" entry actually holds the architecture string, the same value used for the bin
		// directory.
		return MachineInfo.getArch();
	}

	
	private static NativeLmgr getLicenseManager() throws Exception {
		// Uses the same path as getEntitlementID and returns a new manager on each call.
		File binDir = FileUtils.getFile(new String[] { Matlab.matlabRoot(),
				"bin", MachineInfo.getArch() });
		return new NativeLmgr(binDir.getCanonicalPath());

	}
}
