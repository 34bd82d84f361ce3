/*
 * Shows one collected news item in full and lets the user like, collect or share it. initData
 * takes the list item from the intent into model, initView fetches the full detail by its id, and
 * the parsed response goes into bean and then to mHandlerNews. The handler's message codes choose
 * between rendering through showDetail and a failure toast. The like and collect buttons post to
 * the server, then update their icon and the flags kept in model, which later taps check. Sharing
 * builds a web link and a bottom dialog whose buttons each start the share SDK for one platform,
 * with results reported through umShareListener.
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
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanNewsBeanCollect;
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

public class DidanNewsDetail_CollectActivity extends BaseActivity {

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
     * Full detail from the server, set in getNewsDetail's success callback and read by showDetail;
     * it stays null until a response with code "0" arrives.
     */
    private DidanNewsDetailBean bean = null;
    private DD_ShareDialog shareDialog;
    private DD_LoadingDialog mLoadingDialog;
    /**
     * Share payload rebuilt by each initShareDidan call and handed to every ShareAction started
     * from the share dialog.
     */
    UMWeb web;
    /**
     * List item passed in the intent under the key DidanNewsBeanCollect. It supplies the news id
     * for every request and holds the liked and collected flags that the click handlers read and
     * update.
     */
    private DidanNewsBeanCollect.Result model = null;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_newsdetail_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("详情");
        // Loads the detail by model's id, so model must already be filled from the intent by
        // initData; BaseActivity decides the order of the two hooks.
        getNewsDetail();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        model = (DidanNewsBeanCollect.Result) intent.getSerializableExtra("DidanNewsBeanCollect");
    }

    @OnClick({R.id.lay_back, R.id.btn_thumbs, R.id.btn_collect, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btn_thumbs:
                // A non-empty headlineIdDz on model means the item is already liked, either as it
                // came in the intent or as set by a successful clickZan, so no second like request
                // is sent.
                if (model.getHeadlineIdDz() != null && model.getHeadlineIdDz().length() != 0) {
                    Toast.makeText(this, "已赞过", Toast.LENGTH_SHORT).show();
                } else {
                    clickZan(model, btnThumbs, tvThumbs);
                }
                break;
            case R.id.btn_collect:
                // The same request is sent whether or not the item is collected now; clickShou
                // flips the state only after the server answers with code 0.
                clickShou(model, btnCollect);
                break;
            case R.id.btn_share:
                // The dialog is rebuilt from model on each tap before showShartDialog displays it,
                // because showShartDialog reads shareDialog.
                initShareDidan(model);
                showShartDialog();
                break;
        }
    }

    /**
     * Gathers the results of the network callbacks in one place: 1 renders the fetched detail, -1
     * reports a failed load, and 2 and -2 report a failed submit. It is created with the default
     * constructor on the activity's thread, so it handles messages on that thread's looper.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerNews = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showDetail();
                    break;
                case 2:
                    Toast.makeText(DidanNewsDetail_CollectActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(DidanNewsDetail_CollectActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(DidanNewsDetail_CollectActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the showLoadingDialog calls made before each share, so the loading dialog
        // comes down when the activity returns to the foreground after the share.
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //加载详情数据
    private void showDetail() {
        // Called only for message 1, which is sent after bean and its result were checked to be
        // non-null.
        if (bean != null) {
            tvTitle2.setText(bean.getResult().getTheme());
            // The header image path comes from model, the intent's item, not from the fetched
            // detail, and is prefixed with the server address.
            Glide.with(mContext).load("http://www.newsapp.example:20001" + model.getImg())
                    .error(R.mipmap.wu)
                    .into(imgHead);
            String string = bean.getResult().getNote();
            // 相对图片路径补全为完整地址
            String string_all = string.replace("/hn/image/", "http://www.newsapp.example:20001/hn/image/");
            // Lets links inside the rendered HTML respond to taps; it is set before RichText
            // renders the note into the view.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            RichText.fromHtml(string_all).into(tvContent);
            tvNums.setText(bean.getResult().getReadTime() + "");
            tvName.setText(bean.getResult().getName());
            // Shows the update time when one is present and falls back to the start time
            // otherwise.
            if (bean.getResult().getUpdateTime() != null) {
                tvTime.setText(bean.getResult().getUpdateTime());
            } else {
                tvTime.setText(bean.getResult().getStartTime());
            }

            // These icons reflect the fetched detail, while the click handlers decide from model's
            // flags, so the two are kept separately.
            if (bean.getResult().getHeadlineIdDz() != null && bean.getResult().getHeadlineIdDz().length() != 0) {
                btnThumbs.setBackgroundResource(R.mipmap.csdz);
            } else {
                btnThumbs.setBackgroundResource(R.mipmap.hsdz);
            }
            // A null like count shows as 0; an empty string is shown as it is.
            if (bean.getResult().getThumbsUp() != null) {
                tvThumbs.setText(bean.getResult().getThumbsUp());
            } else {
                tvThumbs.setText("0");
            }
            if (bean.getResult().getHeadlineIdSc() != null && bean.getResult().getHeadlineIdSc().length() != 0) {
                btnCollect.setBackgroundResource(R.mipmap.xinc);
            } else {
                btnCollect.setBackgroundResource(R.mipmap.xinh);
            }
        }

    }

    /**
     * Posts the item id and the logged-in account id with token and cookie headers. Code 0 with a
     * parseable result stores it in bean and sends message 1, and any other non-empty code shows
     * the server's msg text. An empty body, an empty code, a JSON error or a request error each
     * send -1.
     */
    private void getNewsDetail() {
        RequestParams params = new RequestParams("http://www.newsapp.example:20001/app/headlines/findHeadlineById");
        params.addBodyParameter("id", model.getId() + "");
        params.addBodyParameter("userId", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河获取新闻详情：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                Gson gson = new Gson();//创建GSON
                                // Gson parses the whole body again into the typed bean; the
                                // JSONObject above only served to read code.
                                bean = gson.fromJson(result, DidanNewsDetailBean.class);
                                if (bean != null && bean.getResult() != null) {
                                    mHandlerNews.sendEmptyMessage(1);
                                } else {
                                    mHandlerNews.sendEmptyMessage(-1);
                                }
                            } else {
                                // A non-zero code bypasses the handler, so bean keeps its previous
                                // value and nothing is rendered.
                                ToastUtlis.show(DidanNewsDetail_CollectActivity.this, object.getString("msg") + "");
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * 点赞
     */
    public void clickZan(DidanNewsBeanCollect.Result model, final Button btnZan, final TextView tvNums) {
        // Posts the like for the item's id. On code 0 the button switches to the liked icon and
        // model's headlineIdDz is set to 1, so the next tap only shows a toast. The count becomes
        // model's thumbsUp plus one, for example 12 becomes 13, or 1 when the count is empty.
        // Failures other than a server message send -2.
        RequestParams params = new RequestParams("http://www.newsapp.example:20001/app/headlines/headlinesDataDZ");
        params.addBodyParameter("userid", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        params.addBodyParameter("id", model.getId() + "");// 新闻ID
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河新闻点赞：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {//点赞成功
                                btnZan.setBackgroundResource(R.mipmap.csdz);
                                model.setHeadlineIdDz("1");
                                tvNums.setVisibility(View.VISIBLE);
                                if (model.getThumbsUp() != null && model.getThumbsUp().length() != 0) {
                                    tvNums.setText((Integer.parseInt(model.getThumbsUp()) + 1) + "");
                                } else {
                                    tvNums.setText("1");
                                }
                            } else {
                                ToastUtlis.show(DidanNewsDetail_CollectActivity.this, object.getString("msg") + "");
                            }
                        } else {
                            mHandlerNews.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerNews.sendEmptyMessage(-2);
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
     * 收藏
     */

    public void clickShou(DidanNewsBeanCollect.Result model, final Button btnShou) {
        // Toggles the collected state through a single endpoint. After code 0, a non-empty
        // headlineIdSc on model means the item was collected, so the icon becomes xinh and the
        // flag is cleared to null; otherwise the icon becomes xinc and the flag is set to 1. A
        // failed request leaves both icon and flag unchanged.
        RequestParams params = new RequestParams("http://www.newsapp.example:20001/app/headlines/headlinesDataSC");
        params.addBodyParameter("userid", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        params.addBodyParameter("id", model.getId() + "");// 新闻ID
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河新闻收藏：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                if (model.getHeadlineIdSc() != null && model.getHeadlineIdSc().length() != 0) {
                                    btnShou.setBackgroundResource(R.mipmap.xinh);
                                    model.setHeadlineIdSc(null);
                                } else {
                                    btnShou.setBackgroundResource(R.mipmap.xinc);
                                    model.setHeadlineIdSc("1");
                                }
                            } else {
                                ToastUtlis.show(DidanNewsDetail_CollectActivity.this, object.getString("msg") + "");
                            }
                        } else {
                            mHandlerNews.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerNews.sendEmptyMessage(-2);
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
     * Builds the share link from the item id and the current user's id, with the item's theme as
     * title, its introduction as description and a bundled image as thumbnail. It then creates a
     * fresh share dialog whose listener starts the chosen platform's share.
     */
    public void initShareDidan(DidanNewsBeanCollect.Result result) {
        UMImage image = new UMImage(this, R.mipmap.dd_share);//资源文件
        web = new UMWeb("http://www.newsapp.example:20001/app/headlines/headlinesDatafx?id=" + result.getId() + "&userId=" + SmurfsApplication.userInfoBean.getResult().getId());
        web.setTitle(result.getTheme());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(result.getIntroduction());//描述
        shareDialog = new DD_ShareDialog(this, R.style.MyDialogStyle, new DD_ShareDialog.DialogListener() {

            @Override
            public void onclick(View v) {
                // Every button except cancel first needs storage write permission. Without it the
                // permission is requested with request code 2 and nothing is shared, so the user
                // must tap the platform again after granting it.
                if (v.getId() != R.id.share_cannel && ContextCompat.checkSelfPermission(DidanNewsDetail_CollectActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DidanNewsDetail_CollectActivity.this,
                            new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },2);
                }else {
                    switch (v.getId()) {
                        case R.id.share_qq:
                            // Each platform case shows the loading dialog, starts the share with
                            // the same web payload and listener, then closes the menu; the cases
                            // differ only in the SHARE_MEDIA value.
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetail_CollectActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_zone:
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetail_CollectActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();

                            break;
                        case R.id.share_weixin:
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetail_CollectActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();

                            break;
                        case R.id.share_friend:
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetail_CollectActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();

                            break;
                        case R.id.share_sina:
                            showLoadingDialog("分享星河...");
                            new ShareAction(DidanNewsDetail_CollectActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();

                            break;
                        case R.id.share_cannel:
                            shareDialog.dismiss();// 取消
                            break;
                    }
                }
            }
        });

    }

    /**
     * Reports share outcomes from the SDK; each outcome after onStart closes mLoadingDialog
     * through SocializeUtils before any toast.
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
            Toast.makeText(DidanNewsDetail_CollectActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.e("-----------------------------分享onError");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // An error whose message contains 2008 gets its own toast, and any other error appends
            // the SDK message to the failure toast.
            if (throwable.getMessage().contains("2008")) {
                Toast.makeText(DidanNewsDetail_CollectActivity.this, "请安装客户端", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DidanNewsDetail_CollectActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.e("-----------------------------分享onCancel");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // Only a cancelled Sina share shows a toast; a cancel on any other platform just
            // closes the dialog.
            if (share_media.name().equals("SINA")) {
                Toast.makeText(DidanNewsDetail_CollectActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 展示分享菜单
     */

    public void showShartDialog() {
        // Needs shareDialog from initShareDidan. Makes the dialog window full width and content
        // height, removes the decor padding so it spans edge to edge, and pins it to the bottom; a
        // tap outside closes it.
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }


}
