/*
 * Contract for fetching the latest notification, which may throw any exception.
 */
package com.mathworks.notification_client_util;

public interface NotificationServiceCaller {
	public UINotification getLatestNotification() throws Exception;
}
