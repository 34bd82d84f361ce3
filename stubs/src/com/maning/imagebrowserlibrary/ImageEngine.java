// Stand-in for MNImageBrowser's com.maning.imagebrowserlibrary.ImageEngine (V1.2.x): the app's loader for one
// page; progressView is always given and is the engine's to hide once the image is in.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
