/*
 * Forwards each result from BusListService to a ResultListener, logging the code when tracking is
 * disabled. setListener must be called before a result arrives, because the listener is called
 * without a null check.
 */
package app.bus.api;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.mobile.oway.myapplication.OwayTravelApp;

import android.support.v4.os.ResultReceiver;

@SuppressLint("RestrictedApi")
public class BusResultReceiver extends ResultReceiver {

    private ResultListener listener;

    public BusResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Code 1 is the success code sent by BusListService.
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.d("result code", resultCode + "");
            if (resultCode == 1) {
                Log.d("complete", "true");
            }
        }

        listener.onResult(resultCode, resultData);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onResult(int resultCode, Bundle resultData);
    }
}
