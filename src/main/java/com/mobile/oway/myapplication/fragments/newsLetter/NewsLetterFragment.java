/*
 * On a button tap, this reads the typed address and rejects it locally when it is not an e-mail
 * address; otherwise it sends it with ApiClient.subscribeEmail. The result, good or bad, ends up
 * as text in messageText, which stays hidden until the first message.
 */
package com.mobile.oway.myapplication.fragments.newsLetter;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.model.request.authentication.SubscribeEmailRequest;

import app.currency.ApiCallback;
import app.currency.ApiClient;

/**
 * Newsletter sign-up under the flight search form: an e-mail address sent to the subscribe call.
 */
public class NewsLetterFragment extends Fragment {

    private EditText emailInput;
    private TextView messageText;
    private Button subscribeButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.flight_newsletter, container, false);
        emailInput = root.findViewById(R.id.newsletterEmail);
        messageText = root.findViewById(R.id.newsletterMessage);
        subscribeButton = root.findViewById(R.id.newsletterSubscribe);
        subscribeButton.setOnClickListener(v -> subscribe());
        return root;
    }

    private void subscribe() {
        String email = emailInput.getText().toString().trim();
        // The address is trimmed first. An empty field fails the pattern too, so no request goes
        // out.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showMessage(getString(R.string.flight_newsletter_invalid));
            return;
        }
        SubscribeEmailRequest request = new SubscribeEmailRequest();
        request.setEmail(email);
        // The button stays disabled until a callback runs, so repeated taps cannot send the
        // address twice.
        subscribeButton.setEnabled(false);
        ApiClient.subscribeEmail(request, new ApiCallback() {
            @Override
            public void success(int statusCode, String message, Object response) {
                // The reply can arrive after the fragment has left its activity, and getString
                // would then throw IllegalStateException. So both callbacks check isAdded and
                // otherwise do nothing, which leaves the button disabled.
                if (isAdded()) {
                    subscribeButton.setEnabled(true);
                    emailInput.setText("");
                    showMessage(getString(R.string.flight_newsletter_done));
                }
            }

            @Override
            public void fail(String message) {
                if (isAdded()) {
                    subscribeButton.setEnabled(true);
                    // A null failure message falls back to the layout's failed string.
                    showMessage(message != null ? message : getString(R.string.flight_newsletter_failed));
                }
            }
        });
    }

    private void showMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
    }
}
