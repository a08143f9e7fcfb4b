// Stand-in for Twitter Kit's MediaEntity model (not served here): the fields of a media item the app reads.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class MediaEntity {
    @SerializedName("media_url")
    public String mediaUrl;

    @SerializedName("media_url_https")
    public String mediaUrlHttps;

    @SerializedName("type")
    public String type;

    @SerializedName("video_info")
    public VideoInfo videoInfo;
}
