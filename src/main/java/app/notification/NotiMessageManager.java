/*
 * Holds static listener slots shared by every NotiMessageManager object. getInstance returns the
 * stored instance when one is set and otherwise a fresh object, but since the listeners are
 * static, any object reads and writes the same values.
 */
package app.notification;

public class NotiMessageManager {
	public static NotiMessageManager instance;
	public static NotificationListener notificationListener;
	public static MessageListener messageListener;

	public static NotiMessageManager getInstance() {
		NotiMessageManager temp = instance;
		if (temp != null) {
			return temp;
		}
		// The new object is not stored, so each call while instance is null returns a different
		// object.
		return new NotiMessageManager();
	}

	public NotificationListener getNotificationListener(){
		return notificationListener;
	}

	public MessageListener getMessageListener(){
		return messageListener;
	}

	public void setMessageListener(MessageListener listener){
		messageListener = listener;
	}
}
