// Stand-in for MNImageBrowser's com.maning.imagebrowserlibrary.model.ImageBrowserConfig: the options the app names.
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {
    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }
}
