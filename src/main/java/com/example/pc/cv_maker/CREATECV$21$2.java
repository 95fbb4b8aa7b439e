package com.example.pc.cv_maker;

import android.view.View;

final class CREATECV$21$2 implements View.OnClickListener
{
    CREATECV$21$2(CREATECV$21 dialogListener)
    {
        parent = dialogListener;
    }

    @Override
    public final void onClick(View view)
    {
        // Radio button 2 selects the second format.
        parent.creator.onSecondFormatSelected();
    }

    final CREATECV$21 parent;
}
