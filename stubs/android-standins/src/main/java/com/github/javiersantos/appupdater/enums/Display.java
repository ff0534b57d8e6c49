/* Stand-in for the AppUpdater library's enum com.github.javiersantos.appupdater.enums.Display: how an update is shown. */
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
