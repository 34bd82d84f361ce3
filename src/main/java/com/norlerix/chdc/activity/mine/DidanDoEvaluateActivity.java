/*
 * Collects a text comment and three star ratings for a customer report passed in the launching
 * intent, and posts them to the server as a comment record. Each rating bar's listener copies its
 * value into star1, star2 or star3. A tap on submit runs clickSubmit, which validates the input,
 * maps each rating to a fixed code string and averages the three into a one-decimal score. submit
 * then sends the form and closes the screen when the reply's code is "0". initData must have read
 * the report before submit runs, because submit copies the report's id, numbers, type and member
 * fields into the request.
 */
package com.norlerix.chdc.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 评价
 */

public class DidanDoEvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rtbProductRating1)
    RatingBar ratingBar1;
    @BindView(R.id.rtbProductRating2)
    RatingBar ratingBar2;
    @BindView(R.id.rtbProductRating3)
    RatingBar ratingBar3;

    /**
     * Holds the last value reported by each rating bar. A value of 0 means the bar has not been
     * rated yet, and clickSubmit treats that as missing input. Only the listeners set in initView
     * change these fields.
     */
    float star1 = 0;
    float star2 = 0;
    float star3 = 0;

    /**
     * Report being evaluated, read from the "ReportCustomer" extra in initData; submit copies its
     * fields into the request body.
     */
    private DidanReportCustomerBean.Result.ReportCustomer reportCustomer = null;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("评价");

        // The listener runs on every change whatever fromUser is, so each star field always
        // mirrors the current value of its bar.
        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                star1 = rating;
            }
        });
        ratingBar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                star2 = rating;
            }
        });
        ratingBar3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                star3 = rating;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The cast requires the launching intent to carry a ReportCustomer under this exact key.
        reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent().getSerializableExtra("ReportCustomer");

    }


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_doevaluate_didan;
    }


    /**
     * Back closes the screen without sending anything; submit goes through validation before any
     * network request.
     */
    @OnClick({R.id.lay_back, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.tvSubmit:
                clickSubmit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交
     */
    private void clickSubmit() {
        // Trimming makes input of only spaces count as empty.
        String feedbackContent = edContent.getText().toString().trim();
        if (feedbackContent.length() == 0) {
            ToastUtlis.show(this, "提交内容不能为空");
            return;
        }

        // Checks run in a fixed order: text first, then ratings 1, 2 and 3. The first failure
        // shows its toast and returns, so each tap shows at most one message.
        if (star1 == 0) {
            ToastUtlis.show(this, "请评价服务专业度");
            return;
        }
        if (star2 == 0) {
            ToastUtlis.show(this, "请评价服务态度");
            return;
        }
        if (star3 == 0) {
            ToastUtlis.show(this, "请评价跟进态度");
            return;
        }
        String dictValue = "";
        // The cast truncates, so for example 3.5 selects case 3. Ratings 1 to 5 map to the strings
        // "45" to "49", and the same table is applied to all three ratings.
        switch ((int) star1) {
            case 1:
                dictValue = "45";
                break;
            case 2:
                dictValue = "46";
                break;
            case 3:
                dictValue = "47";
                break;
            case 4:
                dictValue = "48";
                break;
            case 5:
                dictValue = "49";
                break;
        }
        String dictValue2 = "";
        switch ((int) star2) {
            case 1:
                dictValue2 = "45";
                break;
            case 2:
                dictValue2 = "46";
                break;
            case 3:
                dictValue2 = "47";
                break;
            case 4:
                dictValue2 = "48";
                break;
            case 5:
                dictValue2 = "49";
                break;
        }
        String dictValue3 = "";
        switch ((int) star3) {
            case 1:
                dictValue3 = "45";
                break;
            case 2:
                dictValue3 = "46";
                break;
            case 3:
                dictValue3 = "47";
                break;
            case 4:
                dictValue3 = "48";
                break;
            case 5:
                dictValue3 = "49";
                break;
        }
        // Joined in bar order; for example, ratings 5, 4 and 4 give "49,48,48".
        String dictValues = dictValue + "," + dictValue2 + "," + dictValue3;


        // Mean of the three ratings; for example, (5 + 4 + 4) / 3 = 4.333…
        float score = (star1 + star2 + star3) / 3.0f;

        // The pattern ".0" keeps one fractional digit with rounding, so 4.333… is sent as "4.3"
        // and 4 is sent as "4.0".
        DecimalFormat df = new DecimalFormat(".0");
        String result = df.format(score);
        submit(feedbackContent, dictValues, result);
    }

    /**
     * Builds a form post with token and Cookie headers and sends it asynchronously; the outcome is
     * handled only in the callback below.
     */
    private void submit(String feedbackContent, String dictValues, String score) {
        RequestParams params = new RequestParams("http://www.example-app.example:20001/api/customer/insertCommentInfo");

        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        // Appending "" converts the value to a String for the form; a null value becomes the text
        // "null".
        params.addBodyParameter("id", reportCustomer.getId() + "");
        params.addBodyParameter("num", reportCustomer.getNum());
        params.addBodyParameter("sameNum", reportCustomer.getSameNum());
        params.addBodyParameter("dictValue", dictValues + "");
        // 评论
        params.addBodyParameter("comment", feedbackContent + "");
        // 类型
        params.addBodyParameter("type", reportCustomer.getType());
        // 人员
        params.addBodyParameter("reportManId", reportCustomer.getReportManId() + "");
        params.addBodyParameter("memberId", reportCustomer.getMemberId() + "");
        params.addBodyParameter("score", score);

        // Turns off xUtils' own cookie handling, so the Cookie header added above is what
        // identifies the session.
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例提交评价：result:" + result);
                // An empty body, an empty code or unparsable JSON all end in the generic failure
                // toast. getString throws JSONException when "code" is absent, which also lands in
                // the catch.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jo = new JSONObject(result);
                        String code = jo.getString("code");

                        LogUtil.e("-------------------示例提交评价code：" + code);

                        if (!StringUtils.isEmpty(code)) {
                            // Only the code "0" counts as success and closes the screen. Any other
                            // code shows the server's "msg" text and leaves the filled form open
                            // for another try.
                            if (code.equals("0")) {
                                ToastUtlis.show(DidanDoEvaluateActivity.this, "提交成功");
                                finish();
                            } else {
                                ToastUtlis.show(DidanDoEvaluateActivity.this, jo.getString("msg"));
                            }
                        } else {
                            ToastUtlis.show(DidanDoEvaluateActivity.this, "提交失败");
                            LogUtil.e("-------------------示例提交评价code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtlis.show(DidanDoEvaluateActivity.this, "提交失败");
                        LogUtil.e("-------------------示例提交评价json解析异常：" + e.toString());
                    }
                } else {
                    ToastUtlis.show(DidanDoEvaluateActivity.this, "提交失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport or HTTP errors show the same failure toast, and the input stays in
                // place for a retry.
                ToastUtlis.show(DidanDoEvaluateActivity.this, "提交失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

}
