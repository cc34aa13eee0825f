package b3;

import android.app.Application;

/**
 * Base of the app's Application class (OwayTravelApp).
 */
public abstract class BaseApplication extends Application {
}
