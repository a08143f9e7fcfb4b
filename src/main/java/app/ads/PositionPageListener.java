/*
 * Page-change listener for SeeImageActivity's pager that keeps the tv_position label showing a
 * one-based "n/total" counter. The scroll callbacks do nothing.
 */
package app.ads;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.smart.downloader.candy.R;
import com.tt.download.smart.activity.SeeImageActivity;

import java.util.ArrayList;

public final class PositionPageListener implements ViewPager.OnPageChangeListener {
    public final SeeImageActivity activity;
    public final ArrayList<String> paths;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Position is zero-based, hence the +1: with 5 paths, selecting position 2 shows "3/5". The
     * total is read from paths on each call.
     */
    @Override
    public void onPageSelected(int position) {
        ((TextView) activity.findCachedView(R.id.tv_position)).setText((position + 1) + "/" + this.paths.size());
    }

    public PositionPageListener(SeeImageActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }
}
