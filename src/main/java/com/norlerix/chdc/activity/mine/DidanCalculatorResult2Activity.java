/*
 * Shows the repayment results for two loans taken together. Each loan is described by a serialized
 * bean passed in the launching intent under "bean1" and "bean2". initView reads both beans and
 * fills the screen with the equal-installment result. The two tabs then rerun either the
 * equal-installment or the equal-principal calculation on the same beans. Both calculations
 * rebuild the shared row list from scratch, hand it to the single list adapter and rewrite the
 * summary text views, so the tab that ran last decides what is shown. Money values on screen are
 * rounded to two decimals by getDoubleTwo.
 */
package com.norlerix.chdc.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanCalculatorListAdapter2;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanCalculatorBean;
import com.norlerix.chdc.model.DidanCalculatorListBean2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DidanCalculatorResult2Activity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;

    @BindView(R.id.lv_view)
    ListView listView;
    private DidanCalculatorBean bean1 = null;
    private DidanCalculatorBean bean2 = null;
    /**
     * Records the tab last chosen: 1 for equal installments, 2 for equal principal. It is set in
     * onViewClicked.
     */
    private int whichType = 1;
    private DidanCalculatorListAdapter2 adapter = new DidanCalculatorListAdapter2();
    /**
     * Row list shared by both calculations. Each one clears it first, so switching tabs replaces
     * the rows instead of appending to them.
     */
    private List<DidanCalculatorListBean2> listBean = new ArrayList<>();
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_calculatorresult_didan2;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("计算结果");
        // Both extras are required, because the calculation calls getters on each bean straight
        // away.
        bean1 = (DidanCalculatorBean) getIntent().getSerializableExtra("bean1");
        bean2 = (DidanCalculatorBean) getIntent().getSerializableExtra("bean2");
        // Equal installments is the initial tab, matching the starting value 1 of whichType.
        dengEBenXi(bean1,bean2);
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
            // Each tab click swaps the highlight colour between the two tabs and recomputes from
            // the stored beans.
            case R.id.tv_item1:
                whichType = 1;
                tvItem1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvItem2.setTextColor(getResources().getColor(R.color.colorText));
                dengEBenXi(bean1,bean2);
                break;
            case R.id.tv_item2:
                whichType = 2;
                tvItem1.setTextColor(getResources().getColor(R.color.colorText));
                tvItem2.setTextColor(getResources().getColor(R.color.colorPrimary));
                dengEBenJin(bean1,bean2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Equal monthly installments for both loans combined
    private void dengEBenXi(DidanCalculatorBean bean,DidanCalculatorBean bean1){
        listBean.clear();
        double bankTotalPriceOne = bean.getBusinessTotalPrice();
        int yueOne = bean.getMortgageYear()*12;
        // Turns an annual percentage into a monthly fraction, so 4.9 becomes 4.9/100/12, about
        // 0.004083.
        double bankRateOne = bean.getBankRate()/100/12;
        // Fixed monthly payment P·r·(1+r)^n/((1+r)^n−1). Example: 120000 at 12% over 1 year gives
        // r=0.01 and n=12, and (1.01)^12≈1.126825, so the payment is about 1200×1.126825/0.126825
        // ≈ 10661.86.
        double one = bankTotalPriceOne * bankRateOne * Math.pow(1 + bankRateOne, yueOne) / (Math.pow(1 + bankRateOne, yueOne) - 1);
        double bankTotalPriceTwo = bean1.getBusinessTotalPrice();
        int yueTwo = bean1.getMortgageYear()*12;
        double bankRateTwo = bean1.getBankRate()/100/12;
        double two = bankTotalPriceTwo * bankRateTwo * Math.pow(1 + bankRateTwo, yueTwo) / (Math.pow(1 + bankRateTwo, yueTwo) - 1);
        // Holds the term in years of the longer loan, shown in tv3.
        int yue = 0;
        // The table runs for the longer term. Va2 is loan one's payment and Va3 is loan two's. Va1
        // is their sum while both loans run, then the remaining loan's payment alone. Example:
        // terms of 20 and 10 years give 240 rows, and rows 121–240 leave Va3 unset with Va1 equal
        // to Va2.
        if (yueOne >= yueTwo) {
            yue = bean.getMortgageYear();
            for (int i = 0; i < yueOne; i++) {
                DidanCalculatorListBean2 bean2 = new DidanCalculatorListBean2();
                bean2.setId(i + 1);
                bean2.setVa2(getDoubleTwo(one));
                if (i < yueTwo) {
                    bean2.setVa3(getDoubleTwo(two));
                    bean2.setVa1(getDoubleTwo(one + two));
                } else {
                    bean2.setVa1(getDoubleTwo(one));
                }
                listBean.add(bean2);
            }
        } else {
            yue = bean1.getMortgageYear();
            for (int i = 0; i < yueTwo; i++) {
                DidanCalculatorListBean2 bean2 = new DidanCalculatorListBean2();
                bean2.setId(i + 1);
                bean2.setVa3(getDoubleTwo(two));
                if (i < yueOne) {
                    bean2.setVa2(getDoubleTwo(one));
                    bean2.setVa1(getDoubleTwo(one + two));
                } else {
                    bean2.setVa1(getDoubleTwo(two));
                }
                listBean.add(bean2);
            }
        }
        // Setting the adapter again after setData makes the ListView rebuild from the refreshed
        // list.
        adapter.setData(listBean);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Total interest per loan is the payment times the months, minus the principal. In the
        // example, 10661.86×12−120000 ≈ 7942.32.
        double lilunOne = one*yueOne-bean.getBusinessTotalPrice();
        double lilunTwo = two*yueTwo-bean1.getBusinessTotalPrice();
        Log.e("计算器","-----------------------每月应还："+one+",还款总额:"+(one*yueOne)+",利息总额:"+lilunOne);
        List<Double> list = new ArrayList<>();
        List<Double> list1 = new ArrayList<>();
        List<Double> list2 = new ArrayList<>();
        List<Double> list3 = new ArrayList<>();
        // Builds the amortization schedule for loan one, which only feeds the log output. Each
        // month's interest is the remaining principal times the monthly rate, and the rest of the
        // payment reduces the principal.
        double oldMoney = bean.getBusinessTotalPrice();
        for (int z = 0;z < yueOne;z++){
            list.add(one);
            double monthMoneylixi = oldMoney*bankRateOne;
            list1.add(monthMoneylixi);
            double monthMoneybenjin = one - monthMoneylixi;
            list2.add(monthMoneybenjin);
            oldMoney = oldMoney-monthMoneybenjin;
            list3.add(oldMoney);
            Log.e("计算","---------------每月还款："+one+",每月利息还款:"+monthMoneylixi+",每月本金还款:"+monthMoneybenjin+",每月剩余本金:"+oldMoney);
        }
        tvTitle1.setText("每月应还");
        tvMoney1.setText(getDoubleTwo(one+two)+"元");
        // The decrease line belongs only to equal principal, so it is hidden here.
        tvJian.setVisibility(View.GONE);
        // Summary row: combined principal, combined interest and the longer term in years.
        tv1.setText(""+getDoubleTwo(bean.getBusinessTotalPrice()+bean1.getBusinessTotalPrice()));
        tv2.setText(""+getDoubleTwo(lilunOne+lilunTwo));
        tv3.setText(""+yue+"年");
    }

    // Equal monthly principal for both loans combined
    private void dengEBenJin(DidanCalculatorBean bean,DidanCalculatorBean bean1){
        listBean.clear();
        double bankTotalPriceOne = bean.getBusinessTotalPrice();
        int yueOne = bean.getMortgageYear()*12;
        double bankRateOne = bean.getBankRate()/100/12;
        // Fixed principal part paid each month. For example, 120000 over 12 months is 10000.
        double one = bankTotalPriceOne/yueOne;
        List<Double> list = new ArrayList<>();
        List<Double> list1 = new ArrayList<>();
        List<Double> list2 = new ArrayList<>();
        List<Double> list3 = new ArrayList<>();

        double lilunOne = 0;
        double benjinOne = bean.getBusinessTotalPrice();
        double two3 = 0;
        double xuyaohuanOne = 0;
        for (int i = 0;i < yueOne;i++){
            // Payment for month i is the interest on the principal still owed plus the fixed
            // principal part. With r=0.01 in the example, that is 11200 in month 0 and 11100 in
            // month 1.
            double zong = (benjinOne - one*(i))*bankRateOne + one;
            // Principal left after this month's payment, given that the fixed part has been paid
            // every month so far.
            double shengyu = (yueOne-i-1)*bankTotalPriceOne/yueOne;
            if (i == 0){
                // Keeps the first-month payment for the combined headline amount.
                two3 = zong;
            }
            list.add(zong);
            xuyaohuanOne += zong;
            list2.add(one);
            // Same interest as inside zong, computed from the months remaining, since (n−i)·P/n
            // equals P − i·P/n.
            double monthMoneylixi = (yueOne-i)*bankTotalPriceOne/yueOne*bankRateOne;
            list1.add(monthMoneylixi);
            list3.add(shengyu);
            Log.e("计算","---------------每月还款："+zong+",每月利息还款:"+monthMoneylixi+",每月本金还款:"+one+",每月剩余本金:"+shengyu);
        }
        // Total interest is the sum of all payments minus the principal.
        lilunOne = xuyaohuanOne-bean.getBusinessTotalPrice();
        // The monthly drop equals the principal part times the monthly rate, which is 100 in the
        // example. Reading entry 1 requires a term of at least two months.
        double dijiantwo = list.get(0) - list.get(1);
        Log.e("计算器","-----------------------首月应还："+list.get(0)+",还款总额:"+xuyaohuanOne+",利息总额:"+lilunOne+",每月递减约："+dijiantwo);
        // Loan two repeats the same steps with its own principal, term and rate.
        double bankTotalPriceTwo = bean1.getBusinessTotalPrice();
        int yueTwo = bean1.getMortgageYear()*12;
        double bankRateTwo = bean1.getBankRate()/100/12;
        double oneTwo = bankTotalPriceTwo/yueTwo;//每月还的本金
        List<Double> listtwo = new ArrayList<>();
        List<Double> list1two = new ArrayList<>();
        List<Double> list2two = new ArrayList<>();
        List<Double> list3two = new ArrayList<>();

        double lilunTwo = 0;
        double benjinTwo = bean1.getBusinessTotalPrice();
        double two = 0;
        double xuyaohuanTwo = 0;
        for (int i = 0;i < yueTwo;i++){
            double zong = (benjinTwo - oneTwo*(i))*bankRateTwo + oneTwo;
            double shengyu = (yueTwo-i-1)*bankTotalPriceTwo/yueTwo;
            if (i == 0){
                two = zong;
            }
            listtwo.add(zong);
            xuyaohuanTwo += zong;
            list2two.add(oneTwo);
            double monthMoneylixi = (yueTwo-i)*bankTotalPriceTwo/yueTwo*bankRateTwo;
            list1two.add(monthMoneylixi);
            list3two.add(shengyu);
            Log.e("计算","---------------每月还款："+zong+",每月利息还款:"+monthMoneylixi+",每月本金还款:"+oneTwo+",每月剩余本金:"+shengyu);
        }

        lilunTwo = xuyaohuanTwo-bean1.getBusinessTotalPrice();
        double dijiantwo2 = listtwo.get(0) - listtwo.get(1);
        Log.e("计算器","-----------------------首月应还："+listtwo.get(0)+",还款总额:"+xuyaohuanTwo+",利息总额:"+lilunTwo+",每月递减约："+dijiantwo2);

        int yue = 0;
        // Rows are laid out as in the equal-installment table. Terms are compared in years here
        // instead of months, which picks the same branch because months are years times 12.
        if (bean.getMortgageYear()>=bean1.getMortgageYear()) {
            yue = bean.getMortgageYear();
            for (int i = 0; i < bean.getMortgageYear()*12; i++) {
                DidanCalculatorListBean2 bean2 = new DidanCalculatorListBean2();
                bean2.setId(i + 1);
                bean2.setVa2(getDoubleTwo(list.get(i)));
                if (i < bean1.getMortgageYear()*12){
                    bean2.setVa3(getDoubleTwo(listtwo.get(i)));
                    bean2.setVa1(getDoubleTwo(list.get(i)+listtwo.get(i)));
                }else{
                    bean2.setVa1(getDoubleTwo(list.get(i)));
                }
                listBean.add(bean2);
            }
        }else{
            yue = bean1.getMortgageYear();
            for (int i = 0; i < bean1.getMortgageYear()*12; i++) {
                DidanCalculatorListBean2 bean2 = new DidanCalculatorListBean2();
                bean2.setId(i + 1);
                bean2.setVa3(getDoubleTwo(listtwo.get(i)));
                if (i < bean.getMortgageYear()*12){
                    bean2.setVa2(getDoubleTwo(list.get(i)));
                    bean2.setVa1(getDoubleTwo(list.get(i)+listtwo.get(i)));
                }else{
                    bean2.setVa1(getDoubleTwo(listtwo.get(i)));
                }
                listBean.add(bean2);
            }
        }
        tvTitle1.setText("首月应还");
        tvJian.setVisibility(View.VISIBLE);
        // The headline is the sum of both first-month payments. The decrease line adds the monthly
        // drops of both loans.
        tvMoney1.setText(getDoubleTwo(two+two3)+"元");
        tvJian.setText("每月递减约"+getDoubleTwo(dijiantwo+dijiantwo2)+"元");
        tv1.setText(""+getDoubleTwo(bean.getBusinessTotalPrice()+bean1.getBusinessTotalPrice()));
        tv2.setText(""+getDoubleTwo(lilunOne+lilunTwo));
        tv3.setText(""+yue+"年");
        adapter.setData(listBean);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Rounds half-up to two decimals through BigDecimal; for example, 0.125 becomes 0.13.
     */
    private double getDoubleTwo(double sss){
        return new BigDecimal(sss).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
