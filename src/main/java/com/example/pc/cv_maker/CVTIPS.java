/*
 * Shows a fixed tips layout with a toolbar and then shows a StartApp ad once the screen is set up.
 */
package com.example.pc.cv_maker;

import android.os.Bundle;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class CVTIPS extends e {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cvtips);
				
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

		a(toolbar);
		f().a().a(true);
		StartAppAd.showAd(this);
	}
}
