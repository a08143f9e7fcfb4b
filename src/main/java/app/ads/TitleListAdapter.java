/*
 * Pager adapter for image previews that turns each path into one ImagePreviewFragment page.
 * getItem creates a new fragment on every call and passes the file only through its arguments.
 */
package app.ads;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ads3.ImagePreviewFragment;

import java.util.ArrayList;

/**
 * Its count follows the paths list, which is held by reference.
 */
public final class TitleListAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<String> paths;

    public TitleListAdapter(ArrayList<String> paths, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.paths = paths;
    }

    @Override
	public final int getCount() {
        return this.paths.size();
    }

    // One preview page a path.
    @Override
    public final Fragment getItem(int position) {
        // The fragment learns its file from the "path" argument alone. A position outside paths
        // throws from ArrayList.get.
        Bundle arguments = new Bundle();
        arguments.putString("path", this.paths.get(position));
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
