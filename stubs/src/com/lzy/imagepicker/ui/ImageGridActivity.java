// Stand-in for com.lzy.imagepicker.ui.ImageGridActivity: picks images through the system picker
// (ACTION_GET_CONTENT, image/*), copies each into a file of the app's own and returns them as
// ArrayList<ImageItem> under ImagePicker.EXTRA_RESULT_ITEMS with result code ImagePicker.RESULT_CODE_ITEMS.
// Nothing picked: RESULT_CANCELED, no data.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // Multi mode only decides whether the system picker allows several images. Every item
            // it returns is copied with no cap, unlike the library's own grid, which stops at
            // ImagePicker's select limit.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple());
            startActivityForResult(pick, 1);
        }
    }

    protected boolean multiple() {
        return ImagePicker.getInstance().isMultiMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        try {
            if (resultCode == RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        paths.add(copy(clip.getItemAt(i).getUri(), i));
                    }
                } else if (data.getData() != null) {
                    paths.add(copy(data.getData(), 0));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            deliver(paths);
        }
        finish();
    }

    protected void deliver(ArrayList<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    private String copy(Uri uri, int index) throws IOException {
        File file = new File(getFilesDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
        return file.getAbsolutePath();
    }
}
