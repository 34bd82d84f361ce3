/*
 * Robolectric tests of the broker's client screens: the client list with its stage tabs and
 * search, calls, client history, visit and deal records, giving up, rating, and referred clients.
 * Most tests start from myClients, which saves a login and opens the list from the main screen,
 * then open a client with openClient and fill forms with real taps. Robolectric does not deliver a
 * finished child's result to its parent, so returnTo replays it by hand, and pickPhoto and the
 * duplicate-room check feed results straight into the waiting activity. Outcomes are read from
 * screen text, toasts, dialog tips, started intents, or the BackendServer stub store, which
 * several tests edit before screens load.
 */
package com.norlerix.chdc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.norlerix.chdc.activity.mine.DidanDealDetailActivity;
import com.norlerix.chdc.adapter.DidanReportListAdapter2;
import com.norlerix.chdc.adapter.DidanReportListAdapter3;
import com.norlerix.chdc.activity.mine.DidanMyClientActivity;
import com.norlerix.chdc.activity.mine.DidanMyClientDetailActivity;
import com.norlerix.chdc.activity.mine.DidanMyClientDetailFailActivity;
import com.norlerix.chdc.activity.mine.DidanPicActivity;
import com.norlerix.chdc.activity.mine.DidanVisitDetailActivity;
import com.norlerix.chdc.model.DidanAddRoomBean;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.view.DidanSwipeFlushView;
import com.norlerix.chdc.view.dialog.DD_ListDialogWithFuzzyQuery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The my-clients jobs: browse, call, history, visit, give up, rate, intention and old-brings-new clients. */
public class ClientJobsTest extends AppTestCase {

    // H43/M21 my clients by stage and search
    @Test
    public void myClientsByStageAndSearch() {
        Activity a = myClients(BROKER_PHONE);
        // With the first tab the list shows both clients; the fourth tab (index 3) leaves one of
        // them out.
        assertTrue(text(list(a)).contains("赵先生") && text(list(a)).contains("钱女士"));
        tab(a, 3);
        await(() -> !text(list(a)).contains("赵先生"));
        assertTrue(text(list(a)).contains("钱女士"));
        tab(a, 0);
        // The search dialog filters by name; img_clear drops the filter and the list refills.
        click(a, R.id.ed_content);
        ((EditText) dialog().findViewById(R.id.et_edit)).setText("赵");
        click(dialog().findViewById(R.id.submit));
        await(() -> !text(list(a)).contains("钱女士"));
        assertTrue(text(list(a)).contains("赵先生"));
        click(a, R.id.img_clear);
        await(() -> text(list(a)).contains("钱女士"));
        tab(a, 4);
        await(() -> text(list(a)).contains("周先生"));
    }

    // H44 call a client or the partner agent
    @Test
    public void callsClientAndPartner() {
        Activity a = myClients(BROKER_PHONE);
        View qian = row(list(a), rowOf(list(a), "钱女士"));
        click(qian.findViewById(R.id.img_tel));
        // The client icon dials the client's number, and the member icon dials the partner broker.
        assertEquals("tel:13912340002", dialed(a));
        click(qian.findViewById(R.id.img_tel_member));
        assertEquals("tel:13800000002", dialed(a));
        tab(a, 3);
        await(() -> !text(list(a)).contains("赵先生"));
        click(row(list(a), rowOf(list(a), "钱女士")).findViewById(R.id.img_tel_member));
        assertEquals("tel:13800000002", dialed(a));
        // Marking customer 2 as given up in the stub makes it appear on the sixth tab.
        BackendServer.db().byId("customers", 2).addProperty("giveUp", "1");
        tab(a, 5);
        await(() -> text(list(a)).contains("钱女士"));
        click(row(list(a), rowOf(list(a), "钱女士")).findViewById(R.id.img_tel_member));
        assertEquals("tel:13800000002", dialed(a));
        tab(a, 4);
        await(() -> text(list(a)).contains("周先生"));
        // On the intention tab the first client sits at row 1.
        click(row(list(a), 1).findViewById(R.id.img_tel));
        assertEquals("tel:13700000001", dialed(a));
    }

    // M22 a company member's clients
    @Test
    public void showsMembersClients() {
        Activity main = startLoggedIn();
        click(main, R.id.tab_mine);
        click(main, R.id.lay_client);
        Activity members = follow(main);
        ListView l = (ListView) members.findViewById(R.id.lv_view);
        await(() -> text(l).contains("王经理"));
        tapRow(l, rowOf(l, "王经理"));
        Activity a = follow(members);
        await(() -> text(list(a)).contains("孙女士"));
        assertEquals("济南安居房产王经理", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Another member's clients show masked phones, and the call icon is hidden.
        assertTrue(text(list(a)).contains("139****0003"));
        assertFalse(text(list(a)).contains("13912340003"));
        assertEquals(View.GONE, row(list(a), 1).findViewById(R.id.img_tel).getVisibility());
    }

    // H45/M24 re-report a dealt client
    @Test
    public void reReportsClient() {
        Activity a = myClients(BROKER_PHONE);
        tab(a, 3);
        await(() -> text(list(a)).contains("钱女士"));
        click(row(list(a), 1).findViewById(R.id.tv_report));
        Activity form = follow(a);
        assertEquals("再次报备", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        // On a re-report the phone field is locked.
        assertFalse(form.findViewById(R.id.et_bankname).isEnabled());
        assertEquals("报备成功", submitReport(form, "燕山", 11));
        // The new record for customer 2 names the building the query picked.
        assertTrue(BackendServer.db().where("records", "customerId", "2").toString().contains("燕山新城"));
        tab(a, 0);
        // Back on the first tab, the re-reported client shows as pending review.
        await(() -> text(list(a)).contains("审核倒计时"));
        assertTrue(text(row(list(a), rowOf(list(a), "钱女士"))).contains("待审核"));
    }

    // H46/M26 report an intention client
    @Test
    public void reportsIntentionClient() {
        Activity a = myClients(BROKER_PHONE);
        tab(a, 4);
        await(() -> text(list(a)).contains("周先生"));
        click(row(list(a), 1).findViewById(R.id.tv_report));
        Activity form = follow(a);
        assertEquals("13700000001", ((TextView) form.findViewById(R.id.et_bankname)).getText().toString());
        submitReport(form, "万达", 10);
        click(dialog().findViewById(R.id.default_cannel));
        // Dismissing the tip leaves the form with result code 666; the stub marks intention 1 with
        // isReport 2 and files the report under the client created from its phone.
        assertEquals(666, shadowOf(form).getResultCode());
        assertEquals("2", BackendServer.db().byId("intentions", 1).get("isReport").getAsString());
        JsonObject c = BackendServer.db().get("customers", "phone", "13700000001");
        assertEquals("万达广场公寓", BackendServer.db().get("records", "customerId", c.get("id").getAsString()).get("buildingName").getAsString());
    }

    // H47 intention clients: add, follow up, all follow-ups, tips
    @Test
    public void managesIntentionClients() {
        Activity a = myClients(BROKER_PHONE);
        tab(a, 4);
        await(() -> text(list(a)).contains("周先生"));
        click(a, R.id.lay_add_client);
        Activity add = follow(a);
        type(add, R.id.et_name, "冯女士");
        type(add, R.id.et_phone, "13711112222");
        type(add, R.id.et_level, "B");
        type(add, R.id.et_buildings, "燕山新城");
        click(add, R.id.tv_submit);
        // The add screen finishes itself on success; returnTo then replays its result so the list
        // reloads.
        await(add::isFinishing);
        returnTo(a, add);
        await(() -> text(list(a)).contains("冯女士"));
        int zhou = rowOf(list(a), "周先生");
        // The row index is taken once, which assumes the client keeps its row after each reload.
        click(row(list(a), zhou).findViewById(R.id.tv_following));
        Activity follow = follow(a);
        type(follow, R.id.et_content, "已约周六看房");
        click(follow, R.id.tv_submit);
        await(follow::isFinishing);
        returnTo(a, follow);
        await(() -> text(list(a)).contains("已约周六看房"));
        click(row(list(a), zhou).findViewById(R.id.tv_following_more));
        Activity more = follow(a);
        assertTrue(text(more).contains("已约周六看房") && text(more).contains("客户关注学区房，周末看房"));
        // The tips screen opened from the row names the client.
        click(row(list(a), zhou).findViewById(R.id.tv_tip));
        assertTrue(text(follow(a)).contains("周先生"));
    }

    // H48/M28 a client's history tabs
    @Test
    public void showsClientHistoryTabs() {
        Activity d = detail("钱女士");
        ViewGroup tabs = (ViewGroup) d.findViewById(R.id.lay_top_item);
        // The history has three tabs, and each swaps in its own adapter class.
        assertEquals(3, tabs.getChildCount());
        await(() -> text(list(d)).contains("泉城花园"));
        tab(d, 1);
        // Waiting on the adapter class ensures the list belongs to the new tab and not to the
        // previous one.
        await(() -> list(d).getAdapter() instanceof DidanReportListAdapter2 && text(list(d)).contains("泉城花园"));
        tab(d, 2);
        await(() -> list(d).getAdapter() instanceof DidanReportListAdapter3 && text(list(d)).contains("泉城花园"));
        assertTrue(text(d).contains("带看经纪人姓名：李驻场"));
    }

    // M30 visit detail and its pictures
    @Test
    public void showsVisitDetail() {
        Activity d = detail("钱女士");
        tab(d, 1);
        await(() -> list(d).getAdapter() instanceof DidanReportListAdapter2);
        click(row(list(d), 0).findViewById(R.id.lay_item));
        Activity v = follow(d);
        assertTrue(v instanceof DidanVisitDetailActivity);
        await(() -> text(list(v)).contains("到访时间：2024-06-03 15:00:00"));
        assertTrue(text(list(v)).contains("是否成交：成交"));
        click(row(list(v), 1).findViewById(R.id.img1));
        Activity pic = follow(v);
        assertTrue(pic instanceof DidanPicActivity);
        // The picture screen gets the image path as stored, without a host.
        assertEquals("/hn/image/photo1.png", pic.getIntent().getStringExtra("url"));
    }

    // M31 deal detail, its calls and its order picture
    @Test
    public void showsDealDetail() {
        Activity d = detail("钱女士");
        tab(d, 2);
        await(() -> list(d).getAdapter() instanceof DidanReportListAdapter3);
        click(row(list(d), 0).findViewById(R.id.lay_item));
        Activity deal = follow(d);
        assertTrue(deal instanceof DidanDealDetailActivity);
        // The deal detail lists the room number once loaded.
        await(() -> text(list(deal)).contains("房间号：3-2-1201"));
        click(deal, R.id.img_tel_member);
        assertEquals("tel:13800000002", dialed(deal));
        click(row(list(deal), 1).findViewById(R.id.img1));
        assertEquals("/hn/image/photo3.png", follow(deal).getIntent().getStringExtra("url"));
    }

    // H49/M29 record a visit with a deal; the history then shows it
    @Test
    public void recordsVisitWithDeal() {
        Activity a = myClients(BROKER_PHONE);
        Activity d = openClient(a, "赵先生");
        Activity visit = visitForm(d);
        click(visit, R.id.lay_time_visit);
        // A 10:00 visit time is set; a slip photo and a client photo follow, then the deal option
        // and one deal room at 11:00.
        pickTime(10, 0);
        pickPhoto(visit, R.id.img_1);
        pickPhoto(visit, R.id.img_2);
        click(visit, R.id.buttonId2);
        click(visit, R.id.lay_add_room);
        Activity room = follow(visit);
        type(room, R.id.et_room, "5-1-801");
        click(room, R.id.tv_time);
        pickTime(11, 0);
        pickPhoto(room, R.id.img);
        click(room, R.id.tv_submit);
        returnTo(visit, room);
        // The returned room is listed on the visit form before the form is submitted.
        assertTrue(text(visit).contains("5-1-801"));
        click(visit, R.id.tv_submit);
        await(() -> tip() != null);
        assertEquals("添加到访成功", tip());
        click(dialog().findViewById(R.id.default_cannel));
        returnTo(d, visit);
        returnTo(a, d);
        TextView dealt = (TextView) ((ViewGroup) a.findViewById(R.id.lay_top_item)).getChildAt(3);
        // After the deal, the list is expected to have moved to the fourth tab, marked by its
        // primary text color, with the client shown there.
        await(() -> dealt.getCurrentTextColor() == a.getResources().getColor(R.color.colorPrimary) && text(list(a)).contains("赵先生"));
        JsonObject deal = BackendServer.db().get("deals", "roomNumber", "5-1-801");
        // The stub stores the deal under its room number, with num N0001 and a non-empty
        // confirmOrder.
        assertEquals("N0001", deal.get("num").getAsString());
        assertTrue(deal.get("confirmOrder").getAsString().length() > 0);
        Activity again = openClient(a, "赵先生");
        tab(again, 2);
        // Reopening the client shows the building on the deal tab.
        await(() -> text(list(again)).contains("泉城花园"));
    }

    // H50/M33 end service for a client; H45/H53 tips and re-report from 已放弃客户
    @Test
    public void givesUpClient() {
        Activity a = myClients(BROKER_PHONE);
        Activity d = openClient(a, "赵先生");
        click(d, R.id.tv_finish);
        Activity g = follow(d);
        // The third reason is chosen; the stub stores its text as the reason.
        choose(g, R.id.lay_select, 2);
        type(g, R.id.et_content, "电话多次未接");
        click(g, R.id.tv_submit);
        await(g::isFinishing);
        assertEquals("提交成功", toast());
        returnTo(d, g);
        // Giving up leaves the client detail with result code 4 for the list.
        assertEquals(4, shadowOf(d).getResultCode());
        JsonObject c = BackendServer.db().byId("customers", 1);
        assertEquals("1", c.get("type").getAsString());
        assertEquals("1", c.get("giveUp").getAsString());
        assertEquals("联系不上客户", c.get("reason").getAsString());
        returnTo(a, d);
        tab(a, 5);
        await(() -> text(list(a)).contains("赵先生"));
        tapRow(list(a), rowOf(list(a), "赵先生"));
        Activity f = follow(a);
        // On the given-up client screen both the detail link and the report button are shown.
        assertEquals(View.VISIBLE, f.findViewById(R.id.lay_nz).getVisibility());
        assertEquals(View.VISIBLE, f.findViewById(R.id.tv_report).getVisibility());
        click(f, R.id.lay_nz);
        assertTrue(text(follow(f)).contains("客户姓名：赵先生"));
        click(f, R.id.tv_report);
        Activity form = follow(f);
        assertEquals("报备成功", submitReport(form, "燕山", 11));
        tab(a, 5);
        // Reporting again removes the client from the given-up tab.
        await(() -> !text(list(a)).contains("赵先生"));
    }

    // H51/M32 rate the partner broker from a deal row
    @Test
    public void ratesPartnerBroker() {
        Activity d = detail("钱女士");
        tab(d, 2);
        await(() -> list(d).getAdapter() instanceof DidanReportListAdapter3);
        click(row(list(d), 0).findViewById(R.id.tv_evaluate));
        Activity e = follow(d);
        type(e, R.id.ed_content, "带看认真");
        rate(e, 5, 4, 3);
        click(e, R.id.tvSubmit);
        await(e::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject c = BackendServer.db().byId("customers", 2);
        // Stars 5, 4 and 3 are stored as this dictValue string, in that order, with a score of
        // 4.0, which equals the mean of the three.
        assertEquals("49,48,47", c.get("dictValue").getAsString());
        assertEquals("4.0", c.get("score").getAsString());
        assertEquals("带看认真", c.get("comment").getAsString());
    }

    // H52/M27 old brings new: report the referral, and add a new one
    @Test
    public void reportsOldBringsNew() {
        Activity a = myClients("13800000002");
        Activity d = openClient(a, "钱女士");
        tab(d, 3);
        await(() -> text(list(d)).contains("吴先生"));
        click(row(list(d), 0).findViewById(R.id.tv_report));
        Activity form = follow(d);
        // For a referral report the second receive option is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.buttonId2).getVisibility());
        submitReport(form, "泉城", 16);
        click(dialog().findViewById(R.id.default_cannel));
        returnTo(d, form);
        // After reporting, the row's report button hides and the stub sets receiveType to 1 for
        // the referred phone.
        await(() -> row(list(d), 0).findViewById(R.id.tv_report).getVisibility() == View.GONE);
        assertEquals("1", BackendServer.db().get("customers", "phone", "13700000002").get("receiveType").getAsString());
        click(d, R.id.tv_oldnew);
        Activity add = follow(d);
        type(add, R.id.et_name, "褚先生");
        type(add, R.id.et_phone, "13733334444");
        type(add, R.id.et_level, "A");
        type(add, R.id.et_buildings, "泉城花园");
        click(add, R.id.tv_submit);
        await(add::isFinishing);
        returnTo(d, add);
        await(() -> text(list(d)).contains("褚先生"));
    }

    // H52 a failed old-brings-new report says so; one whose screen is left shows no dialog
    @Test
    public void oldBringsNewFailsOrIsLeft() throws Exception {
        Activity d = openClient(myClients("13800000002"), "钱女士");
        tab(d, 3);
        await(() -> text(list(d)).contains("吴先生"));
        click(row(list(d), 0).findViewById(R.id.tv_report));
        Activity form = follow(d);
        click(form, R.id.buttonId1);
        click(form, R.id.lay_add_build);
        addBuilding(form, follow(form), "泉城", 16);
        // With the stub offline, the submit fails and shows a toast.
        offline(() -> {
            click(form, R.id.tv_submit);
            await(() -> "报备失败".equals(toast()));
        });
        // clickAndLeave must return the very dialog that was already current, so leaving the
        // screen opened no new dialog; the stub holds receiveType 1 for the referred phone.
        assertSame(clickAndLeave(form, R.id.tv_submit), dialog());
        assertEquals("1", BackendServer.db().get("customers", "phone", "13700000002").get("receiveType").getAsString());
    }

    // H53/M34 an abandoned client with its rating
    @Test
    public void showsAbandonedClient() {
        // Customer 2 is marked as given up, with a reason, a note, ratings and a score, before the
        // list loads.
        JsonObject c = BackendServer.db().byId("customers", 2);
        c.addProperty("giveUp", "1");
        c.addProperty("reason", "价格超出预算");
        c.addProperty("refuseNote", "预算不足");
        c.addProperty("dictValue", "48,49,47");
        c.addProperty("comment", "服务周到");
        c.addProperty("score", "4.0");
        Activity a = myClients(BROKER_PHONE);
        tab(a, 5);
        await(() -> text(list(a)).contains("钱女士"));
        tapRow(list(a), 1);
        Activity f = follow(a);
        assertTrue(f instanceof DidanMyClientDetailFailActivity);
        await(() -> text(f).contains("放弃原因：价格超出预算"));
        String shown = text(f);
        assertTrue(shown, shown.contains("备注信息：预算不足") && shown.contains("评语：服务周到") && shown.contains("评价总分：4.0"));
        // The second rating bar shows 5 stars, derived from the stored values.
        assertEquals(5f, ((RatingBar) f.findViewById(R.id.rtbProductRating2)).getRating(), 0f);
        click(f, R.id.tv_report);
        assertEquals("钱女士", ((DidanReportCustomerBean.Result.ReportCustomer) follow(f).getIntent().getSerializableExtra("ReportCustomer")).getName());
    }

    // Rules of the visit form: time, slip, photo, no-deal reason and analysis, deal rooms
    @Test
    public void visitFormChecks() {
        Activity visit = visitForm(openClient(myClients(BROKER_PHONE), "赵先生"));
        // Each submit fails on the first unmet rule, in the order time, slip, photo, reason,
        // analysis; choosing the deal option then asks for a deal room.
        click(visit, R.id.tv_submit);
        assertEquals("请选择到访时间", toast());
        click(visit, R.id.lay_time_visit);
        pickTime(10, 0);
        click(visit, R.id.tv_submit);
        assertEquals("请选择到访单据", toast());
        pickPhoto(visit, R.id.img_1);
        click(visit, R.id.tv_submit);
        assertEquals("请选择客户照片", toast());
        pickPhoto(visit, R.id.img_2);
        click(visit, R.id.tv_submit);
        assertEquals("请选择未成交原因", toast());
        choose(visit, R.id.lay_reason_select, 1);
        click(visit, R.id.tv_submit);
        assertEquals("请输入原因分析", toast());
        click(visit, R.id.buttonId2);
        click(visit, R.id.tv_submit);
        assertEquals("请添加成交楼盘", toast());
        DidanAddRoomBean room = new DidanAddRoomBean();
        room.setRoomNumber("1-1-101");
        // The same room is returned twice straight into the form; the second is refused as a
        // duplicate and only one row stays.
        for (int i = 0; i < 2; i++) {
            click(visit, R.id.lay_add_room);
            shadowOf(visit).receiveResult(shadowOf(visit).getNextStartedActivity(), 1, new Intent().putExtra("room", room));
        }
        assertEquals("楼房号已存在", toast());
        assertEquals(1, ((ListView) visit.findViewById(R.id.lv_view)).getAdapter().getCount());
        // The stub still has exactly one visit, so none of the refused submits saved one.
        assertEquals(1, BackendServer.db().all("visits").size());
    }

    // Rules of end service: reason, then remark
    @Test
    public void giveUpChecks() {
        Activity d = openClient(myClients(BROKER_PHONE), "赵先生");
        click(d, R.id.tv_finish);
        Activity g = follow(d);
        // A remark without a reason is refused first; a blank remark with a reason is then
        // refused, so whitespace counts as empty.
        type(g, R.id.et_content, "备注");
        click(g, R.id.tv_submit);
        assertEquals("请选择原因", toast());
        choose(g, R.id.lay_select, 0);
        type(g, R.id.et_content, " ");
        click(g, R.id.tv_submit);
        assertEquals("请输入备注信息", toast());
        // The client's type is unchanged in the stub.
        assertEquals("1", BackendServer.db().byId("customers", 1).get("type").getAsString());
    }

    // Rules of the rating: comment, then each of the three ratings
    @Test
    public void evaluationChecks() {
        Activity d = detail("钱女士");
        tab(d, 2);
        await(() -> list(d).getAdapter() instanceof DidanReportListAdapter3);
        click(row(list(d), 0).findViewById(R.id.tv_evaluate));
        Activity e = follow(d);
        click(e, R.id.tvSubmit);
        assertEquals("提交内容不能为空", toast());
        type(e, R.id.ed_content, "好");
        String[] expected = {"请评价服务专业度", "请评价服务态度", "请评价跟进态度"};
        // Each row zeroes one of the three ratings in turn, and each case gets its own toast.
        int[][] stars = {{0, 3, 3}, {3, 0, 3}, {3, 3, 0}};
        for (int i = 0; i < 3; i++) {
            rate(e, stars[i][0], stars[i][1], stars[i][2]);
            click(e, R.id.tvSubmit);
            assertEquals(expected[i], toast());
        }
        // Nothing was saved: the comment stays empty.
        assertEquals("", BackendServer.db().byId("customers", 2).get("comment").getAsString());
    }

    // Rule of the type filter: a row opens the client it shows
    @Test
    public void typeFilterOpensShownClient() {
        // Customer 2 gets type 1, so both clients fall under the type filter.
        BackendServer.db().byId("customers", 2).addProperty("type", "1");
        Activity a = myClients(BROKER_PHONE);
        tab(a, 1);
        await(() -> text(list(a)).contains("钱女士") && text(list(a)).contains("赵先生"));
        String[] names = {"赵先生", "钱女士"};
        for (int i = 0; i < 2; i++) {
            // Each filter entry leaves two rows, and tapping row 1 must open the client that entry
            // shows.
            choose(a, R.id.lay_select_type, i + 1);
            assertEquals(2, list(a).getAdapter().getCount());
            tapRow(list(a), 1);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(names[i], ((DidanReportCustomerBean.Result.ReportCustomer) next.getSerializableExtra("ReportCustomer")).getName());
        }
    }


    private static Activity myClients(String phone) {
        // Every test account uses the same password; the login is saved before startApp runs.
        saveLogin(phone, "123456");
        Activity main = startApp();
        // Waits for the login data and for the main screen's client entry before tapping it.
        await(() -> SmurfsApplication.loginBean != null && main.findViewById(R.id.lay_wdkh) != null);
        click(main, R.id.lay_wdkh);
        Activity a = follow(main);
        // Returns once the list holds more than one row.
        await(() -> list(a).getAdapter().getCount() > 1);
        return a;
    }

    static Activity openClient(Activity clients, String name) {
        tapRow(list(clients), rowOf(list(clients), name));
        Activity d = follow(clients);
        // Waits until the detail's list has an adapter and at least one row.
        await(() -> list(d).getAdapter() != null && list(d).getAdapter().getCount() > 0);
        return d;
    }

    private static Activity detail(String name) {
        Activity d = openClient(myClients(BROKER_PHONE), name);
        assertTrue(d instanceof DidanMyClientDetailActivity);
        return d;
    }

    private static Activity visitForm(Activity detail) {
        // The visit button is taken from the row that shows the building with that name.
        await(() -> text(list(detail)).contains("泉城花园"));
        click(row(list(detail), rowOf(list(detail), "泉城花园")).findViewById(R.id.tv_visit));
        return follow(detail);
    }

    static void addBuilding(Activity form, Activity add, String query, int hour) {
        // Repeats the name tap until the shown dialog is the fuzzy-query list dialog.
        await(() -> {
            click(add, R.id.tv_name);
            return dialog() instanceof DD_ListDialogWithFuzzyQuery && dialog().isShowing();
        });
        ((EditText) dialog().findViewById(R.id.et_query)).setText(query);
        // Moves the clock on by 600 ms before taking the first match of the query.
        advance(600);
        tapRow((ListView) dialog().findViewById(R.id.lv_selector), 0);
        // The building's viewing hours appear once it is chosen; then an end time of hour:30 is
        // picked, and the screen is submitted and closed.
        await(() -> text(add).contains("09:00-18:00"));
        click(add, R.id.lay_time_end);
        pickTime(hour, 30);
        click(add, R.id.tv_submit);
        returnTo(form, add);
    }

    /** Reports the form's client, self-brought, to the building that query finds; returns the tip shown. */
    static String submitReport(Activity form, String query, int hour) {
        // Chooses the first receive option before adding the building.
        click(form, R.id.buttonId1);
        click(form, R.id.lay_add_build);
        addBuilding(form, follow(form), query, hour);
        click(form, R.id.tv_submit);
        // Waits until a dialog with tip text is showing.
        await(() -> tip() != null);
        return tip();
    }

    static void pickTime(int hour, int minute) {
        // Expects the last dialog to be an AlertDialog holding the time picker; the positive
        // button confirms the choice.
        AlertDialog d = (AlertDialog) dialog();
        TimePicker t = (TimePicker) d.findViewById(R.id.pickerview_time);
        t.setCurrentHour(hour);
        t.setCurrentMinute(minute);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static Intent photo() {
        // Writes a real 40 × 60 PNG into the app cache so the screen can read a file at that path;
        // the intent carries the path list under photos.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        return new Intent().putExtra("photos", paths);
    }

    private static void pickPhoto(Activity a, int id) {
        click(a, id);
        // The activity the tap started is answered at once with RESULT_OK and the photo intent.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, photo());
    }

    private static void rate(Activity e, float... stars) {
        int[] ids = {R.id.rtbProductRating1, R.id.rtbProductRating2, R.id.rtbProductRating3};
        // Needs at least three values, applied to the three bars in order; 0 leaves a bar empty.
        for (int i = 0; i < 3; i++) ((RatingBar) e.findViewById(ids[i])).setRating(stars[i]);
    }

    private static void choose(Activity a, int id, int pos) {
        // Retries the tap until the dialog's list has a row at pos, then taps that row.
        await(() -> {
            click(a, id);
            return ((ListView) dialog().findViewById(R.id.lv_item)).getAdapter().getCount() > pos;
        });
        tapRow((ListView) dialog().findViewById(R.id.lv_item), pos);
    }

    static String tip() {
        // Returns null when no dialog is showing or the dialog has no default_content view;
        // otherwise returns the tip text.
        View content = dialog() != null && dialog().isShowing() ? dialog().findViewById(R.id.default_content) : null;
        return content == null ? null : ((TextView) content).getText().toString();
    }

    static void returnTo(Activity parent, Activity child) {
        // The child's result code and data are replayed against the child's own intent; then the
        // main looper is drained so the parent's handler runs.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialed(Activity a) {
        // Fails unless the last started intent is a dial action, and returns its tel: URI.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().toString();
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.lv_view);
    }

    /** Opens a tab; on my clients, waits for its list to arrive. */
    static void tab(Activity a, int i) {
        click(((ViewGroup) a.findViewById(R.id.lay_top_item)).getChildAt(i));
        // On the client list the wait lasts until the swipe view stops refreshing, so the new
        // tab's rows have arrived.
        if (a instanceof DidanMyClientActivity) await(() -> !((DidanSwipeFlushView) a.findViewById(R.id.swipeFlushView)).isRefreshing());
    }

    static int rowOf(AdapterView<?> list, String shown) {
        // Returns the first row whose text contains the given string.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (text(row(list, i)).contains(shown)) return i;
        fail("no row shows " + shown);
        // fail throws, so this is never reached.
        return -1;
    }

    static void tapRow(AdapterView<?> list, int pos) {
        // Passes the row view, its position and an id equal to the position, then drains the main
        // looper so the click's effects show.
        list.performItemClick(row(list, pos), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks every TextView whose whole text equals the string, not only the first one found.
     */
    static void clickText(View root, String shown) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(shown)) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), shown);
        }
    }

    static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Skips an invisible view together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            Adapter ad = ((AdapterView<?>) v).getAdapter();
            // An AdapterView's rows are built afresh from its adapter, so every item is included,
            // even one not on screen; texts are separated by newlines.
            for (int i = 0; i < ad.getCount(); i++) collect(ad.getView(i, null, (ViewGroup) v), sb);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
