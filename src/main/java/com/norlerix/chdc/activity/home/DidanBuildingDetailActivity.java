/*
 * Shows the detail page for one building project received through the intent extra "Build",
 * filling it from two POST requests started when the view is set up: one for the project detail
 * and one for its news entries. Each request callback parses the JSON, stores the result in a
 * field and sends a message to mHandler. Case 1 of that handler parses the image, layout and
 * hand-over JSON strings embedded in the detail and then runs the view builders, so those builders
 * read mBuilding, imageInfoList, apartsList and the hands lists only after the detail has arrived.
 * Clicks open other pages, an image browser or the dialer, toggle a favourite on the server while
 * updating the static SmurfsApplication.buildCollectState, or share through a dialog that
 * initShareDidan builds before showShartDialog displays it. Commission and reward figures are
 * filled only for users who pass the same type and approval checks that gate the report and income
 * detail pages.
 */
package com.norlerix.chdc.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.login.DidanLoginActivity;
import com.norlerix.chdc.activity.mine.DidanApplyActivity;
import com.norlerix.chdc.activity.mine.DidanBuildDymaicActivity;
import com.norlerix.chdc.activity.mine.DidanBuildImgsActivity;
import com.norlerix.chdc.activity.mine.DidanBuildMoneyDetailActivity;
import com.norlerix.chdc.activity.mine.DidanBuildingDetailInfoActivity;
import com.norlerix.chdc.activity.mine.DidanBuildingVerifyListActivity;
import com.norlerix.chdc.activity.mine.DidanCalculatorActivity;
import com.norlerix.chdc.activity.mine.DidanReportClientActivity;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.imagecarousel.ImageCarousel;
import com.norlerix.chdc.mnimagebrowser.engine.GlideImageEngine;
import com.norlerix.chdc.model.DidanBuildDynamicBean;
import com.norlerix.chdc.model.DidanBuildingApartsBean;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.model.DidanBuildingDetailBean;
import com.norlerix.chdc.model.DidanBuildingHandsBean;
import com.norlerix.chdc.model.DidanBuildingHands_newBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.dialog.DD_LoadingDialog;
import com.norlerix.chdc.view.dialog.DD_ShareDialog;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Overrides the BaseActivity hooks for layout, intent data and view setup; initView and both
 * requests dereference build, which initData reads from the intent.
 */
public class DidanBuildingDetailActivity extends BaseActivity {

    /**
     * ButterKnife injects the annotated view fields from the layout returned by
     * setLayoutResouceId, so each field holds the view whose id appears in its annotation.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_developer)
    TextView tvDeveloper;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    /**
     * Label chips built by showLabel go here: up to five in this row, and the sixth to tenth in
     * layLabel2.
     */
    @BindView(R.id.lay_label1)
    LinearLayout layLabel1;
    @BindView(R.id.lay_label2)
    LinearLayout layLabel2;
    /**
     * showAparts places layouts at even list positions (0, 2, 4…) in this row and those at odd
     * positions in layHuxing2.
     */
    @BindView(R.id.lay_huxing1)
    LinearLayout layHuxing1;
    @BindView(R.id.lay_huxing2)
    LinearLayout layHuxing2;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.lay_hand1)
    LinearLayout layHand1;
    /**
     * showHands fills layHand11 and layHand22 alternately, in the same way showAparts fills the
     * two layout rows.
     */
    @BindView(R.id.lay_hand11)
    LinearLayout layHand11;
    @BindView(R.id.lay_hand2)
    LinearLayout layHand2;
    @BindView(R.id.lay_hand22)
    LinearLayout layHand22;
    /**
     * Receives the hand-over line that handler case 1 builds from the first hands entry, or "--"
     * when none is available.
     */
    @BindView(R.id.tv_jiaofang)
    TextView tvJiaofang;
    /**
     * tv_out and tv_in form an expand/collapse pair that toggles layMore; only one of the two is
     * visible at a time.
     */
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.lay_more)
    LinearLayout layMore;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tvDevelopers)
    TextView tvDevelopers;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_propertyRight)
    TextView tvPropertyRight;
    @BindView(R.id.tv_plotRatio)
    TextView tvPlotRatio;
    @BindView(R.id.tv_greenRate)
    TextView tvGreenRate;
    @BindView(R.id.tv_carsNum)
    TextView tvCarsNum;
    @BindView(R.id.tv_propertyFee)
    TextView tvPropertyFee;
    @BindView(R.id.tv_propertyCompany)
    TextView tvPropertyCompany;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    /**
     * Hidden by showDetail when the videos string is null or at most ten characters; otherwise
     * tvVideo is hidden instead.
     */
    @BindView(R.id.lay_video)
    LinearLayout layVideo;
    /**
     * Its background switches between the xinh and xinc images to show the favourite state, in
     * initView and again after each successful toggle.
     */
    @BindView(R.id.btn_shou)
    Button btnShou;
    @BindView(R.id.btn_zhuan)
    Button btnZhuan;
    @BindView(R.id.tv_propertyName)
    TextView tvPropertyName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.lay_1)
    LinearLayout lay1;
    @BindView(R.id.tv_dynamic_time)
    TextView tvDynamicTime;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.tv_dynamic_content)
    TextView tvDynamicContent;
    @BindView(R.id.lay_2)
    LinearLayout lay2;
    @BindView(R.id.lay_history)
    LinearLayout layHistory;
    @BindView(R.id.tv_isMinPropertyRight)
    TextView tvMinPropertyRight;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    /**
     * These three images only show a placeholder toast when tapped.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.lay_imgs)
    LinearLayout layImgs;
    // R.id.lay_imgs (set by DidanBuildingDetailActivity_ViewBinding)
    LinearLayout layImgs1;
    /**
     * Album thumbnails filled by initImgs with the first two entries of imageInfoList; tapping one
     * opens the image browser over the full list.
     */
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.lay_imgNums)
    LinearLayout layImgNums;
    @BindView(R.id.tv_imgNums)
    TextView tvImgNums;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_report)
    TextView tvReport;
    /**
     * Stays in its layout state unless onResume finds a logged-in user whose agent type is "1".
     */
    @BindView(R.id.lay_money)
    LinearLayout layMoney;

    /**
     * Set to this activity in initView; used to inflate the browser overlay and to start
     * MNImageBrowser.
     */
    private Context context;
    /**
     * The carousel views below are not injected; initViewPager looks them up only when there are
     * at least two carousel images to show.
     */
    private ViewPager mViewPager;
    private LinearLayout mLineLayoutDot;
    private TextView mTvPagerTitle;
    private List<View> dots;
    private ImageCarousel imageCarousel;
    private ImageView mImgOne;
    /**
     * Recreated on every share tap by initShareDidan, so its listener always shares the current
     * web object.
     */
    private DD_ShareDialog shareDialog;
    private DD_LoadingDialog mLoadingDialog;
    /**
     * Share payload holding the project link, title, thumbnail and description; rebuilt by
     * initShareDidan before each dialog is shown.
     */
    UMWeb web;

    /**
     * The browser settings in this group are passed unchanged to MNImageBrowser in
     * gotoImageBrowser.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();
    private int openAnim = R.anim.mn_browser_enter_anim;
    private int exitAnim = R.anim.mn_browser_exit_anim;
    //自定义覆盖层文字测试
    private boolean showCustomShadeView = false;
    //自定义Loading测试
    private boolean showCustomProgressView = false;
    /**
     * With both custom-view flags false, gotoImageBrowser passes a null shade view and a zero
     * progress layout.
     */
    private boolean isFulScreenMode = false;
    private boolean isOpenPullDownGestureEffect = true;
    /**
     * Reused list of absolute image URLs; gotoImageBrowser clears and refills it before each
     * browser launch.
     */
    private ArrayList<String> listTemp = new ArrayList<>();
    /**
     * Subset of imageInfoList whose type is 4, used for the header carousel and by browser
     * launches from that carousel.
     */
    private List<DidanBuildingDetailBean.Result.Img> imageInfoListTemp = null;
    /**
     * Every image parsed from the detail's imgs string; feeds the thumbnails, the floor-plan page
     * and browser launches made from the thumbnails.
     */
    private List<DidanBuildingDetailBean.Result.Img> imageInfoList;
    /**
     * Room/hall/kitchen/toilet counts parsed from the detail's aparts string for showAparts.
     */
    private List<DidanBuildingApartsBean> apartsList;
    /**
     * Hand-over entries read with the address and handDate keys; used as the fallback source of
     * the hand-over line.
     */
    private List<DidanBuildingHandsBean> handsList;

    /**
     * Hand-over entries read with the handDateName and handDateId keys; their first name is
     * preferred for the hand-over line.
     */
    private List<DidanBuildingHands_newBean> handsList_new;
    /**
     * Summary of the project from the intent; supplies the id for every request, the starting
     * favourite state and the viewing hours.
     */
    private DidanBuildingBean.Result.Build build = null;
    /**
     * Null until the detail request succeeds; several click branches check it before reading
     * coordinates or the contact phone.
     */
    private DidanBuildingDetailBean mBuilding = null;
    /**
     * Set by the news request; case 2 of the handler and the news click read it.
     */
    private DidanBuildDynamicBean mBuildDynamicBean = null;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_building_detail_didan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extra must hold a serialized Build object; the cast fails on any other type.
        build = (DidanBuildingBean.Result.Build) getIntent().getSerializableExtra("Build");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        tvTitle.setText("楼盘详情");
        // A null or "0" collect state counts as not collected; any other value counts as
        // collected, and the static mirror is set to match.
        if (build.getCollectState() == null || build.getCollectState().equals("0")) {
            //未收藏
            btnShou.setBackgroundResource(R.mipmap.xinh);
            SmurfsApplication.buildCollectState = 0;
        } else {
            btnShou.setBackgroundResource(R.mipmap.xinc);
            SmurfsApplication.buildCollectState = 1;
        }
        // Both requests run at once, so their handler messages may arrive in either order; case 1
        // and case 2 update separate views.
        getBuildingInfo();

        getBuildingDynamic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each link of the chain is checked so that a missing user, result or agent type simply
        // leaves the money block as it is.
        if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult() != null && SmurfsApplication.userInfoBean.getResult().getAgentType() != null && SmurfsApplication.userInfoBean.getResult().getAgentType().equals("1")) {
            layMoney.setVisibility(View.VISIBLE);
        }
        // Closes the loading dialog that the share buttons open once this page is in front again.
        dismissLoadingDialog();
    }

    @OnClick({R.id.lay_back, R.id.img_location, R.id.lay_1, R.id.img_video, R.id.lay_2, R.id.lay_calculator,
            R.id.lay_huxing, R.id.img_1, R.id.img_2, R.id.lay_3, R.id.tv_out, R.id.lay_history,
            R.id.img1, R.id.img2, R.id.img3, R.id.tv_in, R.id.btn_shou, R.id.btn_zhuan, R.id.tv_call,
            R.id.tv_report, R.id.lay_location})
    public void onViewClicked(View view) {
        // Branches on the id of the clicked view; each listed id is bound to this method by the
        // OnClick annotation.
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.lay_location:
            case R.id.img_location://位置
                // Without both coordinates the map page would have nothing to show, so a toast
                // replaces the navigation.
                if (mBuilding == null || mBuilding.getResult().getLatX() == null || mBuilding.getResult().getLonY() == null) {
                    ToastUtlis.show(this, "楼盘没有坐标");
                    return;
                }
                Intent intent = new Intent(this, DidanFindBuildByMapActivity.class);
                intent.putExtra("DidanBuildingDetailBean", mBuilding);
                startActivity(intent);
                break;
            // Both the detail row and the video image open the full-detail page with mBuilding,
            // which is still null if the detail request has not returned.
            case R.id.lay_1://详情
            case R.id.img_video:
                intent = new Intent(this, DidanBuildingDetailInfoActivity.class);
                intent.putExtra("DidanBuildingDetailBean", mBuilding);
                startActivity(intent);
                break;
            case R.id.lay_2://动态
                // The news page is opened only when at least one entry exists; otherwise a toast
                // says there is no news.
                if (mBuildDynamicBean != null && mBuildDynamicBean.getResult() != null && mBuildDynamicBean.getResult().size() > 0) {
                    intent = new Intent(this, DidanBuildDymaicActivity.class);
                    intent.putExtra("DidanBuildDynamicBean", mBuildDynamicBean);
                    startActivity(intent);
                } else {
                    ToastUtlis.show(this, "楼盘暂无动态");
                }
                break;
            case R.id.lay_huxing://户型图
                // The floor-plan page gets the image list through the static
                // SmurfsApplication.imageInfoList, not through intent extras, so the field must be
                // set before the start.
                if (imageInfoList == null || imageInfoList.size() <= 0) {
                    ToastUtlis.show(this, "无户型图片");
                    return;
                }
                SmurfsApplication.imageInfoList = imageInfoList;
                Intent intent7 = new Intent(this, DidanBuildImgsActivity.class);
                startActivity(intent7);
                break;
            // Passing 2 as the source makes the browser use the full imageInfoList; index 0 or 1
            // matches the thumbnail that was tapped.
            case R.id.img_1:
                gotoImageBrowser(0, img1, 2);
                break;
            case R.id.img_2:
                gotoImageBrowser(1, img2, 2);
                break;
            case R.id.lay_3://收益明细
                // Type "4" users are sent to the application page instead; type "1" users are
                // blocked while their company approval status is "0" (pending) or "2" (rejected);
                // all others open the income detail page.
                if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("4")) {
                    ToastUtlis.show(DidanBuildingDetailActivity.this, R.string.tip_applay);
                    startActivity(new Intent(DidanBuildingDetailActivity.this, DidanApplyActivity.class));
                    return;
                }
                if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("1")) {
                    if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("0")) {
                        ToastUtlis.show(DidanBuildingDetailActivity.this, "公司审核中");
                        return;
                    }
                    if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("2")) {
                        ToastUtlis.show(DidanBuildingDetailActivity.this, "公司审核驳回");
                        return;
                    } else {
                        Intent intent4 = new Intent(DidanBuildingDetailActivity.this, DidanBuildMoneyDetailActivity.class);
                        intent4.putExtra("Build", build);
                        intent4.putExtra("DidanBuildingDetailBean", mBuilding);
                        startActivity(intent4);
                    }
                } else {
                    Intent intent4 = new Intent(DidanBuildingDetailActivity.this, DidanBuildMoneyDetailActivity.class);
                    intent4.putExtra("Build", build);
                    intent4.putExtra("DidanBuildingDetailBean", mBuilding);
                    startActivity(intent4);
                }
                break;
            // The verification list takes the project id as a string extra.
            case R.id.lay_history://核验记录
                Intent intent6 = new Intent(this, DidanBuildingVerifyListActivity.class);
                intent6.putExtra("BuildId", "" + build.getId());
                startActivity(intent6);
                break;
            case R.id.lay_calculator:
                Intent intent5 = new Intent(this, DidanCalculatorActivity.class);
                startActivity(intent5);
                break;
            // Expanding hides tv_out and shows tv_in together with layMore; the tv_in branch
            // reverses all three.
            case R.id.tv_out:
                tvOut.setVisibility(View.GONE);
                tvIn.setVisibility(View.VISIBLE);
                layMore.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_in:
                tvIn.setVisibility(View.GONE);
                tvOut.setVisibility(View.VISIBLE);
                layMore.setVisibility(View.GONE);
                break;
            case R.id.img1:
                ToastUtlis.show(DidanBuildingDetailActivity.this, "到相册");
                break;
            case R.id.img2:
                ToastUtlis.show(DidanBuildingDetailActivity.this, "到相册");
                break;
            case R.id.img3:
                ToastUtlis.show(DidanBuildingDetailActivity.this, "到相册");
                break;
            // A favourite change needs a member id from loginBean, so users who are not logged in
            // are sent to the login page first.
            case R.id.btn_shou:
                if (checkUserLogin())
                    clickShou(build, btnShou);
                break;
            // initShareDidan must run before showShartDialog, because it creates the dialog that
            // showShartDialog configures and shows.
            case R.id.btn_zhuan:
                initShareDidan(build);
                showShartDialog();
                break;
            case R.id.tv_call:
                // The contact phone comes from the detail's head object; any missing link in that
                // chain shows a retry toast instead of dialing.
                if (mBuilding == null || mBuilding.getResult() == null || mBuilding.getResult().getHead() == null || mBuilding.getResult().getHead().getPhone() == null) {
                    ToastUtlis.show(DidanBuildingDetailActivity.this, "获取失败，请稍候重试");
                    return;
                }
                callPhone(mBuilding.getResult().getHead().getPhone());
                break;
            case R.id.tv_report:
                // Uses the same user-type and approval gate as the income detail branch, but opens
                // the client report page with the project.
                if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("4")) {
                    ToastUtlis.show(DidanBuildingDetailActivity.this, R.string.tip_applay);
                    startActivity(new Intent(DidanBuildingDetailActivity.this, DidanApplyActivity.class));
                    return;
                }
                if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("1")) {
                    if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("0")) {
                        ToastUtlis.show(DidanBuildingDetailActivity.this, "公司审核中");
                        return;
                    }
                    if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("2")) {
                        ToastUtlis.show(DidanBuildingDetailActivity.this, "公司审核驳回");
                        return;
                    } else {
                        Intent intent4 = new Intent(DidanBuildingDetailActivity.this, DidanReportClientActivity.class);
                        intent4.putExtra("Build", build);
                        startActivity(intent4);
                    }
                } else {
                    Intent intent4 = new Intent(DidanBuildingDetailActivity.this, DidanReportClientActivity.class);
                    intent4.putExtra("Build", build);
                    startActivity(intent4);
                }

                break;
        }
    }

    /**
     * Returns true when loginBean is set; otherwise opens the login page, shows a please-log-in
     * toast and returns false.
     */
    private boolean checkUserLogin() {
        if (SmurfsApplication.loginBean == null) {
            startActivity(new Intent(DidanBuildingDetailActivity.this, DidanLoginActivity.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the call itself is left to
     * the user.
     */
    public void callPhone(String telphone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telphone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Created as a field while the activity is constructed, so it is bound to the main thread's
     * looper and its messages run there, where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Steps run in dependency order: each JSON string is parsed into its field before
                // the method that displays that field runs.
                case 1:
                    String imgs = mBuilding.getResult().getImgs();
                    getImgsFromJson(imgs);
                    initViewPager();
                    initImgs();
                    showLabel();
                    getApartFromJson(mBuilding.getResult().getAparts());
                    showAparts();
                    getHandFromJson(mBuilding.getResult().getHands());
                    // Prefers the first entry's handDateName, falls back to the first entry's
                    // handDate, and shows "--" when neither is present.
                    if (handsList_new != null && handsList_new.size() > 0 && handsList_new.get(0).getHandDateName() != null) {
                        tvJiaofang.setText("交房：" + handsList_new.get(0).getHandDateName());
                    } else if (handsList != null && handsList.size() > 0 && handsList.get(0).getHandDate() != null) {
                        tvJiaofang.setText("交房：" + handsList.get(0).getHandDate());
                    } else {
                        tvJiaofang.setText("交房：--");
                    }
                    showDetail();
                    break;
                // Sent only when the news list is non-empty, so get(0) has an entry; only the
                // newest entry is shown here.
                case 2:
                    tvDynamicTime.setVisibility(View.VISIBLE);
                    tvDynamicTime.setText(mBuildDynamicBean.getResult().get(0).getCreateTime());
                    tvDynamicTitle.setVisibility(View.VISIBLE);
                    tvDynamicTitle.setText(mBuildDynamicBean.getResult().get(0).getDynamicTitle());
                    tvDynamicContent.setVisibility(View.VISIBLE);
                    tvDynamicContent.setText(mBuildDynamicBean.getResult().get(0).getDynamicContent());
                    break;
                // Sent by the favourite request on an empty response, an empty code or a network
                // error, and shows an operation-failed toast.
                case -2:
                    Toast.makeText(DidanBuildingDetailActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Posts the project id with the token and cookie headers; on code "0" the parsed detail is
     * stored in mBuilding and handler message 1 fills the page.
     */
    private void getBuildingInfo() {
        RequestParams params = new RequestParams("http://www.api.example:20001/app/building/buildDetails");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("id", "" + build.getId());
        // Turns off xUtils' own cookie handling, so the only cookies sent are those in the
        // explicit Cookie header.
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取楼盘详情：" + result);
                // An empty response body is ignored and the page keeps its layout defaults.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // getString throws when "code" is missing; the outer catch logs that case
                        // the same as malformed JSON.
                        String code = object.getString("code");
                        LogUtil.e("-------------------楼盘详情code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                DidanBuildingDetailBean bean = null;
                                // A Gson failure leaves bean null, which the next check logs
                                // instead of updating the page.
                                try {
                                    Gson gson = new Gson();
                                    bean = gson.fromJson(result, DidanBuildingDetailBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (bean != null && bean.getResult() != null) {
                                    mBuilding = bean;
                                    //更新UI
                                    mHandler.sendEmptyMessage(1);
                                } else {
                                    LogUtil.e("-------------------楼盘详情" + ":null");
                                }
                            } else {
                                // For a non-zero code, the server's msg text is shown as a toast.
                                ToastUtlis.show(DidanBuildingDetailActivity.this, object.getString("msg"));
                            }
                        } else {
                            LogUtil.e("-------------------楼盘详情code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------楼盘详情json解析异常：" + e.toString());
                    }
                }
            }

            // Network errors, cancellation and completion are not handled, so a failed request
            // leaves the page unfilled without notice.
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
     * Parses the imgs string into imageInfoList, keeping only imgurl and type from each element;
     * the URL is relative and is later prefixed with the server base.
     */
    private void getImgsFromJson(String jsonStr) {
        // Strings of five characters or fewer are skipped as empty; "[]" has length 2 and is left
        // out, leaving imageInfoList null.
        if (jsonStr == null || jsonStr.length() <= 5) {//[]
            return;
        }
        // The array arrives with escaped quotes, for example \"imgurl\", and removing every
        // backslash turns it back into parseable JSON.
        jsonStr = jsonStr.replace("\\", "");
        LogUtil.e("--------图片 json:" + jsonStr);
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonStr);
            LogUtil.e("--------图片 jsonArray:" + jsonArray);
            imageInfoList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                // Missing keys give null for imgurl and 0 for type, so an image without a type
                // never joins the type-4 carousel.
                String imgurl = obj.optString("imgurl", null);
                int buildId = obj.optInt("buildId", 0);
                int type = obj.optInt("type", 0);

                DidanBuildingDetailBean.Result.Img model = new DidanBuildingDetailBean.Result.Img();
                model.setImgurl(imgurl);
                model.setType(type);
                imageInfoList.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each element of the aparts array into a DidanBuildingApartsBean; strings shorter than
     * five characters are treated as empty, leaving apartsList null.
     */
    private void getApartFromJson(String jsonStr) {//楼盘户型
        if (jsonStr == null || jsonStr.length() < 5)
            return;
        LogUtil.e("--------aparts json:" + jsonStr);
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonStr);
            LogUtil.e("-------aparts jsonArray:" + jsonArray);
            apartsList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                int buildId = obj.optInt("buildId", 0);
                int id = obj.optInt("id", 0);
                int kitchenNum = obj.optInt("kitchenNum", 0);
                int officeNum = obj.optInt("officeNum", 0);
                int roomNum = obj.optInt("roomNum", 0);
                int toiletNum = obj.optInt("toiletNum", 0);
                int type = obj.optInt("type", 0);

                DidanBuildingApartsBean model = new DidanBuildingApartsBean();
                model.setBuildId(buildId);
                model.setId(id);
                model.setKitchenNum(kitchenNum);
                model.setOfficeNum(officeNum);
                model.setRoomNum(roomNum);
                model.setToiletNum(toiletNum);
                model.setType(type);
                apartsList.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two lists from the same hands array: handsList_new from the handDateName and
     * handDateId keys, and handsList from the address and handDate keys.
     */
    private void getHandFromJson(String jsonStr) {//交房时间
        if (jsonStr == null || jsonStr.length() < 5)
            return;
        LogUtil.e("--------hands json:" + jsonStr);
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonStr);
            LogUtil.e("-------hands jsonArray:" + jsonArray);
            // The list is created before the loop, so a later parse error still leaves a non-null,
            // possibly partial list.
            handsList_new = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                int id = obj.optInt("id", 0);
                String handDate = obj.optString("handDateName", null);
                String handDateId = obj.optString("handDateId", null);

                DidanBuildingHands_newBean model = new DidanBuildingHands_newBean();
                model.setId(id);
                model.setHandDateId(handDateId);
                model.setHandDateName(handDate);
                handsList_new.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When no new-format entry was read, handsList is filled from the older keys in this
        // block.
        handsList = new ArrayList<>();
        if (handsList_new.size() == 0) {
            try {
                JSONArray jsonArray1 = new JSONArray(jsonStr);
                LogUtil.e("-------hands jsonArray:" + jsonArray1);
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject obj = jsonArray1.getJSONObject(i);

                    int id = obj.optInt("id", 0);
                    String address = obj.optString("address", null);
                    String handDate = obj.optString("handDate", null);

                    DidanBuildingHandsBean model = new DidanBuildingHandsBean();
                    model.setId(id);
                    model.setAddress(address);
                    model.setHandDate(handDate);
                    handsList.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // handsList is then rebuilt from the same array, so it holds every element's address and
        // handDate, whichever branch ran above.
        try {
            JSONArray jsonArray2 = new JSONArray(jsonStr);
            LogUtil.e("-------hands jsonArray:" + jsonArray2);
            handsList = new ArrayList<>();
            for (int i = 0; i < jsonArray2.length(); i++) {
                JSONObject obj = jsonArray2.getJSONObject(i);

                int id = obj.optInt("id", 0);
                String address = obj.optString("address", null);
                String handDate = obj.optString("handDate", null);

                DidanBuildingHandsBean model = new DidanBuildingHandsBean();
                model.setId(id);
                model.setAddress(address);
                model.setHandDate(handDate);
                handsList.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the album row when there are no images; otherwise loads entry 0 into img_1 and entry 1
     * into img_2 with Glide, using jzsb when a load fails.
     */
    private void initImgs() {
        if (imageInfoList == null || imageInfoList.size() == 0) {
            layImgs.setVisibility(View.GONE);
            return;
        }
        layImgs.setVisibility(View.VISIBLE);
        for (int i = 0; i < imageInfoList.size(); i++) {
            // With five images, i = 0 fills img_1, i = 1 fills img_2 and i = 2 breaks, so only the
            // first two entries are ever loaded.
            if (i == 0) {
                img_1.setClickable(true);
                // Loads are skipped once the activity is finishing, because Glide refuses to start
                // loads for an activity being torn down.
                if (!isFinishing()) {
                    LogUtil.e("------------------显示第一张相册图片");
                    Glide.with(DidanBuildingDetailActivity.this)
                            .load("http://www.api.example:20001" + imageInfoList.get(0).getImgurl())
                            .error(R.mipmap.jzsb)
                            .into(img_1);
                }
            } else if (i == 1) {
                img_2.setClickable(true);
                if (!isFinishing()) {
                    LogUtil.e("------------------显示第二张相册图片");
                    Glide.with(DidanBuildingDetailActivity.this)
                            .load("http://www.api.example:20001" + imageInfoList.get(1).getImgurl())
                            .error(R.mipmap.jzsb)
                            .into(img_2);
                }
            }
            if (i == 2) {
                break;
            }
        }
    }

    /**
     * Builds the header from type-4 images: nothing when there are none, a single Glide image when
     * there is one, and a Fresco carousel with dots when there are several.
     */
    private void initViewPager() {
        if (imageInfoList == null || imageInfoList.size() == 0) {
            return;
        }
        // Any earlier carousel subset is emptied before the new one is built.
        if (imageInfoListTemp != null) {
            imageInfoListTemp.clear();
            imageInfoList = null;
        }
        imageInfoListTemp = new ArrayList<>();
        for (int i = 0; i < imageInfoList.size(); i++) {
            // Only entries whose type is 4 become carousel slides; other types are reached through
            // the thumbnails and the floor-plan page.
            if (imageInfoList.get(i).getType() == 4) {
                imageInfoListTemp.add(imageInfoList.get(i));
            }
        }
        LogUtil.e("------------轮播图片：" + imageInfoListTemp.size());
        if (imageInfoListTemp.size() == 0) {
            return;
        }
        mViewPager = findViewById(R.id.viewPager);
        mLineLayoutDot = findViewById(R.id.lineLayout_dot);
        mTvPagerTitle = findViewById(R.id.tv_pager_title);
        mImgOne = findViewById(R.id.img_one);
        // With exactly one slide, the static mImgOne shows it and no carousel or dots are created.
        if (imageInfoListTemp.size() == 1) {
            mImgOne.setVisibility(View.VISIBLE);
            if (!isFinishing()) {
                Glide.with(DidanBuildingDetailActivity.this)
                        .load("http://www.api.example:20001" + imageInfoListTemp.get(0).getImgurl())
                        .error(R.mipmap.wu)
                        .into(mImgOne);
            }
            return;
        }
        // With several slides, mImgOne also shows the first one before the carousel pages are
        // built.
        mImgOne.setVisibility(View.VISIBLE);
        if (!isFinishing()) {
            Glide.with(DidanBuildingDetailActivity.this)
                    .load("http://www.api.example:20001" + imageInfoListTemp.get(0).getImgurl())
                    .error(R.mipmap.wu)
                    .into(mImgOne);
        }
        //添加需要轮播的图片
        String[] mStrings = new String[imageInfoListTemp.size()];
        List<SimpleDraweeView> viewList = new ArrayList<SimpleDraweeView>();
        for (int i = 0; i < imageInfoListTemp.size(); i++) {
            // Each slide's content string becomes its carousel title, in the same order as the
            // views.
            mStrings[i] = imageInfoListTemp.get(i).getContent();
            SimpleDraweeView draweeView = new SimpleDraweeView(this);
            // 1.78 matches the 1280 × 720 resize below, since 1280 / 720 ≈ 1.78, so each slide
            // keeps a 16:9 box.
            draweeView.setAspectRatio(1.78f);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(ContextCompat.getDrawable(this, R.mipmap.wu), ScalingUtils.ScaleType.CENTER_CROP).build();
            draweeView.setHierarchy(hierarchy);
            draweeView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Fresco decodes each image at about 1280 × 720 instead of full size, which limits
            // memory when many slides are held.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("http://www.api.example:20001" + imageInfoListTemp.get(i).getImgurl()))
                    .setResizeOptions(new ResizeOptions(1280, 720)).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(draweeView.getController()).build();
            draweeView.setController(controller);
            // The slide index is stored as the tag so the shared click listener can open the
            // browser at that same position.
            draweeView.setTag(i);
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    gotoImageBrowser(index, view, 1);
                }
            });
            viewList.add(draweeView);
        }
        // One dot is created per slide, so the dots and the pages stay in step for ImageCarousel.
        dots = addDots(mLineLayoutDot, fromResToDrawable(this, R.drawable.ic_dot_focused), viewList.size());
        // ImageCarousel gets the pager, the title view, the dots and 5000 as its timing value, and
        // is then given the slides and titles and started.
        imageCarousel = new ImageCarousel(DidanBuildingDetailActivity.this, mViewPager, mTvPagerTitle, dots, 5000);
        imageCarousel.init(viewList, mStrings).startAutoPlay();
        imageCarousel.start();
    }

    /**
     * Opens the full-screen browser at position; from == 2 lists every image in imageInfoList,
     * while any other value lists only the carousel subset, so position must index the chosen
     * list.
     */
    private void gotoImageBrowser(int position, View view, int from) {
        //开始构建
        listTemp.clear();
        if (from == 2) {
            for (int i = 0; i < imageInfoList.size(); i++) {
                listTemp.add("http://www.api.example:20001" + imageInfoList.get(i).getImgurl());
            }
        } else {
            for (int i = 0; i < imageInfoListTemp.size(); i++) {
                listTemp.add("http://www.api.example:20001" + imageInfoListTemp.get(i).getImgurl());
            }
        }

        //自定义覆盖层文字示例
        int layoutID = 0;
        View customShadeView = null;
        final TextView tv_number_indicator;
        // The overlay is always inflated, but with showCustomShadeView false the browser receives
        // null, so the overlay and its indicator text are never shown.
        View middle_custom_shade = LayoutInflater.from(context).inflate(R.layout.layout_custom_view, null);
        tv_number_indicator = middle_custom_shade.findViewById(R.id.tv_number_indicator);
        customShadeView = middle_custom_shade;
        if (showCustomProgressView) {
            layoutID = R.layout.layout_custom_progress_view;
        }

        // The builder chain sets animation, indicator, orientation, full-screen and pull-down
        // options from the fields above, then opens the browser from view.
        MNImageBrowser.with(context)
                .setTransformType(transformType)//动画效果
                .setIndicatorType(indicatorType)//指示器样式
                .setIndicatorHide(false)
                .setCustomShadeView(!showCustomShadeView ? null : customShadeView)
                .setCustomProgressViewLayoutID(!showCustomProgressView ? 0 : layoutID)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(listTemp)
                .setScreenOrientationType(screenOrientationType)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(FragmentActivity activity, ImageView imageView, int position, String url) {

                    }
                })
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, ImageView imageView, int position, String url) {

                    }
                })
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        Log.i("", "onPageSelected:" + position);
                        // Shows a one-based counter, so selecting position 2 of 7 images displays
                        // "3/7".
                        if (tv_number_indicator != null)
                            tv_number_indicator.setText((position + 1) + "/" + MNImageBrowser.getImageList().size());
                    }
                })
                .setFullScreenMode(isFulScreenMode)
                .setActivityOpenAnime(openAnim)
                .setActivityExitAnime(exitAnim)
                .setOpenPullDownGestureEffect(isOpenPullDownGestureEffect)
                .show(view);
    }

    /**
     * Creates one 20 × 20 pixel dot with 4 pixels of margin on each side, adds it to linearLayout
     * and returns its generated id.
     */
    private int addDot(LinearLayout linearLayout, final Drawable drawable) {
        final View view = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = 20;
        layoutParams.height = 20;
        layoutParams.setMargins(4, 0, 4, 0);
        view.setLayoutParams(layoutParams);
        view.setBackground(drawable);
        //生成唯一ID，便于之后通过findViewById取回该圆点
        view.setId(View.generateViewId());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                linearLayout.addView(view);
            }
        };
        // Called from handler case 1 on the main thread, runOnUiThread runs the add at once, so
        // the dot is attached before its id is returned.
        runOnUiThread(runnable);
        return view.getId();
    }

    /**
     * Loads a drawable through ContextCompat, which also works on older platform versions.
     */
    public static Drawable fromResToDrawable(Context context, final int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Adds add dots and collects them in order; each lookup works because addDot attached the view
     * before returning.
     */
    private List<View> addDots(LinearLayout linearLayout, final Drawable drawable, int add) {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < add; i++) {
            int id = addDot(linearLayout, drawable);
            // findViewById searches the activity's view tree, which is why each dot has to be
            // attached before this lookup.
            list.add(findViewById(id));
        }
        return list;
    }

    /**
     * Splits the comma-separated label names and shows them as chips: up to five in the first row,
     * the sixth to tenth in the second, and none past ten.
     */
    private void showLabel() {
        LogUtil.e("--------------显示标签：" + mBuilding.getResult().getLabelName());
        if (mBuilding.getResult() == null || mBuilding.getResult().getLabelName() == null || mBuilding.getResult().getLabelName().length() <= 0)
            return;
        String[] labelName = mBuilding.getResult().getLabelName().split(",");
        layLabel1.setVisibility(View.VISIBLE);
        // Five labels or fewer all go into the first row with the shap_text_bg_15 background.
        if (labelName.length <= 5) {
            for (int j = 0; j < labelName.length; j++) {
                TextView textView1 = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = 25;
                textView1.setLayoutParams(layoutParams1);
                textView1.setPadding(20, 9, 20, 9);
                textView1.setText(labelName[j]);
                textView1.setTextSize(12);
                textView1.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                textView1.setBackgroundResource(R.drawable.shap_text_bg_15);
                textView1.setTypeface(Typeface.DEFAULT_BOLD);
                layLabel1.addView(textView1);
            }
        } else {
            // With twelve labels, indices 0–4 fill the first row, size becomes 10 so indices 5–9
            // fill the second row, and indices 10–11 are dropped.
            for (int j = 0; j < 5; j++) {
                TextView textView1 = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = 25;
                textView1.setLayoutParams(layoutParams1);
                textView1.setPadding(20, 9, 20, 9);
                textView1.setText(labelName[j]);
                textView1.setTextSize(12);
                textView1.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                textView1.setBackgroundResource(R.drawable.shap_text_bg_2);
                textView1.setTypeface(Typeface.DEFAULT_BOLD);
                layLabel1.addView(textView1);
            }
            layLabel2.setVisibility(View.VISIBLE);
            int size = labelName.length;
            if (labelName.length >= 10)
                size = 10;
            for (int j = 5; j < size; j++) {
                TextView textView1 = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = 25;
                textView1.setLayoutParams(layoutParams1);
                textView1.setPadding(20, 9, 20, 9);
                textView1.setText(labelName[j]);
                textView1.setTextSize(12);
                textView1.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                textView1.setBackgroundResource(R.drawable.shap_text_bg_2);
                textView1.setTypeface(Typeface.DEFAULT_BOLD);
                layLabel2.addView(textView1);
            }
        }
    }

    /**
     * Adds one chip per parsed layout, reading room, hall, kitchen and toilet counts in that
     * order.
     */
    private void showAparts() {

        LogUtil.e("--------------显示几室几厅：null");
        if (apartsList != null && apartsList.size() > 0) {
            LogUtil.e("--------------显示几室几厅：" + apartsList.size());
            for (int j = 0; j < apartsList.size(); j++) {
                DidanBuildingApartsBean model = apartsList.get(j);
                TextView textView1 = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.bottomMargin = 12;
                layoutParams1.topMargin = 12;
                layoutParams1.leftMargin = 24;
                textView1.setLayoutParams(layoutParams1);
                textView1.setPadding(20, 9, 20, 9);
                // A layout with counts 3, 2, 1, 2 yields the text "3室2厅1厨2卫".
                textView1.setText(model.getRoomNum() + "室" + model.getOfficeNum() + "厅" + model.getKitchenNum() + "厨" + model.getToiletNum() + "卫");
                textView1.setTextSize(12);
                textView1.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                textView1.setBackgroundResource(R.drawable.shap_text_bg_2);
                textView1.setTypeface(Typeface.DEFAULT_BOLD);
                // j + 1 is odd for j = 0, 2, 4, which go to the first row; j = 1, 3 go to the
                // second.
                if ((j + 1) % 2 == 0)
                    layHuxing2.addView(textView1);
                else
                    layHuxing1.addView(textView1);
            }
        }
    }

    /**
     * Adds one chip per entry of handsList, alternating between layHand11 and layHand22 in the
     * same way showAparts alternates its rows.
     */
    private void showHands() {
        LogUtil.e("--------------显示交房时间：null");
        if (handsList != null && handsList.size() > 0) {
            LogUtil.e("--------------显示交房时间：" + handsList.size());

            for (int j = 0; j < handsList.size(); j++) {
                DidanBuildingHandsBean model = handsList.get(j);
                TextView textView1 = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.bottomMargin = 12;
                layoutParams1.topMargin = 12;
                layoutParams1.leftMargin = 24;
                textView1.setLayoutParams(layoutParams1);
                textView1.setPadding(20, 9, 20, 9);
                textView1.setText(model.getHandDate());
                textView1.setTextSize(12);
                textView1.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                // Entries with an empty or null date get no chip background, so they leave a blank
                // spot instead of an empty outlined chip.
                if (model.getHandDate() != null && model.getHandDate().length() > 0)
                    textView1.setBackgroundResource(R.drawable.shap_text_bg_2);
                textView1.setTypeface(Typeface.DEFAULT_BOLD);
                if ((j + 1) % 2 == 0)
                    layHand22.addView(textView1);
                else
                    layHand11.addView(textView1);
            }

        }
    }

    /**
     * Copies the detail's fields into the summary and detail views; each text is set only when its
     * source value is non-null, so missing fields keep their layout defaults.
     */
    private void showDetail() {
        if (mBuilding == null || mBuilding.getResult() == null)
            return;
        tvProjectName.setText(mBuilding.getResult().getProjectName());
        // The minimum-property-right badge is hidden when the value is null or "2"; any other
        // value leaves it visible.
        if (mBuilding.getResult().getMinPropertyRight() == null || mBuilding.getResult().getMinPropertyRight().equals("2"))
            tvMinPropertyRight.setVisibility(View.GONE);

        String minPrice = mBuilding.getResult().getMinPrice();
        String maxPrice = mBuilding.getResult().getMaxPrice();
        // Summary ranges go through StringUtils.cutSmall and are set only when both ends exist,
        // for example min 8000 and max 12000 give a "…-… 元/㎡" line.
        if (minPrice != null && maxPrice != null) {
            tvPrice1.setText(StringUtils.cutSmall(minPrice) + "-" + StringUtils.cutSmall(maxPrice) + "元/㎡");
        }
        String minTotalPrice = mBuilding.getResult().getMinTotalPrice();
        String maxTotalPrice = mBuilding.getResult().getMaxTotalPrice();
        if (minTotalPrice != null && maxTotalPrice != null) {
            tvPrice2.setText(StringUtils.cutSmall(minTotalPrice) + "-" + StringUtils.cutSmall(maxTotalPrice) + "万元/套");
        }

        String minArea = mBuilding.getResult().getMinArea();
        String maxArea = mBuilding.getResult().getMaxArea();
        if (minArea != null && maxArea != null) {
            tvPrice3.setText(StringUtils.cutSmall(minArea) + "-" + StringUtils.cutSmall(maxArea) + "㎡");
        }

        String propertyName = mBuilding.getResult().getPropertyName();
        if (propertyName != null)
            tvType.setText("类型：" + propertyName);

        String developers = mBuilding.getResult().getDevelopers();
        if (developers != null)
            tvDeveloper.setText("开发商：" + developers);

        String addr = mBuilding.getResult().getAddr();
        if (addr != null)
            tvAddr.setText("地址：" + addr);

        //带看时间
        if (build != null && build.getLookStart() != null && build.getLookEnd() != null)
            tvMoney2.setText("带看时间:" + build.getLookStart() + "-" + build.getLookEnd());

        // Commission figures are skipped for type "4" users and for type "1" users whose approval
        // status is "0" or "2"; everyone else, including users who are not logged in, gets
        // showMoney.
        if (SmurfsApplication.userInfoBean == null || !SmurfsApplication.userInfoBean.getResult().getType().equals("4")) {
            if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("1")) {
                if ((SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("0")) || (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("2"))) {
                } else {
                    showMoney();
                }
            } else {
                showMoney();
            }
        }

        // The totals row uses the raw strings, while the summary line above uses the cutSmall
        // values.
        if (minTotalPrice != null && maxTotalPrice != null) {
            tvTotalPrice.setText(minTotalPrice + "-" + maxTotalPrice + "万/套");
        }
        if (propertyName != null)
            tvPropertyName.setText(propertyName);
        if (addr != null)
            tvAddress.setText(addr);
        String updateTime = mBuilding.getResult().getUpdateTime();
        if (updateTime != null)
            tvUpdateTime.setText(updateTime);

        //详情
        if (developers != null)
            tvDevelopers.setText(developers);
        if (minPrice != null && maxPrice != null)
            tvPrice.setText(minPrice + "-" + maxPrice + "元/平方米");
        if (minArea != null && maxArea != null)
            tvArea.setText(minArea + "-" + maxArea + "平方米");
        String propertyRight = mBuilding.getResult().getPropertyRight();
        if (propertyRight != null)
            tvPropertyRight.setText(propertyRight);
        String plotRatio = mBuilding.getResult().getPlotRatio();
        if (plotRatio != null)
            tvPlotRatio.setText(plotRatio);
        String greenRate = mBuilding.getResult().getGreenRate();
        if (greenRate != null)
            tvGreenRate.setText(greenRate);
        String carsNum = mBuilding.getResult().getCarsNum();
        if (carsNum != null)
            tvCarsNum.setText(carsNum);
        String propertyFee = mBuilding.getResult().getPropertyFee();
        if (propertyFee != null)
            tvPropertyFee.setText(propertyFee + "元/平方米·元");
        String propertyCompany = mBuilding.getResult().getPropertyCompany();
        if (propertyCompany != null)
            tvPropertyCompany.setText(propertyCompany);
        String note = mBuilding.getResult().getNote();
        if (note != null)
            tvNote.setText(note);
        String video = mBuilding.getResult().getVideos();
        // Treats a videos string of ten characters or fewer as no video and hides the whole block;
        // otherwise it hides tvVideo and keeps the block.
        if (video == null || video.length() <= 10)
            layVideo.setVisibility(View.GONE);
        else
            tvVideo.setVisibility(View.GONE);

    }

    /**
     * Fills the commission, deal reward and visit reward lines; each line shows one value when min
     * equals max, a "min-max" range otherwise, or "无" when the hire data or either end is missing.
     */
    private void showMoney() {
        if (mBuilding != null
                && mBuilding.getResult().getHire() != null
                && mBuilding.getResult().getHire().getMinCommission() != null
                && mBuilding.getResult().getHire().getMaxCommission() != null) {
            // Unit "1" means a fixed amount in 元 shown through cutSmall; any other unit shows the
            // raw values as a percentage.
            if (mBuilding.getResult().getHire().getUnit().equals("1")) {
                // Equal bounds collapse to one value: a min and max of "500" give "佣金:" followed
                // by one amount, not "500-500".
                if (mBuilding.getResult().getHire().getMinCommission().equals(mBuilding.getResult().getHire().getMaxCommission()))
                    tvMoney1.setText("佣金:" + StringUtils.cutSmall(mBuilding.getResult().getHire().getMinCommission()) + "元");
                else
                    tvMoney1.setText("佣金:" + StringUtils.cutSmall(mBuilding.getResult().getHire().getMinCommission()) + "-"
                            + StringUtils.cutSmall(mBuilding.getResult().getHire().getMaxCommission()) + "元");
            } else {
                if (mBuilding.getResult().getHire().getMinCommission().equals(mBuilding.getResult().getHire().getMaxCommission()))
                    tvMoney1.setText("佣金:" + mBuilding.getResult().getHire().getMinCommission() + "%");
                else
                    tvMoney1.setText("佣金:" + mBuilding.getResult().getHire().getMinCommission() + "-"
                            + mBuilding.getResult().getHire().getMaxCommission() + "%");
            }
        } else {
            tvMoney1.setText("佣金:无");
        }

        // Deal rewards are always shown in 元, independent of the commission unit.
        if (mBuilding != null
                && mBuilding.getResult().getHire() != null
                && mBuilding.getResult().getHire().getMinDealReward() != null
                && mBuilding.getResult().getHire().getMaxDealReward() != null) {
            if (mBuilding.getResult().getHire().getMinDealReward().equals(mBuilding.getResult().getHire().getMaxDealReward()))
                tvMoney3.setText("成交奖：" + StringUtils.cutSmall(mBuilding.getResult().getHire().getMinDealReward()) + "元");
            else
                tvMoney3.setText("成交奖：" + StringUtils.cutSmall(mBuilding.getResult().getHire().getMinDealReward()) + "-"
                        + StringUtils.cutSmall(mBuilding.getResult().getHire().getMaxDealReward()) + "元");
        } else {
            tvMoney3.setText("成交奖：无");
        }

        // Visit rewards follow the same equal-or-range rule as the deal reward above.
        if (mBuilding != null
                && mBuilding.getResult().getHire() != null
                && mBuilding.getResult().getHire().getMinArriveReward() != null
                && mBuilding.getResult().getHire().getMaxArriveReward() != null) {
            if (mBuilding.getResult().getHire().getMinArriveReward().equals(mBuilding.getResult().getHire().getMaxArriveReward()))
                tvMoney4.setText("有效带访奖：" + StringUtils.cutSmall(mBuilding.getResult().getHire().getMinArriveReward()) + "元");
            else
                tvMoney4.setText("有效带访奖：" + StringUtils.cutSmall(mBuilding.getResult().getHire().getMinArriveReward()) + "-"
                        + StringUtils.cutSmall(mBuilding.getResult().getHire().getMaxArriveReward()) + "元");
        } else {
            tvMoney4.setText("有效带访奖：无");
        }
    }

    /**
     * 点击 收藏 在收藏图标和未收藏图标之间切换
     */
    public void clickShou(final DidanBuildingBean.Result.Build model, final Button btnShou) {
        // Posts the member, project id and type "2" to toggle the favourite; the server response
        // decides only success, and the new state is derived by flipping the model's current
        // collect state.
        RequestParams params = new RequestParams("http://www.api.example:20001/app/building/memberLikeOrCollect");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        // Dereferences loginBean, so callers must pass checkUserLogin first, as the btn_shou
        // branch does.
        params.addBodyParameter("memberId", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        params.addBodyParameter("bulidingId", "" + model.getId());
        params.addBodyParameter("type", "2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例楼盘收藏：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                // On success, a model that was not collected becomes "1" with the
                                // xinc image, and a collected one becomes "0" with xinh; the
                                // static mirror is updated to match.
                                if (model.getCollectState() == null || model.getCollectState().equals("0")) {
                                    btnShou.setBackgroundResource(R.mipmap.xinc);
                                    model.setCollectState("1");
                                    SmurfsApplication.buildCollectState = 1;
                                } else {
                                    btnShou.setBackgroundResource(R.mipmap.xinh);
                                    model.setCollectState("0");
                                    SmurfsApplication.buildCollectState = 0;
                                }
                            } else {
                                // A non-zero code shows the server message and leaves the button
                                // and state unchanged.
                                ToastUtlis.show(DidanBuildingDetailActivity.this, object.getString("msg"));
                            }
                        } else {
                            // An empty code, an empty body and a network error all go through
                            // handler message -2 for the failure toast.
                            mHandler.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandler.sendEmptyMessage(-2);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandler.sendEmptyMessage(-2);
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
     * Posts the project id for its news list; on code "0" with at least one entry the list is
     * stored and handler message 2 shows the newest item.
     */
    private void getBuildingDynamic() {
        RequestParams params = new RequestParams("http://www.api.example:20001/app/buildingDynamic/selectBuildingDynamic");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("buildId", "" + build.getId());
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取楼盘动态：" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        LogUtil.e("-------------------楼盘动态code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                try {
                                    Gson gson = new Gson();
                                    // A Gson failure leaves mBuildDynamicBean as it was, so the
                                    // check below sees either the old value or null.
                                    mBuildDynamicBean = gson.fromJson(result, DidanBuildDynamicBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // An empty list sends no message, leaving the news views hidden;
                                // the news click then shows its no-news toast.
                                if (mBuildDynamicBean != null && mBuildDynamicBean.getResult() != null && mBuildDynamicBean.getResult().size() > 0) {
                                    //更新UI
                                    mHandler.sendEmptyMessage(2);
                                } else {
                                    LogUtil.e("-------------------楼盘动态" + ":null");
                                }
                            } else {
                                ToastUtlis.show(DidanBuildingDetailActivity.this, object.getString("msg"));
                            }
                        } else {
                            LogUtil.e("-------------------楼盘动态code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------楼盘动态json解析异常：" + e.toString());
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
     * Share callbacks: each one closes the loading dialog opened by the share buttons, then
     * reports success, failure or cancellation with a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(mLoadingDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.e("-----------------------------分享onResult");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            Toast.makeText(DidanBuildingDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.e("-----------------------------分享onError");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // An error message containing "2008" gets a toast asking the user to install the
            // client app; any other error shows the failure text with the message appended.
            if (throwable.getMessage().contains("2008"))
                Toast.makeText(DidanBuildingDetailActivity.this, "请安装客户端", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(DidanBuildingDetailActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.e("-----------------------------分享onCancel");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // A cancel toast is shown only for the SINA platform; cancels on other platforms just
            // close the loading dialog.
            if (share_media.name().equals("SINA"))
                Toast.makeText(DidanBuildingDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds the share link from the project id and the user's invite code and id, then creates
     * the share dialog whose buttons post that link to the chosen platform.
     */
    public void initShareDidan(DidanBuildingBean.Result.Build model) {
        UMImage image = new UMImage(DidanBuildingDetailActivity.this, R.mipmap.dd_share);
        // Reads userInfoBean's result directly, so the user info must be loaded before the share
        // button is tapped.
        web = new UMWeb("http://www.api.example:20002/floor/floorInfShare.html?id=" + model.getId() + "&myInviteCode=" + SmurfsApplication.userInfoBean.getResult().getMyInviteCode() + "&userId=" + SmurfsApplication.userInfoBean.getResult().getId());
        web.setTitle("示例");
        web.setThumb(image);
        web.setDescription("示例让卖房更简单");
        shareDialog = new DD_ShareDialog(DidanBuildingDetailActivity.this, R.style.MyDialogStyle, new DD_ShareDialog.DialogListener() {
            @Override
            public void onclick(View view) {
                // checkSelfPermission returns 0 when the permission is granted, so ok is true when
                // storage write access is missing.
                boolean ok = ContextCompat.checkSelfPermission(DidanBuildingDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0;
                // Any button except cancel asks for the permission with request code 2 and returns
                // without sharing, so the user taps again once it is granted.
                if (ok && view.getId() != R.id.share_cannel) {
                    ActivityCompat.requestPermissions(DidanBuildingDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    return;
                }
                // Each platform button shows the loading dialog, starts the share with the common
                // listener and closes the share dialog; cancel only closes it.
                switch (view.getId()) {
                    case R.id.share_qq:
                        showLoadingDialog("分享示例...");
                        new ShareAction(DidanBuildingDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(umShareListener)
                                .withMedia(web).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.share_zone:
                        showLoadingDialog("分享示例...");
                        new ShareAction(DidanBuildingDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                .setCallback(umShareListener)
                                .withMedia(web).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.share_weixin:
                        showLoadingDialog("分享示例...");
                        new ShareAction(DidanBuildingDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener)
                                .withMedia(web).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.share_friend:
                        showLoadingDialog("分享示例...");
                        new ShareAction(DidanBuildingDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener)
                                .withMedia(web).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.share_sina:
                        showLoadingDialog("分享示例...");
                        new ShareAction(DidanBuildingDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(umShareListener)
                                .withMedia(web).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.share_cannel:
                        shareDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Shows the dialog from initShareDidan as a full-width sheet anchored to the bottom of the
     * screen.
     */
    public void showShartDialog() {
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing the decor view padding lets the dialog content reach both screen edges instead
        // of keeping the window's default inset.
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        // Tapping outside the sheet dismisses it, just as the cancel button in the dialog does.
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }
}
