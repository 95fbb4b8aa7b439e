/*
 * Plain activity that only shows the developer intro layout.
 */
package com.example.pc.cv_maker;

import android.app.Activity;
import android.os.Bundle;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

public class Developerintro extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_developerintro);
	}

}
