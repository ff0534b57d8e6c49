/*
 * Stand-in for the AppUpdater library (com.github.javiersantos.appupdater.AppUpdater), with only the calls the
 * app makes. The store that the real library asks for the newest version cannot be reached here, so this
 * plain stand-in never finds a newer version and shows nothing. Its setters shape a dialog that is never shown,
 * so they have nothing to keep. The app's own version gate (its server's forced/recommended update) is unaffected.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    public AppUpdater(Context context) {
    }

    public void setDisplay(Display display) {
    }

    public void setUpdateFrom(UpdateFrom updateFrom) {
    }

    public void setTitleOnUpdateAvailable(String title) {
    }

    public void setButtonDismiss(String text) {
    }

    public void setButtonDoNotShowAgain(String text) {
    }

    public void setCancelable(boolean cancelable) {
    }

    /** Looks for a newer version: the store cannot be reached here, so none is found and nothing is shown. */
    public void start() {
    }
}
