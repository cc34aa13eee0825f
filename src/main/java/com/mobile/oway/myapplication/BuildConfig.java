package com.mobile.oway.myapplication;

/**
 * Build settings of this build (the Maven build makes one development variant).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
