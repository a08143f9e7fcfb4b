package app.ads;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

import java.util.ArrayList;

/**
 * Its count follows the titles list, which is held by reference.
 */
public final class TitleListAdapter extends f0_2 {
    public final ArrayList<String> titles;

    public TitleListAdapter(ArrayList<String> titles, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
	public final int f() {
        return this.titles.size();
    }
}
