/*
 * Keeps a single Settings instance in a final field.
 */
package app.sync;

import config.Settings;

public final class SettingsHolder {
    public final Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }
}
