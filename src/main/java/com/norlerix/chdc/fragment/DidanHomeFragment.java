/*
 * Drives the home screen: a header with an image banner and shortcut entries, a row of category
 * tabs built from a data dictionary, and a paged list of buildings that can be refreshed, extended
 * and filtered. Each resume runs onLazyLoads, which fetches whatever has not arrived yet (tabs,
 * banner images, cities, provinces, a search cache) and silently logs in or reloads the user
 * profile. Building requests combine the page counter, the selected tab, the chosen city and
 * filter values held in static SmurfsApplication fields. They also send the token and cookie that
 * login copies into FinalContent. Network results reach the views through three Handlers keyed by
 * message codes.
 */
package com.norlerix.chdc.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.home.DidanAdDetailActivity;
import com.norlerix.chdc.activity.home.DidanBuildingDetailActivity;
import com.norlerix.chdc.activity.home.DidanFindBuildByMapActivity;
import com.norlerix.chdc.activity.home.DidanNewsActivity;
import com.norlerix.chdc.activity.home.DidanSearchActivity;
import com.norlerix.chdc.activity.home.DidanSelectActivity;
import com.norlerix.chdc.activity.login.DidanLoginActivity;
import com.norlerix.chdc.activity.login.DidanOtherLoginActivity;
import com.norlerix.chdc.activity.mine.DidanApplyActivity;
import com.norlerix.chdc.activity.mine.DidanCalculatorActivity;
import com.norlerix.chdc.activity.mine.DidanClientSnatchActivity;
import com.norlerix.chdc.activity.mine.DidanMyClientActivity;
import com.norlerix.chdc.activity.mine.DidanReportClientActivity;
import com.norlerix.chdc.adapter.DidanBuildingFragmentAdapter;
import com.norlerix.chdc.base.BaseFragment;
import com.norlerix.chdc.imagecarousel.ImageCarousel;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.model.DidanCityBean;
import com.norlerix.chdc.model.DidanLoginBean;
import com.norlerix.chdc.model.DidanTopImgBean;
import com.norlerix.chdc.model.DidanTopItemBean;
import com.norlerix.chdc.model.DidanUserInfoBean;
import com.norlerix.chdc.utils.ContextUtils;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.NetManager;
import com.norlerix.chdc.utils.SPUtil;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;
import com.norlerix.chdc.view.MyImageLoader;
import com.norlerix.chdc.view.dialog.DD_LoadingDialog;
import com.norlerix.chdc.view.dialog.DD_ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.Serializable;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * The fragment is its own click listener for the header shortcuts and for the search, filter and
 * city bars. Row actions in the building list go through the adapter's MyClickInterface instead.
 */
public class DidanHomeFragment extends BaseFragment implements View.OnClickListener {
    //视图
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.lay_city)
    LinearLayout layCity;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.lay_select)
    LinearLayout laySelect;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.NavigationView_FABtn)
    FloatingActionButton fABtn;
    @BindView(R.id.NavigationView_FABtn2)
    FloatingActionButton fABtn2;
    @BindView(R.id.lay_top_item)
    LinearLayout layTopItem;

    private NetManager netManager;
    /**
     * Inflated once in initView and added as the list header. It holds the banner and the four
     * shortcut entries, so setListener and setmBanner both need it to exist first.
     */
    private View headerView;
    private TextView mTvPagerTitle;
    private ViewPager mViewPager;
    private LinearLayout mLineLayoutDot;

    /**
     * Turns imageInfoList into a list of image URLs and configures the Banner inside headerView.
     * It returns early when no images were loaded, leaving the banner untouched. It runs from
     * mHandler message 1, which getHomeImgList posts only after a non-empty response. A click
     * index matches imageInfoList because imageUrls is built from it in the same order.
     */
    private void setmBanner() {
        if (imageInfoList == null || imageInfoList.size() == 0) return;
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < imageInfoList.size(); i++) {
            imageUrls.add(imageInfoList.get(i).getHeadImg());
            LogUtil.e("-------------------------"+i+"图片地址："+imageInfoList.get(i).getHeadImg());
        }
        mBanner = (Banner) headerView.findViewById(R.id.tv_activity_banner);
        // Records the position reported while a page scrolls into picPostion; the other two
        // callbacks are left empty.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.e("-------------------------轮播图当前位置：" + position);
                picPostion = position;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new MyImageLoader());
        //设置图片集合
        mBanner.setImages(imageUrls);
        //设置动画
        mBanner.setBannerAnimation(Transformer.CubeIn);
        //是否开启自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置点击事件，下标是从0开始
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtil.e("-------------------------点击轮播图："+position);
                Intent intent = new Intent(getActivity(), DidanAdDetailActivity.class);
                // Passes the clicked image's bean to the ad detail screen, cast to Serializable so
                // it can travel as an intent extra.
                intent.putExtra("Bean", (Serializable) imageInfoList.get(position));
                startActivity(intent);
            }
        });
        //开始调用的方法，启动轮播图
        mBanner.start();
    }
    private Banner mBanner ;
    private int picPostion = 0;
    private ImageCarousel imageCarousel;
    /**
     * Created by initShareDidan for each share, so showShartDialog can only run after that call.
     */
    private DD_ShareDialog shareDialog;
    /**
     * Each showLoadingDialog call replaces this reference. dismissLoadingDialog and the share
     * callbacks act on whichever dialog it holds at that moment.
     */
    private DD_LoadingDialog mLoadingDialog ;

    /**
     * Creates the NetManager only if none exists yet, so an existing instance is kept.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (netManager == null) {
            netManager = new NetManager();
        }
    }

    /**
     * As a side effect, sets the city-picker theme on the host activity before handing back this
     * fragment's layout id.
     */
    @Override
    protected int setLayoutResouceId() {
        //调用主题
        getActivity().setTheme(R.style.DefaultCityPickerTheme);
        return R.layout.fragment_home_didan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    /**
     * Closes any leftover loading dialog, then reloads missing data through onLazyLoads. After
     * that it handles two deferred jobs: syncing the collect icon of the row opened in the detail
     * screen, and reloading the list if the filter screen has finished.
     */
    @Override
    public void onResume() {
        super.onResume();
        dismissLoadingDialog();
        onLazyLoads();
        LogUtil.e("----------------------DidanHomeFragment:onResume()");
        // mBuilding and collectButton are set together only in onClickItem, and the flag is
        // cleared first, so the sync runs once per trip to the detail screen. Example:
        // buildCollectState 0 on return sets the model's collectState to "0" and shows the xinh
        // icon; any other value shows xinc and sets "1".
        try {
            if (isGotoBuildDetail) {
                isGotoBuildDetail = false;
                if (SmurfsApplication.buildCollectState==0) {
                    mBuilding.setCollectState("0");
                    collectButton.setBackgroundResource(R.mipmap.xinh);
                }else {
                    collectButton.setBackgroundResource(R.mipmap.xinc);
                    mBuilding.setCollectState("1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isSelectOver is a shared one-shot flag. Clearing it before the reload stops later
        // resumes from reloading again.
        if (SmurfsApplication.isSelectOver) {
            SmurfsApplication.isSelectOver = false;
            getBuildingFromSelect();
        }
    }

    /**
     * Public entry that repeats only the login or profile step of onLazyLoads. When neither mobile
     * data nor Wi‑Fi is open it does nothing. With no LoginBean it calls login(), which itself
     * returns when no phone or password is stored.
     */
    public void reFresh() {
        LogUtil.e("-----------------------DidanHomeFragment:reFresh");
        if (netManager == null) {
            netManager = new NetManager();
        }
        if (NetManager.isOpenNetwork(getActivity()) || NetManager.isOpenWifi(getActivity())) {
            if (SmurfsApplication.loginBean == null) {//登录
                login();

            } else {
                getUserInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Wires the list: the header, the row-action callbacks, the adapter and the pull-to-refresh
     * and load-more listeners.
     */
    @Override
    protected void initView() {
        super.initView();
        //账号类型为3时显示浮动按钮
        if (SmurfsApplication.loginBean != null && SmurfsApplication.loginBean.getResult().getAccount().getType().equals("3")) {
            fABtn.setVisibility(View.VISIBLE);
            fABtn2.setVisibility(View.VISIBLE);
        }

        fABtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(mActivity, DidanClientSnatchActivity.class));
            }
        });
        // Starts the button animation even when the buttons stay hidden.
        setAnimation();

        // The null check reuses the first inflation, so headerView keeps its views when the
        // fragment's view is rebuilt.
        if (headerView == null) {
            headerView = View.inflate(mActivity, R.layout.didan_item_header_home, null);
        }
        // addHeaderView runs before setAdapter; on older platform versions ListView rejects a
        // header added after an adapter is set.
        lvView.addHeaderView(headerView);
        // The adapter reports each row action with the row's model and the views to update. All
        // five callbacks first pass checkUserLogin, which opens the login screen and returns false
        // when loginBean is null.
        adapter.setMyClickInterface(new DidanBuildingFragmentAdapter.MyClickInterface() {
            @Override
            public void onClickZan(DidanBuildingBean.Result.Build model, Button btnZan, TextView tvNums) {
                if (checkUserLogin()) {
                    // A null likeState is treated like "0", so the like request is still sent; an
                    // already liked row only shows a toast.
                    if (model.getLikeState() == null || model.getLikeState().equals("0")) {//未点赞，或未请求到详情
                        clickZan(model, btnZan, tvNums);
                    }else {
                        Toast.makeText(getActivity(),"已赞过",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onClickShou(DidanBuildingBean.Result.Build model, Button btnShou) {
                if (checkUserLogin()) {
                    // Both branches call clickShou. Whether the icon turns on or off is decided in
                    // its success callback from the model's collectState.
                    if (model.getCollectState() == null || model.getCollectState().equals("0")) {//未收藏，或未请求到详情
                        clickShou(model, btnShou);
                    }else {
                        clickShou(model, btnShou);
                    }
                }
            }

            @Override
            public void onClickZhuan(DidanBuildingBean.Result.Build model) {
                if (checkUserLogin()) {
                    // Sharing needs the profile because initShareDidan puts the invite code and
                    // user id into the share link. Without a profile it re-requests one and the
                    // user must tap again.
                    if (SmurfsApplication.userInfoBean == null || SmurfsApplication.userInfoBean.getResult() == null) {
                        Toast.makeText(getActivity(), "操作失败,请重试", Toast.LENGTH_SHORT).show();
                        getUserInfo();
                        return;
                    }
                    initShareDidan(model);
                    showShartDialog();
                }
            }

            @Override
            public void onClickReport(DidanBuildingBean.Result.Build model) {
                if (checkUserLogin()) {
                    // Gate by profile type. Type "4" is sent to the apply screen. Type "1" is
                    // blocked while approveStatus is "0" or "2". Any other type, a null
                    // approveStatus or a missing profile goes straight to the report screen with
                    // the building.
                    if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("4")) {
                        ToastUtlis.show(getActivity(), R.string.tip_applay);
                        startActivity(new Intent(mActivity, DidanApplyActivity.class));
                    }else if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("1")) {//审批状态 0审核中 2驳回
                        if (SmurfsApplication.userInfoBean.getResult().getApproveStatus()!= null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("0")) {
                            ToastUtlis.show(getActivity(), "公司审核中");
                        }else if (SmurfsApplication.userInfoBean.getResult().getApproveStatus()!= null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("2")) {
                            ToastUtlis.show(getActivity(), "公司审核驳回");
                        }else {
                            Intent intent = new Intent(getActivity(), DidanReportClientActivity.class);
                            intent.putExtra("Build", model);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), DidanReportClientActivity.class);
                        intent.putExtra("Build", model);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onClickItem(DidanBuildingBean.Result.Build model, Button button) {
                if (checkUserLogin()) {
                    // Remembers the model and its collect button so onResume can copy the state
                    // set in the detail screen back into this row.
                    isGotoBuildDetail = true;
                    mBuilding = model;
                    collectButton = button;
                    Intent intent = new Intent(mActivity, DidanBuildingDetailActivity.class);
                    intent.putExtra("Build", model);
                    startActivity(intent);
                }
            }
        });
        lvView.setAdapter(adapter);
        lvView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        // Pull-to-refresh restarts at page 1 and asks getBuildingList to replace the list on
        // success.
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                LogUtil.e("-------------刷新楼盘");
                pageNum = 1;
                getBuildingList(true);
            }
        });
        // Load-more advances the page before requesting it. getBuildingList steps the page back if
        // nothing is appended, so a failed request for page 3 leaves pageNum at 2.
        swipeFlushView.setOnLoadListener(new DidanSwipeFlushView.OnLoadListener() {
            @Override
            public void onLoad() {
                LogUtil.e("-------------加载更多楼盘");
                pageNum++;
                getBuildingList(false);
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        headerView.findViewById(R.id.lay_ddtt).setOnClickListener(this);
        headerView.findViewById(R.id.lay_wdkh).setOnClickListener(this);
        headerView.findViewById(R.id.lay_dtzf).setOnClickListener(this);
        headerView.findViewById(R.id.lay_ggjsq).setOnClickListener(this);
        laySearch.setOnClickListener(this);
        laySelect.setOnClickListener(this);
        layCity.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. Search, news and my clients require login; filter, map search and the
     * calculator open without it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_city://选择城市
                // The picker is built only from a non-empty city list. Otherwise the list is
                // requested again and the user has to tap once more after it arrives.
                if (SmurfsApplication.cityList == null || SmurfsApplication.cityList.getResult() == null || SmurfsApplication.cityList.getResult().size() <= 0) {
                    Toast.makeText(getActivity(),"操作失败,请重试",Toast.LENGTH_SHORT).show();
                    getCity();
                }else {
                    changeCityResultToCity();
                }
                break;
            case R.id.lay_search://开始搜索
                if (checkUserLogin()) {
                    startActivity(new Intent(mActivity, DidanSearchActivity.class));
                }

                break;
            case R.id.lay_select://筛选
                startActivity(new Intent(mActivity, DidanSelectActivity.class));
                break;
            case R.id.lay_ddtt://头条
                if (checkUserLogin()) {
                    startActivity(new Intent(mActivity, DidanNewsActivity.class));
                }
                break;
            case R.id.lay_wdkh://我的客户
                if (checkUserLogin()) {
                    // Same type and approval gate as onClickReport in initView, ending at the
                    // client list instead of the report screen.
                    if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("4")) {
                        ToastUtlis.show(getActivity(), R.string.tip_applay);
                        startActivity(new Intent(mActivity, DidanApplyActivity.class));
                    }else if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("1")) {//审批状态 0审核中 2驳回
                        if (SmurfsApplication.userInfoBean.getResult().getApproveStatus()!= null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("0")) {
                            ToastUtlis.show(getActivity(), "公司审核中");
                        }else if (SmurfsApplication.userInfoBean.getResult().getApproveStatus()!= null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("2")) {
                            ToastUtlis.show(getActivity(), "公司审核驳回");
                        }else {
                            startActivity(new Intent(mActivity, DidanMyClientActivity.class));
                        }
                    } else {
                        startActivity(new Intent(mActivity, DidanMyClientActivity.class));
                    }
                }
                break;
            case R.id.lay_dtzf://地图找房
                startActivity(new Intent(mActivity, DidanFindBuildByMapActivity.class));
                break;
            case R.id.lay_ggjsq://计算器
                startActivity(new Intent(mActivity, DidanCalculatorActivity.class));
                break;
            case R.id.tv_more://更多热门楼盘
                break;
            default:
                break;
        }
    }

    //城市列表
    private List<City> cities;
    //热门城市列表
    private List<HotCity> hotCities;

    /**
     * Each fetch is guarded by a flag or a null shared field, so repeated resumes only request
     * what has not arrived yet. The first building page is not requested here. setTopItem loads it
     * once the tabs exist, because getBuildingList needs currentItem.
     */
    protected void onLazyLoads() {
        if (!isHasItem) {
            selectDataDictItem();
        }
        if (!isHasImg) {
            getHomeImgList();
        }
        // The city comes from preferences under "select_city", or from a built-in default. Its
        // code "370100" is also getBuildingList's fallback cityId. The city is copied into
        // SmurfsApplication.selectCity before any list request reads it.
        City city = (City) ContextUtils.getObjFromSp(getActivity(), "select_city");
        if (city == null) {
            city = new City("济南市","","jinan","370100","济南");
        }
        SmurfsApplication.selectCity = city;
        tvCity.setText(city.getShortName());
        if (SmurfsApplication.cityList == null) {
            getCity();
        }
        if (SmurfsApplication.provinceList == null) {
            getProvince();
        }
        // Login runs only while mobile data or Wi‑Fi is open. With a LoginBean already present,
        // only the profile is refreshed.
        if (NetManager.isOpenNetwork(getActivity()) || NetManager.isOpenWifi(getActivity())) {
            if (SmurfsApplication.loginBean == null) {//登录
                login();
            } else {
                getUserInfo();
            }
        }
        // getBuildingList(String) stores only a non-empty result, so an empty answer leaves
        // searchBuilding null and is retried on the next resume.
        if (SmurfsApplication.searchBuilding == null) {
            getBuildingList("");
        }
    }

    /**
     * Set by setTopItem once tabs arrive, which stops onLazyLoads from fetching them again.
     */
    private boolean isHasItem = false;
    /**
     * Tab beans in display order, index-aligned with itemListTv.
     */
    private List<DidanTopItemBean.Result> itemList = null;
    //通过数据字典加载 topItem
    private void selectDataDictItem() {
        RequestParams params = new RequestParams("http://app.example:20001/app/dataDictItem/selectDataDictItem");
        params.addBodyParameter("value", "" + 37);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        DidanTopItemBean info = new Gson().fromJson(result, DidanTopItemBean.class);
                        setTopItem(info.getResult());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * One TextView per tab in the same order as itemList, so index i of both lists refers to the
     * same tab when the colors are switched.
     */
    private List<TextView> itemListTv = new ArrayList<>();

    /**
     * The selected tab. Its seq chooses the ordering parameters in getBuildingList, and while it
     * is null no list request is sent.
     */
    private DidanTopItemBean.Result currentItem = null;

    /**
     * Builds one bold, 15sp, equal-width TextView per tab in layTopItem, tags each with its bean,
     * selects the first tab, then loads page 1. A null or empty list returns before isHasItem is
     * set, so the next resume fetches the tabs again.
     */
    private void setTopItem(List<DidanTopItemBean.Result> list) {
        if (list == null || list.size() == 0) {
            return;
        } else {
            isHasItem = true;
        }
        this.itemList = list;
        for (int i = 0; i < itemList.size(); i++) {
            TextView textView = new TextView(getActivity());
            // Width 0 with weight 1 shares the row equally, so three tabs each take a third.
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            textView.setText(itemList.get(i).getName());
            textView.setGravity(Gravity.CENTER);
            if (i == 0) {
                currentItem = itemList.get(i);
                itemList.get(i).setSelect(true);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else {
                itemList.get(i).setSelect(false);
                textView.setTextColor(getResources().getColor(R.color.colorBlack));
            }
            textView.setTextSize(15);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTag(itemList.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Finds the clicked tab through its tag. The loop recolors every tab, and
                        // only the one with the matching id becomes currentItem and starts a
                        // page-1 reload behind a loading dialog.
                        DidanTopItemBean.Result item = (DidanTopItemBean.Result) v.getTag();
                        LogUtil.e("-------------被点击:" + item.getId());
                        for (int i = 0; i < itemList.size(); i++) {
                            if (item.getId() == itemList.get(i).getId()) {
                                LogUtil.e("-------------是被点击的:" + itemList.get(i).getId());
                                currentItem = item;
                                itemList.get(i).setSelect(true);
                                itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                                showLoadingDialog("正在加载...");
                                pageNum = 1;
                                getBuildingList(true);
                            } else {
                                LogUtil.e("-------------不是被点击的:" + itemList.get(i).getId());
                                itemList.get(i).setSelect(false);
                                itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorBlack));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            layTopItem.addView(textView);
            itemListTv.add(textView);
        }
        // The initial list load happens here rather than in onLazyLoads, after currentItem has
        // been set to the first tab.
        pageNum = 1;
        getBuildingList(true);
    }

    /**
     * Set once a non-empty image list arrives, which stops onLazyLoads from fetching it again.
     */
    private boolean isHasImg = false;
    private List<DidanTopImgBean.Result> imageInfoList = null;

    //获取首页轮播图
    private void getHomeImgList() {
        RequestParams params = new RequestParams("http://app.example:20001/app/image/list");
        params.addBodyParameter("type", "2");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取首页轮播图：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        DidanTopImgBean info = new Gson().fromJson(result, DidanTopImgBean.class);
                        imageInfoList = info.getResult();
                        if (imageInfoList != null && imageInfoList.size() > 0) {
                            isHasImg = true;
                            // 设置轮播图
                            mHandler.sendEmptyMessage(1);
                        } else {
                            LogUtil.e("-----------------------轮播图为空");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 初始化轮播图
     */
    private void initViewPager() {
        if (imageInfoList == null || imageInfoList.size() == 0) return;
        LogUtil.e("--------------------------initViewPager()");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mLineLayoutDot = (LinearLayout) findViewById(R.id.lineLayout_dot);
        mTvPagerTitle = (TextView) findViewById(R.id.tv_pager_title);
        List<SimpleDraweeView> draweeViews = new ArrayList<>();
        String[] titleArray = new String[imageInfoList.size()];
        for (int i = 0; i < imageInfoList.size(); i++) {
            titleArray[i] = imageInfoList.get(i).getTitle();
            SimpleDraweeView draweeView = new SimpleDraweeView(getActivity());
            // A 1.78 aspect ratio sets each view's height from its width, so a 1080 px wide view
            // is about 607 px tall.
            draweeView.setAspectRatio(1.78f);
            draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(ContextCompat.getDrawable(getActivity(),R.mipmap.wu), ScalingUtils.ScaleType.CENTER_CROP)
                    .build());

            draweeView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // headImg is a path appended to the server host. ResizeOptions asks Fresco to
            // downsample the image to about 1280x720 before decoding.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("http://app.example:20001" + imageInfoList.get(i).getHeadImg()))
                    .setResizeOptions(new ResizeOptions(1280, 720))
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .build();
            draweeView.setController(controller);
            //传递图片信息
            draweeView.setTag(imageInfoList.get(i));
            //点击事件
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtlis.show(getActivity(), ((DidanTopImgBean.Result) v.getTag()).getTitle());
                }
            });

            draweeViews.add(draweeView);
        }
        //dot容器，小灰点的容器
        dots = addDots(mLineLayoutDot, fromResToDrawable(getActivity(),
                R.drawable.ic_dot_focused), draweeViews.size());

        imageCarousel = new ImageCarousel(getActivity(), mViewPager, mTvPagerTitle, dots, 5000);
        imageCarousel.init(draweeViews, titleArray)
                .startAutoPlay();
        imageCarousel.start();
    }

    /**
     * 添加小灰点
     */
    private int addDot(final LinearLayout dotLinearLayout, Drawable dotDrawable) {
        final View dot = new View(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = 16;
        layoutParams.height = 16;
        layoutParams.setMargins(4, 0, 4, 0);
        dot.setLayoutParams(layoutParams);
        dot.setBackground(dotDrawable);
        dot.setId(View.generateViewId());
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dotLinearLayout.addView(dot);
            }
        });
        return dot.getId();
    }

    /**
     * Thin static wrapper over ContextCompat.getDrawable for the given resource id.
     */
    public static Drawable fromResToDrawable(Context context, int resDrawable) {
        return ContextCompat.getDrawable(context, resDrawable);
    }

    private List<View> dots;

    /**
     * Adds size dots and collects each one by looking up the id addDot returns. For example, size
     * 4 yields four dots in insertion order, which is the page order.
     */
    private List<View> addDots(LinearLayout dotLinearLayout, Drawable drawable, int size) {
        List<View> dots = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            dots.add(findViewById(addDot(dotLinearLayout, drawable)));
        }
        return dots;
    }


    /**
     * Receives main-thread work from network callbacks and the city picker. Message 1 builds the
     * banner, 2 applies and saves a picked city, and 6 applies a loaded profile. Built with the
     * no-argument constructor, it is bound to the looper of the thread that creates the fragment.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://设置轮播图
                    setmBanner();
                    break;
                case 2://城市被选择了
                    // Shows the picked city and saves it as "select_city", so the next onLazyLoads
                    // restores it.
                    tvCity.setText(SmurfsApplication.selectCity.getShortName());
                    ContextUtils.saveObj2SP(getActivity(), SmurfsApplication.selectCity, "select_city");

                    // The history list under "select_city_list" feeds the picker's hot cities. A
                    // city is appended only if no saved entry has the same code, so picking code
                    // 370100 twice keeps one entry. Null entries are skipped in the comparison.
                    List<City> cityList = (List<City>) ContextUtils.getObjFromSp(getActivity(), "select_city_list");
                    if (cityList == null) {
                        cityList = new ArrayList<>();
                        cityList.add(SmurfsApplication.selectCity);
                        ContextUtils.saveObj2SP(getActivity(), cityList, "select_city_list");
                    } else {
                        boolean exists = false;
                        for (City c : cityList) {
                            if (c != null && TextUtils.equals(c.getCode(), SmurfsApplication.selectCity.getCode())) exists = true;
                        }
                        if (!exists) cityList.add(SmurfsApplication.selectCity);
                        ContextUtils.saveObj2SP(getActivity(), cityList, "select_city_list");
                        LogUtil.e("----------------cityList:" + cityList.size());
                    }

                    break;
                case 6:
                    // Profile type "3" shows the floating buttons and restarts their animation;
                    // any other type, or a missing profile, hides them.
                    if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("3")) {
                        fABtn.setVisibility(View.VISIBLE);
                        fABtn2.setVisibility(View.VISIBLE);
                        setAnimation();
                    } else {
                        fABtn.setVisibility(View.GONE);
                        fABtn2.setVisibility(View.GONE);
                    }
                    // When a stored device token exists and differs from the one in the profile,
                    // DidanOtherLoginActivity is opened. With no stored token or no profile,
                    // nothing happens.
                    String temeToken = SPUtil.getData("deviceToken");
                    if (temeToken != null && SmurfsApplication.userInfoBean != null && !temeToken.equals(SmurfsApplication.userInfoBean.getResult().getDeviceToken())) {
                        Intent it3 = new Intent();
                        it3.setClass(getContext(), DidanOtherLoginActivity.class);
                        startActivity(it3);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //设置浮动按钮动画
    private void setAnimation() {
        fABtn.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.floatingactionbutton_anim);
        animation.setInterpolator(new LinearInterpolator());
        fABtn.startAnimation(animation);//开始动画
    }

    /**
     * 根据筛选信息条件，拼接请求参数
     */
    private RequestParams getSearchInfo(RequestParams params) {
        if (SmurfsApplication.selectTown != null) {
            params.addBodyParameter("townId", SmurfsApplication.selectTown.getId() + "");//区
            LogUtil.e("---------------------筛选区域townId:" + SmurfsApplication.selectTown.getId());
        }
        if (SmurfsApplication.selectCircle != null) {
            params.addBodyParameter("businesscircleId", SmurfsApplication.selectCircle.getCircleId() + "");//商圈
            LogUtil.e("---------------------筛选商圈businesscircleId:" + SmurfsApplication.selectCircle.getCircleId());
        }
        if (SmurfsApplication.selectItem1 != null) {
            params.addBodyParameter("property", SmurfsApplication.selectItem1.getId() + "");//物业
            LogUtil.e("---------------------筛选物业Id:" + SmurfsApplication.selectItem1.getId());

        }
        if (SmurfsApplication.selectItem2 != null) {
            params.addBodyParameter("roomNum", SmurfsApplication.selectItem2.getId() + "");//户型
            LogUtil.e("---------------------筛选户型Id:" + SmurfsApplication.selectItem2.getId());
        }
        // A note with a dash is split into bounds: "80-120" sends minArea 80, maxArea 120 and an
        // empty maxAreaStr. "-120" gives an empty minArea. "80-" splits into one part, so nothing
        // is sent. A note without a dash is sent whole as maxAreaStr with empty bounds.
        if (SmurfsApplication.selectItem3 != null) {//面积：-分割
            String note = SmurfsApplication.selectItem3.getNote();
            LogUtil.e("---------------------筛选面积:" + note);
            if (note != null && note.length() > 0) {
                if (note.contains("-")) {
                    String[] temp = SmurfsApplication.selectItem3.getNote().split("-");
                    if (temp.length >= 2) {
                        params.addBodyParameter("minArea", temp[0]);
                        params.addBodyParameter("maxArea", temp[1]);
                        params.addBodyParameter("maxAreaStr","");
                        LogUtil.e("---------------------筛选面积1:" + temp[0] + "，" + temp[1]);
                    }
                } else {//xxx以上，整串传入
                    params.addBodyParameter("minArea", "");
                    params.addBodyParameter("maxArea", "");
                    params.addBodyParameter("maxAreaStr",note);
                    LogUtil.e("---------------------筛选面积2:" + note);
                }

            }
        }
        if (SmurfsApplication.selectItem4 != null) {
            // The parameter name handDateld is sent exactly as spelled here.
            params.addBodyParameter("handDateld", SmurfsApplication.selectItem4.getId() + "");//交房时间
            LogUtil.e("---------------------筛选交房时间Id:" + SmurfsApplication.selectItem4.getId());

        }
        if (SmurfsApplication.selectItem5 != null) {
            params.addBodyParameter("commissionLevel", SmurfsApplication.selectItem5.getId() + "");//佣金水平
            LogUtil.e("---------------------佣金水平Id:" + SmurfsApplication.selectItem5.getId());
        }
        if (SmurfsApplication.selectItem6 != null) {
            params.addBodyParameter("holdingSpeed", SmurfsApplication.selectItem6.getId() + "");//结佣速度
            LogUtil.e("---------------------结佣速度Id:" + SmurfsApplication.selectItem6.getId());
        }
        // For both price orderings, 0 means no sorting and the parameter is left out; any other
        // value is sent as text.
        if (SmurfsApplication.isSingleLowHigh != 0) {
            params.addBodyParameter("priceSeq", SmurfsApplication.isSingleLowHigh + "");//单价
            LogUtil.e("---------------------单价:" + SmurfsApplication.isSingleLowHigh);
        }
        if (SmurfsApplication.isTotalLowHigh != 0) {
            params.addBodyParameter("priceTotalSeq", SmurfsApplication.isTotalLowHigh + "");//总价
            LogUtil.e("---------------------总价:" + SmurfsApplication.isTotalLowHigh);
        }
        return params;
    }

    /******************************************获取楼盘信息 *****************************************/
    private DidanBuildingFragmentAdapter adapter = new DidanBuildingFragmentAdapter();
    /**
     * Accumulates every loaded page. It is cleared only on a refresh, or when the server reports
     * zero pages.
     */
    private List<DidanBuildingBean.Result.Build> listBuilding = new ArrayList<>();

    //获取建筑物列表
    private void getBuildingList(final boolean isRefresh) {
        RequestParams params = new RequestParams("http://app.example:20001/app/building/buildList");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("pageSize", "" + pageSize);
        params.addBodyParameter("pageNumber", "" + pageNum);
        // Without a selected city, the list uses the default code "370100" that onLazyLoads also
        // falls back to.
        if (SmurfsApplication.selectCity != null) {
            params.addBodyParameter("cityId", SmurfsApplication.selectCity.getCode());
        } else {
            params.addBodyParameter("cityId", "370100");
        }
        // Without a selected tab no request is sent. A load-more step is undone, the failure
        // message is shown, and the tabs are requested again; their arrival loads page 1 through
        // setTopItem.
        if (currentItem == null) {
            if (!isRefresh && pageNum > 1) pageNum--;
            dismissLoadingDialog();
            mHandlerBuilding.sendEmptyMessage(-1);
            selectDataDictItem();
            return;
        }
        // Tab seq 1 adds isRecommended=1, seq 2 adds isNew=1, and any other seq sends seq 4 alone.
        switch (currentItem.getSeq()) {
            case 1:
                params.addBodyParameter("seq", "1");
                params.addBodyParameter("isRecommended", "1");
                break;
            case 2:
                params.addBodyParameter("seq","2");
                params.addBodyParameter("isNew","1");
                break;
            default:
                params.addBodyParameter("seq", "4");
                break;
        }

        params = getSearchInfo(params);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            // Records whether this response actually added a page. onFinished reads it to decide
            // whether to undo the page increment.
            private boolean pageLoaded = false;

            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                LogUtil.e("-------------示例获取建筑物：pageNum:" + pageNum + ",result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                DidanBuildingBean info = new Gson().fromJson(result, DidanBuildingBean.class);
                                // A reply with code "0" but no result or no list counts as a
                                // failure and goes through message -1.
                                if (info == null || info.getResult() == null || info.getResult().getList() == null) {
                                    mHandlerBuilding.sendEmptyMessage(-1);
                                } else {
                                    LogUtil.e("-------------示例获取建筑物---数量：" + info.getResult().getList().size());
                                    LogUtil.e("-------------------当前页数：" + pageNum + ",总页数：" + info.getResult().getTotalPage());
                                    // A page within totalPage is kept. A reply with totalPage 0
                                    // clears the list to show no data. A page past the end only
                                    // shows a toast. Example: with totalPage 2, load-more asks for
                                    // page 3, gets the toast, leaves pageLoaded false, and
                                    // onFinished returns pageNum to 2.
                                    if (pageNum <= info.getResult().getTotalPage()) {
                                        if (isRefresh) listBuilding.clear();
                                        pageLoaded = true;
                                        listBuilding.addAll(info.getResult().getList());
                                        adapter.setData(listBuilding);
                                        adapter.notifyDataSetChanged();
                                    } else if (info.getResult().getTotalPage() == 0) {//获取到空数据
                                        listBuilding.clear();
                                        listBuilding.addAll(info.getResult().getList());
                                        adapter.setData(listBuilding);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtlis.show(getActivity(), "无更多数据");
                                    }
                                    // Stops both spinners on every parsed success path; failure
                                    // paths stop them through message -1.
                                    swipeFlushView.setFlushing(false);
                                    swipeFlushView.setLoading(false);
                                }
                            } else {
                                mHandlerBuilding.sendEmptyMessage(-1);
                            }
                        } else {
                            mHandlerBuilding.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerBuilding.sendEmptyMessage(-1);
                    }
                } else {
                    mHandlerBuilding.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerBuilding.sendEmptyMessage(-1);
                dismissLoadingDialog();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Steps back a load-more page that was not appended, whether the request failed,
                // was cancelled or went past the last page. Refreshes and page 1 are never changed
                // here.
                if (!isRefresh && !pageLoaded && pageNum > 1) pageNum--;
            }
        });
    }

    /**
     * Message -1 stops the refresh and load-more spinners and shows the load-failed toast. Every
     * failure path of getBuildingList posts it.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerBuilding = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    Toast.makeText(getActivity(), "加载失败,请重新操作", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //是否进入了楼盘详情，返回后同步收藏状态
    private boolean isGotoBuildDetail = false;
    //下拉刷新回调
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            onLazyLoads();

        }
    };

    //从城市列表转成选择器列表
    private void changeCityResultToCity() {
        List<City> cityList = (List<City>) ContextUtils.getObjFromSp(getActivity(), "select_city_list");
        hotCities = new ArrayList<>();
        if (cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                HotCity city = new HotCity(cityList.get(i).getName(), "", cityList.get(i).getCode(), cityList.get(i).getShortName());
                hotCities.add(city);
            }
        }
        cities = new ArrayList<>();
        for (int i = 0; i < SmurfsApplication.cityList.getResult().size(); i++) {
            try {
                // Converts the first two characters of the name with pinyin4j and strips each
                // trailing tone digit. Example: "济南" gives "ji3" and "nan2", joined as "jinan". A
                // one-character name, or a character with no reading, throws, and the catch leaves
                // that city out of the picker. The server id is used as the city's code.
                String[] firstPinyin = PinyinHelper.toHanyuPinyinStringArray(SmurfsApplication.cityList.getResult().get(i).getName().charAt(0));
                String[] secondPinyin = PinyinHelper.toHanyuPinyinStringArray(SmurfsApplication.cityList.getResult().get(i).getName().charAt(1));
                String pinyin = firstPinyin[0].substring(0, firstPinyin[0].length() - 1) + secondPinyin[0].substring(0, secondPinyin[0].length() - 1);
                LogUtil.e("------------------------城市：pinyin:" + pinyin);
                City city = new City(SmurfsApplication.cityList.getResult().get(i).getName(), "", pinyin, "" + SmurfsApplication.cityList.getResult().get(i).getId(), SmurfsApplication.cityList.getResult().get(i).getShortName());
                cities.add(city);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sorting by pinyin gives the picker its alphabetical order.
        CityComparator comparator = new CityComparator();
        Collections.sort(cities, comparator);
        CityPicker.from(getActivity(), cities) //activity或者fragment
                .enableAnimation(true)//启用动画效果
                .setAnimationStyle(R.style.DefaultCityPickerTheme)//设置自定义动画
                .setLocatedCity(null)
                .setHotCities(hotCities)  //指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        SmurfsApplication.selectCity = data;
                        mHandler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLocate() {
                        //开始定位，这里模拟一下定位
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //定位完成之后更新数据
                                if (SmurfsApplication.selectCity != null) {
                                    LocatedCity locatedCity = new LocatedCity(SmurfsApplication.selectCity.getName(),
                                            "", SmurfsApplication.selectCity.getCode(), SmurfsApplication.selectCity.getShortName());
                                    CityPicker.from(getActivity(), cities).locateComplete(locatedCity, 132);
                                } else {
                                    LocatedCity locatedCity = new LocatedCity("济南市", "", "370100", "济南");
                                    CityPicker.from(getActivity(), cities).locateComplete(locatedCity, 132);
                                }
                            }
                        }, 100);
                    }
                })
                .show();
    }

    //城市排序
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            String pinyinA = lhs.getPinyin().substring(0, 1);
            String pinyinB = rhs.getPinyin().substring(0, 1);
            return pinyinA.compareTo(pinyinB);
        }
    }

    /**
     * The share payload built by initShareDidan and read when a platform button is tapped.
     */
    UMWeb web;
    //分享处理
    public void initShareDidan(DidanBuildingBean.Result.Build model) {
        UMImage image = new UMImage(getActivity(), R.mipmap.dd_share);
        String shareUrl = "http://app.example:20002/floor/floorInfShare.html?";
        web = new UMWeb(shareUrl + "id=" + model.getId() + "&myInviteCode=" + SmurfsApplication.userInfoBean.getResult().getMyInviteCode() + "&userId=" + SmurfsApplication.userInfoBean.getResult().getId());
        web.setTitle("示例");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("示例让卖房更简单");//描述

        shareDialog = new DD_ShareDialog(getActivity(), R.style.MyDialogStyle, new DD_ShareDialog.DialogListener() {
            @Override
            public void onclick(View v) {
                // Every platform button first needs storage write permission. If it is missing,
                // the permission is requested with code 2 and nothing is shared, so the user taps
                // again after granting. The cancel button skips this check.
                if (v.getId() != R.id.share_cannel && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            2);
                } else {
                    switch (v.getId()) {
                        // Each platform button shows a loading dialog, starts the share with
                        // umShareListener as the callback, and closes the share dialog.
                        case R.id.share_qq:
                            showLoadingDialog("分享示例...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_zone:
                            showLoadingDialog("分享示例...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();

                            break;
                        case R.id.share_weixin:
                            showLoadingDialog("分享示例...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_friend:
                            showLoadingDialog("分享示例...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_sina:
                            showLoadingDialog("分享示例...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_cannel:
                            shareDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Makes the dialog window full width, removes its padding, anchors it to the bottom, lets an
     * outside tap close it, and shows it. shareDialog must already exist from initShareDidan.
     */
    public void showShartDialog() {
        Window win = shareDialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(params);

        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    //友盟分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(mLoadingDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.e("-----------------------------分享onResult");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.e("-----------------------------分享onError");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            if (throwable.getMessage().contains("2008")) {
                Toast.makeText(getActivity(), "请安装客户端", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.e("-----------------------------分享onCancel");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            if (share_media.name().equals("SINA")) {
                Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Message -2 shows a generic failure toast. clickZan and clickShou post it when a response is
     * empty, has no code, or the request fails.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerNews = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -2:
                    Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //点赞
    public void clickZan(DidanBuildingBean.Result.Build model, final Button btnZan, final TextView tvNums) {
        RequestParams params = new RequestParams("http://app.example:20001/app/building/memberLikeOrCollect");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("memberId", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        params.addBodyParameter("bulidingId", model.getId() + "");
        params.addBodyParameter("type", "1");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例楼盘点赞：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                btnZan.setBackgroundResource(R.mipmap.csdz);
                                // likeCount itself is not changed here, only the number shown in
                                // tvNums.
                                model.setLikeState("1");
                                tvNums.setVisibility(View.VISIBLE);
                                if (model.getLikeCount() == null || model.getLikeCount().equals("0")){
                                    tvNums.setText("1");
                                }else {
                                    tvNums.setText((Integer.parseInt(model.getLikeCount()) +1)+"");
                                }
                            } else {
                                ToastUtlis.show(getActivity(),object.getString("msg"));
                            }
                        } else {
                            mHandlerNews.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandlerNews.sendEmptyMessage(-2);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerNews.sendEmptyMessage(-2);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //收藏
    public void clickShou(DidanBuildingBean.Result.Build model, final Button btnShou) {
        RequestParams params = new RequestParams("http://app.example:20001/app/building/memberLikeOrCollect");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("memberId", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        params.addBodyParameter("bulidingId", model.getId() + "");
        params.addBodyParameter("type", "2");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例楼盘收藏：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                if (model.getCollectState() == null || model.getCollectState().equals("0")) {//未收藏
                                    btnShou.setBackgroundResource(R.mipmap.xinc);
                                    model.setCollectState("1");
                                } else {
                                    btnShou.setBackgroundResource(R.mipmap.xinh);
                                    model.setCollectState("0");
                                }
                            } else {
                                ToastUtlis.show(getActivity(),object.getString("msg"));
                            }
                        } else {
                            mHandlerNews.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandlerNews.sendEmptyMessage(-2);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerNews.sendEmptyMessage(-2);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 描述：获取城市
     */
    private void getCity() {
        RequestParams params = new RequestParams("http://app.example:20001/city/selectCity");
        params.addHeader("token", FinalContent.TOKE);
        params.addBodyParameter("type", "2");
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取城市：result:" + result.length());
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        LogUtil.e("-------------------示例获取城市code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                try {
                                    SmurfsApplication.cityList = new Gson().fromJson(result, DidanCityBean.class);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            LogUtil.e("-------------------示例获取城市code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例获取城市json解析异常：" + e.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 描述：获取省份
     */
    private void getProvince() {
        RequestParams params = new RequestParams("http://app.example:20001/city/selectCity");
        params.addHeader("token", FinalContent.TOKE);
        params.addBodyParameter("type", "1");
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取省：result:" + result.length());
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        LogUtil.e("-------------------示例获取省code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                try {
                                    SmurfsApplication.provinceList = new Gson().fromJson(result, DidanCityBean.class);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            LogUtil.e("-------------------示例获取省code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例获取省json解析异常：" + e.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 加载层
     */
    public void showLoadingDialog(String title) {
        if (title != null) {
            mLoadingDialog = new DD_LoadingDialog(getActivity(), title);
            mLoadingDialog.show();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = mLoadingDialog.getWindow().getAttributes();
            lp.width = (int) ((display.getWidth()) * 0.5);
            lp.alpha = 0.8f;//背景不透明度
            mLoadingDialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Dismisses only the dialog held in mLoadingDialog, and only while it is showing.
     */
    public void dismissLoadingDialog() {
        //判断dialog是否存在并且正在显示
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Used after the filter screen finishes: restarts at page 1 behind a loading dialog and
     * replaces the list with the filtered result.
     */
    public void getBuildingFromSelect() {
        LogUtil.e("-------------筛选后刷新楼盘");
        pageNum = 1;
        showLoadingDialog("正在加载...");
        getBuildingList(true);
    }

    /**
     * Silent re-login with the phone and password saved in preferences; it returns at once if
     * either is missing. The live SmurfsApplication.mDeviceToken is sent when present, otherwise
     * the stored one. setUseCookie(true) lets xUtils keep the response cookies in DbCookieStore,
     * which the success callback reads.
     */
    private void login() {
        String phone = SPUtil.getData("phone");
        String pwd = SPUtil.getData("pwd");
        if (phone == null || pwd == null) {
            LogUtil.e("-------------------------HomeFragment用户登录信息为空");
            return;
        }
        String tempDeviceToken = SPUtil.getData("deviceToken");
        LogUtil.e("-------------------------HomeFragment用户登录过的手机号：" + phone);
        RequestParams params = new RequestParams("http://app.example:20001/token/login");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", pwd);
        if (SmurfsApplication.mDeviceToken == null) {
            params.addBodyParameter("deviceToken", tempDeviceToken);
        } else {
            params.addBodyParameter("deviceToken", SmurfsApplication.mDeviceToken);
        }
        params.setUseCookie(true);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------HomeFragment示例登录：" + result);
                // The JSESSIONID cookie is copied into FinalContent.COOKIE as "JSESSIONID=value"
                // and, bare, into FinalContent.TOKE. These are the header pair later requests
                // send. It is copied before the response code is checked.
                List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                for (HttpCookie cookie : cookies) {
                    String cookie_name = cookie.getName();
                    String cookie_value = cookie.getValue();
                    LogUtil.e("-------------------HomeFragment登录cookies:name:" + cookie_name);
                    if (cookie_name.equals("JSESSIONID")) {
                        FinalContent.COOKIE = "JSESSIONID=" + cookie_value;
                        FinalContent.TOKE = cookie_value;
                        break;
                    }
                }
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        if (code.equals("0")) {
                            // On code "0" it keeps the LoginBean, re-saves the credentials, copies
                            // the account's approve status and fetches the profile. Other codes
                            // leave the state as it was.
                            SmurfsApplication.loginBean = new Gson().fromJson(result, DidanLoginBean.class);
                            SPUtil.putData("phone", phone);
                            SPUtil.putData("pwd", pwd);
                            if (SmurfsApplication.loginBean != null){
                                SmurfsApplication.LoginStatus = SmurfsApplication.loginBean.getResult().getAccount().getApproveStatus();
                            }
                            LogUtil.e("---------------------------HomeFragment登录成功,获取用户信息");
                            getUserInfo();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches page 1 of up to 100 buildings matching projectName, ordered with seq 4, and sends no
     * city or filter parameters. Non-empty results are cached in SmurfsApplication.searchBuilding.
     * The on-screen list is not touched.
     */
    private void getBuildingList(String projectName) {
        RequestParams params = new RequestParams("http://app.example:20001/app/building/buildList");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("pageSize", 100 +"");
        params.addBodyParameter("pageNumber", 1+"");
        params.addBodyParameter("projectName", projectName);
        params.addBodyParameter("seq","4");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例搜索楼盘:,result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                DidanBuildingBean info = new Gson().fromJson(result, DidanBuildingBean.class);
                                if (info != null && info.getResult() != null && info.getResult().getList() != null && info.getResult().getList().size() >0) {
                                    LogUtil.e("-------------示例搜索楼盘---数量：" + info.getResult().getList().size());
                                    SmurfsApplication.searchBuilding = info;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取用户信息***************************************************************************************************
    private DidanUserInfoBean userInfoBean = null;

    /**
     * Sends no body; the token and cookie headers carry the identity. Any response stops both
     * spinners. On code "0" it parses the profile, posts message 6 and publishes the profile to
     * the shared field.
     */
    private void getUserInfo() {
        RequestParams params = new RequestParams("http://app.example:20001/app/member/selectById");

        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
                LogUtil.e("-------------示例获取用户信息详情：" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        LogUtil.e("-------------------示例获取用户信息详情code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                try {
                                    userInfoBean = new Gson().fromJson(result, DidanUserInfoBean.class);
                                    // The message is only queued here. The handler reads the
                                    // shared SmurfsApplication.userInfoBean, which is assigned a
                                    // few lines below.
                                    mHandler.sendEmptyMessage(6);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (userInfoBean != null && userInfoBean.getResult() != null) {
                                    SmurfsApplication.userInfoBean = userInfoBean;

                                } else {
                                    LogUtil.e("-------------------示例获取用户信息详情:null");
                                }
                            } else {
                                LogUtil.e("-------------------home示例获取用户信息详情:" + object.getString("msg"));
                            }
                        } else {
                            LogUtil.e("-------------------示例获取用户信息详情code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例获取用户信息详情json解析异常：" + e.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Null-checked here because the error callback may arrive when the fragment's
                // views are gone.
                if (swipeFlushView != null) {
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //检查用户是否登录,没登录跳登录界面
    private boolean checkUserLogin() {
        if (SmurfsApplication.loginBean == null) {
            startActivity(new Intent(mActivity, DidanLoginActivity.class));
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The building last opened in the detail screen. It is set in onClickItem and read in onResume
     * to sync its collect state.
     */
    private DidanBuildingBean.Result.Build mBuilding = null;
    /**
     * The collect button of that same row. onResume changes its icon after the detail screen
     * closes.
     */
    private Button collectButton = null;


}
