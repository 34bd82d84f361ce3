// Stand-in for MNImageBrowser's com.maning.imagebrowserlibrary.listeners.OnClickListener (V1.2.x).
package com.maning.imagebrowserlibrary.listeners;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

public interface OnClickListener {
    void onClick(FragmentActivity activity, ImageView imageView, int position, String url);
}
