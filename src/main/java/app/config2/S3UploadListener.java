/*
 * Relays the end of an S3 transfer to a ConfirmListener: onError calls its onConfirm, and reaching
 * COMPLETED calls its onCancel. Progress is ignored, and so is the transfer id in each callback.
 */
package app.config2;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

public class S3UploadListener implements TransferListener {

    private Context context;

    private String tag = "UploadListener";
    ConfirmListener callback;

    public S3UploadListener(Context con,ConfirmListener resp_callback) {
        context = con;
        callback = resp_callback;
    }

    @Override
    public void onProgressChanged(int id, long current, long total) {
    }

    @Override
    public void onError(int id, Exception ex) {
        callback.onConfirm();
    }

    @Override
    public void onStateChanged(int id, TransferState newState) {
        // Every state other than COMPLETED, FAILED and CANCELED included, passes without a
        // callback.
        if(newState == TransferState.COMPLETED){
            callback.onCancel();
        }
    }
}
