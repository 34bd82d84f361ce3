/*
 * Shows housing projects on a map at two levels. At the district level, whichMode 1 places one
 * marker per district with its project count. At the project level, whichMode 2 places one marker
 * per project with its price range. The network callbacks store their results in shared bean
 * fields and send a code to mHandler, which clears the map, moves the camera and redraws the
 * markers. Finished zoom gestures that cross a threshold, taps on district markers, name searches
 * and the back key all switch levels through that same handler. Tapping a project marker fills a
 * bottom card whose like, collect, share and report actions require a logged-in user.
 */
package com.norlerix.chdc.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.login.DidanLoginActivity;
import com.norlerix.chdc.activity.mine.DidanReportClientActivity;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.model.DidanBuildingDetailBean;
import com.norlerix.chdc.model.DidanTownBuildBean;
import com.norlerix.chdc.utils.ContextUtils;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.dialog.DD_LoadingDialog;
import com.norlerix.chdc.view.dialog.DD_ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registers itself as the map-loaded callback in initView. onMapLoaded does nothing, so no step
 * here waits for the map to finish loading.
 */
public class DidanFindBuildByMapActivity extends AppCompatActivity implements BaiduMap.OnMapLoadedCallback {
    /**
     * Search box. Only the keyboard's search action starts a name search, through the
     * editor-action listener in initView.
     */
    @BindView(R.id.ed_content)
    EditText etContent;
    /**
     * Shown after a non-empty search. Tapping it empties the box and returns the map to district
     * markers.
     */
    @BindView(R.id.img_clear)
    ImageView imgClear;
    private LinearLayout layBack;
    private TextView tvTitle;
    private MapView mMapView;
    /**
     * Map controller taken from mMapView in initView. Every handler message except -1 and 9 calls
     * clear() on it before drawing, so markers from the other level never stay behind.
     */
    private BaiduMap mBaiduMap;
    /**
     * Camera target reused as scratch space. Each branch that moves the camera rebuilds it first
     * and then passes it to animateMapStatus.
     */
    private MapStatus mMapStatus;

    /**
     * District list from getTownList. It stays cached, so a later zoom-out in whichMode 2 sends
     * message 1 straight away instead of fetching it again.
     */
    private DidanTownBuildBean townBuildBean = null;
    /**
     * Latest project list, overwritten by both getBuildingList and getBuildingListByName. Handler
     * messages 2 and 4 draw whatever it holds at that moment, so a district list and a search
     * result replace each other.
     */
    private DidanBuildingBean didanBuildingBean = null;
    /**
     * City-wide project list. It is set only when getBuildingList runs with whichType 1 (empty
     * townId). Once set, zooming in past 12.5 draws it through message 3 without another request.
     */
    private DidanBuildingBean allDidanBuildingBean = null;
    /**
     * District whose marker was tapped last. Message 2 centres on it at zoom 14. It is reset to
     * null on a zoom-in so message 2 centres on the device location instead of an earlier
     * district.
     */
    private DidanTownBuildBean.Result clickdTown = null;
    /**
     * Project whose details are on the card. Its showing flag lets a second tap on the same marker
     * toggle the card. Every handler message hides the card and clears that flag.
     */
    private DidanBuildingBean.Result.Build clickBuild = null;
    private LinearLayout layBuild;
    /**
     * Read by the zoom listener to choose which threshold applies and by the back key to decide
     * whether to close. The handler sets it as it draws each level.
     */
    private int whichMode = 1;//1城市  2小区
    /**
     * Updated at the end of every map status change. Message 2 uses it when no district was
     * tapped, so the camera keeps the zoom the user reached.
     */
    private float curentZoom = 8.0f;
    /**
     * Holds the last search text after trimming and removing commas.
     */
    private String nowProjectName = "";

    /**
     * When present, the back key closes the screen directly. initData also skips the district
     * fetch if this project has both coordinates, and the city-wide fetch zooms to it.
     */
    private DidanBuildingDetailBean mBuilding = null;//传入的楼盘
    private boolean isFirstWithBuilding = false;//是否带有传入的楼盘

    /**
     * Only the dialog from the most recent showLoadingDialog call is kept here.
     * dismissLoadingDialog and the share listener act on that dialog alone.
     */
    private DD_LoadingDialog mLoadingDialog;

    @BindView(R.id.img_head)
    ImageView imgHead;//楼盘头像
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;//名字
    @BindView(R.id.lay_item)
    LinearLayout lay_Item;//标签
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;//总价
    @BindView(R.id.lay_blow)
    RelativeLayout layBlow;//下部分
    /**
     * Like button. Its background shows whether the shown project is already liked.
     */
    @BindView(R.id.btn_zan)
    Button btnZan;
    /**
     * Like count. Hidden when the project's count is null or "0".
     */
    @BindView(R.id.tv_nums)
    TextView tvNums;
    /**
     * Collect button. Its background switches between the collected and not-collected images.
     */
    @BindView(R.id.btn_shou)
    Button btnShou;
    /**
     * Share button. It builds the share link for the shown project and then opens the share sheet.
     */
    @BindView(R.id.btn_zhuan)
    Button btnZhuan;
    @BindView(R.id.img_Report)
    ImageView imgReport;//举报

    /**
     * All marker drawing goes through here. Codes: -1 only closes the dialog, 1 draws districts, 2
     * draws didanBuildingBean around the tapped district or the device location, 3 draws the
     * cached city-wide list, 4 draws search results centred on the first hit, and 9 shows a
     * failure toast.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every code, including -1, ends the loading state and hides the card first. Failure
            // paths therefore send -1 just to close the dialog.
            dismissLoadingDialog();
            layBuild.setVisibility(View.GONE);
            // Clearing the flag means the next tap on the same project marker takes the toggle
            // branch in the marker listener and shows the card again.
            if (clickBuild != null) clickBuild.setShowing(false);
            switch (msg.what) {
                case -1:
                    break;
                case 1://有划小区，动画移动至区,画区
                    // The camera returns to the start view only if whichMode is already 1. The
                    // back key, the clear button and the first load all qualify. A zoom-out from
                    // whichMode 2 arrives with whichMode still 2, so the camera stays where the
                    // user put it.
                    if (whichMode == 1) {
                        //动画到首次定位坐标
                        BDLocation mLoc = ((SmurfsApplication) getApplication()).getLocation();
                        // A missing fix or a latitude of zero or less counts as no location, and
                        // the fixed fallback centre is used instead.
                        if (mLoc != null && mLoc.getLatitude() > 0) {
                            mMapStatus = new MapStatus.Builder()
                                    .target(new LatLng(mLoc.getLatitude(), mLoc.getLongitude()))
                                    .zoom(11.0f)
                                    .build();
                        } else {
                            mMapStatus = new MapStatus.Builder()
                                    .target(new LatLng(36.656232, 117.078858))
                                    .zoom(11.0f)
                                    .build();
                        }
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));//动画
                    }
                    // Set after the camera check above, so the check sees the mode from before
                    // this message.
                    whichMode = 1;
                    mBaiduMap.clear();
                    if (townBuildBean != null) {
                        // One marker per district. Each is drawn through drawPoiOnMap1, which
                        // attaches the district under the key "town".
                        for (int i = 0; i < townBuildBean.getResult().size(); i++) {
                            drawPoiOnMap1(townBuildBean.getResult().get(i));
                        }
                    }
                    break;
                case 2://有划区，动画移动至小区,画小区
                    // Reached from a district tap (whichType 3), a zoom-in without the cache
                    // (whichType 2), or a city pick. All three draw the current didanBuildingBean.
                    whichMode = 2;
                    mBaiduMap.clear();
                    // For a tapped district the camera goes to its centre at zoom 14. That is
                    // above the 11.5 threshold, so arriving there does not trigger a return to
                    // districts.
                    if (clickdTown != null) {
                        mMapStatus = new MapStatus.Builder()
                                .target(new LatLng(clickdTown.getLat(), clickdTown.getLon()))
                                .zoom(14.0f)
                                .build();
                    } else {
                        BDLocation mLoc = ((SmurfsApplication) getApplication()).getLocation();
                        // With no tapped district the camera uses curentZoom. Example: the user
                        // zooms to 13 in whichMode 1 with no cache, the fetch sends message 2, and
                        // the camera moves to the device location at 13.
                        if (mLoc != null && mLoc.getLatitude() > 0) {
                            mMapStatus = new MapStatus.Builder()
                                    .target(new LatLng(mLoc.getLatitude(), mLoc.getLongitude()))
                                    .zoom(curentZoom)
                                    .build();
                        } else {
                            mMapStatus = new MapStatus.Builder()
                                    .target(new LatLng(36.656232, 117.078858))
                                    .zoom(curentZoom)
                                    .build();
                        }
                    }
                    //设定中心点坐标
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));//动画
                    if (didanBuildingBean != null) {
                        for (int i = 0; i < didanBuildingBean.getResult().getList().size(); i++) {
                            drawPoiOnMap2(didanBuildingBean.getResult().getList().get(i));
                        }
                    }
                    break;
                case 3://直接画小区
                    whichMode = 2;
                    mBaiduMap.clear();
                    // Only sent by the zoom listener after it has checked that
                    // allDidanBuildingBean is non-null, so the list can be drawn directly.
                    for (int i = 0; i < allDidanBuildingBean.getResult().getList().size(); i++) {
                        drawPoiOnMap2(allDidanBuildingBean.getResult().getList().get(i));
                    }
                    break;
                case 4://地图搜索定位
                    whichMode = 2;
                    mBaiduMap.clear();
                    //移动至第一个小区
                    DidanBuildingBean.Result.Build one = didanBuildingBean.getResult().getList().get(0);
                    // getBuildingListByName sends message 4 only when the list is non-empty, so
                    // get(0) exists. The coordinates are strings parsed with Double.parseDouble,
                    // and the camera moves only when both are present.
                    if (one.getLatX() != null && one.getLonY() != null) {
                        mMapStatus = new MapStatus.Builder()
                                .target(new LatLng(Double.parseDouble(one.getLatX()), Double.parseDouble(one.getLonY())))
                                .zoom(14.0f)
                                .build();
                        //设定中心点坐标
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));//动画
                    }
                    if (didanBuildingBean != null) {
                        for (int i = 0; i < didanBuildingBean.getResult().getList().size(); i++) {
                            drawPoiOnMap2(didanBuildingBean.getResult().getList().get(i));
                        }
                    }
                    break;
                // Sent by the like and collect requests on failure, and by getBuildingList when
                // the reply is not valid JSON.
                case 9:
                    Toast.makeText(DidanFindBuildByMapActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }


            super.handleMessage(msg);
        }
    };

    /**
     * Required by OnMapLoadedCallback. No work is tied to the map finishing its load.
     */
    @Override
    public void onMapLoaded() {
    }

    /**
     * Each marker's extra bundle carries either "town" (district markers) or "build" (project
     * markers). A district tap loads that district's projects. A project tap fills or toggles the
     * bottom card.
     */
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Intent intent = new Intent();
            Bundle mBundle = marker.getExtraInfo();
            final DidanTownBuildBean.Result town = (DidanTownBuildBean.Result) mBundle.getSerializable("town");
            final DidanBuildingBean.Result.Build build = (DidanBuildingBean.Result.Build) mBundle.getSerializable("build");

            if (town != null) {
                //获取该区小区
                clickdTown = town;
                LogUtil.e("----------------------------town:" + town.getTownName());
                showLoadingDialog("正在加载...");
                // whichType 3 ends in message 2, which centres on clickdTown at zoom 14 and draws
                // that district's projects.
                getBuildingList(town.getTownId() + "", 3);
            } else {
                LogUtil.e("----------------------------town:" + null);
            }
            if (build != null) {//点击小区，下面显示
                // A different project replaces the card's content and shows it. A repeated tap on
                // the same id flips between hidden and shown without rebuilding the card.
                if (clickBuild == null || clickBuild.getId() != build.getId()) {
                    clickBuild = build;
                    layBuild.setVisibility(View.VISIBLE);
                    clickBuild.setShowing(true);
                    showBuilding(build);
                } else {
                    if (clickBuild.isShowing()) {
                        layBuild.setVisibility(View.GONE);
                        clickBuild.setShowing(false);
                    } else {
                        layBuild.setVisibility(View.VISIBLE);
                        clickBuild.setShowing(true);
                    }
                }
            }
            // Returning false does not report the click as consumed by this listener.
            return false;
        }
    };

    /**
     * ButterKnife.bind must come before initView, which registers listeners on the bound etContent
     * and imgClear. The optional project extra is read before initData, which checks mBuilding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marker_cluster_didan);
        ButterKnife.bind(this);
        mBuilding = (DidanBuildingDetailBean) getIntent().getSerializableExtra("DidanBuildingDetailBean");
        if (mBuilding != null) {
            LogUtil.e("-------------------传递过来楼盘位置:" + mBuilding.getResult().getLatX() + "," + mBuilding.getResult().getLonY());
            isFirstWithBuilding = true;
        }
        //初始化控件
        initView();
        //初始化数据
        initData();
    }


    /**
     * Closes any loading dialog left over when returning from another screen. It also passes the
     * lifecycle call to the MapView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dismissLoadingDialog();
        mMapView.onResume();
    }

    /**
     * Passes the pause on to the MapView so the map pauses together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Passes the destroy on to the MapView so it releases its resources when the activity goes
     * away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * With a project passed in, back always closes the screen. Otherwise, in whichMode 2, back
     * redraws the districts and skips super, so the activity stays open. In whichMode 1 the key
     * goes to super as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBuilding != null) {
                finish();
            } else {
                if (whichMode != 1) {
                    whichMode = 1;
                    mHandler.sendEmptyMessage(1);
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gets mBaiduMap before registering the marker and load listeners, then starts the camera at
     * the device location or the fallback centre at zoom 11.
     */
    public void initView() {
        layBack = (LinearLayout) findViewById(R.id.lay_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        //初始化地图
        mMapView = (MapView) findViewById(R.id.bmapView);
        layBuild = (LinearLayout) findViewById(R.id.lay_build);
        mBaiduMap = mMapView.getMap();//获取BaiduMap实例
        //设置地图的点击坐标监听
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        mBaiduMap.setOnMapLoadedCallback(this);

        //动画移动到首次定位坐标
        BDLocation mLoc = ((SmurfsApplication) getApplication()).getLocation();
        if (mLoc != null && mLoc.getLatitude() > 0) {
            mMapStatus = new MapStatus.Builder()
                    .target(new LatLng(mLoc.getLatitude(), mLoc.getLongitude()))
                    .zoom(11.0f)
                    .build();
        } else {
            mMapStatus = new MapStatus.Builder()
                    .target(new LatLng(36.656232, 117.078858))
                    .zoom(11.0f)
                    .build();
        }
        //设定中心点坐标
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));//动画
        //设置地图缩放监听事件
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                curentZoom = mapStatus.zoom;
                LogUtil.e("--------------------:地图缩放：" + mapStatus.zoom + ",whichMode=" + whichMode);
                // The thresholds leave a gap. whichMode 1 switches only above 12.5, and whichMode
                // 2 switches back only below 11.5. Example: zooming to 13 loads projects, zooming
                // back to 12 keeps them, and only 11 returns to districts.
                switch (whichMode) {
                    case 1:
                        // The zooms the handler animates to (11 for districts, 14 or 16 for
                        // projects) sit on the side of each threshold that does not trigger
                        // another switch.
                        if (mapStatus.zoom > 12.5) {
                            showLoadingDialog("正在加载...");
                            clickdTown = null;
                            // The cached city-wide list is drawn at once. Otherwise it is fetched
                            // with whichType 2, which ends in message 2.
                            if (allDidanBuildingBean != null) {//直接画
                                mHandler.sendEmptyMessage(3);
                            } else {//从网上获取
                                getBuildingList("", 2);
                            }
                        }
                        break;
                    case 2:
                        if (mapStatus.zoom < 11.5) {
                            showLoadingDialog("正在加载...");
                            // With no city chosen, the picker opens instead. Picking a city sends
                            // message 2 and then fetches its districts, whose success sends
                            // message 1.
                            if (SmurfsApplication.selectCity != null) {
                                if (townBuildBean == null) {
                                    getTownList(SmurfsApplication.selectCity.getCode());
                                } else {
                                    mHandler.sendEmptyMessage(1);
                                }
                            } else {
                                changeCityResultToCity();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //返回按钮
        layBack.setOnClickListener(new View.OnClickListener() {
            // The back arrow always closes, without the level change the hardware back key makes.
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("地图找房");

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action counts. Commas are removed from the trimmed
                // text, so "A,B" is searched as "AB". The keyboard is hidden through the window's
                // decor-view token. An empty box just hides the clear icon.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String msgContent = etContent.getText().toString().trim();
                    if (msgContent.length() > 0) {
                        String content = msgContent.replace(",", "");
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }

                        imgClear.setVisibility(View.VISIBLE);
                        nowProjectName = content;
                        getBuildingListByName(content);
                    } else {
                        imgClear.setVisibility(View.GONE);

                    }
                }

                // Returning false lets the editor's default handling of the action continue.
                return false;
            }
        });

        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to the district view. Because whichMode is set to 1 before the message,
                // message 1 also moves the camera back to the start position.
                etContent.setText("");
                whichMode = 1;
                imgClear.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(1);

            }
        });

        //楼盘看房Activity跳转
        layBuild.setOnClickListener(new View.OnClickListener() {
            // Opens the detail screen for clickBuild. The card becomes visible only after a
            // project tap has set clickBuild.
            @Override
            public void onClick(View v) {
                if (checkUserLogin()) {
                    Intent intent = new Intent(DidanFindBuildByMapActivity.this, DidanBuildingDetailActivity.class);
                    intent.putExtra("Build", clickBuild);
                    startActivity(intent);
                }

            }
        });
    }

    public void initData() {
        // The loading dialog closes on the first handler message. Both requests below can be in
        // flight at once.
        showLoadingDialog("正在加载...");
        if (SmurfsApplication.selectCity != null) {
            // Districts are fetched only when a city is known and no passed-in project has both
            // coordinates. With such a project the screen opens on it instead.
            if (mBuilding == null || mBuilding.getResult().getLatX() == null || mBuilding.getResult().getLonY() == null) {
                //获取该城市的区
                getTownList(SmurfsApplication.selectCity.getCode());
            }
        } else {
            //选择城市
            changeCityResultToCity();
        }
        //获取所有市的楼盘
        getBuildingList("", 1);

    }

    //--------------------------------------------------------------------------------------------------画区，小区
    private Bitmap changeView2Drawble1(String name, String s) {
        // Turns the district marker layout into a bitmap for the marker icon. The view is measured
        // with UNSPECIFIED so it takes the size of its text. It must be laid out to that size
        // before buildDrawingCache, or the cache would have no size.
        View view = LayoutInflater.from(this).inflate(R.layout.dd_map_poi1, null);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_2);
        tv1.setText(name);
        tv2.setText(s);
        view.setDrawingCacheEnabled(true);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //重新测量View（针对于LineLayout）
        view.measure(widthSpec, heightSpec);
        //指定View的具体位置及大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());//这里View的值一定要根据当前view的宽高确定
        view.buildDrawingCache();//生成BitMap
        // createBitmap makes a separate bitmap from the drawing cache, and that copy is what the
        // method returns.
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        return b;
    }

    //--------------------------------------------------------------------------------------------------画区，小区
    private Bitmap changeView2Drawble2(String name, String s) {
        // Same offscreen rendering as changeView2Drawble1, using the project layout with a name
        // line and a price line.
        View view = LayoutInflater.from(this).inflate(R.layout.dd_map_poi2, null);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_build);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_price);
        tv1.setText(name);
        tv2.setText(s);
        view.setDrawingCacheEnabled(true);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //重新测量View（针对于LineLayout）
        view.measure(widthSpec, heightSpec);
        //指定View的具体位置及大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());//这里View的值一定要根据当前view的宽高确定
        view.buildDrawingCache();//生成BitMap
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        return b;
    }


    /**
     * Labels each district marker with its name and project count. zIndex 9 puts it below project
     * markers (13). The "town" bundle entry is what the marker listener reads.
     */
    private void drawPoiOnMap1(DidanTownBuildBean.Result model) {
        Bitmap bmp1 = changeView2Drawble1(model.getTownName(), model.getBuildCount() + "");
        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(bmp1);
        //构建标注
        MarkerOptions option = new MarkerOptions()
                .position(new LatLng(model.getLat(), model.getLon()))
                .icon(bd)
                .zIndex(9)
                //设置可拖拽
                .draggable(true);
        Marker mMarker = (Marker) mBaiduMap.addOverlay(option);
        //携带信息
        Bundle b = new Bundle();
        b.putSerializable("town", model);
        mMarker.setExtraInfo(b);

    }

    private void drawPoiOnMap2(DidanBuildingBean.Result.Build model) {
        //构建标注
        if (model == null) {
            return;
        }
        // Projects with either coordinate missing get no marker instead of failing in parseDouble.
        if (model.getLatX() == null || model.getLonY() == null) {
            return;
        }
        BitmapDescriptor bd = null;
        String minPrice = model.getMinPrice();
        String maxPrice = model.getMaxPrice();
        // Price label cases. Neither price gives "无". Only one price gives that price, e.g. min
        // "8000" gives "8000元/㎡". Both prices give a range, e.g. "8000-12000元/㎡".
        if (minPrice == null && maxPrice == null) {
            Bitmap bmp1 = changeView2Drawble2(model.getProjectName(), "无");
            bd = BitmapDescriptorFactory.fromBitmap(bmp1);
        } else if (minPrice == null) {
            Bitmap bmp1 = changeView2Drawble2(model.getProjectName(), model.getMaxPrice() + "元/㎡");
            bd = BitmapDescriptorFactory.fromBitmap(bmp1);
        } else if (maxPrice == null) {
            Bitmap bmp1 = changeView2Drawble2(model.getProjectName(), model.getMinPrice() + "元/㎡");
            bd = BitmapDescriptorFactory.fromBitmap(bmp1);
        } else {
            Bitmap bmp1 = changeView2Drawble2(model.getProjectName(), model.getMinPrice() + "-" + model.getMaxPrice() + "元/㎡");
            bd = BitmapDescriptorFactory.fromBitmap(bmp1);
        }

        MarkerOptions option = new MarkerOptions()
                .position(new LatLng(Double.parseDouble(model.getLatX()), Double.parseDouble(model.getLonY())))
                .icon(bd)
                .zIndex(13)
                //设置可拖拽
                .draggable(true);
        Marker mMarker = (Marker) mBaiduMap.addOverlay(option);
        //携带信息
        Bundle b = new Bundle();
        // Stored under "build", which the marker listener reads to fill the card.
        b.putSerializable("build", model);
        mMarker.setExtraInfo(b);
    }

    //直接定位到楼盘的地图坐标
    private void drawPoiOnMap3(DidanBuildingDetailBean model) {
        //构建标注
        if (model == null) {
            return;
        }
        if (model.getResult().getLatX() == null || model.getResult().getLonY() == null) {
            return;
        }
        // Draws one project from a detail bean, using the same price-label rules and zIndex as
        // drawPoiOnMap2. The bean is stored under the same "build" key.
        BitmapDescriptor bd = null;
        String minPrice = model.getResult().getMinPrice();
        String maxPrice = model.getResult().getMaxPrice();
        if (minPrice == null && maxPrice == null) {
            Bitmap bmp1 = changeView2Drawble2(model.getResult().getProjectName(), "无");
            bd = BitmapDescriptorFactory.fromBitmap(bmp1);
        } else if (minPrice == null) {
            Bitmap bmp1 = changeView2Drawble2(model.getResult().getProjectName(), model.getResult().getMaxPrice() + "元/㎡");
            bd = BitmapDescriptorFactory.fromBitmap(bmp1);
        } else if (maxPrice == null) {
            Bitmap bmp1 = changeView2Drawble2(model.getResult().getProjectName(), model.getResult().getMinPrice() + "元/㎡");
            bd = BitmapDescriptorFactory.fromBitmap(bmp1);
        } else {
            Bitmap bmp1 = changeView2Drawble2(model.getResult().getProjectName(), model.getResult().getMinPrice() + "-" + model.getResult().getMaxPrice() + "元/㎡");
            bd = BitmapDescriptorFactory.fromBitmap(bmp1);
        }

        MarkerOptions option = new MarkerOptions()
                .position(new LatLng(Double.parseDouble(model.getResult().getLatX()), Double.parseDouble(model.getResult().getLonY())))
                .icon(bd)
                .zIndex(13)
                //设置可拖拽
                .draggable(true);
        Marker mMarker = (Marker) mBaiduMap.addOverlay(option);
        //携带信息
        Bundle b = new Bundle();
        b.putSerializable("build", model);
        mMarker.setExtraInfo(b);
    }

    //获取当前城市的所有区
    private void getTownList(final String code) {
        // Posts cityId and reads "code". "0" with a non-empty result caches townBuildBean and
        // sends message 1. A non-zero code shows the server's msg and closes the dialog. An empty
        // body, empty code, empty list or network error sends -1.
        RequestParams params = new RequestParams("http://www.house-map.example:20001/app/building/selectTown");
        params.addBodyParameter("cityId", code);//城市id
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------蓝房获取各区楼盘数量：" + "result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                townBuildBean = new Gson().fromJson(result, DidanTownBuildBean.class);
                                if (townBuildBean != null && townBuildBean.getResult() != null && townBuildBean.getResult().size() > 0) {
                                    LogUtil.e("-------------蓝房获取各区楼盘数量：" + "区的数量" + townBuildBean.getResult().size());
                                    //如果有展开的小区 动画至小区数量并添加区数量
                                    //没有展开小区，动画至区数量并添加所有区数量
                                    mHandler.sendEmptyMessage(1);
                                } else {
                                    mHandler.sendEmptyMessage(-1);
                                }
                            } else {
                                ToastUtlis.show(DidanFindBuildByMapActivity.this, jsonObject.getString("msg"));
                                dismissLoadingDialog();
                            }
                        } else {
                            mHandler.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取区下小区集合
    private void getBuildingList(final String townId, final int whichType) {//不传townId时获取所有楼盘
        // An empty townId requests every project in the city, and a district id requests that
        // district's projects. The token and cookie headers come from FinalContent.
        RequestParams params = new RequestParams("http://www.house-map.example:20001/app/building/selectMap");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("townId", townId);//区id
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------蓝房获取区楼盘：" + "result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                // Every whichType overwrites didanBuildingBean, so the list drawn
                                // by message 2 is always the most recent reply.
                                didanBuildingBean = new Gson().fromJson(result, DidanBuildingBean.class);
                                if (didanBuildingBean != null && didanBuildingBean.getResult() != null && didanBuildingBean.getResult().getList() != null && didanBuildingBean.getResult().getList().size() > 0) {
                                    LogUtil.e("-------------蓝房获取楼盘---数量：" + didanBuildingBean.getResult().getList().size());
                                    switch (whichType) {
                                        case 1:
                                            // whichType 1 also keeps the city-wide list for later
                                            // zoom-ins.
                                            allDidanBuildingBean = didanBuildingBean;
                                            //定位到小区,并且展开小区
                                            if (mBuilding != null) whichMode = 2;
                                            if (mBuilding != null) {
                                                mMapStatus = new MapStatus.Builder()
                                                        .target(new LatLng(Double.parseDouble(mBuilding.getResult().getLatX()), Double.parseDouble(mBuilding.getResult().getLonY())))
                                                        .zoom(16.0f)
                                                        .build();
                                                //设定中心点坐标
                                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));//动画
                                                // Only the project whose id matches the passed-in
                                                // one is drawn, and the loop stops at the first
                                                // match.
                                                for (int i = 0; i < didanBuildingBean.getResult().getList().size(); i++) {
                                                    if (didanBuildingBean.getResult().getList().get(i).getId() == mBuilding.getResult().getId()) {
                                                        drawPoiOnMap2(didanBuildingBean.getResult().getList().get(i));
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        case 2:
                                            // whichType 2 (zoom-in) and 3 (district tap) both end
                                            // in message 2. The only difference is whether
                                            // clickdTown is set.
                                            mHandler.sendEmptyMessage(2);
                                            break;
                                        case 3:
                                            //移动到区,并打开小区
                                            mHandler.sendEmptyMessage(2);
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    // A reply with code "0" but no projects shows a toast and
                                    // closes the dialog.
                                    ToastUtlis.show(DidanFindBuildByMapActivity.this, "获取数据失败");
                                    dismissLoadingDialog();
                                }
                            } else {
                                ToastUtlis.show(DidanFindBuildByMapActivity.this, jsonObject.getString("msg"));
                                dismissLoadingDialog();
                            }
                        } else {
                            mHandler.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Invalid JSON shows the generic failure toast through message 9.
                        mHandler.sendEmptyMessage(9);
                    }
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //按名称搜索楼盘
    private void getBuildingListByName(final String projectName) {
        // Searches by project name, asking for page 1 with up to 100 results, plus a fixed seq
        // value. Success with at least one project sends message 4.
        RequestParams params = new RequestParams("http://www.house-map.example:20001/app/building/buildList");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("projectName", projectName);//小区项目名称

        params.addBodyParameter("pageSize", "100");
        params.addBodyParameter("pageNumber", "1");
        params.addBodyParameter("seq", "4");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------地图搜索楼盘：" + "result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                didanBuildingBean = new Gson().fromJson(result, DidanBuildingBean.class);
                                if (didanBuildingBean != null && didanBuildingBean.getResult() != null && didanBuildingBean.getResult().getList() != null && didanBuildingBean.getResult().getList().size() > 0) {
                                    LogUtil.e("-------------地图搜索楼盘---数量：" + didanBuildingBean.getResult().getList().size());

                                    mHandler.sendEmptyMessage(4);

                                } else {
                                    ToastUtlis.show(DidanFindBuildByMapActivity.this, "未搜索到楼盘");
                                    dismissLoadingDialog();
                                }
                            } else {
                                ToastUtlis.show(DidanFindBuildByMapActivity.this, jsonObject.getString("msg"));
                                dismissLoadingDialog();
                            }
                        } else {
                            mHandler.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        // A reply without valid JSON or without "code" is only printed here.
                        e.printStackTrace();
                    }
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //所有城市
    private List<City> cities;
    /**
     * Hot cities come from a saved list, and the full list is rebuilt from
     * SmurfsApplication.cityList each time the picker opens.
     */
    private List<HotCity> hotCities;

    private void changeCityResultToCity() {
        // Reads the list saved under "select_city_list". When nothing is saved, the hot-city list
        // stays empty.
        List<City> list = (List<City>) ContextUtils.getObjFromSp(this, "select_city_list");
        hotCities = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                hotCities.add(new HotCity(list.get(i).getName(), "", list.get(i).getCode(), list.get(i).getShortName()));
            }
        }
        cities = new ArrayList<>();
        for (int i = 0; i < SmurfsApplication.cityList.getResult().size(); i++) {
            try {
                // The sort key is the pinyin of the first two characters with the trailing tone
                // digit removed. Example: first readings "bei3" and "jing1" give "beijing".
                String[] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(SmurfsApplication.cityList.getResult().get(i).getName().charAt(0));
                String[] pinyinArr2 = PinyinHelper.toHanyuPinyinStringArray(SmurfsApplication.cityList.getResult().get(i).getName().charAt(1));
                String d = pinyinArr[0].substring(0, pinyinArr[0].length() - 1);
                String e = pinyinArr2[0].substring(0, pinyinArr2[0].length() - 1);
                String pinyin = d + e;
                LogUtil.e("------------------------城市：pinyin:" + pinyin);
                City city = new City(SmurfsApplication.cityList.getResult().get(i).getName(), "", pinyin, SmurfsApplication.cityList.getResult().get(i).getId() + "", SmurfsApplication.cityList.getResult().get(i).getShortName());
                cities.add(city);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        CityComparator comparator = new CityComparator();
        // Collections.sort is stable. Cities with the same first letter keep their order from
        // cityList.
        Collections.sort(cities, comparator);

        //选择器
        CityPicker.from(this, cities)
                .enableAnimation(true)    //启用动画效果
                .setAnimationStyle(R.style.DefaultCityPickerTheme)  //设置自定义动画
                .setLocatedCity(null)  //APP自身已定位的城市
                .setHotCities(hotCities)    //指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The picked city is stored application-wide. Message 2 redraws the
                        // current project list, and the district fetch for the new city code then
                        // sends message 1.
                        SmurfsApplication.selectCity = data;
                        mHandler.sendEmptyMessage(2);
                        getTownList(data.getCode());
                    }

                    @Override
                    public void onLocate() {
                        // After a 100 ms delay, reports the currently selected city as the located
                        // one, or a fixed default city when none is selected.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //开始定位，这里模拟一下定位
                                //定位完成之后更新数据
                                if (SmurfsApplication.selectCity != null) {
                                    LocatedCity locatedCity = new LocatedCity(SmurfsApplication.selectCity.getName(), "", SmurfsApplication.selectCity.getCode(), SmurfsApplication.selectCity.getShortName());
                                    CityPicker.from(DidanFindBuildByMapActivity.this, cities).locateComplete(locatedCity, 132);
                                } else {
                                    CityPicker.from(DidanFindBuildByMapActivity.this, cities).locateComplete(new LocatedCity("济南市", "", "370100", "济南"), 132);

                                }
                            }
                        }, 100);
                    }

                    @Override
                    public void onCancel() {
                        //这里是点击了城市选择关闭按钮的回调
                    }
                })
                .show();
    }

    /**
     * Compares only the first letter of the pinyin. "beijing" and "baoding" compare equal, so
     * their order comes from the stable sort.
     */
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City o1, City o2) {

            return o1.getPinyin().substring(0, 1).compareTo(o2.getPinyin().substring(0, 1));
        }
    }

    /**
     * 弹出正在加载的dialog
     *
     * @param message 提示消息的内容
     */
    public void showLoadingDialog(String message) {
        // A null message shows nothing. Each call creates a new dialog and keeps only that one in
        // mLoadingDialog. Width is half the screen, e.g. 540 px on a 1080 px display, with alpha
        // 0.8.
        if (message != null) {
            mLoadingDialog = new DD_LoadingDialog(this, message);
            mLoadingDialog.show();
            //dialog宽度自适应
            Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams p = mLoadingDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.5); //宽度设置为屏幕0.5
            p.alpha = 0.8f;//透明度
            mLoadingDialog.getWindow().setAttributes(p);     //设置生效
        }
    }

    /**
     * 关闭弹出框
     */
    public void dismissLoadingDialog() {
        // Closes only the dialog from the latest showLoadingDialog call, and only if it is
        // showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void showBuilding(final DidanBuildingBean.Result.Build model) {
        // A null or "0" likeState counts as not liked. The same test decides whether the like
        // button sends a request.
        if (model.getLikeState() == null || model.getLikeState().equals("0")) {
            btnZan.setBackgroundResource(R.mipmap.hsdz);
        } else {
            btnZan.setBackgroundResource(R.mipmap.csdz);
        }
        if (model.getLikeCount() == null || model.getLikeCount().equals("0")) {
            tvNums.setVisibility(View.GONE);
        } else {
            tvNums.setVisibility(View.VISIBLE);
            tvNums.setText(model.getLikeCount());
        }
        if (model.getCollectState() == null || model.getCollectState().equals("0")) {
            btnShou.setBackgroundResource(R.mipmap.xinh);
        } else {
            btnShou.setBackgroundResource(R.mipmap.xinc);
        }
        // The image path is joined to the server host as a relative path, and the fallback image
        // is shown when loading fails.
        Glide.with(this)
                .load("http://www.house-map.example:20001" + model.getImgs())
                .error(R.mipmap.wu)
                .into(imgHead);

        tvProjectName.setText(model.getProjectName());

        //总价
        if (model.getMinTotalPrice() != null && model.getMaxTotalPrice() != null) {
            // Both totals are parsed as doubles and cut to ints, so "85.6" and "120.9" show
            // "85-120万元/套". If either is null, the text from the previous project stays.
            try {
                int a = (int) Double.parseDouble(model.getMinTotalPrice());
                int b = (int) Double.parseDouble(model.getMaxTotalPrice());
                tvTotalPrice.setText(a + "-" + b + "万元/套");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        //标签处理
        lay_Item.removeAllViews();
        // Only the first three comma-separated labels are shown. "a,b,c,d" gives a, b and c. The
        // layout is emptied first so labels from the previous project do not pile up.
        if (model.getLabelName() != null && model.getLabelName().length() > 0) {
            String[] Itemarr = model.getLabelName().split(",");

            if (Itemarr.length <= 3) {
                for (int i = 0; i < Itemarr.length; i++) {
                    TextView tv = new TextView(DidanFindBuildByMapActivity.this);
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 12;
                    tv.setLayoutParams(params);
                    tv.setPadding(20, 6, 20, 6);
                    tv.setText(Itemarr[i]);
                    tv.setTextSize(11);
                    tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv.setBackgroundResource(R.drawable.shap_text_bg_2);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    lay_Item.addView(tv);
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    TextView tv = new TextView(DidanFindBuildByMapActivity.this);
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 12;
                    tv.setLayoutParams(params);
                    tv.setPadding(20, 6, 20, 6);
                    tv.setText(Itemarr[i]);
                    tv.setTextSize(11);
                    tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv.setBackgroundResource(R.drawable.shap_text_bg_2);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    lay_Item.addView(tv);
                }
            }

        }


        // A no-op listener makes layBlow clickable, so a tap on it is consumed there rather than
        // passed up to its parents.
        layBlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Listeners are rebound on each call and capture this model. The card's buttons always act
        // on the project shown last.
        btnZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserLogin()) {
                    // A like request goes out only when not yet liked. An existing like only shows
                    // "已赞过".
                    if (model.getLikeState() == null || model.getLikeState().equals("0")) {
                        clickZan(model, btnZan, tvNums);
                    } else {
                        Toast.makeText(DidanFindBuildByMapActivity.this, "已赞过", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        btnShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserLogin()) {
                    // Both states call clickShou, which toggles collected and not collected from
                    // the model's current collectState.
                    if (model.getCollectState() == null || model.getCollectState().equals("0")) {
                        clickShou(model, btnShou);

                    } else {
                        clickShou(model, btnShou);
                    }
                }


            }
        });
        btnZhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserLogin()) {
                    // initShareDidan must run first, because showShartDialog uses the shareDialog
                    // and web link it creates.
                    initShareDidan(model);
                    showShartDialog();
                }

            }
        });
        imgReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserLogin()) {
                    Intent intent = new Intent(DidanFindBuildByMapActivity.this, DidanReportClientActivity.class);
                    intent.putExtra("Build", model);
                    startActivity(intent);
                }


            }
        });

    }

    public void clickZan(final DidanBuildingBean.Result.Build model, final Button btnZan, final TextView tvNums) {
        // Sends type "1" with the member id from loginBean. Callers pass checkUserLogin first, so
        // loginBean is set. On success the icon switches, likeState becomes "1" and the count
        // shows likeCount plus one, e.g. "5" shows "6".
        RequestParams params = new RequestParams("http://www.house-map.example:20001/app/building/memberLikeOrCollect");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("memberId", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");//会员ID
        params.addBodyParameter("bulidingId", model.getId() + "");//项目楼盘ID或者内容ID
        params.addBodyParameter("type", "1");//1点赞 2 收藏
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------蓝房楼盘点赞：" + "result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                btnZan.setBackgroundResource(R.mipmap.csdz);
                                model.setLikeState("1");
                                tvNums.setVisibility(View.VISIBLE);
                                if (model.getLikeCount() == null || model.getLikeCount().equals("0")) {
                                    tvNums.setText(1 + "");
                                } else {
                                    // The model's likeCount is not changed. The new number exists
                                    // only in tvNums, while likeState "1" blocks a second like.
                                    tvNums.setText(Integer.parseInt(model.getLikeCount()) + 1 + "");
                                }
                            } else {
                                ToastUtlis.show(DidanFindBuildByMapActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            mHandler.sendEmptyMessage(9);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandler.sendEmptyMessage(9);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandler.sendEmptyMessage(9);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void clickShou(final DidanBuildingBean.Result.Build model, final Button btnShou) {
        // Sends type "2" for the shown project. The server reply does not say the new state, so
        // success flips collectState locally: null or "0" becomes "1" with the filled icon, and
        // otherwise it becomes "0".
        RequestParams params = new RequestParams("http://www.house-map.example:20001/app/building/memberLikeOrCollect");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("memberId", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");//会员ID
        params.addBodyParameter("bulidingId", model.getId() + "");//项目楼盘ID或者内容ID
        params.addBodyParameter("type", "2");//1点赞 2 收藏
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------蓝房楼盘收藏：" + "result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                if (model.getCollectState() == null || model.getCollectState().equals("0")) {
                                    btnShou.setBackgroundResource(R.mipmap.xinc);
                                    model.setCollectState("1");
                                } else {
                                    btnShou.setBackgroundResource(R.mipmap.xinh);
                                    model.setCollectState("0");
                                }
                            } else {
                                ToastUtlis.show(DidanFindBuildByMapActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            mHandler.sendEmptyMessage(9);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandler.sendEmptyMessage(9);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandler.sendEmptyMessage(9);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //友盟分享
    private DD_ShareDialog shareDialog;
    /**
     * The share link built by initShareDidan and read by the share-sheet listener for each share
     * target.
     */
    UMWeb web;

    /**
     * Opens mLoadingDialog when a share starts and closes it on result, error or cancel. An error
     * message containing "2008" gets the install-client toast, and cancel shows a toast only for
     * the SINA target.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            SocializeUtils.safeShowDialog(mLoadingDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.e("-----------------------------分享onResult");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            Toast.makeText(DidanFindBuildByMapActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.e("-----------------------------分享onError");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            if (t.getMessage().contains("2008")) {
                Toast.makeText(DidanFindBuildByMapActivity.this, "请安装客户端", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DidanFindBuildByMapActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.e("-----------------------------分享onCancel");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            if (platform.name().equals("SINA")) {
                Toast.makeText(DidanFindBuildByMapActivity.this, "分享取消", Toast.LENGTH_SHORT).show();

            }
        }
    };

    public void initShareDidan(final DidanBuildingBean.Result.Build model) {
        // The link carries the project id plus the current user's invite code and id from
        // userInfoBean. The thumbnail is a bundled image.
        UMImage image = new UMImage(this, R.mipmap.dd_share);//资源文件
        //网址分享
        web = new UMWeb("http://www.house-map.example:20002/floor/floorInfShare.html?id="
                + model.getId() + "&myInviteCode=" + SmurfsApplication.userInfoBean.getResult().getMyInviteCode() + "&userId=" + SmurfsApplication.userInfoBean.getResult().getId());
        web.setTitle("蓝房");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("蓝房让卖房更简单");//描述


        shareDialog = new DD_ShareDialog(DidanFindBuildByMapActivity.this, R.style.MyDialogStyle, new DD_ShareDialog.DialogListener() {
            @Override
            public void onclick(View view) {
                int permissionCheck = ContextCompat.checkSelfPermission(DidanFindBuildByMapActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Any button except cancel first needs the storage permission. Without it, the
                // permission is requested with code 2 and nothing is shared, so the user taps
                // again after granting.
                if (view.getId() != R.id.share_cannel && permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DidanFindBuildByMapActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    switch (view.getId()) {

                        case R.id.share_qq:
                            showLoadingDialog("分享蓝房...");
                            new ShareAction(DidanFindBuildByMapActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(umShareListener).withMedia(web).share();
                            // Each share target starts its ShareAction, then closes the sheet. The
                            // loading dialog stays open until umShareListener reports an outcome.
                            shareDialog.dismiss();
                            break;
                        case R.id.share_zone:
                            showLoadingDialog("分享蓝房...");
                            new ShareAction(DidanFindBuildByMapActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_weixin:
                            showLoadingDialog("分享蓝房...");
                            new ShareAction(DidanFindBuildByMapActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;

                        case R.id.share_friend:
                            showLoadingDialog("分享蓝房...");
                            new ShareAction(DidanFindBuildByMapActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_sina:
                            showLoadingDialog("分享蓝房...");
                            new ShareAction(DidanFindBuildByMapActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_cannel:
                            shareDialog.dismiss();
                            break;
                    }

                }
            }
        });

    }

    public void showShartDialog() {
        // Makes the share sheet full-width at the bottom of the screen with no padding, closable
        // by a tap outside. shareDialog must already exist from initShareDidan.
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);//添加
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    /**
     * @return true表示已登录 false 未登录
     */
    private boolean checkUserLogin() {
        // A null loginBean means logged out. The user gets a toast and the login screen, and the
        // caller's action does not run.
        if (SmurfsApplication.loginBean == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(DidanFindBuildByMapActivity.this, DidanLoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

}
