/*
 * Runs a building search screen: a typed or tapped query is posted to a paged list endpoint, and
 * the results fill a list whose footer grid shows past queries kept in shared preferences. Search,
 * pull-to-refresh, load-more and history taps all funnel into getBuildingList, which shares the
 * counter pageNum and the query nowProjectName with them. Failures go through the mHandlerBuilding
 * codes, which stop the spinners and step pageNum back when needed. Each result row can be liked,
 * collected or reported, and opening a row's detail screen is followed in onResume by copying the
 * shared collect state back onto that row.
 */
package com.norlerix.chdc.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import com.norlerix.chdc.activity.mine.DidanReportClientActivity;
import com.norlerix.chdc.adapter.DidanBuildingFragmentAdapter;
import com.norlerix.chdc.adapter.DidanHistoryGirdAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.SpUtils;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DidanSearchActivity extends BaseActivity {


    @BindView(R.id.lay_back)
    LinearLayout layBack;
    @BindView(R.id.ed_content)
    EditText etContent;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;

    /**
     * Row adapter; it is handed listBuilding itself, so every change to that list needs setData
     * and notifyDataSetChanged to appear.
     */
    private DidanBuildingFragmentAdapter adapter = new DidanBuildingFragmentAdapter();
    /**
     * Results shown so far; cleared on a fresh search or refresh and appended to on each load-more
     * page.
     */
    private List<DidanBuildingBean.Result.Build> listBuilding = new ArrayList<>();
    private boolean isHasLoadSmall = false;//是否已经加载全部楼盘
    private GridView gridView;
    private View footerView;
    private DidanHistoryGirdAdapter historyAdapter;
    /**
     * Row last opened in the detail screen, kept with its collect button in collectButton so
     * onResume can update both.
     */
    private DidanBuildingBean.Result.Build mBuilding=null;
    /**
     * Last parsed list reply; getBuildingList reads its total page count and rows.
     */
    private DidanBuildingBean bean = null;
    /**
     * True while the current request is a load-more; handler codes -1 and 0 use it to decide
     * whether to step pageNum back.
     */
    private boolean isLoadMore = false;
    /**
     * Query used by refresh and load-more; empty until a search is made, and refresh refuses to
     * run while it is empty.
     */
    private String nowProjectName="";
    private Button collectButton=null;
    /**
     * Set just before starting the detail screen so onResume acts only on the return from that
     * screen and not on any other resume.
     */
    private boolean isGotoBuildDetail=false;

    @Override
    protected void initView() {
        super.initView();
        // Row callbacks; the adapter hands each back the row model plus the button or count view
        // to update once the server replies.
        adapter.setMyClickInterface(new DidanBuildingFragmentAdapter.MyClickInterface() {
            @Override
            public void onClickZhuan(DidanBuildingBean.Result.Build model) {

            }

            @Override
            public void onClickZan(DidanBuildingBean.Result.Build model, Button btnZan, TextView tvNums) {
                // A null or "0" like state means not yet liked; any other value just shows a
                // toast, so each row can be liked at most once from here.
                if (model.getLikeState() != null && !model.getLikeState().equals("0")) {
                    Toast.makeText(DidanSearchActivity.this, "已赞过", Toast.LENGTH_SHORT).show();
                } else {
                    clickZan(model, btnZan, tvNums);
                }
            }

            @Override
            public void onClickShou(DidanBuildingBean.Result.Build model, Button btnShou) {
                // Both branches send the same request; clickShou reads the current collect state
                // itself and flips it when the server accepts.
                if (model.getCollectState() != null && !model.getCollectState().equals("0")) {
                    clickShou(model, btnShou);
                } else {
                    clickShou(model, btnShou);
                }
            }

            @Override
            public void onClickReport(DidanBuildingBean.Result.Build model) {
                Intent intent = new Intent(DidanSearchActivity.this, DidanReportClientActivity.class);
                intent.putExtra("Build", model);
                startActivity(intent);

            }

            @Override
            public void onClickItem(DidanBuildingBean.Result.Build model,Button shouBtn) {
                // The row and its button are saved before leaving so the collect state chosen on
                // the detail screen can be copied back in onResume.
                isGotoBuildDetail=true;
                mBuilding=model;
                collectButton=shouBtn;
                Intent intent = new Intent(DidanSearchActivity.this, DidanBuildingDetailActivity.class);
                intent.putExtra("Build", model);
                startActivity(intent);
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the keyboard's search action runs a search; typing alone does nothing since the
        // text watcher above is empty.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索键后的操作
                    //通过以下方法可以得到搜索框中的字符细节，可以使用getText方法，将输入框中的数据拿出来；
                    String editString = etContent.getText().toString().trim();
                    if (editString.length() > 0) {
                        // Commas are stripped because the history is stored as one comma-joined
                        // string, so "a,b" is searched and saved as "ab" to keep it one entry.
                        String projectName = editString.replace(",", "");
                        //关闭软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                       // Hides the soft keyboard using the window's token; getSystemService may
                       // return null, hence the check.
                       if (imm != null) {
                           imm.hideSoftInputFromWindow(DidanSearchActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                       }

                        imgClear.setVisibility(View.VISIBLE);
                        // A new search always starts from page 1 and replaces the list, then the
                        // query is added to history and the footer grid is rebuilt.
                        isHasLoadSmall = false;
                        pageNum=1;
                        nowProjectName=projectName;
                        getBuildingList(projectName, true);
                        saveHistory(projectName);
                        reViewHistory();
                    } else {
                        imgClear.setVisibility(View.GONE);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                // With no query yet, both spinners are stopped at once, otherwise the refresh
                // indicator would stay on with no request to end it.
                if (nowProjectName.length() == 0) {
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    ToastUtlis.show(DidanSearchActivity.this,"请输入楼盘名称");
                    return;
                }
                isHasLoadSmall = false;
                LogUtil.e("-------------刷新搜索楼盘");
                // Refresh reloads page 1 of the same query and clears the list when the reply
                // arrives.
                pageNum = 1;
                getBuildingList(nowProjectName, true);

            }
        });
        swipeFlushView.setOnLoadListener(new DidanSwipeFlushView.OnLoadListener() {
            @Override
            public void onLoad() {
                LogUtil.e("-------------加载更多楼盘");
                // The page is bumped before the request; if it fails or comes back empty, the
                // handler steps it back so the next pull asks for the same page again.
                pageNum++;
                isLoadMore = true;
                getBuildingList(nowProjectName, false);
            }
        });
        lvView.setAdapter(adapter);
        swipeFlushView.setFlushing(false);
        swipeFlushView.setLoading(false);
        // Guarded so the footer is inflated once; it holds the history grid and its clear button,
        // shown under any results.
        if (footerView == null) {
            footerView = View.inflate(this, R.layout.didan_item_footer_search, null);
        }
        lvView.addFooterView(footerView);

        // The grid and clear button live inside the footer, so they are looked up there, not in
        // the activity layout.
        gridView = (GridView) footerView.findViewById(R.id.gview);
        TextView tvClear = (TextView) footerView.findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });
        // History grid starts from the stored queries; the adapter is rebuilt in clearHistory and
        // reViewHistory whenever the stored string changes.
        historyAdapter = new DidanHistoryGirdAdapter(this, getHistorys());
        gridView.setAdapter(historyAdapter);
        // Tapping a past query marks it selected, puts it in the search box and runs a fresh
        // page-1 search, without saving it to history again.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position, final long id) {
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(DidanSearchActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }

                historyAdapter.setSeclection(position);
                historyAdapter.notifyDataSetChanged();
                isHasLoadSmall = false;
                pageNum=1;
                // Reads the item through the historyAdapter field, so after a rebuild the tap
                // still resolves against the current list.
                nowProjectName = historyAdapter.getItem(position).toString();
                imgClear.setVisibility(View.VISIBLE);
                etContent.setText(nowProjectName);
                getBuildingList(nowProjectName, true);

            }

        });
    }

    /**
     * Appends a query to the comma-joined history unless an equal entry exists; e.g. stored "A,B"
     * with "C" becomes "A,B,C", while "B" leaves it unchanged.
     */
    private void saveHistory(String projectName) {
        LogUtil.e("----------------搜索记录："+projectName);
        String historyString = SpUtils.getInstance().getString("search_history", "");
        if (historyString.length() > 0) {
            // split drops trailing empty strings, so a stored value made only of commas gives a
            // zero-length array and falls into the first branch.
            String[] his = historyString.split(",");
            if (his.length == 0) {
                if (!historyString.equals(projectName)) {
                    historyString = historyString + "," + projectName;
                }
            } else {
                // Exact, case-sensitive match against each stored entry decides whether the query
                // is a duplicate.
                boolean isSave = false;
                for (int a = 0; a < his.length; a++) {
                    if (his[a].equals(projectName)) {
                        isSave = true;
                        break;
                    }
                }
                if (!isSave) {
                    historyString = historyString + "," + projectName;
                }
            }
            SpUtils.getInstance().putString("search_history", historyString);
        } else {
            // Empty history: the query becomes the whole stored string, with no leading comma.
            SpUtils.getInstance().putString("search_history", projectName);
        }
    }

    /**
     * Empties the stored string and swaps in a new grid adapter; the grid's click listener keeps
     * working since it reads the historyAdapter field.
     */
    private void clearHistory() {
        SpUtils.getInstance().putString("search_history", "");
        historyAdapter = new DidanHistoryGirdAdapter(this, getHistorys());
        gridView.setAdapter(historyAdapter);
    }

    /**
     * Turns the stored string back into a list in saved order; "A,B" gives [A, B] and an empty
     * string gives an empty list.
     */
    public List<String> getHistorys() {
        List<String> list = new ArrayList<>();
        String historyString = SpUtils.getInstance().getString("search_history", "");
        if (historyString.length()>0){
            String[] listN = historyString.split(",");
            // A zero-length split result happens only for a string of commas; it is then added
            // whole as a single item.
            if (listN.length==0){
                list.add(historyString);
            }else {
                for (int a = 0; a < listN.length; a++) {
                    list.add(listN[a]);
                }
            }

        }
        return list;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_search_didan;
    }

    /**
     * Clear button empties the box and the result list and redraws the history grid; back closes
     * the screen.
     */
    @OnClick({R.id.img_clear, R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                imgClear.setVisibility(View.GONE);
                etContent.setText("");
                // listBuilding is cleared in place and passed back to the adapter, so list and
                // adapter keep sharing the same object.
                listBuilding.clear();
                adapter.setData(listBuilding);
                adapter.notifyDataSetChanged();
                reViewHistory();
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on the return from a detail screen opened from a row; the flag is reset first
        // so later resumes skip this.
        if (isGotoBuildDetail){
            isGotoBuildDetail=false;
            try {
                // Shared state 0 means not collected and shows the xinh image; any other value
                // means collected and shows xinc. Any exception, such as from a null saved row, is
                // printed instead of thrown.
                if (SmurfsApplication.buildCollectState==0){
                    mBuilding.setCollectState("0");
                    collectButton.setBackgroundResource(R.mipmap.xinh);
                }else {
                    collectButton.setBackgroundResource(R.mipmap.xinc);
                    mBuilding.setCollectState("1");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts one page of results for projectName, using the shared pageNum and pageSize; isRefresh
     * true replaces the list, false appends to it.
     */
    private void getBuildingList(String projectName, final boolean isRefresh) {
        // Set before the request so the handler knows, on failure or an empty page, whether
        // pageNum must be stepped back.
        isLoadMore = !isRefresh;
        RequestParams params = new RequestParams("http://api.example:20001/app/building/buildList");
        // Each call sends the token and cookie kept in FinalContent as headers.
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("pageSize", pageSize + "");
        params.addBodyParameter("pageNumber", pageNum + "");
        params.addBodyParameter("projectName",projectName);
        params.addBodyParameter("seq", "4");
        // The xUtils callback runs on the main thread, so views and listBuilding are touched here
        // directly.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例搜索楼盘：pageNum:" + pageNum + ",result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject ob = new JSONObject(result);
                        String code = ob.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            // Code "0" is success; any other code stops both spinners and shows
                            // the server's msg text.
                            if (code.equals("0")) {
                                bean = new Gson().fromJson(result, DidanBuildingBean.class);
                                // A success with no result or an empty list goes to handler code
                                // 0, which reports no more data on load-more or clears the list on
                                // a fresh search.
                                if (bean != null && bean.getResult()!=null&&bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                                    LogUtil.e("-------------示例搜索楼盘---数量：" + bean.getResult().getList().size());
                                    // Rows are added only while pageNum is within totalPage; e.g.
                                    // with 3 pages a request for page 4 shows "no more data" and
                                    // leaves the list as it is.
                                    if (pageNum <= bean.getResult().getTotalPage()) {
                                        LogUtil.e("-------------------当前页数：" + pageNum + ",总页数：" + bean.getResult().getTotalPage());
                                        if (isRefresh) {
                                            listBuilding.clear();
                                        }
                                        listBuilding.addAll(bean.getResult().getList());
                                        adapter.setData(listBuilding);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtlis.show(DidanSearchActivity.this, "无更多数据");
                                    }
                                    swipeFlushView.setFlushing(false);
                                    swipeFlushView.setLoading(false);
                                } else {
                                    // Both spinners are stopped by the handler in this path.
                                    mHandlerBuilding.sendEmptyMessage(0);
                                }
                            } else {
                                swipeFlushView.setFlushing(false);
                                swipeFlushView.setLoading(false);
                                ToastUtlis.show(DidanSearchActivity.this, ob.getString("msg"));
                            }
                        } else {
                            // A missing code, unparsable JSON or an empty body all map to code 3,
                            // which ends refresh on page 1 or undoes a load-more on later pages.
                            mHandlerBuilding.sendEmptyMessage(3);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerBuilding.sendEmptyMessage(3);
                    }
                } else {
                    mHandlerBuilding.sendEmptyMessage(3);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors map to code -1, which stops both spinners and steps pageNum back
                // for load-more.
                mHandlerBuilding.sendEmptyMessage(-1);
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
     * Sends a like for the row; on success it switches the button to the liked image, marks the
     * model liked and shows the count plus one.
     */
    public void clickZan(final DidanBuildingBean.Result.Build model, final Button btnZan, final TextView tvNums) {
        RequestParams params = new RequestParams("http://api.example:20001/app/building/memberLikeOrCollect");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        // Reads the member id from the login data on the application, so this needs a signed-in
        // user to have been loaded.
        params.addBodyParameter("memberId", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        params.addBodyParameter("bulidingId", model.getId() + "");
        params.addBodyParameter("type", "1");//type 类型,1表示点赞,2表示收藏
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例楼盘点赞：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject ob = new JSONObject(result);
                        String code = ob.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            // Only likeState is written back to the model; the shown number is
                            // computed from likeCount, which stays as it was.
                            if (code.equals("0")) {
                                btnZan.setBackgroundResource(R.mipmap.csdz);
                                model.setLikeState("1");
                                tvNums.setVisibility(View.VISIBLE);
                                // A null or "0" count shows 1, otherwise count plus one; e.g. "5"
                                // shows "6". The count must be an integer string for parseInt.
                                if (model.getLikeCount() == null || model.getLikeCount().equals("0")) {
                                    tvNums.setText("1");
                                } else {
                                    int nums = Integer.parseInt(model.getLikeCount()) + 1;
                                    tvNums.setText(nums + "");
                                }

                            } else {
                                ToastUtlis.show(DidanSearchActivity.this, ob.getString("msg"));
                            }
                        } else {
                            mHandlerBuilding.sendEmptyMessage(9);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandlerBuilding.sendEmptyMessage(9);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerBuilding.sendEmptyMessage(9);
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
     * Posts a collect toggle for the row; the request is the same whatever the current state, and
     * the reply only decides which way the view flips.
     */
    public void clickShou(final DidanBuildingBean.Result.Build model, final Button btnShou) {
        RequestParams params = new RequestParams("http://api.example:20001/app/building/memberLikeOrCollect");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("memberId", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        params.addBodyParameter("bulidingId", model.getId() + "");
        params.addBodyParameter("type", "2");//1喜欢，2收藏
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例楼盘收藏：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject ob = new JSONObject(result);
                        String code = ob.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                // Null or "0" counts as not collected, so success switches to
                                // collected (xinc, "1"); otherwise to not collected (xinh, "0").
                                if (model.getCollectState() == null || model.getCollectState().equals("0")) {
                                    btnShou.setBackgroundResource(R.mipmap.xinc);
                                    model.setCollectState("1");
                                } else {
                                    btnShou.setBackgroundResource(R.mipmap.xinh);
                                    model.setCollectState("0");
                                }
                            } else {
                                ToastUtlis.show(DidanSearchActivity.this, ob.getString("msg"));
                            }
                        } else {
                            // An empty body, missing code or network error all end in handler code
                            // 9, a generic failure toast; unparsable JSON is only printed.
                            mHandlerBuilding.sendEmptyMessage(9);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandlerBuilding.sendEmptyMessage(9);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerBuilding.sendEmptyMessage(9);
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
     * Rebuilds the history grid from storage after a new query is saved or the box is cleared, and
     * sets the same click behaviour as in initView.
     */
    private void reViewHistory() {
        historyAdapter = new DidanHistoryGirdAdapter(this, getHistorys());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position, final long id) {
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(DidanSearchActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }

                historyAdapter.setSeclection(position);
                historyAdapter.notifyDataSetChanged();
                isHasLoadSmall = false;
                pageNum=1;
                nowProjectName = historyAdapter.getItem(position).toString();
                imgClear.setVisibility(View.VISIBLE);
                etContent.setText(nowProjectName);
                getBuildingList(nowProjectName, true);

            }

        });
        gridView.setAdapter(historyAdapter);
    }

    /**
     * Created as the activity is built on the main thread, so messages run there; codes are -1
     * network error, 0 empty page, 3 bad reply, 9 like or collect failure.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerBuilding = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    if (isLoadMore) {
                        // Undoes the increment made by onLoad; e.g. a failed request for page 3
                        // leaves pageNum at 2, so the next pull asks for page 3 again.
                        pageNum--;
                    }
                    Toast.makeText(DidanSearchActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                // Empty load-more page: step back and reset isLoadMore. Empty fresh search: clear
                // the shown list so older results do not stay on screen.
                case 0:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    if (isLoadMore) {
                        Toast.makeText(DidanSearchActivity.this, "无更多数据", Toast.LENGTH_SHORT).show();
                        isLoadMore = false;
                        pageNum--;
                    } else {
                        Toast.makeText(DidanSearchActivity.this, "没搜索到数据", Toast.LENGTH_SHORT).show();
                        listBuilding.clear();
                        adapter.setData(listBuilding);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    // Page 1 can only come from a search, tap or refresh, so only the refresh
                    // spinner is stopped; later pages stop the load spinner and step pageNum back.
                    if (pageNum == 1) {
                        swipeFlushView.setFlushing(false);
                        Toast.makeText(DidanSearchActivity.this, "刷新失败", Toast.LENGTH_SHORT).show();
                    } else {
                        if (pageNum > 1) {
                            swipeFlushView.setLoading(false);
                            pageNum--;
                            Toast.makeText(DidanSearchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 9:
                    // Shared by like and collect requests; it leaves the row's button and state
                    // unchanged.
                    Toast.makeText(DidanSearchActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };


}
