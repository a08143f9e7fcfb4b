package app.ads;

import androidx.viewpager.widget.ViewPager;

import com.tt.download.smart.activity.MainActivity;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener{
	
	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageSelected(int position) {
		// Only onPageSelected has an effect: it stores the page index in the static MainActivity.currentPage.
		MainActivity.currentPage = position;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
}
