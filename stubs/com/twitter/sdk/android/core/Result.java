// Stand-in for Twitter Kit's Result (not served here): the parsed body of a successful API call.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
