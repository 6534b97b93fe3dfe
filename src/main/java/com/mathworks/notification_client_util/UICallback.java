package com.mathworks.notification_client_util;

/**
 * Implementations run the action tied to a notification's button.
 */
public interface UICallback {

	/**
	 * Callback interface for any desired action to be taken when button action is taken
	 */
	public void doButtonAction();
	
}
