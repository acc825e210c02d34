/*
 * Lists the three severities of a notification, each pairing a short name with the log level
 * Notifications uses when logging an added notification.
 */
package com.drarovan.base.notification;

import com.drarovan.base.log.LogLevel;

public enum NotificationType {
    WARNING("warning", LogLevel.WARNING),
    ERROR("error", LogLevel.ERROR),
    INFORMATION("info", LogLevel.INFO);

    NotificationType(final String name, final LogLevel logLevel) {
        mName = name;
        mLogLevel = logLevel;
    }

    public String getName() {
        return mName;
    }

    public LogLevel getLogLevel() {
        return mLogLevel;
    }

    private final String mName;
    private final LogLevel mLogLevel;
}
