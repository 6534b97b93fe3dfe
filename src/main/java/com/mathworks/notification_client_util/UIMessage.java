package com.mathworks.notification_client_util;

/**
 * Supplies a notification's display text and the label of its action button.
 */
public interface UIMessage {

	/**
	 * Returns the Notification DisplayText 
	 * @return
	 */
	public String getDisplayText();
	
	/**
	 * Returns the Notification ButtonLabel text
	 * @return
	 */
	public String getActionButtonLabel();
}
