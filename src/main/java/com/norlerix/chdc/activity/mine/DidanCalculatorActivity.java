/*
 * Runs a home-loan calculator screen with three tabs: commercial, provident-fund and combined.
 * Each tab collects a loan amount, a term and a rate, then hands the figures to a result screen.
 * Text watchers registered in initView keep derived values current while the user types: the loan
 * amount from house price times ratio, and the LPR-based commercial rate in zonglilv1. Picker
 * dialogs store only the chosen index in an int field and update the matching label, and
 * clickSubmit turns those indices into months and rates through the three lookup methods at the
 * end. clickSubmit validates the active tab, fills DidanCalculatorBean objects and starts
 * DidanCalculatorResultActivity for one loan or DidanCalculatorResult2Activity for the combined
 * case.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanCalculatorBean;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.dialog.DD_ListItemDialog2;
import com.norlerix.chdc.view.dialog.DD_ListItemDialog3;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.util.LogUtil;

/**
 * @Description: 购房贷款计算器页面
 */
public class DidanCalculatorActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields from the layout ids. They are null until binding has
     * run, so initView and the click handler depend on binding having happened first.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.lay_fangwuzonge)
    LinearLayout layFangwuzonge;
    @BindView(R.id.lay_bili)
    LinearLayout layBili;
    @BindView(R.id.lay_daikuannianxian)
    LinearLayout layDaikuannianxian;
    @BindView(R.id.lay_shangdaililv_jiu)
    LinearLayout layShangdaililvJiu;
    /**
     * Form containers for the tabs; the tab cases in onViewClicked switch them between VISIBLE and
     * GONE.
     */
    @BindView(R.id.lay_type1)
    LinearLayout layType1;
    @BindView(R.id.lay_type2)
    LinearLayout layType2;
    @BindView(R.id.lay_type3)
    LinearLayout layType3;
    @BindView(R.id.lay_fangwuzonge2)
    LinearLayout layFangwuzonge2;
    @BindView(R.id.lay_bili2)
    LinearLayout layBili2;
    @BindView(R.id.lay_daikuannianxian2)
    LinearLayout layDaikuannianxian2;
    @BindView(R.id.lay_gongjijinlilv)
    LinearLayout layGongjijinlilv;
    @BindView(R.id.tv_jisuanfangshi)
    TextView tvJisuanfangshi;
    @BindView(R.id.tv_jisuanfangshi2)
    TextView tvJisuanfangshi2;
    @BindView(R.id.tv_shangdainianxian)
    TextView tvShangdainianxian;
    @BindView(R.id.tv_shangdainianxian2)
    TextView tvShangdainianxian2;
    @BindView(R.id.tv_lilvfangshi)
    TextView tvLilvfangshi;
    @BindView(R.id.tv_shangdaililv_jiu)
    TextView tvShangdaililv_jiu;
    @BindView(R.id.tv_gongjijinlilv)
    TextView tvGongjijinlilv;
    @BindView(R.id.lay_jisuanfangshi)
    LinearLayout layJisuanfangshi;
    /**
     * House price, ratio and loan amount of the commercial form. The first two feed the watchers
     * that write the third, and no watcher listens to the third.
     */
    @BindView(R.id.et_fangwuzonge)
    EditText etFangwuzonge;
    @BindView(R.id.et_bili)
    EditText etBili;
    @BindView(R.id.et_daikuanzonge)
    EditText etDaikuanzonge;

    /**
     * Tab labels; the selected one is tinted colorPrimary and the other two colorText.
     */
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextView tvItem3;
    /**
     * Provident-fund counterparts of the commercial amount, price and ratio inputs, handled by
     * their own pair of watchers.
     */
    @BindView(R.id.et_daikuanzonge2)
    EditText etDaikuanzonge2;
    @BindView(R.id.lay_jisuanfangshi2)
    LinearLayout layJisuanfangshi2;
    @BindView(R.id.et_fangwuzonge2)
    EditText etFangwuzonge2;
    @BindView(R.id.et_bili2)
    EditText etBili2;
    @BindView(R.id.lay_line1)
    LinearLayout layLine1;
    @BindView(R.id.lay_line2)
    LinearLayout layLine2;
    @BindView(R.id.lay_line1_2)
    LinearLayout layLine1_2;
    @BindView(R.id.lay_line2_2)
    LinearLayout layLine2_2;
    @BindView(R.id.lay_line3)
    LinearLayout layLine3;
    @BindView(R.id.lay_line4)
    LinearLayout layLine4;
    @BindView(R.id.lay_line5)
    LinearLayout layLine5;
    /**
     * Rows of the LPR rate mode, shown and hidden together by showLilvfangshi1Dialog.
     */
    @BindView(R.id.lay_shangdaililv_new)
    LinearLayout layShangdaililvNew;
    @BindView(R.id.lay_lpr)
    LinearLayout layLPR;
    @BindView(R.id.lay_lilvfangshi)
    LinearLayout layLilvfangshi;
    @BindView(R.id.lay_jidian)
    LinearLayout layJidian;
    @BindView(R.id.tv_shangdaililv_new)
    TextView tvShangdaililv_new;
    /**
     * Offset typed in LPR mode. Its watcher adds 4.9 to it and stores the sum in zonglilv1.
     */
    @BindView(R.id.et_lpr)
    EditText etLPR;

    /**
     * Commercial rate in percent for LPR mode, written only by the etLPR watcher as the typed
     * value plus 4.9, rounded to four decimals. It stays 0 until that field first changes.
     * clickSubmit reads it only after checking that the field holds a nonzero number, so by then
     * the watcher has set it from the current text.
     */
    private double zonglilv1 = 0;//组合利率

    /**
     * Scratch values for the loan being submitted: amount as typed, term in months and rate in
     * percent. The second set holds the provident-fund part of a combined loan. Each clickSubmit
     * path writes the values it uses before copying them into a bean.
     */
    private double pZonge = 0;
    private int pYueshu = 0;
    private double pYuelilv = 0;
    private double pZonge2 = 0;
    private int pYueshu2 = 0;
    private double pYuelilv2 = 0;

    /**
     * Chooses which clickSubmit branch runs. Only the three tab clicks in onViewClicked set it,
     * and it starts on the commercial tab.
     */
    private int whichType = 1;//1 商业贷款 2 公积金贷款 3 组合贷款

    //类型1
    private int jisuanfangshi = 0;//计算方式商业贷款  0 按贷款总额 1 按房屋总价
    /**
     * Index into the 30-entry term list, not a year count. Position p means p+1 years, and
     * getYueshuWithPositon turns it into (p+1)*12 months, so the default 29 is 360 months.
     */
    private int shangdainianxian = 29;//商业贷款年限
    private int lilvfangshi = 0;//利率方式商业贷款  0 按旧版基准利率 1 按最新LPR
    /**
     * Index into the eleven old-benchmark options; getJiulilvWithPositon(2) gives the 4.9 default.
     */
    private int jiujizhunlilv = 2;//商业贷款旧版基准利率,默认4.9 为2
    //类型2
    private int jisuanfangshi2 = 0;//计算方式公积金贷款  0 按贷款总额 1 按房屋总价
    /**
     * Indexed the same way as shangdainianxian, for the provident-fund term; the default 29 also
     * means 360 months.
     */
    private int shangdainianxian2 = 29;//公积金贷款年限
    /**
     * Index passed to getLilvGong1: 0 gives 3.25, 1 gives 3.575.
     */
    private int gongjijinlilv = 0;//公积金贷款利率  0:按最新基准利率 1：按最新基准利率上浮10%

    @Override
    protected int setLayoutResouceId() {
        // Supplies the layout that holds every view bound above.
        return R.layout.activity_calculator_didan;
    }

    @Override
    protected void initView() {
        // Sets the title and registers watchers on five inputs: the two price/ratio pairs and the
        // LPR offset. The loan-amount fields they write into have no watcher, so these writes
        // cannot set off further callbacks.
        super.initView();
        tvTitle.setText("购房计算器");

        etFangwuzonge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself instead of s. onTextChanged runs after the text has
                // changed, so both hold the current house price.
                String text = etFangwuzonge.getText().toString().trim();
                // parseOrZero turns unparseable text into 0, so such text is handled like an empty
                // field, and the parseDouble calls inside this test cannot throw.
                if (text.length() != 0 && parseOrZero(text) != 0) {
                    String bili = etBili.getText().toString().trim();
                    if (bili.length() != 0 && parseOrZero(bili) != 0) {
                        // The ratio is taken in tenths. Price 200 with ratio 7 gives 200 * 7 / 10
                        // = 140.0, shown as "140.0" because a double is joined to a string.
                        double result = Double.parseDouble(text) * Double.parseDouble(bili) / 10;
                        etDaikuanzonge.setText(result + "");
                    }
                } else {
                    // An empty or zero price resets the loan to 0. An empty ratio alongside a
                    // valid price leaves the previous loan amount in place.
                    etDaikuanzonge.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etBili.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same calculation, triggered from the ratio field. Here the zero reset covers the
                // other case: an empty or zero ratio with a valid price writes 0, while an empty
                // price leaves the amount untouched.
                String text = etFangwuzonge.getText().toString().trim();
                if (text.length() != 0 && parseOrZero(text) != 0) {
                    String bili = etBili.getText().toString().trim();
                    if (bili.length() != 0 && parseOrZero(bili) != 0) {
                        double result = Double.parseDouble(text) * Double.parseDouble(bili) / 10;
                        etDaikuanzonge.setText(result + "");
                    } else {
                        etDaikuanzonge.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLPR.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone minus sign is let through unparsed so a negative offset can be typed;
                // meanwhile zonglilv1 keeps its previous value.
                if (s.toString().equals("-")) {
                    return;
                }
                // Clearing the field falls back to an offset of 0: the label reads 0% + 4.90% =
                // 4.9% and zonglilv1 becomes 4.9.
                if (s.toString().length() == 0) {
                    // Locale.US keeps '.' as the decimal separator, which Double.valueOf needs to
                    // read the formatted string back.
                    double resultJiuLi = Double.valueOf(String.format(Locale.US, "%.4f", 4.9));
                    tvShangdaililv_new.setText("0%      +      " + "4.90%     =     " + resultJiuLi + "%");
                    zonglilv1 = resultJiuLi;
                    return;
                }
                double text1 = 0;
                // Text that does not parse, such as a lone '.', is rejected: the field is cleared
                // and a toast asks for a number. setText re-enters this watcher with empty text,
                // which restores the 4.9 default before this call returns.
                try {
                    text1 = Double.parseDouble(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    etLPR.setText("");
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入数字");
                    return;
                }
                // Adds the fixed 4.9 to the offset and rounds to four decimals by formatting and
                // reparsing. For example, an offset of -0.2 gives "4.7000", stored as 4.7 and
                // shown as "-0.2% + 4.90% = 4.7%".
                double resultJiuLi = Double.valueOf(String.format(Locale.US, "%.4f", text1 + 4.9));
                zonglilv1 = resultJiuLi;
                tvShangdaililv_new.setText(s.toString() + "%      +      " + "4.90%     =     " + resultJiuLi + "%");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Provident-fund copy of the house-price watcher, writing into etDaikuanzonge2 with the
        // same tenths ratio and the same zero handling.
        etFangwuzonge2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = etFangwuzonge2.getText().toString().trim();
                if (text.length() != 0 && parseOrZero(text) != 0) {
                    String bili = etBili2.getText().toString().trim();
                    if (bili.length() != 0 && parseOrZero(bili) != 0) {
                        double result = Double.parseDouble(text) * Double.parseDouble(bili) / 10;
                        etDaikuanzonge2.setText(result + "");
                    }
                } else {
                    etDaikuanzonge2.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Provident-fund copy of the ratio watcher: an empty or zero ratio with a valid price
        // writes 0, and an empty price changes nothing.
        etBili2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = etFangwuzonge2.getText().toString().trim();
                if (text.length() != 0 && parseOrZero(text) != 0) {
                    String bili = etBili2.getText().toString().trim();
                    if (bili.length() != 0 && parseOrZero(bili) != 0) {
                        double result = Double.parseDouble(text) * Double.parseDouble(bili) / 10;
                        etDaikuanzonge2.setText(result + "");
                    } else {
                        etDaikuanzonge2.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Adds nothing to the base class; this screen's own setup happens in initView.
        super.initData(savedInstanceState);
    }

    /**
     * Single handler for the back row, the three tabs, the seven picker rows and the submit
     * button. Each case closes the screen, switches tab, opens one dialog or calls clickSubmit.
     */
    @OnClick({R.id.lay_back, R.id.tv_item1, R.id.tv_item2,
            R.id.tv_item3, R.id.lay_jisuanfangshi, R.id.lay_daikuannianxian,
            R.id.lay_lilvfangshi,R.id.lay_shangdaililv_jiu,
            R.id.lay_jisuanfangshi2, R.id.lay_daikuannianxian2, R.id.lay_gongjijinlilv,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.tv_item1://商业贷款
                // Tab 1 shows only the commercial form and re-shows its calculation-method row,
                // which the combined tab hides.
                whichType = 1;
                tvItem1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvItem2.setTextColor(getResources().getColor(R.color.colorText));
                tvItem3.setTextColor(getResources().getColor(R.color.colorText));
                layType1.setVisibility(View.VISIBLE);
                layType2.setVisibility(View.GONE);
                layType3.setVisibility(View.GONE);
                layJisuanfangshi.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_item2://公积金贷款
                // Tab 2 does the same for the provident-fund form and its calculation-method row.
                whichType = 2;
                tvItem1.setTextColor(getResources().getColor(R.color.colorText));
                tvItem2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvItem3.setTextColor(getResources().getColor(R.color.colorText));
                layType1.setVisibility(View.GONE);
                layType2.setVisibility(View.VISIBLE);
                layType3.setVisibility(View.GONE);
                layJisuanfangshi2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_item3://组合贷款
                whichType = 3;
                tvItem1.setTextColor(getResources().getColor(R.color.colorText));
                tvItem2.setTextColor(getResources().getColor(R.color.colorText));
                tvItem3.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Combined loans show the commercial and provident-fund forms together, with both
                // calculation-method rows hidden and put back to the by-loan-total mode, the only
                // one that the type-3 branch of clickSubmit computes.
                if (jisuanfangshi == 1) setJisuanfangshi(0);
                if (jisuanfangshi2 == 1) setJisuanfangshi2(0);
                // Both forms stay visible so clickSubmit can read the commercial and
                // provident-fund inputs in one pass. The term and rate indices chosen earlier in
                // each form are kept.
                layType1.setVisibility(View.VISIBLE);
                layType2.setVisibility(View.VISIBLE);
                layType3.setVisibility(View.GONE);
                layJisuanfangshi.setVisibility(View.GONE);
                layJisuanfangshi2.setVisibility(View.GONE);
                break;

            case R.id.lay_jisuanfangshi://计算方式商业贷款
                showJisuanfangshi1Dialog();
                break;
            case R.id.lay_daikuannianxian://贷款年限商业贷款
                showShangdainianxian1Dialog();
                break;
            case R.id.lay_lilvfangshi://利率方式商业贷款
                showLilvfangshi1Dialog();
                break;
            case R.id.lay_shangdaililv_jiu://商贷利率  旧版基准利率
                showJIujizhunlilv1Dialog();
                break;
            case R.id.lay_jisuanfangshi2://计算方式公积金贷款
                showJisuanfangshi1Dialog2();
                break;
            case R.id.lay_daikuannianxian2://贷款年限公积金贷款
                showShangdainianxian1Dialog2();
                break;
            case R.id.lay_gongjijinlilv://公积金利率  最新基准利率
                showJIujizhunlilv1Dialog2();
                break;

            case R.id.btn_submit://提交
                clickSubmit();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Adds no teardown of its own beyond the base class.
        super.onDestroy();
    }

    /**
     * Lenient parse behind every emptiness check in the watchers and clickSubmit. Text that
     * Double.parseDouble rejects yields 0, so "0", "0.0" and "abc" all fail the != 0 tests alike.
     * Callers that pass the check can then call Double.parseDouble on the same string without an
     * exception.
     */
    private double parseOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 类型1 计算方式商业贷款
     */
    private void showJisuanfangshi1Dialog() {
        // The handler treats position as an index into this list: 0 is by loan amount and 1 is by
        // house price, the values setJisuanfangshi expects.
        List<String> list = new ArrayList<>();
        list.add("按贷款总额");
        list.add("按房屋总价");
        DD_ListItemDialog2 dialog = new DD_ListItemDialog2(DidanCalculatorActivity.this)
                .setData(list)
                .setOnItemClickListener(new DD_ListItemDialog2.OnItemClickListener() {
                    @Override
                    public void onOkClick(int position) {
                        setJisuanfangshi(position);
                    }
                });
        dialog.show();
        // Places the dialog window at the bottom of the screen; every picker on this screen does
        // the same after show.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void setJisuanfangshi(int position) {
        // Applies a calculation-method choice to the commercial form. The combined tab also calls
        // it to force mode 0.
        jisuanfangshi = position;
        // Mode 0 hides the price and ratio rows and makes the loan amount editable. It clears
        // whatever a watcher had written there, so the user starts from an empty field.
        if (position == 0) {
            tvJisuanfangshi.setText("按贷款总额");
            layFangwuzonge.setVisibility(View.GONE);
            layBili.setVisibility(View.GONE);
            layLine1.setVisibility(View.GONE);
            layLine2.setVisibility(View.GONE);
            etDaikuanzonge.setEnabled(true);
            etDaikuanzonge.setText("");
            etDaikuanzonge.setHint("请输入");
        } else {
            // Mode 1 locks the loan field because the watchers now fill it. The field shows 0
            // until the price or ratio next changes, even if both already hold values; clickSubmit
            // recomputes the amount from them anyway.
            tvJisuanfangshi.setText("按房屋总价");
            layFangwuzonge.setVisibility(View.VISIBLE);
            layBili.setVisibility(View.VISIBLE);
            layLine1.setVisibility(View.VISIBLE);
            layLine2.setVisibility(View.VISIBLE);
            etDaikuanzonge.setText("0");
            etDaikuanzonge.setEnabled(false);
        }
    }

    /**
     * 类型1商业贷款 贷款年限
     */
    private void showShangdainianxian1Dialog() {
        // Thirty entries. Entry p reads p+1 years and (p+1)*12 months, the same mapping
        // getYueshuWithPositon uses.
        List<String> list = new ArrayList<>();
        list.add("1年(12个月)");
        list.add("2年(24个月)");
        list.add("3年(36个月)");
        list.add("4年(48个月)");
        list.add("5年(60个月)");
        list.add("6年(72个月)");
        list.add("7年(84个月)");
        list.add("8年(96个月)");
        list.add("9年(108个月)");
        list.add("10年(120个月)");
        list.add("11年(132个月)");
        list.add("12年(144个月)");
        list.add("13年(156个月)");
        list.add("14年(168个月)");
        list.add("15年(180个月)");
        list.add("16年(192个月)");
        list.add("17年(204个月)");
        list.add("18年(216个月)");
        list.add("19年(228个月)");
        list.add("20年(240个月)");
        list.add("21年(252个月)");
        list.add("22年(264个月)");
        list.add("23年(276个月)");
        list.add("24年(288个月)");
        list.add("25年(300个月)");
        list.add("26年(312个月)");
        list.add("27年(324个月)");
        list.add("28年(336个月)");
        list.add("29年(348个月)");//28
        list.add("30年(360个月)");//29

        DD_ListItemDialog3 dialog = new DD_ListItemDialog3(DidanCalculatorActivity.this)
                .setData(list)
                .setOnItemClickListener(new DD_ListItemDialog3.OnItemClickListener() {
                    @Override
                    public void onOkClick(int position) {
                        // Only the index is stored; months are derived at submit time. The chain
                        // below repeats the list text for the chosen position, and a position
                        // outside 0..29 would store the index but leave the label unchanged.
                        shangdainianxian = position;
                        if (position == 0) {
                            tvShangdainianxian.setText("1年(12个月)");
                        } else if (position == 1) {
                            tvShangdainianxian.setText("2年(24个月)");
                        } else if (position == 2) {
                            tvShangdainianxian.setText("3年(36个月)");
                        } else if (position == 3) {
                            tvShangdainianxian.setText("4年(48个月)");
                        } else if (position == 4) {
                            tvShangdainianxian.setText("5年(60个月)");
                        } else if (position == 5) {
                            tvShangdainianxian.setText("6年(72个月)");
                        } else if (position == 6) {
                            tvShangdainianxian.setText("7年(84个月)");
                        } else if (position == 7) {
                            tvShangdainianxian.setText("8年(96个月)");
                        } else if (position == 8) {
                            tvShangdainianxian.setText("9年(108个月)");
                        } else if (position == 9) {
                            tvShangdainianxian.setText("10年(120个月)");
                        } else if (position == 10) {
                            tvShangdainianxian.setText("11年(132个月)");
                        } else if (position == 11) {
                            tvShangdainianxian.setText("12年(144个月)");
                        } else if (position == 12) {
                            tvShangdainianxian.setText("13年(156个月)");
                        } else if (position == 13) {
                            tvShangdainianxian.setText("14年(168个月)");
                        } else if (position == 14) {
                            tvShangdainianxian.setText("15年(180个月)");
                        } else if (position == 15) {
                            tvShangdainianxian.setText("16年(192个月)");
                        } else if (position == 16) {
                            tvShangdainianxian.setText("17年(204个月)");
                        } else if (position == 17) {
                            tvShangdainianxian.setText("18年(216个月)");
                        } else if (position == 18) {
                            tvShangdainianxian.setText("19年(228个月)");
                        } else if (position == 19) {
                            tvShangdainianxian.setText("20年(240个月)");
                        } else if (position == 20) {
                            tvShangdainianxian.setText("21年(252个月)");
                        } else if (position == 21) {
                            tvShangdainianxian.setText("22年(264个月)");
                        } else if (position == 22) {
                            tvShangdainianxian.setText("23年(276个月)");
                        } else if (position == 23) {
                            tvShangdainianxian.setText("24年(288个月)");
                        } else if (position == 24) {
                            tvShangdainianxian.setText("25年(300个月)");
                        } else if (position == 25) {
                            tvShangdainianxian.setText("26年(312个月)");
                        } else if (position == 26) {
                            tvShangdainianxian.setText("27年(324个月)");
                        } else if (position == 27) {
                            tvShangdainianxian.setText("28年(336个月)");
                        } else if (position == 28) {
                            tvShangdainianxian.setText("29年(348个月)");
                        } else if (position == 29) {
                            tvShangdainianxian.setText("30年(360个月)");
                        }
                    }
                });
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 类型1 利率方式商业贷款
     */
    private void showLilvfangshi1Dialog() {
        // Index 0 keeps the old-benchmark picker; index 1 switches to the LPR offset input.
        List<String> list = new ArrayList<>();
        list.add("按旧版基准利率");
        list.add("按最新LPR");
        DD_ListItemDialog2 dialog = new DD_ListItemDialog2(DidanCalculatorActivity.this)
                .setData(list)
                .setOnItemClickListener(new DD_ListItemDialog2.OnItemClickListener() {
                    @Override
                    public void onOkClick(int position) {
                        // Stores the mode that clickSubmit reads and swaps which rate rows are
                        // visible: the old-benchmark row with its divider, or the LPR input with
                        // its companion rows and the computed-rate line.
                        lilvfangshi = position;
                        if (position == 0) {
                            tvLilvfangshi.setText("按旧版基准利率");
                            layShangdaililvJiu.setVisibility(View.VISIBLE);//商贷利率 旧版基准利率
                            layLine3.setVisibility(View.VISIBLE);
                            //----最新LPR---->>>
                            layLPR.setVisibility(View.GONE);
                            layJidian.setVisibility(View.GONE);
                            layShangdaililvNew.setVisibility(View.GONE);
                            layLine4.setVisibility(View.GONE);
                            layLine5.setVisibility(View.GONE);
                        } else {
                            // Switching to LPR keeps any offset typed earlier and the zonglilv1 it
                            // produced, since neither is reset here.
                            tvLilvfangshi.setText("按最新LPR");
                            layShangdaililvJiu.setVisibility(View.GONE);//商贷利率 旧版基准利率
                            layLine3.setVisibility(View.GONE);
                            //----最新LPR---->>>
                            layLPR.setVisibility(View.VISIBLE);
                            layJidian.setVisibility(View.VISIBLE);
                            layShangdaililvNew.setVisibility(View.VISIBLE);
                            layLine4.setVisibility(View.VISIBLE);
                            layLine5.setVisibility(View.VISIBLE);
                        }
                    }
                });
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 类型1 商贷利率  旧版基准利率
     */
    private void showJIujizhunlilv1Dialog() {
        // Eleven options built from 4.9 scaled by 0.9, 0.95, then 1.0 up to 1.4 in steps of 0.05;
        // for example, 4.9 * 1.1 = 5.39. Their order must match getJiulilvWithPositon.
        List<String> list = new ArrayList<>();
        list.add("旧版基准利率9折(4.410%)");
        list.add("旧版基准利率95折(4.655%)");
        list.add("旧版基准利率(4.900%)");  //2
        list.add("旧版基准利率上浮5%(5.145%)");
        list.add("旧版基准利率上浮10%(5.390%)");
        list.add("旧版基准利率上浮15%(5.635%)");
        list.add("旧版基准利率上浮20%(5.880%)");
        list.add("旧版基准利率上浮25%(6.125%)");
        list.add("旧版基准利率上浮30%(6.370%)");
        list.add("旧版基准利率上浮35%(6.615%)");
        list.add("旧版基准利率上浮40%(6.860%)");
        DD_ListItemDialog3 dialog = new DD_ListItemDialog3(DidanCalculatorActivity.this)
                .setData(list)
                .setOnItemClickListener(new DD_ListItemDialog3.OnItemClickListener() {
                    @Override
                    public void onOkClick(int position) {
                        // Only the label changes here; the rate itself is looked up from the index
                        // at submit time.
                        jiujizhunlilv = position;
                        if (position == 0) {
                            tvShangdaililv_jiu.setText("旧版基准利率9折(4.410%)");
                        } else if (position == 1) {
                            tvShangdaililv_jiu.setText("旧版基准利率95折(4.655%)");
                        } else if (position == 2) {
                            tvShangdaililv_jiu.setText("旧版基准利率(4.900%)");
                        } else if (position == 3) {
                            tvShangdaililv_jiu.setText("旧版基准利率上浮5%(5.145%)");
                        } else if (position == 4) {
                            tvShangdaililv_jiu.setText("旧版基准利率上浮10%(5.390%)");
                        } else if (position == 5) {
                            tvShangdaililv_jiu.setText("旧版基准利率上浮15%(5.635%)");
                        } else if (position == 6) {
                            tvShangdaililv_jiu.setText("旧版基准利率上浮20%(5.880%)");
                        } else if (position == 7) {
                            tvShangdaililv_jiu.setText("旧版基准利率上浮25%(6.125%)");
                        } else if (position == 8) {
                            tvShangdaililv_jiu.setText("旧版基准利率上浮30%(6.370%)");
                        } else if (position == 9) {
                            tvShangdaililv_jiu.setText("旧版基准利率上浮35%(6.615%)");
                        } else if (position == 10) {
                            tvShangdaililv_jiu.setText("旧版基准利率上浮40%(6.860%)");
                        }
                    }
                });
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 类型2 计算方式公积金贷款
     */
    private void showJisuanfangshi1Dialog2() {
        // Same two choices as the commercial picker, applied to the provident-fund form by
        // setJisuanfangshi2.
        List<String> list = new ArrayList<>();
        list.add("按贷款总额");
        list.add("按房屋总价");
        DD_ListItemDialog2 dialog = new DD_ListItemDialog2(DidanCalculatorActivity.this)
                .setData(list)
                .setOnItemClickListener(new DD_ListItemDialog2.OnItemClickListener() {
                    @Override
                    public void onOkClick(int position) {
                        setJisuanfangshi2(position);
                    }
                });
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void setJisuanfangshi2(int position) {
        // Provident-fund twin of setJisuanfangshi. Mode 0 unlocks and clears etDaikuanzonge2; mode
        // 1 shows the price and ratio rows and holds the amount at 0 until its watchers write it.
        jisuanfangshi2 = position;
        if (position == 0) {
            tvJisuanfangshi2.setText("按贷款总额");
            layFangwuzonge2.setVisibility(View.GONE);
            layBili2.setVisibility(View.GONE);
            layLine1_2.setVisibility(View.GONE);
            layLine2_2.setVisibility(View.GONE);
            etDaikuanzonge2.setEnabled(true);
            etDaikuanzonge2.setText("");
            etDaikuanzonge2.setHint("请输入");
        } else {
            tvJisuanfangshi2.setText("按房屋总价");
            layFangwuzonge2.setVisibility(View.VISIBLE);
            layBili2.setVisibility(View.VISIBLE);
            layLine1_2.setVisibility(View.VISIBLE);
            layLine2_2.setVisibility(View.VISIBLE);
            etDaikuanzonge2.setText("0");
            etDaikuanzonge2.setEnabled(false);
        }
    }

    /**
     * 类型2公积金贷款 贷款年限
     */
    private void showShangdainianxian1Dialog2() {
        // Same 30-entry term list as the commercial picker, with the result stored in
        // shangdainianxian2.
        List<String> list = new ArrayList<>();
        list.add("1年(12个月)");
        list.add("2年(24个月)");
        list.add("3年(36个月)");
        list.add("4年(48个月)");
        list.add("5年(60个月)");
        list.add("6年(72个月)");
        list.add("7年(84个月)");
        list.add("8年(96个月)");
        list.add("9年(108个月)");
        list.add("10年(120个月)");
        list.add("11年(132个月)");
        list.add("12年(144个月)");
        list.add("13年(156个月)");
        list.add("14年(168个月)");
        list.add("15年(180个月)");
        list.add("16年(192个月)");
        list.add("17年(204个月)");
        list.add("18年(216个月)");
        list.add("19年(228个月)");
        list.add("20年(240个月)");
        list.add("21年(252个月)");
        list.add("22年(264个月)");
        list.add("23年(276个月)");
        list.add("24年(288个月)");
        list.add("25年(300个月)");
        list.add("26年(312个月)");
        list.add("27年(324个月)");
        list.add("28年(336个月)");
        list.add("29年(348个月)");//28
        list.add("30年(360个月)");//29

        DD_ListItemDialog3 dialog = new DD_ListItemDialog3(DidanCalculatorActivity.this)
                .setData(list)
                .setOnItemClickListener(new DD_ListItemDialog3.OnItemClickListener() {
                    @Override
                    public void onOkClick(int position) {
                        // Index only; clickSubmit converts it with getYueshuWithPositon, like the
                        // commercial term.
                        shangdainianxian2 = position;
                        if (position == 0) {
                            tvShangdainianxian2.setText("1年(12个月)");
                        } else if (position == 1) {
                            tvShangdainianxian2.setText("2年(24个月)");
                        } else if (position == 2) {
                            tvShangdainianxian2.setText("3年(36个月)");
                        } else if (position == 3) {
                            tvShangdainianxian2.setText("4年(48个月)");
                        } else if (position == 4) {
                            tvShangdainianxian2.setText("5年(60个月)");
                        } else if (position == 5) {
                            tvShangdainianxian2.setText("6年(72个月)");
                        } else if (position == 6) {
                            tvShangdainianxian2.setText("7年(84个月)");
                        } else if (position == 7) {
                            tvShangdainianxian2.setText("8年(96个月)");
                        } else if (position == 8) {
                            tvShangdainianxian2.setText("9年(108个月)");
                        } else if (position == 9) {
                            tvShangdainianxian2.setText("10年(120个月)");
                        } else if (position == 10) {
                            tvShangdainianxian2.setText("11年(132个月)");
                        } else if (position == 11) {
                            tvShangdainianxian2.setText("12年(144个月)");
                        } else if (position == 12) {
                            tvShangdainianxian2.setText("13年(156个月)");
                        } else if (position == 13) {
                            tvShangdainianxian2.setText("14年(168个月)");
                        } else if (position == 14) {
                            tvShangdainianxian2.setText("15年(180个月)");
                        } else if (position == 15) {
                            tvShangdainianxian2.setText("16年(192个月)");
                        } else if (position == 16) {
                            tvShangdainianxian2.setText("17年(204个月)");
                        } else if (position == 17) {
                            tvShangdainianxian2.setText("18年(216个月)");
                        } else if (position == 18) {
                            tvShangdainianxian2.setText("19年(228个月)");
                        } else if (position == 19) {
                            tvShangdainianxian2.setText("20年(240个月)");
                        } else if (position == 20) {
                            tvShangdainianxian2.setText("21年(252个月)");
                        } else if (position == 21) {
                            tvShangdainianxian2.setText("22年(264个月)");
                        } else if (position == 22) {
                            tvShangdainianxian2.setText("23年(276个月)");
                        } else if (position == 23) {
                            tvShangdainianxian2.setText("24年(288个月)");
                        } else if (position == 24) {
                            tvShangdainianxian2.setText("25年(300个月)");
                        } else if (position == 25) {
                            tvShangdainianxian2.setText("26年(312个月)");
                        } else if (position == 26) {
                            tvShangdainianxian2.setText("27年(324个月)");
                        } else if (position == 27) {
                            tvShangdainianxian2.setText("28年(336个月)");
                        } else if (position == 28) {
                            tvShangdainianxian2.setText("29年(348个月)");
                        } else if (position == 29) {
                            tvShangdainianxian2.setText("30年(360个月)");
                        }
                    }
                });
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 类型2 公积金利率  最新基准利率
     */
    private void showJIujizhunlilv1Dialog2() {
        // Two provident-fund rates. 3.575 is 3.25 raised by 10% (3.25 * 1.1), matching
        // getLilvGong1 positions 0 and 1.
        List<String> list = new ArrayList<>();
        list.add("最新基准利率(3.25%)");
        list.add("最新基准利率上浮10%(3.575%)");
        DD_ListItemDialog2 dialog = new DD_ListItemDialog2(DidanCalculatorActivity.this)
                .setData(list)
                .setOnItemClickListener(new DD_ListItemDialog2.OnItemClickListener() {
                    @Override
                    public void onOkClick(int position) {
                        // The label follows the choice; the numeric rate comes from getLilvGong1
                        // when submitting.
                        gongjijinlilv = position;
                        if (position == 0) {
                            tvGongjijinlilv.setText("最新基准利率(3.25%)");
                        } else if (position == 1) {
                            tvGongjijinlilv.setText("最新基准利率上浮10%(3.575%)");
                        }
                    }
                });
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 提交
     */
    private void clickSubmit() {
        // Branches on the active tab. Each branch checks its inputs with parseOrZero and, at the
        // first empty or zero one, shows a toast and returns, so no bean is built and no screen
        // opens.
        if (whichType == 1) {//商业贷款
            // The commercial tab covers all four combinations of calculation mode and rate mode.
            // Each one writes pZonge, pYueshu and pYuelilv before the shared bean code below reads
            // them.
            if (jisuanfangshi == 0 && lilvfangshi == 0) {//按贷款总额  按旧版基准利率
                String daikuan = etDaikuanzonge.getText().toString().trim();
                if (daikuan.length() == 0 || parseOrZero(daikuan) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入贷款总额");
                    return;
                }
                pZonge = Double.parseDouble(daikuan);
                pYueshu = getYueshuWithPositon(shangdainianxian);
                // pYuelilv holds the percentage figure shown in the dialog, such as 4.9, not a
                // fraction.
                pYuelilv = getJiulilvWithPositon(jiujizhunlilv);
                LogUtil.e("-----------------------------------:总额：" + pZonge + ",月数：" + pYueshu + ",月利率：" + pYuelilv);
            } else if (jisuanfangshi == 1 && lilvfangshi == 0) {//按房屋总价  按旧版基准利率
                String fangwuzonge = etFangwuzonge.getText().toString().trim();
                if (fangwuzonge.length() == 0 || parseOrZero(fangwuzonge) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入房屋总价");
                    return;
                }
                String bili = etBili.getText().toString().trim();
                if (bili.length() == 0 || parseOrZero(bili) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入贷款比例");
                    return;
                }
                // The amount is recomputed from price and ratio instead of read from the locked
                // field, then written back so the field shows the submitted figure: price 300 with
                // ratio 7 gives 210.0.
                double result = (Double.parseDouble(fangwuzonge) * (Double.parseDouble(bili))) / 10;
                etDaikuanzonge.setText(result + "");
                pZonge = result;
                pYueshu = getYueshuWithPositon(shangdainianxian);
                pYuelilv = getJiulilvWithPositon(jiujizhunlilv);
                LogUtil.e("-----------------------------------:总额：" + pZonge + ",月数：" + pYueshu + ",月利率：" + pYuelilv);
            } else if (jisuanfangshi == 0 && lilvfangshi == 1) {//按贷款总额  按最新LPR
                String daikuan = etDaikuanzonge.getText().toString().trim();
                if (daikuan.length() == 0 || parseOrZero(daikuan) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入贷款总额");
                    return;
                }
                String lpr1 = etLPR.getText().toString().trim();
                // An offset of 0 is refused with the LPR toast, so this path runs only with a
                // nonzero offset, and zonglilv1 has already been set from it.
                if (lpr1.length() == 0 || parseOrZero(lpr1) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入LPR");
                    return;
                }
                pZonge = Double.parseDouble(daikuan);
                pYueshu = getYueshuWithPositon(shangdainianxian);
                // Uses the rate kept by the etLPR watcher, offset plus 4.9: an offset of 0.3 gives
                // 5.2.
                pYuelilv = zonglilv1;

                LogUtil.e("-----------------------------------:总额：" + pZonge + ",月数：" + pYueshu + ",月利率：" + pYuelilv);
            } else if (jisuanfangshi == 1 && lilvfangshi == 1) {//按房屋总价  按最新LPR
                String fangwuzonge = etFangwuzonge.getText().toString().trim();
                if (fangwuzonge.length() == 0 || parseOrZero(fangwuzonge) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入房屋总价");
                    return;
                }
                String bili = etBili.getText().toString().trim();
                if (bili.length() == 0 || parseOrZero(bili) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入贷款比例");
                    return;
                }
                // Same recompute-and-write-back as the earlier house-price branch, here paired
                // with the LPR rate.
                double result = (Double.parseDouble(fangwuzonge) * (Double.parseDouble(bili))) / 10;
                etDaikuanzonge.setText(result + "");
                pZonge = result;
                pYueshu = getYueshuWithPositon(shangdainianxian);
                pYuelilv = zonglilv1;

                LogUtil.e("-----------------------------------:总额：" + pZonge + ",月数：" + pYueshu + ",月利率：" + pYuelilv);
            }

            // Shared packaging for the commercial tab. The amount is multiplied by 10000, so 100
            // entered becomes 1000000.0, and the term returns to whole years, 360 / 12 = 30. The
            // integer division is exact for every value getYueshuWithPositon returns.
            DidanCalculatorBean bean1 = new DidanCalculatorBean();
            bean1.setWhich(1);
            bean1.setBusinessTotalPrice(pZonge * 10000);
            bean1.setMortgageYear(pYueshu / 12);
            bean1.setBankRate(pYuelilv);
            Intent intent = new Intent(this, DidanCalculatorResultActivity.class);
            intent.putExtra("Bean", bean1);
            startActivity(intent);

        } else if (whichType == 2) {//公积金贷款
            // Provident-fund tab: with the two-entry picker, one of these two branches fills the
            // scratch values.
            if (jisuanfangshi2 == 0) {//按贷款总额
                String daikuan = etDaikuanzonge2.getText().toString().trim();
                if (daikuan.length() == 0 || parseOrZero(daikuan) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入贷款总价");
                    return;
                }
                pZonge = Double.parseDouble(daikuan);
                pYueshu = getYueshuWithPositon(shangdainianxian2);
                // getLilvGong1 maps the rate index to 3.25 or 3.575.
                pYuelilv = getLilvGong1(gongjijinlilv);
                LogUtil.e("-----------------------------------:总额：" + pZonge + ",月数：" + pYueshu + ",月利率：" + pYuelilv);
            } else if (jisuanfangshi2 == 1) {//按房屋总价
                String fangwuzonge = etFangwuzonge2.getText().toString().trim();
                if (fangwuzonge.length() == 0 || parseOrZero(fangwuzonge) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入房屋总价");
                    return;
                }
                String bili = etBili2.getText().toString().trim();
                if (bili.length() == 0 || parseOrZero(bili) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入贷款比例");
                    return;
                }
                // Same tenths arithmetic as the watchers, written back into the locked
                // provident-fund amount field.
                double result = (Double.parseDouble(fangwuzonge) * (Double.parseDouble(bili))) / 10;
                etDaikuanzonge2.setText(result + "");
                pZonge = result;
                pYueshu = getYueshuWithPositon(shangdainianxian2);
                pYuelilv = getLilvGong1(gongjijinlilv);
                LogUtil.e("-----------------------------------:总额：" + pZonge + ",月数：" + pYueshu + ",月利率：" + pYuelilv);
            }

            // Packed like the commercial bean but tagged with which = 2; the amount still goes
            // through setBusinessTotalPrice.
            DidanCalculatorBean bean1 = new DidanCalculatorBean();
            bean1.setWhich(2);
            bean1.setBusinessTotalPrice(pZonge * 10000);
            bean1.setMortgageYear(pYueshu / 12);
            bean1.setBankRate(pYuelilv);
            Intent intent = new Intent(this, DidanCalculatorResultActivity.class);
            intent.putExtra("Bean", bean1);
            startActivity(intent);

        } else if (whichType == 3) {//组合贷款
            // Combined tab: bean1 takes the commercial part and bean2 the provident-fund part, and
            // neither gets a which tag. Only the by-loan-amount branches exist here because
            // selecting this tab forces both calculation modes to 0 and hides their pickers.
            DidanCalculatorBean bean1 = new DidanCalculatorBean();
            DidanCalculatorBean bean2 = new DidanCalculatorBean();

            if (jisuanfangshi == 0 && lilvfangshi == 0) {//按贷款总额  按旧版基准利率
                String daikuan = etDaikuanzonge.getText().toString().trim();
                if (daikuan.length() == 0 || parseOrZero(daikuan) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入商贷总额");
                    return;
                }
                pZonge = Double.parseDouble(daikuan);
                pYueshu = getYueshuWithPositon(shangdainianxian);
                pYuelilv = getJiulilvWithPositon(jiujizhunlilv);
                LogUtil.e("-----------------------------------:总额：" + pZonge + ",月数：" + pYueshu + ",月利率：" + pYuelilv);
                // The commercial part is stored before the provident-fund checks run, but a
                // missing provident-fund amount below still aborts the whole submit.
                bean1.setBusinessTotalPrice(pZonge * 10000);
                bean1.setMortgageYear(pYueshu / 12);
                bean1.setBankRate(pYuelilv);

            } else if (jisuanfangshi == 0 && lilvfangshi == 1) {//按贷款总额  按最新LPR
                String daikuan = etDaikuanzonge.getText().toString().trim();
                if (daikuan.length() == 0 || parseOrZero(daikuan) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入商贷总额");
                    return;
                }
                String lpr1 = etLPR.getText().toString().trim();
                if (lpr1.length() == 0 || parseOrZero(lpr1) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入LPR");
                    return;
                }
                pZonge = Double.parseDouble(daikuan);
                pYueshu = getYueshuWithPositon(shangdainianxian);
                pYuelilv = zonglilv1;

                bean1.setBusinessTotalPrice(pZonge * 10000);
                bean1.setMortgageYear(pYueshu / 12);
                bean1.setBankRate(pYuelilv);

                LogUtil.e("-----------------------------------:总额：" + pZonge + ",月数：" + pYueshu + ",月利率：" + pYuelilv);
            }
            // Provident-fund part, kept in the second set of scratch fields with its own term and
            // rate indices.
            if (jisuanfangshi2 == 0) {//按贷款总额
                String daikuan = etDaikuanzonge2.getText().toString().trim();
                if (daikuan.length() == 0 || parseOrZero(daikuan) == 0) {
                    ToastUtlis.show(DidanCalculatorActivity.this, "请输入公积金贷款总价");
                    return;
                }
                pZonge2 = Double.parseDouble(daikuan);
                pYueshu2 = getYueshuWithPositon(shangdainianxian2);
                pYuelilv2 = getLilvGong1(gongjijinlilv);
                LogUtil.e("-----------------------------------:总额2：" + pZonge2 + ",月数2：" + pYueshu2 + ",月利率2：" + pYuelilv2);
                bean2.setBusinessTotalPrice(pZonge2 * 10000);
                bean2.setMortgageYear(pYueshu2 / 12);
                bean2.setBankRate(pYuelilv2);
            }
            // Both beans go to the combined result screen under the keys "bean1" and "bean2".
            Intent intent = new Intent(DidanCalculatorActivity.this, DidanCalculatorResult2Activity.class);
            intent.putExtra("bean1", bean1);
            intent.putExtra("bean2", bean2);
            startActivity(intent);

        }
    }

    /**
     * Turns an old-benchmark index into its percentage, in the order of showJIujizhunlilv1Dialog;
     * any index outside 0..10 gives 0. The literals are float, so each returned double is the
     * nearest float value widened: 4.9f becomes 4.900000095367432.
     */
    public double getJiulilvWithPositon(int position) { //商贷 旧版基准利率
        double rate = 0;
        if (position == 0) {
            rate = 4.410f;
        } else if (position == 1) {
            rate = 4.655f;
        } else if (position == 2) {
            rate = 4.9f;
        } else if (position == 3) {
            rate = 5.145f;
        } else if (position == 4) {
            rate = 5.390f;
        } else if (position == 5) {
            rate = 5.635f;
        } else if (position == 6) {
            rate = 5.880f;
        } else if (position == 7) {
            rate = 6.125f;
        } else if (position == 8) {
            rate = 6.370f;
        } else if (position == 9) {
            rate = 6.615f;
        } else if (position == 10) {
            rate = 6.860f;
        }
        return rate;
    }


    /**
     * Provident-fund rate by index; any index other than 0 or 1 gives 0. The float literals widen
     * the same way as in the commercial table.
     */
    public double getLilvGong1(int position) {//公积金贷款
        double lilv = 0;
        if (position == 0) {
            lilv = 3.25f;
        } else if (position == 1) {
            lilv = 3.575f;
        }
        return lilv;
    }

    /**
     * Term index to months: position p in 0..29 gives (p+1)*12, so 29 gives 360. Any other index
     * gives 0, which clickSubmit would pass on as a 0-year term.
     */
    public int getYueshuWithPositon(int position) {
        int temp = 0;
        if (position == 0) {
            temp = 12;
        } else if (position == 1) {
            temp = 24;
        } else if (position == 2) {
            temp = 36;
        } else if (position == 3) {
            temp = 48;
        } else if (position == 4) {
            temp = 60;
        } else if (position == 5) {
            temp = 72;
        } else if (position == 6) {
            temp = 84;
        } else if (position == 7) {
            temp = 96;
        } else if (position == 8) {
            temp = 108;
        } else if (position == 9) {
            temp = 120;
        } else if (position == 10) {
            temp = 132;
        } else if (position == 11) {
            temp = 144;
        } else if (position == 12) {
            temp = 156;
        } else if (position == 13) {
            temp = 168;
        } else if (position == 14) {
            temp = 180;
        } else if (position == 15) {
            temp = 192;
        } else if (position == 16) {
            temp = 204;
        } else if (position == 17) {
            temp = 216;
        } else if (position == 18) {
            temp = 228;
        } else if (position == 19) {
            temp = 240;
        } else if (position == 20) {
            temp = 252;
        } else if (position == 21) {
            temp = 264;
        } else if (position == 22) {
            temp = 276;
        } else if (position == 23) {
            temp = 288;
        } else if (position == 24) {
            temp = 300;
        } else if (position == 25) {
            temp = 312;
        } else if (position == 26) {
            temp = 324;
        } else if (position == 27) {
            temp = 336;
        } else if (position == 28) {
            temp = 348;
        } else if (position == 29) {
            temp = 360;
        }
        return temp;
    }


}
