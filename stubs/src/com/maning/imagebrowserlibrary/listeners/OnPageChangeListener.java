// Stand-in for MNImageBrowser's com.maning.imagebrowserlibrary.listeners.OnPageChangeListener.
package com.maning.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
