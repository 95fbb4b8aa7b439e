package com.example.pc.cv_maker;

import android.content.DialogInterface;
import android.widget.Button;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

final class CREATECV$21 implements DialogInterface.OnClickListener
{
    CREATECV$21(CREATECV createcv)
    {
        creator = createcv;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Replaces the whole activity content with the format chooser. Buttons must be looked up
        // after this, since only the new layout's views are shown.
        creator.setContentView(R.layout.selectformat);
        Button button = (Button)creator.findViewById(R.id.radioButton2);
        creator.findViewById(R.id.radioButton2);
        creator.findViewById(R.id.radioButton2);
        creator.findViewById(R.id.radioButton2);
        ((Button)creator.findViewById(R.id.radioButton1)).setOnClickListener(new CREATECV$21$1(this));
        button.setOnClickListener(new CREATECV$21$2(this));
    }

    final CREATECV creator;
}
