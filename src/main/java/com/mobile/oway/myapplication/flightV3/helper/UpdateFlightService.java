/*
 * Polls the flight search API from a background service until the server marks the result
 * complete, then hands the result to the caller. The caller puts a ResultHandler under the "ARG"
 * extra and must already have filled the shared FlightSearchState2.searchRequest, whose tripType
 * picks the round-trip or one-way endpoint. Each incomplete response stores its cache key on that
 * shared request and calls pollFlightSearch again. A complete response is sent with code 1 under
 * "RESPONSE", and in that case the service stops itself.
 */
package com.mobile.oway.myapplication.flightV3.helper;

import api.ResultHandler;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;

import api.ApiClient;
import api.FlightSearchState2;

import app.currency.ApiCallback;

public class UpdateFlightService extends IntentService {

    /**
     * Holds the service so the anonymous callbacks can show toasts and call stopSelf.
     */
    private Context context;
    ResultHandler resultReceiver;

    Bundle resultData;
    public UpdateFlightService() {
        super(UpdateFlightService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        context=this;

        // The caller must supply a ResultHandler under this key; every terminal outcome is sent
        // through it.
        resultReceiver = intent.getParcelableExtra("ARG");
        resultData = new Bundle();
        pollFlightSearch();

    }

    // Repeats the search with the returned cache key until the response is complete
    private void pollFlightSearch() {
        // Only tripType 2 takes the round-trip endpoint, and any other value searches one way. A
        // null tripType throws on unboxing.
        if (FlightSearchState2.searchRequest.getTripType() == 2) {

            ApiClient.searchRoundTripFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
                @SuppressLint("RestrictedApi")
                @Override
                public void success(int responseCode, String message, FlightSearchResponse data) {

                    // complete arrives as text, so only the exact string "true" ends polling. A
                    // null value would throw here.
                    if (data.getComplete().equals("true")) {
                        resultData.putSerializable("RESPONSE",data);
                        resultReceiver.send(1,resultData);
                        ((IntentService)context).stopSelf();

                    } else {
                        // The key is written into the shared request, so the recursive call, and
                        // any later reader of searchRequest, sends it.
                        FlightSearchState2.searchRequest.setCacheKey(data.getCacheKey());
                        pollFlightSearch();
                    }
                }

                @SuppressLint("RestrictedApi")
                @Override
                public void fail(String message) {
                    // After a failure this reports code 2 and then stops the service.
                    Toast.makeText(context, message,Toast.LENGTH_LONG).show();
                    resultReceiver.send(2, Bundle.EMPTY);
                    ((IntentService)context).stopSelf();
                }
            });
        }
         else {

            ApiClient.searchOneWayFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
                @SuppressLint("RestrictedApi")
                @Override
                public void success(int responseCode, String message, FlightSearchResponse data) {

                    if (data.getComplete().equals("true")) {

                        resultData.putSerializable("RESPONSE",data);
                        resultReceiver.send(1,resultData);

                        ((IntentService)context).stopSelf();

                    } else {
                        FlightSearchState2.searchRequest.setCacheKey(data.getCacheKey());
                        pollFlightSearch();
                    }
                }

                @SuppressLint("RestrictedApi")
                @Override
                public void fail(String message) {
                    Toast.makeText(context, message,Toast.LENGTH_LONG).show();
                    resultReceiver.send(2, Bundle.EMPTY);
                    ((IntentService)context).stopSelf();
                }
            });
        }
    }
}
