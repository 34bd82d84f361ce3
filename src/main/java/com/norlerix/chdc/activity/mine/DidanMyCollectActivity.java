/*
 * Shows the signed-in user's collected items in two tabs, news (whichItem 1) and buildings
 * (whichItem 2), in one ListView whose adapter is swapped to match the tab. Each fetch is an
 * xUtils POST that carries the shared token and cookie headers; the JSON "code" field is checked,
 * the backing list is refilled in place, and a message to mHandlerNews or mHandlerBuilding
 * installs the adapter and stops the refresh indicators. Like, collect and uncollect taps on a row
 * post to the server and, on code "0", change that row's button icon, count text or model state
 * directly, without reloading the list. Sharing builds a UMWeb link with initShareDidan and then
 * opens the bottom share dialog with showShartDialog, in that order. Opening a building detail
 * records the row and its button, so onResume can copy the detail screen's collect result back
 * from SmurfsApplication.buildCollectState.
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.home.DidanBuildingDetailActivity;
import com.norlerix.chdc.adapter.DidanBuildingFragmentAdapter;
import com.norlerix.chdc.adapter.DidanNewsCollectAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.model.DidanNewsBeanCollect;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;
import com.norlerix.chdc.view.dialog.DD_LoadingDialog;
import com.norlerix.chdc.view.dialog.DD_ShareDialog;
import com.norlerix.chdc.view.dialog.DD_TipDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *  收藏界面
 */
public class DidanMyCollectActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The two tab labels; onViewClicked recolors them so the active tab uses colorPrimary and the
     * other uses colorText.
     */
    @BindView(R.id.tv_item1)
    TextView item1;
    @BindView(R.id.tv_item2)
    TextView item2;
    @BindView(R.id.lv_view)
    ListView listView;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;

    /**
     * 1 means the news tab and 2 the building tab. It starts at 1 to match the getNewsList call at
     * the end of initView. Row clicks, pull-to-refresh and mHandlerNews all read it to decide
     * which list is live.
     */
    private int whichItem = 1;

    /**
     * The news adapter receives listNews itself through setData. Fetches clear and refill this
     * list in place, and uncollect removes from it, so the adapter and this list always hold the
     * same rows.
     */
    private DidanNewsCollectAdapter adapter= new DidanNewsCollectAdapter();
    private List<DidanNewsBeanCollect.Result> listNews = new ArrayList<>();

    /**
     * Building counterpart of adapter/listNews. getBuildingList and clickShou2 change listBuilding
     * in place and then hand it back to adapter2.
     */
    private DidanBuildingFragmentAdapter adapter2= new DidanBuildingFragmentAdapter();
    private List<DidanBuildingBean.Result.Build> listBuilding = new ArrayList<>();

    /**
     * Set together in onClickItem just before the detail screen opens. They stay null until a
     * building row has been opened, and onResume only reads them after isGotoBuildDetail was set.
     */
    private DidanBuildingBean.Result.Build mBuilding =null;
    private Button collectButton = null;

    /**
     * One-shot flag: set when a building detail is started and cleared by the first onResume
     * afterwards, so ordinary resumes do not touch mBuilding or collectButton.
     */
    private boolean isGotoBuildDetail = false;

    /**
     * Held in a field because the dialog's own listener must dismiss it. Each showDilog/showDilog2
     * call replaces it with a new dialog.
     */
    private DD_TipDialog tipDialog;
    /**
     * Share payload read by every platform branch of the share dialog. initShareDidan overwrites
     * it on each share, so a share always sends the row that was tapped last.
     */
    UMWeb web ;
    private DD_ShareDialog shareDialog;
    private DD_LoadingDialog mLoadingDialog;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_mycollect_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
        // Both the pull-to-refresh and the load-more indicators start off. The handlers reset them
        // again after each fetch.
        swipeFlushView.setFlushing(false);
        swipeFlushView.setLoading(false);
        //新闻条目点击进入详情页
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if(whichItem==1){//新闻
                    DidanNewsBeanCollect.Result result = listNews.get(i);
                    Intent intent = new Intent(DidanMyCollectActivity.this,DidanNewsDetail_CollectActivity.class);
                    // putExtra accepts the Result object only because its type is Serializable or
                    // Parcelable.
                    intent.putExtra("DidanNewsBeanCollect",result);
                    startActivity(intent);
                }
            }
        });
        //下拉刷新
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                // Reloads only the active tab, so a refresh never replaces the list the user is
                // not looking at.
                if(whichItem==1){//新闻
                    getNewsList();
                }else {//楼盘
                    getBuildingList();
                }
            }
        });

        adapter.setMyClickInterface(new DidanNewsCollectAdapter.MyClickInterface() {
            @Override
            public void onClickZan(DidanNewsBeanCollect.Result model, Button btnZan, TextView tvNums) {
                //点赞
                if(model.getHeadlineIdDz() ==null || model.getHeadlineIdDz().length()==0){
                    clickZan(model,btnZan,tvNums);
                }else {
                    Toast.makeText(DidanMyCollectActivity.this, "已赞过", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClickShou(DidanNewsBeanCollect.Result model, Button btnShou) {
                //收藏
                if(model.getHeadlineIdSc() ==null || model.getHeadlineIdSc().length()==0){
                    clickShou(model,btnShou);
                }else {
                    showDilog(model,btnShou);
                }
            }

            @Override
            public void onClickZhuan(DidanNewsBeanCollect.Result model) {
                //转发
                initShareDidan(model,null,2);
                showShartDialog();
            }
        });

        // 楼盘 设置接口
        adapter2.setMyClickInterface(new DidanBuildingFragmentAdapter.MyClickInterface() {
            @Override
            public void onClickZan(DidanBuildingBean.Result.Build model, Button btnZan, TextView tvNums) {
                // A null or "0" likeState counts as not liked. Any other value only shows the
                // toast.
                if(model.getLikeState()==null || model.getLikeState().equals("0")){
                    clickZan2(model,btnZan,tvNums);
                }else {
                    Toast.makeText(DidanMyCollectActivity.this, "已赞过", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClickShou(DidanBuildingBean.Result.Build model, Button btnShou) {
                // A null or "0" collectState sends the collect request directly. Any other value
                // goes through the showDilog2 confirmation first.
                if(model.getCollectState()==null || model.getCollectState().equals("0")){
                    clickShou2(model,btnShou);
                }else {
                    showDilog2(model,btnShou);
                }
            }

            @Override
            public void onClickZhuan(DidanBuildingBean.Result.Build model) {
                // Type 1 selects the building branch, which reads buildModel. Passing null for the
                // news model is fine on that path.
                initShareDidan(null,model,1);
                showShartDialog();
            }

            @Override
            public void onClickReport(DidanBuildingBean.Result.Build model) {
                // Forwards the whole Build object under the "Build" key, the same key onClickItem
                // uses for the detail screen.
                Intent intent = new Intent(DidanMyCollectActivity.this,DidanReportClientActivity.class);
                intent.putExtra("Build",model);
                startActivity(intent);
            }

            @Override
            public void onClickItem(DidanBuildingBean.Result.Build model, Button btnShou) {
                // The flag, row and button are stored before startActivity so that onResume, which
                // runs on return, can update this exact row's icon and model.
                isGotoBuildDetail =true;
                mBuilding = model;
                collectButton = btnShou;
                Intent intent = new Intent(DidanMyCollectActivity.this,DidanBuildingDetailActivity.class);
                intent.putExtra("Build",model);
                startActivity(intent);
            }
        });

        // Loads the default news tab. The ListView has no adapter until mHandlerNews receives
        // message 1.
        getNewsList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @OnClick({R.id.lay_back, R.id.tv_item1, R.id.tv_item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.tv_item1:// 新闻收藏
                // whichItem changes before the fetch starts, so the handler checks made when the
                // response arrives see the new tab. Each tab tap fetches again; nothing is cached.
                whichItem = 1;
                item1.setTextColor(getResources().getColor(R.color.colorPrimary));
                item2.setTextColor(getResources().getColor(R.color.colorText));
                getNewsList();
                break;
            case R.id.tv_item2:// 楼盘收藏
                whichItem = 2;
                item1.setTextColor(getResources().getColor(R.color.colorText));
                item2.setTextColor(getResources().getColor(R.color.colorPrimary));
                getBuildingList();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any loading dialog that a share launch left open when this screen returns to the
        // foreground.
        dismissLoadingDialog();

        //从楼盘详情返回同步收藏状态
        if(isGotoBuildDetail){
            isGotoBuildDetail = false;
            try {
                if (SmurfsApplication.buildCollectState == 0) {
                    mBuilding.setCollectState("0");
                    collectButton.setBackgroundResource(R.mipmap.xinh);
                } else {
                    collectButton.setBackgroundResource(R.mipmap.xinc);
                    mBuilding.setCollectState("1");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only a click on default_cannel runs clickShou. Any other view id that reaches this listener
     * does nothing here.
     */
    private void showDilog(final DidanNewsBeanCollect.Result model, final Button btnShou) {
        tipDialog = new DD_TipDialog(mContext, "提示", "确定取消收藏？",
                new DD_TipDialog.DialogListener() {
                    @Override
                    public void onclick(View view) {
                        switch (view.getId()) {
                            case R.id.default_cannel: {
                                tipDialog.dismiss();
                                // The model still holds a non-empty headlineIdSc at this point, so
                                // clickShou takes its removal branch and drops the row from the
                                // list.
                                clickShou(model,btnShou);
                            }
                            break;
                        }
                    }
                }
        );
        tipDialog.setCancelable(true);
        tipDialog.show();
    }

    /**
     * Building version of showDilog. The model's collectState is not "0" here, so clickShou2 takes
     * its removal branch.
     */
    private void showDilog2(final DidanBuildingBean.Result.Build model, final Button btnShou) {
        tipDialog = new DD_TipDialog(mContext, "提示", "确定取消收藏？",
                new DD_TipDialog.DialogListener() {
                    @Override
                    public void onclick(View view) {
                        switch (view.getId()) {
                            case R.id.default_cannel: {
                                tipDialog.dismiss();
                                clickShou2(model,btnShou);
                            }
                            break;
                        }
                    }
                }
        );
        tipDialog.setCancelable(true);
        tipDialog.show();
    }


    /**
     * Replaces listNews with the server's collected news. Code "0" with a non-null result array
     * sends message 1. An empty body, an empty or non-"0" code, a null result or a network error
     * sends -1, which shows the fetch-failure toast.
     */
    private void getNewsList() {
        RequestParams requestParams = new RequestParams("http://www.app-server.example:20001/app/headlines/findDzList");
        // Requires a signed-in user: the loginBean, result and account chain must all be non-null,
        // or this line throws before the request is sent.
        requestParams.addBodyParameter("userId", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------嘉园获取收藏新闻列表：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when "code" is absent. That exception is
                        // caught below and only logged.
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {//成功
                                DidanNewsBeanCollect model = new Gson().fromJson(result, DidanNewsBeanCollect.class);
                                // An empty result array still counts as success. It clears the
                                // list and shows an empty news tab, unlike the building fetch,
                                // which sends message 0 for that case.
                                if (model != null && model.getResult() != null && model.getResult() != null) {
                                    LogUtil.e("-------------嘉园获取收藏新闻列表---数量：" + model.getResult().size());
                                    listNews.clear();
                                    listNews.addAll(model.getResult());
                                    adapter.setData(listNews);
                                    // The UI work happens in mHandlerNews, which also decides
                                    // whether the news adapter should be installed at all.
                                    mHandlerNews.sendEmptyMessage(1);
                                }else {
                                    mHandlerNews.sendEmptyMessage(-1);
                                }
                            }else {
                                mHandlerNews.sendEmptyMessage(-1);
                            }
                        }else {
                            mHandlerNews.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------嘉园获取新闻收藏列表---异常：" + e.toString());
                    }
                }else {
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
     * Likes a news item. On code "0" it sets the csdz icon and shows the count one higher than the
     * model's thumbsUp. For example, thumbsUp "4" shows "5", and a null or empty thumbsUp shows
     * "1". A non-"0" code shows the server's msg text. An empty code, an empty body or a network
     * error sends -2.
     */
    public void clickZan(final DidanNewsBeanCollect.Result model, final Button btnZan,final TextView tvNums){
        RequestParams requestParams = new RequestParams("http://www.app-server.example:20001/app/headlines/headlinesDataDZ");
        requestParams.addBodyParameter("userid", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        requestParams.addBodyParameter("id", "" + model.getId());
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------嘉园新闻点赞：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {//成功
                                btnZan.setBackgroundResource(R.mipmap.csdz);
                                tvNums.setVisibility(View.VISIBLE);
                                if(model.getThumbsUp()==null || model.getThumbsUp().length()==0){
                                    tvNums.setText("1");
                                }else {
                                    tvNums.setText(""+(Integer.parseInt(model.getThumbsUp())+1));
                                }
                            }else {
                                ToastUtlis.show(DidanMyCollectActivity.this,jsonObject.getString("msg"));
                            }
                        } else {
                            mHandlerNews.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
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
     * Toggles collection based on the model's current headlineIdSc. Empty means collect: the icon
     * becomes xinc and the field is set to "1", so the next tap goes through the confirmation. A
     * non-empty value means uncollect, which removes the row from listNews and refreshes the
     * adapter.
     */
    public void clickShou(final DidanNewsBeanCollect.Result model, final Button btnShou){
        RequestParams requestParams = new RequestParams("http://www.app-server.example:20001/app/headlines/headlinesDataSC");
        requestParams.addBodyParameter("userid", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        requestParams.addBodyParameter("id", "" + model.getId());
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------嘉园新闻收藏：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {//成功
                                if(model.getHeadlineIdSc()==null || model.getHeadlineIdSc().length()==0){
                                    btnShou.setBackgroundResource(R.mipmap.xinc);
                                    model.setHeadlineIdSc("1");
                                }else {
                                    listNews.remove(model);
                                    // setData is given the same list again, and
                                    // notifyDataSetChanged makes the ListView drop the removed row
                                    // immediately.
                                    adapter.setData(listNews);
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                ToastUtlis.show(DidanMyCollectActivity.this,jsonObject.getString("msg"));
                            }
                        } else {
                            mHandlerNews.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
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
     * Handles 1 (news loaded), -1 (fetch failed) and -2 (action failed). Every like and collect
     * call in this class, news or building, reports its failures here with -2.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerNews = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:// 新闻
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    // The news adapter is installed only if the news tab is still active when the
                    // response arrives. This stops a late news reply from replacing the building
                    // list after a tab switch.
                    if (whichItem == 1) listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
                case -1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    Toast.makeText(DidanMyCollectActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(DidanMyCollectActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Sends no body parameters, so it relies on the token and cookie headers alone. A non-empty
     * list sends message 1. An empty or missing list clears listBuilding and sends 0, so the tab
     * shows no rows. An empty code, an empty body or a network error sends -1.
     */
    private void getBuildingList() {
        RequestParams requestParams = new RequestParams("http://www.app-server.example:20001/app/building/collectBuildList");
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------嘉园获取建筑物result："+result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {//成功
                                DidanBuildingBean model = new Gson().fromJson(result, DidanBuildingBean.class);
                                if (model != null && model.getResult() != null && model.getResult().getList() != null && model.getResult().getList().size() > 0) {
                                    LogUtil.e("-------------嘉园获取建筑物---数量："+model.getResult().getList().size());
                                    listBuilding.clear();
                                    listBuilding.addAll(model.getResult().getList());
                                    adapter2.setData(listBuilding);
                                    mHandlerBuilding.sendEmptyMessage(1);
                                }else {
                                    listBuilding.clear();
                                    adapter2.setData(listBuilding);
                                    mHandlerBuilding.sendEmptyMessage(0);
                                }
                            }else {
                                // A non-"0" code is handled here instead of in the handler: both
                                // indicators stop, and the server's msg text is shown in place of
                                // the generic failure toast.
                                swipeFlushView.setFlushing(false);
                                swipeFlushView.setLoading(false);
                                ToastUtlis.show(DidanMyCollectActivity.this,jsonObject.getString("msg"));
                            }
                        }else {
                            mHandlerBuilding.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    mHandlerBuilding.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerBuilding.sendEmptyMessage(-1);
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
     * Shares its endpoint with clickShou2; type "1" marks this as a like request. On success it
     * sets likeState to "1", so later taps hit the already-liked toast. The shown count is
     * likeCount plus one. For example, "7" shows "8", and a null or "0" likeCount shows "1".
     */
    public void clickZan2(final DidanBuildingBean.Result.Build model, final Button btnZan,final TextView tvNums){
        RequestParams requestParams = new RequestParams("http://www.app-server.example:20001/app/building/memberLikeOrCollect");
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        requestParams.addBodyParameter("memberId", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        requestParams.addBodyParameter("bulidingId", "" + model.getId());
        requestParams.addBodyParameter("type", "1");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------嘉园楼盘点赞：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {//成功
                                btnZan.setBackgroundResource(R.mipmap.csdz );
                                model.setLikeState("1");
                                tvNums.setVisibility(View.VISIBLE);
                                if(model.getLikeCount()==null || model.getLikeCount().equals("0")){
                                    tvNums.setText("1");
                                }else {
                                    tvNums.setText(""+(Integer.parseInt(model.getLikeCount())+1));
                                }
                            }else {
                                ToastUtlis.show(DidanMyCollectActivity.this,jsonObject.getString("msg"));
                            }
                        } else {
                            // Failures go to mHandlerNews because only that handler has a -2 case
                            // for the action-failed toast.
                            mHandlerNews.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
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
     * Type "2" on the shared endpoint marks a collect toggle. The request is the same for collect
     * and uncollect; the local branch chosen afterwards depends on the model's state before the
     * call.
     */
    public void clickShou2(final DidanBuildingBean.Result.Build model, final Button btnShou){
        RequestParams requestParams = new RequestParams("http://www.app-server.example:20001/app/building/memberLikeOrCollect");
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        requestParams.addBodyParameter("memberId", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        requestParams.addBodyParameter("bulidingId", "" + model.getId());
        requestParams.addBodyParameter("type", "2");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------嘉园楼盘收藏：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {//成功
                                // Only an exact "0" takes the collect branch. Any other value,
                                // null included, takes the removal branch.
                                if(model.getCollectState()!=null && model.getCollectState().equals("0")) {
                                    btnShou.setBackgroundResource(R.mipmap.xinc);
                                    model.setCollectState("1");
                                }else {//移除
                                    // The icon and state are reset before the row is dropped from
                                    // listBuilding, and then the adapter is refreshed with the
                                    // shortened list.
                                    btnShou.setBackgroundResource(R.mipmap.xinh);
                                    model.setCollectState("0");
                                    listBuilding.remove(model);
                                    adapter2.setData(listBuilding);
                                    adapter2.notifyDataSetChanged();
                                }
                            }else {
                                ToastUtlis.show(DidanMyCollectActivity.this,jsonObject.getString("msg"));
                            }
                        } else {
                            mHandlerNews.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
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
     * Handles 1 (buildings loaded), 0 (no collected buildings) and -1 (fetch failed). Cases 1 and
     * 0 install adapter2 and stop the refresh indicator; case 0 also stops load-more.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerBuilding = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:// 楼盘老条目
                    listView.setAdapter(adapter2);
                    adapter.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    break;
                case 0:// 楼盘老条目 无收藏
                    listView.setAdapter(adapter2);
                    adapter.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                case -1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    Toast.makeText(DidanMyCollectActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;

            }
            super.handleMessage(msg);
        }
    };


    /**
     * Type 1 builds a building link from buildModel, with a fixed title and description. Any other
     * type builds a news link from resultModel and uses its theme and introduction. The model that
     * the type selects must be non-null, and userInfoBean and its result must be set. A new
     * shareDialog is created on every call, replacing the previous one.
     */
    public void initShareDidan(DidanNewsBeanCollect.Result resultModel,DidanBuildingBean.Result.Build buildModel,int type) {
        UMImage image = new UMImage(this, R.mipmap.dd_share);
        if(type ==1 ){
            web = new UMWeb("http://www.app-server.example:20002/floor/floorInfShare.html?id=" +  buildModel.getId() +
                    "&myInviteCode="+SmurfsApplication.userInfoBean.getResult().getMyInviteCode() +
                    "&userId="+SmurfsApplication.userInfoBean.getResult().getId());
            web.setTitle("嘉园");//标题
            web.setThumb(image);  //缩略图
            web.setDescription("嘉园让卖房更简单");//描述
        }else {
            web = new UMWeb("http://www.app-server.example:20001/app/headlines/headlinesDatafx?id=" + resultModel.getId() +
                    "&userId="+SmurfsApplication.userInfoBean.getResult().getId());
            web.setTitle(resultModel.getTheme());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(resultModel.getIntroduction());//描述
        }
        // 初始化对话框,并设置属性
        shareDialog = new DD_ShareDialog(this, R.style.MyDialogStyle, new DD_ShareDialog.DialogListener() {
            @Override
            public void onclick(View view) {
                // Every button except cancel needs WRITE_EXTERNAL_STORAGE first. Without it, the
                // tap only requests the permission, and the user has to tap a platform again after
                // granting it.
                if (view.getId() != R.id.share_cannel && ContextCompat.checkSelfPermission(DidanMyCollectActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The request uses code 2. No share starts from this tap.
                    ActivityCompat.requestPermissions(DidanMyCollectActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    switch (view.getId()) {
                        case R.id.share_qq://qq
                            // Every platform branch follows the same order: show the loading
                            // dialog, start the share with web and umShareListener, then dismiss
                            // the share dialog.
                            showLoadingDialog("分享嘉园...");
                            new ShareAction(DidanMyCollectActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_zone://qq空间
                            showLoadingDialog("分享嘉园...");
                            new ShareAction(DidanMyCollectActivity.this).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_weixin://微信好友
                            showLoadingDialog("分享嘉园...");
                            new ShareAction(DidanMyCollectActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_friend://微信朋友圈
                            showLoadingDialog("分享嘉园...");
                            new ShareAction(DidanMyCollectActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_sina://新浪微博
                            showLoadingDialog("分享嘉园...");
                            new ShareAction(DidanMyCollectActivity.this).setPlatform(SHARE_MEDIA.SINA)//传入平台
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;

                        case R.id.share_cannel://取消
                            shareDialog.dismiss();
                            break;
                    }
                }
            }
        });
    }


    /**
     * Requires initShareDidan to have run, since it reads shareDialog. The window is set to full
     * width (-1) and wrap-content height (-2), with padding removed and gravity at the bottom, so
     * the dialog appears as a bottom sheet that closes on an outside touch.
     */
    public void showShartDialog() {
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setLayout(-1, -2);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }


    /**
     * Callbacks for every share started from the dialog. Each end state (result, error, cancel)
     * closes mLoadingDialog through SocializeUtils before showing any toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(mLoadingDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.e("-----------------------------分享onResult");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            Toast.makeText(DidanMyCollectActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.e("-----------------------------分享onError");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // An error message containing "2008" gets its own toast. Any other error shows the
            // failure text with the exception message appended.
            if (t.getMessage().contains("2008")) {
                Toast.makeText(DidanMyCollectActivity.this, "请安装客户端", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DidanMyCollectActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.e("-----------------------------分享onCancel");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // Comparing the enum name to "SINA" matches only SHARE_MEDIA.SINA. Cancels on other
            // platforms close the dialog without a toast.
            if (platform.name().equals("SINA")) {
                Toast.makeText(DidanMyCollectActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
