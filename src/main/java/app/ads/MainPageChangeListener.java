package app.ads;

import androidx.viewpager.widget.ViewPager;

import com.tt.download.smart.activity.MainActivity;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener{
	
	@Override
	public final void onPageScrollStateChanged(int paramInt) {

	}

	@Override
	public final void onPageSelected(int paramInt) {
		// Only onPageSelected has an effect: it stores the page index in the static MainActivity.currentPage.
		MainActivity.currentPage = paramInt;
	}

	@Override
	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {

	}
}
