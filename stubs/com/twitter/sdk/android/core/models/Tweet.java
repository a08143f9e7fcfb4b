// Stand-in for Twitter Kit's Tweet model (not served here): the fields of a post the app reads.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("text")
    public String text;

    @SerializedName("user")
    public User user;

    @SerializedName("extended_entities")
    public TweetEntities extendedEntities;
}
