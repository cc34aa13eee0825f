/*
 * An IntentService that fetches the bus list for the request held in BusSession and reports the
 * result to a ResultReceiver passed in the start intent. onHandleIntent stores the receiver and a
 * fresh Bundle, then loadBusList enqueues BusApiClient.list. The callback sends result code 1 with
 * the response stored under BusSession.responseKey, or code 2 with an empty bundle, and then stops
 * the service.
 */
package app.bus.api;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mobile.oway.myapplication.bus.response.BusListResponse;

import android.support.v4.os.ResultReceiver;
import app.booking.BusSession;
import app.currency.ApiCallback;

public class BusListService extends IntentService {



    private Context context;
    ResultReceiver receiver;
    Bundle resultBundle;

    public BusListService() {
        super(BusListService.class.getName());
    }

    // Requests the bus list once and reports the outcome to the receiver
    private void loadBusList() {
        // Both branches make the same call; BusApiClient.list itself chooses one-way or round-trip
        // from the trip type.
        if (BusSession.busListRequest.getTripType() == 2) {
            BusApiClient.list(BusSession.busListRequest, new ApiCallback<BusListResponse>() {
                @Override
                @SuppressLint("RestrictedApi")
                public void success(int statusCode, String message, BusListResponse busListResponse) {
                    // A successful HTTP call still counts as failure unless the body code is the
                    // string "200"; any other value sends code 2.
                    if (busListResponse.getCode().equals("200")) {
                        resultBundle.putSerializable(BusSession.responseKey, busListResponse);
                        receiver.send(1, resultBundle);
                        ((IntentService) context).stopSelf();
                    } else {
                        receiver.send(2, Bundle.EMPTY);
                        ((IntentService) context).stopSelf();
                    }


                }

                @Override
                @SuppressLint("RestrictedApi")
                public void fail(String message) {
                    // Every failure sends code 2 and then ends the service.
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    receiver.send(2, Bundle.EMPTY);
                    ((IntentService) context).stopSelf();
                }
            });
        } else {
            BusApiClient.list(BusSession.busListRequest, new ApiCallback<BusListResponse>() {
                @Override
                @SuppressLint("RestrictedApi")

                public void success(int statusCode, String message, BusListResponse busListResponse) {
                    if (busListResponse.getCode().equals("200")) {
                        resultBundle.putSerializable(BusSession.responseKey, busListResponse);
                        receiver.send(1, resultBundle);
                        ((IntentService) context).stopSelf();
                    } else {
                        receiver.send(2, Bundle.EMPTY);
                        ((IntentService) context).stopSelf();
                    }

                }

                @Override
                @SuppressLint("RestrictedApi")
                public void fail(String message) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    receiver.send(2, Bundle.EMPTY);
                    ((IntentService) context).stopSelf();
                }
            });
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        context = BusListService.this;

        // The starter must put the ResultReceiver under the "ARG" extra.
        receiver = intent.getParcelableExtra("ARG");
        resultBundle = new Bundle();
        loadBusList();
    }


}
