/*
 * Turns a tweet lookup result into a MediaInfo and hands it, with a status code, to the result
 * function. On success it walks the tweet's extended media entities and builds a ParseInfo for
 * each photo, for the first variant of each GIF and for each MP4 variant of a video, with an
 * estimated size for videos. It then packs the author icon, name, text, a cover URL and the page
 * URL into a MediaInfo and reports 0. A failed lookup reports 10003, and a tweet with no media or
 * a GIF with no variants reports 10002, each with null info.
 */
package app.video;

import app.regex.StringsKt;

import com.tt.download.smart.utils.ParseDataUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.MediaEntity;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.VideoInfo;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TweetCallback extends Callback<Tweet> {
    public final ParseDataUtils parser;
    public final Function2<Integer, ParseDataUtils.MediaInfo, Unit> callback;
    public final String pageUrl;
    
    public TweetCallback(ParseDataUtils parser,
                         Function2<? super Integer, ? super ParseDataUtils.MediaInfo, Unit> onResult, String pageUrl) {
        this.parser = parser;
        this.callback = (Function2<Integer, ParseDataUtils.MediaInfo, Unit>) onResult;
        this.pageUrl = pageUrl;
    }
    
    @Override // com.twitter.sdk.android.core.Callback
    public final void failure(@NotNull TwitterException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The exception detail is not passed on; the caller gets only the code.
        this.callback.invoke(10003, null);
    }
    
    @Override // com.twitter.sdk.android.core.Callback
    public final void success(@NotNull Result<Tweet> result) {
        double unitSize;
        Intrinsics.checkNotNullParameter(result, "result");
        // Only extendedEntities is read; a tweet without it, or with an empty media list, falls
        // through to the 10002 report at the end.
        List<MediaEntity> mediaList = result.data.extendedEntities != null ? result.data.extendedEntities.media : null;
        if (!(mediaList == null || mediaList.isEmpty())) {
            String iconUrl = result.data.user.profileImageUrl;
            String userName = result.data.user.name;
            String tweeContent = result.data.text;
            ArrayList<ParseDataUtils.ParseInfo> infoList = new ArrayList<>();
            // Reassigned for each entity, so after the loop it holds the preview URL of the last
            // entity, and that URL becomes the MediaInfo cover.
            String mediaPreview = "";
            for (MediaEntity media : mediaList) {
                String mediaUrlHttps = media.mediaUrlHttps;
                String str;
                // The HTTPS URL is preferred, and the plain URL is used when it is null or empty;
                // str is then reused to carry the field name for the null check below.
                if (mediaUrlHttps == null || mediaUrlHttps.length() == 0) {
                    str = media.mediaUrl;
                    mediaPreview = str;
                    str = "media.mediaUrl";
                } else {
                    str = media.mediaUrlHttps;
                    mediaPreview = str;
                    str = "media.mediaUrlHttps";
                }
                Intrinsics.checkNotNullExpressionValue(mediaPreview, str);
                String type = media.type;
                if (type != null) {
                    // Each hash match is confirmed with equals before its branch runs; a null or
                    // unrecognised type adds nothing for that entity.
                    int hashCode = type.hashCode();
                    if (hashCode != 106642994) {
                        if (hashCode != 112202875) {
                            if (hashCode == 1048796968 && type.equals("animated_gif")) {
                                List<VideoInfo.Variant> variants = media.videoInfo.variants;
                                // Only the first variant is used for a GIF; with no variants the
                                // whole result is abandoned with 10002, even if earlier entities
                                // were already collected.
                                if (variants.size() > 0) {
                                    String gifUrl = variants.get(0).url;
                                    Intrinsics.checkNotNullExpressionValue(gifUrl, "gifUrl");
                                    
                                    // The file name is the last path segment, cut at the first '?'
                                    // and lower-cased, so .../abc.MP4?tag=1 gives abc.mp4.
                                    List<String> gifParts = StringsKt.split(gifUrl, new String[]{"/"}, 0, 6);
                                    String fileName = StringsKt.split(gifParts.get(gifParts.size() - 1),
                                            new String[]{"?"}, 0, 6).get(0).toLowerCase(Locale.ROOT);
                                    
                                    infoList.add(
                                            new ParseDataUtils.ParseInfo(true, gifUrl, fileName, 0, 0, null));
                                } else {
                                    this.callback.invoke(10002, null);
                                    return;
                                }
                            }
                        } else if (type.equals("video")) {
                            // Only variants with content type video/mp4 are kept; other variants
                            // of the same video are skipped.
                            for (VideoInfo.Variant variant : media.videoInfo.variants) {
                                if (Intrinsics.areEqual(variant.contentType, "video/mp4")) {
                                    String videoUrl = variant.url;
                                    Intrinsics.checkNotNullExpressionValue(videoUrl, "videoUrl");
                                    List<String> urlParts = StringsKt.split(videoUrl, new String[]{"/"}, 0, 6);
                                    
                                    // The segment after "vid" is taken as the resolution text; if
                                    // "vid" is absent, indexOf gives -1 and the first segment is
                                    // used instead.
                                    String videoStr = urlParts.get(urlParts.indexOf("vid") + 1);
                                    List<String> nameParts = StringsKt.split(videoUrl, new String[]{"/"}, 0, 6);
                                    String fileName = StringsKt.split(nameParts.get(nameParts.size() - 1),
                                            new String[]{"?"}, 0, 6).get(0).toLowerCase(Locale.ROOT);
                                    
                                    // Estimated bitrate in KB/s from the resolution segment of the URL
                                    try {
                                        // The first listed width found wins, so a string that
                                        // contains several of them takes the earlier, larger
                                        // estimate; 720x1280 matches 1280 before 720 and gets
                                        // 1024.
                                        if (StringsKt.contains(videoStr, "2048")) {
                                            unitSize = 4096.0d;
                                        } else if (StringsKt.contains(videoStr, "1920")) {
                                            unitSize = 2048.0d;
                                        } else if (StringsKt.contains(videoStr, "1280")) {
                                            unitSize = 1024.0d;
                                        } else if (StringsKt.contains(videoStr, "720")) {
                                            unitSize = 800.0d;
                                        } else if (StringsKt.contains(videoStr, "640")) {
                                            unitSize = 512.0d;
                                        } else if (StringsKt.contains(videoStr, "480")) {
                                            unitSize = 256.0d;
                                        } else if (StringsKt.contains(videoStr, "320")) {
                                            unitSize = 200.0d;
                                        } else {
                                            unitSize = 200.0d;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        unitSize = 200.0d;
                                    }
                                    // Example: 1024 becomes 1048576, and a 10500 ms video gives 10
                                    // whole seconds because the division truncates, so fileSize =
                                    // 1048576 * 10 / 8 = 1310720.
                                    double scaledSize = unitSize * 1024;
                                    long durationSec = media.videoInfo.durationMillis / 1000;
                                    long fileSize = (long) ((scaledSize * ((double) durationSec)) / 8);
                                    
                                    infoList.add(
                                            new ParseDataUtils.ParseInfo(true, videoUrl, fileName, durationSec, fileSize, videoStr));
                                }
                            }
                            // The sort runs over the whole accumulated list, ascending by pixel
                            // count, and the reversal after it puts the largest resolution first;
                            // with a single entry the reversal changes nothing.
                            if (infoList.size() > 1) {
                                CollectionsKt.sortWith(infoList, new ScoreComparator<>(this.parser));
                            }
                            Collections.reverse(infoList);
                        }
                    } else if (type.equals("photo")) {
                        // Photos use the preview URL chosen above both as the download URL and as
                        // the source of the file name.
                        List<String> photoParts = StringsKt.split(mediaPreview, new String[]{"/"}, 0, 6);
                        String fileName = StringsKt.split(photoParts.get(photoParts.size() - 1),
                                new String[]{"?"}, 0, 6).get(0).toLowerCase(Locale.ROOT);
                        // Photo entries carry false where GIF and video entries carry true, and
                        // they have no duration, size or resolution.
                        infoList.add(new ParseDataUtils.ParseInfo(false, mediaPreview, fileName, 0, 0, null));
                    }
                }
            }
            Intrinsics.checkNotNullExpressionValue(iconUrl, "iconUrl");
            Intrinsics.checkNotNullExpressionValue(userName, "userName");
            Intrinsics.checkNotNullExpressionValue(tweeContent, "tweeContent");
            String pageUrl = this.pageUrl;
            String cover = mediaPreview;
            // The info list keeps entity order except where a video branch re-sorted it.
            ParseDataUtils.MediaInfo mediaInfo = new ParseDataUtils.MediaInfo(iconUrl, userName, tweeContent, cover, pageUrl, infoList);
            this.callback.invoke(0, mediaInfo);
            return;
        }
        this.callback.invoke(10002, null);
    }
}
