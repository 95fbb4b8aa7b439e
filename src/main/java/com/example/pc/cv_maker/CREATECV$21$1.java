package com.example.pc.cv_maker;

import android.view.View;

final class CREATECV$21$1 implements View.OnClickListener
{
    CREATECV$21$1(CREATECV$21 dialogListener)
    {
        parent = dialogListener;
    }

    @Override
    public final void onClick(View view)
    {
        // Radio button 1 selects the first format.
        parent.creator.onFirstFormatSelected();
    }

    final CREATECV$21 parent;
}
