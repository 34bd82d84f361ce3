package com.norlerix.chdc;

import java.io.File;

/**
 * Robolectric uses this in place of SmurfsApplication. The host leaves
 * ApplicationInfo.nativeLibraryDir null, and Fresco's SoLoader needs a folder there.
 */
public class TestSmurfsApplication extends SmurfsApplication {
    @Override
    public void onCreate() {
        File libs = new File(getCacheDir(), "lib");
        libs.mkdirs();
        getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
        super.onCreate();
    }
}
