package app.config;

import app.codec2.ProcessorRef;

// Holds the processor settings currently bound; SettingsHolder takes a snapshot of them.
public final class ConfigProvider {
    public ProcessorRef bindings;
}
