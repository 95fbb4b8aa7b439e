package com.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transformer stand-in: the page follows the finger and fades as it slides away. */
public class b implements ViewPager.f {
    @Override
    public void a(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(1 - Math.min(Math.abs(position), 1));
    }
}
