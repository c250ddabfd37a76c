/*
 * Reads the privacy-consent flag that Prefs writes through a single shared instance; the flag is
 * false until stored.
 */
package com.xzuson.game.mypay.util;

import android.content.Context;

public class SharedInfoService {

    private static final SharedInfoService instance = new SharedInfoService();
    private Context context;

    public static SharedInfoService getInstance(Context context) {
        // Each call replaces the held context, so getInstance must come before getIsAgreeProtocol.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public boolean getIsAgreeProtocol() {
        return context.getSharedPreferences("game_prefs", Context.MODE_PRIVATE)
                .getBoolean("has_agree_privacy", false);
    }
}
