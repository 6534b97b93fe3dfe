/*
 * Contract for acknowledging a notification by its unique ID, returning a boolean result.
 */
package com.mathworks.notification_client_util;

public interface AcknowledgeServiceCaller {
	public boolean ackowledge(String uniqueID);
}
