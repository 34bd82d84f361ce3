/*
 * Lets the user pick listing filters: a district, a business circle, one item in each of six
 * grids, and two three-state commission sort toggles. Every choice is written straight into static
 * fields of SmurfsApplication, so it outlives this screen and is restored when the screen reopens.
 * Three grids use fixed lists built here and three use lists fetched from a data-dictionary
 * endpoint. Both paths post a message to mHandler, which rebuilds the grid's list, re-marks the
 * saved item by id and installs a new adapter. District and circle lists are fetched on tap and
 * shown in DD_ListItemDialog popups through the same handler. The clear and OK buttons set
 * SmurfsApplication.isSelectOver and finish; clear first wipes every stored choice.
 */
package com.norlerix.chdc.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.adapter.DidanItemTypeGirdAdapter;
import com.norlerix.chdc.model.DidanCircleBean;
import com.norlerix.chdc.model.DidanCityBean;
import com.norlerix.chdc.model.DidanItemTypeBean;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.utils.immersionbar.ImmersionBar;
import com.norlerix.chdc.view.dialog.DD_ListItemDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 筛选条件选择页
 */
public class DidanSelectActivity extends Activity {

    //物业类型
    @BindView(R.id.gview_wuye)
    GridView gridView1;
    //户型
    @BindView(R.id.gview_huxing)
    GridView gridView2;
    //面积
    @BindView(R.id.gview_mianji)
    GridView gridView3;
    //交房时间
    @BindView(R.id.gview_jiaofang)
    GridView gridView4;
    //佣金水平
    @BindView(R.id.gview_yongjin)
    GridView gridView5;
    //结佣速度
    @BindView(R.id.gview_sudu)
    GridView gridView6;

    @BindView(R.id.lay_back)
    LinearLayout layBack;
    @BindView(R.id.lay_district)
    LinearLayout layDistrict;
    @BindView(R.id.lay_circle)
    LinearLayout layCircle;
    /**
     * The single low-high and high-low views act as one three-state toggle driven by
     * isSingleLowHigh: at most one of the pair is highlighted at a time, and both can be grey.
     */
    @BindView(R.id.tv_single_low_high)
    TextView tvSingleLowHigh;
    @BindView(R.id.tv_single_high_low)
    TextView tvSingleHighLow;
    @BindView(R.id.tv_total_low_high)
    TextView tvTotalLowHigh;
    @BindView(R.id.tv_total_high_low)
    TextView tvTotalHighLow;
    /**
     * Shows the chosen district's name; the field name differs from the view id, but both refer to
     * the district picked in showSelectDistrictDialog.
     */
    @BindView(R.id.tv_district)
    TextView tvTown;
    @BindView(R.id.tv_circle)
    TextView tvCircle;

    /**
     * Each adapter is created anew in mHandler when its grid's list is ready, so it stays null
     * until that message is handled.
     */
    private DidanItemTypeGirdAdapter itemTypeGirdAdapter1;
    private DidanItemTypeGirdAdapter itemTypeGirdAdapter2;
    private DidanItemTypeGirdAdapter itemTypeGirdAdapter3;
    private DidanItemTypeGirdAdapter itemTypeGirdAdapter4;
    private DidanItemTypeGirdAdapter itemTypeGirdAdapter5;
    private DidanItemTypeGirdAdapter itemTypeGirdAdapter6;

    /**
     * Sort state: 0 means neither direction, 1 low to high, 2 high to low. It is copied from
     * SmurfsApplication when the activity is constructed and written back on every tap.
     */
    private int isSingleLowHigh = SmurfsApplication.isSingleLowHigh;
    private int isTotalLowHigh = SmurfsApplication.isTotalLowHigh;

    /**
     * Holds the last district response; it is replaced on every tap of the district row and read
     * by the dialog's click listener by index.
     */
    private DidanCityBean districtList = null;
    /**
     * Only a non-null selected district lets getTown request circles, because its id is the
     * request parameter.
     */
    private DidanCityBean.Result selectTown = null;

    /**
     * Holds the last business-circle response, parsed by getTown and read by
     * showSelectCircleDialog's listener by index.
     */
    private DidanCircleBean circleList = null;
    private DidanCircleBean.Result selectCircle = null;

    /**
     * Each bean holds a parsed data-dictionary response. Only bean1, bean3 and bean4 are filled,
     * by selectDataDictItem, because the other three grids use fixed lists.
     */
    private DidanItemTypeBean bean1 = null;
    private DidanItemTypeBean bean2 = null;
    private DidanItemTypeBean bean3 = null;
    private DidanItemTypeBean bean4 = null;
    private DidanItemTypeBean bean5 = null;
    private DidanItemTypeBean bean6 = null;

    /**
     * These lists back the six grids, and each Result carries its own isSelect flag, which the
     * adapter shows. The click listeners and the handler mutate them in place before notifying or
     * replacing the adapter.
     */
    private List<DidanItemTypeBean.Result> listItem1 = new ArrayList<>();
    private List<DidanItemTypeBean.Result> listItem2 = new ArrayList<>();
    private List<DidanItemTypeBean.Result> listItem3 = new ArrayList<>();
    private List<DidanItemTypeBean.Result> listItem4 = new ArrayList<>();
    private List<DidanItemTypeBean.Result> listItem5 = new ArrayList<>();
    private List<DidanItemTypeBean.Result> listItem6 = new ArrayList<>();

    /**
     * Mirrors the item currently selected in each grid, or null when nothing is selected, and is
     * kept in step with the matching static field in SmurfsApplication.
     */
    private DidanItemTypeBean.Result selectItem1 = null;
    private DidanItemTypeBean.Result selectItem2 = null;
    private DidanItemTypeBean.Result selectItem3 = null;
    private DidanItemTypeBean.Result selectItem4 = null;
    private DidanItemTypeBean.Result selectItem5 = null;
    private DidanItemTypeBean.Result selectItem6 = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setNavigationBarColor exists only from API level 21, so older devices skip it; initBar
        // runs afterwards and sets a navigation bar color through ImmersionBar too.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //设置导航栏颜色
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.activity_select_didan);

        initBar();

        // Binding must come after setContentView and before the listeners below, because the
        // @BindView fields stay null until ButterKnife fills them from the inflated layout.
        ButterKnife.bind(this);


        // Single-choice toggle. Tapping the selected item clears it, and tapping any other item
        // selects it and unselects the rest. Example with items A, B, C and A selected: tapping C
        // sets A and B false and C true, making selectItem1 C; tapping C again sets all three
        // false and selectItem1 null.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listItem1.size(); i++) {
                    if (i == position) {
                        if (listItem1.get(i).isSelect()) {
                            listItem1.get(i).setSelect(false);
                            selectItem1 = null;
                            SmurfsApplication.selectItem1 = null;
                        } else {
                            listItem1.get(i).setSelect(true);
                            selectItem1 = listItem1.get(i);
                            SmurfsApplication.selectItem1 = listItem1.get(i);
                        }
                    } else {
                        listItem1.get(i).setSelect(false);
                    }
                }
                // The adapter exists by now, because items can only be tapped after the handler
                // has installed it with a non-empty list.
                itemTypeGirdAdapter1.notifyDataSetChanged();

                if (selectItem1 != null) {
                    LogUtil.e("--------------物业：" + selectItem1.getName());
                }
            }
        });
        // Same toggle logic as the first grid, applied to the fixed room-count list from
        // getHuxing.
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listItem2.size(); i++) {
                    if (i == position) {
                        if (listItem2.get(i).isSelect()) {
                            listItem2.get(i).setSelect(false);
                            selectItem2 = null;
                            SmurfsApplication.selectItem2 = null;
                        } else {
                            listItem2.get(i).setSelect(true);
                            selectItem2 = listItem2.get(i);
                            SmurfsApplication.selectItem2 = listItem2.get(i);
                        }
                    } else {
                        listItem2.get(i).setSelect(false);
                    }
                }
                itemTypeGirdAdapter2.notifyDataSetChanged();

                if (selectItem2 != null) {
                    LogUtil.e("--------------户型：" + selectItem2.getName());
                }
            }
        });
        // Same toggle logic; the Result objects in this grid also carry a note copied from the
        // response, which is logged along with the name.
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listItem3.size(); i++) {
                    if (i == position) {
                        if (listItem3.get(i).isSelect()) {
                            listItem3.get(i).setSelect(false);
                            selectItem3 = null;
                            SmurfsApplication.selectItem3 = null;
                        } else {
                            listItem3.get(i).setSelect(true);
                            selectItem3 = listItem3.get(i);
                            SmurfsApplication.selectItem3 = listItem3.get(i);
                        }
                    } else {
                        listItem3.get(i).setSelect(false);
                    }
                }
                itemTypeGirdAdapter3.notifyDataSetChanged();

                if (selectItem3 != null) {
                    LogUtil.e("--------------面积：" + selectItem3.getName());
                    LogUtil.e("--------------面积：" + selectItem3.getNote());
                }
            }
        });
        // Same toggle logic for the list fetched with value 105.
        gridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listItem4.size(); i++) {
                    if (i == position) {
                        if (listItem4.get(i).isSelect()) {
                            listItem4.get(i).setSelect(false);
                            selectItem4 = null;
                            SmurfsApplication.selectItem4 = null;
                        } else {
                            listItem4.get(i).setSelect(true);
                            selectItem4 = listItem4.get(i);
                            SmurfsApplication.selectItem4 = listItem4.get(i);
                        }
                    } else {
                        listItem4.get(i).setSelect(false);
                    }
                }
                itemTypeGirdAdapter4.notifyDataSetChanged();

                if (SmurfsApplication.selectItem4 != null) {
                    LogUtil.e("--------------交房时间：" + SmurfsApplication.selectItem4.getName());
                }
            }
        });
        // Same toggle logic for the fixed three-level list from getYongjin.
        gridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listItem5.size(); i++) {
                    if (i == position) {
                        if (listItem5.get(i).isSelect()) {
                            listItem5.get(i).setSelect(false);
                            selectItem5 = null;
                            SmurfsApplication.selectItem5 = null;
                        } else {
                            listItem5.get(i).setSelect(true);
                            selectItem5 = listItem5.get(i);
                            SmurfsApplication.selectItem5 = listItem5.get(i);
                        }
                    } else {
                        listItem5.get(i).setSelect(false);
                    }
                }
                itemTypeGirdAdapter5.notifyDataSetChanged();

                if (selectItem5 != null) {
                    LogUtil.e("--------------佣金水平：" + selectItem5.getName());
                }
            }
        });
        // Same toggle logic for the fixed three-level list from getSudu.
        gridView6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listItem6.size(); i++) {
                    if (i == position) {
                        if (listItem6.get(i).isSelect()) {
                            listItem6.get(i).setSelect(false);
                            selectItem6 = null;
                            SmurfsApplication.selectItem6 = null;
                        } else {
                            listItem6.get(i).setSelect(true);
                            selectItem6 = listItem6.get(i);
                            SmurfsApplication.selectItem6 = listItem6.get(i);
                        }
                    } else {
                        listItem6.get(i).setSelect(false);
                    }
                }
                itemTypeGirdAdapter6.notifyDataSetChanged();

                if (selectItem6 != null) {
                    LogUtil.e("--------------结佣速度：" + selectItem6.getName());
                }
            }
        });

        // Each of these fills its list at once and posts a message. The message is queued on this
        // thread, so the grids get their adapters only after onCreate returns.
        getHuxing();
        getYongjin();
        getSudu();

        // Asynchronous requests. Each successful response stores a bean and posts 11, 33 or 44, so
        // these three grids stay empty until their response arrives, or for good if the request
        // fails.
        selectDataDictItem(6);//物业
        selectDataDictItem(106);//面积
        selectDataDictItem(105);//交房时间

        //上次选中的所属地区
        if (SmurfsApplication.selectTown != null) {
            tvTown.setText(SmurfsApplication.selectTown.getName());
            selectTown = SmurfsApplication.selectTown;
        }
        //上次选中的商圈
        if (SmurfsApplication.selectCircle != null) {
            tvCircle.setText(SmurfsApplication.selectCircle.getName());
            selectCircle = SmurfsApplication.selectCircle;
        }

        //上次选中的佣金比例单行低高
        if (SmurfsApplication.isSingleLowHigh == 1) {
            tvSingleLowHigh.setTextColor(getResources().getColor(R.color.white));
            tvSingleLowHigh.setBackgroundResource(R.drawable.shap_rec_primary);
            tvSingleHighLow.setTextColor(getResources().getColor(R.color.colorGreyDark));
            tvSingleHighLow.setBackgroundResource(R.drawable.shap_rec_gray_light);
        } else if (SmurfsApplication.isSingleLowHigh == 2) {
            tvSingleHighLow.setTextColor(getResources().getColor(R.color.white));
            tvSingleHighLow.setBackgroundResource(R.drawable.shap_rec_primary);
            tvSingleLowHigh.setTextColor(getResources().getColor(R.color.colorGreyDark));
            tvSingleLowHigh.setBackgroundResource(R.drawable.shap_rec_gray_light);
        }
        //上次选中的佣金比例总行低高
        if (SmurfsApplication.isTotalLowHigh == 1) {
            tvTotalLowHigh.setTextColor(getResources().getColor(R.color.white));
            tvTotalLowHigh.setBackgroundResource(R.drawable.shap_rec_primary);
            tvTotalHighLow.setTextColor(getResources().getColor(R.color.colorGreyDark));
            tvTotalHighLow.setBackgroundResource(R.drawable.shap_rec_gray_light);
        } else if (SmurfsApplication.isTotalLowHigh == 2) {
            tvTotalHighLow.setTextColor(getResources().getColor(R.color.white));
            tvTotalHighLow.setBackgroundResource(R.drawable.shap_rec_primary);
            tvTotalLowHigh.setTextColor(getResources().getColor(R.color.colorGreyDark));
            tvTotalLowHigh.setBackgroundResource(R.drawable.shap_rec_gray_light);
        }
    }

    /**
     * ImmersionBar setup is wrapped so that any exception is only logged and onCreate carries on.
     */
    private void initBar() {
        try {
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.black)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("----------DidanVideoActivity-initBar异常：" + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the back area's background is reapplied each time the activity
        // returns to the foreground.
        layBack.setBackgroundColor(getResources().getColor(R.color.translucence));
    }

    /**
     * The Handler is created while the activity is constructed, so it runs on that thread's
     * looper. The network callbacks and the fixed-list builders post message codes here, and every
     * grid and dialog update happens in this method.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://当前城市的区
                    // The isFinishing check keeps a dialog from being shown for an activity that
                    // is closing. An empty district list shows nothing.
                    if (!isFinishing() && districtList != null && districtList.getResult().size() > 0) {
                        showSelectDistrictDialog();
                    }
                    break;
                case 3://商圈
                    if (!isFinishing() && circleList != null && circleList.getResult().size() > 0) {
                        showSelectCircleDialog();
                    }
                    break;

                // Rebuilds the grid list from the response as fresh Result copies. The saved
                // selection is matched by id rather than by identity, because the stored object
                // came from an earlier list.
                case 11://物业
                    if (SmurfsApplication.selectItem1 != null) {
                        LogUtil.e("--------------------------SmurfsApplication.selectItem1:" + SmurfsApplication.selectItem1.getId());
                    } else {
                        LogUtil.e("--------------------------SmurfsApplication.selectItem1:null");
                    }
                    // An empty or missing result leaves the previous list and adapter untouched.
                    if (bean1 != null && bean1.getResult() != null && bean1.getResult().size() > 0) {
                        listItem1.clear();
                        for (int i = 0; i < bean1.getResult().size(); i++) {
                            DidanItemTypeBean.Result result = new DidanItemTypeBean.Result();
                            result.setId(bean1.getResult().get(i).getId());
                            result.setName(bean1.getResult().get(i).getName());
                            if (SmurfsApplication.selectItem1 != null && result.getId() == SmurfsApplication.selectItem1.getId()) {
                                result.setSelect(true);
                            }
                            listItem1.add(result);
                        }
                        itemTypeGirdAdapter1 = new DidanItemTypeGirdAdapter(DidanSelectActivity.this, listItem1);
                        gridView1.setAdapter(itemTypeGirdAdapter1);
                    }
                    break;
                // The list was already filled by getHuxing; this only re-marks the saved room
                // count by id and installs a new adapter.
                case 22://户型
                    for (int i = 0; i < listItem2.size(); i++) {
                        if (SmurfsApplication.selectItem2 != null && listItem2.get(i).getId() == SmurfsApplication.selectItem2.getId()) {
                            listItem2.get(i).setSelect(true);
                        }
                    }
                    itemTypeGirdAdapter2 = new DidanItemTypeGirdAdapter(DidanSelectActivity.this, listItem2);
                    gridView2.setAdapter(itemTypeGirdAdapter2);
                    break;
                // Like message 11, but the note is copied as well, so the grid listener can log
                // it.
                case 33://面积
                    if (bean3 != null && bean3.getResult() != null && bean3.getResult().size() > 0) {
                        listItem3.clear();
                        for (int i = 0; i < bean3.getResult().size(); i++) {
                            DidanItemTypeBean.Result result = new DidanItemTypeBean.Result();
                            result.setId(bean3.getResult().get(i).getId());
                            result.setName(bean3.getResult().get(i).getName());
                            result.setNote(bean3.getResult().get(i).getNote());
                            if (SmurfsApplication.selectItem3 != null && result.getId() == SmurfsApplication.selectItem3.getId()) {
                                result.setSelect(true);
                            }
                            listItem3.add(result);
                        }
                        itemTypeGirdAdapter3 = new DidanItemTypeGirdAdapter(DidanSelectActivity.this, listItem3);
                        gridView3.setAdapter(itemTypeGirdAdapter3);
                    }
                    break;
                case 44://交房时间
                    if (bean4 != null && bean4.getResult() != null && bean4.getResult().size() > 0) {
                        listItem4.clear();
                        for (int i = 0; i < bean4.getResult().size(); i++) {
                            DidanItemTypeBean.Result result = new DidanItemTypeBean.Result();
                            result.setId(bean4.getResult().get(i).getId());
                            result.setName(bean4.getResult().get(i).getName());
                            if (SmurfsApplication.selectItem4 != null && result.getId() == SmurfsApplication.selectItem4.getId()) {
                                result.setSelect(true);
                            }
                            listItem4.add(result);
                        }
                        itemTypeGirdAdapter4 = new DidanItemTypeGirdAdapter(DidanSelectActivity.this, listItem4);
                        gridView4.setAdapter(itemTypeGirdAdapter4);
                    }
                    break;
                // Like message 22, for the list built by getYongjin.
                case 55://佣金水平
                    for (int i = 0; i < listItem5.size(); i++) {
                        if (SmurfsApplication.selectItem5 != null && listItem5.get(i).getId() == SmurfsApplication.selectItem5.getId()) {
                            listItem5.get(i).setSelect(true);
                        }
                    }
                    itemTypeGirdAdapter5 = new DidanItemTypeGirdAdapter(DidanSelectActivity.this, listItem5);
                    gridView5.setAdapter(itemTypeGirdAdapter5);
                    break;
                // Like message 22, for the list built by getSudu.
                case 66://结佣速度
                    for (int i = 0; i < listItem6.size(); i++) {
                        if (SmurfsApplication.selectItem6 != null && listItem6.get(i).getId() == SmurfsApplication.selectItem6.getId()) {
                            listItem6.get(i).setSelect(true);
                        }
                    }
                    itemTypeGirdAdapter6 = new DidanItemTypeGirdAdapter(DidanSelectActivity.this, listItem6);
                    gridView6.setAdapter(itemTypeGirdAdapter6);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * One handler for the back area, the district and circle rows, the four sort views and the two
     * buttons; the switch dispatches by view id.
     */
    @OnClick({R.id.lay_back, R.id.lay_district, R.id.lay_circle, R.id.tv_single_low_high, R.id.tv_single_high_low, R.id.tv_total_low_high, R.id.tv_total_high_low
            , R.id.btn_clear, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves without setting isSelectOver, although choices already written to
            // SmurfsApplication stay in place.
            case R.id.lay_back:
                finish();
                break;
            case R.id.lay_district:
                getDistrict();
                break;
            case R.id.lay_circle:
                // Despite its name, getTown fetches business circles for the selected district.
                getTown();
                break;
            case R.id.tv_single_low_high://低高
                // Tapping the already active direction switches it off: 1 becomes 0 and both views
                // turn grey. Otherwise the state becomes 1, this view is highlighted and its
                // partner greyed. Example: from 2, tapping low-high gives 1.
                if (isSingleLowHigh == 1) {
                    isSingleLowHigh = 0;
                    SmurfsApplication.isSingleLowHigh = 0;
                    tvSingleLowHigh.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvSingleLowHigh.setBackgroundResource(R.drawable.shap_rec_gray_light);
                    tvSingleHighLow.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvSingleHighLow.setBackgroundResource(R.drawable.shap_rec_gray_light);
                } else {
                    isSingleLowHigh = 1;
                    SmurfsApplication.isSingleLowHigh = 1;
                    tvSingleLowHigh.setTextColor(getResources().getColor(R.color.white));
                    tvSingleLowHigh.setBackgroundResource(R.drawable.shap_rec_primary);
                    tvSingleHighLow.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvSingleHighLow.setBackgroundResource(R.drawable.shap_rec_gray_light);
                }
                break;
            case R.id.tv_single_high_low://高低
                // Mirror of the low-high case: 2 toggles to 0, and any other state becomes 2.
                if (isSingleLowHigh == 2) {
                    isSingleLowHigh = 0;
                    SmurfsApplication.isSingleLowHigh = 0;
                    tvSingleLowHigh.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvSingleLowHigh.setBackgroundResource(R.drawable.shap_rec_gray_light);
                    tvSingleHighLow.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvSingleHighLow.setBackgroundResource(R.drawable.shap_rec_gray_light);
                } else {
                    isSingleLowHigh = 2;
                    SmurfsApplication.isSingleLowHigh = 2;
                    tvSingleHighLow.setTextColor(getResources().getColor(R.color.white));
                    tvSingleHighLow.setBackgroundResource(R.drawable.shap_rec_primary);
                    tvSingleLowHigh.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvSingleLowHigh.setBackgroundResource(R.drawable.shap_rec_gray_light);
                }
                break;
            case R.id.tv_total_low_high://低高
                // Same three-state toggle for the total sort pair, driven by isTotalLowHigh.
                if (isTotalLowHigh == 1) {
                    isTotalLowHigh = 0;
                    SmurfsApplication.isTotalLowHigh = 0;
                    tvTotalLowHigh.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvTotalLowHigh.setBackgroundResource(R.drawable.shap_rec_gray_light);
                    tvTotalHighLow.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvTotalHighLow.setBackgroundResource(R.drawable.shap_rec_gray_light);
                } else {
                    isTotalLowHigh = 1;
                    SmurfsApplication.isTotalLowHigh = 1;
                    tvTotalLowHigh.setTextColor(getResources().getColor(R.color.white));
                    tvTotalLowHigh.setBackgroundResource(R.drawable.shap_rec_primary);
                    tvTotalHighLow.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvTotalHighLow.setBackgroundResource(R.drawable.shap_rec_gray_light);
                }
                break;
            case R.id.tv_total_high_low://高低
                // Mirror of the total low-high case: 2 toggles to 0, and any other state becomes
                // 2.
                if (isTotalLowHigh == 2) {
                    isTotalLowHigh = 0;
                    SmurfsApplication.isTotalLowHigh = 0;
                    tvTotalHighLow.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvTotalHighLow.setBackgroundResource(R.drawable.shap_rec_gray_light);
                    tvTotalLowHigh.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvTotalLowHigh.setBackgroundResource(R.drawable.shap_rec_gray_light);
                } else {
                    isTotalLowHigh = 2;
                    SmurfsApplication.isTotalLowHigh = 2;
                    tvTotalHighLow.setTextColor(getResources().getColor(R.color.white));
                    tvTotalHighLow.setBackgroundResource(R.drawable.shap_rec_primary);
                    tvTotalLowHigh.setTextColor(getResources().getColor(R.color.colorGreyDark));
                    tvTotalLowHigh.setBackgroundResource(R.drawable.shap_rec_gray_light);
                }
                break;
            case R.id.btn_clear:
                clickClear();
                break;
            case R.id.btn_ok:
                clickOk();
                break;
        }
    }

    //户型
    private void getHuxing() {
        // The list is cleared first, so repeated calls do not duplicate entries. Ids 1 to 6 are
        // what the handler compares against the saved selection.
        listItem2.clear();
        DidanItemTypeBean.Result result1 = new DidanItemTypeBean.Result();
        result1.setId(1);
        result1.setName("1居室");
        listItem2.add(result1);
        DidanItemTypeBean.Result result2 = new DidanItemTypeBean.Result();
        result2.setId(2);
        result2.setName("2居室");
        listItem2.add(result2);
        DidanItemTypeBean.Result result3 = new DidanItemTypeBean.Result();
        result3.setId(3);
        result3.setName("3居室");
        listItem2.add(result3);
        DidanItemTypeBean.Result result4 = new DidanItemTypeBean.Result();
        result4.setId(4);
        result4.setName("4居室");
        listItem2.add(result4);
        DidanItemTypeBean.Result result5 = new DidanItemTypeBean.Result();
        result5.setId(5);
        result5.setName("5居室");
        listItem2.add(result5);
        DidanItemTypeBean.Result result6 = new DidanItemTypeBean.Result();
        result6.setId(6);
        result6.setName("5室以上");
        listItem2.add(result6);

        mHandler.sendEmptyMessage(22);
    }

    //佣金
    private void getYongjin() {
        // Fixed three-entry list with ids 1 to 3. Message 55 re-marks the saved entry by id.
        listItem5.clear();
        DidanItemTypeBean.Result result1 = new DidanItemTypeBean.Result();
        result1.setId(1);
        result1.setName("高");
        listItem5.add(result1);
        DidanItemTypeBean.Result result2 = new DidanItemTypeBean.Result();
        result2.setId(2);
        result2.setName("中");
        listItem5.add(result2);
        DidanItemTypeBean.Result result3 = new DidanItemTypeBean.Result();
        result3.setId(3);
        result3.setName("低");
        listItem5.add(result3);

        mHandler.sendEmptyMessage(55);
    }

    //速度
    private void getSudu() {
        // Same fixed three-entry layout as getYongjin, but it fills listItem6 and posts message
        // 66.
        listItem6.clear();
        DidanItemTypeBean.Result result1 = new DidanItemTypeBean.Result();
        result1.setId(1);
        result1.setName("高");
        listItem6.add(result1);
        DidanItemTypeBean.Result result2 = new DidanItemTypeBean.Result();
        result2.setId(2);
        result2.setName("中");
        listItem6.add(result2);
        DidanItemTypeBean.Result result3 = new DidanItemTypeBean.Result();
        result3.setId(3);
        result3.setName("低");
        listItem6.add(result3);

        mHandler.sendEmptyMessage(66);
    }

    /**
     * which is sent as the value parameter and also picks where the response goes: 6 fills bean1
     * and posts 11, 105 fills bean4 and posts 44, and 106 fills bean3 and posts 33. Any other
     * value is parsed by nothing.
     */
    private void selectDataDictItem(final int which) {
        RequestParams entity = new RequestParams("http://www.api-server.example:20001/app/dataDictItem/selectDataDictItem");
        entity.addBodyParameter("value", "" + which);
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("-------------示例获取筛选类型：" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    // Only a response whose code field is the string "0" is used. A missing code
                    // field throws JSONException, which is caught below, so the grid stays as it
                    // was.
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        switch (which) {
                            case 6://物业
                                // Gson maps the whole response body, not just a result array, onto
                                // the bean.
                                bean1 = new Gson().fromJson(s, DidanItemTypeBean.class);
                                mHandler.sendEmptyMessage(11);
                                break;
                            case 105://交房时间
                                bean4 = new Gson().fromJson(s, DidanItemTypeBean.class);
                                mHandler.sendEmptyMessage(44);
                                break;
                            case 106://面积
                                bean3 = new Gson().fromJson(s, DidanItemTypeBean.class);
                                mHandler.sendEmptyMessage(33);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors and cancellations are ignored, so a failed request leaves its grid empty with
            // no message to the user.
            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取当前城市下的县区列表
    private void getDistrict() {
        // Requests the districts under the current city, sending a fixed type value and
        // SmurfsApplication.selectCity's code as pid. A new request runs on every tap, and each
        // success replaces districtList.
        RequestParams entity = new RequestParams("http://www.api-server.example:20001/city/selectCity");
        entity.addBodyParameter("type", "1");
        entity.addBodyParameter("pid", SmurfsApplication.selectCity.getCode());
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("-------------示例获取当前城市的区：" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    // On success, districtList is replaced and message 2 opens the picker; any
                    // other code leaves the row unchanged.
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        districtList = new Gson().fromJson(s, DidanCityBean.class);
                        mHandler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //通过区域获取商圈列表
    private void getTown() {
        // Circles depend on the district id, so without a chosen district the user gets a toast
        // and no request is made.
        if (selectTown == null) {
            ToastUtlis.show(DidanSelectActivity.this, "请先选择区域");
            return;
        }
        RequestParams entity = new RequestParams("http://www.api-server.example:20001/app/businesscircle/list");
        // The selected district's id is sent as townId, and a successful reply posts message 3 to
        // open the circle picker.
        entity.addBodyParameter("townId", "" + selectTown.getId());
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("-------------示例获取商圈：" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        circleList = new Gson().fromJson(s, DidanCircleBean.class);
                        mHandler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //区域列表展示
    private void showSelectDistrictDialog() {
        // The dialog shows names only, so the click listener maps the chosen index back into
        // districtList to get the full Result.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < districtList.getResult().size(); i++) {
            list.add(districtList.getResult().get(i).getName());
        }
        Dialog dialog = new DD_ListItemDialog(this).setData(list).setOnItemClickListener(new DD_ListItemDialog.OnItemClickListener() {
            @Override
            public void onOkClick(int which) {
                // Picking a district also clears the stored and displayed circle, because a circle
                // from the old district no longer applies.
                tvTown.setText(districtList.getResult().get(which).getName());
                selectTown = districtList.getResult().get(which);
                SmurfsApplication.selectTown = districtList.getResult().get(which);
                SmurfsApplication.selectCircle = null;
                tvCircle.setText("请选择");
                selectCircle = null;
            }
        });
        // The layout offsets are applied before show and the gravity after it; this dialog sits
        // lower than the district one, at 60 versus 200.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 10;   //设置Dialog距离右侧的距离
        layoutParams.y = 60;   //设置Dialog距离顶部的距离
        window.setAttributes(layoutParams);
        dialog.show();
        window.setGravity(Gravity.TOP | Gravity.RIGHT); //此处可以设置dialog显示的位置
    }

    //商圈列表展示
    private void showSelectCircleDialog() {
        // Same index-to-Result mapping as the district dialog, reading from circleList.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < circleList.getResult().size(); i++) {
            list.add(circleList.getResult().get(i).getName());
        }
        Dialog dialog = new DD_ListItemDialog(this).setData(list).setOnItemClickListener(new DD_ListItemDialog.OnItemClickListener() {
            @Override
            public void onOkClick(int which) {
                // Only the circle is updated here; the district stays as it was.
                tvCircle.setText(circleList.getResult().get(which).getName());
                selectCircle = circleList.getResult().get(which);
                SmurfsApplication.selectCircle = circleList.getResult().get(which);
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 10;   //设置Dialog距离右侧的距离
        layoutParams.y = 200;   //设置Dialog距离顶部的距离

        window.setAttributes(layoutParams);
        dialog.show();
        window.setGravity(Gravity.TOP | Gravity.RIGHT); //此处可以设置dialog显示的位置
    }

    //清除选择
    private void clickClear() {
        // Resets every choice in SmurfsApplication, including the sort states, to its empty value.
        // The local fields are left alone because the activity finishes straight away.
        SmurfsApplication.selectTown = null;
        SmurfsApplication.selectCircle = null;
        SmurfsApplication.selectItem1 = null;
        SmurfsApplication.selectItem2 = null;
        SmurfsApplication.selectItem3 = null;
        SmurfsApplication.selectItem4 = null;
        SmurfsApplication.selectItem5 = null;
        SmurfsApplication.selectItem6 = null;
        SmurfsApplication.isSingleLowHigh = 0;
        SmurfsApplication.isTotalLowHigh = 0;
        SmurfsApplication.isSelectOver = true;
        finish();
    }

    //确认选定
    private void clickOk() {
        // No values are written here, because every tap has already stored its choice in
        // SmurfsApplication; only the completion flag is set.
        SmurfsApplication.isSelectOver = true;
        finish();
    }

    /**
     * This and the overrides below only delegate to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
