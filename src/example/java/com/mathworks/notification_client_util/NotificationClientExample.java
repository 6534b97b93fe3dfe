/*
 * Prints each value the lookups in MATLABNotificationClientParams read from the host's system
 * properties, then resolves the proxy for the notification server's URL. It then adds two locally
 * built notifications to the static MatlabNotificationUIQueue and shows the queue before and after
 * removing the latest one. The lookups run in order, so the first one that throws ends run.
 */
package com.mathworks.notification_client_util;

import java.net.URL;
import java.util.List;

/**
 * Example of the notification client's part: it prints what the library gathers from the host
 * (whose values come from system properties, see the README), then passes notifications through
 * the UI queue.
 */
public class NotificationClientExample {

	/**
	 * Runs the example; a failed lookup ends it with the library's message.
	 * @param args unused
	 */
	public static void main(String[] args) {
		try {
			run();
		} catch (Exception e) {
			// The cause's message is added because, as the tests expect, a lookup failure names
			// the lookup and its cause names the unset key, giving output such as "...:
			// host.url.notifications is not set".
			Throwable cause = e.getCause();
			System.err.println(e.getMessage() + (cause == null ? "" : ": " + cause.getMessage()));
			System.exit(1);
		}
	}

	private static void run() throws Exception {
		String serverUrl = MATLABNotificationClientParams.getNotificationServerUrl();
		System.out.println("server url: " + serverUrl + "\nauth url: "
				+ MATLABNotificationClientParams.getNotificationAuthNZUrl() + "\ninstallation id: "
				+ MATLABNotificationClientParams.getUniqueInstallationID() + "\ntoken: "
				+ MATLABNotificationClientParams.getMwaToken() + "\nentitlement: "
				+ MATLABNotificationClientParams.getEntitlementID() + "\nclient info: "
				+ MATLABNotificationClientParams.getClientInfo());
		// The server URL string is reused as a URL here, so an invalid value throws
		// MalformedURLException, which main also reports.
		ProxyInfo proxy = MATLABNotificationClientParams.getProxyInfo(new URL(serverUrl));
		// Only whether credentials exist is printed; the password itself is never shown.
		System.out.println("proxy: " + proxy.getProxy() + ", credentials: "
				+ (proxy.getPasswordAuthentication() != null));

		// Both lambdas implement the caller interfaces locally, so no server is called.
		NotificationServiceCaller service = () -> notification("n1", "A new release is available");
		AcknowledgeServiceCaller acknowledger = id -> {
			System.out.println("acknowledged " + id);
			return true;
		};
		// n1 is added first and n2 second, so n2 is the latest entry that peek returns.
		MatlabNotificationUIQueue.add(List.of(service.getLatestNotification()));
		MatlabNotificationUIQueue.add(List.of(notification("n2", "Maintenance is planned tonight")));
		UINotification latest = MatlabNotificationUIQueue.peek();
		System.out.println("peek: " + describe(latest));
		System.out.println("peekAll: " + describeAll());
		// This prints "button action of n2". The acknowledger's true result is ignored.
		latest.doButtonAction();
		acknowledger.ackowledge("n2");
		// After this removal, only n1 is left.
		MatlabNotificationUIQueue.remove(latest);
		System.out.println("left: " + describeAll());
	}

	private static UINotification notification(String id, String text) {
		// The button label is "Open " plus the id, for example "Open n1".
		return new UINotification() {
			public String getDisplayText() {
				return text;
			}

			public String getActionButtonLabel() {
				return "Open " + id;
			}

			public void doButtonAction() {
				System.out.println("button action of " + id);
			}
		};
	}

	private static List<String> describeAll() {
		return MatlabNotificationUIQueue.peekAll().stream().map(NotificationClientExample::describe).toList();
	}

	private static String describe(UINotification notification) {
		// For example, "A new release is available [Open n1]".
		return notification.getDisplayText() + " [" + notification.getActionButtonLabel() + "]";
	}
}
