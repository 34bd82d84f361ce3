/*
 * Robolectric tests of the loan calculator, and of the building detail screen with the screens it
 * opens. Each test reaches its screen by real taps from a fresh app start, using the startApp,
 * click, follow, await and toast helpers inherited from AppTestCase. It then checks what the
 * screen shows, which activity or intent it starts, or what the stub backend now stores.
 * Calculator tests type into fields and pick dialog rows, then compare the result screen's figures
 * with hand-computed amortization values. Detail tests go through detail(), which finds a building
 * by name in the home list; some tests first edit the stub database so the screen loads changed
 * data.
 */
package com.norlerix.chdc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.MNImageBrowserActivity;
import com.norlerix.chdc.activity.home.DidanFindBuildByMapActivity;
import com.norlerix.chdc.activity.mine.DidanApplyActivity;
import com.norlerix.chdc.activity.mine.DidanBuildDymaicActivity;
import com.norlerix.chdc.activity.mine.DidanBuildImgsActivity;
import com.norlerix.chdc.activity.mine.DidanBuildMoneyDetailActivity;
import com.norlerix.chdc.activity.mine.DidanBuildingDetailInfoActivity;
import com.norlerix.chdc.activity.mine.DidanBuildingVerifyListActivity;
import com.norlerix.chdc.activity.mine.DidanCalculatorActivity;
import com.norlerix.chdc.activity.mine.DidanCalculatorResult2Activity;
import com.norlerix.chdc.activity.mine.DidanCalculatorResultActivity;
import com.norlerix.chdc.activity.mine.DidanReportClientActivity;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan calculator (H25–H28, M39) and the building detail with its screens (H29–H38, M35–M38). */
public class CalculatorDetailTest extends AppTestCase {

    /**
     * Reads the current text of a view by id; it throws ClassCastException if the id belongs to a
     * view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Picks a row of the list dialog the last tap opened. */
    private static void pick(int position) {
        // Expects the last shown dialog to be a list dialog with an lv_item ListView; a null view
        // and a zero id are passed, and the position chooses the row.
        ListView list = dialog().findViewById(R.id.lv_item);
        list.performItemClick(null, position, 0);
    }

    private static double money(Activity a, int id) {
        // Strips every character but digits and dots, so "5307.27元" becomes 5307.27; a text with
        // no digit at all would leave an empty string and make parseDouble throw.
        return Double.parseDouble(text(a, id).replaceAll("[^0-9.]", ""));
    }

    /** Every text a screen shows. */
    private static String shown(View view) {
        StringBuilder b = new StringBuilder();
        // Only visible TextViews add text, each followed by '|', so a check such as "|35%|" can
        // match a whole field rather than part of a longer one.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            b.append(((TextView) view).getText()).append('|');
        }
        // AdapterViews are not walked, so rows of lists and grids never appear in the result; an
        // invisible group hides all its children.
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                b.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /**
     * Starts the app and taps the calculator entry on the main screen; follow returns the activity
     * that tap started.
     */
    private static Activity calculator() {
        Activity main = startApp();
        click(main, R.id.lay_ggjsq);
        return follow(main);
    }

    private static Activity submit(Activity calc) {
        click(calc, R.id.btn_submit);
        return follow(calc);
    }

    @Test // H25, H28, M39: commercial loan, 100万 over 30 years at 4.9%
    public void commercialLoanAndRepaymentPlan() {
        Activity calc = calculator();
        type(calc, R.id.et_daikuanzonge, "100");
        Activity result = submit(calc);
        assertTrue(result instanceof DidanCalculatorResultActivity);
        // Equal installments: with r = 0.049/12 and n = 360, 1,000,000 × r × (1+r)^360 /
        // ((1+r)^360 − 1) ≈ 5307.27 a month.
        assertEquals("5307.27元", text(result, R.id.tv_money1));
        assertEquals(1000000, money(result, R.id.tv_1), 0.001);
        // Total interest is about 5307.27 × 360 − 1,000,000 ≈ 910,616; the 0.05 tolerance allows
        // for the shown payment being rounded.
        assertEquals(910616.19, money(result, R.id.tv_2), 0.05);
        assertEquals("30年", text(result, R.id.tv_3));
        ListView plan = result.findViewById(R.id.lv_view);
        // One plan row per month: 30 years × 12 = 360.
        assertEquals(360, plan.getAdapter().getCount());
        // Equal principal: the first month is 1,000,000/360 + 1,000,000 × 0.049/12 = 2777.78 +
        // 4083.33 = 6861.11, and each later month falls by 2777.78 × 0.049/12 ≈ 11.34.
        click(result, R.id.tv_item2);
        assertEquals("6861.11元", text(result, R.id.tv_money1));
        assertEquals("每月递减约11.34元", text(result, R.id.tv_jian));
        // Equal-principal interest is 4083.33 × (360 + 1)/2 ≈ 737,041.67.
        assertEquals(737041.67, money(result, R.id.tv_2), 0.05);
    }

    @Test // H26, M39: provident fund by house total 100万 × 7成 over 20 years at 3.575%
    public void fundLoanByHouseTotal() {
        Activity calc = calculator();
        click(calc, R.id.tv_item2);
        click(calc, R.id.lay_jisuanfangshi2);
        pick(1);
        type(calc, R.id.et_fangwuzonge2, "100");
        type(calc, R.id.et_bili2, "7");
        // The loan field is filled in from total × ratio as the fields change: 100 × 7/10 = 70.0
        // (in 万), which the result shows as 700,000.
        assertEquals("70.0", text(calc, R.id.et_daikuanzonge2));
        click(calc, R.id.lay_daikuannianxian2);
        // The twentieth row of the term list, which the result screen reports as 20年.
        pick(19);
        click(calc, R.id.lay_gongjijinlilv);
        pick(1);
        Activity result = submit(calc);
        // 700,000 at 3.575%/12 over 240 months gives 4086.75 a month; 4086.75 × 240 − 700,000 ≈
        // 280,819 interest.
        assertEquals("4086.75元", text(result, R.id.tv_money1));
        assertEquals(700000, money(result, R.id.tv_1), 0.001);
        assertEquals(280819.39, money(result, R.id.tv_2), 0.05);
        assertEquals("20年", text(result, R.id.tv_3));
    }

    @Test // H27, H28, M39: 60万 commercial at LPR 4.9+0.3 and 40万 fund at 3.25, both 30 years, after 按房屋总价
    public void combinedLoan() {
        Activity calc = calculator();
        // A house total and ratio are entered in the by-house-total mode before switching to the
        // combined tab, to check that the switch hides that mode and lets the loan total be typed
        // directly.
        click(calc, R.id.lay_jisuanfangshi);
        pick(1);
        type(calc, R.id.et_fangwuzonge, "100");
        type(calc, R.id.et_bili, "6");
        click(calc, R.id.tv_item3);
        assertEquals(View.GONE, calc.findViewById(R.id.lay_jisuanfangshi).getVisibility());
        assertTrue(calc.findViewById(R.id.et_daikuanzonge).isEnabled());
        type(calc, R.id.et_daikuanzonge, "60");
        click(calc, R.id.lay_lilvfangshi);
        pick(1);
        type(calc, R.id.et_lpr, "0.3");
        // The second rate mode adds the typed LPR margin to the 4.90% base: 0.3 + 4.90 = 5.2%,
        // shown as one formula line.
        assertEquals("0.3%      +      4.90%     =     5.2%", text(calc, R.id.tv_shangdaililv_new));
        type(calc, R.id.et_daikuanzonge2, "40");
        Activity result = submit(calc);
        assertTrue(result instanceof DidanCalculatorResult2Activity);
        // The sum of two equal-installment payments over 360 months: 600,000 at 5.2% and 400,000
        // at 3.25%.
        assertEquals("5035.49元", text(result, R.id.tv_money1));
        assertEquals(1000000, money(result, R.id.tv_1), 0.001);
        assertEquals(812776.60, money(result, R.id.tv_2), 0.05);
        click(result, R.id.tv_item2);
        // Equal-principal first month: 1666.67 + 600,000 × 0.052/12 = 4266.67, plus 1111.11 +
        // 400,000 × 0.0325/12 = 2194.44, for 6461.11 in total; the monthly drop is 7.22 + 3.01 ≈
        // 10.23.
        assertEquals("6461.11元", text(result, R.id.tv_money1));
        assertEquals("每月递减约10.23元", text(result, R.id.tv_jian));
    }

    @Test // H25–H27 checks: empty, zero or lone "." fields, non-numeric LPR
    public void calculatorRefusesMissingFields() {
        Activity calc = calculator();
        // Each submit that fails a check only toasts; the final assertion proves that none of them
        // started the result screen.
        click(calc, R.id.btn_submit);
        assertEquals("请输入贷款总额", toast());
        // A zero amount counts as missing, like an empty field.
        type(calc, R.id.et_daikuanzonge, "0");
        click(calc, R.id.btn_submit);
        assertEquals("请输入贷款总额", toast());
        click(calc, R.id.lay_lilvfangshi);
        pick(1);
        type(calc, R.id.et_daikuanzonge, "50");
        click(calc, R.id.btn_submit);
        assertEquals("请输入LPR", toast());
        // A lone dot in the LPR field is refused as the text changes, without a submit, and the
        // field is cleared.
        type(calc, R.id.et_lpr, ".");
        assertEquals("请输入数字", toast());
        assertEquals("", text(calc, R.id.et_lpr));
        click(calc, R.id.lay_jisuanfangshi);
        pick(1);
        click(calc, R.id.btn_submit);
        assertEquals("请输入房屋总价", toast());
        // For the house total, a lone dot counts as missing rather than as a non-number.
        type(calc, R.id.et_fangwuzonge, ".");
        click(calc, R.id.btn_submit);
        assertEquals("请输入房屋总价", toast());
        type(calc, R.id.et_fangwuzonge, "120");
        click(calc, R.id.btn_submit);
        assertEquals("请输入贷款比例", toast());
        // Switching tabs moves the checks to that tab's own fields; the combined tab checks the
        // commercial amount first and the fund amount last.
        click(calc, R.id.tv_item2);
        click(calc, R.id.btn_submit);
        assertEquals("请输入贷款总价", toast());
        click(calc, R.id.tv_item3);
        click(calc, R.id.lay_jisuanfangshi);
        pick(0);
        click(calc, R.id.btn_submit);
        assertEquals("请输入商贷总额", toast());
        type(calc, R.id.et_daikuanzonge, "50");
        click(calc, R.id.lay_lilvfangshi);
        pick(0);
        click(calc, R.id.btn_submit);
        assertEquals("请输入公积金贷款总价", toast());
        assertEquals(null, shadowOf(calc).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- building detail

    /** Home → tab 全部 → the named building's row → its detail, loaded. */
    private static Activity detail(String name) {
        // Logs in as the default broker only when no phone is saved, so a test that saved another
        // account first keeps that account.
        if (SPUtil.getData("phone") == null) {
            saveLogin(BROKER_PHONE, BROKER_PWD);
        }
        Activity main = startApp();
        // Waits for the user data, the three home tabs and a three-row list before tapping.
        await(() -> SmurfsApplication.userInfoBean != null);
        ListView list = main.findViewById(R.id.lv_view);
        ViewGroup tabs = main.findViewById(R.id.lay_top_item);
        await(() -> tabs.getChildCount() == 3 && list.getAdapter().getCount() == 3);
        settle();
        // The third tab; the list then grows from three rows to five.
        click(tabs.getChildAt(2));
        await(() -> list.getAdapter().getCount() == 5);
        // Starts at the second row and compares each row's project name exactly; the first match
        // is opened.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_projectName)).getText().toString())) {
                click(row.findViewById(R.id.lay_top));
                Activity detail = follow(main);
                // Returns only after the detail shows the same name, so callers see loaded data.
                await(() -> name.equals(text(detail, R.id.tv_projectName)));
                settle();
                return detail;
            }
        }
        // No row carried the name, so the test fails with that name as its message.
        throw new AssertionError(name);
    }

    @Test // H29
    public void detailShowsBuildingData() {
        Activity detail = detail("泉城花园");
        // The news title is waited for on its own before the screen text is read.
        await(() -> text(detail, R.id.tv_dynamic_title).equals("样板间开放"));
        String s = shown(detail.getWindow().getDecorView());
        for (String part : new String[]{"地铁房", "学区房", "2室2厅1厨1卫", "3室2厅1厨2卫", "交房：2025年交房", "15000-18000元/㎡",
                "135-260万元/套", "89-143㎡", "类型：住宅", "开发商：济南泉城置业有限公司", "地址：济南市历下区泉城路188号",
                "带看时间:09:00-18:00", "精装样板间正式开放", "佣金:8000-20000元", "成交奖：1000-3000元", "有效带访奖：100-300元"}) {
            assertTrue(part + " in " + s, s.contains(part));
        }
        // The long description starts collapsed; tv_out expands it and tv_in collapses it again.
        assertFalse(s.contains("泉城花园，交通便利"));
        click(detail, R.id.tv_out);
        assertTrue(shown(detail.getWindow().getDecorView()).contains("泉城花园，交通便利，配套齐全。"));
        click(detail, R.id.tv_in);
        assertFalse(shown(detail.getWindow().getDecorView()).contains("泉城花园，交通便利"));
    }

    @Test // H30, M36, H24 from 全部详情
    public void allBuildingData() {
        Activity detail = detail("泉城花园");
        click(detail, R.id.lay_1);
        Activity info = follow(detail);
        assertTrue(info instanceof DidanBuildingDetailInfoActivity);
        String s = shown(info.getWindow().getDecorView());
        // The bars in "|35%|" and "|2.5元/㎡·月|" make these entries match whole text fields.
        for (String part : new String[]{"全部详情", "135-260万元/套", "15000-18000元/平方米", "89-143平方米", "70年", "2.5", "|35%|", "|2.5元/㎡·月|",
                "济南泉城物业有限公司", "2室2厅1厨1卫", "交房：2025年交房", "2024-06-01 09:00:00"}) {
            assertTrue(part + " in " + s, s.contains(part));
        }
        click(info, R.id.img_location);
        // The map screen is not run; the test only reads the intent it would start, which must
        // carry the building detail as an extra.
        Intent map = shadowOf(info).getNextStartedActivity();
        assertEquals(DidanFindBuildByMapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.hasExtra("DidanBuildingDetailBean"));
    }

    @Test // H31, H32, M38: news, photos by category, image browser
    public void dynamicsAndPhotos() {
        Activity detail = detail("泉城花园");
        await(() -> text(detail, R.id.tv_dynamic_title).equals("样板间开放"));
        click(detail, R.id.lay_2);
        Activity dyn = follow(detail);
        assertTrue(dyn instanceof DidanBuildDymaicActivity);
        ListView items = dyn.findViewById(R.id.lv_view);
        // The news screen lists two items, newest title first.
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("样板间开放", ((TextView) row(items, 0).findViewById(R.id.tv_title)).getText().toString());
        click(detail, R.id.lay_huxing);
        Activity imgs = follow(detail);
        assertTrue(imgs instanceof DidanBuildImgsActivity);
        ViewGroup tabs = imgs.findViewById(R.id.lay_top_item);
        // There are ten photo category tabs, and the category shown first holds one picture.
        assertEquals(10, tabs.getChildCount());
        assertEquals("区位图", ((TextView) tabs.getChildAt(9)).getText().toString());
        GridView grid = imgs.findViewById(R.id.gview);
        assertEquals(1, grid.getAdapter().getCount());
        // In the third category, the first picture opens the image browser with just that
        // picture's full address.
        click(tabs.getChildAt(2));
        grid.performItemClick(null, 0, 0);
        Activity browser = follow(imgs);
        assertTrue(browser instanceof MNImageBrowserActivity);
        assertEquals(Arrays.asList("http://www.image-host.example:20001/hn/image/photo1.png"), MNImageBrowser.getImageList());
        // The detail's own image opens the browser with all ten pictures, the second of which is
        // checked.
        click(detail, R.id.img_2);
        follow(detail);
        assertEquals("http://www.api.example:20001/hn/image/photo3.png", MNImageBrowser.getImageList().get(1));
        assertEquals(10, MNImageBrowser.getImageList().size());
    }

    @Test // H31, H32, H24, H37 checks: no news, no photos, no coordinates, no phone
    public void detailChecksMissingData() {
        // Building 3 is changed in the stub store before its detail loads: an empty photos array,
        // and no latX or head field.
        BackendServer.db().byId("buildings", 3).add("photos", new com.google.gson.JsonArray());
        BackendServer.db().byId("buildings", 3).remove("latX");
        BackendServer.db().byId("buildings", 3).remove("head");
        Activity detail = detail("万达广场公寓");
        click(detail, R.id.lay_2);
        assertEquals("楼盘暂无动态", toast());
        click(detail, R.id.lay_huxing);
        assertEquals("无户型图片", toast());
        click(detail, R.id.lay_location);
        assertEquals("楼盘没有坐标", toast());
        click(detail, R.id.tv_call);
        assertEquals("获取失败，请稍候重试", toast());
        click(detail, R.id.lay_1);
        Activity info = follow(detail);
        click(info, R.id.img_location);
        assertEquals("楼盘没有坐标", toast());
        // After the toasts, no further activity start is left on the detail.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test // H33, M35
    public void commissionAgreement() {
        Activity detail = detail("泉城花园");
        click(detail, R.id.lay_3);
        Activity money = follow(detail);
        assertTrue(money instanceof DidanBuildMoneyDetailActivity);
        String s = shown(money.getWindow().getDecorView());
        for (String part : new String[]{"8000-20000元", "1000-3000元", "100-300元", "提前带看时间：30分钟", "报备保护期：30天",
                "到访保护期：90天", "可带看时间：09:00-18:00", "网签备案后结算佣金。", "成交后30个工作日内结佣。"}) {
            assertTrue(part + " in " + s, s.contains(part));
        }
    }

    @Test // H34, M37
    public void reportRecordsOfBuilding() {
        Activity detail = detail("泉城花园");
        click(detail, R.id.lay_history);
        Activity records = follow(detail);
        assertTrue(records instanceof DidanBuildingVerifyListActivity);
        // The records screen is opened for the building with id 1.
        assertEquals("1", records.getIntent().getStringExtra("BuildId"));
        ListView list = records.findViewById(R.id.lv_view);
        ViewGroup tabs = records.findViewById(R.id.lay_top_item);
        // On the fourth tab the list has three rows, with the two clients in rows 1 and 2.
        click(tabs.getChildAt(3));
        await(() -> list.getAdapter().getCount() == 3);
        assertTrue(shown(row(list, 1)).contains("钱女士"));
        assertTrue(shown(row(list, 2)).contains("赵先生"));
        click(row(list, 1).findViewById(R.id.img_tel1));
        assertEquals("tel:13800000002", shadowOf(records).getNextStartedActivity().getDataString());
        // The search box sits in row 0; an empty search is refused, and a search for one name
        // leaves one client after row 0.
        click(row(list, 0).findViewById(R.id.ed_content));
        click(dialog().findViewById(R.id.submit));
        assertEquals("请先输入相关内容", toast());
        ((EditText) dialog().findViewById(R.id.et_edit)).setText("赵");
        click(dialog().findViewById(R.id.submit));
        await(() -> list.getAdapter().getCount() == 2);
        assertTrue(shown(row(list, 1)).contains("赵先生"));
    }

    @Test // H35, H36
    public void collectAndShareFromDetail() {
        Activity detail = detail("洪家楼壹号");
        click(detail, R.id.btn_shou);
        // Each tap toggles the collect state, and the stub holds a buildingCollects entry 1:4 only
        // while the building is collected.
        await(() -> SmurfsApplication.buildCollectState == 1);
        assertTrue(BackendServer.db().has("buildingCollects", "1:4"));
        click(detail, R.id.btn_shou);
        await(() -> SmurfsApplication.buildCollectState == 0);
        assertFalse(BackendServer.db().has("buildingCollects", "1:4"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.btn_zhuan);
        click(dialog().findViewById(R.id.share_qq));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share starts a chooser, and the text to share sits in the intent wrapped inside it.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only the end of the link is checked: the building id, the user's invite code and the
        // user id.
        assertTrue(shared, shared.endsWith(":20002/floor/floorInfShare.html?id=4&myInviteCode=ZJ0001&userId=1"));
        assertEquals("分享成功", toast());
    }

    @Test // H37, H38, and the calculator entry of the detail
    public void callReportAndCalculatorFromDetail() {
        Activity detail = detail("燕山新城");
        click(detail, R.id.tv_call);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0531-88880002", dial.getDataString());
        click(detail, R.id.tv_report);
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(DidanReportClientActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the building as a serialized Build carrying its id.
        assertEquals(2, ((DidanBuildingBean.Result.Build) report.getSerializableExtra("Build")).getId());
        click(detail, R.id.lay_calculator);
        assertTrue(follow(detail) instanceof DidanCalculatorActivity);
    }

    @Test // H33, H38 company gate; H29 hides the commission from an invitee
    public void companyGateOnDetail() {
        // Sets member 4's approveStatus to 0 in the stub store before logging in with this test's
        // account.
        BackendServer.db().byId("members", 4).addProperty("approveStatus", "0");
        saveLogin("13800000004", "123456");
        Activity detail = detail("燕山新城");
        click(detail, R.id.lay_3);
        assertEquals("公司审核中", toast());
        click(detail, R.id.tv_report);
        assertEquals("公司审核中", toast());
        // Neither gated tap started a screen, and the commission line does not show the amount.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertFalse(text(detail, R.id.tv_money1).startsWith("佣金:8000"));
    }

    @Test // H38 gate for an invitee
    public void inviteeIsSentToApply() {
        // For this account the commission stays hidden, and reporting shows the app's apply tip
        // and starts the apply screen.
        saveLogin("13800000003", "123456");
        Activity detail = detail("燕山新城");
        assertFalse(text(detail, R.id.tv_money1).startsWith("佣金:8000"));
        click(detail, R.id.tv_report);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_applay), toast());
        assertEquals(DidanApplyActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
