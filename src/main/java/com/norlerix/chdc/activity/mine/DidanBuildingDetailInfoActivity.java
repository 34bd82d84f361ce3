/*
 * Shows the full property-details screen for one building, using a detail bean passed in the
 * intent. initData stores the bean, and initView then calls showDetail, which copies each present
 * string field into its text view with a unit suffix. showDetail also parses two JSON array
 * strings. Apartment layouts become badge text views split across two rows. Handover dates are
 * read first with newer field names and, failing that, with older ones, and this picks the single
 * handover label. The location button opens the map screen with the same bean when both
 * coordinates exist.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlerix.chdc.R;
import com.norlerix.chdc.activity.home.DidanFindBuildByMapActivity;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBuildingApartsBean;
import com.norlerix.chdc.model.DidanBuildingDetailBean;
import com.norlerix.chdc.model.DidanBuildingHandsBean;
import com.norlerix.chdc.model.DidanBuildingHands_newBean;
import com.norlerix.chdc.utils.ToastUtlis;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 楼盘资料
 */
public class DidanBuildingDetailInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_isMinPropertyRight)
    TextView tvMinPropertyRight;
    @BindView(R.id.tv_propertyName)
    TextView tvPropertyName;

    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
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
    @BindView(R.id.tv_jiaofang)
    TextView tvJiaofang;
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
    @BindView(R.id.lay_hand1)
    LinearLayout layHand1;
    @BindView(R.id.lay_hand2)
    LinearLayout layHand2;
    @BindView(R.id.lay_huxing1)
    LinearLayout layHuxing1;
    @BindView(R.id.lay_huxing2)
    LinearLayout layHuxing2;
    /**
     * Detail bean from the "DidanBuildingDetailBean" extra; set in initData and read by showDetail
     * and the location button.
     */
    private DidanBuildingDetailBean mBuilding = null;
    /**
     * Handover entries parsed with the older address/handDate fields; replaced by an empty list on
     * every parse that passes the length check.
     */
    private List<DidanBuildingHandsBean> handsList;

    /**
     * Handover entries parsed with the newer handDateId/handDateName fields; stays null when the
     * hands string is null or shorter than five characters.
     */
    private List<DidanBuildingHands_newBean> handsList_new;
    /**
     * Layout entries parsed from the aparts string; while it is null, showAparts draws nothing.
     */
    private List<DidanBuildingApartsBean> apartsList;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("全部详情");
        // showDetail needs mBuilding from initData; if this runs first, its null check leaves
        // every view at its layout default.
        showDetail();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBuilding = (DidanBuildingDetailBean) getIntent().getSerializableExtra("DidanBuildingDetailBean");

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_building_detail1_didan;
    }

    @OnClick({R.id.lay_back, R.id.img_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                this.finish();
                break;
            case R.id.img_location:
                // The map screen opens only when both coordinates are present and receives the
                // whole bean under the same key; otherwise a toast says the building has no
                // coordinates.
                if (mBuilding != null && mBuilding.getResult() != null && mBuilding.getResult().getLatX() != null && mBuilding.getResult().getLonY() != null) {
                    Intent intent = new Intent(this, DidanFindBuildByMapActivity.class);
                    intent.putExtra("DidanBuildingDetailBean", mBuilding);
                    startActivity(intent);
                } else {
                    ToastUtlis.show(this, "楼盘没有坐标");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing without a bean and its result. The project name is set as is; every other field
     * is set only when non-null.
     */
    private void showDetail() {
        if (mBuilding != null && mBuilding.getResult() != null) {
            tvProjectName.setText(mBuilding.getResult().getProjectName());
            // The min-property-right label is hidden for null or "2"; any other value, such as
            // "1", leaves it as the layout shows it.
            if (mBuilding.getResult().getMinPropertyRight() == null || mBuilding.getResult().getMinPropertyRight().equals("2")) {
                tvMinPropertyRight.setVisibility(View.GONE);
            }
            String minPrice = mBuilding.getResult().getMinPrice();
            String maxPrice = mBuilding.getResult().getMaxPrice();
            String minTotalPrice = mBuilding.getResult().getMinTotalPrice();
            String maxTotalPrice = mBuilding.getResult().getMaxTotalPrice();
            String minArea = mBuilding.getResult().getMinArea();
            String maxArea = mBuilding.getResult().getMaxArea();
            String propertyName = mBuilding.getResult().getPropertyName();
            String developers = mBuilding.getResult().getDevelopers();
            String addr = mBuilding.getResult().getAddr();
            // Range rows need both ends, e.g. 200 and 350 give "200-350万元/套"; with one end
            // missing, the row keeps its layout text.
            if (minTotalPrice != null && maxTotalPrice != null){
                tvTotalPrice.setText(minTotalPrice + "-" + maxTotalPrice + "万元/套");
            }

            if (propertyName != null){
                tvPropertyName.setText(propertyName);
            }

            if (addr != null) tvAddress.setText(addr);
            String updateTime = mBuilding.getResult().getUpdateTime();
            if (updateTime != null) tvUpdateTime.setText(updateTime);
            if (developers != null) tvDevelopers.setText(developers);

            if (minPrice != null && maxPrice != null) {
                tvPrice.setText(minPrice + "-" + maxPrice + "元/平方米");
            }
            if (minArea != null && maxArea != null) {
                tvArea.setText(minArea + "-" + maxArea + "平方米");
            }
            String propertyRight = mBuilding.getResult().getPropertyRight();
            if (propertyRight != null) {
                tvPropertyRight.setText(propertyRight + "年");
            }
            String plotRatio = mBuilding.getResult().getPlotRatio();
            if (plotRatio != null) tvPlotRatio.setText(plotRatio);
            String greenRate = mBuilding.getResult().getGreenRate();
            if (greenRate != null) tvGreenRate.setText(greenRate + "%");
            String carsNum = mBuilding.getResult().getCarsNum();
            if (carsNum != null) tvCarsNum.setText(carsNum);
            String propertyFee = mBuilding.getResult().getPropertyFee();
            if (propertyFee != null) tvPropertyFee.setText(propertyFee + "元/㎡·月");
            String propertyCompany = mBuilding.getResult().getPropertyCompany();
            if (propertyCompany != null) tvPropertyCompany.setText(propertyCompany);

            //几室几厅
            String aparts = mBuilding.getResult().getAparts();
            // Layouts must be parsed before showAparts, which draws only from apartsList.
            getApartFromJson(aparts);
            showAparts();
            //交房时间
            String hands = mBuilding.getResult().getHands();
            // After parsing, the label prefers the newer handDateName, falls back to the older
            // handDate, and otherwise shows "交房：--"; only the first entry of either list is used.
            getHandFromJson(hands);
            if (handsList_new != null && handsList_new.size() > 0 && handsList_new.get(0).getHandDateName() != null) {
                tvJiaofang.setText("交房：" + handsList_new.get(0).getHandDateName());
            } else if (handsList != null && handsList.size() > 0 && handsList.get(0).getHandDate() != null) {
                tvJiaofang.setText("交房：" + handsList.get(0).getHandDate());
            } else {
                tvJiaofang.setText("交房：--");
            }
        }
    }

    //解析户型
    private void getApartFromJson(String responseStr) {
        if (responseStr == null) return;
        // Strings under five characters are skipped, which also drops "[]" and "[{}]", so
        // apartsList is not touched.
        if (responseStr.length() < 5) return;
        LogUtil.e("--------aparts json:" + responseStr);
        try {
            // A string that is not a JSON array throws here and is only logged; a failure partway
            // through keeps the entries already added.
            JSONArray jsonArray = new JSONArray(responseStr);

            LogUtil.e("-------aparts jsonArray:" + jsonArray);
            apartsList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json2 = jsonArray.getJSONObject(i);
                // Missing or non-numeric counts default to 0, so an entry with only roomNum 2
                // shows "2室0厅0厨0卫".
                int buildId = json2.optInt("buildId", 0);
                int id = json2.optInt("id", 0);
                int kitchenNum = json2.optInt("kitchenNum", 0);
                int officeNum = json2.optInt("officeNum", 0);
                int roomNum = json2.optInt("roomNum", 0);
                int toiletNum = json2.optInt("toiletNum", 0);
                int type = json2.optInt("type", 0);
                DidanBuildingApartsBean aparts = new DidanBuildingApartsBean();
                aparts.setBuildId(buildId);
                aparts.setId(id);
                aparts.setKitchenNum(kitchenNum);
                aparts.setOfficeNum(officeNum);
                aparts.setRoomNum(roomNum);
                aparts.setToiletNum(toiletNum);
                aparts.setType(type);
                apartsList.add(aparts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解析交房
    private void getHandFromJson(String responseStr) {
        if (responseStr == null) return;
        if (responseStr.length() < 5) return;
        LogUtil.e("--------hands json:" + responseStr);
        try {
            JSONArray jsonArray = new JSONArray(responseStr);
            LogUtil.e("-------hands jsonArray:" + jsonArray);
            // The list is created only after the array parses, so a malformed element later in the
            // array still leaves the earlier entries in place.
            handsList_new = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json2 = jsonArray.getJSONObject(i);
                int id = json2.optInt("id", 0);
                // A missing key yields null here, which is what the fallback check below and the
                // label in showDetail test for.
                String handDateName = json2.optString("handDateName", null);
                String handDateId = json2.optString("handDateId", null);

                DidanBuildingHands_newBean hands = new DidanBuildingHands_newBean();
                hands.setId(id);
                hands.setHandDateId(handDateId);
                hands.setHandDateName(handDateName);
                handsList_new.add(hands);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // handsList is replaced with an empty list before the fallback check, so entries from any
        // earlier parse do not survive.
        handsList = new ArrayList<>();
        // The same string is re-read with the old field names only when the new pass produced no
        // list, no entries, or a first entry without a name.
        if (handsList_new == null || handsList_new.size() == 0 || handsList_new.get(0).getHandDateName() == null) {//当新交房获取为空时，走旧的
            try {
                // The same string is parsed a second time, now reading address and handDate
                // instead of the newer names.
                JSONArray jsonArray = new JSONArray(responseStr);
                LogUtil.e("-------hands jsonArray:" + jsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json2 = jsonArray.getJSONObject(i);
                    int id = json2.optInt("id", 0);
                    String address = json2.optString("address", null);
                    String handDate = json2.optString("handDate", null);
                    DidanBuildingHandsBean hands = new DidanBuildingHandsBean();
                    hands.setId(id);
                    hands.setAddress(address);
                    hands.setHandDate(handDate);
                    handsList.add(hands);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //显示交房方式
    private void showHands() {
        LogUtil.e("--------------显示交房时间：null");
        // Nothing is drawn when the list is null or empty.
        if (handsList == null || handsList.size() <= 0) {
            return;
        }
        LogUtil.e("--------------显示交房时间：" + handsList.size());
        for (int i = 0; i < handsList.size(); i++) {
            DidanBuildingHandsBean hands = handsList.get(i);
            TextView handTv = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are given in raw pixels, not dp, so their size on screen depends
            // on display density; the text size of 12 is in sp.
            layoutParams.bottomMargin = 12;
            layoutParams.topMargin = 12;
            layoutParams.leftMargin = 24;
            handTv.setLayoutParams(layoutParams);
            handTv.setPadding(20, 9, 20, 9);

            handTv.setText(hands.getHandDate());
            handTv.setTextSize(12);
            handTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            // The badge background is applied only to non-empty dates, so a null or empty date
            // adds a bare view without text.
            if (hands.getHandDate() != null && hands.getHandDate().length() > 0) {
                handTv.setBackgroundResource(R.drawable.shap_text_bg_2);
            }
            handTv.setTypeface(Typeface.DEFAULT_BOLD);
            // Entries alternate between the two rows: i=0 goes to layHand1, i=1 to layHand2, i=2
            // back to layHand1.
            if ((i + 1) % 2 == 0) {
                layHand2.addView(handTv);
            } else {
                layHand1.addView(handTv);
            }

        }
    }

    //显示几室几厅
    private void showAparts() {

        LogUtil.e("--------------显示几室几厅：null");
        if (apartsList == null || apartsList.size() <= 0) {
            return;
        }
        LogUtil.e("--------------显示几室几厅：" + apartsList.size());
        for (int i = 0; i < apartsList.size(); i++) {
            DidanBuildingApartsBean aparts = apartsList.get(i);
            TextView apartsTv = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 12;
            layoutParams.topMargin = 12;
            layoutParams.leftMargin = 24;
            apartsTv.setLayoutParams(layoutParams);
            apartsTv.setPadding(20, 9, 20, 9);
            // Counts come straight from the parsed JSON, e.g. room 3, office 2, kitchen 1 and
            // toilet 2 give "3室2厅1厨2卫".
            apartsTv.setText(aparts.getRoomNum() + "室" + aparts.getOfficeNum() + "厅" + aparts.getKitchenNum() + "厨" + aparts.getToiletNum() + "卫");
            apartsTv.setTextSize(12);
            apartsTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            // Unlike the handover badges, every layout badge gets the background whatever its
            // text.
            apartsTv.setBackgroundResource(R.drawable.shap_text_bg_2);
            apartsTv.setTypeface(Typeface.DEFAULT_BOLD);
            // Same alternation as the handover rows: the first, third and later odd positions go
            // to layHuxing1, the even positions to layHuxing2.
            if ((i + 1) % 2 == 0) {
                layHuxing2.addView(apartsTv);
            } else {
                layHuxing1.addView(apartsTv);
            }

        }
    }
}
