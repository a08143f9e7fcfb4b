// Stand-in for a Twitter Kit tweet-view holder (not served here): only the view that ModeClickListener shows and hides.
package com.twitter.sdk.android.tweetui;

import android.view.View;

public class b_2 {
    public View d;
}
