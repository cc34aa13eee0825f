/*
 * Forwards results sent to a ResultReceiver to one ResultCallback, delivered through the Handler
 * given to the constructor.
 */
package api;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

@SuppressLint("RestrictedApi")
public class ResultHandler extends ResultReceiver {
    private ResultCallback listener;

    public ResultHandler(Handler mHandler) {
        super(mHandler);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // listener is used without a null check, so setListener must be called before any result
        // arrives.
        listener.onResult(resultCode, resultData);
    }

    public interface ResultCallback {
        void onResult(int resultCode, Bundle resultData);
    }
}
