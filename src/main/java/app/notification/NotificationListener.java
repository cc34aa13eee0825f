/*
 * Callback contract for notification arrival; the call carries no payload.
 */
package app.notification;

public interface NotificationListener {
	void notifyMessageArrival();
}
