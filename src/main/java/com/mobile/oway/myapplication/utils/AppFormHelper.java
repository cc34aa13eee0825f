package com.mobile.oway.myapplication.utils;

/**
 * Form helper of the older passenger editor (EditPassengerInfoActivity creates one as it is built
 * and calls nothing on it; the field checks themselves are the app.config2 text watchers).
 */
public class AppFormHelper {
}
