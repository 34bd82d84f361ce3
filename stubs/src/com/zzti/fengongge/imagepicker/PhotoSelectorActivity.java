// Stand-in for the vendored fengongge picker's com.zzti.fengongge.imagepicker.PhotoSelectorActivity: the same
// system-picker flow as the lzy stand-in (extra "limit": more than 1 allows several), returning RESULT_OK with
// "photos" = ArrayList<String> of file paths; nothing picked: RESULT_CANCELED, no data.
package com.zzti.fengongge.imagepicker;

import android.content.Intent;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

public class PhotoSelectorActivity extends ImageGridActivity {
    @Override
    protected boolean multiple() {
        return getIntent().getIntExtra("limit", 0) > 1;
    }

    @Override
    protected void deliver(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putExtra("photos", paths));
    }
}
