// Stand-in for the host program's sign-in service, which is not rebuilt: the token is the
// host.login.token system property.
package com.mathworks.matlab_login;

public final class MatlabLogin {

	/** @return signed in with the token in host.login.token, or not signed in when it is unset */
	public static LoginInfo isUserLoggedIn(Integer version, String client) {
		return new LoginInfo(System.getProperty("host.login.token"));
	}
}
