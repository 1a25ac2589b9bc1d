package com.nornevel.meterial;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;

/**
 * The app's application class: everything starts in BaseApplication.
 */
public class App extends BaseApplication {
}
