package com.mathworks.notification_client_util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * MatlabNotificationUIQueue holds all pending UI notifications;
 * peek() returns the most recently added one
 * 
 */

public class MatlabNotificationUIQueue {
	/**
	 * Static and thread-safe, shared by all callers; the private constructor prevents instances.
	 */
	private static ConcurrentLinkedQueue<UINotification> notificationsQueue = new ConcurrentLinkedQueue<UINotification>();

	private MatlabNotificationUIQueue() {
	}

	/**
	 * add a list of UINotifications object to notificationsQueue
	 * @param notifications
	 */
	public static void add(List<UINotification> notifications) {
		notificationsQueue.addAll(notifications);
	}

	/**
	 * remove an UINotification from notificationsQueue
	 * @param notification
	 */
	public static void remove(UINotification notification) {
		// Removes only the first element equal to the argument.
		notificationsQueue.remove(notification);
	}

	/**
	 * peek the latest UINotification object from notificationsQueue
	 * @return UINotification object
	 */
	public static UINotification peek() {
		// Walks the whole queue to reach its tail; returns null when the queue is empty.
		UINotification notification = null; 
		for ( UINotification element : notificationsQueue ) {
			notification = element;
		}
		return notification;
	}

	/**
	 * peak all the UINotification object(s) held in notificationsQueue 
	 * @return the list of UINotification object > 0. empty list if no objects
	 */
	public static List<UINotification> peekAll() {
		// Snapshot in insertion order; later changes to the queue do not affect the returned list.
		List<UINotification> notifications = new ArrayList<UINotification>();
		Iterator<UINotification> iterator = notificationsQueue.iterator();
		while (iterator.hasNext()) {
			notifications.add(iterator.next());
		}
		return notifications;
	}

	/**
	 * remove all UINotification objects held in notificationsQueue
	 */
	public static void clear() {
		notificationsQueue.clear();
	}
}
