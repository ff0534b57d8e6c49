/* Stand-in for the AppUpdater library's enum com.github.javiersantos.appupdater.enums.UpdateFrom: where the newest version is looked up. */
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
