package com.solvelia.jetpack.api.logger;

/**
 * Logger's levels, lowest first: a Logger prints the levels at or above its own.
 */
public enum LogLevel {
    SPAM(0),
    INFO(1),
    WARN(2),
    ERROR(3);

    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
