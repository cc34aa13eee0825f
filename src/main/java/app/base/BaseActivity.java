/*
 * Base activity that forces a fullscreen window when created and keeps one progress dialog for
 * showing and hiding a busy state. The dialog is created lazily, cannot be cancelled, and is
 * dismissed whenever the activity stops. It also compares the app's stored locale preference with
 * previousLanguage to detect a language switch. The typeface and user fields are public and are
 * not set here.
 */
package app.base;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import com.mobile.oway.myapplication.R;

public class BaseActivity extends AppCompatActivity {

    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;
    public GetUserResponse user;
    public ProgressDialog progressDialog;
    public String previousLanguage;

    public boolean isLanguageHasChanged(){
        Log.e("previousLanguage",""+previousLanguage);
        // If previousLanguage is still null, equals returns false, so this reports a change.
        return !OwayTravelApp.getInstance().getPreferenceLocale().equals(previousLanguage);
    }

    private ProgressDialog createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.progressMessage));
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public void showProgressDialog() {

        // The dialog is built once and reused by later calls.
        if (progressDialog == null) progressDialog = createProgressDialog();

        // No dialog is shown while the activity is finishing.
        if (!isFinishing())
            progressDialog.show();
    }

    public void hideProgressDialog() {

        // Dismisses only if the dialog is showing; a dialog that was never created is ignored.
        showProgressDialog(progressDialog, false);
    }

    public static void showProgressDialog(ProgressDialog progressDialog, boolean show) {

        if (progressDialog == null) return;

        if (show) {
            if (!progressDialog.isShowing())
                progressDialog.show();
        } else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hiding on stop keeps the dialog from staying up while the activity is in the background.
        hideProgressDialog();
    }

}
