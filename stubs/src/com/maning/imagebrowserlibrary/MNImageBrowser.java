// Stand-in for MNImageBrowser's com.maning.imagebrowserlibrary.MNImageBrowser (V1.2.x builder): collects the
// options and opens MNImageBrowserActivity, which reads them from the last browser shown.
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {
    static MNImageBrowser shown;
    private final Context context;
    boolean indicatorHide;
    View customShadeView;
    int customProgressViewLayoutID;
    int currentPosition;
    ImageEngine imageEngine;
    ArrayList<String> imageList = new ArrayList<>();
    ImageBrowserConfig.ScreenOrientationType screenOrientationType;
    OnClickListener onClickListener;
    OnLongClickListener onLongClickListener;
    OnPageChangeListener onPageChangeListener;
    boolean fullScreenMode;
    int openAnime;
    int exitAnime;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public static ArrayList<String> getImageList() {
        return shown.imageList;
    }

    // pages here slide in the ViewPager's own way
    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) {
        return this;
    }

    // the indicator here is the number one ("2/5")
    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) {
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hide) {
        indicatorHide = hide;
        return this;
    }

    public MNImageBrowser setCustomShadeView(View view) {
        customShadeView = view;
        return this;
    }

    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        customProgressViewLayoutID = layoutId;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        currentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> list) {
        imageList = list;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        screenOrientationType = type;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        fullScreenMode = fullScreen;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int anim) {
        openAnime = anim;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int anim) {
        exitAnime = anim;
        return this;
    }

    // pictures here are closed with a tap, not pulled down
    public MNImageBrowser setOpenPullDownGestureEffect(boolean open) {
        return this;
    }

    // view is the picture the browser opens from; the browser simply fades in over it
    public void show(View view) {
        shown = this;
        context.startActivity(new Intent(context, MNImageBrowserActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(openAnime, 0);
        }
    }
}
