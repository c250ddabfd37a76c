/*
 * Stores the privacy-consent flag in the private "game_prefs" file under "has_agree_privacy",
 * which SharedInfoService reads back; apply() writes asynchronously.
 */
package com.xzuson.game.libextensions;

import android.content.Context;

public class Prefs {

    private final Context context;

    public Prefs(Context context) {
        this.context = context;
    }

    public void setHasAgreePrivacy(boolean hasAgreePrivacy) {
        context.getSharedPreferences("game_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("has_agree_privacy", hasAgreePrivacy).apply();
    }
}
