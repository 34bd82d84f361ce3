/*
 * Fills a read-only commission-agreement screen from two serialized intent extras, a building
 * detail bean and a build entry, in one pass inside initView. Most rows are set only when their
 * source fields are present, so a missing value leaves whatever text the layout already holds. The
 * look-ahead and protection-period rows instead print a "无" placeholder. Money ranges collapse to
 * one value when the minimum and maximum are equal, and the back bar closes the activity.
 */
package com.norlerix.chdc.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.model.DidanBuildingDetailBean;
import com.norlerix.chdc.utils.StringUtils;

/**
 * 佣金协议
 */
public class DidanBuildMoneyDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    /**
     * Detail bean from the "DidanBuildingDetailBean" extra; when it is null, every row except the
     * title and the viewing hours is skipped.
     */
    private DidanBuildingDetailBean mBuilding = null;
    /**
     * Build entry from the "Build" extra; only its viewing start and end times are used, for tv7.
     */
    private DidanBuildingBean.Result.Build build = null;

    @Override
    protected void initView() {
        super.initView();
        // The casts expect the extras to have been stored as exactly these types; another
        // Serializable under the same key throws ClassCastException here.
        mBuilding = (DidanBuildingDetailBean) getIntent().getSerializableExtra("DidanBuildingDetailBean");
        build = (DidanBuildingBean.Result.Build) getIntent().getSerializableExtra("Build");
        tvTitle.setText("佣金协议");
        // Viewing hours show only when both ends exist, e.g. start "9:00" and end "18:00" give
        // "可带看时间：9:00-18:00".
        if (build!=null&&build.getLookStart()!=null&&build.getLookEnd()!=null){
            tv7.setText("可带看时间："+build.getLookStart()+"-"+build.getLookEnd());
        }
        // Commission needs both bounds; if either is null, tv1 keeps its layout text.
        if (mBuilding!=null&&mBuilding.getResult().getHire()!=null&&mBuilding.getResult().getHire().getMinCommission()!=null
                &&mBuilding.getResult().getHire().getMaxCommission()!=null){
            // Unit "1" prints the amounts in 元 after StringUtils.cutSmall; any other unit, null
            // included, prints the raw values as a percentage.
            if ("1".equals(mBuilding.getResult().getHire().getUnit())){
                // Equal bounds print as a single amount instead of a range.
                if (mBuilding.getResult().getHire().getMinCommission().equals(mBuilding.getResult().getHire().getMaxCommission())){
                    tv1.setText(StringUtils.cutSmall(mBuilding.getResult().getHire().getMinCommission()) + "元");
                }else {
                    tv1.setText(StringUtils.cutSmall(mBuilding.getResult().getHire().getMinCommission()) + "-"
                            + StringUtils.cutSmall(mBuilding.getResult().getHire().getMaxCommission()) +"元");
                }
            }else {
                // Percent values skip cutSmall, so min 1 and max 3 print as "1-3%" exactly as
                // stored, and min 2 with max 2 prints "2%".
                if (mBuilding.getResult().getHire().getMinCommission().equals(mBuilding.getResult().getHire().getMaxCommission())){
                    tv1.setText(mBuilding.getResult().getHire().getMinCommission()+"%");
                }else {
                    tv1.setText(mBuilding.getResult().getHire().getMinCommission()+"-"
                            +mBuilding.getResult().getHire().getMaxCommission()+"%");
                }
            }

        }
        // The deal reward is always in 元 and collapses equal bounds the same way as the
        // commission; if either bound is null, tv2 is left untouched.
        if (mBuilding!=null&&mBuilding.getResult().getHire()!=null&&mBuilding.getResult().getHire().getMinDealReward()!=null
                &&mBuilding.getResult().getHire().getMaxDealReward()!=null){
            if (mBuilding.getResult().getHire().getMinDealReward().equals(mBuilding.getResult().getHire().getMaxDealReward())){
                tv2.setText(StringUtils.cutSmall(mBuilding.getResult().getHire().getMinDealReward()) + "元");
            }else {
                tv2.setText(StringUtils.cutSmall(mBuilding.getResult().getHire().getMinDealReward()) + "-"
                        +StringUtils.cutSmall(mBuilding.getResult().getHire().getMaxDealReward()) +"元");
            }
        }

        // The visit reward follows the same pattern into tv3.
        if (mBuilding!=null&&mBuilding.getResult().getHire()!=null&&mBuilding.getResult().getHire().getMinArriveReward()!=null
                &&mBuilding.getResult().getHire().getMaxArriveReward()!=null){
            if (mBuilding.getResult().getHire().getMinArriveReward().equals(mBuilding.getResult().getHire().getMaxArriveReward())){
                tv3.setText(StringUtils.cutSmall(mBuilding.getResult().getHire().getMinArriveReward()) + "元");
            }else {
                tv3.setText(StringUtils.cutSmall(mBuilding.getResult().getHire().getMinArriveReward()) + "-"
                        +StringUtils.cutSmall(mBuilding.getResult().getHire().getMaxArriveReward()) +"元");
            }
        }

        if (mBuilding!=null){
            // Unlike the reward rows, a missing advance-look time still writes "无", so tv4 always
            // gets new text once the bean exists.
            if (mBuilding.getResult().getBeforeLook()==null){
                tv4.setText("无");
            }else {
                tv4.setText("提前带看时间："+mBuilding.getResult().getBeforeLook()+"分钟");
            }

            if (mBuilding.getResult().getBbDayNum()==null){
                tv5.setText("报备保护期：无");
            }else {
                // Date type "1" means days; any other value, null included, is shown as hours, so
                // a count of 3 with type "2" shows "报备保护期：3小时".
                if ("1".equals(mBuilding.getResult().getBbDateType())){
                    tv5.setText("报备保护期："+mBuilding.getResult().getBbDayNum()+"天");
                }else {
                    tv5.setText("报备保护期："+mBuilding.getResult().getBbDayNum()+"小时");
                }
            }


            if (mBuilding.getResult().getSfDayNum()==null){
                tv6.setText("到访保护期：无");
            }else {
                // Same day/hour rule for the visit protection period, e.g. 7 with type "1" gives
                // "到访保护期：7天".
                if ("1".equals(mBuilding.getResult().getSfDateType())){
                    tv6.setText("到访保护期："+mBuilding.getResult().getSfDayNum()+"天");
                }else {
                    tv6.setText("到访保护期："+mBuilding.getResult().getSfDayNum()+"小时");
                }
            }


        }

        // The rule text and the order-system text are shown verbatim when present.
        if (mBuilding!=null&&mBuilding.getResult().getHire()!=null&&mBuilding.getResult().getHire().getHireRule()!=null){
            tv8.setText(mBuilding.getResult().getHire().getHireRule());
        }
        if (mBuilding!=null&&mBuilding.getResult().getOrderSystem()!=null){
            tv9.setText(mBuilding.getResult().getOrderSystem());
        }

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_buildmoneydetail_didan;
    }

    /**
     * Only the back bar is wired here; tapping it closes this screen.
     */
    @OnClick({R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
