package app.ads;

import androidx.viewpager.widget.ViewPager;

import com.tt.download.smart.activity.MainActivity;

public final class MainPageChangeListener implements ViewPager.h_2{
	
	@Override
	public final void b(int paramInt) {

	}

	@Override
	public final void c(int paramInt) {
		// Only c has an effect: it stores the page index in the static MainActivity.currentPage.
		MainActivity.Companion companion = MainActivity.Companion;
		MainActivity.currentPage = paramInt;
	}

	@Override
	public final void d(int paramInt1, float paramFloat) {

	}
}
