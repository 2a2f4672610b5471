/*
 * Captures the provider's bindings reference once, at construction.
 */
package app.codec2;

import app.config.ConfigProvider;

public final class SettingsHolder {

    public final ProcessorRef settings;

    public SettingsHolder(final ConfigProvider provider) {
        this.settings = provider.bindings;
    }
}
