/*
 * Shows the signed-in member's friend list from the server, split into two tabs by each entry's
 * type, and opens the phone dialer when an entry is tapped. initView wires the search box, the
 * refresh view and the list, then calls getList. getList posts the current search text, fills the
 * count labels, splits the returned entries into listBeans (type "1") and listBeans2 (any other
 * type), and gives the adapter the list for the current tab. It then signals mHandlerBeans, which
 * stops the refresh indicators and attaches the adapter. The shared field whichItem decides which
 * list both the adapter and the item-click handler use.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanFriendsAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanFriendsBean;
import com.norlerix.chdc.utils.FinalContent;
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

public class DidanFriendsActivity extends BaseActivity {
    @BindView(R.id.ed_content)
    EditText etContent;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_approvenums)
    TextView tvApproveNums;
    @BindView(R.id.tv_unapprovenums)
    TextView tvUnApproveNums;
    @BindView(R.id.lay_1)
    LinearLayout lay1;
    @BindView(R.id.lay_2)
    LinearLayout lay2;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lv_view)
    ListView listView;

    /**
     * Tab selector: 1 means the type "1" list in listBeans; any other value, set to 2 by the lay_2
     * click, means listBeans2. The item-click handler and getList both read it.
     */
    private int whichItem = 1; // 选中了第一个
    private DidanFriendsAdapter adapter = new DidanFriendsAdapter();
    /**
     * Entries whose type equals "1". The adapter is handed this same list object, so clearing and
     * refilling it in getList changes what the adapter holds.
     */
    private List<DidanFriendsBean.Result.Page.Friend> listBeans = new ArrayList<>();
    /**
     * Entries of any type other than "1". It is refilled together with listBeans on every
     * successful response that carries a list.
     */
    private List<DidanFriendsBean.Result.Page.Friend> listBeans2 = new ArrayList<>();
    /**
     * Most recently parsed response. It is replaced on each successful response whose code is "0".
     */
    private DidanFriendsBean bean = null;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    break;
            }
        }
    };

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_friends_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的老铁");

        // Both indicators start off; mHandlerBeans and the error branch of getList turn them off
        // again after each request.
        swipeFlushView.setFlushing(false);
        swipeFlushView.setLoading(false);

        // The tapped position indexes the list chosen by whichItem. This matches the rows on
        // screen because the tab clicks and getList set the adapter's data from the same
        // whichItem.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (whichItem == 1) {
                    callPhone(listBeans.get(position).getPhone());
                } else {
                    callPhone(listBeans2.get(position).getPhone());
                }
            }
        });

        // Pull-to-refresh repeats the query with whatever is in the search box at that moment.
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                getList(etContent.getText().toString().trim());
            }
        });

        // First load, using the box's current text as the query.
        getList(etContent.getText().toString().trim());

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload, for example after deleting the last
                // character. Non-empty edits send no request; a search waits for the keyboard's
                // search action.
                if (s.length() == 0) {
                    getList(etContent.getText().toString().trim());
                    imgClear.setVisibility(View.GONE);
                }
            }

        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search action with non-empty text, the keyboard is hidden, the clear icon
                // is shown and the list is queried. With empty text only the icon is hidden.
                // Returning false leaves the event to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String str = etContent.getText().toString().trim();
                    if (str.length() > 0) {
                        String newStr = str.replace(",", "");
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }

                        imgClear.setVisibility(View.VISIBLE);
                        getList(etContent.getText().toString().trim());

                    } else {
                        imgClear.setVisibility(View.GONE);
                    }
                }

                return false;
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. A null
     * number becomes the text "tel:null" through string concatenation.
     */
    public void callPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @OnClick({R.id.lay_back,
            R.id.lay_1, R.id.lay_2, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                imgClear.setVisibility(View.GONE);
                // setText("") also fires the TextWatcher above, whose empty-text branch runs
                // getList and hides the icon as well.
                etContent.setText("");
                getList(etContent.getText().toString().trim());
                break;
            case R.id.lay_back:
                finish();
                break;
            // Switching tabs first shows the cached list for that tab, recolors the two count
            // labels, and then refreshes from the server with the current query.
            case R.id.lay_1:
                whichItem = 1;
                adapter.setData(listBeans);
                adapter.notifyDataSetChanged();
                tvApproveNums.setTextColor(getResources().getColor(R.color.green));
                tvUnApproveNums.setTextColor(getResources().getColor(R.color.gray));
                getList(etContent.getText().toString().trim());
                break;
            case R.id.lay_2:
                whichItem = 2;
                adapter.setData(listBeans2);
                adapter.notifyDataSetChanged();
                tvApproveNums.setTextColor(getResources().getColor(R.color.gray));
                tvUnApproveNums.setTextColor(getResources().getColor(R.color.red));
                getList(etContent.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Result signals from getList: -1 stops both indicators and shows a failure toast; 1 stops
     * them, attaches the adapter to the list view and refreshes it. The adapter's data is already
     * set before 1 is sent.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerBeans = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    Toast.makeText(DidanFriendsActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void getList(String condiation) {
        // One request with pageNumber 1 and pageSize 1000 fetches the whole list in a single page.
        // No later pages are ever requested.
        RequestParams params = new RequestParams("http://www.app-server.example:20001/app/member/myFriendList");
        params.addBodyParameter("pageNumber", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("queryParam", condiation);
        // Auth headers come from the shared values in FinalContent.
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河获取我的老铁列表：" + "result:" + result);

                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // getString throws JSONException when "code" is absent. The catch below
                        // only prints the trace and sends no handler message.
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                bean = new Gson().fromJson(result, DidanFriendsBean.class);
                                if (bean.getResult() != null) {
                                    tvApproveNums.setText("已认证老铁：" + bean.getResult().getCertifiedNum() + "人");
                                    // The second label adds uncertified and rejected counts.
                                    // Example: certified 3, uncertified 2, rejected 1 gives labels
                                    // of 3 and 3, and a total of 6 below.
                                    tvUnApproveNums.setText("未认证老铁：" + (bean.getResult().getUncertifiedNum() + bean.getResult().getRejectNum()) + "人");

                                    int total = bean.getResult().getCertifiedNum() + bean.getResult().getUncertifiedNum() + bean.getResult().getRejectNum();
                                    tvNums.setText(total+"人");
                                }

                                // With no page list, both cached lists keep their old contents and
                                // the failure signal is sent.
                                if (bean != null && bean.getResult() != null && bean.getResult().getPages() != null && bean.getResult().getPages().getList() != null) {
                                    listBeans.clear();
                                    listBeans2.clear();

                                    // Splits the page in server order: type "1" goes to listBeans
                                    // and every other type to listBeans2.
                                    for (int i = 0; i < bean.getResult().getPages().getList().size(); i++) {
                                        if (bean.getResult().getPages().getList().get(i).getType().equals("1")) {
                                            listBeans.add(bean.getResult().getPages().getList().get(i));
                                        } else {
                                            listBeans2.add(bean.getResult().getPages().getList().get(i));
                                        }
                                    }

                                    // The adapter gets the list for the active tab before the
                                    // handler message attaches and refreshes it.
                                    if (whichItem == 1) {
                                        adapter.setData(listBeans);
                                    } else {
                                        adapter.setData(listBeans2);
                                    }
                                    mHandlerBeans.sendEmptyMessage(1);

                                } else {
                                    mHandlerBeans.sendEmptyMessage(-1);
                                }

                            } else {
                                // A non-"0" code stops the indicators here and shows the server's
                                // "msg" text instead of the generic failure toast.
                                swipeFlushView.setFlushing(false);
                                swipeFlushView.setLoading(false);
                                ToastUtlis.show(DidanFriendsActivity.this, object.getString("msg"));
                            }

                        } else {
                            mHandlerBeans.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    mHandlerBeans.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or request failure uses the same path as an empty or code-less response.
                mHandlerBeans.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
