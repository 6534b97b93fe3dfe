package com.mathworks.notification_client_util;

/**
 * A notification as the UI shows it: its display text and button label, and its button action.
 */
public interface UINotification extends UIMessage, UICallback {
}
