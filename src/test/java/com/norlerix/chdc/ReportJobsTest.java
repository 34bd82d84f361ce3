/*
 * Drives the reporting screens through Robolectric as a logged-in user and checks what the screens
 * show and what ends up in the BackendServer database. Most tests start from reportForm, which
 * opens the report form from the second home row and keeps the home activity in main so a test can
 * return to it later. setTime fills in the viewing time of one building row on that form. The
 * validation tests submit bad input one step at a time and read the toast after each submit, so
 * the order of the form's checks is part of what they assert.
 */
package com.norlerix.chdc;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norlerix.chdc.activity.mine.DidanApplyActivity;
import com.norlerix.chdc.activity.mine.DidanReportClientActivity;
import com.norlerix.chdc.view.dialog.DD_ListDialogWithFuzzyQuery;

import org.junit.Test;

import stubserver.BackendServer;

import static com.norlerix.chdc.ClientJobsTest.addBuilding;
import static com.norlerix.chdc.ClientJobsTest.clickText;
import static com.norlerix.chdc.ClientJobsTest.list;
import static com.norlerix.chdc.ClientJobsTest.pickTime;
import static com.norlerix.chdc.ClientJobsTest.photo;
import static com.norlerix.chdc.ClientJobsTest.returnTo;
import static com.norlerix.chdc.ClientJobsTest.tab;
import static com.norlerix.chdc.ClientJobsTest.tapRow;
import static com.norlerix.chdc.ClientJobsTest.text;
import static com.norlerix.chdc.ClientJobsTest.tip;
import static com.norlerix.chdc.ClientJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting clients: the report form, adding a building and its viewing time, report records, company certification. */
public class ReportJobsTest extends AppTestCase {

    /**
     * The home activity from the last reportForm call; reportsClient goes back to it after the
     * form closes to open the client list.
     */
    private Activity main;

    /**
     * Waits for at least two home rows because the report button is taken from row 1, the second
     * row; with fewer rows the row lookup would have nothing to click.
     */
    private Activity reportForm() {
        main = startLoggedIn();
        ListView home = (ListView) main.findViewById(R.id.lv_view);
        await(() -> home.getAdapter().getCount() > 1);
        click(row(home, 1).findViewById(R.id.img_Report));
        Activity form = follow(main);
        assertTrue(form instanceof DidanReportClientActivity);
        return form;
    }

    /**
     * Sets the end of the viewing time for the building row at pos to hour:30. For example, hour
     * 10 gives 10:30, which reportsClient later expects at the end of the stored guestTime.
     */
    private static void setTime(Activity form, int pos, int hour) {
        tapRow((ListView) form.findViewById(R.id.lv_view), pos);
        Activity add = follow(form);
        // Waits for the add screen to show the 09:00-18:00 viewing window before picking a time,
        // so the pick is checked against a loaded window.
        await(() -> text(add).contains("09:00-18:00"));
        click(add, R.id.lay_time_end);
        pickTime(hour, 30);
        click(add, R.id.tv_submit);
        returnTo(form, add);
    }

    // H39/M23 report a client to a building
    @Test
    public void reportsClient() {
        Activity form = reportForm();
        assertEquals("报备客户", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        // et_bankname takes the client's phone on this form, as the 客户电话 toasts in
        // reportFormChecks show.
        type(form, R.id.et_name, "郑先生");
        type(form, R.id.et_bankname, "13655556666");
        // Choosing female is what should make the stored sex "2", as asserted below.
        click(form, R.id.tv_female);
        click(form, R.id.buttonId2);
        setTime(form, 0, 10);
        click(form, R.id.tv_submit);
        await(() -> tip() != null);
        assertEquals("报备成功", tip());
        // Only closing the success dialog finishes the form, so isFinishing is checked after this
        // click.
        click(dialog().findViewById(R.id.default_cannel));
        assertTrue(form.isFinishing());
        JsonObject c = BackendServer.db().get("customers", "phone", "13655556666");
        assertEquals("2", c.get("sex").getAsString());
        // The record is looked up through the new customer's id, so this also proves the record is
        // linked to that customer.
        JsonObject rec = BackendServer.db().get("records", "customerId", c.get("id").getAsString());
        assertEquals("0", rec.get("status").getAsString());
        assertTrue(rec.get("guestTime").getAsString().endsWith("10:30:00"));
        // Member 2 must have a push log whose text names the new client.
        assertTrue(BackendServer.db().where("pushLogs", "memberId", "2").toString().contains("郑先生"));
        click(main, R.id.lay_wdkh);
        Activity clients = follow(main);
        await(() -> text(list(clients)).contains("郑先生"));
    }

    // H40/M25 add a building and set its viewing time
    @Test
    public void addsBuildingWithViewingTime() {
        Activity form = reportForm();
        click(form, R.id.lay_add_build);
        Activity add = follow(form);
        assertEquals("添加楼盘", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        addBuilding(form, add, "燕山", 15);
        // Ties the outcome to the addBuilding call: the building found for 燕山 and the time set
        // with hour 15 must both appear on the form.
        String shown = text(form);
        assertTrue(shown, shown.contains("燕山新城"));
        assertTrue(shown, shown.contains("15:30"));
    }

    // Rules of the add-building screen
    @Test
    public void addBuildingChecks() {
        Activity form = reportForm();
        click(form, R.id.lay_add_build);
        Activity add = follow(form);
        click(add, R.id.lay_time_end);
        // Both the time picker and submit are refused while no building is chosen.
        assertEquals("请先选择楼盘", toast());
        click(add, R.id.tv_submit);
        assertEquals("请先选择楼盘", toast());
        // Repeats the click on tv_name on each await pass until the fuzzy-query dialog is showing,
        // so the test does not depend on when the dialog first appears.
        await(() -> { click(add, R.id.tv_name); return dialog() instanceof DD_ListDialogWithFuzzyQuery && dialog().isShowing(); });
        tapRow((ListView) dialog().findViewById(R.id.lv_selector), 0);
        await(() -> text(add).contains("09:00-18:00"));
        click(add, R.id.tv_submit);
        assertEquals("请先选择时间", toast());
        click(add, R.id.lay_time_end);
        // 20:00 is outside the 09:00-18:00 window, so the pick is refused and no time is kept,
        // which the next submit confirms.
        pickTime(20, 0);
        assertEquals("不在可带看时间内", toast());
        click(add, R.id.tv_submit);
        assertEquals("请先选择时间", toast());
        assertFalse(add.isFinishing());
    }

    // Rules of the report form, in their order
    @Test
    public void reportFormChecks() {
        Activity form = reportForm();
        // Each row holds the name, client phone, agent phone and the toast expected on submit.
        // Each row fixes one more field, so every toast also proves that the earlier checks
        // passed. "136****6666" passes the character check but is refused for 泉城花园, which needs
        // the full number.
        String[][] steps = {
                {"", "", "", "请输入客户姓名"},
                {"郑先生", "", "", "请输入客户电话"},
                {"郑先生", "1365555", "", "请输入的正确的客户电话"},
                {"郑先生", "136#555*666", "", "客户电话只能包含*和数字"},
                {"郑先生", "136****6666", "", "泉城花园需要输入完整电话"},
                {"郑先生", "13655556666", "1380000", "请输入的正确的经纪人电话"},
                {"郑先生", "13655556666", "13800000009", "请选择带看方式"}};
        for (String[] s : steps) {
            type(form, R.id.et_name, s[0]);
            type(form, R.id.et_bankname, s[1]);
            type(form, R.id.et_agentphone, s[2]);
            click(form, R.id.tv_submit);
            assertEquals(s[3], toast());
        }
        // Picking a viewing mode moves the next failure on to the missing viewing time.
        click(form, R.id.buttonId1);
        click(form, R.id.tv_submit);
        assertEquals("请设置的带看时间", toast());
        // Deleting building row 0 leaves the building check as the last one to fail.
        click(row((ListView) form.findViewById(R.id.lv_view), 0).findViewById(R.id.lay_delete));
        click(form, R.id.tv_submit);
        assertEquals("请选择楼盘", toast());
        // None of the refused submits may have created a customer.
        assertNull(BackendServer.db().get("customers", "name", "郑先生"));
    }

    // H41/M37 report records with status tabs
    @Test
    public void reportRecordsByStatus() {
        Activity form = reportForm();
        click(form, R.id.tv_history);
        Activity records = follow(form);
        assertEquals("-1", records.getIntent().getStringExtra("BuildId"));
        assertEquals("报备记录", ((TextView) records.findViewById(R.id.tv_title)).getText().toString());
        // The first tab lists 赵先生 but not 钱女士 and no approved row; tab 1 then lists 钱女士 and no
        // unreviewed row.
        await(() -> text(list(records)).contains("赵先生"));
        assertFalse(text(list(records)).contains("钱女士") || text(list(records)).contains("审核通过"));
        tab(records, 1);
        await(() -> text(list(records)).contains("钱女士"));
        assertFalse(text(list(records)).contains("未审核"));
        tab(records, 3);
        // Tab 3 must hold 4 rows before the phone search, and the search must narrow it to 2 rows,
        // 钱女士 among them.
        await(() -> list(records).getAdapter().getCount() == 4);
        click(records, R.id.ed_content);
        ((EditText) dialog().findViewById(R.id.et_edit)).setText("13912340002");
        click(dialog().findViewById(R.id.submit));
        await(() -> list(records).getAdapter().getCount() == 2);
        assertTrue(text(list(records)).contains("钱女士"));
        // The phone icon only opens the dialer with ACTION_DIAL; it places no call.
        click(row(list(records), 1).findViewById(R.id.img_tel1));
        assertEquals(Intent.ACTION_DIAL, shadowOf(records).getNextStartedActivity().getAction());
    }

    // H42 company certification
    @Test
    public void appliesForCompanyCertification() {
        // Logs in as 13800000003 on a fresh start instead of using startLoggedIn; for this account
        // lay_wdkh leads to the certification screen rather than to the client list.
        saveLogin("13800000003", "123456");
        Activity main = startApp();
        await(() -> SmurfsApplication.userInfoBean != null && main.findViewById(R.id.lay_wdkh) != null);
        click(main, R.id.lay_wdkh);
        Activity apply = follow(main);
        assertTrue(apply instanceof DidanApplyActivity);
        click(apply, R.id.btnSubmit);
        assertEquals("请输入公司全称+经纪人姓名", toast());
        type(apply, R.id.et_name, "济南好房李四");
        click(apply, R.id.btnSubmit);
        assertEquals("请选择地址", toast());
        // The address dialog needs the province and city lists loaded. Confirming it as it opens
        // gives 山东省-济南市-历下区, which is stored as townId 370102 below.
        await(() -> SmurfsApplication.provinceList != null && SmurfsApplication.cityList != null);
        click(apply, R.id.lay_select_address_ems);
        clickText(dialog().getWindow().getDecorView(), "确定");
        await(() -> text(apply).contains("山东省-济南市-历下区"));
        type(apply, R.id.et_address_detail, "经十路1号");
        click(apply, R.id.btnSubmit);
        assertEquals("请上传图片", toast());
        click(apply, R.id.lay_pic);
        // Answers the picker that lay_pic started with photo(), as if the user had chosen an
        // image.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, photo());
        click(apply, R.id.btnSubmit);
        // The toast is read only after the screen finishes. Member 3 must then hold the company
        // name, the town and a non-empty certificate image path.
        await(apply::isFinishing);
        assertEquals("提交认证成功", toast());
        JsonObject m = BackendServer.db().byId("members", 3);
        assertEquals("济南好房李四", m.get("realName").getAsString());
        assertEquals("370102", m.get("townId").getAsString());
        assertTrue(m.get("certificateImg").getAsString().length() > 0);
    }
}
