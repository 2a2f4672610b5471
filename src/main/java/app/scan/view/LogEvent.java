package app.scan.view;

import app.codec2.ConfigItem;

// One log record; ScanViewHelper fills in its config before encoding it.
public final class LogEvent {
    public ConfigItem config;
}
