/*
 * Checks the ordering and snapshot behaviour of the static MatlabNotificationUIQueue, using
 * anonymous notifications that differ only in their text. The queue is shared static state, so
 * clearQueue empties it after each test.
 */
package com.mathworks.notification_client_util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class MatlabNotificationUIQueueTest {

	private static UINotification notification(String text) {
		return new UINotification() {
			public String getDisplayText() {
				return text;
			}

			public String getActionButtonLabel() {
				return "OK";
			}

			public void doButtonAction() {
			}
		};
	}

	@After
	public void clearQueue() {
		MatlabNotificationUIQueue.clear();
	}

	@Test
	public void peekGivesLatestAndPeekAllASnapshotInOrder() {
		UINotification first = notification("first");
		UINotification second = notification("second");
		MatlabNotificationUIQueue.add(List.of(first));
		MatlabNotificationUIQueue.add(List.of(second));
		// Two separate adds were made, so the later one, second, is what peek returns.
		assertSame(second, MatlabNotificationUIQueue.peek());
		List<UINotification> all = MatlabNotificationUIQueue.peekAll();
		assertEquals(List.of(first, second), all);
		MatlabNotificationUIQueue.remove(second);
		// The earlier peekAll result still holds both entries after remove, so peekAll returns a
		// copy, not a live view.
		assertEquals(List.of(first, second), all);
		assertEquals(List.of(first), MatlabNotificationUIQueue.peekAll());
		MatlabNotificationUIQueue.clear();
		// On an empty queue, peek returns null and peekAll returns an empty list rather than
		// throwing.
		assertNull(MatlabNotificationUIQueue.peek());
		assertEquals(List.of(), MatlabNotificationUIQueue.peekAll());
	}
}
