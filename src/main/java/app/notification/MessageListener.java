/*
 * Callback contract for message arrival; the call carries no payload, only the signal.
 */
package app.notification;

public interface MessageListener {
	void notifyMessageArrival();
}
