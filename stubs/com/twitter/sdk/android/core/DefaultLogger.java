// Stand-in for Twitter Kit's DefaultLogger (not served here): keeps its log level.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    public final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
