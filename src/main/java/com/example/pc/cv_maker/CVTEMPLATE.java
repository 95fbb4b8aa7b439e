/*
 * Shows the four template images in a swipeable pager and shows a StartApp ad when created. A page
 * listener keeps the title in step with the current page. The order of templateDrawables sets the
 * order of the pages.
 */
package com.example.pc.cv_maker;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class CVTEMPLATE extends e{

	ViewPager pager;
	TemplatePagerAdapter pagerAdapter;
	int currentPosition;
	/**
	 * Page n shows entry n, and its title number is n + 1.
	 */
	public int[] templateDrawables = new int[]{R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cvtemplate);
		StartAppAd.showAd(this);
		
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

		a(toolbar);
		f().a().a(true);

		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new TemplatePagerAdapter(CVTEMPLATE.this, templateDrawables);
		pager.setAdapter(pagerAdapter);
		pager.setPageTransformer$382b7817(new com.a.a.a.b());

		// Reads the pager's current item and builds a one-based label, so index 2 gives
		// "Template:3".
		ViewPager.e pageListener = new ViewPager.e() {
			@Override
			public final void a() {
				currentPosition = pager.getCurrentItem();
				CVTEMPLATE.this.f().a().a("Template:" +(currentPosition+1));
			}
		};
		// add the listener to the pager's listener list
		if (pager.d == null) {
			pager.d = new ArrayList<>();
		}
		pager.d.add(pageListener);
	}
}
