// Stand-in for Twitter Kit's TwitterCore (not served here): the entry to the API client.
package com.twitter.sdk.android.core;

public final class TwitterCore {
    private static final TwitterCore instance = new TwitterCore();

    private final TwitterApiClient apiClient = new TwitterApiClient();

    private TwitterCore() {
    }

    public static TwitterCore getInstance() {
        return instance;
    }

    public TwitterApiClient getApiClient() {
        return apiClient;
    }
}
