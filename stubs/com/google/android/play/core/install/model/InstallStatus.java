package com.google.android.play.core.install.model;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by.
 */
public interface InstallStatus {
    int INSTALLED = 4;
    int DOWNLOADED = 11;
}
