package com.example.pc.cv_maker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.Date;

final class CREATECV$19 implements DialogInterface.OnClickListener
{
    CREATECV$19(CREATECV createcv)
    {
        creator = createcv;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        File file = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/").append(creator.fileNameFormat.format(new Date())).append(".jpg").toString());
        // The authority is the package name with the suffix appended directly, with no dot. It
        // must match the provider's declared authority.
        creator.imageUri = android.support.v4.a.b.a(creator, (new StringBuilder()).append(creator.getPackageName()).append("io.codetail.view.provider").toString(), file);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", creator.imageUri);
        // The camera writes the full image to imageUri, and the result returns with request code
        // 1888.
        creator.startActivityForResult(intent, 1888);
    }

    final CREATECV creator;
}
