// Stand-in for Twitter Kit's TwitterApiClient (not served here): the API services.
package com.twitter.sdk.android.core;

public final class TwitterApiClient {
    private final StatusesService statusesService = new StatusesService();

    TwitterApiClient() {
    }

    public StatusesService getStatusesService() {
        return statusesService;
    }
}
