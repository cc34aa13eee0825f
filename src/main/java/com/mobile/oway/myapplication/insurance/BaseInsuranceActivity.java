package com.mobile.oway.myapplication.insurance;

import com.mobile.oway.myapplication.activity.main.BaseActivity;

/**
 * Base of the standalone insurance screens (search, destinations, payment web view): the app
 * fonts, loading dialogs and snack bar of BaseActivity, without the app menu.
 */
public class BaseInsuranceActivity extends BaseActivity {
}
