/*
 * Shows a repayment schedule for the loan passed in through the Intent, switching between equal
 * monthly installments and equal principal repayments. initView reads the DidanCalculatorBean and
 * builds the installment schedule, and the two tabs in onViewClicked rebuild the table with either
 * method. Both methods clear and refill the shared listBean with one row per month. They fill the
 * summary views (headline amount, principal, total interest, years) and hand the list to the same
 * adapter on the ListView. Amounts are computed in double and rounded to two decimals only for
 * display.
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
import com.norlerix.chdc.adapter.DidanCalculatorListAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanCalculatorBean;
import com.norlerix.chdc.model.DidanCalculatorListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DidanCalculatorResultActivity extends BaseActivity {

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
    /**
     * Loan inputs kept from initView so the tab clicks can recompute from the same data.
     */
    private DidanCalculatorBean bean = null;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_calculatorresult_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("计算结果");
        // The launching Intent must carry a DidanCalculatorBean under "Bean": a missing extra
        // gives null, which both schedule methods dereference straight away.
        bean = (DidanCalculatorBean) getIntent().getSerializableExtra("Bean");
        dengEBenXi(bean);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @OnClick({R.id.lay_back, R.id.tv_item1, R.id.tv_item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                //返回
                finish();
                break;
            case R.id.tv_item1:
                // Tab 1 highlights itself, dims tab 2 and redraws the installment schedule; tab 2
                // does the reverse with the equal-principal schedule.
                whichType = 1;
                tvItem1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvItem2.setTextColor(getResources().getColor(R.color.colorText));
                dengEBenXi(bean);
                break;
            case R.id.tv_item2:
                whichType = 2;
                tvItem1.setTextColor(getResources().getColor(R.color.colorText));
                tvItem2.setTextColor(getResources().getColor(R.color.colorPrimary));
                dengEBenJin(bean);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Records the selected tab, 1 for equal installments and 2 for equal principal; the screen
     * starts on 1.
     */
    private int whichType = 1;
    /**
     * One adapter and one row list serve both schedules; each schedule method clears listBean
     * before refilling it, so switching tabs replaces rows rather than appending them.
     */
    private DidanCalculatorListAdapter adapter = new DidanCalculatorListAdapter();
    private List<DidanCalculatorListBean> listBean = new ArrayList<>();

    //等额本息
    private void dengEBenXi(DidanCalculatorBean bean) {
        // Equal-installment schedule: every month pays the same amount, interest is charged on the
        // balance still owed, and the rest of the payment reduces principal.
        listBean.clear();
        double absouteHousePrice = bean.getBusinessTotalPrice(); //总金额
        int lastMonth = bean.getMortgageYear() * 12;//贷款月数
        // BankRate is an annual percentage, so 6 becomes 6 / 100 / 12 = 0.005 per month.
        double monthBankRate = bean.getBankRate() / 100.0 / 12.0;// 月利率
        //每月应还金额= 贷款金额 ×月利率 ×（1+月利率）^还款月数÷[（1+月利率）^还款月数 - 1]
        double monthReimbursement = monthBankRate == 0 ? absouteHousePrice / lastMonth : absouteHousePrice * monthBankRate * Math.pow((1 + monthBankRate), lastMonth) / (Math.pow((1 + monthBankRate), lastMonth) - 1);
        //每月应还利息： 剩余本金 × 月利率
        //每月应还本金：每月应还金额 - 每月应还利息
        //还款总额 = 每月应还金额 * 贷款月数
        double totalMoney = monthReimbursement * lastMonth;
        //利息总额 = 还款总额 - 贷款总额
        double rates = (totalMoney - absouteHousePrice);
        // Example: 120000 over 1 year at 6% gives lastMonth 12, rate 0.005 and a payment of about
        // 10327.97, so about 123935.64 is repaid and about 3935.64 is interest; at rate 0 the
        // annuity formula would divide by zero, so the payment falls back to 120000 / 12 = 10000.
        Log.e("计算器", "-----------------------每月应还：" + monthReimbursement + ",还款总额:" + totalMoney + ",利息总额:" + rates);

        List<Double> fee = new ArrayList<>();       //每月还款金额
        List<Double> interest = new ArrayList<>();//每月还利息
        List<Double> principal = new ArrayList<>();//每月应还本金
        List<Double> remainderPrincipal = new ArrayList<>(); //每月剩余本金     上月剩余本金-本月本金还款
        // The running balance starts at the full principal and drops by each month's principal
        // share, so interest shrinks and principal grows; in the example month 1 charges 120000 ×
        // 0.005 = 600 interest, repays 9727.97 principal and leaves 110272.03.
        double lastPrincipal = bean.getBusinessTotalPrice();
        // One row per month: Va1 is the payment, Va2 the interest, Va3 the principal and Va4 the
        // balance after the payment, each rounded to two decimals; a term of 0 years produces no
        // rows.
        for (int i = 0; i < lastMonth; i++) {
            DidanCalculatorListBean bean1 = new DidanCalculatorListBean();
            bean1.setId(i + 1);
            fee.add(monthReimbursement);
            bean1.setVa1(getDoubleTwo(monthReimbursement));

            double monthInterest = lastPrincipal * monthBankRate;
            interest.add(monthInterest);
            bean1.setVa2(getDoubleTwo(monthInterest));

            double monthPrincipal = monthReimbursement - monthInterest;
            principal.add(monthPrincipal);
            bean1.setVa3(getDoubleTwo(monthPrincipal));

            lastPrincipal = lastPrincipal - monthPrincipal;
            remainderPrincipal.add(lastPrincipal);
            bean1.setVa4(getDoubleTwo(lastPrincipal));
            Log.e("计算", "---------------每月还款：" + monthReimbursement + ",每月利息还款:" + monthInterest + ",每月本金还款:" + monthPrincipal + ",每月剩余本金:" + lastPrincipal);
            listBean.add(bean1);
        }

        tvTitle1.setText("每月应还");
        tvMoney1.setText(getDoubleTwo(monthReimbursement) + "元");
        // The per-month decrease line only applies to the equal-principal schedule, so it is
        // hidden here.
        tvJian.setVisibility(View.GONE);
        // tv1, tv2 and tv3 show the principal, the total interest and the term in years.
        tv1.setText("" + getDoubleTwo(absouteHousePrice));
        tv2.setText("" + getDoubleTwo(rates));
        tv3.setText(bean.getMortgageYear() + "年");
        adapter.setData(listBean);
        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    //等额本金
    private void dengEBenJin(DidanCalculatorBean bean) {
        // Equal-principal schedule: principal is split evenly and interest is charged on what
        // remains, so payments fall by a fixed step each month.
        listBean.clear();
        double absouteHousePrice = bean.getBusinessTotalPrice(); //总金额
        int lastMonth = bean.getMortgageYear() * 12;//贷款月数
        double monthBankRate = bean.getBankRate() / 100.0 / 12.0;// 月利率
        //每月应还金额=（贷款总金额÷还款月数）+（贷款总金额—累计已还本金总额）×月利率
        //每月应还利息： (还款总月数-已还月数)*贷款总额/还款月数*月利率
        //每月应还本金：贷款总金额÷还款月数
        //还款总额 = 每月应还金额之和
        //利息总额 = 还款总额 - 贷款总额
        double monthZongReimbursement = 0;
        //剩余本金  = (还款总月数-已还月数-1)*贷款总额/还款月数
        double monthPrincipal = absouteHousePrice / lastMonth;  //每月本金
        List<Double> fee = new ArrayList<>();       //每月要还款
        List<Double> interest = new ArrayList<>();//每月还利息
        List<Double> principal = new ArrayList<>();//每月应还本金
        List<Double> remainderPrincipal = new ArrayList<>(); //每月剩余本金     上月剩余本金-本月本金还款
        for (int i = 0; i < lastMonth; i++) {
            DidanCalculatorListBean bean1 = new DidanCalculatorListBean();
            bean1.setId(i + 1);
            // The payment is the fixed principal share plus interest on the balance before month
            // i; with 120000 over 12 months at 0.005, month 1 is 10000 + 120000 × 0.005 = 10600
            // and month 2 is 10000 + 110000 × 0.005 = 10550.
            double monthReimbursement = (monthPrincipal + (absouteHousePrice - i * monthPrincipal) * monthBankRate); //每月还款

            fee.add(monthReimbursement);
            // Only the first month's payment is shown as the headline amount.
            if (i == 0) {
                //首月还款
                tvMoney1.setText(getDoubleTwo(monthReimbursement) + "元");
            }
            bean1.setVa1(getDoubleTwo(monthReimbursement));

            principal.add(monthPrincipal);
            bean1.setVa3(getDoubleTwo(monthPrincipal));

            // Interest is recomputed from the months still unpaid: (12 - 0) × 120000 / 12 × 0.005
            // = 600 for month 1, which matches the interest part of the payment above.
            monthZongReimbursement = (lastMonth - i) * absouteHousePrice / lastMonth * monthBankRate;   //每月应还利息
            interest.add(monthZongReimbursement);

            bean1.setVa2(getDoubleTwo(monthZongReimbursement));

            // Balance after month i: (12 - 0 - 1) × 120000 / 12 = 110000 after month 1, reaching 0
            // after the last month.
            double a = (lastMonth - i - 1) * absouteHousePrice;
            double b = a / lastMonth;
            remainderPrincipal.add(b);
            bean1.setVa4(getDoubleTwo(b));
            Log.e("计算", "---------------每月还款：" + monthReimbursement + ",每月利息还款:" + monthZongReimbursement + ",每月本金还款:" + monthPrincipal + ",每月剩余本金:" + b);
            listBean.add(bean1);
        }

        // The total repaid is the sum of all payments; subtracting the principal gives the total
        // interest.
        double zhonghe = 0;
        for (Double aFee : fee) {
            zhonghe += aFee;
        }
        double jieguo = zhonghe;
        double rates = jieguo - bean.getBusinessTotalPrice();
        // Payments fall by monthPrincipal × monthly rate each month, 10000 × 0.005 = 50 in the
        // example, so the gap between the first two rows gives that step.
        double delta = fee.get(0) - fee.get(1);

        Log.e("计算器", "-----------------------首月应还：" + fee.get(0) + ",还款总额:" + jieguo + ",利息总额:" + rates + ",每月递减约：" + delta);
        tvTitle1.setText("首月应还");
        tvJian.setVisibility(View.VISIBLE);
        tvJian.setText("每月递减约" + getDoubleTwo(delta) + "元");
        tv1.setText("" + getDoubleTwo(absouteHousePrice));
        tv2.setText("" + getDoubleTwo(rates));
        tv3.setText(bean.getMortgageYear() + "年");
        adapter.setData(listBean);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rounds half up to two decimals from the exact binary value of the double, so 2.675, stored
     * slightly below 2.675, becomes 2.67.
     */
    private double getDoubleTwo(double value) {
        BigDecimal b = new BigDecimal(value);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }


}
