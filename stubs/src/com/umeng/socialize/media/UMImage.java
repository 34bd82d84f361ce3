// Stand-in for Umeng share's com.umeng.socialize.media.UMImage: a thumbnail given as a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    // the text share sheet carries no thumbnail
    public UMImage(Context context, int resId) {
    }
}
