/*
 * Shows one news item passed in from a list, fetches its full detail from the news server, and
 * lets a logged-in user like, collect and share it. The list item arrives as an intent extra and
 * is kept in model. The detail response is parsed into bean on a network callback and handed to
 * mHandlerNews, which renders it on the main thread and copies the server's like and collect flags
 * back into model. The click handler, the like and collect requests and the share dialog all read
 * those flags and the login state held in SmurfsApplication. The detail request is sent from
 * onResume while bean is still null, so coming back from the login screen loads the content.
 */
package com.norlerix.chdc.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.login.DidanLoginActivity;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanNewsBean;
import com.norlerix.chdc.model.DidanNewsDetailBean;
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
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 嘀嗒新闻详情
 *
 */
public class DidanNewsDetailActivity extends BaseActivity {
    /**
     * These view fields are filled in by DidanNewsDetailActivity_ViewBinding, which looks up each
     * one by the id in its annotation.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_thumbs)
    Button btnThumbs;
    @BindView(R.id.btn_collect)
    Button btnCollect;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.tv_thumbs)
    TextView tvThumbs;

    /**
     * This is the list item from the intent extra Member. Its like and collect flags are
     * overwritten by showDetail and by successful like and collect responses, and a non-empty flag
     * means the user has already liked or collected the item.
     */
    private DidanNewsBean.Result.News model = null;
    /**
     * This holds the parsed detail response and stays null until a request returns code "0". While
     * it is null, onResume keeps requesting, and the like handler takes its base count from the
     * list item instead of the counter text.
     */
    private DidanNewsDetailBean   bean = null;
    private DD_LoadingDialog mLoadingDialog;
    /**
     * initShareDidan builds a new dialog on each share tap, so showShartDialog must run after it.
     */
    private DD_ShareDialog shareDialog;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_newsdetail_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        // When no user is logged in, checkUserLogin opens the login screen at once. The content is
        // then loaded by onResume once the user returns.
        tvTitle.setText("详情");
        checkUserLogin();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The caller must put a DidanNewsBean.Result.News under the key Member, because the
        // detail, like, collect and share requests all read its id.
        model =(DidanNewsBean.Result.News)getIntent().getSerializableExtra("Member");
    }

    /**
     * This dispatches taps on the back area and the three action buttons. Each action first runs
     * checkUserLogin, which sends a logged-out user to the login screen and stops the action.
     */
    @OnClick({R.id.lay_back, R.id.btn_thumbs, R.id.btn_collect, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btn_thumbs:
                if (!checkUserLogin()) break;
                // A like is sent only while the flag is null or empty. Once the flag is set,
                // either by showDetail from the server or by a successful like, further taps just
                // show a toast, so a like cannot be taken back from this screen.
                if (model.getHeadlineIdDz()==null||model.getHeadlineIdDz().length()==0){
                    clickZan(model,btnThumbs,tvThumbs);
                }else {
                    Toast.makeText(DidanNewsDetailActivity.this,"已赞过",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_collect:
                if (!checkUserLogin()) break;
                // Collect has no such guard because clickShou toggles: the same request collects
                // or uncollects, depending on the current flag.
                clickShou(model,btnCollect);
                break;
            case R.id.btn_share:
                if (!checkUserLogin()) break;
                // The dialog is built before it is shown, because showShartDialog works on the
                // shareDialog field that initShareDidan sets.
                initShareDidan(model);
                showShartDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This clears any loading dialog that is still open when the screen comes back to the
        // front, such as one opened for a share.
        dismissLoadingDialog();
        // The detail is fetched only for a logged-in user, because getNewsDetail reads the account
        // id from loginBean. A network error or a non-zero code leaves bean null, so the next
        // resume tries again.
        if (bean == null && SmurfsApplication.loginBean != null)
            getNewsDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This handler is created with the no-argument constructor while the activity is being built,
     * so it runs on the main thread. The network callbacks post codes here so views are updated on
     * that thread: 1 renders the detail, -1 reports a failed load and -2 reports a failed like or
     * collect.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerNews = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                   showDetail();
                    break;
                case -1:
                    Toast.makeText(DidanNewsDetailActivity.this,"获取数据失败",Toast.LENGTH_SHORT).show();
                    break;

                case -2:
                    Toast.makeText(DidanNewsDetailActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * This renders bean into the views and copies its like and collect flags into model, so the
     * click handlers see the server's state. It does nothing while bean is null.
     */
    private void showDetail() {
        if (bean != null) {
            tvTitle2.setText(bean.getResult().getTheme());
            model.setHeadlineIdDz(bean.getResult().getHeadlineIdDz());
            model.setHeadlineIdSc(bean.getResult().getHeadlineIdSc());
            // The header image path in model is relative, so it is joined to the server address,
            // and a bundled image is shown if loading fails.
            Glide.with(mContext)
                    .load("http://www.news-server.example:20001" + model.getImg())
                    .error(R.mipmap.wu)
                    .into(imgHead);

            String note = bean.getResult().getNote();
            // The note is HTML whose image paths are relative. Prefixing each "/hn/image/" with
            // the server address lets RichText load the images, and LinkMovementMethod makes the
            // links in the note clickable.
            String newNote = note.replace("/hn/image/","http://www.news-server.example:20001/hn/image/");
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            RichText.fromHtml(newNote).into(tvContent);

            tvNums.setText(bean.getResult().getReadTime()+"");
            tvName.setText(bean.getResult().getName());
            // The update time is shown when it is present; otherwise the start time is shown.
            if (bean.getResult().getUpdateTime()!=null){
                tvTime.setText(bean.getResult().getUpdateTime());
            }else {
                tvTime.setText(bean.getResult().getStartTime());
            }

            // A null or empty like flag picks the not-liked icon, and any other value picks the
            // liked one; the collect icon below follows the same rule.
            if (bean.getResult().getHeadlineIdDz()==null||bean.getResult().getHeadlineIdDz().length()==0){
               btnThumbs.setBackgroundResource(R.mipmap.hsdz);
            }else {
                btnThumbs.setBackgroundResource(R.mipmap.csdz);
            }

            // A missing thumbs-up count is shown as "0", so the counter always holds a number
            // before the like handler reads it.
            if (bean.getResult().getThumbsUp()!=null){
                tvThumbs.setText(bean.getResult().getThumbsUp());
            }else {
                tvThumbs.setText("0");
            }

            if (bean.getResult().getHeadlineIdSc()==null||bean.getResult().getHeadlineIdSc().length()==0){
                btnCollect.setBackgroundResource(R.mipmap.xinh);
            }else {
                btnCollect.setBackgroundResource(R.mipmap.xinc);
            }

        }
    }

    /**
     * Returns true when a login result is held. Otherwise it opens the login screen, shows a
     * prompt and returns false, so callers must stop on false.
     */
    private boolean checkUserLogin(){
        if(SmurfsApplication.loginBean == null)
        {
            startActivity(new Intent(mContext,DidanLoginActivity.class));
            Toast.makeText(mContext,"请先登录",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    //获取详情请求
    private void getNewsDetail(){
        // Posts the item id and the user id with the shared token and cookie headers, so model and
        // loginBean must both be set before this runs.
        RequestParams params =new RequestParams("http://www.news-server.example:20001/app/headlines/findHeadlineById");
        params.addBodyParameter("id",model.getId()+"");
        params.addBodyParameter("userId",SmurfsApplication.loginBean.getResult().getAccount().getId()+"");

        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河获取新闻详情：result:" + result);
                // An empty body, a blank code, unparseable JSON or a network error each send -1.
                // Code "0" with a result sends 1, and any other code shows the server's msg
                // without sending a message.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json  = new JSONObject(result);
                        String code = json.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")){
                                // Gson parses the whole body again into the typed bean; the
                                // JSONObject above is only used to read code and msg.
                                bean = new Gson().fromJson(result,DidanNewsDetailBean.class);
                                if (bean!=null&&bean.getResult()!=null){
                                    mHandlerNews.sendEmptyMessage(1);
                                }else {
                                    mHandlerNews.sendEmptyMessage(-1);
                                }
                            }else {
                                ToastUtlis.show(DidanNewsDetailActivity.this,json.getString("msg"));
                            }

                        } else {
                            mHandlerNews.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerNews.sendEmptyMessage(-1);
                    }


                } else {
                    mHandlerNews.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerNews.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 点赞请求
     */
    public void clickZan(final DidanNewsBean.Result.News model,final Button btnZan, final TextView tvNums) {
        // Sends the like for the item with the user id. The button, counter and model passed in
        // are changed only when the server answers with code "0".
        RequestParams params =new RequestParams("http://www.news-server.example:20001/app/headlines/headlinesDataDZ");
        params.addBodyParameter("userid",SmurfsApplication.loginBean.getResult().getAccount().getId()+"");
        params.addBodyParameter("id",model.getId()+"");

        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河新闻点赞：result:" + result);
                // An empty body or a blank code sends -2 so a toast reports the failure, while a
                // JSON parse error is only printed.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json  = new JSONObject(result);
                        String code = json.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")){
                                btnZan.setBackgroundResource(R.mipmap.csdz);
                                // Marks the item as liked locally, so onViewClicked stops further
                                // like requests without reloading the detail.
                                model.setHeadlineIdDz("1");
                                tvNums.setVisibility(View.VISIBLE);
                                // The base count is the counter text once the detail has been
                                // loaded, otherwise the list item's count. For example, "12"
                                // becomes "13", and a null or empty count becomes "1".
                                String thumbs = bean != null ? tvNums.getText().toString() : model.getThumbsUp();
                                if (thumbs==null||thumbs.length()==0){
                                    tvNums.setText("1");
                                }else {
                                    int num =0;
                                    int n = Integer.parseInt(thumbs);
                                    num = n+1;
                                    tvNums.setText(num+"");
                                }

                            }else {
                                ToastUtlis.show(DidanNewsDetailActivity.this,json.getString("msg"));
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 收藏请求
     */
    public void clickShou(final DidanNewsBean.Result.News model, final Button btnShou) {
        // Sends the collect request, and on code "0" flips the local state. A collected item
        // becomes uncollected, with its flag set to null and the empty icon; an uncollected item
        // becomes collected, with its flag set to "1" and the filled icon.
        RequestParams params =new RequestParams("http://www.news-server.example:20001/app/headlines/headlinesDataSC");
        params.addBodyParameter("userid",SmurfsApplication.loginBean.getResult().getAccount().getId()+"");
        params.addBodyParameter("id",model.getId()+"");

        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河新闻收藏：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json  = new JSONObject(result);
                        String code = json.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")){
                                // The current flag decides which way the toggle goes, so it has to
                                // match the server's state, which showDetail and this callback
                                // keep in step.
                                if (model.getHeadlineIdSc()!=null&&model.getHeadlineIdSc().length()!=0){
                                    btnShou.setBackgroundResource(R.mipmap.xinh);
                                    model.setHeadlineIdSc(null);
                                }else {
                                    btnShou.setBackgroundResource(R.mipmap.xinc);

                                    model.setHeadlineIdSc("1");
                                }

                            }else {
                                ToastUtlis.show(DidanNewsDetailActivity.this,json.getString("msg"));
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * This is the share content built by initShareDidan and reused by every platform button in the
     * dialog.
     */
    UMWeb web;
    /**
     * 初始化分享
     */

    public void initShareDidan(DidanNewsBean.Result.News content) {

        // Builds the shared web page from the item id and the user id in userInfoBean, with the
        // item's theme as the title, its introduction as the description and a bundled image as
        // the thumbnail. It then creates the dialog whose buttons share that page.
        UMImage umImage = new UMImage(this,R.mipmap.dd_share);
        //这里是你分享到第三方平台的时候显示的消息

        web = new UMWeb("http://www.news-server.example:20001/app/headlines/headlinesDatafx?id="+content.getId()+"&userId="+SmurfsApplication.userInfoBean.getResult().getId());
        web.setTitle(content.getTheme());
        web.setThumb(umImage);
        web.setDescription(content.getIntroduction());


        shareDialog = new DD_ShareDialog(DidanNewsDetailActivity.this, R.style.MyDialogStyle, new DD_ShareDialog.DialogListener() {
            @Override
            public void onclick(View v) {
                //是否需要授权
                if (v.getId() != R.id.share_cannel && ContextCompat.checkSelfPermission(DidanNewsDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Tapping any platform button without the storage permission only requests it,
                    // with request code 2, and shares nothing, so the user has to tap again after
                    // granting it; cancel works without the permission.
                    ActivityCompat.requestPermissions(DidanNewsDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    // Each platform button shows the loading dialog, starts the share for its
                    // platform with umShareListener as the callback, and closes the share dialog.
                    switch (v.getId()) {
                        case R.id.share_cannel:
                            shareDialog.dismiss();
                            break;
                        //微信好友
                        case R.id.share_weixin:
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                    .setCallback(umShareListener)//回调监听器
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        //微信朋友圈
                        case R.id.share_friend:
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                    .setCallback(umShareListener)//回调监听器
                                    .withMedia(web)
                                    .share();


                            shareDialog.dismiss();

                            break;
                        //qq
                        case R.id.share_qq:
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                    .setCallback(umShareListener)//回调监听器
                                    .withMedia(web)
                                    .share();

                            shareDialog.dismiss();
                            break;
                        //qq空间
                        case R.id.share_zone:
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                    .setCallback(umShareListener)//回调监听器
                                    .withMedia(web)
                                    .share();

                            shareDialog.dismiss();

                            break;
                        //新浪微博
                        case R.id.share_sina:
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)//传入平台
                                    .setCallback(umShareListener)//回调监听器
                                    .withMedia(web)
                                    .share();

                            shareDialog.dismiss();

                            break;
                    }
                }
            }
        });

    }

    /**
     * 设置Dialog的属性，并show出来
     */
    public void showShartDialog() {
        // Makes the dialog full-width and as tall as its content, with no padding, anchors it to
        // the bottom of the screen and lets a touch outside close it. shareDialog must already
        // exist when this runs.
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    /**
     * Every end state of a share closes mLoadingDialog. Success shows a toast, an error shows a
     * toast chosen by its message, and a cancel is announced only for the SINA platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(mLoadingDialog);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.e("-----------------------------分享onResult");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            Toast.makeText(DidanNewsDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            LogUtil.e("-----------------------------分享onError");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // An error message containing 2008 gets the install prompt; any other error shows its
            // message after the failure text.
            if (t.getMessage().contains("2008")) {
                Toast.makeText(DidanNewsDetailActivity.this, "请安装客户端", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DidanNewsDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            LogUtil.e("-----------------------------分享onCancel");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // The platform is compared by its enum name, so only SINA gets a cancel toast and
            // other platforms close silently.
            if(platform.name().equals("SINA")){
                Toast.makeText(DidanNewsDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }

        }
    };
}
