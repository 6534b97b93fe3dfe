// Stand-in for the host program's sign-in result.
package com.mathworks.matlab_login;

public final class LoginInfo {

	private final String token;

	/** @param token the user's token, or null when no user is signed in */
	public LoginInfo(String token) {
		this.token = token;
	}

	/** @return whether a user is signed in */
	public boolean getLogInStatus() {
		return token != null;
	}

	/** @return the user's token, or null */
	public String getToken() {
		return token;
	}
}
