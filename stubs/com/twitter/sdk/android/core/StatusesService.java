// Stand-in for Twitter Kit's statuses service (not served here): looks a post up over HTTP at the base URL of the system property twitter.api.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class StatusesService {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    StatusesService() {
    }

    /** The lookup of post id; the other parameters are sent when given. */
    public Call show(Long id, Boolean trimUser, Boolean includeMyRetweet, Boolean includeEntities) {
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("twitter.api", "https://api.twitter.com/"))
                .resolve("1.1/statuses/show.json").newBuilder()
                .addQueryParameter("id", String.valueOf(id));
        if (trimUser != null) url.addQueryParameter("trim_user", trimUser.toString());
        if (includeMyRetweet != null) url.addQueryParameter("include_my_retweet", includeMyRetweet.toString());
        if (includeEntities != null) url.addQueryParameter("include_entities", includeEntities.toString());
        // Twitter Kit signs each request with OAuth; this one carries no Authorization header.
        return new Call(new Request.Builder().url(url.build()).build());
    }

    /** One request; enqueue runs it and reports to the callback on the main thread. */
    public static final class Call {
        private final Request request;

        Call(Request request) {
            this.request = request;
        }

        public void enqueue(Callback<Tweet> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    main.post(() -> callback.failure(new TwitterException("Request failed", e)));
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    Tweet tweet;
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            // Twitter Kit would report a TwitterApiException carrying the parsed
                            // error code; here only the HTTP status is given.
                            main.post(() -> callback.failure(new TwitterException("HTTP " + response.code())));
                            return;
                        }
                        tweet = gson.fromJson(body.charStream(), Tweet.class);
                    } catch (RuntimeException e) {
                        main.post(() -> callback.failure(new TwitterException("Unreadable response", e)));
                        return;
                    }
                    if (tweet == null) {
                        main.post(() -> callback.failure(new TwitterException("Empty response")));
                    } else {
                        main.post(() -> callback.success(new Result<>(tweet)));
                    }
                }
            });
        }
    }
}
