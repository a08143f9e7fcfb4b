package app.ads;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ads3.ImagePreviewFragment;

import java.util.ArrayList;

/**
 * Its count follows the titles list, which is held by reference.
 */
public final class TitleListAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<String> titles;

    public TitleListAdapter(ArrayList<String> titles, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
	public final int getCount() {
        return this.titles.size();
    }

    // One preview page a path.
    @Override
    public final Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putString("path", this.titles.get(position));
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
