/*
 * Screen where an agent enters an email address to request a password reset. onCreate applies
 * locale and fonts, sets a fullscreen layout, finds the views, installs listeners and binds the
 * texts. The send button runs sendForgetPasswordRequest, which validates the email and sends an
 * asynchronous request with the api key, channel type 2 and the address. A response with status
 * 200 opens a success dialog whose button starts AgentLoginActivity with the email under
 * EXTRA_EMAIL. A failure shows the message as a toast, and onResume rebinds the texts when the
 * language has changed.
 */
package com.mobile.oway.myapplication.activity.authentication;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.request.authentication.AgentForgetPasswordRequest;
import com.mobile.oway.myapplication.model.response.authentication.AgentForgetPasswordResponse;

import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;

import base.BaseActivity;

import app.currency.ApiCallback;
import app.currency.ApiClient;

public class AgentForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Extra key under which the entered email is passed to the login screen.
	 */
	public static String EXTRA_EMAIL = "EMAIL";

	ImageButton backButton;
	TextInputLayout emailLayout;
	TextView titleView;
	Button sendButton;

	private void sendForgetPasswordRequest() {
		// The event is tracked before validation, so every press of the send button is counted,
		// including presses with an invalid email.
		OwayTravelApp.trackEventWithLabel("Forget Password", "Send", "Agent");
		if (validateInput()) {
			clearErrorAndHideKeyboard();
			showProgressDialog();
			AgentForgetPasswordRequest request = new AgentForgetPasswordRequest();
			request.setApiKey(AppConfig.cryptoKeyOne);
			request.setChannelTypeId(2);
			request.setEmailAddress(emailLayout.getEditText().getText().toString());
			Gson gson = new Gson();
			// The request and the response are written to the log only when isTrackingDisabled()
			// returns true.
			if (OwayTravelApp.isTrackingDisabled()) {
				// The logged copy leaves out the api key
				AgentForgetPasswordRequest loggedRequest = new AgentForgetPasswordRequest();
				loggedRequest.setChannelTypeId(2);
				loggedRequest.setEmailAddress(emailLayout.getEditText().getText().toString());
				Log.e("forgetPwdReq", gson.toJson(loggedRequest));
			}
			ApiClient.forgetAgentPassword(request, new ApiCallback<AgentForgetPasswordResponse>() {
				                               
				@Override
				public void success(int httpStatusCode, String message, AgentForgetPasswordResponse response) {
					if (OwayTravelApp.isTrackingDisabled()) {
						Log.e("message", message);
						Log.e("forgetPwdResp", gson.toJson(response));
					}
					hideProgressDialog();
					// Only status 200 shows the dialog; any other status passed to success just
					// hides the progress dialog without telling the user.
					if (httpStatusCode == 200) {
						showSuccessDialog();
					}
				}
				                             
				@Override
				public void fail(String message) {
					if (OwayTravelApp.isTrackingDisabled()) {
						Log.e("message", message);
					}
					hideProgressDialog();
					// The failure message from the client is shown to the user as it is.
					Toast.makeText(AgentForgetPasswordActivity.this, message,Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	private void clearErrorAndHideKeyboard() {
		// A null error removes the message under the email field.
		setLayoutError(emailLayout, null);
		hideSoftInputKeyboard();
	}

	/**
	 * Empty means zero characters; a field holding only spaces counts as not empty and then fails
	 * the email pattern.
	 */
	private boolean isFieldEmpty(TextInputLayout view){
		return  view.getEditText().getText().toString().isEmpty();
	}

	/**
	 * Needs the whole text to match Patterns.EMAIL_ADDRESS, not just part of it.
	 */
	private final boolean isValidEmail(CharSequence target) {
		if (target == null)
			return false;
		return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	private void setLayoutError(TextInputLayout view, String errorString) {
		view.setError(errorString);
		// The hint style is applied again on every error change, so it stays the same whether or
		// not an error is shown.
		view.setHintTextAppearance(R.style.hintTextAppearance);
	}

	private void setupListeners() {
		sendButton.setOnClickListener(this);
		emailLayout.getEditText().addTextChangedListener( new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Any edit clears the error, so a stale invalid-email message disappears as soon
				// as the user types.
				setLayoutError(emailLayout,null);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			                          int count) {

			}
		});
		backButton.setOnClickListener(this);
	}

	private void showSuccessDialog() {
		// The dialog cannot be cancelled, so its button is the only way out. The button starts
		// AgentLoginActivity with the email as it reads at click time and leaves this activity
		// open.
		final AlertDialog.Builder builderSub = new AlertDialog.Builder(AgentForgetPasswordActivity.this, R.style.alertDialogTheme);
		LayoutInflater inflater = getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.dialog_forget_password_success, (ViewGroup) null);
		final TextView titleTextView = dialogLayout.findViewById(R.id.titleText);
		final TextView messageTextView = dialogLayout.findViewById(R.id.messageText);
		final Button saveButton = (Button) dialogLayout.findViewById(R.id.dialogButton);
		titleTextView.setTypeface(primaryTypeface);
		saveButton.setTypeface(primaryTypeface);
		messageTextView.setTypeface(secondaryBoldTypeface);
		titleTextView.setText(getResources().getString(R.string.successDialogTitle));
		messageTextView.setSingleLine(false);
		messageTextView.setText(getResources().getString(R.string.successDialogMessage));
		saveButton.setText(getResources().getString(R.string.successDialogButton));
		builderSub.setView(dialogLayout);
		builderSub.setCancelable(false);
		final AlertDialog dialog = builderSub.create();
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent agentLoginIntent = new Intent(AgentForgetPasswordActivity.this, AgentLoginActivity.class);
				agentLoginIntent.putExtra(EXTRA_EMAIL, emailLayout.getEditText().getText().toString());
				startActivity(agentLoginIntent);
			}
		});
		dialog.show();
	}

	/**
	 * Returns true only for non-empty text that fully matches the email pattern. For example,
	 * "agent@" fails the pattern, so the invalid-email error is set and false is returned.
	 */
	private boolean validateInput() {
		if(!isFieldEmpty(emailLayout) && isValidEmail(emailLayout.getEditText().getText().toString())) {
			return true;
		}else if(!isFieldEmpty(emailLayout) && isValidEmail(emailLayout.getEditText().getText().toString())) {
			return false;
		}else{
			setLayoutError(emailLayout, getResources().getString(R.string.invalidEmailError));
			return false;
		}
	}

	/**
	 * Must run before setupListeners and bindTexts, which dereference these fields.
	 */
	private void initLayout() {
		titleView = (TextView) findViewById(R.id.titleText);
		backButton = (ImageButton) findViewById(R.id.backButton);
		emailLayout = (TextInputLayout) findViewById(R.id.emailInputLayout);
		sendButton = (Button) findViewById(R.id.sendButton);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.backButton) {
			finish();
		} else if (view.getId() == R.id.sendButton) {
			sendForgetPasswordRequest();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OwayTravelApp.getInstance().applyLocaleAndFonts(this);
		setContentView(R.layout.activity_agent_forget_password);
		// Hides the status bar for this screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		initLayout();
		setupListeners();
		bindTexts();
	}

	/**
	 * Fills the inherited typeface and locale fields; showSuccessDialog uses these typefaces, so
	 * it relies on this having run first.
	 */
	private void bindTexts() {
		OwayTravelApp.getInstance().applyLocaleAndFonts(this);
			secondaryBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
			primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
			preferenceLocale = OwayTravelApp.getInstance().getPreferenceLocale();
			emailLayout.getEditText().setTypeface(primaryTypeface);
			sendButton = (Button) findViewById(R.id.sendButton);
			titleView.setTypeface(primaryTypeface);
			titleView.setText(getResources().getString(R.string.forgetPasswordTitle));
			sendButton.setTypeface(primaryTypeface);
			sendButton.setText(getResources().getString(R.string.sendButtonText));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Texts are already bound in onCreate, so they are rebound here only after a language
		// change.
		if(isLanguageHasChanged()) {
			bindTexts();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so returning to the screen records another screen view.
		OwayTravelApp.trackScreen("Agent Forget Password");
	}
}
