/*
 * FragmentPagerAdapter over a caller-supplied list of fragments held by reference, so its count
 * and pages follow that list. Pages are returned as stored, never created here.
 */
package app.ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListAdapter extends FragmentPagerAdapter{

	  public final ArrayList<Fragment> fragments;

		public FragmentListAdapter(ArrayList<Fragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = fragments;
    }

	@Override
	public final int getCount() {
		return this.fragments.size();
	}

	@NotNull
	@Override
	public final Fragment getItem(int position) {
		Object fragment = this.fragments.get(position);
		// Throws if the list holds null at this index; an index outside the list already fails
		// inside ArrayList.get.
		Intrinsics.checkNotNullExpressionValue(fragment, "fragmentList[position]");
		return (Fragment) fragment;
	}
}
