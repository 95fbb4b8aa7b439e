package com.example.pc.cv_maker;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class CREATECV$20 implements DialogInterface.OnClickListener
{
    CREATECV$20(CREATECV createcv)
    {
        creator = createcv;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Picks from the external image store; the result returns with request code 1.
        creator.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    final CREATECV creator;
}
