package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash reporting kit. Reports nothing.
 */
public class Crashlytics {
}
