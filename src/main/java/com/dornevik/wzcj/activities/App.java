package com.dornevik.wzcj.activities;

import android.app.Application;

/**
 * The application. The libraries the app uses start on first use, so there is nothing to set up
 * here.
 */
public class App extends Application {
}
