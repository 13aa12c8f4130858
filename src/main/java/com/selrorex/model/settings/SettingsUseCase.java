/*
 * Wraps one shared Settings object. The constructor overwrites its protocol with the enum name
 * stored under "protocol" in a private "settings" preferences file. setProtocol then updates both
 * the object and that file.
 */
package com.selrorex.model.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.lib_vpn.Protocol;

/**
 * Settings whose protocol is kept in SharedPreferences across starts.
 */
public class SettingsUseCase implements ISettingsUseCase {
    private static final String KEY_PROTOCOL = "protocol";

    private final SharedPreferences preferences;
    private final Settings settings;

    public SettingsUseCase(Context context, Settings settings) {
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.settings = settings;
        // The object's current protocol is the default when nothing is stored yet, so a first run
        // keeps UDP.
        settings.setProtocol(Protocol.valueOf(preferences.getString(KEY_PROTOCOL, settings.getProtocol().name())));
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

    @Override
    public void setProtocol(Protocol protocol) {
        settings.setProtocol(protocol);
        // apply writes in the background, while the in-memory Settings already holds the new
        // value.
        preferences.edit().putString(KEY_PROTOCOL, protocol.name()).apply();
    }
}
