/*
 * Shows the company's members as a searchable list and opens one member's customers when a row is
 * tapped. getList posts the keyword and, on code "0", rebuilds two parallel lists. members holds
 * the server objects that are passed to the next screen, and items holds display copies with name
 * and phone that the adapter draws. Each of these calls getList: pressing the search key with
 * text, pulling to refresh, or emptying the box. onFinished stops both the refresh and the load
 * indicators.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanMemberGirdAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBuildingDetailBean;
import com.norlerix.chdc.model.DidanCompanyMemberBean;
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

/**
 * 客户管理：公司成员列表，可搜索，点击查看该成员的客户
 */
public class DidanCompanyMemberActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_content)
    EditText etContent;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lv_view)
    ListView listView;

    /**
     * Server members, kept in the same order as items so that a row position picks the matching
     * member.
     */
    private List<DidanCompanyMemberBean.Result.Member> members = new ArrayList<>();
    /**
     * Display rows for the adapter. The adapter is given this list once, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<DidanBuildingDetailBean.Result.Member> items = new ArrayList<>();
    private DidanMemberGirdAdapter adapter;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_companymember;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("客户管理");
        // The adapter holds the items list itself, so changes to it show once notifyDataSetChanged
        // is called.
        adapter = new DidanMemberGirdAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DidanCompanyMemberActivity.this, DidanMyClientActivity.class);
                // Position indexes members directly because items is built from members one for
                // one, in the same order.
                intent.putExtra("Member", members.get(position));
                startActivity(intent);
            }
        });
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                // Refresh reruns the current trimmed search, so an empty box reloads every member.
                getList(etContent.getText().toString().trim());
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
                // Only the emptied state triggers a reload here. Deleting the last character, or
                // img_clear setting the text to "", hides the clear icon and loads the unfiltered
                // list. Typing alone never searches until the search key is pressed.
                if (s.length() == 0) {
                    imgClear.setVisibility(View.GONE);
                    getList("");
                }
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search key press with only spaces is ignored. Returning false also lets the
                // editor run its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && etContent.getText().toString().trim().length() > 0) {
                    imgClear.setVisibility(View.VISIBLE);
                    getList(etContent.getText().toString().trim());
                }
                return false;
            }
        });
        // Initial load with no keyword, which lists every member.
        getList("");
    }

    @OnClick({R.id.img_clear, R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Setting empty text fires afterTextChanged, which hides the icon and reloads, so
                // no getList call is needed here.
                etContent.setText("");
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }

    private void getList(String keyword) {
        RequestParams params = new RequestParams("http://www.app-server.example:20001/app/member/companyMemberList");
        params.addBodyParameter("keyword", keyword);
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------公司成员列表：" + result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    // The code must be the string "0". A missing code throws JSONException, and
                    // the lists are left unchanged.
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        DidanCompanyMemberBean bean = new Gson().fromJson(result, DidanCompanyMemberBean.class);
                        // Both lists are cleared before filling, so a new search replaces the old
                        // rows instead of adding to them.
                        members.clear();
                        items.clear();
                        if (bean.getResult() != null && bean.getResult().getList() != null) {
                            members.addAll(bean.getResult().getList());
                        }
                        // 成员格子显示 "姓名:电话"
                        for (DidanCompanyMemberBean.Result.Member member : members) {
                            DidanBuildingDetailBean.Result.Member item = new DidanBuildingDetailBean.Result.Member();
                            item.setMemberName(member.getRealName());
                            // Prefixing with "" turns the phone into a string, whatever type
                            // getPhone returns.
                            item.setPhone("" + member.getPhone());
                            items.add(item);
                        }
                        // Notifies even when nothing came back, so stale rows from the last search
                        // disappear.
                        adapter.notifyDataSetChanged();
                        if (members.size() == 0) {
                            ToastUtlis.show(DidanCompanyMemberActivity.this, "暂无成员");
                        }
                    } else {
                        ToastUtlis.show(DidanCompanyMemberActivity.this, json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanCompanyMemberActivity.this, "获取数据失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
            }
        });
    }
}
