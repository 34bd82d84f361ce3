// Stand-in for MNImageBrowser's com.maning.imagebrowserlibrary.listeners.OnLongClickListener (V1.2.x).
package com.maning.imagebrowserlibrary.listeners;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

public interface OnLongClickListener {
    void onLongClick(FragmentActivity activity, ImageView imageView, int position, String url);
}
