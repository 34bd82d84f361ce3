/*
 * Shows a paged list of news headlines filtered by a row of category tabs, and lets a logged-in
 * user like, bookmark and share an item. On resume, if categories are not loaded yet, it fetches
 * them, puts a synthetic "all" entry with id -1 in front, builds one tab TextView per category,
 * and requests page 1 of the unfiltered list. Tab taps, pull-to-refresh and load-more all go
 * through getNewsList and share the fields pageNum, currentItem and listNews; page 1 replaces the
 * list and later pages append to it. Network failures are posted to mHandlerNews, which stops the
 * refresh and load indicators and shows a toast. Sharing first builds a web link for the chosen
 * item, then shows a share dialog at the bottom of the screen that hands the link to a share
 * platform.
 */
package com.norlerix.chdc.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.mine.DidanNewsDetailActivity;
import com.norlerix.chdc.adapter.DidanNewsAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanNewsBean;
import com.norlerix.chdc.model.DidanTopItemBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;
import com.norlerix.chdc.view.dialog.DD_LoadingDialog;
import com.norlerix.chdc.view.dialog.DD_ShareDialog;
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
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 滴单新闻列表
 */
public class DidanNewsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_item1)
    TextView item1;
    @BindView(R.id.tv_item2)
    TextView item2;
    @BindView(R.id.tv_item3)
    TextView item3;
    @BindView(R.id.lay_top_item)
    LinearLayout layTopItem;
    @BindView(R.id.lay_top_item2)
    LinearLayout layTopItem2;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lv_view)
    ListView listView;

    /**
     * Becomes true only when setTopItem accepts a non-empty category list, so onLazyLoads fetches
     * categories again on each resume until one fetch succeeds.
     */
    private boolean isHasItem = false;
    /**
     * Categories in tab order, with the synthetic "all" entry (id -1) at index 0; index i here
     * matches index i in itemListTv.
     */
    private List<DidanTopItemBean.Result> itemList = null;
    /**
     * Tab views added in the same order as itemList, so a click handler can recolour the tab at
     * index i for category i.
     */
    private List<TextView> itemListTv = new ArrayList<>();
    /**
     * Category whose news is shown; null until categories load, which makes onFlush do nothing
     * before then.
     */
    private DidanTopItemBean.Result currentItem = null;

    private DidanNewsAdapter adapter = new DidanNewsAdapter();
    /**
     * Accumulates news across pages; the adapter receives this same list through setData, and item
     * clicks read it by position.
     */
    private List<DidanNewsBean.Result.News> listNews = new ArrayList<>();
    private boolean isLoadMore = false;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_news_didan;
    }

    /**
     * Wires item clicks, pull-to-refresh, load-more and the per-item like, bookmark and share
     * callbacks, and only then attaches the adapter to the list.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("云帆头条");

        // Both indicators start off; each completed news request turns them off again.
        swipeFlushView.setFlushing(false);
        swipeFlushView.setLoading(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used as an index into listNews, so the adapter must show
                // listNews in the same order.
                DidanNewsBean.Result.News model = listNews.get(position);
                Intent intent = new Intent(DidanNewsActivity.this, DidanNewsDetailActivity.class);
                // The whole news object goes to the detail screen under the key "Member"; putExtra
                // accepts it only because News is Serializable or Parcelable.
                intent.putExtra("Member", model);
                startActivity(intent);
            }
        });

        //刷新监听事件
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                // A refresh before the categories load is ignored. Otherwise it restarts at page 1
                // so the response replaces the list; a positive id is sent as the type, and the
                // "all" entry (id -1) sends an empty type.
                if (currentItem != null) {
                    pageNum = 1;
                    if (currentItem.getId() > 0) {
                        getNewsList("" + currentItem.getId());
                    } else {
                        getNewsList("");
                    }
                }
            }
        });

        //加载更多监听事件
        swipeFlushView.setOnLoadListener(new DidanSwipeFlushView.OnLoadListener() {
            @Override
            public void onLoad() {
                LogUtil.e("-------------加载更多");
                // The page is advanced before the request. For example, with a total of 3 pages,
                // loads at pages 2 and 3 append items, and a load at page 4 only shows the "no
                // more data" toast.
                pageNum++;
                isLoadMore = true;
                if (currentItem.getId() > 0) {
                    getNewsList("" + currentItem.getId());
                } else {
                    getNewsList("");
                }
            }
        });

        //点赞、收藏、分享接口
        adapter.setMyClickInterface(new DidanNewsAdapter.MyClickInterface() {
            @Override
            public void onClickZan(DidanNewsBean.Result.News model, Button btnView, TextView tvNums) {
                // A non-empty headlineIdDz marks an item this user has already liked, so a like
                // request is sent only for items without it.
                if (model.getHeadlineIdDz() == null || model.getHeadlineIdDz().length() == 0) {
                    clickZan(model, btnView, tvNums);
                } else {
                    Toast.makeText(DidanNewsActivity.this, "已赞过", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClickShou(DidanNewsBean.Result.News model, Button btnShou) {
                if (model.getHeadlineIdSc() == null || model.getHeadlineIdSc().length() == 0) {
                    clickShou(model, btnShou);
                } else {
                    clickShou(model, btnShou);
                }
            }

            @Override
            public void onClickZhuan(DidanNewsBean.Result.News model) {
                // Sharing checks userInfoBean, while like and bookmark check loginBean;
                // initShareDidan reads the user id for the share link from userInfoBean.
                if (SmurfsApplication.userInfoBean == null || SmurfsApplication.userInfoBean.getResult() == null) {
                    ToastUtlis.show(DidanNewsActivity.this, "请先登录");
                    return;
                }
                // initShareDidan must run first because it creates shareDialog, which
                // showShartDialog then sizes, positions and shows.
                initShareDidan(model);
                showShartDialog();
            }
        });

        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @OnClick({R.id.lay_back, R.id.iv_back2, R.id.tv_search, R.id.btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Of the bound ids, lay_back is the one handled here, and it closes the screen.
            case R.id.lay_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any loading dialog left open, for example by a share that sent the user to
        // another app, then loads the categories if they are not loaded yet.
        dismissLoadingDialog();
        onLazyLoads();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 头条类型尚未加载时加载
     */
    protected void onLazyLoads() {
        if (!isHasItem) {
            selectDataDictItem();
        }
    }

    //查询头条类型
    private void selectDataDictItem() {
        // Fetches the category list; the tabs are built only when the response code is "0". Errors
        // leave isHasItem false, so the next onResume tries again.
        RequestParams requestParams = new RequestParams("http://app.example:20001/app/headlines/findHeadlinesAllType");
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-----------------------头条类型：result：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // A code field missing from the JSON makes getString throw JSONException,
                    // which is caught below and only printed.
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        DidanTopItemBean bean = new Gson().fromJson(result, DidanTopItemBean.class);
                        setTopItem(bean.getResult());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Turns the category list into selectable tabs. The first tab starts selected, and each tab
     * click changes currentItem and reloads page 1 for that category.
     */
    private void setTopItem(List<DidanTopItemBean.Result> list) {
        // With a null or empty list, isHasItem stays false and no tabs are built, so the next
        // onResume fetches again.
        if (list == null || list.size() == 0) {
            return;
        }

        List<DidanTopItemBean.Result> listItem = new ArrayList<>();
        // Synthetic "all" entry; its id -1 is turned into an empty type string whenever news is
        // requested for it.
        DidanTopItemBean.Result global = new DidanTopItemBean.Result();
        global.setId(-1);
        global.setName("全部");

        listItem.add(global);
        listItem.addAll(list);

        // The flag is set before the views are built, so later resumes skip the category fetch
        // even while this method is still adding tabs.
        isHasItem = true;
        this.itemList = listItem;

        for (int i = 0; i < itemList.size(); i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            // setPadding takes pixels, so each tab gets 110 px of horizontal padding on each side
            // and no vertical padding.
            textView.setPadding(55 * 2, 0, 55 * 2, 0);
            textView.setText(itemList.get(i).getName());
            // Index 0 is the "all" entry, so the first tab starts as currentItem and is coloured
            // as selected.
            if (i == 0) {
                currentItem = itemList.get(i);
                itemList.get(i).setSelect(true);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                itemList.get(i).setSelect(false);
                textView.setTextColor(getResources().getColor(R.color.colorGrey));
            }
            // The single-argument setTextSize uses sp, so the tab text scales with the user's font
            // size setting.
            textView.setTextSize(15);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            // The tag holds the category, so the click listener knows which tab was tapped without
            // capturing the loop index.
            textView.setTag(itemList.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DidanTopItemBean.Result bean = (DidanTopItemBean.Result) v.getTag();
                    LogUtil.e("-------------被点击:" + bean.getId());
                    // Walks every category: each one whose id matches the tapped tag becomes
                    // currentItem, is highlighted and reloaded from page 1, and every other one is
                    // deselected and greyed. If two categories shared an id, both would be
                    // highlighted and two requests sent.
                    for (int i = 0; i < itemList.size(); i++) {
                        if (bean.getId() == itemList.get(i).getId()) {
                            LogUtil.e("-------------是被点击的:" + itemList.get(i).getId());
                            currentItem = bean;
                            itemList.get(i).setSelect(true);
                            itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                            pageNum = 1;
                            // Same id rule as refresh: -1 becomes an empty type, and other ids are
                            // sent as text.
                            if (itemList.get(i).getId() == -1) {
                                getNewsList("");
                            } else {
                                getNewsList("" + itemList.get(i).getId());
                            }
                        } else {
                            LogUtil.e("-------------不是被点击的:" + itemList.get(i).getId());
                            itemList.get(i).setSelect(false);
                            itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorGrey));
                        }
                    }
                }
            });
            layTopItem.addView(textView);
            // The view is recorded right after it is added, which keeps itemListTv index-aligned
            // with itemList for the click handler.
            itemListTv.add(textView);
        }

        // First load after the tabs are built: page 1 with no type filter, matching the "all" tab
        // that starts selected.
        pageNum = 1;
        getNewsList("");
    }

    /**
     * Posts type, userId, pageSize and pageNumber as form fields. The callback reads pageNum again
     * when the response arrives, to decide between replacing and appending.
     */
    private void getNewsList(String itemId) {
        RequestParams requestParams = new RequestParams("http://app.example:20001/app/headlines/findHeadlinesList");
        // An empty string asks for news from all categories.
        requestParams.addBodyParameter("type", itemId);
        // Guests send an empty userId; a logged-in user sends their account id.
        if (SmurfsApplication.loginBean != null && SmurfsApplication.loginBean.getResult() != null) {
            requestParams.addBodyParameter("userId", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        } else {
            requestParams.addBodyParameter("userId", "");
        }
        requestParams.addBodyParameter("pageSize", "" + pageSize);
        requestParams.addBodyParameter("pageNumber", "" + pageNum);
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------云帆获取新闻列表：pageNum:" + pageNum + ",result:" + result);
                // An empty body, a blank code, a JSON error, or a missing result or list all post
                // -1 to mHandlerNews, which stops the indicators and shows "获取数据失败".
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                DidanNewsBean bean = new Gson().fromJson(result, DidanNewsBean.class);
                                if (bean != null && bean.getResult() != null && bean.getResult().getList() != null) {
                                    LogUtil.e("-------------云帆获取新闻列表---数量：" + bean.getResult().getList().size());
                                    LogUtil.e("-------------------当前页数：" + pageNum + ",总页数：" + bean.getResult().getTotalPage());
                                    //判断当前页数和总页数
                                    if (pageNum <= bean.getResult().getTotalPage()) {
                                        // Example with a total of 3 pages: page 1 clears the list
                                        // and then adds its items; pages 2 and 3 append.
                                        if (pageNum == 1) {
                                            listNews.clear();
                                        }
                                        listNews.addAll(bean.getResult().getList());
                                        adapter.setData(listNews);
                                        adapter.notifyDataSetChanged();
                                    } else if (bean.getResult().getTotalPage() == 0) {
                                        listNews.clear();
                                        listNews.addAll(bean.getResult().getList());
                                        adapter.setData(listNews);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtlis.show(DidanNewsActivity.this, "无更多数据");
                                    }

                                    // Both indicators are turned off whichever of the three
                                    // branches ran.
                                    swipeFlushView.setFlushing(false);
                                    swipeFlushView.setLoading(false);
                                } else {
                                    mHandlerNews.sendEmptyMessage(-1);
                                }
                            } else {
                                // A non-zero code stops the indicators and shows the server's msg
                                // text as the toast.
                                swipeFlushView.setFlushing(false);
                                swipeFlushView.setLoading(false);
                                ToastUtlis.show(DidanNewsActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            mHandlerNews.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------云帆获取新闻列表---异常：" + e.toString());
                        mHandlerNews.sendEmptyMessage(-1);
                    }
                } else {
                    mHandlerNews.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors follow the same path as a bad body: stop the indicators and show
                // the failure toast.
                mHandlerNews.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int countTime = msg.what;
        }
    };
    //滴单新闻
    @SuppressLint("HandlerLeak")
    Handler mHandlerNews = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
                case -1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    Toast.makeText(DidanNewsActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(DidanNewsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /****
     * 点赞功能
     */
    public void clickZan(final DidanNewsBean.Result.News model, final Button btnZan, final TextView tvNums) {
        // Liking requires loginBean; the request sends the account id as userid and the news id as
        // id.
        if (SmurfsApplication.loginBean == null || SmurfsApplication.loginBean.getResult() == null) {
            ToastUtlis.show(DidanNewsActivity.this, "请先登录");
            return;
        }
        RequestParams requestParams = new RequestParams("http://app.example:20001/app/headlines/headlinesDataDZ");
        requestParams.addBodyParameter("userid", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        requestParams.addBodyParameter("id", "" + model.getId());
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------云帆新闻点赞：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                // On success the button switches to the liked image and the count
                                // shows thumbsUp plus one, or "1" when thumbsUp is blank; for
                                // example, thumbsUp "7" displays 8.
                                btnZan.setBackgroundResource(R.mipmap.csdz);
                                tvNums.setVisibility(View.VISIBLE);
                                if (model.getThumbsUp() == null || model.getThumbsUp().length() == 0) {
                                    tvNums.setText("1");
                                } else {
                                    tvNums.setText("" + (Integer.parseInt(model.getThumbsUp()) + 1));
                                }
                            } else {
                                // A non-zero code shows the server's msg and leaves the button
                                // unchanged.
                                ToastUtlis.show(DidanNewsActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            // A blank code or an empty body posts -2, which shows "操作失败"; a
                            // JSONException is only printed.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 新闻收藏
     */
    public void clickShou(final DidanNewsBean.Result.News model, final Button btnShou) {
        // Bookmarking requires loginBean; the same request is sent whether the item is being
        // bookmarked or unbookmarked.
        if (SmurfsApplication.loginBean == null || SmurfsApplication.loginBean.getResult() == null) {
            ToastUtlis.show(DidanNewsActivity.this, "请先登录");
            return;
        }
        RequestParams requestParams = new RequestParams("http://app.example:20001/app/headlines/headlinesDataSC");
        requestParams.addBodyParameter("userid", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        requestParams.addBodyParameter("id", "" + model.getId());
        requestParams.addHeader("token", FinalContent.TOKE);
        requestParams.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------云帆新闻收藏：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                // The success branch toggles the local state. A blank headlineIdSc
                                // gets the bookmarked image and is set to "1"; otherwise it gets
                                // the other image and is set to null, so the next tap flips it
                                // back.
                                if (model.getHeadlineIdSc() == null || model.getHeadlineIdSc().length() == 0) {
                                    btnShou.setBackgroundResource(R.mipmap.xinc);
                                    model.setHeadlineIdSc("1");
                                } else {
                                    btnShou.setBackgroundResource(R.mipmap.xinh);
                                    model.setHeadlineIdSc(null);
                                }
                            } else {
                                // A non-zero code shows the server's msg and leaves the bookmark
                                // state as it was.
                                ToastUtlis.show(DidanNewsActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            mHandlerNews.sendEmptyMessage(-2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty body or a network error posts -2, which shows the "operation
                    // failed" toast.
                    mHandlerNews.sendEmptyMessage(-2);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerNews.sendEmptyMessage(-2);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //=====================================分享

    //分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(mLoadingDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.e("-----------------------------分享onResult");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            Toast.makeText(DidanNewsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.e("-----------------------------分享onError");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // An error whose message contains "2008" gets the toast asking to install the client;
            // any other error shows "分享失败" followed by the message.
            if (throwable.getMessage().contains("2008")) {
                Toast.makeText(DidanNewsActivity.this, "请安装客户端", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DidanNewsActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.e("-----------------------------分享onCancel");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            // A cancelled share shows a toast only for the SINA platform; other platforms close
            // the dialog without a message.
            if (share_media.name().equals("SINA")) {
                Toast.makeText(DidanNewsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private DD_ShareDialog shareDialog;
    private DD_LoadingDialog mLoadingDialog;

    /**
     * Builds the share link from the news id and the userInfoBean user id, with the item's theme
     * as title, its introduction as description and a local image as thumbnail. It stores the link
     * in web and creates a new dialog on each call.
     */
    public void initShareDidan(DidanNewsBean.Result.News model) {
        UMImage imageLocal = new UMImage(this, R.mipmap.dd_share);
        web = new UMWeb("http://app.example:20001/app/headlines/headlinesDatafx" + "?id=" + model.getId() + "&userId=" + SmurfsApplication.userInfoBean.getResult().getId());
        web.setTitle(model.getTheme());
        web.setThumb(imageLocal);
        web.setDescription(model.getIntroduction());

        shareDialog = new DD_ShareDialog(this, R.style.MyDialogStyle, new DD_ShareDialog.DialogListener() {
            @Override
            public void onclick(View v) {
                //存储权限
                if (v.getId() != R.id.share_cannel && ContextCompat.checkSelfPermission(DidanNewsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Any button other than cancel first needs the write-storage permission;
                    // without it, the tap requests the permission with code 2 and shares nothing.
                    ActivityCompat.requestPermissions(DidanNewsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    switch (v.getId()) {
                        case R.id.share_qq:
                            // Each platform case follows the same steps: show the loading dialog,
                            // share web through that platform with umShareListener, then dismiss
                            // the share dialog.
                            showLoadingDialog("分享云帆...");
                            new ShareAction(DidanNewsActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_zone:
                            showLoadingDialog("分享云帆...");
                            new ShareAction(DidanNewsActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                    .setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_weixin:
                            showLoadingDialog("分享云帆...");
                            new ShareAction(DidanNewsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_friend:
                            showLoadingDialog("分享云帆...");
                            new ShareAction(DidanNewsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_sina:
                            showLoadingDialog("分享云帆...");
                            new ShareAction(DidanNewsActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                    .setCallback(umShareListener).withMedia(web).share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_cannel:
                            // Cancel skips the permission check and only closes the dialog.
                            shareDialog.dismiss();
                            break;
                    }
                }

            }
        });
    }

    /**
     * Needs initShareDidan to have run, since it reads shareDialog. It makes the dialog full width
     * and content height, removes the decor padding and pins it to the bottom of the screen.
     */
    public void showShartDialog() {
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);


        // Tapping outside the dialog closes it, the same as the cancel button.
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    /**
     * Share link built by initShareDidan and read by the share dialog's button handler when a
     * platform is chosen.
     */
    UMWeb web;
}
